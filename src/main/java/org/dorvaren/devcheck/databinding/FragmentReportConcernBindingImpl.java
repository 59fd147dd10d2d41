/*
 * Fills the report-concern screen from a ReportConcernViewModel: the explainer text goes into the
 * TextView at slot 1 and the next label onto the button at slot 2. setItem and the LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits, re-reads only the LiveData whose bits are set, re-registers observers on them
 * and pushes the values to the views. Bits 0 and 1 follow the two LiveData, bit 2 the item and bit
 * 3 a full invalidate.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.main.safeguarding.ReportConcernViewModel;

public class FragmentReportConcernBindingImpl extends FragmentReportConcernBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentReportConcernBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 is the root ConstraintLayout, 1 the explainer TextView and 2 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentReportConcernBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observed fields, ids 0 and 1, matching the two updateLiveDataRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.actionNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and lies in both masks 0xd and 0xe, so the next
                // pass rebinds both views.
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
        // variable id 1 is "item"
        if (BR.item == variableId) {
            setItem((ReportConcernViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ReportConcernViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new item (or null) re-reads both LiveData and
            // moves the observers to the new ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Runs when an observed LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration, and returning true means the matching bit was set and a
        // rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeItemReportConcernExplainer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemNext((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeItemReportConcernExplainer(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernExplainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNext(androidx.lifecycle.LiveData<java.lang.String> ItemNext, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReportConcernExplainerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemNext = null;
        org.dorvaren.devcheck.main.safeguarding.ReportConcernViewModel item = mItem;
        java.lang.String itemNextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernExplainer = null;

        // 0xf covers all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is explainer, item or full invalidate. Example: the explainer LiveData emits and
            // sets 0x1; 0x1 & 0xd is nonzero and 0x1 & 0xe is zero, so only the TextView is
            // refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.report_concern_explainer
                        itemReportConcernExplainer = item.getReport_concern_explainer();
                    }
                    // Runs even when the item or its getter gives null, re-pointing field 0 at the
                    // current LiveData or at none; the text then stays null.
                    updateLiveDataRegistration(0, itemReportConcernExplainer);


                    if (itemReportConcernExplainer != null) {
                        // read item.report_concern_explainer.getValue()
                        itemReportConcernExplainerGetValue = itemReportConcernExplainer.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.next
                        itemNext = item.getNext();
                    }
                    updateLiveDataRegistration(1, itemNext);


                    if (itemNext != null) {
                        // read item.next.getValue()
                        itemNextGetValue = itemNext.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value (no item, no LiveData, or a LiveData with no value yet) is passed to
            // the view as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionNext, itemNextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemReportConcernExplainerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.report_concern_explainer
        flag 1 (0x2L): item.next
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
