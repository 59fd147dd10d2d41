/*
 * Binds a ProjectProgressItem to a card that has two value chips and two label TextViews. The
 * plain value strings are read only when the item or invalidate-all bit is set. The labels are
 * LiveData: updateLiveDataRegistration keeps the binding observing whichever LiveData the current
 * item returns, and each emission sets that label's bit through onFieldChange. executeBindings
 * takes the bits under the lock, reads only the sources whose bits are set and writes only the
 * views those bits affect. The flag mapping at the end defines every mask.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;

public class ItemProjectProgressBindingImpl extends ItemProjectProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression get slots 5 and 6, after the bound views in
        // slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView3;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView4;

    public ItemProjectProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: five bound views plus the guideline and the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProjectProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used: slot 0 observes totalLabel and slot 1 observes monitorLabel.
        // In the view array, slot 2 is the monitor label and slot 1 is the total label, so the
        // order differs from the field order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.chip.Chip) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.chip.Chip) bindings[4];
        this.mboundView4.setTag(null);
        this.monitoringDetailsMonitorLabel.setTag(null);
        this.monitoringDetailsTotalLabel.setTag(null);
        setRootTag(root);
        // Starting fully dirty ensures the first rebind fills every view, even with no item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x8 lies inside 0xf, 0xd, 0xc and 0xe, so the pass after invalidateAll
                // reads every source and writes every view.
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
        // 1 is the id of the "item" variable
        if (BR.item == variableId) {
            // A value that is neither a ProjectProgressItem nor null fails this cast.
            setItem((org.dorvaren.devcheck.main.projects.progress.ProjectProgressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.progress.ProjectProgressItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is part of the masks 0xd, 0xc and 0xe, so a new item re-reads both LiveData
            // references and both plain values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for totalLabel and 1 for
        // monitorLabel. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTotalLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemMonitorLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTotalLabel(androidx.lifecycle.LiveData<java.lang.String> ItemTotalLabel, int fieldId) {
        // 0 means any property of the observed object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass refreshes the total label alone: 0x1
                    // matches 0xd but not 0xc or 0xe.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids report no relevant change, so no bits are set.
        return false;
    }
    private boolean onChangeItemMonitorLabel(androidx.lifecycle.LiveData<java.lang.String> ItemMonitorLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only the mask 0xe, so a monitor label emission rewrites just
                    // that one TextView.
                    mDirtyFlags |= 0x2L;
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
        java.lang.String itemTotalLabelGetValue = null;
        java.lang.String itemMonitorValue = null;
        java.lang.String itemTotalValue = null;
        java.lang.String itemMonitorLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemTotalLabel = null;
        org.dorvaren.devcheck.main.projects.progress.ProjectProgressItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemMonitorLabel = null;

        // The mask 0xf is all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd is totalLabel, item and invalidate-all. Even a totalLabel-only change
            // fetches the LiveData from the item again, since the locals start null on each pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.totalLabel
                        itemTotalLabel = item.getTotalLabel();
                    }
                    // This is called even when the LiveData is null, so a label stops observing
                    // the previous item's LiveData.
                    updateLiveDataRegistration(0, itemTotalLabel);

                    if (itemTotalLabel != null) {
                        // read item.totalLabel.getValue()
                        itemTotalLabelGetValue = itemTotalLabel.getValue();
                    }
            }
            // The mask 0xc is item or invalidate-all. The plain strings are not observed, so label
            // emissions never refresh them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.totalValue
                        itemTotalValue = item.getTotalValue();
                        // read item.monitorValue
                        itemMonitorValue = item.getMonitorValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.monitorLabel
                        itemMonitorLabel = item.getMonitorLabel();
                    }
                    updateLiveDataRegistration(1, itemMonitorLabel);

                    if (itemMonitorLabel != null) {
                        // read item.monitorLabel.getValue()
                        itemMonitorLabelGetValue = itemMonitorLabel.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is only written when its value was
        // read in this pass. For example, flags 0x2 skip the 0xc and 0xd blocks.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTotalValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMonitorValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monitoringDetailsMonitorLabel, itemMonitorLabelGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monitoringDetailsTotalLabel, itemTotalLabelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.totalLabel
        flag 1 (0x2L): item.monitorLabel
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
