/*
 * Binds the photo reminder dialog to a QuestionPhotoReminderViewModel by copying five LiveData
 * strings into a title TextView, a message TextView and the three action buttons. Each LiveData
 * owns one dirty bit (0x1 to 0x10) and one observer slot (0 to 4); the model owns 0x20 and full
 * invalidation owns 0x40. setViewModel, invalidateAll and onFieldChange only set bits.
 * executeBindings takes and clears them under the lock, re-reads each LiveData whose mask matches,
 * renews its registration, and sets the text of the matching view.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.main.projects.questions.QuestionPhotoReminderViewModel;

public class DialogQuestionPhotoReminderBindingImpl extends DialogQuestionPhotoReminderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all six slots come from views the layout marks for binding, and the
        // constructor clears those marks with setTag(null).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogQuestionPhotoReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 view slots: 0 is the root, 1 the title text, 2 the message text, 3 continue, 4 attach
        // files, and 5 attach images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogQuestionPhotoReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the five LiveData slots. The buttons are passed in the parent's field order,
        // not slot order, so attach files comes from slot 4, attach images from 5, and continue
        // from 3.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.actionAttachFiles.setTag(null);
        this.actionAttachImages.setTag(null);
        this.actionContinue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so that executeBindings never sees an unassigned view field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every per-view mask (0x61, 0x62, 0x64, 0x68, 0x70), so one full
                // invalidation re-reads all five strings.
                mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is recognised. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((QuestionPhotoReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionPhotoReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also inside every per-view mask, so changing the model re-reads and
            // re-registers all five LiveData. A null model leaves every text null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings, so
        // slot n sets bit 1 << n. For example, slot 3 (photoFaceReminder) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnAttachFiles((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoFaceReminderTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnAttachImages((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoFaceReminder((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnContinue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnAttachFiles(androidx.lifecycle.LiveData<java.lang.String> ViewModelBtnAttachFiles, int fieldId) {
        // Only a BR._all notification marks the string dirty. Any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoFaceReminderTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhotoFaceReminderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnAttachImages(androidx.lifecycle.LiveData<java.lang.String> ViewModelBtnAttachImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoFaceReminder(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhotoFaceReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnContinue(androidx.lifecycle.LiveData<java.lang.String> ViewModelBtnContinue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so bits set while this pass runs survive for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelBtnAttachFiles = null;
        org.dorvaren.devcheck.main.projects.questions.QuestionPhotoReminderViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnAttachFilesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoFaceReminderTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBtnAttachImages = null;
        java.lang.String viewModelPhotoFaceReminderTitleGetValue = null;
        java.lang.String viewModelBtnAttachImagesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoFaceReminder = null;
        java.lang.String viewModelBtnContinueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBtnContinue = null;
        java.lang.String viewModelPhotoFaceReminderGetValue = null;

        // 0x7f is the union of all seven bits, and each inner mask is one LiveData's own bit plus
        // 0x20 and 0x40. Example: only btnContinue fires and sets 0x10. Then 0x10 & 0x61, & 0x62,
        // & 0x64 and & 0x68 are all 0, while 0x10 & 0x70 is 0x10, so only the continue button is
        // re-read and re-texted.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.btnAttachFiles
                        viewModelBtnAttachFiles = viewModel.getBtn_attach_files();
                    }
                    // Registration runs even when the LiveData is null, which keeps slot 0 matched
                    // to whatever the current model supplies.
                    updateLiveDataRegistration(0, viewModelBtnAttachFiles);


                    // A null LiveData leaves the string null, and that null is what setText
                    // receives below.
                    if (viewModelBtnAttachFiles != null) {
                        // read viewModel.btnAttachFiles.getValue()
                        viewModelBtnAttachFilesGetValue = viewModelBtnAttachFiles.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoFaceReminderTitle
                        viewModelPhotoFaceReminderTitle = viewModel.getPhoto_face_reminder_title();
                    }
                    updateLiveDataRegistration(1, viewModelPhotoFaceReminderTitle);


                    if (viewModelPhotoFaceReminderTitle != null) {
                        // read viewModel.photoFaceReminderTitle.getValue()
                        viewModelPhotoFaceReminderTitleGetValue = viewModelPhotoFaceReminderTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.btnAttachImages
                        viewModelBtnAttachImages = viewModel.getBtn_attach_images();
                    }
                    updateLiveDataRegistration(2, viewModelBtnAttachImages);


                    if (viewModelBtnAttachImages != null) {
                        // read viewModel.btnAttachImages.getValue()
                        viewModelBtnAttachImagesGetValue = viewModelBtnAttachImages.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoFaceReminder
                        viewModelPhotoFaceReminder = viewModel.getPhoto_face_reminder();
                    }
                    updateLiveDataRegistration(3, viewModelPhotoFaceReminder);


                    if (viewModelPhotoFaceReminder != null) {
                        // read viewModel.photoFaceReminder.getValue()
                        viewModelPhotoFaceReminderGetValue = viewModelPhotoFaceReminder.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.btnContinue
                        viewModelBtnContinue = viewModel.getBtn_continue();
                    }
                    updateLiveDataRegistration(4, viewModelBtnContinue);


                    if (viewModelBtnContinue != null) {
                        // read viewModel.btnContinue.getValue()
                        viewModelBtnContinueGetValue = viewModelBtnContinue.getValue();
                    }
            }
        }
        // Views are written in a different order than they are read, but each one uses the same
        // mask as its read. A value is therefore never written in a pass that did not read it.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionAttachFiles, viewModelBtnAttachFilesGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionAttachImages, viewModelBtnAttachImagesGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionContinue, viewModelBtnContinueGetValue);
        }
        // mboundView1 shows the reminder title and mboundView2 the reminder text. Both are private
        // to this class, unlike the public button fields.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhotoFaceReminderTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhotoFaceReminderGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnAttachFiles
        flag 1 (0x2L): viewModel.photoFaceReminderTitle
        flag 2 (0x4L): viewModel.btnAttachImages
        flag 3 (0x8L): viewModel.photoFaceReminder
        flag 4 (0x10L): viewModel.btnContinue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
