/*
 * Declares the typed handle for the question photo reminder dialog layout: three MaterialButton
 * fields and a bindable QuestionPhotoReminderViewModel. Every static inflate and bind overload
 * resolves to dialog_question_photo_reminder. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones.
 * DialogQuestionPhotoReminderBindingImpl supplies the buttons through the protected constructor
 * and implements setViewModel.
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
import org.dorvaren.devcheck.main.projects.questions.QuestionPhotoReminderViewModel;

public abstract class DialogQuestionPhotoReminderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionAttachFiles;

  @NonNull
  public final MaterialButton actionAttachImages;

  @NonNull
  public final MaterialButton actionContinue;

  /**
   * Assigned by setViewModel in the implementation and returned unchanged by getViewModel. It is
   * null until a model is set.
   */
  @Bindable
  protected QuestionPhotoReminderViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observed slots the layout uses; the implementation
   * passes 5. The three buttons are stored once here in final fields.
   */
  protected DialogQuestionPhotoReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionAttachFiles, MaterialButton actionAttachImages,
      MaterialButton actionContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAttachFiles = actionAttachFiles;
    this.actionAttachImages = actionAttachImages;
    this.actionContinue = actionContinue;
  }

  public abstract void setViewModel(@Nullable QuestionPhotoReminderViewModel viewModel);

  @Nullable
  public QuestionPhotoReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogQuestionPhotoReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers do not need one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuestionPhotoReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuestionPhotoReminderBinding>inflateInternal(inflater, R.layout.dialog_question_photo_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuestionPhotoReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuestionPhotoReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<DialogQuestionPhotoReminderBinding>inflateInternal(inflater, R.layout.dialog_question_photo_reminder, null, false, component);
  }

  public static DialogQuestionPhotoReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuestionPhotoReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, and casts the
    // result to this type.
    return (DialogQuestionPhotoReminderBinding)bind(component, view, R.layout.dialog_question_photo_reminder);
  }
}
