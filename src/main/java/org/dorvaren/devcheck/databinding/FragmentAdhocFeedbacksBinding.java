/*
 * Exposes the toolbar and ViewPager2 of the fragment_adhoc_feedbacks layout and a bindable
 * AdhocFeedbacksViewModel. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component fill
 * in DataBindingUtil's default one. setItem is abstract; a subclass stores the model and updates
 * the views from it.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksViewModel;

public abstract class FragmentAdhocFeedbacksBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setItem. getItem returns it unchanged, so it stays null until a
   * model is set.
   */
  @Bindable
  protected AdhocFeedbacksViewModel mItem;

  /**
   * The toolbar and viewPager arguments must already be the views from this layout; they are kept
   * as final fields for the binding's lifetime.
   */
  protected FragmentAdhocFeedbacksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable AdhocFeedbacksViewModel item);

  @Nullable
  public AdhocFeedbacksViewModel getItem() {
    return mItem;
  }

  /**
   * Delegates with DataBindingUtil's default component. root is only required when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentAdhocFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdhocFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdhocFeedbacksBinding>inflateInternal(inflater, R.layout.fragment_adhoc_feedbacks, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentAdhocFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdhocFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdhocFeedbacksBinding>inflateInternal(inflater, R.layout.fragment_adhoc_feedbacks, null, false, component);
  }

  /**
   * Expects the root view of fragment_adhoc_feedbacks, since the result is bound against that
   * layout id and cast to this type.
   */
  public static FragmentAdhocFeedbacksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdhocFeedbacksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdhocFeedbacksBinding)bind(component, view, R.layout.fragment_adhoc_feedbacks);
  }
}
