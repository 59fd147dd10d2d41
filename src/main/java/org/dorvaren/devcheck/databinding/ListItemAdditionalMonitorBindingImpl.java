/*
 * Writes a Member's full name and additional-monitor flag into a list row. setItem sets bit 0 and
 * invalidateAll sets bit 1; executeBindings takes and clears both under the lock, reads the member
 * and updates the name text and selector image together. No LiveData is observed, so a change to
 * the member after setItem appears only after another setItem or invalidateAll.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;

public class ListItemAdditionalMonitorBindingImpl extends ListItemAdditionalMonitorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id and go to slots 3, 4 and 5. Slots 1 and 2, the name text and
        // the selector, are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.list_item_divider_view, 4);
        sViewsWithIds.put(R.id.list_item_bottom_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemAdditionalMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemAdditionalMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiSelectorImageView.setTag(null);
        this.userNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, because the 0x3 mask in executeBindings covers both bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.models.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dorvaren.devcheck.models.Member Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks bit 0 and asks for a rebind; both views are rewritten from the new member on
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set during this pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFullName = null;
        org.dorvaren.devcheck.models.Member item = mItem;
        boolean itemIsAdditionalMonitor = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and the flag stays false, so the selector
                // is not selected.
                if (item != null) {
                    // read item.fullName
                    itemFullName = item.getFullName();
                    // read item.isAdditionalMonitor
                    itemIsAdditionalMonitor = item.isAdditionalMonitor();
                }
        }
        // Same mask as the read step, so both views are always written together with freshly read
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.multiSelectorImageView, itemIsAdditionalMonitor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, itemFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
