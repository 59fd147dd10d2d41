/*
 * Binds the project details screen to a ProjectDetailsViewModel. Ten LiveData values from the view
 * model supply the button labels, the project name, the hint and upload status text, and the
 * visibility of the upload views, and a click on uploadClear calls clearUploads on the view model.
 * setItem and the onChange handlers only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits are set, re-registers observers on them and pushes the values into the views. Bits
 * 0x1 to 0x200 belong to LiveData local fields 0 to 9, 0x400 to the item variable and 0x800 to a
 * full invalidation.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.dorvaren.devcheck.BR;

public class FragmentProjectDetailsBindingImpl extends FragmentProjectDetailsBinding implements org.dorvaren.devcheck.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no binding expression are found by id and stored at the
     * given slot of the bindings array; slots 11 and 12 follow the root at 0 and the views tagged
     * 1 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.dorvaren.devcheck.R.id.button_row, 11);
        sViewsWithIds.put(org.dorvaren.devcheck.R.id.questionSetRecyclerView, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor ends with invalidateAll, which overwrites
     * this with 0x800 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProjectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array (root, tagged views 1 to 10, and the two id-only
        // views); mapBindings walks the inflated tree once and fills each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProjectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable local fields, one per LiveData that executeBindings
        // registers, matching ids 0 to 9 in onFieldChange; the array slots are cast in the order
        // the base constructor takes its view fields.
        super(bindingComponent, root, 10
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The layout tags only served mapBindings to locate these views, so each is cleared once
        // the view is held in a field.
        this.actionOpenBrowser.setTag(null);
        this.actionViewProjectDetails.setTag(null);
        this.actionViewProjectProgress.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.projectDetailsHintTV.setTag(null);
        this.projectNameTV.setTag(null);
        this.submitQuestionSetButton.setTag(null);
        this.uploadClear.setTag(null);
        this.uploadContainer.setTag(null);
        this.uploadProgress.setTag(null);
        this.uploadStatus.setTag(null);
        // Attaches this binding to the root view so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new org.dorvaren.devcheck.generated.callback.OnClickListener(this, 1);
        // Sets 0x800 and schedules the first executeBindings, which fills every view and attaches
        // mCallback1.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800: every update mask in executeBindings includes 0x800, so this
     * bit alone re-reads every LiveData, rewrites every view and re-attaches the click listener,
     * which covers any bits it overwrites.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work; the flags are read under the same lock
     * that executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id returns false so the caller learns the variable is
     * not part of this layout. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x400, which is in every per-field mask, so a new view model, or null, makes the next
     * executeBindings re-read and re-register all ten LiveData; notifyPropertyChanged informs
     * listeners on this binding that item changed.
     */
    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed LiveData to its handler by the local field id it was
        // registered with in executeBindings; ids outside 0 to 9 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubmitButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemUploadStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHasUploads((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsFinished((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsUploading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemLabelProjectDetails((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemProjectDetailsHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemViewProjectProgress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemProject((androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.Project>) object, fieldId);
            case 9 :
                return onChangeItemOpenInBrowser((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its LiveData's own bit only when fieldId is BR._all, the id a LiveData
     * value change is reported with; returning true lets the base class schedule a rebind.
     */
    private boolean onChangeItemSubmitButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ItemSubmitButtonTitle, int fieldId) {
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
    private boolean onChangeItemHasUploads(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasUploads, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsFinished(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsUploading(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsUploading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLabelProjectDetails(androidx.lifecycle.LiveData<java.lang.String> ItemLabelProjectDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProjectDetailsHintText(androidx.lifecycle.LiveData<java.lang.String> ItemProjectDetailsHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewProjectProgress(androidx.lifecycle.LiveData<java.lang.String> ItemViewProjectProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the LiveData holding the Project is observed; a change made inside the Project object
     * without a new LiveData value sets no bit, so projectNameTV keeps the old name until some
     * other pass re-reads it.
     */
    private boolean onChangeItemProject(androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.Project> ItemProject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOpenInBrowser(androidx.lifecycle.LiveData<java.lang.String> ItemOpenInBrowser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // being updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewProjectProgressGetValue = null;
        java.lang.String itemProjectDetailsHintTextValue = null;
        java.lang.Boolean itemIsUploadingGetValue = null;
        java.lang.String itemOpenInBrowserGetValue = null;
        java.lang.String itemProjectName = null;
        androidx.lifecycle.LiveData<java.lang.String> itemSubmitButtonTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> itemUploadStatus = null;
        java.lang.String itemSubmitButtonTitleGetValue = null;
        java.lang.String itemUploadStatusGetValue = null;
        java.lang.Boolean itemHasUploadsGetValue = null;
        java.lang.String itemLabelProjectDetailsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemViewProjectProgress = null;
        androidx.lifecycle.LiveData<java.lang.String> itemProjectDetailsHintText = null;
        androidx.lifecycle.LiveData<java.lang.String> itemOpenInBrowser = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemIsFinished = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLabelProjectDetails = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemHasUploads = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemIsUploading = null;
        java.lang.Boolean itemIsFinishedGetValue = null;
        androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.Project> itemProject = null;
        org.dorvaren.devcheck.models.Project itemProjectValue = null;

        // 0xfff covers bits 0x1 through 0x800; when no bit is set, nothing is read and the later
        // view writes are also skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 is the field's own bit 0x1 plus 0x400 (new item) and 0x800
            // (invalidateAll). Example: when only upload_status changes, dirtyFlags is 0x2, so
            // this block is skipped and only the 0xc02 block and its uploadStatus write run.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read item.submit_button_title
                    itemSubmitButtonTitle = null;
                if (mItem != null) {
                    // read item.submit_button_title
                    itemSubmitButtonTitle = mItem.getSubmit_button_title();
                }
                // Points local field 0 at the current LiveData, replacing any earlier
                // registration; with a null item the LiveData is null, the field is left
                // unobserved and the text value stays null.
                updateLiveDataRegistration(0, itemSubmitButtonTitle);


                if (itemSubmitButtonTitle != null) {
                    // read item.submit_button_title.getValue()
                    itemSubmitButtonTitleGetValue = itemSubmitButtonTitle.getValue();
                }
            }
            // Same pattern for upload_status on field 1; each later block pairs one LiveData with
            // its own bit and field id in the order 0x4/2, 0x8/3, 0x10/4, 0x20/5, 0x40/6, 0x80/7,
            // 0x100/8, 0x200/9.
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read item.upload_status
                    itemUploadStatus = null;
                if (mItem != null) {
                    // read item.upload_status
                    itemUploadStatus = mItem.getUpload_status();
                }
                updateLiveDataRegistration(1, itemUploadStatus);


                if (itemUploadStatus != null) {
                    // read item.upload_status.getValue()
                    itemUploadStatusGetValue = itemUploadStatus.getValue();
                }
            }
            // The Boolean read here is passed on as is, so a LiveData with no value yet gives null
            // rather than false to the visibility call.
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read item.hasUploads
                    itemHasUploads = null;
                if (mItem != null) {
                    // read item.hasUploads
                    itemHasUploads = mItem.getHasUploads();
                }
                updateLiveDataRegistration(2, itemHasUploads);


                if (itemHasUploads != null) {
                    // read item.hasUploads.getValue()
                    itemHasUploadsGetValue = itemHasUploads.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read item.isFinished
                    itemIsFinished = null;
                if (mItem != null) {
                    // read item.isFinished
                    itemIsFinished = mItem.isFinished();
                }
                updateLiveDataRegistration(3, itemIsFinished);


                if (itemIsFinished != null) {
                    // read item.isFinished.getValue()
                    itemIsFinishedGetValue = itemIsFinished.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read item.isUploading
                    itemIsUploading = null;
                if (mItem != null) {
                    // read item.isUploading
                    itemIsUploading = mItem.isUploading();
                }
                updateLiveDataRegistration(4, itemIsUploading);


                if (itemIsUploading != null) {
                    // read item.isUploading.getValue()
                    itemIsUploadingGetValue = itemIsUploading.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read item.label_project_details
                    itemLabelProjectDetails = null;
                if (mItem != null) {
                    // read item.label_project_details
                    itemLabelProjectDetails = mItem.getLabel_project_details();
                }
                updateLiveDataRegistration(5, itemLabelProjectDetails);


                if (itemLabelProjectDetails != null) {
                    // read item.label_project_details.getValue()
                    itemLabelProjectDetailsGetValue = itemLabelProjectDetails.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read item.project_details_hint_text
                    itemProjectDetailsHintText = null;
                if (mItem != null) {
                    // read item.project_details_hint_text
                    itemProjectDetailsHintText = mItem.getProject_details_hint_text();
                }
                updateLiveDataRegistration(6, itemProjectDetailsHintText);


                if (itemProjectDetailsHintText != null) {
                    // read item.project_details_hint_text.getValue()
                    itemProjectDetailsHintTextValue = itemProjectDetailsHintText.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read item.view_project_progress
                    itemViewProjectProgress = null;
                if (mItem != null) {
                    // read item.view_project_progress
                    itemViewProjectProgress = mItem.getView_project_progress();
                }
                updateLiveDataRegistration(7, itemViewProjectProgress);


                if (itemViewProjectProgress != null) {
                    // read item.view_project_progress.getValue()
                    itemViewProjectProgressGetValue = itemViewProjectProgress.getValue();
                }
            }
            // 0xd00 is 0x800|0x400|0x100. The name stays null when the item, the LiveData or its
            // current Project is null, so projectNameTV then receives null text.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read item.project
                    itemProject = null;
                if (mItem != null) {
                    // read item.project
                    itemProject = mItem.getProject();
                }
                updateLiveDataRegistration(8, itemProject);


                if (itemProject != null) {
                    // read item.project.getValue()
                    itemProjectValue = itemProject.getValue();
                }


                if (itemProjectValue != null) {
                    // read item.project.getValue().name
                    itemProjectName = itemProjectValue.getName();
                }
            }
            // 0xe00 is 0x800|0x400|0x200; this is the last field, so bit 0x200 is the highest
            // LiveData bit.
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read item.open_in_browser
                    itemOpenInBrowser = null;
                if (mItem != null) {
                    // read item.open_in_browser
                    itemOpenInBrowser = mItem.getOpen_in_browser();
                }
                updateLiveDataRegistration(9, itemOpenInBrowser);


                if (itemOpenInBrowser != null) {
                    // read item.open_in_browser.getValue()
                    itemOpenInBrowserGetValue = itemOpenInBrowser.getValue();
                }
            }
        }
        // Writes use the same masks as the reads above, so each view is touched only in a pass
        // that re-read its source; a value left null because its block was skipped is never
        // written.
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionOpenBrowser, itemOpenInBrowserGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionViewProjectDetails, itemLabelProjectDetailsGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionViewProjectProgress, itemViewProjectProgressGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectDetailsHintTV, itemProjectDetailsHintTextValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectNameTV, itemProjectName);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitQuestionSetButton, itemSubmitButtonTitleGetValue);
        }
        // 0x800 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation, not on every change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.uploadClear.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The clear button, the upload container and the progress bar each take their
            // visibility from one Boolean LiveData through goneUnless; a null item or missing
            // value is passed on as null.
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.uploadClear, itemIsFinishedGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.uploadContainer, itemHasUploadsGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.uploadProgress, itemIsUploadingGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadStatus, itemUploadStatusGetValue);
        }
    }

    /**
     * Invoked through mCallback1 when uploadClear is clicked. mItem is read once into a local so a
     * setItem on another thread cannot swap it between the null check and the call; with no item
     * set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.clearUploads();
        }
    }
}
