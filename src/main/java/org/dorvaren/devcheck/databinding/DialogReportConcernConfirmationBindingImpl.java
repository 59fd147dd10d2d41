/*
 * Binds a report-concern confirmation view model to a dialog layout of a root RelativeLayout, two
 * text views and one button, and keeps them current. Each of the model's three LiveData strings
 * owns one dirty bit; replacing the model or invalidating sets bits that cover all three. Setters
 * and LiveData callbacks only set bits and ask for a rebind. executeBindings then takes and clears
 * the bits under the object lock, reads only the dirty sources, re-registers their observers and
 * writes their text into the matching views.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import org.dorvaren.devcheck.BR;

public class DialogReportConcernConfirmationBindingImpl extends DialogReportConcernConfirmationBinding {

    /**
     * Both tables are null because the layout includes no other bound layouts and has no views
     * found by id alone, so every mapped view carries a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogReportConcernConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root, 1 and 2 are the text views and 3 is the button;
        // the casts below depend on this slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogReportConcernConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, slots 0 to 2, which
        // updateLiveDataRegistration and onFieldChange address by the same ids.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clears the tag each bound view had in the layout once it has been mapped.
        this.actionToProject.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already falls inside every read
                // mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setItem and LiveData callbacks write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and changes nothing, while a value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.safeguarding.ReportConcernConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.dorvaren.devcheck.main.safeguarding.ReportConcernConfirmationViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 3 lies in all three read masks, so a new model makes every view re-read its
            // string and moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is scheduled rather than run here, so several setter calls can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemReportConcernConfirmationBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemReportConcernBackToProjects((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemThankYou((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemReportConcernConfirmationBody(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernConfirmationBody, int fieldId) {
        // A LiveData change arrives as BR._all; returning true tells the base class to schedule a
        // rebind, while any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReportConcernBackToProjects(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernBackToProjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThankYou(androidx.lifecycle.LiveData<java.lang.String> ItemThankYou, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a change that lands during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReportConcernConfirmationBodyGetValue = null;
        java.lang.String itemReportConcernBackToProjectsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernBackToProjects = null;
        java.lang.String itemThankYouGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemThankYou = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernConfirmationBody = null;
        org.dorvaren.devcheck.main.safeguarding.ReportConcernConfirmationViewModel item = mItem;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is one source bit plus 0x8 and 0x10. Example: a thank-you change alone
            // gives 0x4, and 0x4 & 0x19 = 0, 0x4 & 0x1a = 0, 0x4 & 0x1c = 0x4, so only the
            // thank-you string is read and set.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read item.reportConcernConfirmationBody
                    itemReportConcernConfirmationBody = (item != null) ? item.getReport_concern_confirmation_body() : null;
                    // Observes the current LiveData in slot 0 and drops the previous one; a null
                    // value leaves the slot without an observer.
                    updateLiveDataRegistration(0, itemReportConcernConfirmationBody);


                    // With a null model or LiveData the string stays null and is passed to setText
                    // unchanged.
                    if (itemReportConcernConfirmationBody != null) {
                        // read item.reportConcernConfirmationBody.getValue()
                        itemReportConcernConfirmationBodyGetValue = itemReportConcernConfirmationBody.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read item.reportConcernBackToProjects
                    itemReportConcernBackToProjects = (item != null) ? item.getReport_concern_back_to_projects() : null;
                    updateLiveDataRegistration(1, itemReportConcernBackToProjects);


                    if (itemReportConcernBackToProjects != null) {
                        // read item.reportConcernBackToProjects.getValue()
                        itemReportConcernBackToProjectsGetValue = itemReportConcernBackToProjects.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read item.thankYou
                    itemThankYou = (item != null) ? item.getThank_you() : null;
                    updateLiveDataRegistration(2, itemThankYou);


                    if (itemThankYou != null) {
                        // read item.thankYou.getValue()
                        itemThankYouGetValue = itemThankYou.getValue();
                    }
            }
        }
        // The writes reuse the read masks, so a view is only written when its source was read in
        // this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.actionToProject, itemReportConcernBackToProjectsGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemThankYouGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemReportConcernConfirmationBodyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.reportConcernConfirmationBody
        flag 1 (0x2L): item.reportConcernBackToProjects
        flag 2 (0x4L): item.thankYou
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
