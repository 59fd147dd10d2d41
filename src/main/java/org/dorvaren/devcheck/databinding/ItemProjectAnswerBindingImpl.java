/*
 * Shows a Project.Answer in the layout's single root TextView: the answer's name becomes the text,
 * and its isSelected flag is passed to selectedIf. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock.
 * When either the item bit (0x1) or the full-refresh bit (0x2) is set, it rewrites both the text
 * and the selected state.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import org.dorvaren.devcheck.BR;

public class ItemProjectAnswerBindingImpl extends ItemProjectAnswerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // 0x1: item, 0x2: invalidate all
  private long mDirtyFlags = -1L;

  private final android.widget.TextView mboundView0;

  public ItemProjectAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's one bound view into an array of size 1; index 0 is the
    // root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemProjectAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the view is filled even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((org.dorvaren.devcheck.models.Project.Answer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(org.dorvaren.devcheck.models.Project.Answer Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // The new value reaches the view only on the next executeBindings pass, not inside this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    boolean itemIsSelected = false;
    org.dorvaren.devcheck.models.Project.Answer item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null answer keeps the defaults: null text and selectedIf(false).
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemName);
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.mboundView0, itemIsSelected);
    }
  }
}
