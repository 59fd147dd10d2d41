/*
 * Binds a ProjectItem to a card showing the project's name, an in-progress icon and a label taken
 * from the item's view_project LiveData. Bits in mDirtyFlags record what changed: 0x1 the LiveData
 * value, 0x2 the item, 0x4 a full refresh. setItem, invalidateAll and onFieldChange set these
 * bits. executeBindings takes and clears them under the lock, re-registers the observed LiveData
 * and updates only the views whose inputs changed.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import org.dorvaren.devcheck.BR;

public class ItemProjectBindingImpl extends ItemProjectBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // 0x1: item.view_project, 0x2: item, 0x4: invalidate all
  private long mDirtyFlags = -1L;

  private final com.google.android.material.card.MaterialCardView mboundView0;

  public ItemProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views: the card at index 0, the title at 1, the icon at 2 and the
    // label at 3, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, slot 0, used for the view_project LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.projectInProgressIcon.setTag(null);
    this.projectTitle.setTag(null);
    this.viewProjectLabel.setTag(null);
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
      setItem((org.dorvaren.devcheck.main.projects.ProjectsViewModel.ProjectItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(org.dorvaren.devcheck.main.projects.ProjectsViewModel.ProjectItem Item) {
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
            // Slot 0 is the only one registered, so any other slot returns false.
            return onChangeItemViewProject((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewProject(androidx.lifecycle.LiveData<java.lang.String> ItemViewProject, int fieldId) {
    // Only the all-properties id marks the label dirty; other field ids are ignored and report no
    // change.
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
    androidx.lifecycle.LiveData<java.lang.String> itemViewProject = null;
    org.dorvaren.devcheck.main.projects.ProjectsViewModel.ProjectItem item = mItem;
    java.lang.String itemViewProjectGetValue = null;
    java.lang.String itemProjectName = null;
    org.dorvaren.devcheck.models.Project itemProject = null;
    boolean itemProjectIsInProgress = false;

    if ((dirtyFlags & 0x7L) != 0) {
                // Mask 0x6 means the item changed or a full refresh; a change in the LiveData
                // alone (0x1) skips re-reading the project.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.project
                        itemProject = item.getProject();
                    }
                    if (itemProject != null) {
                        // read item.project.isInProgress
                        itemProjectIsInProgress = itemProject.isInProgress();
                        // read item.project.name
                        itemProjectName = itemProject.getName();
                    }
                }


                if (item != null) {
                    // read item.view_project
                    itemViewProject = item.getView_project();
                }
                // Runs on every pass so slot 0 follows the current item's LiveData, or stops
                // observing when the item or its LiveData is null; LiveData is observed only while
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, itemViewProject);


                if (itemViewProject != null) {
                    // read item.view_project.getValue()
                    itemViewProjectGetValue = itemViewProject.getValue();
                }
    }
    // Example: the LiveData emits, so dirtyFlags is 0x1. Since 0x1 & 0x6 is 0, the title and icon
    // are left alone, while 0x1 & 0x7 is nonzero and the label is rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.invisibleUnless(this.projectInProgressIcon, itemProjectIsInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectTitle, itemProjectName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewProjectLabel, itemViewProjectGetValue);
    }
  }
}
