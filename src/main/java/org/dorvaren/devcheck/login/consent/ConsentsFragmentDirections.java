/*
 * Builds the two navigation actions the consents screen can fire, each pairing a fixed action id
 * from R with the consent value. Each action keeps the consent in its own map and rejects null
 * both in its constructor and in setConsent. getArguments writes the value under the consent key
 * that ConsentDetailsFragmentArgs.fromBundle reads. A terms action and a privacy action are never
 * equal, even with the same consent, because equals first compares the class.
 */
package org.dorvaren.devcheck.login.consent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.Consent;

/**
 * Both actions lead to the consent details destination, each carrying one required non-null
 * Consent under the "consent" key.
 */
public class ConsentsFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static factories.
   */
  private ConsentsFragmentDirections() {
  }

  /**
   * A null consent throws IllegalArgumentException from the action's constructor.
   */
  @NonNull
  public static ActionToTermsDetails actionToTermsDetails(@NonNull Consent consent) {
    return new ActionToTermsDetails(consent);
  }

  @NonNull
  public static ActionToPrivacyDetails actionToPrivacyDetails(@NonNull Consent consent) {
    return new ActionToPrivacyDetails(consent);
  }

  /**
   * Carries the terms and conditions consent to the details destination.
   */
  public static class ActionToTermsDetails implements NavDirections {
    /**
     * Holds only the consent key; setConsent replaces its value in place and returns the same
     * action so calls can be chained.
     */
    private final HashMap arguments = new HashMap();

    private ActionToTermsDetails(@NonNull Consent consent) {
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consent", consent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToTermsDetails setConsent(@NonNull Consent consent) {
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consent", consent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to the returned bundle do not reach the
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("consent")) {
        Consent consent = (Consent) arguments.get("consent");
        // The choice depends on the Consent class, not on the value; the value is written under
        // the same key either way.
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
    public Consent getConsent() {
      return (Consent) arguments.get("consent");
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
      ActionToTermsDetails that = (ActionToTermsDetails) object;
      if (arguments.containsKey("consent") != that.arguments.containsKey("consent")) {
        return false;
      }
      if (getConsent() != null ? !getConsent().equals(that.getConsent()) : that.getConsent() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getConsent() != null ? getConsent().hashCode() : 0);
      // Worked hash: with a consent hash h and an action id a, the result is 31 * (31 + h) + a,
      // and it wraps on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionToTermsDetails(actionId=" + getActionId() + "){"
          + "consent=" + getConsent()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id in the navigation graph resources; navigating with these directions uses it
      // to pick the route to the details destination.
      return R.id.action_to_terms_details;
    }
  }

  /**
   * Carries the privacy policy consent to the details destination.
   */
  public static class ActionToPrivacyDetails implements NavDirections {
    /**
     * Same layout as ActionToTermsDetails, with a null check in the constructor and in setConsent
     * and the same Bundle handling.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPrivacyDetails(@NonNull Consent consent) {
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consent", consent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToPrivacyDetails setConsent(@NonNull Consent consent) {
      if (consent == null) {
        throw new IllegalArgumentException("Argument \"consent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("consent", consent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("consent")) {
        Consent consent = (Consent) arguments.get("consent");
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
    public Consent getConsent() {
      return (Consent) arguments.get("consent");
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
      ActionToPrivacyDetails that = (ActionToPrivacyDetails) object;
      if (arguments.containsKey("consent") != that.arguments.containsKey("consent")) {
        return false;
      }
      if (getConsent() != null ? !getConsent().equals(that.getConsent()) : that.getConsent() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getConsent() != null ? getConsent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionToPrivacyDetails(actionId=" + getActionId() + "){"
          + "consent=" + getConsent()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the only thing that sets the privacy route apart from the terms route in the
      // graph.
      return R.id.action_to_privacy_details;
    }
  }
}
