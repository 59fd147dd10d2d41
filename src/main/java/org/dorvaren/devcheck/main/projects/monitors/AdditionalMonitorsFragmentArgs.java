/*
 * Carries one required int array, "monitors", between navigation destinations, holding it in a
 * private map keyed by the argument name. Instances come from fromBundle, fromSavedStateHandle or
 * the nested Builder, and each of these rejects a missing or null array with
 * IllegalArgumentException. toBundle and toSavedStateHandle write the same key back out. The
 * Builder either copies the entries of an existing instance or starts from a fresh array, so a
 * changed copy is made through setMonitors and then build.
 */
package org.dorvaren.devcheck.main.projects.monitors;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class AdditionalMonitorsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value whose only key is "monitors", so every getter has to cast
   * on read.
   */
  private final HashMap arguments = new HashMap();

  private AdditionalMonitorsFragmentArgs() {
  }

  /**
   * Only Builder.build calls this; putAll copies the map entries, but the int array reference
   * itself is shared with the builder.
   */
  private AdditionalMonitorsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AdditionalMonitorsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdditionalMonitorsFragmentArgs __result = new AdditionalMonitorsFragmentArgs();
    // Gives the bundle this class's loader before any value is read from it.
    bundle.setClassLoader(AdditionalMonitorsFragmentArgs.class.getClassLoader());
    // A key present with a null value still passes containsKey, so the null check below is the one
    // that rejects it.
    if (bundle.containsKey("monitors")) {
      int[] monitors;
      monitors = bundle.getIntArray("monitors");
      if (monitors == null) {
        throw new IllegalArgumentException("Argument \"monitors\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("monitors", monitors);
    } else {
      throw new IllegalArgumentException("Required argument \"monitors\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AdditionalMonitorsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AdditionalMonitorsFragmentArgs __result = new AdditionalMonitorsFragmentArgs();
    int[] monitors;
    // Same two failure cases as fromBundle: an absent key and a key mapped to null both throw.
    if (savedStateHandle.contains("monitors")) {
      monitors = savedStateHandle.get("monitors");
      if (monitors == null) {
        throw new IllegalArgumentException("Argument \"monitors\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("monitors", monitors);
    } else {
      throw new IllegalArgumentException("Required argument \"monitors\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public int[] getMonitors() {
    return (int[]) arguments.get("monitors");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every way of building an instance stores "monitors" or throws, so this branch is always
    // taken for instances made here.
    if (arguments.containsKey("monitors")) {
      int[] monitors = (int[]) arguments.get("monitors");
      __result.putIntArray("monitors", monitors);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("monitors")) {
      int[] monitors = (int[]) arguments.get("monitors");
      __result.set("monitors", monitors);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AdditionalMonitorsFragmentArgs that = (AdditionalMonitorsFragmentArgs) object;
    // The arrays are compared by content, so two distinct arrays {1, 2} and {1, 2} give equal
    // args.
    if (arguments.containsKey("monitors") != that.arguments.containsKey("monitors")) {
      return false;
    }
    if (!Arrays.equals(getMonitors(), that.getMonitors())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode matches the content comparison in equals; for {1, 2} it yields (31*1+1)*31+2
    // = 994, and the result is 31*1+994 = 1025.
    result = 31 * result + (Arrays.hashCode(getMonitors()));
    return result;
  }

  @Override
  public String toString() {
    return "AdditionalMonitorsFragmentArgs{"
        + "monitors=" + getMonitors()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull AdditionalMonitorsFragmentArgs original) {
      // Copying the entries means setters on this builder leave the original instance's map
      // unchanged, though both still point at the same array.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull int[] monitors) {
      if (monitors == null) {
        throw new IllegalArgumentException("Argument \"monitors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("monitors", monitors);
    }

    @NonNull
    public AdditionalMonitorsFragmentArgs build() {
      // The private constructor copies the map, so calling setMonitors after build does not alter
      // an instance that was already built.
      AdditionalMonitorsFragmentArgs result = new AdditionalMonitorsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMonitors(@NonNull int[] monitors) {
      if (monitors == null) {
        throw new IllegalArgumentException("Argument \"monitors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("monitors", monitors);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public int[] getMonitors() {
      return (int[]) arguments.get("monitors");
    }
  }
}
