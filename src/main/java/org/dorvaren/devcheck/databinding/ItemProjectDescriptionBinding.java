/*
 * Abstract binding for the item_project_description layout that carries one ProjectDescriptionItem
 * in mItem. It exposes the image view and the root ConstraintLayout as public final fields. A
 * concrete subclass passes both views into the constructor and implements setItem. The static
 * inflate and bind methods build or attach the layout through ViewDataBinding, and overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.description.ProjectDescriptionItem;

public abstract class ItemProjectDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected ProjectDescriptionItem mItem;

  /**
   * _localFieldCount is how many observable values a subclass may track; the two views are stored
   * once and never reassigned.
   */
  protected ItemProjectDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView projectDescriptionIV, ConstraintLayout projectDescriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectDescriptionIV = projectDescriptionIV;
    this.projectDescriptionLayout = projectDescriptionLayout;
  }

  public abstract void setItem(ProjectDescriptionItem item);

  public ProjectDescriptionItem getItem() {
    return mItem;
  }

  public static ItemProjectDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemProjectDescriptionBinding>inflateInternal(inflater, R.layout.item_project_description, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached.
   */
  public static ItemProjectDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectDescriptionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemProjectDescriptionBinding>inflateInternal(inflater, R.layout.item_project_description, null, false, component);
  }

  /**
   * The view must be the root of an item_project_description layout; bind's result is cast to this
   * type.
   */
  public static ItemProjectDescriptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemProjectDescriptionBinding bind(View view, Object component) {
    return (ItemProjectDescriptionBinding)bind(component, view, R.layout.item_project_description);
  }

  public final ImageView projectDescriptionIV;

  /**
   * Holds bindings[0], the layout's root view, as set by the concrete subclass.
   */
  public final ConstraintLayout projectDescriptionLayout;
}
