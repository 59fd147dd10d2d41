/*
 * Abstract binding for the project details layout. It holds final references to that layout's
 * buttons, a button row, text views, a question-set RecyclerView and an upload area with a clear
 * button, a progress bar and a status line. It also holds a ProjectDetailsViewModel item variable
 * that a concrete subclass stores. The static inflate and bind methods produce an instance through
 * ViewDataBinding, using either the default binding component or a given one.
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

import org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel;

public abstract class FragmentProjectDetailsBinding extends ViewDataBinding {
    /**
     * The three action buttons and the submit button are set once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionOpenBrowser;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionViewProjectDetails;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionViewProjectProgress;
    /**
     * The container of a row of buttons in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final android.widget.TextView projectDetailsHintTV;
    @NonNull
    public final android.widget.TextView projectNameTV;
    /**
     * Holds the question sets. Its adapter is not set in this class.
     */
    @NonNull
    public final RecyclerView questionSetRecyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitQuestionSetButton;
    @NonNull
    public final android.widget.ImageButton uploadClear;
    /**
     * The upload area groups uploadClear, uploadProgress and uploadStatus.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout uploadContainer;
    @NonNull
    public final android.widget.ProgressBar uploadProgress;
    @NonNull
    public final android.widget.TextView uploadStatus;
    /**
     * Set through setItem in the subclass and returned by getItem. It is null until set.
     */
    @Bindable
    protected ProjectDetailsViewModel mItem;

    /**
     * Every view parameter is stored in the field of the same name. A subclass must pass the views
     * in exactly this order, or a button of the same type would be bound to the wrong field
     * without any error.
     */
    protected FragmentProjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton actionOpenBrowser,
        com.google.android.material.button.MaterialButton actionViewProjectDetails,
        com.google.android.material.button.MaterialButton actionViewProjectProgress,
        android.widget.LinearLayout buttonRow,
        android.widget.TextView projectDetailsHintTV,
        android.widget.TextView projectNameTV,
        RecyclerView questionSetRecyclerView,
        com.google.android.material.button.MaterialButton submitQuestionSetButton,
        android.widget.ImageButton uploadClear,
        androidx.constraintlayout.widget.ConstraintLayout uploadContainer,
        android.widget.ProgressBar uploadProgress,
        android.widget.TextView uploadStatus) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionOpenBrowser = actionOpenBrowser;
        this.actionViewProjectDetails = actionViewProjectDetails;
        this.actionViewProjectProgress = actionViewProjectProgress;
        this.buttonRow = buttonRow;
        this.projectDetailsHintTV = projectDetailsHintTV;
        this.projectNameTV = projectNameTV;
        this.questionSetRecyclerView = questionSetRecyclerView;
        this.submitQuestionSetButton = submitQuestionSetButton;
        this.uploadClear = uploadClear;
        this.uploadContainer = uploadContainer;
        this.uploadProgress = uploadProgress;
        this.uploadStatus = uploadStatus;
    }
    /**
     * Each subclass decides whether storing the item also marks views dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable ProjectDetailsViewModel item);

    @Nullable
    public ProjectDetailsViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the project details layout and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentProjectDetailsBinding>inflateInternal(inflater, org.dorvaren.devcheck.R.layout.fragment_project_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is returned detached.
        return ViewDataBinding.<FragmentProjectDetailsBinding>inflateInternal(inflater, org.dorvaren.devcheck.R.layout.fragment_project_details, null, false, component);
    }
    public static FragmentProjectDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a project details layout, or the cast fails.
        return (FragmentProjectDetailsBinding)bind(component, view, org.dorvaren.devcheck.R.layout.fragment_project_details);
    }
}
