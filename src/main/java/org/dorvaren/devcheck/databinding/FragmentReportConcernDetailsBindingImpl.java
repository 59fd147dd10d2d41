/*
 * Two-way binds the report-concern details screen to a ReportConcernDetailViewModel. Five
 * read-only LiveData fill the button title, two labels and two input hints. concern and contact
 * are MutableLiveData: their values are written into the two TextInputEditText views and written
 * back from them as the user types. setItem and LiveData emissions only set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears the bits, re-reads and re-registers each
 * LiveData whose mask matches, then sets the matching views. Bits 0 to 6 follow the seven
 * LiveData, bit 7 the item and bit 8 a full invalidate, which alone installs the text watchers.
 */
package org.dorvaren.devcheck.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.safeguarding.ReportConcernDetailViewModel;

public class FragmentReportConcernDetailsBindingImpl extends FragmentReportConcernDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_concern_details_layout, 6);
        sViewsWithIds.put(R.id.report_concern_contact_details_layout, 7);
    }
    // views
    @NonNull
    private final org.dorvaren.devcheck.utils.view.AutoHideKeyboardScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mConcernInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mContactInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener concernInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the typed text back to item.concern
            java.lang.String concernText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mConcernInput);
            org.dorvaren.devcheck.main.safeguarding.ReportConcernDetailViewModel item = mItem;
            if (item != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> itemConcern = item.getConcern();
                if (itemConcern != null) {
                    // setValue must run on the main thread, as text watcher callbacks do. When
                    // this LiveData is observed, the emission sets bit 0x4 through
                    // onChangeItemConcern and schedules a pass that writes the text into the field
                    // again.
                    itemConcern.setValue(concernText);
                }
            }
        }
    };
    /**
     * Same round trip as the concern listener, for the contact field, item.contact and bit 0x8.
     */
    private androidx.databinding.InverseBindingListener contactInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the typed text back to item.contact
            java.lang.String contactText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mContactInput);
            org.dorvaren.devcheck.main.safeguarding.ReportConcernDetailViewModel item = mItem;
            if (item != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> itemContact = item.getContact();
                if (itemContact != null) {
                    itemContact.setValue(contactText);
                }
            }
        }
    };

    public FragmentReportConcernDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots: 0 is the root scroll view, 1 and 3 the labels, 2 and 4 the inputs, 5
        // the send button, and 6 and 7 the input layouts from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReportConcernDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observed fields, ids 0 to 6, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.actionSendReport.setTag(null);
        this.mboundView0 = (org.dorvaren.devcheck.utils.view.AutoHideKeyboardScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mConcernInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mConcernInput.setTag(null);
        this.mContactInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mContactInput.setTag(null);
        // The two labels are fields of the parent class; their tags are cleared here like those of
        // the private views.
        this.reportConcernContactDetailsLabel.setTag(null);
        this.reportConcernDetailsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every mask in executeBindings contains it, so the next
                // pass reads all seven LiveData, sets every view and installs the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; once executeBindings clears them, a later setItem or emission
        // sets bits again.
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
        // variable id 1 is "item"
        if (BR.item == variableId) {
            setItem((ReportConcernDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ReportConcernDetailViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x80 is in every per-field mask but not in 0x100, so a new item refreshes all values
            // and observers while the watchers installed earlier stay in place.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Sends an emission from observed field localFieldId to the handler that sets its bit; the
        // ids match the numbers passed to updateLiveDataRegistration. An unknown id returns false,
        // and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubmitButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemReportConcernDetailsOfConcern((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemConcern((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemContact((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemReportConcernContactDetailsHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemReportConcernContactDetails((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemReportConcernHelper((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeItemSubmitButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ItemSubmitButtonTitle, int fieldId) {
        // Sets bit 0x1, which lies only in mask 0x181 (and in the outer 0x1ff), so the pass
        // refreshes just the send button's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReportConcernDetailsOfConcern(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernDetailsOfConcern, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemConcern(androidx.lifecycle.MutableLiveData<java.lang.String> ItemConcern, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContact(androidx.lifecycle.MutableLiveData<java.lang.String> ItemContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReportConcernContactDetailsHint(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernContactDetailsHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReportConcernContactDetails(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernContactDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReportConcernHelper(androidx.lifecycle.LiveData<java.lang.String> ItemReportConcernHelper, int fieldId) {
        // Sets bit 0x40; mask 0x1c0 then re-reads report_concern_helper and resets only the
        // concern field's hint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by emissions during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReportConcernHelperGetValue = null;
        // mItem is read once into a local, so every getter in this pass sees the same item even if
        // setItem runs meanwhile.
        org.dorvaren.devcheck.main.safeguarding.ReportConcernDetailViewModel item = mItem;
        java.lang.String itemContactGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemSubmitButtonTitle = null;
        java.lang.String itemSubmitButtonTitleGetValue = null;
        java.lang.String itemReportConcernContactDetailsGetValue = null;
        java.lang.String itemConcernGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemContact = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemConcern = null;
        java.lang.String itemReportConcernContactDetailsHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernContactDetailsHint = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernDetailsOfConcern = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernHelper = null;
        androidx.lifecycle.LiveData<java.lang.String> itemReportConcernContactDetails = null;
        java.lang.String itemReportConcernDetailsOfConcernGetValue = null;

        // 0x1ff covers bits 0 to 8; with none set, the pass reads and writes nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block uses mask 0x180 combined with its own bit. Example: typing in contact
            // makes item.contact emit and sets 0x8; only 0x188 matches, so only contact is re-read
            // and only the contact text is set again, leaving the other views untouched.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.submit_button_title
                        itemSubmitButtonTitle = item.getSubmit_button_title();
                    }
                    // Registers field 0 on the current LiveData, or on none when item or the
                    // getter is null, replacing whatever field 0 observed before.
                    updateLiveDataRegistration(0, itemSubmitButtonTitle);


                    if (itemSubmitButtonTitle != null) {
                        // read item.submit_button_title.getValue()
                        itemSubmitButtonTitleGetValue = itemSubmitButtonTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (item != null) {
                        // read item.report_concern_details_of_concern
                        itemReportConcernDetailsOfConcern = item.getReport_concern_details_of_concern();
                    }
                    updateLiveDataRegistration(1, itemReportConcernDetailsOfConcern);


                    if (itemReportConcernDetailsOfConcern != null) {
                        // read item.report_concern_details_of_concern.getValue()
                        itemReportConcernDetailsOfConcernGetValue = itemReportConcernDetailsOfConcern.getValue();
                    }
            }
            // Bit 0x4 is set whenever the observed concern LiveData emits, including after the
            // inverse listener above writes typed text into it.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (item != null) {
                        // read item.concern
                        itemConcern = item.getConcern();
                    }
                    updateLiveDataRegistration(2, itemConcern);


                    if (itemConcern != null) {
                        // read item.concern.getValue()
                        itemConcernGetValue = itemConcern.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (item != null) {
                        // read item.contact
                        itemContact = item.getContact();
                    }
                    updateLiveDataRegistration(3, itemContact);


                    if (itemContact != null) {
                        // read item.contact.getValue()
                        itemContactGetValue = itemContact.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (item != null) {
                        // read item.report_concern_contact_details_hint
                        itemReportConcernContactDetailsHint = item.getReport_concern_contact_details_hint();
                    }
                    updateLiveDataRegistration(4, itemReportConcernContactDetailsHint);


                    if (itemReportConcernContactDetailsHint != null) {
                        // read item.report_concern_contact_details_hint.getValue()
                        itemReportConcernContactDetailsHintGetValue = itemReportConcernContactDetailsHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (item != null) {
                        // read item.report_concern_contact_details
                        itemReportConcernContactDetails = item.getReport_concern_contact_details();
                    }
                    updateLiveDataRegistration(5, itemReportConcernContactDetails);


                    if (itemReportConcernContactDetails != null) {
                        // read item.report_concern_contact_details.getValue()
                        itemReportConcernContactDetailsGetValue = itemReportConcernContactDetails.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (item != null) {
                        // read item.report_concern_helper
                        itemReportConcernHelper = item.getReport_concern_helper();
                    }
                    updateLiveDataRegistration(6, itemReportConcernHelper);


                    if (itemReportConcernHelper != null) {
                        // read item.report_concern_helper.getValue()
                        itemReportConcernHelperGetValue = itemReportConcernHelper.getValue();
                    }
            }
        }
        // The setters run only for bits that are set, and with no item each value stays null and
        // is passed as is.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionSendReport, itemSubmitButtonTitleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The concern field's hint comes from report_concern_helper (bit 0x40), not from a
            // property named as a hint.
            this.mConcernInput.setHint(itemReportConcernHelperGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConcernInput, itemConcernGetValue);
        }
        // Watchers are attached only on a full invalidate (0x100), which the constructor triggers;
        // setItem alone keeps the existing ones, and their listeners read mItem anew on each
        // change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mConcernInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, concernInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mContactInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The contact hint uses report_concern_contact_details_hint (bit 0x10), while the
            // label uses report_concern_contact_details (bit 0x20).
            this.mContactInput.setHint(itemReportConcernContactDetailsHintGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContactInput, itemContactGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportConcernContactDetailsLabel, itemReportConcernContactDetailsGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The details label gets report_concern_details_of_concern (bit 0x2); each setter in
            // this section touches its own view property, so their order does not change the
            // result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportConcernDetailsLabel, itemReportConcernDetailsOfConcernGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.submit_button_title
        flag 1 (0x2L): item.report_concern_details_of_concern
        flag 2 (0x4L): item.concern
        flag 3 (0x8L): item.contact
        flag 4 (0x10L): item.report_concern_contact_details_hint
        flag 5 (0x20L): item.report_concern_contact_details
        flag 6 (0x40L): item.report_concern_helper
        flag 7 (0x80L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
