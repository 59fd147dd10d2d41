/*
 * Keeps typed references to the views of the fragment_adhoc_feedback layout (answer list,
 * no-answer and open-answer sections, a SeekBar with five labels, buttons) plus a bindable
 * AdhocFeedbackViewModel. The static factories inflate that layout or attach to an existing view.
 * Overloads without a component argument look up DataBindingUtil's default component and pass it
 * to the overloads that take one, which call ViewDataBinding.inflateInternal or bind with the
 * layout id. setItem is abstract, so a subclass decides how a new model reaches the views.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbackViewModel;

public abstract class FragmentAdhocFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final ConstraintLayout answersSection;

  @NonNull
  public final MaterialButton noAnswers;

  @NonNull
  public final ConstraintLayout noAnswersSection;

  @NonNull
  public final TextInputEditText openAnswer;

  @NonNull
  public final ConstraintLayout openAnswerSection;

  @NonNull
  public final SeekBar rating;

  @NonNull
  public final TextView rating0;

  @NonNull
  public final TextView rating1;

  @NonNull
  public final TextView rating2;

  @NonNull
  public final TextView rating3;

  @NonNull
  public final TextView rating4;

  @NonNull
  public final ConstraintLayout ratingAnswerSection;

  @NonNull
  public final MaterialButton ratingsAnswer;

  /**
   * Protected so a subclass's setItem can store the model. getItem hands it back unchanged, so it
   * is null until a model has been stored.
   */
  @Bindable
  protected AdhocFeedbackViewModel mItem;

  /**
   * Each view argument is stored in the field of the same name with no checks. Callers must pass
   * the views in this exact order. Swapping two arguments of the same type, such as rating0 and
   * rating1, would still compile but would point each field at the wrong view.
   */
  protected FragmentAdhocFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answers, ConstraintLayout answersSection, MaterialButton noAnswers,
      ConstraintLayout noAnswersSection, TextInputEditText openAnswer,
      ConstraintLayout openAnswerSection, SeekBar rating, TextView rating0, TextView rating1,
      TextView rating2, TextView rating3, TextView rating4, ConstraintLayout ratingAnswerSection,
      MaterialButton ratingsAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answers = answers;
    this.answersSection = answersSection;
    this.noAnswers = noAnswers;
    this.noAnswersSection = noAnswersSection;
    this.openAnswer = openAnswer;
    this.openAnswerSection = openAnswerSection;
    this.rating = rating;
    this.rating0 = rating0;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.ratingAnswerSection = ratingAnswerSection;
    this.ratingsAnswer = ratingsAnswer;
  }

  public abstract void setItem(@Nullable AdhocFeedbackViewModel item);

  @Nullable
  public AdhocFeedbackViewModel getItem() {
    return mItem;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload. When attachToRoot is
   * true, the inflated layout is added to root, so root must then be a real parent.
   */
  @NonNull
  public static FragmentAdhocFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdhocFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdhocFeedbackBinding>inflateInternal(inflater, R.layout.fragment_adhoc_feedback, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAdhocFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdhocFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdhocFeedbackBinding>inflateInternal(inflater, R.layout.fragment_adhoc_feedback, null, false, component);
  }

  /**
   * The view must be the root of fragment_adhoc_feedback, because the result is bound against that
   * layout id and then cast.
   */
  public static FragmentAdhocFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdhocFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdhocFeedbackBinding)bind(component, view, R.layout.fragment_adhoc_feedback);
  }
}
