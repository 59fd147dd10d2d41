/*
 * Declares the typed binding for the report-concern details layout. It exposes the send button,
 * two labels and two TextInputLayouts as final fields and holds a ReportConcernDetailViewModel in
 * mItem. setItem is left to a subclass that does the binding. The static inflate and bind methods
 * all end in ViewDataBinding with R.layout.fragment_report_concern_details, and the ones without a
 * component argument use DataBindingUtil's default.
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
import org.dorvaren.devcheck.main.safeguarding.ReportConcernDetailViewModel;

public abstract class FragmentReportConcernDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionSendReport;
    @NonNull
    public final android.widget.TextView reportConcernContactDetailsLabel;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout reportConcernContactDetailsLayout;
    @NonNull
    public final android.widget.TextView reportConcernDetailsLabel;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout reportConcernDetailsLayout;

    @Bindable
    protected ReportConcernDetailViewModel mItem;

    /**
     * The caller supplies the views already cast from the mapped array, and this class only stores
     * them; _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentReportConcernDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionSendReport
        , android.widget.TextView reportConcernContactDetailsLabel
        , com.google.android.material.textfield.TextInputLayout reportConcernContactDetailsLayout
        , android.widget.TextView reportConcernDetailsLabel
        , com.google.android.material.textfield.TextInputLayout reportConcernDetailsLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionSendReport = actionSendReport;
        this.reportConcernContactDetailsLabel = reportConcernContactDetailsLabel;
        this.reportConcernContactDetailsLayout = reportConcernContactDetailsLayout;
        this.reportConcernDetailsLabel = reportConcernDetailsLabel;
        this.reportConcernDetailsLayout = reportConcernDetailsLayout;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind, so the views pick
     * up its LiveData on the next pass.
     */
    public abstract void setItem(@Nullable ReportConcernDetailViewModel item);

    @Nullable
    public ReportConcernDetailViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentReportConcernDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportConcernDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentReportConcernDetailsBinding>inflateInternal(inflater, R.layout.fragment_report_concern_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReportConcernDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportConcernDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentReportConcernDetailsBinding>inflateInternal(inflater, R.layout.fragment_report_concern_details, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentReportConcernDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportConcernDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentReportConcernDetailsBinding)bind(bindingComponent, view, R.layout.fragment_report_concern_details);
    }
}
