/*
 * Binds a ProjectDescriptionItem to a row with an image, a label text taken from the item's label
 * LiveData, and a value text. Bits in mDirtyFlags record what changed: 0x1 the LiveData value, 0x2
 * the item, 0x4 a full refresh. setItem, invalidateAll and onFieldChange set these bits.
 * executeBindings takes and clears them under the lock, re-registers the observed LiveData and
 * updates only the views whose inputs changed.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import org.dorvaren.devcheck.BR;

public class ItemProjectDescriptionBindingImpl extends ItemProjectDescriptionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // 0x1: item.label, 0x2: item, 0x4: invalidate all
  private long mDirtyFlags = -1L;

  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;

  public ItemProjectDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views: the ConstraintLayout root at index 0, the image at 1, and
    // the label and value texts at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemProjectDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observable slot 0 for the label LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.projectDescriptionIV.setTag(null);
    this.projectDescriptionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      setItem((org.dorvaren.devcheck.main.projects.description.ProjectDescriptionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(org.dorvaren.devcheck.main.projects.description.ProjectDescriptionItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItemLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLabel(androidx.lifecycle.LiveData<java.lang.String> ItemLabel, int fieldId) {
    // Only the all-properties id marks the label dirty; any other field id reports no change.
    if (fieldId == BR._all) {
      synchronized(this) {
                this.mDirtyFlags |= 0x1L;
      }
      return true;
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
    org.dorvaren.devcheck.main.projects.description.ProjectDescriptionItem item = mItem;
    java.lang.String itemValue = null;
    androidx.lifecycle.LiveData<java.lang.String> itemLabel = null;
    java.lang.String itemLabelGetValue = null;
    android.graphics.drawable.Drawable itemDrawable = null;

    if ((dirtyFlags & 0x7L) != 0) {
                // Value and drawable are re-read only for an item change or full refresh (0x6); a
                // label emission alone leaves them as they are.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.value
                        itemValue = item.getValue();
                        // read item.drawable
                        itemDrawable = item.getDrawable();
                    }
                }


                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
                // Runs on every pass so slot 0 tracks the current item's label LiveData, dropping
                // observation when the item or its label is null.
                updateLiveDataRegistration(0, itemLabel);


                if (itemLabel != null) {
                    // read item.label.getValue()
                    itemLabelGetValue = itemLabel.getValue();
                }
    }
    // Example: a full refresh sets dirtyFlags to 0x4, which falls within both 0x7 and 0x6, so the
    // label, value and image are all written; a null item writes null text and a null drawable.
    if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabelGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.projectDescriptionIV, itemDrawable);
    }
  }
}
