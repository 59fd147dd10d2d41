/*
 * Abstract binding for the project description layout. It exposes the layout's RecyclerView and a
 * ProjectDescriptionViewModel item variable that a concrete subclass stores. The static inflate
 * and bind methods route through ViewDataBinding, using either the default binding component or
 * one passed in, and return an instance typed as this class.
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

import org.dorvaren.devcheck.main.projects.description.ProjectDescriptionViewModel;

public abstract class FragmentProjectDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the view model passed to setItem. getItem returns it, and it is null until setItem is
     * called.
     */
    @Bindable
    protected ProjectDescriptionViewModel mItem;

    protected FragmentProjectDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The concrete subclass decides whether setting the item also schedules a rebind.
     */
    public abstract void setItem(@Nullable ProjectDescriptionViewModel item);

    @Nullable
    public ProjectDescriptionViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the project description layout under the given parent and attaches it only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentProjectDescriptionBinding>inflateInternal(inflater, org.dorvaren.devcheck.R.layout.fragment_project_description, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentProjectDescriptionBinding>inflateInternal(inflater, org.dorvaren.devcheck.R.layout.fragment_project_description, null, false, component);
    }
    public static FragmentProjectDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProjectDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout. The result is cast to this type and fails
        // if the view belongs to another layout.
        return (FragmentProjectDescriptionBinding)bind(component, view, org.dorvaren.devcheck.R.layout.fragment_project_description);
    }
}
