/*
 * Carries the consent argument into the consent details screen: it reads the value from a Bundle
 * or a SavedStateHandle and can write it back to either. Both readers require the key to be
 * present and non-null and throw IllegalArgumentException otherwise, so every instance built here
 * holds a consent. The Builder starts either from a copy of an existing instance or from a
 * consent, and creates each instance over a copy of its map. Equality and hashing compare only the
 * consent.
 */
package org.dorvaren.devcheck.login.consent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.dorvaren.devcheck.models.Consent;

/**
 * Holds the single required "consent" argument: the terms and conditions or the privacy policy
 * consent whose content rows the details screen lists.
 */
public class ConsentDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it only ever holds the key consent, which is set through the
   * checked paths below.
   */
  private final HashMap arguments = new HashMap();

  private ConsentDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConsentDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later changes to the Builder do not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConsentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsentDetailsFragmentArgs __result = new ConsentDetailsFragmentArgs();
    // Consent and its content rows are app classes, so the bundle is read with the app's loader.
    bundle.setClassLoader(ConsentDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("consent")) {
      Consent consent;
      // The type check runs at run time on the Consent class, not on the value; if Consent
      // implements neither interface, the read fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Consent.class) || Serializable.class.isAssignableFrom(Consent.class)) {
        consent = (Consent) bundle.get("consent");
      } else {
        throw new UnsupportedOperationException(Consent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, though with a
      // different message.
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("consent", consent);
    } else {
      throw new IllegalArgumentException("Required argument \"consent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConsentDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConsentDetailsFragmentArgs __result = new ConsentDetailsFragmentArgs();
    if (savedStateHandle.contains("consent")) {
      Consent consent;
      // Reads from the handle with no type check; a value of another type fails at the implicit
      // cast to Consent.
      consent = savedStateHandle.get("consent");
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("consent", consent);
    } else {
      throw new IllegalArgumentException("Required argument \"consent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Consent getConsent() {
    return (Consent) arguments.get("consent");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds the key, so this branch always runs.
    if (arguments.containsKey("consent")) {
      Consent consent = (Consent) arguments.get("consent");
      // Consent is Parcelable, so it is written with putParcelable.
      if (Parcelable.class.isAssignableFrom(Consent.class) || consent == null) {
        __result.putParcelable("consent", (Parcelable) Parcelable.class.cast(consent));
      } else if (Serializable.class.isAssignableFrom(Consent.class)) {
        __result.putSerializable("consent", (Serializable) Serializable.class.cast(consent));
      } else {
        throw new UnsupportedOperationException(Consent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("consent")) {
      Consent consent = (Consent) arguments.get("consent");
      // Makes the same choice as toBundle: the Consent class decides between Parcelable and
      // Serializable, and the value goes into a new handle under the same key.
      if (Parcelable.class.isAssignableFrom(Consent.class) || consent == null) {
        __result.set("consent", (Parcelable) Parcelable.class.cast(consent));
      } else if (Serializable.class.isAssignableFrom(Consent.class)) {
        __result.set("consent", (Serializable) Serializable.class.cast(consent));
      } else {
        throw new UnsupportedOperationException(Consent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ConsentDetailsFragmentArgs that = (ConsentDetailsFragmentArgs) object;
    // Both instances must either have or lack the key before their values are compared.
    if (arguments.containsKey("consent") != that.arguments.containsKey("consent")) {
      return false;
    }
    if (getConsent() != null ? !getConsent().equals(that.getConsent()) : that.getConsent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses only the consent, consistent with equals: starting at 1 with factor 31 it
    // gives 31 plus the consent's hash.
    result = 31 * result + (getConsent() != null ? getConsent().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ConsentDetailsFragmentArgs{"
        + "consent=" + getConsent()
        + "}";
  }

  /**
   * Each call to build creates a new instance, so one Builder can produce several instances with
   * different consents.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ConsentDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Consent consent) {
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consent", consent);
    }

    @NonNull
    public ConsentDetailsFragmentArgs build() {
      ConsentDetailsFragmentArgs result = new ConsentDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setConsent(@NonNull Consent consent) {
      // Rejects null so that a built instance never lacks a consent.
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consent", consent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Consent getConsent() {
      return (Consent) arguments.get("consent");
    }
  }
}
