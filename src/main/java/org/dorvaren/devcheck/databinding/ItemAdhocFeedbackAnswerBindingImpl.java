/*
 * Shows one AdhocFeedback.Answer in a single TextView: its name as text and its selected flag
 * passed to selectedIf. The binding observes no fields, so the view changes only when setItem is
 * called or everything is invalidated. Both of those set a bit in mDirtyFlags and request a
 * rebind. executeBindings then reads the answer once and writes both properties together.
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

public class ItemAdhocFeedbackAnswerBindingImpl extends ItemAdhocFeedbackAnswerBinding {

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

    public ItemAdhocFeedbackAnswerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view to collect, the root TextView in slot 0. No id lookup is needed, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAdhocFeedbackAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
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
                // 0x2 is the full-refresh bit and falls inside the 0x3 mask. The first rebind
                // therefore writes text and selection even with no answer set.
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
            setItem((AdhocFeedback.Answer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AdhocFeedback.Answer Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item. Any setItem call, even with the same answer, rewrites both view
            // properties on the next pass.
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
        // The flags are copied and cleared under the lock, so a setItem that arrives during the
        // view writes triggers its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdhocFeedback.Answer item = mItem;
        // These defaults survive when the answer is null: text null and selected false.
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
        // Both properties share one mask because both come from the same read of the item.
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
