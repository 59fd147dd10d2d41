/*
 * Binds a login view model's four LiveData strings to a forgot-passcode text view, a login button,
 * a passcode label and the username field's hint. setItem or a change on an observed LiveData sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits
 * under the lock, reads and re-observes only the affected LiveData, and writes them to the views.
 * Bits 0–3 are the LiveData slots, bit 4 is the view model, and bit 5 means everything.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.BR;
import org.dorvaren.devcheck.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The username edit text and the custom passcode view have no binding expressions; they
        // are reached through fixed slots 5 and 6.
        sViewsWithIds.put(R.id.usernameInputEditText, 5);
        sViewsWithIds.put(R.id.passcodeView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots because the highest index used is 6. Slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed LiveData fields, which matches localFieldIds 0–3 in
        // onFieldChange. Arguments must stay in the superclass constructor's order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (org.dorvaren.devcheck.utils.view.PasscodeView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.forgotPasscodeButton.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passcodeLabelTextView.setTag(null);
        this.usernameTextInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is in every mask in executeBindings. For example, 0x20 & 0x31 is
                // nonzero, so every view is refreshed.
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
        // Any variable id other than item is refused with false. A value of the wrong type fails
        // in the cast.
        if (BR.item == variableId) {
            setItem((org.dorvaren.devcheck.login.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.dorvaren.devcheck.login.login.LoginViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 4 (0x10) is in all four read masks, so a new view model re-reads and re-observes
            // all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must use the same slot numbers as the updateLiveDataRegistration calls: 0
        // forgot_passcode, 1 ok, 2 username, 3 passcode.
        switch (localFieldId) {
            case 0 :
                return onChangeItemForgotPasscode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemOk((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemPasscode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemForgotPasscode(androidx.lifecycle.LiveData<java.lang.String> ItemForgotPasscode, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as BR._all. That marks bit 0 and returns true so a rebind
            // is scheduled.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemOk(androidx.lifecycle.LiveData<java.lang.String> ItemOk, int fieldId) {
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
    private boolean onChangeItemUsername(androidx.lifecycle.LiveData<java.lang.String> ItemUsername, int fieldId) {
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
    private boolean onChangeItemPasscode(androidx.lifecycle.LiveData<java.lang.String> ItemPasscode, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset atomically, so a change made during the writes below
        // triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> itemOk = null;
        java.lang.String itemOkValue = null;
        java.lang.String itemForgotPasscodeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemUsername = null;
        java.lang.String itemUsernameValue = null;
        org.dorvaren.devcheck.login.login.LoginViewModel item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemForgotPasscode = null;
        androidx.lifecycle.LiveData<java.lang.String> itemPasscode = null;
        java.lang.String itemPasscodeValue = null;

        // 0x3f covers bits 0–5, so an empty flag set skips all reads.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 (forgot_passcode) plus bits 4 and 5. If only the passcode string
            // changed (0x8), just the 0x38 block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.forgot_passcode
                        itemForgotPasscode = item.getForgot_passcode();
                    }
                    // Moves observer slot 0 to the current LiveData, or removes it when there is
                    // none. This stops an old view model's LiveData from still dirtying this
                    // binding.
                    updateLiveDataRegistration(0, itemForgotPasscode);


                    // A missing LiveData leaves the value null, and that null is still written to
                    // the view below.
                    if (itemForgotPasscode != null) {
                        // read item.forgot_passcode.getValue()
                        itemForgotPasscodeValue = itemForgotPasscode.getValue();
                    }
            }
            // 0x32 is bit 1 (ok) plus bits 4 and 5. The value becomes the login button's text.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.ok
                        itemOk = item.getOk();
                    }
                    updateLiveDataRegistration(1, itemOk);


                    if (itemOk != null) {
                        // read item.ok.getValue()
                        itemOkValue = itemOk.getValue();
                    }
            }
            // 0x34 is bit 2 (username) plus bits 4 and 5.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.username
                        itemUsername = item.getUsername();
                    }
                    updateLiveDataRegistration(2, itemUsername);


                    if (itemUsername != null) {
                        // read item.username.getValue()
                        itemUsernameValue = itemUsername.getValue();
                    }
            }
            // 0x38 is bit 3 (passcode) plus bits 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.passcode
                        itemPasscode = item.getPasscode();
                    }
                    updateLiveDataRegistration(3, itemPasscode);


                    if (itemPasscode != null) {
                        // read item.passcode.getValue()
                        itemPasscodeValue = itemPasscode.getValue();
                    }
            }
        }
        // Each view write uses the same mask as its read, so a view is written only when its value
        // was read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasscodeButton, itemForgotPasscodeValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, itemOkValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passcodeLabelTextView, itemPasscodeValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The username string is set as the input layout's hint, not as the field's text, so
            // it does not change what the user typed.
            this.usernameTextInputLayout.setHint(itemUsernameValue);
        }
    }
    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.forgot_passcode
        flag 1 (0x2L): item.ok
        flag 2 (0x4L): item.username
        flag 3 (0x8L): item.passcode
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
