/*
 * Declares the binding type for the item_project_progress layout. It exposes four views with ids
 * as public final fields and holds one bindable ProjectProgressItem. The factories without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which pass
 * the layout id to ViewDataBinding. The constructor takes views that are already resolved, so the
 * concrete binding must find them in the layout before calling it.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.progress.ProjectProgressItem;

public abstract class ItemProjectProgressBinding extends ViewDataBinding {
  /**
   * The Barrier and Guideline receive no values from the item; they are held so callers can reach
   * them directly.
   */
  public final Barrier barrier;

  public final Guideline guideline;

  /**
   * Both labels get their text from LiveData on the item, so they can change without a new
   * setItem.
   */
  public final TextView monitoringDetailsMonitorLabel;

  public final TextView monitoringDetailsTotalLabel;

  @Bindable
  protected ProjectProgressItem mItem;

  /**
   * _localFieldCount sizes the table of observed fields, and the concrete binding passes 2, one
   * per LiveData label. The four views must arrive in parameter order, because a swap of the two
   * TextViews would still compile.
   */
  protected ItemProjectProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Guideline guideline, TextView monitoringDetailsMonitorLabel,
      TextView monitoringDetailsTotalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.guideline = guideline;
    this.monitoringDetailsMonitorLabel = monitoringDetailsMonitorLabel;
    this.monitoringDetailsTotalLabel = monitoringDetailsTotalLabel;
  }

  /**
   * Implementations must flag the item dirty and request a rebind. A null item clears every text
   * value the binding writes.
   */
  public abstract void setItem(@Nullable ProjectProgressItem item);

  @Nullable
  public ProjectProgressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectProgressBinding>inflateInternal(inflater, R.layout.item_project_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ItemProjectProgressBinding>inflateInternal(inflater, R.layout.item_project_progress, null, false, component);
  }

  public static ItemProjectProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view must come from
    // item_project_progress for the cast to hold.
    return (ItemProjectProgressBinding)bind(component, view, R.layout.item_project_progress);
  }
}
