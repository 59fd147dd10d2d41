/*
 * Shows or hides a remove control for one image attachment depending on whether its String item is
 * empty. setItem sets bit 0 and invalidateAll sets bit 1; executeBindings takes and clears them
 * under the lock and applies goneIf to ivRemoveAttachment. The attachment image itself is never
 * written here.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;

public class ListItemImageAttachmentBindingImpl extends ListItemImageAttachmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The attachment image is found by id into slot 2; the remove control in slot 1 is found
        // through its tag.
        sViewsWithIds.put(R.id.iv_attachment, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemImageAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the remove control and the attachment image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemImageAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Only views found by tag have their tags reset; ivAttachment keeps its tag.
        this.ivRemoveAttachment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, because the 0x3 mask covers both bits.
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
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks bit 0 and requests a rebind; the new string is checked on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable slots exist and there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        boolean itemIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemIsEmpty false, just like a non-empty string. Example: ""
                // gives goneIf(view, true), while null gives goneIf(view, false).
                if (item != null) {
                    // read item.isEmpty()
                    itemIsEmpty = item.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the read step, so the control is only updated with a fresh
            // emptiness value.
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneIf(this.ivRemoveAttachment, itemIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
