/*
 * Gives typed access to the views of the activity_main layout and holds a MainActivityViewModel,
 * which callers read through getItem. Each static inflate and bind method ends on the
 * activity_main layout id. Those without a component parameter look up DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. The constructor stores the six
 * views found by the concrete subclass in final fields. setItem is abstract, so storing an item
 * and requesting a rebind is left to that subclass.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.MainActivityViewModel;

/**
 * Binding for activity_main. It exposes the app bar with its toolbar and progress bar, and the
 * drawer holding the main navigation host and the navigation view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Kept for callers of getItem(). No view of this layout reads it.
   */
  @Bindable
  protected MainActivityViewModel mItem;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it. The views are taken as the subclass found them and are never reassigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, DrawerLayout drawerLayout, FragmentContainerView navHostFragment,
      NavigationView navigationView, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable MainActivityViewModel item);

  @Nullable
  public MainActivityViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters. With true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere; the default component is looked up here before forwarding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_main layout, because the result is cast to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
