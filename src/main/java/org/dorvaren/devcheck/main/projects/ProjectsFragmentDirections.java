/*
 * Supplies the argument-free navigation action from the projects screen to project details,
 * carrying nothing but its action id.
 */
package org.dorvaren.devcheck.main.projects;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.dorvaren.devcheck.R;

public class ProjectsFragmentDirections {
  private ProjectsFragmentDirections() {
  }

  public static NavDirections actionToProjectDetails() {
    return new ActionOnlyNavDirections(R.id.action_to_project_details);
  }
}
