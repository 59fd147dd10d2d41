/*
 * Declares the binding type for the item_question_category layout. Two ImageViews and two
 * TextViews with ids are kept as public final fields, and one
 * ProjectDetailsViewModel.QuestionCategoryItem is the bindable data. The inflate and bind
 * factories without a component pass DataBindingUtil.getDefaultComponent() on to their deprecated
 * overloads, which give the layout id to ViewDataBinding to build the instance. What each view
 * shows is decided by the concrete binding that implements setItem.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel;

public abstract class ItemQuestionCategoryBinding extends ViewDataBinding {
  /**
   * All four views are assigned once in the constructor from views already found in the layout,
   * and callers may use them directly.
   */
  public final ImageView questionCategoryCompleteIV;

  public final TextView questionCategoryCountTV;

  public final ImageView questionCategoryImageView;

  public final TextView questionCategoryNameTV;

  /**
   * This stays null until setItem runs, and getItem returns it unchanged.
   */
  @Bindable
  protected ProjectDetailsViewModel.QuestionCategoryItem mItem;

  /**
   * The views arrive as two pairs of the same type, so swapping the two ImageViews or the two
   * TextViews would still compile but bind the wrong view.
   */
  protected ItemQuestionCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView questionCategoryCompleteIV, TextView questionCategoryCountTV,
      ImageView questionCategoryImageView, TextView questionCategoryNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionCategoryCompleteIV = questionCategoryCompleteIV;
    this.questionCategoryCountTV = questionCategoryCountTV;
    this.questionCategoryImageView = questionCategoryImageView;
    this.questionCategoryNameTV = questionCategoryNameTV;
  }

  /**
   * Implementations must store the item and request a rebind so the four views reflect it.
   */
  public abstract void setItem(@Nullable ProjectDetailsViewModel.QuestionCategoryItem item);

  @Nullable
  public ProjectDetailsViewModel.QuestionCategoryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root gives the inflated view its layout params, and attachToRoot decides whether it is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionCategoryBinding>inflateInternal(inflater, R.layout.item_question_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created with no layout params from a container.
    return ViewDataBinding.<ItemQuestionCategoryBinding>inflateInternal(inflater, R.layout.item_question_category, null, false, component);
  }

  public static ItemQuestionCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view must come from
    // item_question_category for this cast to hold.
    return (ItemQuestionCategoryBinding)bind(component, view, R.layout.item_question_category);
  }
}
