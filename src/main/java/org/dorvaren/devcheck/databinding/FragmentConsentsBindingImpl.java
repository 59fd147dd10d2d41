/*
 * Pushes five LiveData strings from a consents view model into four text views and an accept
 * button, redrawing only the views whose source changed. setItem or a change on one of the
 * observed LiveData objects sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits under the lock, reads only the LiveData whose bits are set,
 * re-registers the observers, and writes the new text. Bits 0–4 are the five LiveData slots, bit 5
 * is the view model itself, and bit 6 means everything.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;

public class FragmentConsentsBindingImpl extends FragmentConsentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry no binding expression but have an id are mapped here to fixed slots 6–9
        // of the bindings array, so that the base class can still hand them out as fields.
        sViewsWithIds.put(R.id.termsAndConditionsLayout, 6);
        sViewsWithIds.put(R.id.tncImageView, 7);
        sViewsWithIds.put(R.id.privacyPolicyLayout, 8);
        sViewsWithIds.put(R.id.ppImageView, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentConsentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 10 slots. The count must exceed
        // the highest slot index used (9), or the casts in the private constructor would read past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConsentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, which matches localFieldIds 0–4 handled
        // in onFieldChange. The argument order and the casts must match the superclass constructor
        // and the real view types at each slot, or a ClassCastException is thrown at inflation.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Views that have binding expressions were found by their tags during mapping; the tags
        // are cleared once each view is held in a field.
        this.acceptConsentsButton.setTag(null);
        this.consentsAndTextView.setTag(null);
        this.consentsTitleTextView.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which the superclass does not expose, so
        // it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ppTextView.setTag(null);
        this.tncTextView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) appears in every mask in executeBindings, so this single bit forces
                // all five reads. For example, 0x40 & 0x61 = 0x40, which is nonzero, so the
                // privacy-policy block runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is supported. Any other id returns false and nothing is stored. A
        // value of the wrong type fails with a ClassCastException in the cast.
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.login.consent.ConsentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dorvaren.devcheck.login.consent.ConsentsViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 5 (0x20) is part of every read mask, so a new view model re-reads all five
            // LiveData and moves every observer onto the new object's LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of the @Bindable item property that it changed, separately from the view
        // rebind that follows.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. The slot numbers here and there must stay the same, or a
        // change would dirty the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPrivacyPolicy((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemConsentsAnd((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemTermsAndConditions((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemYes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemConsentsTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPrivacyPolicy(androidx.lifecycle.LiveData<java.lang.String> ItemPrivacyPolicy, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which is what a LiveData change reports, marks the privacy-policy bit.
            // Returning true lets the base class schedule a rebind; any other fieldId is ignored
            // and returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemConsentsAnd(androidx.lifecycle.LiveData<java.lang.String> ItemConsentsAnd, int fieldId) {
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
    private boolean onChangeItemTermsAndConditions(androidx.lifecycle.LiveData<java.lang.String> ItemTermsAndConditions, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemYes(androidx.lifecycle.LiveData<java.lang.String> ItemYes, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemConsentsTitle(androidx.lifecycle.LiveData<java.lang.String> ItemConsentsTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A change that arrives while the views
        // are being written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrivacyPolicyValue = null;
        org.dorvaren.devcheck.login.consent.ConsentsViewModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemTermsAndConditions = null;
        java.lang.String itemYesValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemYes = null;
        java.lang.String itemConsentsAndValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemConsentsTitle = null;
        java.lang.String itemConsentsTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemConsentsAnd = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPrivacyPolicy = null;
        java.lang.String itemTermsAndConditionsValue = null;

        // 0x7f covers bits 0–6, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 (privacy_policy), bit 5 (item) and bit 6 (all). If only
            // terms_and_conditions changed (0x4), this check gives 0 and is skipped, while the
            // 0x64 check below runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.privacy_policy
                        itemPrivacyPolicy = item.getPrivacy_policy();
                    }
                    // Points observer slot 0 at the current LiveData. When the item or its getter
                    // gives null, the observer on the previous LiveData is dropped instead.
                    updateLiveDataRegistration(0, itemPrivacyPolicy);


                    // With no LiveData the value stays null, and that null is still written to
                    // ppTextView below.
                    if (itemPrivacyPolicy != null) {
                        // read item.privacy_policy.getValue()
                        itemPrivacyPolicyValue = itemPrivacyPolicy.getValue();
                    }
            }
            // 0x62 is bit 1 (consents_and) together with the item and all bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (item != null) {
                        // read item.consents_and
                        itemConsentsAnd = item.getConsents_and();
                    }
                    updateLiveDataRegistration(1, itemConsentsAnd);


                    if (itemConsentsAnd != null) {
                        // read item.consents_and.getValue()
                        itemConsentsAndValue = itemConsentsAnd.getValue();
                    }
            }
            // 0x64 is bit 2 (terms_and_conditions) together with the item and all bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (item != null) {
                        // read item.terms_and_conditions
                        itemTermsAndConditions = item.getTerms_and_conditions();
                    }
                    updateLiveDataRegistration(2, itemTermsAndConditions);


                    if (itemTermsAndConditions != null) {
                        // read item.terms_and_conditions.getValue()
                        itemTermsAndConditionsValue = itemTermsAndConditions.getValue();
                    }
            }
            // 0x68 is bit 3 (yes) together with the item and all bits. Its value becomes the
            // accept button's label.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (item != null) {
                        // read item.yes
                        itemYes = item.getYes();
                    }
                    updateLiveDataRegistration(3, itemYes);


                    if (itemYes != null) {
                        // read item.yes.getValue()
                        itemYesValue = itemYes.getValue();
                    }
            }
            // 0x70 is bit 4 (consents_title) together with the item and all bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (item != null) {
                        // read item.consents_title
                        itemConsentsTitle = item.getConsents_title();
                    }
                    updateLiveDataRegistration(4, itemConsentsTitle);


                    if (itemConsentsTitle != null) {
                        // read item.consents_title.getValue()
                        itemConsentsTitleValue = itemConsentsTitle.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read. A view is touched only when its value was
        // read in this pass, so it is not overwritten with the null that the local variable starts
        // with.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptConsentsButton, itemYesValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentsAndTextView, itemConsentsAndValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentsTitleTextView, itemConsentsTitleValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ppTextView, itemPrivacyPolicyValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tncTextView, itemTermsAndConditionsValue);
        }
    }
    /**
     * The all-ones start value is replaced with 0x40 by invalidateAll in the constructor before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.privacy_policy
        flag 1 (0x2L): item.consents_and
        flag 2 (0x4L): item.terms_and_conditions
        flag 3 (0x8L): item.yes
        flag 4 (0x10L): item.consents_title
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
