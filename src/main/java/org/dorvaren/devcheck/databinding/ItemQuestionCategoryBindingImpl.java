/*
 * Binds one question-category card to a QuestionCategoryItem, putting the category name and five
 * LiveData values (count text, category type, count visibility, completion state, completion
 * description) into the card's two text views and two image views. Calls to setItem, invalidateAll
 * and LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads only the value groups whose
 * masks match, re-registers observers in slots 0–4, and writes just the affected views. Bits 5
 * (item) and 6 (invalidateAll) are in every group mask, so either one refreshes everything.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.dorvaren.devcheck.BR;

public class ItemQuestionCategoryBindingImpl extends ItemQuestionCategoryBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no views to find by id; all
     * five views are found through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * mapBindings collects the views under root into a five-element array that the private
     * constructor below unpacks by index.
     */
    public ItemQuestionCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuestionCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the number of LiveData observer slots, matching slots 0–4 used by
        // updateLiveDataRegistration and the cases in onFieldChange. Index 0 is the card root, 1
        // the category image, 2 the name, 3 the count and 4 the completion image.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // mapBindings has already located each view, so the tags are reset to null here.
        this.mboundView0.setTag(null);
        this.questionCategoryCompleteIV.setTag(null);
        this.questionCategoryCountTV.setTag(null);
        this.questionCategoryImageView.setTag(null);
        this.questionCategoryNameTV.setTag(null);
        // Stores this binding on the root view so later lookups of the same view return this
        // instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings can write to
        // all of them.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 6 alone. Every group mask includes 0x40 (for example 0x40
     * & 0x61 != 0), so this refreshes all six view properties on the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the setters use. Because mDirtyFlags starts as all ones, this
     * returns true before the first binding pass.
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
     * Only BR.item is accepted; any other id returns false and changes nothing. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel.QuestionCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel.QuestionCategoryItem Item) {
        // Bit 5 is in every group mask, so a new item makes every value be read again. It also
        // moves each LiveData registration to the new item's LiveData, or clears it when the item
        // is null.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
     * Unknown slots return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemCategoryType((androidx.lifecycle.LiveData<org.dorvaren.devcheck.models.QuestionCategoryType>) object, fieldId);
            case 2 :
                return onChangeItemCanShowCount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsComplete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsCompleteDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is BR._all; any other id returns false and is ignored. A true
     * return makes the base class request a rebind.
     */
    private boolean onChangeItemCountText(androidx.lifecycle.LiveData<java.lang.String> ItemCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the 0x62 group, which reloads the category icon.
     */
    private boolean onChangeItemCategoryType(androidx.lifecycle.LiveData<org.dorvaren.devcheck.models.QuestionCategoryType> ItemCategoryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0x64 group, which controls whether the count view is shown.
     */
    private boolean onChangeItemCanShowCount(androidx.lifecycle.LiveData<java.lang.Boolean> ItemCanShowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0x68 group, which sets the completion image's selected state.
     */
    private boolean onChangeItemIsComplete(androidx.lifecycle.LiveData<java.lang.Boolean> ItemIsComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the 0x70 group, which sets the completion image's content description.
     */
    private boolean onChangeItemIsCompleteDescription(androidx.lifecycle.LiveData<java.lang.String> ItemIsCompleteDescription, int fieldId) {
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
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null. If its group is not dirty it stays null, but its view is not
        // written either, because the write steps below use the same masks.
        java.lang.String itemIsCompleteDescriptionGetValue = null;
        java.lang.String itemCategoryName = null;
        org.dorvaren.devcheck.models.QuestionCategoryType itemCategoryTypeGetValue = null;
        java.lang.Boolean itemIsCompleteGetValue = null;
        java.lang.String itemCountTextGetValue = null;
        androidx.lifecycle.LiveData<org.dorvaren.devcheck.models.QuestionCategoryType> itemCategoryType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemCanShowCount = null;
        java.lang.Boolean itemCanShowCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemIsComplete = null;
        androidx.lifecycle.LiveData<java.lang.String> itemIsCompleteDescription = null;
        // mItem is read once so that every group in this pass uses the same item.
        org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel.QuestionCategoryItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemCountText = null;
        org.dorvaren.devcheck.models.Project.QuestionCategory itemCategory = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: when the count text LiveData emits, dirtyFlags is 0x1, and 0x1 & 0x61 != 0.
            // Only this group runs and only questionCategoryCountTV's text is set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.countText
                        itemCountText = item.getCountText();
                    }
                    // Runs even when item is null, passing null so the observer on the previous
                    // item's LiveData in slot 0 is dropped.
                    updateLiveDataRegistration(0, itemCountText);


                    if (itemCountText != null) {
                        // read item.countText.getValue()
                        itemCountTextGetValue = itemCountText.getValue();
                    }
            }
            // The category name is not LiveData and has no bit of its own, so it updates only when
            // the item is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (item != null) {
                        // read item.category
                        itemCategory = item.getCategory();
                    }


                    if (itemCategory != null) {
                        // read item.category.name
                        itemCategoryName = itemCategory.getName();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (item != null) {
                        // read item.categoryType
                        itemCategoryType = item.getCategoryType();
                    }
                    // Slot 1 matches case 1 in onFieldChange, so changes in the category type set
                    // bit 0x2.
                    updateLiveDataRegistration(1, itemCategoryType);


                    if (itemCategoryType != null) {
                        // read item.categoryType.getValue()
                        itemCategoryTypeGetValue = itemCategoryType.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (item != null) {
                        // read item.canShowCount
                        itemCanShowCount = item.getCanShowCount();
                    }
                    updateLiveDataRegistration(2, itemCanShowCount);


                    if (itemCanShowCount != null) {
                        // read item.canShowCount.getValue()
                        itemCanShowCountGetValue = itemCanShowCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (item != null) {
                        // read item.isComplete
                        itemIsComplete = item.isComplete();
                    }
                    updateLiveDataRegistration(3, itemIsComplete);


                    if (itemIsComplete != null) {
                        // read item.isComplete.getValue()
                        itemIsCompleteGetValue = itemIsComplete.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (item != null) {
                        // read item.isCompleteDescription
                        itemIsCompleteDescription = item.isCompleteDescription();
                    }
                    updateLiveDataRegistration(4, itemIsCompleteDescription);


                    if (itemIsCompleteDescription != null) {
                        // read item.isCompleteDescription.getValue()
                        itemIsCompleteDescriptionGetValue = itemIsCompleteDescription.getValue();
                    }
            }
        }
        // The description may be null when the item, its LiveData or its value is missing; it is
        // passed on as is.
        if ((dirtyFlags & 0x70L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.questionCategoryCompleteIV.setContentDescription(itemIsCompleteDescriptionGetValue);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // itemIsCompleteGetValue is a nullable Boolean and is null when the item, its LiveData
            // or its current value is missing.
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.selectedIf(this.questionCategoryCompleteIV, itemIsCompleteGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionCategoryCountTV, itemCountTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Receives null under the same conditions, so the count view's visibility depends on
            // how goneUnless treats null.
            org.dorvaren.devcheck.utils.databinding.ViewBindingsKt.goneUnless(this.questionCategoryCountTV, itemCanShowCountGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null category type is handed to setQuestionCategoryIcon unchanged.
            org.dorvaren.devcheck.utils.databinding.ImageViewBindingsKt.setQuestionCategoryIcon(this.questionCategoryImageView, itemCategoryTypeGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionCategoryNameTV, itemCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.countText
        flag 1 (0x2L): item.categoryType
        flag 2 (0x4L): item.canShowCount
        flag 3 (0x8L): item.isComplete
        flag 4 (0x10L): item.isCompleteDescription
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
