/*
 * Binds an AdhocFeedbackViewModel to a feedback screen, showing its question name and image, an
 * answer list, an open text answer and a rating SeekBar with five labels. Each LiveData read from
 * the item has a local field id from 0 to 21 and a matching bit in mDirtyFlags. Bit 22 marks a new
 * item and bit 23 forces a full pass. setItem, invalidateAll and onFieldChange only set bits and
 * request a rebind, and executeBindings later consumes the bits, re-registers observers, reads
 * values and pushes them into views. Two inverse listeners send user edits of the text field and
 * SeekBar back into the item's MutableLiveData.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;

/**
 * Holds the last item and a bit mask of stale properties; every view write happens in
 * executeBindings, which reads both under a short lock.
 */
public class FragmentAdhocFeedbackBindingImpl extends FragmentAdhocFeedbackBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves every bound view to
     * one of the 17 indices in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is collected by id alone; every view this class touches is reached
     * through a tagged binding index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final org.dorvaren.devcheck.utils.view.AutoHideKeyboardScrollView mboundView0;
    /**
     * Root child at index 1, which executeBindings fills with the question's name whenever bit 15
     * or a full or item rebind is pending.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Index 2 image, which gets the question's imagePath as a URL and has its visibility set
     * separately from item.showImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private androidx.databinding.InverseBindingListener openAnswerTextChanged = new androidx.databinding.InverseBindingListener() {

        // Runs on each text change of openAnswer and copies the current text into item.openAnswer.
        // The text is read first, so an edit is simply dropped when no item is set or its
        // openAnswer LiveData is null. The setValue call notifies the observer for local id 16,
        // which sets bit 0x10000 and rebinds, so the typed text is written back into the field on
        // the next pass.
        @Override
        public void onChange() {
            // Text of openAnswer
            java.lang.String openAnswerTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(openAnswer);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.openAnswer
            androidx.lifecycle.MutableLiveData<java.lang.String> itemOpenAnswer = null;
            // item.openAnswer != null
            boolean itemOpenAnswerJavaLangObjectNull = false;

            // Re-checks mItem on every callback, so after setItem swaps the item the listener
            // writes into the new one without being re-attached.
            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {

                itemOpenAnswer = mItem.getOpenAnswer();

                itemOpenAnswerJavaLangObjectNull = (itemOpenAnswer) != (null);
                if (itemOpenAnswerJavaLangObjectNull) {

                    // setValue requires the main thread; text watcher callbacks arrive there, so
                    // this works only while edits come from the UI.
                    itemOpenAnswer.setValue(((java.lang.String) (openAnswerTextString)));
                }
            }
        }
    };
    /**
     * Runs when the SeekBar's progress changes and pushes the new int into item.rating. For
     * example, dragging to 3 stores Integer 3. That fires local id 21, sets 0x200000, and the next
     * pass calls setProgress(3) on the bar it came from.
     */
    private androidx.databinding.InverseBindingListener ratingProgressChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // boundView getProgress()
            int ratingProgress = rating.getProgress();
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.rating
            androidx.lifecycle.MutableLiveData<java.lang.Integer> itemRating = null;
            // item.rating != null
            boolean itemRatingJavaLangObjectNull = false;

            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {

                itemRating = mItem.getRating();

                itemRatingJavaLangObjectNull = (itemRating) != (null);
                if (itemRatingJavaLangObjectNull) {

                    // The int is autoboxed to Integer; nothing is stored when the item or its
                    // rating LiveData is null.
                    itemRating.setValue(((java.lang.Integer) (ratingProgress)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 17-slot array, indices 0 to 16, with the
     * tagged views in layout order.
     */
    public FragmentAdhocFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the array built by mapBindings can be unpacked into typed fields by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 given to super is the number of local observable ids, 0 to 21, and must match the
     * onFieldChange switch and every updateLiveDataRegistration id. Index 8 is the only SeekBar,
     * index 4 the text input and index 6 the RecyclerView.
     */
    private FragmentAdhocFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        // Clears the marker tags mapBindings used to find each view, so view tags stay available
        // once the views are bound.
        this.answers.setTag(null);
        this.answersSection.setTag(null);
        // Indices 0 to 2 are held only here because no superclass field takes them.
        this.mboundView0 = (org.dorvaren.devcheck.utils.view.AutoHideKeyboardScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.noAnswers.setTag(null);
        this.noAnswersSection.setTag(null);
        this.openAnswer.setTag(null);
        this.openAnswerSection.setTag(null);
        this.rating.setTag(null);
        this.rating0.setTag(null);
        this.rating1.setTag(null);
        this.rating2.setTag(null);
        this.rating3.setTag(null);
        this.rating4.setTag(null);
        this.ratingAnswerSection.setTag(null);
        this.ratingsAnswer.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules the first
        // executeBindings that reads these views.
        invalidateAll();
    }

    /**
     * Requests a full rebind that re-reads every property and re-attaches both inverse listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so all earlier bits are dropped. This loses nothing
                // because bit 23 (0x800000) is part of every mask in executeBindings. For example
                // 0x800000 & 0xc00001 is nonzero, so rating3Name is still refreshed.
                mDirtyFlags = 0x800000L;
        }
        // Only schedules the pass; views stay stale until the framework runs executeBindings or
        // executePendingBindings is called.
        requestRebind();
    }

    /**
     * Reports pending work from the dirty mask alone, since this layout holds no child bindings to
     * ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the item by BR id. The cast throws ClassCastException if the object is
     * not an AdhocFeedbackViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item is the only variable this layout declares, so any other id leaves state untouched
        // and reports false.
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the item; null is allowed and unbinds every property on the next pass.
     */
    @Override
    public void setItem(@Nullable org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbackViewModel Item) {
        // The field is set before the flag, so the pass scheduled below reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 22 (0x400000) is in every property mask, so all 22 LiveData fields are fetched
            // again from the new item and re-registered. With a null item every getter is skipped,
            // every registration gets null, and the views receive null text, false-like flags and
            // progress 0.
            mDirtyFlags |= 0x400000L;
        }
        // Notifies callbacks watching this binding's own item property, separately from the view
        // rebind.
        notifyPropertyChanged(BR.item);
        // Calls the superclass version directly so the rebind request cannot be routed through an
        // override.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the id it was registered under in
     * executeBindings. A true return makes the caller request a rebind. The casts are unchecked,
     * so the ids here must stay in step with the registration ids.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a change to the LiveData registered as id 21 goes to onChangeItemRating and
        // sets 0x200000.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRating3Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemRatingExtents((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemRating0Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemRating4Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemOpenAnswerHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemAnswerAdapter((androidx.lifecycle.LiveData<org.dorvaren.devcheck.main.adhocfeedback.adapters.AnswersAdapter>) object, fieldId);
            case 6 :
                return onChangeItemCanSelectRating0((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemNext((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemCanSelectRating4((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemCanSelectRating2((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeItemRating1Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemShowNoAnswers((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeItemShowAnswers((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeItemRating2Name((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeItemShowImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemQuestion((androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.AdhocFeedback.Question>) object, fieldId);
            case 16 :
                return onChangeItemOpenAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeItemCanSelectRating3((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeItemCanSelectRating1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeItemShowRatingAnswer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeItemShowOpenAnswer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeItemRating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown id marks nothing dirty and causes no rebind.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, which is the only case that sets a bit; this
     * one marks bit 0 for the rating3 label text.
     */
    private boolean onChangeItemRating3Name(androidx.lifecycle.LiveData<java.lang.String> ItemRating3Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1, which drives the SeekBar maximum through safeUnbox of ratingExtents.
     */
    private boolean onChangeItemRatingExtents(androidx.lifecycle.LiveData<java.lang.Integer> ItemRatingExtents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2, read only for the rating0 label text.
     */
    private boolean onChangeItemRating0Name(androidx.lifecycle.LiveData<java.lang.String> ItemRating0Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 3, the rating4 label text.
     */
    private boolean onChangeItemRating4Name(androidx.lifecycle.LiveData<java.lang.String> ItemRating4Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4, which updates only the openAnswer hint and leaves its text alone.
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
     * Marks bit 5, which swaps the adapter on the answers RecyclerView.
     */
    private boolean onChangeItemAnswerAdapter(androidx.lifecycle.LiveData<org.dorvaren.devcheck.main.adhocfeedback.adapters.AnswersAdapter> ItemAnswerAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6, which drives selectedIf on the rating0 label.
     */
    private boolean onChangeItemCanSelectRating0(androidx.lifecycle.LiveData<java.lang.Boolean> ItemCanSelectRating0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 7. A single next value sets the text of both noAnswers and ratingsAnswer.
     */
    private boolean onChangeItemNext(androidx.lifecycle.LiveData<java.lang.String> ItemNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8, the selection state of rating4.
     */
    private boolean onChangeItemCanSelectRating4(androidx.lifecycle.LiveData<java.lang.Boolean> ItemCanSelectRating4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9, the selection state of rating2.
     */
    private boolean onChangeItemCanSelectRating2(androidx.lifecycle.LiveData<java.lang.Boolean> ItemCanSelectRating2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10, the rating1 label text.
     */
    private boolean onChangeItemRating1Name(androidx.lifecycle.LiveData<java.lang.String> ItemRating1Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 11, the visibility of the noAnswers section.
     */
    private boolean onChangeItemShowNoAnswers(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowNoAnswers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 12, the visibility of the answers section.
     */
    private boolean onChangeItemShowAnswers(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowAnswers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 13, the rating2 label text.
     */
    private boolean onChangeItemRating2Name(androidx.lifecycle.LiveData<java.lang.String> ItemRating2Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 14, the image visibility only, so toggling it does not reload the image.
     */
    private boolean onChangeItemShowImage(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 15; the question's name and imagePath are both re-read from this one LiveData.
     */
    private boolean onChangeItemQuestion(androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.AdhocFeedback.Question> ItemQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 16; it also fires after the text listener writes, sending the typed text back to
     * the field.
     */
    private boolean onChangeItemOpenAnswer(androidx.lifecycle.MutableLiveData<java.lang.String> ItemOpenAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 17, the selection state of rating3.
     */
    private boolean onChangeItemCanSelectRating3(androidx.lifecycle.LiveData<java.lang.Boolean> ItemCanSelectRating3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 18, the selection state of rating1.
     */
    private boolean onChangeItemCanSelectRating1(androidx.lifecycle.LiveData<java.lang.Boolean> ItemCanSelectRating1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 19, the visibility of the rating answer section.
     */
    private boolean onChangeItemShowRatingAnswer(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowRatingAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 20, the visibility of the open answer section.
     */
    private boolean onChangeItemShowOpenAnswer(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowOpenAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 21, the SeekBar progress; it also fires after the progress listener writes.
     */
    private boolean onChangeItemRating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: re-register the observers for the dirty properties, read their
     * current values, then write only the views whose masks match. Every mask is one property bit
     * plus 0xc00000, the item bit 22 and the full-rebind bit 23.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives mid-pass sets fresh
        // bits and causes another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> itemRating3Name = null;
        // Reads mItem once so the whole pass uses a single item even if setItem runs meanwhile.
        org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbackViewModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.Integer> itemRatingExtents = null;
        java.lang.String itemRating3NameValue = null;
        java.lang.Integer itemRatingExtentsValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemRating0Name = null;
        int itemRatingExtentsValueInt = 0;
        java.lang.String itemRating0NameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemRating4Name = null;
        androidx.lifecycle.LiveData<java.lang.String> itemOpenAnswerHint = null;
        java.lang.String itemRating4NameValue = null;
        java.lang.String itemOpenAnswerHintValue = null;
        androidx.lifecycle.LiveData<org.dorvaren.devcheck.main.adhocfeedback.adapters.AnswersAdapter> itemAnswerAdapter = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemCanSelectRating0 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemNext = null;
        org.dorvaren.devcheck.main.adhocfeedback.adapters.AnswersAdapter itemAnswerAdapterValue = null;
        java.lang.Boolean itemCanSelectRating0Value = null;
        java.lang.String itemNextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemCanSelectRating4 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemCanSelectRating2 = null;
        java.lang.Boolean itemCanSelectRating4Value = null;
        java.lang.Boolean itemCanSelectRating2Value = null;
        androidx.lifecycle.LiveData<java.lang.String> itemRating1Name = null;
        java.lang.String itemRating1NameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowNoAnswers = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowAnswers = null;
        java.lang.Boolean itemShowNoAnswersValue = null;
        java.lang.Boolean itemShowAnswersValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemRating2Name = null;
        java.lang.String itemRating2NameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowImage = null;
        java.lang.Boolean itemShowImageValue = null;
        androidx.lifecycle.MutableLiveData<org.dorvaren.devcheck.models.AdhocFeedback.Question> itemQuestion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemOpenAnswer = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemCanSelectRating3 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemCanSelectRating1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowRatingAnswer = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemShowOpenAnswer = null;
        java.lang.Boolean itemCanSelectRating3Value = null;
        java.lang.Boolean itemCanSelectRating1Value = null;
        java.lang.Boolean itemShowRatingAnswerValue = null;
        java.lang.Boolean itemShowOpenAnswerValue = null;
        java.lang.String itemOpenAnswerValue = null;
        java.lang.String itemQuestionImagePath = null;
        java.lang.String itemQuestionName = null;
        org.dorvaren.devcheck.models.AdhocFeedback.Question itemQuestionValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemRating = null;
        java.lang.Integer itemRatingValue = null;
        int itemRatingValueInt = 0;


        // 0xffffff covers bits 0 to 23; the field starts with every bit set, so the first pass
        // always enters.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // 0xc00001 is bit 0 plus bits 22 and 23, so rating3Name is refetched when it changed,
            // the item changed or everything was invalidated.
            if ((dirtyFlags & 0xc00001L) != 0) {

                    if (item != null) {
                        // read item.rating3Name
                        itemRating3Name = item.getRating3Name();
                    }
                    // Moves the observer for id 0 to the current LiveData and drops it when null;
                    // LiveData is only observed once a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(0, itemRating3Name);
                }
            if ((dirtyFlags & 0xc00002L) != 0) {

                    if (item != null) {
                        // read item.ratingExtents
                        itemRatingExtents = item.getRatingExtents();
                    }
                    // Without this registration, later changes to ratingExtents would never reach
                    // onFieldChange.
                    updateLiveDataRegistration(1, itemRatingExtents);
                }
            if ((dirtyFlags & 0xc00004L) != 0) {

                    if (item != null) {
                        // read item.rating0Name
                        itemRating0Name = item.getRating0Name();
                    }
                    updateLiveDataRegistration(2, itemRating0Name);
                }
            if ((dirtyFlags & 0xc00008L) != 0) {

                    if (item != null) {
                        // read item.rating4Name
                        itemRating4Name = item.getRating4Name();
                    }
                    updateLiveDataRegistration(3, itemRating4Name);
                }
            if ((dirtyFlags & 0xc00010L) != 0) {

                    if (item != null) {
                        // read item.open_answer_hint
                        itemOpenAnswerHint = item.getOpen_answer_hint();
                    }
                    updateLiveDataRegistration(4, itemOpenAnswerHint);
                }
            if ((dirtyFlags & 0xc00020L) != 0) {

                    if (item != null) {
                        // read item.answerAdapter
                        itemAnswerAdapter = item.getAnswerAdapter();
                    }
                    updateLiveDataRegistration(5, itemAnswerAdapter);
                }
            if ((dirtyFlags & 0xc00040L) != 0) {

                    if (item != null) {
                        // read item.canSelectRating0
                        itemCanSelectRating0 = item.getCanSelectRating0();
                    }
                    updateLiveDataRegistration(6, itemCanSelectRating0);
                }
            if ((dirtyFlags & 0xc00080L) != 0) {

                    if (item != null) {
                        // read item.next
                        itemNext = item.getNext();
                    }
                    updateLiveDataRegistration(7, itemNext);
                }
            if ((dirtyFlags & 0xc00100L) != 0) {

                    if (item != null) {
                        // read item.canSelectRating4
                        itemCanSelectRating4 = item.getCanSelectRating4();
                    }
                    updateLiveDataRegistration(8, itemCanSelectRating4);
                }
            if ((dirtyFlags & 0xc00200L) != 0) {

                    if (item != null) {
                        // read item.canSelectRating2
                        itemCanSelectRating2 = item.getCanSelectRating2();
                    }
                    updateLiveDataRegistration(9, itemCanSelectRating2);
                }
            if ((dirtyFlags & 0xc00400L) != 0) {

                    if (item != null) {
                        // read item.rating1Name
                        itemRating1Name = item.getRating1Name();
                    }
                    updateLiveDataRegistration(10, itemRating1Name);
                }
            if ((dirtyFlags & 0xc00800L) != 0) {

                    if (item != null) {
                        // read item.showNoAnswers
                        itemShowNoAnswers = item.getShowNoAnswers();
                    }
                    updateLiveDataRegistration(11, itemShowNoAnswers);
                }
            if ((dirtyFlags & 0xc01000L) != 0) {

                    if (item != null) {
                        // read item.showAnswers
                        itemShowAnswers = item.getShowAnswers();
                    }
                    updateLiveDataRegistration(12, itemShowAnswers);
                }
            if ((dirtyFlags & 0xc02000L) != 0) {

                    if (item != null) {
                        // read item.rating2Name
                        itemRating2Name = item.getRating2Name();
                    }
                    updateLiveDataRegistration(13, itemRating2Name);
                }
            if ((dirtyFlags & 0xc04000L) != 0) {

                    if (item != null) {
                        // read item.showImage
                        itemShowImage = item.getShowImage();
                    }
                    updateLiveDataRegistration(14, itemShowImage);
                }
            if ((dirtyFlags & 0xc08000L) != 0) {

                    if (item != null) {
                        // read item.question
                        itemQuestion = item.getQuestion();
                    }
                    // The same MutableLiveData is observed for changes and is the source of both
                    // the name and the image path.
                    updateLiveDataRegistration(15, itemQuestion);
            }
            if ((dirtyFlags & 0xc10000L) != 0) {

                    if (item != null) {
                        // read item.openAnswer
                        itemOpenAnswer = item.getOpenAnswer();
                    }
                    // Registered as id 16, the same LiveData the openAnswer text listener writes
                    // into.
                    updateLiveDataRegistration(16, itemOpenAnswer);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {

                    if (item != null) {
                        // read item.canSelectRating3
                        itemCanSelectRating3 = item.getCanSelectRating3();
                    }
                    updateLiveDataRegistration(17, itemCanSelectRating3);
                }
            if ((dirtyFlags & 0xc40000L) != 0) {

                    if (item != null) {
                        // read item.canSelectRating1
                        itemCanSelectRating1 = item.getCanSelectRating1();
                    }
                    updateLiveDataRegistration(18, itemCanSelectRating1);
                }
            if ((dirtyFlags & 0xc80000L) != 0) {

                    if (item != null) {
                        // read item.showRatingAnswer
                        itemShowRatingAnswer = item.getShowRatingAnswer();
                    }
                    updateLiveDataRegistration(19, itemShowRatingAnswer);
                }
            // 0xd00000 is 0x100000 (bit 20) plus 0xc00000.
            if ((dirtyFlags & 0xd00000L) != 0) {

                    if (item != null) {
                        // read item.showOpenAnswer
                        itemShowOpenAnswer = item.getShowOpenAnswer();
                    }
                    updateLiveDataRegistration(20, itemShowOpenAnswer);
                }
            // 0xe00000 is 0x200000 (bit 21) plus 0xc00000; id 21 is the LiveData the SeekBar
            // listener writes into.
            if ((dirtyFlags & 0xe00000L) != 0) {

                    if (item != null) {
                        // read item.rating
                        itemRating = item.getRating();
                    }
                    updateLiveDataRegistration(21, itemRating);
                }


                // Values are read only after every registration is updated, so each value comes
                // from the LiveData now being observed.
                if ((dirtyFlags & 0xc00001L) != 0) {
                        // read item.rating3Name.value
                        if (itemRating3Name != null) {
                            itemRating3NameValue = itemRating3Name.getValue();
                        }
                }
                // A null LiveData or null value leaves itemRatingExtentsValue null.
                if ((dirtyFlags & 0xc00002L) != 0) {

                        if (itemRatingExtents != null) {
                            // read item.ratingExtents.value
                            itemRatingExtentsValue = itemRatingExtents.getValue();
                        }


                        // read safeUnbox(item.ratingExtents.value)
                        itemRatingExtentsValueInt = androidx.databinding.ViewDataBinding.safeUnbox(itemRatingExtentsValue);
                }
                // A null LiveData leaves the label value null, which is then set as the text.
                if ((dirtyFlags & 0xc00004L) != 0) {
                        // read item.rating0Name.value
                        if (itemRating0Name != null) {
                            itemRating0NameValue = itemRating0Name.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00008L) != 0) {
                        // read item.rating4Name.value
                        if (itemRating4Name != null) {
                            itemRating4NameValue = itemRating4Name.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00010L) != 0) {
                        // read item.open_answer_hint.value
                        if (itemOpenAnswerHint != null) {
                            itemOpenAnswerHintValue = itemOpenAnswerHint.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00020L) != 0) {
                        // read item.answerAdapter.value
                        if (itemAnswerAdapter != null) {
                            itemAnswerAdapterValue = itemAnswerAdapter.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00040L) != 0) {
                        // read item.canSelectRating0.value
                        if (itemCanSelectRating0 != null) {
                            itemCanSelectRating0Value = itemCanSelectRating0.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00080L) != 0) {
                        // read item.next.value
                        if (itemNext != null) {
                            itemNextValue = itemNext.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00100L) != 0) {
                        // read item.canSelectRating4.value
                        if (itemCanSelectRating4 != null) {
                            itemCanSelectRating4Value = itemCanSelectRating4.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00200L) != 0) {
                        // read item.canSelectRating2.value
                        if (itemCanSelectRating2 != null) {
                            itemCanSelectRating2Value = itemCanSelectRating2.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00400L) != 0) {
                        // read item.rating1Name.value
                        if (itemRating1Name != null) {
                            itemRating1NameValue = itemRating1Name.getValue();
                        }
                }
                if ((dirtyFlags & 0xc00800L) != 0) {
                        // read item.showNoAnswers.value
                        if (itemShowNoAnswers != null) {
                            itemShowNoAnswersValue = itemShowNoAnswers.getValue();
                        }
                }
                if ((dirtyFlags & 0xc01000L) != 0) {
                        // read item.showAnswers.value
                        if (itemShowAnswers != null) {
                            itemShowAnswersValue = itemShowAnswers.getValue();
                        }
                }
                if ((dirtyFlags & 0xc02000L) != 0) {
                        // read item.rating2Name.value
                        if (itemRating2Name != null) {
                            itemRating2NameValue = itemRating2Name.getValue();
                        }
                }
                if ((dirtyFlags & 0xc04000L) != 0) {
                        // read item.showImage.value
                        if (itemShowImage != null) {
                            itemShowImageValue = itemShowImage.getValue();
                        }
                }
                // Reading the question can yield null, so the name and path stay null in that
                // case.
                if ((dirtyFlags & 0xc08000L) != 0) {
                        // read item.question.value
                        if (itemQuestion != null) {
                            itemQuestionValue = itemQuestion.getValue();
                        }


                        // Both fields come from the same Question object, so they always describe
                        // one question.
                        if (itemQuestionValue != null) {
                            // read item.question.value.imagePath
                            itemQuestionImagePath = itemQuestionValue.getImagePath();
                            // read item.question.value.name
                            itemQuestionName = itemQuestionValue.getName();
                        }
                }
                if ((dirtyFlags & 0xc10000L) != 0) {
                        // read item.openAnswer.value
                        if (itemOpenAnswer != null) {
                            itemOpenAnswerValue = itemOpenAnswer.getValue();
                        }
                }
                if ((dirtyFlags & 0xc20000L) != 0) {
                        // read item.canSelectRating3.value
                        if (itemCanSelectRating3 != null) {
                            itemCanSelectRating3Value = itemCanSelectRating3.getValue();
                        }
                }
                if ((dirtyFlags & 0xc40000L) != 0) {
                        // read item.canSelectRating1.value
                        if (itemCanSelectRating1 != null) {
                            itemCanSelectRating1Value = itemCanSelectRating1.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80000L) != 0) {
                        // read item.showRatingAnswer.value
                        if (itemShowRatingAnswer != null) {
                            itemShowRatingAnswerValue = itemShowRatingAnswer.getValue();
                        }
                }
                if ((dirtyFlags & 0xd00000L) != 0) {
                        // read item.showOpenAnswer.value
                        if (itemShowOpenAnswer != null) {
                            itemShowOpenAnswerValue = itemShowOpenAnswer.getValue();
                        }
                }
                // safeUnbox turns a missing rating into 0, so with no item the bar is set to
                // progress 0.
                if ((dirtyFlags & 0xe00000L) != 0) {
                        // read item.rating.value
                        if (itemRating != null) {
                            itemRatingValue = itemRating.getValue();
                        }


                        // read safeUnbox(item.rating.value)
                        itemRatingValueInt = androidx.databinding.ViewDataBinding.safeUnbox(itemRatingValue);
                }
        }
        // Apply phase. Each view is written only when its own mask matched, so an unrelated change
        // leaves the other views untouched.
        if ((dirtyFlags & 0xc00020L) != 0) {

            this.answers.setAdapter(itemAnswerAdapterValue);
        }
        // The answer-list section visibility follows showAnswers, passed as a Boolean that may be
        // null.
        if ((dirtyFlags & 0xc01000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.answersSection, itemShowAnswersValue);
        }
        // One bit drives both the title text and the image URL, since both come from the question
        // value.
        if ((dirtyFlags & 0xc08000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemQuestionName);
            org.dorvaren.devcheck.utils.databinding.ImageViewBindingsKt.imageUrl(this.mboundView2, itemQuestionImagePath);
        }
        // Kept apart from the question block so toggling showImage only changes visibility.
        if ((dirtyFlags & 0xc04000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.mboundView2, itemShowImageValue);
        }
        // Both views show the same next text, so changing next relabels both of them.
        if ((dirtyFlags & 0xc00080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noAnswers, itemNextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingsAnswer, itemNextValue);
        }
        // Shows or hides the section for the case where there are no answers.
        if ((dirtyFlags & 0xc00800L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.noAnswersSection, itemShowNoAnswersValue);
        }
        // The hint has its own bit, so updating it never overwrites text the user has typed.
        if ((dirtyFlags & 0xc00010L) != 0) {

            this.openAnswer.setHint(itemOpenAnswerHintValue);
        }
        // Runs on a new item, a full rebind, or after the text listener stores an edit.
        if ((dirtyFlags & 0xc10000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openAnswer, itemOpenAnswerValue);
        }
        // Only bit 23 matches, so both inverse listeners are attached on invalidateAll passes and
        // not on setItem. They read mItem on each call, so they still follow item swaps.
        if ((dirtyFlags & 0x800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.openAnswer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, openAnswerTextChanged);
            // Only the attribute-changed slot is filled, so the start, stop and progress callbacks
            // stay unset.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.rating, null, null, null, ratingProgressChanged);
        }
        // 0xd00000 checks bit 20 together with the item and full-rebind bits.
        if ((dirtyFlags & 0xd00000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.openAnswerSection, itemShowOpenAnswerValue);
        }
        // Must run before setProgress below, because SeekBar clamps progress to its maximum. If
        // extents go from 2 to 4 and rating to 4 in one pass, setting max first keeps progress at
        // 4; reversing the order would clamp it to 2.
        if ((dirtyFlags & 0xc00002L) != 0) {

            // A missing ratingExtents gives max 0, which pins the bar at 0.
            this.rating.setMax(itemRatingExtentsValueInt);
        }
        // Fires on a new item, a full rebind or a rating change, including one the user just made
        // by dragging.
        if ((dirtyFlags & 0xe00000L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.rating, itemRatingValueInt);
        }
        // Each of the five labels has one text bit and one selection bit, and the two are numbered
        // out of order, for example rating1 uses bits 10 and 18 and rating3 uses bits 0 and 17.
        if ((dirtyFlags & 0xc00004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating0, itemRating0NameValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            // Passes canSelectRating0 as a Boolean that may be null when the item or LiveData is
            // missing.
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.rating0, itemCanSelectRating0Value);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating1, itemRating1NameValue);
        }
        // rating1 selection uses bit 18 (0x40000).
        if ((dirtyFlags & 0xc40000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.rating1, itemCanSelectRating1Value);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating2, itemRating2NameValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.rating2, itemCanSelectRating2Value);
        }
        // rating3's text uses bit 0, the lowest bit, even though it is the fourth label.
        if ((dirtyFlags & 0xc00001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating3, itemRating3NameValue);
        }
        // rating3 selection uses bit 17 (0x20000).
        if ((dirtyFlags & 0xc20000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.rating3, itemCanSelectRating3Value);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating4, itemRating4NameValue);
        }
        // rating4 selection uses bit 8 (0x100).
        if ((dirtyFlags & 0xc00100L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.rating4, itemCanSelectRating4Value);
        }
        // The last write of the pass: the rating answer section visibility, driven by bit 19.
        if ((dirtyFlags & 0xc80000L) != 0) {

            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.ratingAnswerSection, itemShowRatingAnswerValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.rating3Name
        flag 1 (0x2L): item.ratingExtents
        flag 2 (0x4L): item.rating0Name
        flag 3 (0x8L): item.rating4Name
        flag 4 (0x10L): item.open_answer_hint
        flag 5 (0x20L): item.answerAdapter
        flag 6 (0x40L): item.canSelectRating0
        flag 7 (0x80L): item.next
        flag 8 (0x100L): item.canSelectRating4
        flag 9 (0x200L): item.canSelectRating2
        flag 10 (0x400L): item.rating1Name
        flag 11 (0x800L): item.showNoAnswers
        flag 12 (0x1000L): item.showAnswers
        flag 13 (0x2000L): item.rating2Name
        flag 14 (0x4000L): item.showImage
        flag 15 (0x8000L): item.question
        flag 16 (0x10000L): item.openAnswer
        flag 17 (0x20000L): item.canSelectRating3
        flag 18 (0x40000L): item.canSelectRating1
        flag 19 (0x80000L): item.showRatingAnswer
        flag 20 (0x100000L): item.showOpenAnswer
        flag 21 (0x200000L): item.rating
        flag 22 (0x400000L): item
    flag mapping end*/
}
