/*
 * Declares the typed handle for the report-concern confirmation dialog layout: one MaterialButton,
 * actionToProject, and a bindable ReportConcernConfirmationViewModel named item. Every static
 * inflate and bind overload resolves to dialog_report_concern_confirmation. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones.
 * Subclasses supply the button through the protected constructor and implement setItem.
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
import org.dorvaren.devcheck.main.safeguarding.ReportConcernConfirmationViewModel;

public abstract class DialogReportConcernConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionToProject;

  /**
   * Null until a subclass's setItem assigns it. getItem returns it unchanged.
   */
  @Bindable
  protected ReportConcernConfirmationViewModel mItem;

  /**
   * The parent receives _localFieldCount as the number of observed slots. The button is stored
   * once in a final field and never reassigned.
   */
  protected DialogReportConcernConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionToProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionToProject = actionToProject;
  }

  public abstract void setItem(@Nullable ReportConcernConfirmationViewModel item);

  @Nullable
  public ReportConcernConfirmationViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static DialogReportConcernConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers do not need one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportConcernConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportConcernConfirmationBinding>inflateInternal(inflater, R.layout.dialog_report_concern_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportConcernConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportConcernConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DialogReportConcernConfirmationBinding>inflateInternal(inflater, R.layout.dialog_report_concern_confirmation, null, false, component);
  }

  public static DialogReportConcernConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportConcernConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one, and casts the result
    // to this type.
    return (DialogReportConcernConfirmationBinding)bind(component, view, R.layout.dialog_report_concern_confirmation);
  }
}
