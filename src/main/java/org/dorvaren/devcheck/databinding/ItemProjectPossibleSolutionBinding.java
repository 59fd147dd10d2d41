/*
 * Declares the binding type for the item_project_possible_solution layout, which holds one
 * bindable Project.PossibleSolution and offers static factories that either inflate that layout or
 * attach to an existing view. Each factory without an explicit component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, which builds the instance. Callers change the item through setItem, and getItem
 * only returns the stored field.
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
import org.dorvaren.devcheck.models.Project;

public abstract class ItemProjectPossibleSolutionBinding extends ViewDataBinding {
  @Bindable
  protected Project.PossibleSolution mItem;

  protected ItemProjectPossibleSolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Concrete bindings must store the item, mark it dirty and request a rebind so the view catches
   * up.
   */
  public abstract void setItem(@Nullable Project.PossibleSolution item);

  @Nullable
  public Project.PossibleSolution getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root only supplies layout params to the inflated view, and attachToRoot decides whether
    // it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectPossibleSolutionBinding>inflateInternal(inflater, R.layout.item_project_possible_solution, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectPossibleSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ItemProjectPossibleSolutionBinding>inflateInternal(inflater, R.layout.item_project_possible_solution, null, false, component);
  }

  public static ItemProjectPossibleSolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectPossibleSolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built, so the view must come from
    // item_project_possible_solution for this cast to hold.
    return (ItemProjectPossibleSolutionBinding)bind(component, view, R.layout.item_project_possible_solution);
  }
}
