/*
 * Carries the single int argument of an ad hoc feedback page and moves it between a Bundle, a
 * SavedStateHandle and this object. fromBundle and fromSavedStateHandle copy the value under the
 * key "position" into the private map, or throw IllegalArgumentException when that key is absent.
 * toBundle and toSavedStateHandle write it back under the same key, so a round trip keeps the
 * value. The Builder starts from a position or from an existing instance, and build passes its map
 * to a constructor that copies it.
 */
package org.dorvaren.devcheck.main.adhocfeedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the single required "position" argument: the index of the question this page shows in
 * the shared question category.
 */
public class AdhocFeedbackFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed, so each getter unboxes them with an int cast.
   */
  private final HashMap arguments = new HashMap();

  private AdhocFeedbackFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AdhocFeedbackFragmentArgs(HashMap argumentsMap) {
    // Copying the entries keeps later setPosition calls on the Builder from changing an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdhocFeedbackFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdhocFeedbackFragmentArgs __result = new AdhocFeedbackFragmentArgs();
    bundle.setClassLoader(AdhocFeedbackFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      // getInt runs only after containsKey succeeds, so its default of 0 never fills in for a
      // missing argument.
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AdhocFeedbackFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AdhocFeedbackFragmentArgs __result = new AdhocFeedbackFragmentArgs();
    if (savedStateHandle.contains("position")) {
      int position;
      // The stored object is unboxed on assignment, so the entry must hold an Integer rather than
      // null.
      position = savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance from fromBundle or from a Builder holds the key. For example, position 2 is
    // written back as "position" = 2 and reads back through fromBundle as 2.
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.set("position", position);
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
    AdhocFeedbackFragmentArgs that = (AdhocFeedbackFragmentArgs) object;
    // Presence of the key is compared before its value.
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For position 2 this gives 31 * 1 + 2 = 33, and equal instances get equal hashes.
    result = 31 * result + getPosition();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "AdhocFeedbackFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AdhocFeedbackFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * position is the pager page index, which is also the question's index in the category.
     */
    @SuppressWarnings("unchecked")
    public Builder(int position) {
      // This constructor fills the key, so build() gives an instance whose getPosition can read
      // it.
      this.arguments.put("position", position);
    }

    @NonNull
    public AdhocFeedbackFragmentArgs build() {
      AdhocFeedbackFragmentArgs result = new AdhocFeedbackFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }
  }
}
