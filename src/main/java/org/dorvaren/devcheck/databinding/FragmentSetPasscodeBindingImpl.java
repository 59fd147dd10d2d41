/*
 * Keeps the set-passcode button text and label text in step with two LiveData<String> values of
 * the bound SetPasscodeViewModel. setItem and the LiveData change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, moves the observers to the current LiveData
 * objects and writes the strings into the views. Local field 0 tracks the ok value and local field
 * 1 the passcode value, which is why onFieldChange switches on those two numbers.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.login.setpasscode.SetPasscodeViewModel;
import org.dorvaren.devcheck.utils.view.PasscodeView;

public class FragmentSetPasscodeBindingImpl extends FragmentSetPasscodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the passcode view needs an id lookup. Its slot 3 in the bindings array is the one
        // the private constructor casts to PasscodeView.
        sViewsWithIds.put(R.id.passcode_view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSetPasscodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: slot 0 the root layout, slot 1 the label, slot 2 the button and
        // slot 3 the passcode view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasscodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, one for each LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            , (PasscodeView) bindings[3]
            );
        this.actionSetPasscode.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passcodeLabel.setTag(null);
        // Tags used to find the views are cleared, and tagging the root lets the binding be found
        // again from its root view.
        setRootTag(root);
        // Starts with every binding pending, so the first pass writes both texts even before a
        // view model is set. In that case both texts are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches both masks, 0xd and 0xe, in
                // executeBindings, so every view is refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the "item" variable
        if (BR.item == variableId) {
            setItem((SetPasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 falls inside both 0xd and 0xe. A new view model therefore re-reads both LiveData
     * fields and moves both observers to the new objects.
     */
    public void setItem(@Nullable SetPasscodeViewModel Item) {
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
                // Returning true makes the base class schedule a rebind, and false ignores the
                // change.
                return onChangeItemOk((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeItemPasscode((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks flag 0x1. Any other field id leaves the flags
     * untouched and returns false.
     */
    private boolean onChangeItemOk(LiveData<String> ItemOk, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors onChangeItemOk but marks flag 0x2, which only the 0xe mask picks up.
     */
    private boolean onChangeItemPasscode(LiveData<String> ItemPasscode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands while the views are
        // being written then sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPasscodeViewModel item = mItem;
        String itemOkGetValue = null;
        LiveData<String> itemOk = null;
        String itemPasscodeGetValue = null;
        LiveData<String> itemPasscode = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers ok (0x1), item (0x4) and full refresh (0x8). Example: if only the ok
            // LiveData changed, dirtyFlags is 0x1. This block runs, the 0xe block is skipped and
            // only the button text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.ok
                    itemOk = item.getOk();
                }
                // This call runs even when itemOk is null, which drops any observer left on an
                // earlier view model's LiveData. With a non-null value the binding observes it
                // under local field 0.
                updateLiveDataRegistration(0, itemOk);


                if (itemOk != null) {
                    // read item.ok.getValue()
                    itemOkGetValue = itemOk.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.passcode
                    itemPasscode = item.getPasscode();
                }
                // Same as for ok, but under local field 1, which onFieldChange routes to
                // onChangeItemPasscode.
                updateLiveDataRegistration(1, itemPasscode);


                if (itemPasscode != null) {
                    // read item.passcode.getValue()
                    itemPasscodeGetValue = itemPasscode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing view model, a missing LiveData or a null value all reach here as null
            // text.
            TextViewBindingAdapter.setText(this.actionSetPasscode, itemOkGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.passcodeLabel, itemPasscodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.ok
        flag 1 (0x2L): item.passcode
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
