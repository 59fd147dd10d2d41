/*
 * Gives access to the RecyclerView of the fragment_consent_details layout. There is no bindable
 * variable, so there is no setItem or getItem. The inflate and bind overloads pass
 * DataBindingUtil's default component when none is given, and end in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.dorvaren.devcheck.R;

/**
 * Only the list view is exposed. Any adapter or data has to be attached to recyclerView by the
 * caller.
 */
public abstract class FragmentConsentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to the base class. recyclerView must be the list from this layout and is
   * fixed for the binding's lifetime.
   */
  protected FragmentConsentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * root is only used as the attach target when attachToRoot is true.
   */
  @NonNull
  public static FragmentConsentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentDetailsBinding>inflateInternal(inflater, R.layout.fragment_consent_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, so the caller places the returned root.
   */
  @NonNull
  public static FragmentConsentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentDetailsBinding>inflateInternal(inflater, R.layout.fragment_consent_details, null, false, component);
  }

  /**
   * The view must be the root of fragment_consent_details, since binding uses that layout id
   * before the cast.
   */
  public static FragmentConsentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConsentDetailsBinding)bind(component, view, R.layout.fragment_consent_details);
  }
}
