/*
 * Declares the view fields of a document list row (a delete control and a file path text) and the
 * String item it holds, plus static factories that inflate R.layout.list_question_docs or attach
 * to an existing view. Every factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, so which concrete binding is returned depends on that layout. setItem is declared
 * here and implemented by the concrete class.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dorvaren.devcheck.R;

public abstract class ListQuestionDocsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivDeleteRow;

  @NonNull
  public final TextView tvFilePath;

  @Bindable
  protected String mItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the two views arrive already found by
   * the concrete class.
   */
  protected ListQuestionDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteRow, TextView tvFilePath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteRow = ivDeleteRow;
    this.tvFilePath = tvFilePath;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ListQuestionDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the form to call when no custom component is
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListQuestionDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ListQuestionDocsBinding>inflateInternal(inflater, R.layout.list_question_docs, root, attachToRoot, component);
  }

  @NonNull
  public static ListQuestionDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListQuestionDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListQuestionDocsBinding>inflateInternal(inflater, R.layout.list_question_docs, null, false, component);
  }

  @NonNull
  public static ListQuestionDocsBinding bind(@NonNull View view) {
    // Builds a binding for a view already inflated from list_question_docs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListQuestionDocsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListQuestionDocsBinding)bind(component, view, R.layout.list_question_docs);
  }
}
