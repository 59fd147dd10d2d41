/*
 * Gives typed access to the views of the activity_login layout and holds its
 * LoginActivityViewModel. Every static inflate and bind method here resolves to the activity_login
 * layout id. The overloads without a component parameter fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one. The constructor only stores the views
 * that the concrete subclass has already found. setItem is abstract, so storing a new item and
 * asking for a rebind is that subclass's job.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.login.LoginActivityViewModel;

/**
 * Binding for activity_login. It exposes the app bar, its toolbar with the training mode switch
 * and progress bar, and the host of the login navigation graph.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat trainingMode;

  /**
   * Change this only through setItem() so the switch gets a rebind.
   */
  @Bindable
  protected LoginActivityViewModel mItem;

  /**
   * The view arguments come from the subclass, which finds them in the inflated layout.
   * _localFieldCount tells ViewDataBinding how many observable fields that subclass registers.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FragmentContainerView navHostFragment, ProgressBar progressBar,
      Toolbar toolbar, SwitchCompat trainingMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.navHostFragment = navHostFragment;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.trainingMode = trainingMode;
  }

  public abstract void setItem(@Nullable LoginActivityViewModel item);

  @Nullable
  public LoginActivityViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload below. With attachToRoot false, root only
    // supplies layout parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is not attached anywhere and takes no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Reuses a view tree that is already inflated instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login layout, because the result is cast to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
