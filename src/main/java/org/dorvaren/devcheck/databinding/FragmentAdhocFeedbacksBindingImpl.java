/*
 * Keeps the toolbar title, a percent text, a ProgressBar and the ViewPager2 page in step with four
 * LiveData values of AdhocFeedbacksViewModel. Setting the model, invalidating, or a change in one
 * observed LiveData each sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and re-reads only the values whose mask matches. Each
 * re-read also moves the LiveData observer to the current value through
 * updateLiveDataRegistration. The slot number used there matches the case in onFieldChange.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.dorvaren.devcheck.BR;

public class FragmentAdhocFeedbacksBindingImpl extends FragmentAdhocFeedbacksBinding {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views for
     * mapBindings to record.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    /**
     * mapBindings collects 5 views into an array by index, and the private constructor picks them
     * out by the same indices.
     */
    public FragmentAdhocFeedbacksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAdhocFeedbacksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, used by updateLiveDataRegistration and
        // onFieldChange. Index 1 is the toolbar and index 4 is the ViewPager2.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once each view has been captured, so the views carry no leftover tags
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 is contained in every mask used in
                // executeBindings (0x31, 0x32, 0x34, 0x38). That one bit makes every value be read
                // again.
                mDirtyFlags = 0x20L;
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
            setItem((org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 marks a new model. Every mask in executeBindings includes it, so all four
            // LiveData values are read again from the new model.
            mDirtyFlags |= 0x10L;
        }
        // Both calls are needed: notifyPropertyChanged informs listeners of the item property, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 percent, 1 itemCount, 2
        // title, 3 position. An unknown slot returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPercent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemItemCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPercent(androidx.lifecycle.LiveData<java.lang.String> ItemPercent, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id is ignored and leaves the flags
        // untouched.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeItemItemCount(androidx.lifecycle.LiveData<java.lang.Integer> ItemItemCount, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeItemPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemPosition, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPercentGetValue = null;
        java.lang.Integer itemItemCountGet = 0;
        androidx.lifecycle.LiveData<java.lang.String> itemPercent = null;
        java.lang.String itemTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemItemCount = null;
        java.lang.Integer itemPositionGet = null;
        int itemItemCountGetUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemPosition = null;
        org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksViewModel item = mItem;
        int itemPositionGetUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.String> itemTitle = null;

        // 0x3f covers all six bits. With no bit set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is percent, item or invalidate. Example: if only title changed, the flags are
            // 0x4; 0x4 & 0x31 is 0, so percent is neither read nor rebound.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.percent
                        itemPercent = item.getPercent();
                    }
                    // This runs even when the model or LiveData is null, so an observer left on an
                    // old LiveData is released and slot 0 follows the current one.
                    updateLiveDataRegistration(0, itemPercent);


                    if (itemPercent != null) {
                        // read item.percent.getValue()
                        itemPercentGetValue = itemPercent.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateLiveDataRegistration(2, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.getValue()
                        itemTitleGet = itemTitle.getValue();
                    }
            }
            // Before the value is unboxed, itemItemCountGet starts at 0, so a missing model leaves
            // the count at 0 and not null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.itemCount
                        itemItemCount = item.getItemCount();
                    }
                    updateLiveDataRegistration(1, itemItemCount);


                    if (itemItemCount != null) {
                        // read item.itemCount.getValue()
                        itemItemCountGet = itemItemCount.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.itemCount.getValue())
                    itemItemCountGetUnboxed = ViewDataBinding.safeUnbox(itemItemCountGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.position
                        itemPosition = item.getPosition();
                    }
                    updateLiveDataRegistration(3, itemPosition);


                    if (itemPosition != null) {
                        // read item.position.getValue()
                        itemPositionGet = itemPosition.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(item.position.getValue())
                    itemPositionGetUnboxed = ViewDataBinding.safeUnbox(itemPositionGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // A null percent value is passed through as null to the text adapter.
            TextViewBindingAdapter.setText(this.mboundView2, itemPercentGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This runs before setProgress. When both bits are dirty, progress is therefore
            // checked against the new max. Example: max goes from 3 to 5 and position is 4;
            // setting progress first would clamp it to 3.
            this.mboundView3.setMax(itemItemCountGetUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The same unboxed position drives both the progress bar and the visible page, so they
            // always move together.
            this.mboundView3.setProgress(itemPositionGetUnboxed);
            this.viewPager.setCurrentItem(itemPositionGetUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.toolbar.setTitle(itemTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.percent
        flag 1 (0x2L): item.itemCount
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.position
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
