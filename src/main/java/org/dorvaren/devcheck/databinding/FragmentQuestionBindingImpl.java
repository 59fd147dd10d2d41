/*
 * Binds one QuestionViewModel to a question screen. The view model's sixteen LiveData values
 * supply button and title texts, input hints, the question name and image, and the visibility
 * inputs of several sections. Each LiveData has a numbered local field and a matching bit in
 * mDirtyFlags: an observer callback or setItem sets bits, requestRebind schedules executeBindings,
 * and executeBindings reads and applies only the values whose bits are set. Bit 16 marks a new
 * item and bit 17 a full invalidation, and both are part of every per-value mask, so either one
 * makes the next pass reread and re-register all sixteen values. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.utils.view.AutoHideKeyboardScrollView;

/**
 * The superclass holds the public view fields and the inherited mItem. This class adds the three
 * bound views that have no id, the dirty-bit bookkeeping, and the code that copies view-model
 * values into views.
 */
public class FragmentQuestionBindingImpl extends FragmentQuestionBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but are not written
     * by executeBindings. They take slots 17 to 28, after slots 0 to 16, which hold the views
     * whose tags the constructor clears and which executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer and only read afterwards, by mapBindings in the
        // public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_percent, 17);
        sViewsWithIds.put(R.id.rsb_question, 18);
        sViewsWithIds.put(R.id.open_answer_separator, 19);
        sViewsWithIds.put(R.id.rv_answers_list, 20);
        sViewsWithIds.put(R.id.tv_question_screen_separator, 21);
        sViewsWithIds.put(R.id.tv_question_inner_screen_separator_2, 22);
        sViewsWithIds.put(R.id.gl_report_section, 23);
        sViewsWithIds.put(R.id.rv_image_attachments, 24);
        sViewsWithIds.put(R.id.tv_question_inner_screen_separator, 25);
        sViewsWithIds.put(R.id.rv_possible_solutions_list, 26);
        sViewsWithIds.put(R.id.rv_attachments_list, 27);
        sViewsWithIds.put(R.id.tv_question_screen_separator_4, 28);
    }
    // views
    @NonNull
    private final AutoHideKeyboardScrollView mboundView0;
    /**
     * Bound views without an id have no public field in the superclass, so they are kept here.
     * Slot 0 is the scroll view, slot 1 the question name text, and slot 2 the question image,
     * which executeBindings gives both an image path and a visibility input.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Used when the layout is inflated or bound. It walks the view tree once and collects the
     * views into a 29-slot array, indices 0 to 28, which the private constructor unpacks.
     */
    public FragmentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one past the highest slot, 28, used both in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the superclass its views in the order of its constructor parameters, each cast from
     * its slot. A cast throws ClassCastException if the layout puts a different view type in that
     * slot.
     */
    private FragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of LiveData local fields, ids 0 to 15, that onFieldChange and
        // updateLiveDataRegistration use, so it has to match those ids.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[11]
            );
        // The tags on these views were only used to locate them during mapBindings, and clearing
        // them frees the tag for normal use. Fields such as answersLayout are assigned by the
        // super call above, so this has to come after it.
        this.answersLayout.setTag(null);
        this.btnQuestionAttachDoc.setTag(null);
        this.btnQuestionAttachImage.setTag(null);
        this.btnQuestionNext.setTag(null);
        this.btnQuestionPrevious.setTag(null);
        this.clQuestionAttachSection.setTag(null);
        this.clQuestionReportSection.setTag(null);
        this.clSelectSolutionSection.setTag(null);
        this.etOpenAnswer.setTag(null);
        this.etReport.setTag(null);
        // These are final fields, so they are assigned here from slots 0 to 2. executeBindings
        // later writes to mboundView1 and mboundView2.
        this.mboundView0 = (AutoHideKeyboardScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.openAnswerLayout.setTag(null);
        this.tvAttachDocumentTitle.setTag(null);
        this.tvProblemReportedTitle.setTag(null);
        this.tvSolutionReportedTitle.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root finds this
        // instance instead of creating another.
        setRootTag(root);
        // Schedules the first pass with bit 17 set. Without it, no view would show view-model data
        // until some value changed.
        invalidateAll();
    }

    /**
     * Sets only bit 17 and discards any other pending bits. That is enough because every mask in
     * executeBindings includes bit 17. Example: after this call the pass sees 0x20000, which
     * matches 0x3ffff and every mask from 0x30001 to 0x38000, so all sixteen values are reread and
     * applied.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a bit set while executeBindings
        // is swapping the flags out is not lost.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting for executeBindings. There are no included
     * bindings, so only this object's bits count.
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
     * Generic setter for callers that know only variable ids. BR.item goes to setItem. Any other
     * id returns false, so the caller can tell that this layout has no such variable. A value of
     * the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.projects.questions.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the item sets bit 16, which is in every per-value mask, so the next pass fetches
     * all sixteen LiveData objects from the new item and moves each observer registration to them.
     * Null is accepted: each LiveData then counts as null, its registration is dropped, and null
     * values go to the views.
     */
    @Override
    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.questions.QuestionViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // notifyPropertyChanged tells listeners on this binding that item changed. requestRebind
        // then schedules executeBindings rather than running it at once, so several changes made
        // before the pass are applied together.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot that executeBindings
     * passed to updateLiveDataRegistration, so case n must cast to the same LiveData type that is
     * registered in slot n. Returning true asks for a rebind. An id outside 0 to 15 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDocumentAttach((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemShowSolutionSection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemPossibleSolutionsPickTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemBtnPrevious((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemOpenAnswerHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemNext((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemShowAnswers((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemShowReportSection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemBtnAttach((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemQuestion((androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.Project.Question>) object, fieldId);
            case 10 :
                return onChangeItemTvProblemReportedTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemReportProblemQuestionHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemShowOpenAnswer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeItemHasImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeItemShowAttachmentSection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemAttachImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report changes with BR._all, so only that id sets bit 0x1
     * (document_attach). Any other field id leaves the flags alone and returns false, so no rebind
     * follows.
     */
    private boolean onChangeItemDocumentAttach(androidx.lifecycle.LiveData<java.lang.String> ItemDocumentAttach, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2. The next pass rereads showSolutionSection and passes it to goneUnless
     * for clSelectSolutionSection.
     */
    private boolean onChangeItemShowSolutionSection(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowSolutionSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4. The next pass rereads possible_solutions_pick_title into the text of
     * tvSolutionReportedTitle.
     */
    private boolean onChangeItemPossibleSolutionsPickTitle(androidx.lifecycle.LiveData<java.lang.String> ItemPossibleSolutionsPickTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which feeds the text of btnQuestionPrevious.
     */
    private boolean onChangeItemBtnPrevious(androidx.lifecycle.LiveData<java.lang.String> ItemBtnPrevious, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which feeds the hint of etOpenAnswer.
     */
    private boolean onChangeItemOpenAnswerHint(androidx.lifecycle.LiveData<java.lang.String> ItemOpenAnswerHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which feeds the text of btnQuestionNext.
     */
    private boolean onChangeItemNext(androidx.lifecycle.LiveData<java.lang.String> ItemNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which feeds goneUnless for answersLayout.
     */
    private boolean onChangeItemShowAnswers(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowAnswers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which feeds goneUnless for clQuestionReportSection.
     */
    private boolean onChangeItemShowReportSection(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowReportSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which feeds the text of btnQuestionAttachDoc.
     */
    private boolean onChangeItemBtnAttach(androidx.lifecycle.LiveData<java.lang.String> ItemBtnAttach, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which rereads the Question and writes its name and image path. Only a
     * new value on this LiveData triggers that. Changing fields inside the same Question object
     * sets no bit.
     */
    private boolean onChangeItemQuestion(androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.Project.Question> ItemQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which feeds the text of tvProblemReportedTitle.
     */
    private boolean onChangeItemTvProblemReportedTitle(androidx.lifecycle.LiveData<java.lang.String> ItemTvProblemReportedTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which feeds the hint of etReport.
     */
    private boolean onChangeItemReportProblemQuestionHint(androidx.lifecycle.LiveData<java.lang.String> ItemReportProblemQuestionHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which feeds goneUnless for openAnswerLayout.
     */
    private boolean onChangeItemShowOpenAnswer(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowOpenAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which feeds goneUnless for the question image. This is separate
     * from bit 0x200, which sets the image path.
     */
    private boolean onChangeItemHasImage(androidx.lifecycle.LiveData<java.lang.Boolean> ItemHasImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, which feeds goneUnless for clQuestionAttachSection.
     */
    private boolean onChangeItemShowAttachmentSection(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowAttachmentSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000, which feeds the text of btnQuestionAttachImage.
     */
    private boolean onChangeItemAttachImage(androidx.lifecycle.LiveData<java.lang.String> ItemAttachImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in the pass that requestRebind scheduled. It first copies and clears mDirtyFlags under
     * the lock. Then, for each value whose own bit or bit 16 or 17 is set, it fetches the LiveData
     * from item, registers it in its slot and reads its current value. Last, it writes those
     * values into the matching views. Values whose bits are clear are neither read nor written, so
     * their views keep what they already show.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a bit set by an observer during the rest of this pass
            // stays set and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a missing item, a missing LiveData or a LiveData with no
        // value all reach the views as null.
        java.lang.Boolean itemShowSolutionSectionGetValue = null;
        java.lang.String itemBtnPreviousGetValue = null;
        java.lang.String itemOpenAnswerHintGetValue = null;
        java.lang.String itemBtnAttachGetValue = null;
        java.lang.String itemNextGetValue = null;
        java.lang.String itemReportProblemQuestionHintGetValue = null;
        java.lang.String itemPossibleSolutionsPickTitleGetValue = null;
        java.lang.String itemDocumentAttachGetValue = null;
        java.lang.String itemTvProblemReportedTitleGetValue = null;
        java.lang.String itemAttachImageGetValue = null;
        java.lang.String javaLangObjectNullQuestionImagePath = null;
        java.lang.String javaLangObjectNullQuestionName = null;
        java.lang.Boolean itemShowAnswersGetValue = null;
        java.lang.Boolean itemShowReportSectionGetValue = null;
        java.lang.Boolean itemShowOpenAnswerGetValue = null;
        java.lang.Boolean itemShowAttachmentSectionGetValue = null;
        java.lang.Boolean itemHasImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowSolutionSection = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPossibleSolutionsPickTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> itemBtnPrevious = null;
        androidx.lifecycle.LiveData<java.lang.String> itemNext = null;
        androidx.lifecycle.LiveData<java.lang.String> itemTvProblemReportedTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowAttachmentSection = null;
        androidx.lifecycle.LiveData<java.lang.String> itemAttachImage = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportProblemQuestionHint = null;
        androidx.lifecycle.LiveData<java.lang.String> itemBtnAttach = null;
        androidx.lifecycle.LiveData<java.lang.String> itemOpenAnswerHint = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowAnswers = null;
        androidx.lifecycle.LiveData<java.lang.String> itemDocumentAttach = null;
        // mItem is read once into a local. A setItem call during this pass therefore takes effect
        // only in the next pass, through bit 16.
        org.dorvaren.devcheck.main.projects.questions.QuestionViewModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowReportSection = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemHasImage = null;
        androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.Project.Question> itemQuestion = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowOpenAnswer = null;

        // 0x3ffff covers bits 0 to 17. Every apply mask below also lies within it, so with no bit
        // set nothing is read and nothing is written.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Example: after setItem the flags are 0x10000, which matches this mask and every
            // other one. If only the document_attach LiveData has emitted, they are 0x1, which
            // matches this mask alone.
            if ((dirtyFlags & 0x30001L) != 0) {
                        if (item != null) {
                            // read item.getDocument_attach()
                            itemDocumentAttach = item.getDocument_attach();
                        }
                        // Registering on every pass that fetches the LiveData moves the observer
                        // when item supplies a different object. Registering null removes the old
                        // observer, so a dropped item stops sending updates. The slot number must
                        // equal the onFieldChange case that casts to the same type.
                        updateLiveDataRegistration(0, itemDocumentAttach);


                        // getValue returns only the current value, which is null when nothing has
                        // been set yet.
                        if (itemDocumentAttach != null) {
                            // read item.getDocument_attach().getValue()
                            itemDocumentAttachGetValue = itemDocumentAttach.getValue();
                        }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                        if (item != null) {
                            // read item.getShowSolutionSection()
                            itemShowSolutionSection = item.getShowSolutionSection();
                        }
                        updateLiveDataRegistration(1, itemShowSolutionSection);


                        if (itemShowSolutionSection != null) {
                            // read item.getShowSolutionSection().getValue()
                            itemShowSolutionSectionGetValue = itemShowSolutionSection.getValue();
                        }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                        if (item != null) {
                            // read item.getPossible_solutions_pick_title()
                            itemPossibleSolutionsPickTitle = item.getPossible_solutions_pick_title();
                        }
                        updateLiveDataRegistration(2, itemPossibleSolutionsPickTitle);


                        if (itemPossibleSolutionsPickTitle != null) {
                            // read item.getPossible_solutions_pick_title().getValue()
                            itemPossibleSolutionsPickTitleGetValue = itemPossibleSolutionsPickTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                        if (item != null) {
                            // read item.getBtn_previous()
                            itemBtnPrevious = item.getBtn_previous();
                        }
                        updateLiveDataRegistration(3, itemBtnPrevious);


                        if (itemBtnPrevious != null) {
                            // read item.getBtn_previous().getValue()
                            itemBtnPreviousGetValue = itemBtnPrevious.getValue();
                        }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                        if (item != null) {
                            // read item.getOpen_answer_hint()
                            itemOpenAnswerHint = item.getOpen_answer_hint();
                        }
                        updateLiveDataRegistration(4, itemOpenAnswerHint);


                        if (itemOpenAnswerHint != null) {
                            // read item.getOpen_answer_hint().getValue()
                            itemOpenAnswerHintGetValue = itemOpenAnswerHint.getValue();
                        }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                        if (item != null) {
                            // read item.getNext()
                            itemNext = item.getNext();
                        }
                        updateLiveDataRegistration(5, itemNext);


                        if (itemNext != null) {
                            // read item.getNext().getValue()
                            itemNextGetValue = itemNext.getValue();
                        }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                        if (item != null) {
                            // read item.getShowAnswers()
                            itemShowAnswers = item.getShowAnswers();
                        }
                        updateLiveDataRegistration(6, itemShowAnswers);


                        if (itemShowAnswers != null) {
                            // read item.getShowAnswers().getValue()
                            itemShowAnswersGetValue = itemShowAnswers.getValue();
                        }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                        if (item != null) {
                            // read item.getShowReportSection()
                            itemShowReportSection = item.getShowReportSection();
                        }
                        updateLiveDataRegistration(7, itemShowReportSection);


                        if (itemShowReportSection != null) {
                            // read item.getShowReportSection().getValue()
                            itemShowReportSectionGetValue = itemShowReportSection.getValue();
                        }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                        if (item != null) {
                            // read item.getBtn_attach()
                            itemBtnAttach = item.getBtn_attach();
                        }
                        updateLiveDataRegistration(8, itemBtnAttach);


                        if (itemBtnAttach != null) {
                            // read item.getBtn_attach().getValue()
                            itemBtnAttachGetValue = itemBtnAttach.getValue();
                        }
            }
            // The question is handled differently. Its LiveData holds a Question object, and the
            // name and image path are plain values read from that object, not LiveData of their
            // own.
            if ((dirtyFlags & 0x30200L) != 0) {
                        if (item != null) {
                            // read item.getQuestion()
                            itemQuestion = item.getQuestion();
                        }
                        updateLiveDataRegistration(9, itemQuestion);
                org.dorvaren.devcheck.models.Project.Question javaLangObjectNullQuestion = null;
                        if (itemQuestion != null) {
                            // read item.getQuestion().getValue()
                            javaLangObjectNullQuestion = itemQuestion.getValue();
                        }


                        // With no item, no LiveData or no value, the name and image path stay null
                        // and are still passed to the views below.
                        if (javaLangObjectNullQuestion != null) {
                            // read item.getQuestion().getValue().getImagePath()
                            javaLangObjectNullQuestionImagePath = javaLangObjectNullQuestion.getImagePath();
                            // read item.getQuestion().getValue().getName()
                            javaLangObjectNullQuestionName = javaLangObjectNullQuestion.getName();
                        }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                        if (item != null) {
                            // read item.getTv_problem_reported_title()
                            itemTvProblemReportedTitle = item.getTv_problem_reported_title();
                        }
                        updateLiveDataRegistration(10, itemTvProblemReportedTitle);


                        if (itemTvProblemReportedTitle != null) {
                            // read item.getTv_problem_reported_title().getValue()
                            itemTvProblemReportedTitleGetValue = itemTvProblemReportedTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                        if (item != null) {
                            // read item.getReport_problem_question_hint()
                            itemReportProblemQuestionHint = item.getReport_problem_question_hint();
                        }
                        updateLiveDataRegistration(11, itemReportProblemQuestionHint);


                        if (itemReportProblemQuestionHint != null) {
                            // read item.getReport_problem_question_hint().getValue()
                            itemReportProblemQuestionHintGetValue = itemReportProblemQuestionHint.getValue();
                        }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                        if (item != null) {
                            // read item.getShowOpenAnswer()
                            itemShowOpenAnswer = item.getShowOpenAnswer();
                        }
                        updateLiveDataRegistration(12, itemShowOpenAnswer);


                        if (itemShowOpenAnswer != null) {
                            // read item.getShowOpenAnswer().getValue()
                            itemShowOpenAnswerGetValue = itemShowOpenAnswer.getValue();
                        }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                        if (item != null) {
                            // read item.getHasImage()
                            itemHasImage = item.getHasImage();
                        }
                        updateLiveDataRegistration(13, itemHasImage);


                        if (itemHasImage != null) {
                            // read item.getHasImage().getValue()
                            itemHasImageGetValue = itemHasImage.getValue();
                        }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                        if (item != null) {
                            // read item.getShowAttachmentSection()
                            itemShowAttachmentSection = item.getShowAttachmentSection();
                        }
                        updateLiveDataRegistration(14, itemShowAttachmentSection);


                        if (itemShowAttachmentSection != null) {
                            // read item.getShowAttachmentSection().getValue()
                            itemShowAttachmentSectionGetValue = itemShowAttachmentSection.getValue();
                        }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                        if (item != null) {
                            // read item.getAttach_image()
                            itemAttachImage = item.getAttach_image();
                        }
                        updateLiveDataRegistration(15, itemAttachImage);


                        if (itemAttachImage != null) {
                            // read item.getAttach_image().getValue()
                            itemAttachImageGetValue = itemAttachImage.getValue();
                        }
            }
        }
        // Apply phase. Each view is written under the same mask as its read block above, so a
        // value is applied only in a pass that also read it.
        if ((dirtyFlags & 0x30040L) != 0) {

            // goneUnless receives a Boolean that is null when the item, its LiveData or the value
            // is missing.
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.answersLayout, itemShowAnswersGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnQuestionAttachDoc, itemBtnAttachGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // The image-attach button takes attach_image, while the document-attach button above
            // takes btn_attach.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnQuestionAttachImage, itemAttachImageGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnQuestionNext, itemNextGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnQuestionPrevious, itemBtnPreviousGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.clQuestionAttachSection, itemShowAttachmentSectionGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.clQuestionReportSection, itemShowReportSectionGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.clSelectSolutionSection, itemShowSolutionSectionGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Hints go straight to setHint, so the hint is set again on every pass that includes
            // its bit, even when it is unchanged.
            this.etOpenAnswer.setHint(itemOpenAnswerHintGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            this.etReport.setHint(itemReportProblemQuestionHintGetValue);
        }
        // Name and image path share bit 0x200 and are written together. The image's visibility
        // input comes separately, from bit 0x2000.
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangObjectNullQuestionName);
            // imageUrl receives the path from the current Question, or null when there is none.
            org.dorvaren.devcheck.utils.databinding.ImageViewBindingsKt.imageUrl(this.mboundView2, javaLangObjectNullQuestionImagePath);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.mboundView2, itemHasImageGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.openAnswerLayout, itemShowOpenAnswerGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttachDocumentTitle, itemDocumentAttachGetValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProblemReportedTitle, itemTvProblemReportedTitleGetValue);
        }
        // The solution-section title shows possible_solutions_pick_title, which is driven by bit
        // 0x4.
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolutionReportedTitle, itemPossibleSolutionsPickTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.documentAttach
        flag 1 (0x2L): item.showSolutionSection
        flag 2 (0x4L): item.possible_solutions_pick_title
        flag 3 (0x8L): item.btn_previous
        flag 4 (0x10L): item.open_answer_hint
        flag 5 (0x20L): item.next
        flag 6 (0x40L): item.showAnswers
        flag 7 (0x80L): item.showReportSection
        flag 8 (0x100L): item.btn_attach
        flag 9 (0x200L): item.question
        flag 10 (0x400L): item.tv_problem_reported_title
        flag 11 (0x800L): item.report_problem_question_hint
        flag 12 (0x1000L): item.showOpenAnswer
        flag 13 (0x2000L): item.hasImage
        flag 14 (0x4000L): item.showAttachmentSection
        flag 15 (0x8000L): item.attach_image
        flag 16 (0x10000L): item
        flag 17 (0x20000L): null
    flag mapping end*/
}
