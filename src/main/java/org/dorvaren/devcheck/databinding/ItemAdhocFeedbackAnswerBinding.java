/*
 * Gives the adhoc feedback answer row layout a typed binding whose single variable is an
 * AdhocFeedback.Answer. It exposes no view fields, only the item and the factory methods. Every
 * inflate or bind overload ends in a ViewDataBinding call with
 * R.layout.item_adhoc_feedback_answer, and the overloads without a component use DataBindingUtil's
 * default one. Only the subclass's setItem stores mItem.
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

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.AdhocFeedback;

public abstract class ItemAdhocFeedbackAnswerBinding extends ViewDataBinding {
  /**
   * Null until setItem runs. getItem returns whatever was last stored, including null.
   */
  @Bindable
  protected AdhocFeedback.Answer mItem;

  /**
   * Passes the observable-slot count straight to the base class. This layout declares no view
   * fields, so nothing else is kept here.
   */
  protected ItemAdhocFeedbackAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AdhocFeedback.Answer item);

  @Nullable
  public AdhocFeedback.Answer getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdhocFeedbackAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdhocFeedbackAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false it is only sized for it.
    return ViewDataBinding.<ItemAdhocFeedbackAnswerBinding>inflateInternal(inflater, R.layout.item_adhoc_feedback_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdhocFeedbackAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdhocFeedbackAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row view is returned unattached.
    return ViewDataBinding.<ItemAdhocFeedbackAnswerBinding>inflateInternal(inflater, R.layout.item_adhoc_feedback_answer, null, false, component);
  }

  public static ItemAdhocFeedbackAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdhocFeedbackAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_adhoc_feedback_answer, and the result is cast to this
    // binding type.
    return (ItemAdhocFeedbackAnswerBinding)bind(component, view, R.layout.item_adhoc_feedback_answer);
  }
}
