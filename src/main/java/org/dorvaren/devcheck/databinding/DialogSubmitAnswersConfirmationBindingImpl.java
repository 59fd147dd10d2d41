/*
 * Binds a submit-answers confirmation view model to a dialog with a root RelativeLayout, two text
 * views and a continue button. The model's three LiveData strings each set one dirty bit when they
 * change; setItem and invalidateAll set bits that every read mask contains. executeBindings takes
 * and clears the flags under the lock, reads only the sources whose masks match, moves the
 * LiveData observers to them and writes each string to one view.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import org.dorvaren.devcheck.BR;

public class DialogSubmitAnswersConfirmationBindingImpl extends DialogSubmitAnswersConfirmationBinding {

    /**
     * With no included layouts and no id-only views, both lookup tables stay null.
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
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogSubmitAnswersConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root at 0, the text views at 1 and 2 and the button at 3, as the
        // casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSubmitAnswersConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: slot 0 button text, slot 1 upload status, slot 2 thank-you text.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.actionContinue.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Drops the all-ones initial flags to 0x10, which makes the first pass read every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids other than BR.item return false without side effects; a model of another type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.projects.SubmitAnswersConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.SubmitAnswersConfirmationViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 3 sits in all three read masks, so swapping the model re-reads every string and
            // re-targets all three observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateLiveDataRegistration call
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBtnContinue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemUploadStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemThankYou((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBtnContinue(androidx.lifecycle.LiveData<java.lang.String> ItemBtnContinue, int fieldId) {
        // LiveData reports its change as BR._all; only then is bit 0 set and true returned to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUploadStatus(androidx.lifecycle.LiveData<java.lang.String> ItemUploadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThankYou(androidx.lifecycle.LiveData<java.lang.String> ItemThankYou, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change made while views are
            // written is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUploadStatusGetValue = null;
        java.lang.String itemBtnContinueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemUploadStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> itemBtnContinue = null;
        java.lang.String itemThankYouGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemThankYou = null;
        org.dorvaren.devcheck.main.projects.SubmitAnswersConfirmationViewModel item = mItem;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setItem the flags are 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c
            // are all non-zero, so all three strings are read.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read item.btnContinue
                    itemBtnContinue = (item != null) ? item.getBtn_continue() : null;
                    // A null LiveData from a null model unregisters slot 0, so changes to the old
                    // model's button text no longer reach this binding.
                    updateLiveDataRegistration(0, itemBtnContinue);


                    if (itemBtnContinue != null) {
                        // read item.btnContinue.getValue()
                        itemBtnContinueGetValue = itemBtnContinue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read item.uploadStatus
                    itemUploadStatus = (item != null) ? item.getUpload_status() : null;
                    // Upload status uses mask 0x1a: its own bit 0x2 plus the model and invalidate
                    // bits.
                    updateLiveDataRegistration(1, itemUploadStatus);


                    if (itemUploadStatus != null) {
                        // read item.uploadStatus.getValue()
                        itemUploadStatusGetValue = itemUploadStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read item.thankYou
                    itemThankYou = (item != null) ? item.getThank_you() : null;
                    updateLiveDataRegistration(2, itemThankYou);


                    if (itemThankYou != null) {
                        // read item.thankYou.getValue()
                        itemThankYouGetValue = itemThankYou.getValue();
                    }
            }
        }
        // The order of these writes does not matter, since each view reads from one local value
        // only.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.actionContinue, itemBtnContinueGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemThankYouGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The upload-status string goes to the second text view, and a null value is passed on
            // unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, itemUploadStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.btnContinue
        flag 1 (0x2L): item.uploadStatus
        flag 2 (0x4L): item.thankYou
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
