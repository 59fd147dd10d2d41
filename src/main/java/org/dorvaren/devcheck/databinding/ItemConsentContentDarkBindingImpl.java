/*
 * Fills the layout's single root TextView from a ConsentContent: its content becomes the text, and
 * its isHeader flag is passed to boldIf. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock before
 * writing the view. Either bit, item changed (0x1) or full refresh (0x2), rewrites both the text
 * and the bold state.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import org.dorvaren.devcheck.BR;

public class ItemConsentContentDarkBindingImpl extends ItemConsentContentDarkBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // 0x1: item, 0x2: invalidate all
  private long mDirtyFlags = -1L;

  private final android.widget.TextView mboundView0;

  public ItemConsentContentDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemConsentContentDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the view is filled even without setItem; a null item then gives
    // null text and boldIf(false).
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
    // Any other variable id is refused with false and leaves the binding unchanged.
    if (BR.item == variableId) {
      setItem((org.dorvaren.devcheck.models.Consent.ConsentContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(org.dorvaren.devcheck.models.Consent.ConsentContent Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
        // Reading and zeroing the flags in one synchronized block means a setItem during this pass
        // sets new bits for the next pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean itemIsHeader = false;
    org.dorvaren.devcheck.models.Consent.ConsentContent item = mItem;
    java.lang.String itemContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.isHeader
                    itemIsHeader = item.isHeader();
                    // read item.content
                    itemContent = item.getContent();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemContent);
            org.dorvaren.devcheck.utils.databinding.TextViewBindingsKt.boldIf(this.mboundView0, itemIsHeader);
    }
  }
}
