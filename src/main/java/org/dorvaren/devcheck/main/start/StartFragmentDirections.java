/*
 * Each static factory wraps one navigation action id in a NavDirections with no arguments, for a
 * NavController to navigate with.
 */
package org.dorvaren.devcheck.main.start;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.dorvaren.devcheck.R;

public class StartFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factories.
   */
  private StartFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToProjects() {
    return new ActionOnlyNavDirections(R.id.action_to_projects);
  }

  @NonNull
  public static NavDirections actionToProject() {
    return new ActionOnlyNavDirections(R.id.action_to_project);
  }
}
