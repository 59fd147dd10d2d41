/*
 * Abstract binding for the item_project layout that carries one ProjectsViewModel.ProjectItem in
 * mItem and exposes three of its views as public final fields. A concrete subclass passes those
 * views into the constructor and implements setItem. The static inflate and bind methods build or
 * attach the layout through ViewDataBinding. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.ProjectsViewModel;

public abstract class ItemProjectBinding extends ViewDataBinding {
  @Bindable
  protected ProjectsViewModel.ProjectItem mItem;

  /**
   * _localFieldCount is the number of observable values a subclass may track; the three views are
   * stored once and never reassigned.
   */
  protected ItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView projectInProgressIcon, TextView projectTitle, TextView viewProjectLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectInProgressIcon = projectInProgressIcon;
    this.projectTitle = projectTitle;
    this.viewProjectLabel = viewProjectLabel;
  }

  public abstract void setItem(ProjectsViewModel.ProjectItem item);

  public ProjectsViewModel.ProjectItem getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root view
   * has no parent.
   */
  public static ItemProjectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemProjectBinding>inflateInternal(inflater, R.layout.item_project, root, attachToRoot, component);
  }

  public static ItemProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemProjectBinding>inflateInternal(inflater, R.layout.item_project, null, false, component);
  }

  public static ItemProjectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectBinding bind(View view, Object component) {
    // The view must be the root of an item_project layout; bind's result is cast to this type.
    return (ItemProjectBinding)bind(component, view, R.layout.item_project);
  }

  public final ImageView projectInProgressIcon;

  public final TextView projectTitle;

  public final TextView viewProjectLabel;
}
