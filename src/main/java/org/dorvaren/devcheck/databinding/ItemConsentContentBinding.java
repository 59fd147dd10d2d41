/*
 * Gives the consent content row a typed binding whose one variable is a Consent.ConsentContent. It
 * declares no view fields. Every inflate or bind overload ends in a ViewDataBinding call with
 * R.layout.item_consent_content, and the overloads without a component pass DataBindingUtil's
 * default one. Only the subclass's setItem writes mItem.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.Consent;

public abstract class ItemConsentContentBinding extends ViewDataBinding {
  /**
   * Null until setItem runs. getItem returns the last value stored, null included.
   */
  @Bindable
  protected Consent.ConsentContent mItem;

  /**
   * Forwards only the observable-slot count, since no view fields exist for this layout.
   */
  protected ItemConsentContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Consent.ConsentContent item);

  @Nullable
  public Consent.ConsentContent getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConsentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConsentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root. With false, root only supplies layout params.
    return ViewDataBinding.<ItemConsentContentBinding>inflateInternal(inflater, R.layout.item_consent_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConsentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row view comes back unattached.
    return ViewDataBinding.<ItemConsentContentBinding>inflateInternal(inflater, R.layout.item_consent_content, null, false, component);
  }

  public static ItemConsentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_consent_content, because the result is cast to this
    // type.
    return (ItemConsentContentBinding)bind(component, view, R.layout.item_consent_content);
  }
}
