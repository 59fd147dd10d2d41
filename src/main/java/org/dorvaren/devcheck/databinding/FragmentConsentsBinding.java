/*
 * Holds the views of the fragment_consents layout (an accept button, title and joining text, and
 * two image-and-text rows for privacy policy and terms) plus a bindable ConsentsViewModel. The
 * static inflate and bind overloads supply DataBindingUtil's default component when none is given,
 * then call ViewDataBinding.inflateInternal or bind with that layout id. setItem is abstract, so a
 * subclass stores the model and decides how it reaches the views.
 */
package org.dorvaren.devcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.login.consent.ConsentsViewModel;

/**
 * The view fields are final and public, so callers can attach listeners such as click handlers
 * directly. The model itself goes through setItem.
 */
public abstract class FragmentConsentsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptConsentsButton;

  @NonNull
  public final TextView consentsAndTextView;

  @NonNull
  public final TextView consentsTitleTextView;

  @NonNull
  public final ImageView ppImageView;

  @NonNull
  public final TextView ppTextView;

  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final ConstraintLayout termsAndConditionsLayout;

  @NonNull
  public final ImageView tncImageView;

  @NonNull
  public final TextView tncTextView;

  /**
   * Stored by the subclass's setItem. getItem returns it as is, so it is null before a model is
   * set.
   */
  @Bindable
  protected ConsentsViewModel mItem;

  /**
   * The nine views are assigned in argument order. Several share a type (five TextViews or
   * ImageViews, two ConstraintLayouts), so a swapped argument would compile and silently point a
   * field at the wrong view.
   */
  protected FragmentConsentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptConsentsButton, TextView consentsAndTextView,
      TextView consentsTitleTextView, ImageView ppImageView, TextView ppTextView,
      ConstraintLayout privacyPolicyLayout, ConstraintLayout termsAndConditionsLayout,
      ImageView tncImageView, TextView tncTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptConsentsButton = acceptConsentsButton;
    this.consentsAndTextView = consentsAndTextView;
    this.consentsTitleTextView = consentsTitleTextView;
    this.ppImageView = ppImageView;
    this.ppTextView = ppTextView;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.tncImageView = tncImageView;
    this.tncTextView = tncTextView;
  }

  public abstract void setItem(@Nullable ConsentsViewModel item);

  @Nullable
  public ConsentsViewModel getItem() {
    return mItem;
  }

  /**
   * Uses the default component. root has to be a valid parent when attachToRoot is true.
   */
  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentsBinding>inflateInternal(inflater, R.layout.fragment_consents, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentsBinding>inflateInternal(inflater, R.layout.fragment_consents, null, false, component);
  }

  /**
   * The view must be the root of fragment_consents for the lookup by that layout id and the
   * following cast to succeed.
   */
  public static FragmentConsentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConsentsBinding)bind(component, view, R.layout.fragment_consents);
  }
}
