/*
 * Gives typed access to the list view of fragment_projects and holds the ProjectsViewModel as its
 * item. All inflate and bind overloads resolve to R.layout.fragment_projects. Those without a
 * component parameter fetch DataBindingUtil's default component first. Only the RecyclerView is
 * stored here. setItem is abstract, so the concrete subclass handles storing the item and
 * rebinding the layout's bound views.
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
import androidx.recyclerview.widget.RecyclerView;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.ProjectsViewModel;

/**
 * Binding for fragment_projects. It exposes the projects list; the "no assigned projects" message
 * is bound but has no id, so it has no field here.
 */
public abstract class FragmentProjectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProjectsViewModel mItem;

  /**
   * The list view is stored as given. _localFieldCount is the count of observable fields the
   * subclass registers, and ViewDataBinding keeps one listener slot per field.
   */
  protected FragmentProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable ProjectsViewModel item);

  @Nullable
  public ProjectsViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and inherits no layout parameters.
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, null, false, component);
  }

  public static FragmentProjectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_projects layout, because the result is cast to this
    // type.
    return (FragmentProjectsBinding)bind(component, view, R.layout.fragment_projects);
  }
}
