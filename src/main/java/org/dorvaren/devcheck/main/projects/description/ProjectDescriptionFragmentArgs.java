/*
 * Holds the one required navigation argument for the project description screen: a non-null
 * Project stored under the key "project". Instances come from a Bundle, a SavedStateHandle or the
 * Builder. All three reject a missing or null project before anything is stored, so getProject on
 * a built instance returns a checked value. toBundle and toSavedStateHandle write the value back
 * under the same key, choosing Parcelable or Serializable storage by inspecting the Project class
 * at run time, so values round-trip between the two forms.
 */
package org.dorvaren.devcheck.main.projects.description;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.dorvaren.devcheck.models.Project;

public class ProjectDescriptionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only "project" is ever put, and it is filled before any factory or
   * build returns the instance.
   */
  private final HashMap arguments = new HashMap();

  private ProjectDescriptionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProjectDescriptionFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so setProject calls on the builder after build do not change this
    // instance; the Project object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProjectDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProjectDescriptionFragmentArgs __result = new ProjectDescriptionFragmentArgs();
    // Gives the Bundle the app's class loader so it can unmarshal the Project class when get reads
    // the value below; without it the read can fail to find the class.
    bundle.setClassLoader(ProjectDescriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("project")) {
      Project project;
      // Checks the Project class, not the value, so the outcome is the same for every call; if
      // Project implements neither interface, every bundle is rejected here.
      if (Parcelable.class.isAssignableFrom(Project.class) || Serializable.class.isAssignableFrom(Project.class)) {
        project = (Project) bundle.get("project");
      } else {
        throw new UnsupportedOperationException(Project.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (project == null) {
        throw new IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("project", project);
    } else {
      throw new IllegalArgumentException("Required argument \"project\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProjectDescriptionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ProjectDescriptionFragmentArgs __result = new ProjectDescriptionFragmentArgs();
    if (savedStateHandle.contains("project")) {
      Project project;
      // No type check is made here; a stored value that is not a Project fails with
      // ClassCastException on this assignment.
      project = savedStateHandle.get("project");
      if (project == null) {
        throw new IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("project", project);
    } else {
      throw new IllegalArgumentException("Required argument \"project\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Project getProject() {
    return (Project) arguments.get("project");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("project")) {
      Project project = (Project) arguments.get("project");
      // A null value goes through putParcelable whatever the class implements; otherwise
      // Parcelable is preferred over Serializable when Project implements both.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("project")) {
      Project project = (Project) arguments.get("project");
      if (Parcelable.class.isAssignableFrom(Project.class) || project == null) {
        __result.set("project", (Parcelable) Parcelable.class.cast(project));
      } else if (Serializable.class.isAssignableFrom(Project.class)) {
        __result.set("project", (Serializable) Serializable.class.cast(project));
      } else {
        throw new UnsupportedOperationException(Project.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ProjectDescriptionFragmentArgs that = (ProjectDescriptionFragmentArgs) object;
    if (arguments.containsKey("project") != that.arguments.containsKey("project")) {
      return false;
    }
    // Equality rests on Project.equals, so two args wrapping equal projects are equal even if the
    // projects are different objects.
    if (getProject() != null ? !getProject().equals(that.getProject()) : that.getProject() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and mixes in the project hash; a project hashing to 5 gives 31 * 1 + 5 = 36.
    int result = 1;
    result = 31 * result + (getProject() != null ? getProject().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ProjectDescriptionFragmentArgs{"
        + "project=" + getProject()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so one argument can be changed without
     * touching the original.
     */
    public Builder(ProjectDescriptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Project project) {
      if (project == null) {
        throw new IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("project", project);
    }

    @NonNull
    public ProjectDescriptionFragmentArgs build() {
      ProjectDescriptionFragmentArgs result = new ProjectDescriptionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setProject(@NonNull Project project) {
      if (project == null) {
        throw new IllegalArgumentException("Argument \"project\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("project", project);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Project getProject() {
      return (Project) arguments.get("project");
    }
  }
}
