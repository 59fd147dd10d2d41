/*
 * Holds typed references to the three views of the set-passcode layout and to the bindable
 * SetPasscodeViewModel, and offers the entry points that create a binding for that layout. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.fragment_set_passcode.
 * The overloads without a component argument pass DataBindingUtil's default component on. The
 * subclass implements setItem and writes mItem, so getItem returns only what that setter last
 * stored.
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

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.login.setpasscode.SetPasscodeViewModel;
import org.dorvaren.devcheck.utils.view.PasscodeView;

public abstract class FragmentSetPasscodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionSetPasscode;

  @NonNull
  public final TextView passcodeLabel;

  @NonNull
  public final PasscodeView passcodeView;

  /**
   * Null until the subclass's setItem stores a view model. The subclass reads it again each time
   * it rebinds the views.
   */
  @Bindable
  protected SetPasscodeViewModel mItem;

  /**
   * The view arguments arrive already located in the inflated tree, so these final fields point at
   * the very views the layout holds. _localFieldCount tells the base class how many observable
   * values it may track.
   */
  protected FragmentSetPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionSetPasscode, TextView passcodeLabel, PasscodeView passcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSetPasscode = actionSetPasscode;
    this.passcodeLabel = passcodeLabel;
    this.passcodeView = passcodeView;
  }

  public abstract void setItem(@Nullable SetPasscodeViewModel item);

  @Nullable
  public SetPasscodeViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, root only shapes
    // their layout params.
    return ViewDataBinding.<FragmentSetPasscodeBinding>inflateInternal(inflater, R.layout.fragment_set_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated views come back with no parent.
    return ViewDataBinding.<FragmentSetPasscodeBinding>inflateInternal(inflater, R.layout.fragment_set_passcode, null, false, component);
  }

  public static FragmentSetPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_set_passcode. Any other layout would
    // not map to this binding type.
    return (FragmentSetPasscodeBinding)bind(component, view, R.layout.fragment_set_passcode);
  }
}
