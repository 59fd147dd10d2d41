/*
 * Builds the navigation actions that leave the project details screen: one without arguments, and
 * three that carry a project, an int array named monitors, or credentials with optional monitoring
 * details. Each argument-carrying action keeps its values in a private map keyed by argument name.
 * Its constructor fills the map, and afterwards only chained setters change it, rejecting null for
 * required arguments. When an action is used for navigation, getActionId names the route and
 * getArguments copies the map into a Bundle under the same keys. Equality compares the argument
 * values and the action id.
 */
package org.dorvaren.devcheck.main.projects.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import org.dorvaren.devcheck.R;
import org.dorvaren.devcheck.models.Credential;
import org.dorvaren.devcheck.models.Project;

public class ProjectDetailsFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private ProjectDetailsFragmentDirections() {
  }

  /**
   * Carries no arguments, so it needs no class of its own; only the action id is passed.
   */
  public static NavDirections actionToQuestionsPager() {
    return new ActionOnlyNavDirections(R.id.action_to_questions_pager);
  }

  /**
   * Returns the concrete action type rather than NavDirections so callers can chain setProject
   * before navigating.
   */
  @NonNull
  public static ActionToProjectDescription actionToProjectDescription(@NonNull Project project) {
    return new ActionToProjectDescription(project);
  }

  @NonNull
  public static ActionToAdditionalMonitors actionToAdditionalMonitors(@NonNull int[] monitors) {
    return new ActionToAdditionalMonitors(monitors);
  }

  /**
   * Credentials are required while monitoring details may be null; the null check for credentials
   * happens in the constructor.
   */
  @NonNull
  public static ActionFragmentToProjectProgress actionFragmentToProjectProgress(
      @NonNull Credential credentials, Project.MonitoringDetails monitoringDetails) {
    return new ActionFragmentToProjectProgress(credentials, monitoringDetails);
  }

  public static class ActionToProjectDescription implements NavDirections {
    /**
     * Always holds "project" once constructed, because the constructor puts it and nothing removes
     * it.
     */
    private final HashMap arguments = new HashMap();

    private ActionToProjectDescription(@NonNull Project project) {
      if (project == null) {
        throw new IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("project", project);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToProjectDescription setProject(@NonNull Project project) {
      if (project == null) {
        throw new IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("project", project);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("project")) {
        Project project = (Project) arguments.get("project");
        // The null case is routed to putParcelable whatever Project implements. A non-null value
        // is stored as Parcelable if Project implements that interface, otherwise as Serializable,
        // and otherwise the call throws.
        if (Parcelable.class.isAssignableFrom(Project.class) || project == null) {
          __result.putParcelable("project", (Parcelable) Parcelable.class.cast(project));
        } else if (Serializable.class.isAssignableFrom(Project.class)) {
          __result.putSerializable("project", (Serializable) Serializable.class.cast(project));
        } else {
          throw new UnsupportedOperationException(Project.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Project getProject() {
      return (Project) arguments.get("project");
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
      ActionToProjectDescription that = (ActionToProjectDescription) object;
      if (arguments.containsKey("project") != that.arguments.containsKey("project")) {
        return false;
      }
      if (getProject() != null ? !getProject().equals(that.getProject()) : that.getProject() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the project hash with the action id; for a project hashing to 5 the result is 31
      // * (31 * 1 + 5) + actionId, that is 1116 + actionId.
      int result = 1;
      result = 31 * result + (getProject() != null ? getProject().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionToProjectDescription(actionId=" + getActionId() + "){"
          + "project=" + getProject()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_to_project_description;
    }
  }

  public static class ActionToAdditionalMonitors implements NavDirections {
    /**
     * Holds the caller's int array by reference, so changes to that array after construction show
     * up in getMonitors.
     */
    private final HashMap arguments = new HashMap();

    private ActionToAdditionalMonitors(@NonNull int[] monitors) {
      if (monitors == null) {
        throw new IllegalArgumentException("Argument \"monitors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("monitors", monitors);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToAdditionalMonitors setMonitors(@NonNull int[] monitors) {
      if (monitors == null) {
        throw new IllegalArgumentException("Argument \"monitors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("monitors", monitors);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("monitors")) {
        // An int array needs no Parcelable or Serializable choice, so it is put directly with
        // putIntArray.
        __result.putIntArray("monitors", (int[]) arguments.get("monitors"));
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public int[] getMonitors() {
      // Returns the stored array itself, not a copy.
      return (int[]) arguments.get("monitors");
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
      ActionToAdditionalMonitors that = (ActionToAdditionalMonitors) object;
      if (arguments.containsKey("monitors") != that.arguments.containsKey("monitors")) {
        return false;
      }
      if (getMonitors() != null ? !getMonitors().equals(that.getMonitors()) : that.getMonitors() != null) {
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
      // Arrays.hashCode hashes the array's contents: for {1, 2} it is 31 * (31 * 1 + 1) + 2 = 994,
      // so result becomes 31 + 994 = 1025 before the action id is mixed in as 31 * 1025 +
      // actionId.
      result = 31 * result + Arrays.hashCode(getMonitors());
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionToAdditionalMonitors(actionId=" + getActionId() + "){"
          + "monitors=" + getMonitors()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_to_additional_monitors;
    }
  }

  public static class ActionFragmentToProjectProgress implements NavDirections {
    /**
     * Both keys are put by the constructor and never removed, so each is always present, and
     * "monitoring_details" may map to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentToProjectProgress(@NonNull Credential credentials,
        Project.MonitoringDetails monitoringDetails) {
      if (credentials == null) {
        throw new IllegalArgumentException("Argument \"credentials\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("credentials", credentials);
      // Put even when null, which is what keeps this key present in every instance.
      this.arguments.put("monitoring_details", monitoringDetails);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentToProjectProgress setCredentials(@NonNull Credential credentials) {
      if (credentials == null) {
        throw new IllegalArgumentException("Argument \"credentials\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("credentials", credentials);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentToProjectProgress setMonitoringDetails(
        Project.MonitoringDetails monitoringDetails) {
      // No null check: monitoring details are optional, and null is a legal value that replaces
      // whatever was set before.
      this.arguments.put("monitoring_details", monitoringDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument is written separately with the same class-based choice between Parcelable
      // and Serializable. The two checks are independent, so either one can throw
      // UnsupportedOperationException regardless of the other.
      if (arguments.containsKey("credentials")) {
        Credential credentials = (Credential) arguments.get("credentials");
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
        // A null monitoring details value always takes this branch and is stored with
        // putParcelable as null under its key.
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
    public Credential getCredentials() {
      return (Credential) arguments.get("credentials");
    }

    @SuppressWarnings("unchecked")
    public Project.MonitoringDetails getMonitoringDetails() {
      return (Project.MonitoringDetails) arguments.get("monitoring_details");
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
      ActionFragmentToProjectProgress that = (ActionFragmentToProjectProgress) object;
      if (arguments.containsKey("credentials") != that.arguments.containsKey("credentials")) {
        return false;
      }
      if (getCredentials() != null ? !getCredentials().equals(that.getCredentials()) : that.getCredentials() != null) {
        return false;
      }
      // Both maps always hold this key, so what decides equality here is the value check below,
      // which treats two nulls as equal.
      if (arguments.containsKey("monitoring_details") != that.arguments.containsKey("monitoring_details")) {
        return false;
      }
      if (getMonitoringDetails() != null ? !getMonitoringDetails().equals(that.getMonitoringDetails()) : that.getMonitoringDetails() != null) {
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
      result = 31 * result + (getCredentials() != null ? getCredentials().hashCode() : 0);
      // A null monitoring details value contributes 0; credentials are never null after
      // construction, so their hash always comes from Credential.hashCode.
      result = 31 * result + (getMonitoringDetails() != null ? getMonitoringDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionFragmentToProjectProgress(actionId=" + getActionId() + "){"
          + "credentials=" + getCredentials()
          + ", monitoringDetails=" + getMonitoringDetails()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the route to the project progress destination; equals and hashCode depend on it
      // as well as on the arguments.
      return R.id.action_fragment_to_project_progress;
    }
  }
}
