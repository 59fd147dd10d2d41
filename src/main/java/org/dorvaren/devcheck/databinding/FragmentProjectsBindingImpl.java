/*
 * Binds the projects list screen to a ProjectsViewModel: a TextView shows the no_assigned_projects
 * text, and the hasProjects Boolean drives goneIf on that TextView and goneUnless on the
 * RecyclerView. onChange handlers and setItem set bits in mDirtyFlags, and executeBindings takes
 * and clears them under the lock, re-reads the affected LiveData, re-registers observers and
 * updates the views. Bit 0x1 is no_assigned_projects (local field 0), 0x2 is hasProjects (field
 * 1), 0x4 the item variable and 0x8 a full invalidation.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.dorvaren.devcheck.BR;

public class FragmentProjectsBindingImpl extends FragmentProjectsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProjectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout at 0, the message TextView at 1 and the RecyclerView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProjectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, matching the two LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Both masks in executeBindings include 0x8, so this bit alone re-reads both LiveData and
     * refreshes both views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.projects.ProjectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks (0xd and 0xe), so a new view model, or null, re-reads and
     * re-registers both LiveData on the next pass.
     */
    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.ProjectsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemNoAssignedProjects((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemHasProjects((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemNoAssignedProjects(androidx.lifecycle.LiveData<java.lang.String> ItemNoAssignedProjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasProjects(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasProjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step so a change during the view updates sets
        // a fresh bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNoAssignedProjectsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemNoAssignedProjects = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemHasProjects = null;
        java.lang.Boolean itemHasProjectsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. Example: a change to hasProjects alone gives dirtyFlags 0x2, so
            // 0x2 & 0xd is 0 and this text is neither re-read nor rewritten, while 0x2 & 0xe is
            // 0x2 and the visibility block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read item.no_assigned_projects
                    itemNoAssignedProjects = null;
                if (mItem != null) {
                    // read item.no_assigned_projects
                    itemNoAssignedProjects = mItem.getNo_assigned_projects();
                }
                // Points local field 0 at the current LiveData, replacing any earlier one; with a
                // null item nothing is observed and the text stays null.
                updateLiveDataRegistration(0, itemNoAssignedProjects);


                if (itemNoAssignedProjects != null) {
                    // read item.no_assigned_projects.getValue()
                    itemNoAssignedProjectsGetValue = itemNoAssignedProjects.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read item.hasProjects
                    itemHasProjects = null;
                if (mItem != null) {
                    // read item.hasProjects
                    itemHasProjects = mItem.getHasProjects();
                }
                updateLiveDataRegistration(1, itemHasProjects);


                if (itemHasProjects != null) {
                    // read item.hasProjects.getValue()
                    itemHasProjectsGetValue = itemHasProjects.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNoAssignedProjectsGetValue);
        }
        // Both views take the same Boolean, so they are always updated together; with a null item
        // or a LiveData without a value, null is passed to both calls.
        if ((dirtyFlags & 0xeL) != 0) {
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneIf(this.mboundView1, itemHasProjectsGetValue);
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.recyclerView, itemHasProjectsGetValue);
        }
    }
}
