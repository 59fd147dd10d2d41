/*
 * Declares the binding type for the questions pager layout and exposes its NonSwipeableViewPager
 * as viewPager. The inflate overloads create views from R.layout.fragment_questions_pager, and the
 * bind overloads attach to views that already exist. The shorter forms pass DataBindingUtil's
 * default component to the longer ones.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.utils.view.NonSwipeableViewPager;

public abstract class FragmentQuestionsPagerBinding extends ViewDataBinding {
  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * The local field count and the view are supplied by the concrete subclass that maps the layout.
   */
  protected FragmentQuestionsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentQuestionsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentQuestionsPagerBinding>inflateInternal(inflater, R.layout.fragment_questions_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentQuestionsPagerBinding>inflateInternal(inflater, R.layout.fragment_questions_pager, null, false, component);
  }

  public static FragmentQuestionsPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionsPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view through the data binding mapper for this layout id.
    return (FragmentQuestionsPagerBinding)bind(component, view, R.layout.fragment_questions_pager);
  }
}
