/*
 * Declares the binding for the additional-monitors fragment, exposing its RecyclerView and
 * continue button and a bindable model field set by subclasses. Static inflate and bind methods
 * work only with R.layout.fragment_additional_monitors and use DataBindingUtil's default component
 * when none is given.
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

import com.google.android.material.button.MaterialButton;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.monitors.AdditionalMonitorsViewModel;

public abstract class FragmentAdditionalMonitorsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addMonitorsRecyclerView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Null until a subclass stores a model through setItem.
   */
  @Bindable
  protected AdditionalMonitorsViewModel mItem;

  /**
   * Both views are resolved by the subclass from the mapped bindings array before this constructor
   * runs.
   */
  protected FragmentAdditionalMonitorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView addMonitorsRecyclerView, MaterialButton continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMonitorsRecyclerView = addMonitorsRecyclerView;
    this.continueButton = continueButton;
  }

  public abstract void setItem(@Nullable AdditionalMonitorsViewModel item);

  @Nullable
  public AdditionalMonitorsViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentAdditionalMonitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the view is added to root; when false root
    // supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdditionalMonitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalMonitorsBinding>inflateInternal(inflater, R.layout.fragment_additional_monitors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdditionalMonitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdditionalMonitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentAdditionalMonitorsBinding>inflateInternal(inflater, R.layout.fragment_additional_monitors, null, false, component);
  }

  public static FragmentAdditionalMonitorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdditionalMonitorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from the additional-monitors layout.
    return (FragmentAdditionalMonitorsBinding)bind(component, view, R.layout.fragment_additional_monitors);
  }
}
