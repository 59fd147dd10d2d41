/*
 * Holds typed references to every view of the question screen's layout together with the
 * QuestionViewModel bound to it. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts. Each view reference is final and set once in the constructor, while
 * mItem is the one mutable piece of state, read by getItem and assigned through the abstract
 * setItem.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.projects.questions.QuestionViewModel;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout answersLayout;

  @NonNull
  public final MaterialButton btnQuestionAttachDoc;

  @NonNull
  public final MaterialButton btnQuestionAttachImage;

  @NonNull
  public final MaterialButton btnQuestionNext;

  @NonNull
  public final MaterialButton btnQuestionPrevious;

  @NonNull
  public final ConstraintLayout clQuestionAttachSection;

  @NonNull
  public final ConstraintLayout clQuestionReportSection;

  @NonNull
  public final ConstraintLayout clSelectSolutionSection;

  @NonNull
  public final TextInputEditText etOpenAnswer;

  @NonNull
  public final TextInputEditText etReport;

  @NonNull
  public final Guideline glReportSection;

  @NonNull
  public final ConstraintLayout openAnswerLayout;

  @NonNull
  public final View openAnswerSeparator;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final ProgressBar rsbQuestion;

  @NonNull
  public final RecyclerView rvAnswersList;

  @NonNull
  public final RecyclerView rvAttachmentsList;

  @NonNull
  public final RecyclerView rvImageAttachments;

  @NonNull
  public final RecyclerView rvPossibleSolutionsList;

  @NonNull
  public final TextView tvAttachDocumentTitle;

  @NonNull
  public final TextView tvProblemReportedTitle;

  @NonNull
  public final View tvQuestionInnerScreenSeparator;

  @NonNull
  public final View tvQuestionInnerScreenSeparator2;

  @NonNull
  public final View tvQuestionScreenSeparator;

  @NonNull
  public final View tvQuestionScreenSeparator4;

  @NonNull
  public final TextView tvSolutionReportedTitle;

  @Bindable
  protected QuestionViewModel mItem;

  /**
   * The first three arguments are passed straight to ViewDataBinding; each remaining argument is
   * stored unchanged in the field of the same name, so a caller must supply the views in exactly
   * this order.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout answersLayout, MaterialButton btnQuestionAttachDoc,
      MaterialButton btnQuestionAttachImage, MaterialButton btnQuestionNext,
      MaterialButton btnQuestionPrevious, ConstraintLayout clQuestionAttachSection,
      ConstraintLayout clQuestionReportSection, ConstraintLayout clSelectSolutionSection,
      TextInputEditText etOpenAnswer, TextInputEditText etReport, Guideline glReportSection,
      ConstraintLayout openAnswerLayout, View openAnswerSeparator, TextView progressPercent,
      ProgressBar rsbQuestion, RecyclerView rvAnswersList, RecyclerView rvAttachmentsList,
      RecyclerView rvImageAttachments, RecyclerView rvPossibleSolutionsList,
      TextView tvAttachDocumentTitle, TextView tvProblemReportedTitle,
      View tvQuestionInnerScreenSeparator, View tvQuestionInnerScreenSeparator2,
      View tvQuestionScreenSeparator, View tvQuestionScreenSeparator4,
      TextView tvSolutionReportedTitle) {
    // Java requires the superclass constructor to run first, before any of the view fields below
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.answersLayout = answersLayout;
    this.btnQuestionAttachDoc = btnQuestionAttachDoc;
    this.btnQuestionAttachImage = btnQuestionAttachImage;
    this.btnQuestionNext = btnQuestionNext;
    this.btnQuestionPrevious = btnQuestionPrevious;
    this.clQuestionAttachSection = clQuestionAttachSection;
    this.clQuestionReportSection = clQuestionReportSection;
    this.clSelectSolutionSection = clSelectSolutionSection;
    this.etOpenAnswer = etOpenAnswer;
    this.etReport = etReport;
    this.glReportSection = glReportSection;
    this.openAnswerLayout = openAnswerLayout;
    this.openAnswerSeparator = openAnswerSeparator;
    this.progressPercent = progressPercent;
    this.rsbQuestion = rsbQuestion;
    this.rvAnswersList = rvAnswersList;
    this.rvAttachmentsList = rvAttachmentsList;
    this.rvImageAttachments = rvImageAttachments;
    this.rvPossibleSolutionsList = rvPossibleSolutionsList;
    this.tvAttachDocumentTitle = tvAttachDocumentTitle;
    this.tvProblemReportedTitle = tvProblemReportedTitle;
    this.tvQuestionInnerScreenSeparator = tvQuestionInnerScreenSeparator;
    this.tvQuestionInnerScreenSeparator2 = tvQuestionInnerScreenSeparator2;
    this.tvQuestionScreenSeparator = tvQuestionScreenSeparator;
    this.tvQuestionScreenSeparator4 = tvQuestionScreenSeparator4;
    this.tvSolutionReportedTitle = tvSolutionReportedTitle;
  }

  /**
   * Returns whatever mItem currently holds, which is null before any model has been set.
   */
  @Nullable
  public QuestionViewModel getItem() {
    return mItem;
  }

  /**
   * Abstract, so storing the model in mItem and reacting to the change is left to a concrete
   * class; getItem only reads the field.
   */
  public abstract void setItem(@Nullable QuestionViewModel item);

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, supplying DataBindingUtil's default
    // component instead of a caller-chosen one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the question layout by its resource id; when attachToRoot is true the new view is
    // added to root, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated standalone and no parent
    // layout parameters are applied, so the caller must add it to a container itself.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from the question layout, then casts the
    // result to this type.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
