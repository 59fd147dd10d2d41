/*
 * Gives typed access to the drawer header's name text and holds the MainActivityViewModel whose
 * name it shows. Each inflate and bind overload ends on R.layout.navigation_drawer_header. Those
 * without a component parameter fetch DataBindingUtil's default component first.
 * NavigationDrawerHeaderBindingImpl implements setItem: it stores the item, sets a dirty bit and
 * requests a rebind. Its executeBindings then reads the item's name LiveData, observes it and sets
 * the text.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.MainActivityViewModel;

/**
 * Binding for navigation_drawer_header. It exposes the text view that shows the user's name.
 */
public abstract class NavigationDrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  /**
   * Change this only through setItem() so the name gets a rebind.
   */
  @Bindable
  protected MainActivityViewModel mItem;

  /**
   * NavigationDrawerHeaderBindingImpl passes 1 as _localFieldCount, one slot for the name
   * LiveData. It also passes the text view it found at binding index 1.
   */
  protected NavigationDrawerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
  }

  public abstract void setItem(@Nullable MainActivityViewModel item);

  @Nullable
  public MainActivityViewModel getItem() {
    // Returns the stored item without a rebind. The value is null until setItem is called.
    return mItem;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationDrawerHeaderBinding>inflateInternal(inflater, R.layout.navigation_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the header comes back detached, with no layout parameters from a
    // container.
    return ViewDataBinding.<NavigationDrawerHeaderBinding>inflateInternal(inflater, R.layout.navigation_drawer_header, null, false, component);
  }

  public static NavigationDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationDrawerHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a navigation_drawer_header layout, because the result is cast
    // to this type.
    return (NavigationDrawerHeaderBinding)bind(component, view, R.layout.navigation_drawer_header);
  }
}
