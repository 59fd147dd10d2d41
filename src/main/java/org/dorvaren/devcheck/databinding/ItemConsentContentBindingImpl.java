/*
 * Renders one Consent.ConsentContent in a single TextView: the content string becomes the text,
 * and the header flag is passed to boldIf. No fields are observed, so the view changes only
 * through setItem or invalidateAll. Each marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the item once and applies text and header styling together.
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
import org.dorvaren.devcheck.models.Consent;
import org.dorvaren.devcheck.utils.databinding.TextViewBindingsKt;

public class ItemConsentContentBindingImpl extends ItemConsentContentBinding {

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

    public ItemConsentContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root TextView is collected, in slot 0. No id lookups are needed because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemConsentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, consistent with onFieldChange always returning false.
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
                // 0x2 is the full-refresh bit inside the 0x3 mask, so the first pass writes text
                // and styling even before any content is set.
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
            setItem((Consent.ConsentContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Consent.ConsentContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 marks the item. Reassigning the same content still rewrites both properties
            // on the next pass.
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
        // Copying and clearing the flags under the lock lets a setItem during the view writes
        // trigger a fresh pass rather than vanish.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Consent.ConsentContent item = mItem;
        // A null item leaves these defaults: null text and header false.
        boolean itemIsHeader = false;
        String itemContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.header
                    itemIsHeader = item.isHeader();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        // Text and bold styling share one check because both come from the same read of the item.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, itemContent);
            TextViewBindingsKt.boldIf(this.mboundView0, itemIsHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
