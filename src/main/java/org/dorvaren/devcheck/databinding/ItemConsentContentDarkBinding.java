/*
 * Abstract binding for the item_consent_content_dark layout that carries one
 * Consent.ConsentContent in mItem. The static inflate and bind methods build or attach the
 * layout's views through ViewDataBinding and return a concrete subclass. That subclass implements
 * setItem to store the item and schedule a refresh of the views. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.Consent;

public abstract class ItemConsentContentDarkBinding extends ViewDataBinding {
  @Bindable
  protected Consent.ConsentContent mItem;

  protected ItemConsentContentDarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(Consent.ConsentContent item);

  public Consent.ConsentContent getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root view
   * has no parent.
   */
  public static ItemConsentContentDarkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemConsentContentDarkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemConsentContentDarkBinding>inflateInternal(inflater, R.layout.item_consent_content_dark, root, attachToRoot, component);
  }

  public static ItemConsentContentDarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemConsentContentDarkBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemConsentContentDarkBinding>inflateInternal(inflater, R.layout.item_consent_content_dark, null, false, component);
  }

  /**
   * The view must be the root of an item_consent_content_dark layout; the result of bind is cast
   * to this type.
   */
  public static ItemConsentContentDarkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemConsentContentDarkBinding bind(View view, Object component) {
    return (ItemConsentContentDarkBinding)bind(component, view, R.layout.item_consent_content_dark);
  }
}
