/*
 * Binds the login activity layout to a LoginActivityViewModel and drives one SwitchCompat,
 * trainingMode: its checked state follows the model's isTrainingMode LiveData and its text follows
 * the training_mode_switch LiveData. Changes come in three ways: setItem, invalidateAll, and
 * onFieldChange when an observed LiveData fires. Each of these only ORs or sets bits in
 * mDirtyFlags, and the first two also request a rebind. executeBindings then takes the flags under
 * the lock, re-reads only the LiveData whose bits are set, renews their observer registrations,
 * and writes the results to the switch.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.login.LoginActivityViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 and
        // 1 are not listed: they are the root and the switch, whose tags the constructor clears
        // after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 slots (indices 0 to 5), and the private constructor
        // casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 watches training_mode_switch and
        // slot 1 watches isTrainingMode, matching the cases in onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trainingMode.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules executeBindings,
        // which writes to trainingMode.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks, 0xd and 0xe, used by executeBindings, so a full
                // invalidation refreshes both the text and the checked state. Assigning instead of
                // OR-ing is enough because every binding will rerun anyway.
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
        // Only BR.item is accepted. Any other id leaves the binding untouched and returns false. A
        // value that is not a LoginActivityViewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LoginActivityViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model re-reads both LiveData and
            // re-registers both slots. A null model gives null text and an unchecked switch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so it selects
        // which dirty bit gets set.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTrainingModeSwitch((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemIsTrainingMode((org.dorvaren.devcheck.utils.lifecycle.BooleanPreferencesLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTrainingModeSwitch(androidx.lifecycle.LiveData<java.lang.String> ItemTrainingModeSwitch, int fieldId) {
        // Only an all-properties notification counts. Any other fieldId returns false and leaves
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsTrainingMode(org.dorvaren.devcheck.utils.lifecycle.BooleanPreferencesLiveData ItemIsTrainingMode, int fieldId) {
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
        // Copy and clear the flags in one locked step, so a change arriving while the views are
        // updated sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsTrainingModeBoolean = false;
        java.lang.String itemTrainingModeSwitchGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemTrainingModeSwitch = null;
        org.dorvaren.devcheck.utils.lifecycle.BooleanPreferencesLiveData itemIsTrainingMode = null;
        java.lang.Boolean itemIsTrainingModeGetValue = null;
        org.dorvaren.devcheck.login.LoginActivityViewModel item = mItem;

        // 0xf covers all four bits, and the inner masks decide what to read. Example:
        // isTrainingMode fires and sets 0x2. Then 0x2 & 0xd is 0, so the text branch is skipped,
        // and 0x2 & 0xe is 2, so only the checked state is re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.trainingModeSwitch
                        itemTrainingModeSwitch = item.getTraining_mode_switch();
                    }
                    // Registration runs even when the LiveData is null, which keeps slot 0 in step
                    // with the current model.
                    updateLiveDataRegistration(0, itemTrainingModeSwitch);


                    if (itemTrainingModeSwitch != null) {
                        // read item.trainingModeSwitch.getValue()
                        itemTrainingModeSwitchGetValue = itemTrainingModeSwitch.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (item != null) {
                        // read item.isTrainingMode
                        itemIsTrainingMode = item.isTrainingMode();
                    }
                    updateLiveDataRegistration(1, itemIsTrainingMode);


                    if (itemIsTrainingMode != null) {
                        // read item.isTrainingMode.getValue()
                        itemIsTrainingModeGetValue = itemIsTrainingMode.getValue();
                    }
                    // A null Boolean keeps the default false, so the switch stays unchecked until
                    // the preference LiveData holds a value.
                    if (itemIsTrainingModeGetValue != null) {
                        // read ViewDataBinding.safeUnbox(item.isTrainingMode.getValue())
                        itemIsTrainingModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemIsTrainingModeGetValue);
                    }
            }
        }
        // Each view is written only under the same mask its value was read with, so a value is
        // never written without having been read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trainingMode, itemIsTrainingModeBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingMode, itemTrainingModeSwitchGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.trainingModeSwitch
        flag 1 (0x2L): item.isTrainingMode
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
