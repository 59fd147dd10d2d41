/*
 * Gives typed access to the login fragment's input views and buttons and holds the LoginViewModel
 * as a bindable item. Both inflate paths and both bind paths end on R.layout.fragment_login. The
 * overloads without a component parameter fetch DataBindingUtil's default component before
 * forwarding. The constructor only stores the views passed in by the concrete subclass. setItem is
 * abstract, so a subclass decides how a new item is stored and rebound.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.login.login.LoginViewModel;
import org.dorvaren.devcheck.utils.view.PasscodeView;

/**
 * Binding for fragment_login. It exposes the username field and its layout, the passcode label
 * and view, and the forgot passcode and login buttons.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgotPasscodeButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView passcodeLabelTextView;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final TextInputEditText usernameInputEditText;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  @Bindable
  protected LoginViewModel mItem;

  /**
   * The six views arrive already cast by the subclass and are kept in final fields.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * registers.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgotPasscodeButton, MaterialButton loginButton, TextView passcodeLabelTextView,
      PasscodeView passcodeView, TextInputEditText usernameInputEditText,
      TextInputLayout usernameTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasscodeButton = forgotPasscodeButton;
    this.loginButton = loginButton;
    this.passcodeLabelTextView = passcodeLabelTextView;
    this.passcodeView = passcodeView;
    this.usernameInputEditText = usernameInputEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  public abstract void setItem(@Nullable LoginViewModel item);

  @Nullable
  public LoginViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. With attachToRoot true the result is added to root; with
    // false it only borrows root's layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no layout parameters are inherited from a
    // container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_login layout, because the result is cast to this
    // type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
