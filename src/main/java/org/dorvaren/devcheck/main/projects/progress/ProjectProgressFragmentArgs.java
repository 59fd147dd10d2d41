/*
 * Carries two arguments for a destination: a non-null Credential under "credentials", and a
 * Project.MonitoringDetails under "monitoring_details" whose key must be present but whose value
 * may be null. fromBundle and fromSavedStateHandle read both keys and throw when either key is
 * absent or when credentials is null. toBundle and toSavedStateHandle pick Parcelable or
 * Serializable storage for each type by checking its declared class. The nested Builder starts
 * from an existing instance or from both values, and build copies its map into a new instance.
 */
package org.dorvaren.devcheck.main.projects.progress;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.dorvaren.devcheck.models.Credential;
import org.dorvaren.devcheck.models.Project;

public class ProjectProgressFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value, keyed by "credentials" and "monitoring_details"; getters
   * cast on read.
   */
  private final HashMap arguments = new HashMap();

  private ProjectProgressFragmentArgs() {
  }

  private ProjectProgressFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProjectProgressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProjectProgressFragmentArgs __result = new ProjectProgressFragmentArgs();
    // A Bundle needs a class loader that can see app classes before it can unparcel custom
    // Parcelables such as Credential.
    bundle.setClassLoader(ProjectProgressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("credentials")) {
      Credential credentials;
      // This tests the declared class, not the stored value, so for a given Credential type it
      // either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(Credential.class)
          || Serializable.class.isAssignableFrom(Credential.class)) {
        // bundle.get returns Object; a value of another type stored under this key fails here with
        // ClassCastException.
        credentials = (Credential) bundle.get("credentials");
      } else {
        throw new UnsupportedOperationException(Credential.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (credentials == null) {
        throw new IllegalArgumentException("Argument \"credentials\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("credentials", credentials);
    } else {
      throw new IllegalArgumentException("Required argument \"credentials\" is missing and does not have an android:defaultValue");
    }
    // Unlike credentials, there is no null check here: a key present with a null value is
    // accepted, and getMonitoringDetails then returns null.
    if (bundle.containsKey("monitoring_details")) {
      Project.MonitoringDetails monitoringDetails;
      if (Parcelable.class.isAssignableFrom(Project.MonitoringDetails.class)
          || Serializable.class.isAssignableFrom(Project.MonitoringDetails.class)) {
        monitoringDetails = (Project.MonitoringDetails) bundle.get("monitoring_details");
      } else {
        throw new UnsupportedOperationException(Project.MonitoringDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("monitoring_details", monitoringDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"monitoring_details\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProjectProgressFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProjectProgressFragmentArgs __result = new ProjectProgressFragmentArgs();
    Credential credentials;
    if (savedStateHandle.contains("credentials")) {
      // There is no type check here, since SavedStateHandle returns whatever object was stored. A
      // value of another type surfaces as ClassCastException on this assignment.
      credentials = savedStateHandle.get("credentials");
      if (credentials == null) {
        throw new IllegalArgumentException("Argument \"credentials\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("credentials", credentials);
    } else {
      throw new IllegalArgumentException("Required argument \"credentials\" is missing and does not have an android:defaultValue");
    }
    Project.MonitoringDetails monitoringDetails;
    if (savedStateHandle.contains("monitoring_details")) {
      // As in fromBundle, a stored null is accepted; only a missing key throws.
      monitoringDetails = savedStateHandle.get("monitoring_details");
      __result.arguments.put("monitoring_details", monitoringDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"monitoring_details\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Credential getCredentials() {
    // Every path that stores "credentials" rejects null, so for instances built here this cast
    // yields a non-null value.
    return (Credential) arguments.get("credentials");
  }

  @Nullable
  public Project.MonitoringDetails getMonitoringDetails() {
    return (Project.MonitoringDetails) arguments.get("monitoring_details");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("credentials")) {
      Credential credentials = (Credential) arguments.get("credentials");
      // Class.cast accepts null for any class, so a null value is routed to putParcelable and
      // stored as a null entry instead of reaching the Serializable branch or the throw.
      if (Parcelable.class.isAssignableFrom(Credential.class) || credentials == null) {
        __result.putParcelable("credentials", (Parcelable) Parcelable.class.cast(credentials));
      } else if (Serializable.class.isAssignableFrom(Credential.class)) {
        __result.putSerializable("credentials", (Serializable) Serializable.class.cast(credentials));
      } else {
        throw new UnsupportedOperationException(Credential.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("monitoring_details")) {
      Project.MonitoringDetails monitoringDetails = (Project.MonitoringDetails) arguments.get("monitoring_details");
      // Here the null branch matters: a null MonitoringDetails goes through putParcelable as a
      // null value, so the key is still written and fromBundle finds it later.
      if (Parcelable.class.isAssignableFrom(Project.MonitoringDetails.class) || monitoringDetails == null) {
        __result.putParcelable("monitoring_details", (Parcelable) Parcelable.class.cast(monitoringDetails));
      } else if (Serializable.class.isAssignableFrom(Project.MonitoringDetails.class)) {
        __result.putSerializable("monitoring_details", (Serializable) Serializable.class.cast(monitoringDetails));
      } else {
        throw new UnsupportedOperationException(Project.MonitoringDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("credentials")) {
      Credential credentials = (Credential) arguments.get("credentials");
      // SavedStateHandle.set takes any value; the casts only decide which branch runs and enforce
      // the Parcelable-or-Serializable rule.
      if (Parcelable.class.isAssignableFrom(Credential.class) || credentials == null) {
        __result.set("credentials", (Parcelable) Parcelable.class.cast(credentials));
      } else if (Serializable.class.isAssignableFrom(Credential.class)) {
        __result.set("credentials", (Serializable) Serializable.class.cast(credentials));
      } else {
        throw new UnsupportedOperationException(Credential.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("monitoring_details")) {
      Project.MonitoringDetails monitoringDetails = (Project.MonitoringDetails) arguments.get("monitoring_details");
      if (Parcelable.class.isAssignableFrom(Project.MonitoringDetails.class) || monitoringDetails == null) {
        __result.set("monitoring_details", (Parcelable) Parcelable.class.cast(monitoringDetails));
      } else if (Serializable.class.isAssignableFrom(Project.MonitoringDetails.class)) {
        __result.set("monitoring_details", (Serializable) Serializable.class.cast(monitoringDetails));
      } else {
        throw new UnsupportedOperationException(Project.MonitoringDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ProjectProgressFragmentArgs that = (ProjectProgressFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key mapped to null do not
    // count as equal.
    if (arguments.containsKey("credentials") != that.arguments.containsKey("credentials")) {
      return false;
    }
    // Null-safe comparison: two null credentials are equal, otherwise Credential.equals decides.
    if (getCredentials() != null ? !getCredentials().equals(that.getCredentials()) : that.getCredentials() != null) {
      return false;
    }
    if (arguments.containsKey("monitoring_details") != that.arguments.containsKey("monitoring_details")) {
      return false;
    }
    if (getMonitoringDetails() != null ? !getMonitoringDetails().equals(that.getMonitoringDetails()) : that.getMonitoringDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two hashes with multiplier 31 and uses 0 for null; a credential hash of 7 with
    // null details gives 31*1+7 = 38, then 31*38+0 = 1178.
    result = 31 * result + (getCredentials() != null ? getCredentials().hashCode() : 0);
    result = 31 * result + (getMonitoringDetails() != null ? getMonitoringDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProjectProgressFragmentArgs{"
        + "credentials=" + getCredentials()
        + ", monitoringDetails=" + getMonitoringDetails()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ProjectProgressFragmentArgs original) {
      // Copies the map entries, so the builder's setters do not change the original instance,
      // though the Credential and MonitoringDetails objects are shared.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The details are stored even when null, so every instance built from this constructor holds
     * both keys, which toBundle and fromBundle need for a round trip.
     */
    public Builder(@NonNull Credential credentials,
        @Nullable Project.MonitoringDetails monitoringDetails) {
      if (credentials == null) {
        throw new IllegalArgumentException("Argument \"credentials\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("credentials", credentials);
      this.arguments.put("monitoring_details", monitoringDetails);
    }

    @NonNull
    public ProjectProgressFragmentArgs build() {
      ProjectProgressFragmentArgs result = new ProjectProgressFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCredentials(@NonNull Credential credentials) {
      if (credentials == null) {
        throw new IllegalArgumentException("Argument \"credentials\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("credentials", credentials);
      return this;
    }

    @NonNull
    public Builder setMonitoringDetails(@Nullable Project.MonitoringDetails monitoringDetails) {
      // There is no null check, because this argument's value may be null.
      this.arguments.put("monitoring_details", monitoringDetails);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Credential getCredentials() {
      // Reads the builder's current map, so it reflects any setter called since construction.
      return (Credential) arguments.get("credentials");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Project.MonitoringDetails getMonitoringDetails() {
      return (Project.MonitoringDetails) arguments.get("monitoring_details");
    }
  }
}
