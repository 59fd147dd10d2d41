/*
 * Binds an additional-monitors view model to a fragment layout, writing the model's one LiveData
 * string into the continue button. The RecyclerView is only mapped so it can be exposed. Three
 * dirty bits track the string, the model and a full invalidate. Every pass reads the string again
 * under the single mask 0x7, and each bit is in that mask.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;

public class FragmentAdditionalMonitorsBindingImpl extends FragmentAdditionalMonitorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView has an id but no binding tag, so this table places it by id in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addMonitorsRecyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAdditionalMonitorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root ConstraintLayout, 1 the continue button from its binding tag, 2
        // the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdditionalMonitorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the update string.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.continueButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 so the first pass sets the button text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and leaves the model alone.
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.projects.monitors.AdditionalMonitorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.monitors.AdditionalMonitorsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 marks the model as replaced; it is inside mask 0x7, so the next pass re-reads
            // the string from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUpdateString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUpdateString(androidx.lifecycle.LiveData<java.lang.String> ItemUpdateString, int fieldId) {
        // Sets bit 0 only for the BR._all change that LiveData sends; returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a change that comes in mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUpdateStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemUpdateString = null;
        org.dorvaren.devcheck.main.projects.monitors.AdditionalMonitorsViewModel item = mItem;

        // 0x7 is 0x1 | 0x2 | 0x4, so any set flag re-reads the string; for example flags 0x2 after
        // setItem give 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {


                // read item.updateString
                itemUpdateString = (item != null) ? item.getUpdate_string() : null;
                // Moves the slot-0 observer to the current LiveData, or removes it when the model
                // or LiveData is null.
                updateLiveDataRegistration(0, itemUpdateString);


                if (itemUpdateString != null) {
                    // read item.updateString.getValue()
                    itemUpdateStringGetValue = itemUpdateString.getValue();
                }
        }
        // Uses the same mask as the read, so the button text is written on every pass, null
        // included when there is no value.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.continueButton, itemUpdateStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.updateString
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
