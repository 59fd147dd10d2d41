/*
 * Declares the binding type for the fragment_project_progress layout: it holds the RecyclerView
 * and the ProjectProgressViewModel variable, and supplies static factories that inflate that
 * layout or bind an existing view of it. The overloads without a component pass DataBindingUtil's
 * default DataBindingComponent to the deprecated overloads, which do the work through
 * inflateInternal or bind with the fragment_project_progress layout id.
 */
package org.dorvaren.devcheck.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProjectProgressBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Set through setItem in the concrete subclass; getItem returns whatever was last stored, null
     * until then.
     */
    @Bindable
    protected org.dorvaren.devcheck.main.projects.progress.ProjectProgressViewModel mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected FragmentProjectProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(@Nullable org.dorvaren.devcheck.main.projects.progress.ProjectProgressViewModel item);
    @Nullable
    public org.dorvaren.devcheck.main.projects.progress.ProjectProgressViewModel getItem() {
        return mItem;
    }
    @NonNull
    public static FragmentProjectProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProjectProgressBinding>inflateInternal(inflater, org.dorvaren.devcheck.R.layout.fragment_project_progress, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied to
     * the root.
     */
    @NonNull
    public static FragmentProjectProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProjectProgressBinding>inflateInternal(inflater, org.dorvaren.devcheck.R.layout.fragment_project_progress, null, false, component);
    }
    /**
     * The view must be the root of a fragment_project_progress layout, since the result is cast to
     * this type.
     */
    public static FragmentProjectProgressBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProjectProgressBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentProjectProgressBinding)bind(component, view, org.dorvaren.devcheck.R.layout.fragment_project_progress);
    }
}
