/*
 * Renders one AdhocFeedback.PossibleSolution in a single TextView, setting its name as the text
 * and passing its selected flag to selectedIf. No fields are observed, so updates come only from
 * setItem or invalidateAll. Each of these marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the solution once and applies text and selection in the same pass.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.models.AdhocFeedback;
import org.dorvaren.devcheck.utils.databinding.ViewBindingsKt;

public class ItemAdhocFeedbackPossibleSolutionBindingImpl extends ItemAdhocFeedbackPossibleSolutionBinding {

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
    private final TextView mboundView0;

    public ItemAdhocFeedbackPossibleSolutionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single root TextView fills slot 0. With sViewsWithIds null, no view is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAdhocFeedbackPossibleSolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, in line with onFieldChange returning false for every
        // call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covered by the 0x3 mask. The first rebind therefore
                // sets text and selection even with no solution bound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the "item" variable
        if (BR.item == variableId) {
            setItem((AdhocFeedback.PossibleSolution) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AdhocFeedback.PossibleSolution Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks flag 0x1. Setting the same solution again still rewrites both properties on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setItem that runs while views are
        // written gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdhocFeedback.PossibleSolution item = mItem;
        // With a null solution these defaults are applied: null text and selected false.
        boolean itemSelected = false;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // Text and selection share this check because both come from one read of the item.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, itemName);
            ViewBindingsKt.selectedIf(this.mboundView0, itemSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
