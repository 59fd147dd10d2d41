/*
 * Declares the typed binding for the report-concern layout. It exposes the next button as a field
 * and holds the ReportConcernViewModel in mItem, while setItem and the view updates are left to a
 * subclass. The static inflate and bind methods are the entry points, and each one funnels into
 * ViewDataBinding with R.layout.fragment_report_concern. The overloads without a component
 * argument pass DataBindingUtil's default one.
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
import org.dorvaren.devcheck.main.safeguarding.ReportConcernViewModel;

public abstract class FragmentReportConcernBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionNext;

    @Bindable
    protected ReportConcernViewModel mItem;

    protected FragmentReportConcernBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionNext
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionNext = actionNext;
    }

    public abstract void setItem(@Nullable ReportConcernViewModel item);

    @Nullable
    public ReportConcernViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentReportConcernBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportConcernBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentReportConcernBinding>inflateInternal(inflater, R.layout.fragment_report_concern, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReportConcernBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportConcernBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentReportConcernBinding>inflateInternal(inflater, R.layout.fragment_report_concern, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentReportConcernBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReportConcernBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentReportConcernBinding)bind(bindingComponent, view, R.layout.fragment_report_concern);
    }
}
