/*
 * Declares the view fields of an image-attachment list row (the attachment image and a remove
 * control) and the String item it holds, plus static factories that inflate
 * R.layout.list_item_image_attachment or attach to an existing view. The factories end in
 * ViewDataBinding.inflateInternal or bind with that layout id. setItem is left to the concrete
 * class, which uses the string only to decide whether the remove control is shown.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;

public abstract class ListItemImageAttachmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivRemoveAttachment;

  /**
   * Holds the attachment string; the concrete executeBindings checks only whether it is empty.
   */
  @Bindable
  protected String mItem;

  /**
   * The two image views come in the order the concrete class unpacks them from its mapped view
   * array.
   */
  protected ListItemImageAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAttachment, ImageView ivRemoveAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttachment = ivAttachment;
    this.ivRemoveAttachment = ivRemoveAttachment;
  }

  /**
   * The concrete class stores the string, sets its dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the form to call when no custom component is
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemImageAttachmentBinding>inflateInternal(inflater, R.layout.list_item_image_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemImageAttachmentBinding>inflateInternal(inflater, R.layout.list_item_image_attachment, null, false, component);
  }

  @NonNull
  public static ListItemImageAttachmentBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemImageAttachmentBinding)bind(component, view, R.layout.list_item_image_attachment);
  }
}
