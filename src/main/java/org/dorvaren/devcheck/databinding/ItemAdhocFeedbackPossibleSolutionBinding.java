/*
 * Gives the adhoc feedback possible-solution row a typed binding whose only variable is an
 * AdhocFeedback.PossibleSolution. It declares no view fields. Each inflate or bind overload ends
 * in a ViewDataBinding call with R.layout.item_adhoc_feedback_possible_solution, and the overloads
 * that take no component pass DataBindingUtil's default one. mItem is written only by the
 * subclass's setItem.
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

public abstract class ItemAdhocFeedbackPossibleSolutionBinding extends ViewDataBinding {
  /**
   * Stays null until setItem is called. getItem hands back the last stored value unchanged.
   */
  @Bindable
  protected AdhocFeedback.PossibleSolution mItem;

  /**
   * Only forwards the observable-slot count. The layout declares no views that need fields here.
   */
  protected ItemAdhocFeedbackPossibleSolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AdhocFeedback.PossibleSolution item);

  @Nullable
  public AdhocFeedback.PossibleSolution getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdhocFeedbackPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdhocFeedbackPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only given root's layout params.
    return ViewDataBinding.<ItemAdhocFeedbackPossibleSolutionBinding>inflateInternal(inflater, R.layout.item_adhoc_feedback_possible_solution, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdhocFeedbackPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdhocFeedbackPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row returns detached.
    return ViewDataBinding.<ItemAdhocFeedbackPossibleSolutionBinding>inflateInternal(inflater, R.layout.item_adhoc_feedback_possible_solution, null, false, component);
  }

  public static ItemAdhocFeedbackPossibleSolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdhocFeedbackPossibleSolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_adhoc_feedback_possible_solution.
    return (ItemAdhocFeedbackPossibleSolutionBinding)bind(component, view, R.layout.item_adhoc_feedback_possible_solution);
  }
}
