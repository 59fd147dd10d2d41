/*
 * Declares the binding for the submit-answers confirmation dialog: a public handle on its continue
 * button and a bindable model field that subclasses fill in. Static inflate and bind methods tie
 * the type to R.layout.dialog_submit_answers_confirmation. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.SubmitAnswersConfirmationViewModel;

public abstract class DialogSubmitAnswersConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionContinue;

  /**
   * Subclasses write this field in setItem; getItem only returns it, so it is null until a model
   * is set.
   */
  @Bindable
  protected SubmitAnswersConfirmationViewModel mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch.
   */
  protected DialogSubmitAnswersConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
  }

  public abstract void setItem(@Nullable SubmitAnswersConfirmationViewModel item);

  @Nullable
  public SubmitAnswersConfirmationViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static DialogSubmitAnswersConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its usual LayoutInflater meaning; root is still used for layout parameters
    // when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitAnswersConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubmitAnswersConfirmationBinding>inflateInternal(inflater, R.layout.dialog_submit_answers_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubmitAnswersConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubmitAnswersConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogSubmitAnswersConfirmationBinding>inflateInternal(inflater, R.layout.dialog_submit_answers_confirmation, null, false, component);
  }

  public static DialogSubmitAnswersConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubmitAnswersConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast assumes that view was inflated from this dialog
    // layout.
    return (DialogSubmitAnswersConfirmationBinding)bind(component, view, R.layout.dialog_submit_answers_confirmation);
  }
}
