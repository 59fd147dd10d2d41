/*
 * Carries the three int arguments that pick what an ad hoc feedback dialog shows, and moves them
 * between a Bundle, a SavedStateHandle and this object. Both factories read "user_id",
 * "feedback_id" and "category_id" in that order into the private map and throw
 * IllegalArgumentException at the first absent key. toBundle and toSavedStateHandle write back
 * every key present. The Builder starts from the three ids or from an existing instance, and build
 * passes its map to a constructor that copies it, so one builder can make several independent
 * instances.
 */
package org.dorvaren.devcheck.main.adhocfeedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the three required int ids that pick the ad hoc feedback to show: the user, the feedback
 * and its question category. None has a default, so each must be in the bundle.
 */
public class AdhocFeedbacksDialogFragmentArgs implements NavArgs {
  /**
   * Maps each bundle key to a boxed Integer, which the getters unbox with an int cast.
   */
  private final HashMap arguments = new HashMap();

  private AdhocFeedbacksDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AdhocFeedbacksDialogFragmentArgs(HashMap argumentsMap) {
    // The copy separates this instance from the Builder's map, so later setter calls on the
    // builder leave it unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdhocFeedbacksDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdhocFeedbacksDialogFragmentArgs __result = new AdhocFeedbacksDialogFragmentArgs();
    bundle.setClassLoader(AdhocFeedbacksDialogFragmentArgs.class.getClassLoader());
    // Keys are checked one at a time, so a bundle holding only "user_id" fails on "feedback_id"
    // and never reaches "category_id".
    if (bundle.containsKey("user_id")) {
      int userId;
      // getInt is reached only for a present key, so its default of 0 never fills a missing id.
      userId = bundle.getInt("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedback_id")) {
      int feedbackId;
      feedbackId = bundle.getInt("feedback_id");
      __result.arguments.put("feedback_id", feedbackId);
    } else {
      throw new IllegalArgumentException("Required argument \"feedback_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("category_id")) {
      int categoryId;
      categoryId = bundle.getInt("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdhocFeedbacksDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AdhocFeedbacksDialogFragmentArgs __result = new AdhocFeedbacksDialogFragmentArgs();
    if (savedStateHandle.contains("user_id")) {
      int userId;
      // The value is unboxed on assignment, so a present key must hold an Integer, not null.
      userId = savedStateHandle.get("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("feedback_id")) {
      int feedbackId;
      feedbackId = savedStateHandle.get("feedback_id");
      __result.arguments.put("feedback_id", feedbackId);
    } else {
      throw new IllegalArgumentException("Required argument \"feedback_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("category_id")) {
      int categoryId;
      categoryId = savedStateHandle.get("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getUserId() {
    // Each getter reads the map filled by a factory or a Builder, and both of those put all three
    // keys.
    return (int) arguments.get("user_id");
  }

  @SuppressWarnings("unchecked")
  public int getFeedbackId() {
    return (int) arguments.get("feedback_id");
  }

  @SuppressWarnings("unchecked")
  public int getCategoryId() {
    return (int) arguments.get("category_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance from fromBundle or the Builder holds all three keys, so all three are written.
    // For example, user 1, feedback 2 and category 3 come back through fromBundle as the same ids.
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.putInt("user_id", userId);
    }
    if (arguments.containsKey("feedback_id")) {
      int feedbackId = (int) arguments.get("feedback_id");
      __result.putInt("feedback_id", feedbackId);
    }
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.putInt("category_id", categoryId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle with the same keys, so fromSavedStateHandle can read the result.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.set("user_id", userId);
    }
    if (arguments.containsKey("feedback_id")) {
      int feedbackId = (int) arguments.get("feedback_id");
      __result.set("feedback_id", feedbackId);
    }
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.set("category_id", categoryId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
          return true;
        }
    if (object == null || getClass() != object.getClass()) {
          return false;
        }
    AdhocFeedbacksDialogFragmentArgs that = (AdhocFeedbacksDialogFragmentArgs) object;
    // For each key, presence is compared before value, in the same order in which hashCode mixes
    // the ids.
    if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    if (arguments.containsKey("feedback_id") != that.arguments.containsKey("feedback_id")) {
      return false;
    }
    if (getFeedbackId() != that.getFeedbackId()) {
      return false;
    }
    if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For user 1, feedback 2 and category 3 the steps are 31 * 1 + 1 = 32, then 32 * 31 + 2 = 994,
    // then 994 * 31 + 3 = 30817. Swapping two of the ids changes the result.
    result = 31 * result + getUserId();
    result = 31 * result + getFeedbackId();
    result = 31 * result + getCategoryId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Lists the ids in the same order in which the keys are read.
    return "AdhocFeedbacksDialogFragmentArgs{"
        + "userId=" + getUserId()
        + ", feedbackId=" + getFeedbackId()
        + ", categoryId=" + getCategoryId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AdhocFeedbacksDialogFragmentArgs original) {
      // Copies the original's entries, so changing the builder does not change the original.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The ids are taken in the order newInstance passes them: user, feedback, category.
     */
    @SuppressWarnings("unchecked")
    public Builder(int userId, int feedbackId, int categoryId) {
      // All three keys are set here, so build() from this constructor gives an instance that every
      // getter can read.
      this.arguments.put("user_id", userId);
      this.arguments.put("feedback_id", feedbackId);
      this.arguments.put("category_id", categoryId);
    }

    @NonNull
    public AdhocFeedbacksDialogFragmentArgs build() {
      // The constructor copies this map, so the builder can be changed and built again.
      AdhocFeedbacksDialogFragmentArgs result = new AdhocFeedbacksDialogFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUserId(int userId) {
      // Each setter replaces one id and returns the same builder, so calls can be chained.
      this.arguments.put("user_id", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFeedbackId(int feedbackId) {
      this.arguments.put("feedback_id", feedbackId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      // The builder's getters read its own map, which may differ from any instance already built
      // from it.
      return (int) arguments.get("user_id");
    }

    @SuppressWarnings("unchecked")
    public int getFeedbackId() {
      return (int) arguments.get("feedback_id");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }
  }
}
