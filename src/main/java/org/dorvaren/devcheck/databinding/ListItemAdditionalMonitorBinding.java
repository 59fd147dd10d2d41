/*
 * Declares the typed view fields of the additional-monitor list row and the Member it shows, plus
 * static factories that inflate R.layout.list_item_additional_monitor or attach to an existing
 * view. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, which
 * decides the concrete binding that is returned. setItem is left to that concrete class, which
 * writes the member's name and monitor state into the row.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.Member;

public abstract class ListItemAdditionalMonitorBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View listItemBottomView;

  @NonNull
  public final View listItemDividerView;

  @NonNull
  public final ImageView multiSelectorImageView;

  @NonNull
  public final TextView userNameTextView;

  @Bindable
  protected Member mItem;

  /**
   * _localFieldCount is the number of observable slots the concrete class uses; the fields are
   * filled from the views it has already found.
   */
  protected ListItemAdditionalMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, View listItemBottomView, View listItemDividerView,
      ImageView multiSelectorImageView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.listItemBottomView = listItemBottomView;
    this.listItemDividerView = listItemDividerView;
    this.multiSelectorImageView = multiSelectorImageView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * The concrete class stores the member, marks its bit dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable Member item);

  @Nullable
  public Member getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component, so this is the form to call when no custom component is
   * set.
   */
  @NonNull
  public static ListItemAdditionalMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdditionalMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ListItemAdditionalMonitorBinding>inflateInternal(inflater, R.layout.list_item_additional_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAdditionalMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdditionalMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAdditionalMonitorBinding>inflateInternal(inflater, R.layout.list_item_additional_monitor, null, false, component);
  }

  @NonNull
  public static ListItemAdditionalMonitorBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdditionalMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from list_item_additional_monitor; a view from another layout
    // gives a different binding type.
    return (ListItemAdditionalMonitorBinding)bind(component, view, R.layout.list_item_additional_monitor);
  }
}
