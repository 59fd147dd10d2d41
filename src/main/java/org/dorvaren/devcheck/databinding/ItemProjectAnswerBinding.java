/*
 * Abstract binding for the item_project_answer layout that carries one Project.Answer in mItem.
 * The static inflate and bind methods build or attach the layout's views through ViewDataBinding
 * and return a concrete subclass. That subclass implements setItem to store the answer and
 * schedule a view refresh. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.Project;

public abstract class ItemProjectAnswerBinding extends ViewDataBinding {
  @Bindable
  protected Project.Answer mItem;

  protected ItemProjectAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(Project.Answer item);

  public Project.Answer getItem() {
    return mItem;
  }

  public static ItemProjectAnswerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectAnswerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemProjectAnswerBinding>inflateInternal(inflater, R.layout.item_project_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached.
   */
  public static ItemProjectAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectAnswerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemProjectAnswerBinding>inflateInternal(inflater, R.layout.item_project_answer, null, false, component);
  }

  /**
   * The view must be the root of an item_project_answer layout; bind's result is cast to this
   * type.
   */
  public static ItemProjectAnswerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectAnswerBinding bind(View view, Object component) {
    return (ItemProjectAnswerBinding)bind(component, view, R.layout.item_project_answer);
  }
}
