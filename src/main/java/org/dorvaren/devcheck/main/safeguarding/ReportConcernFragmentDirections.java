/*
 * Wraps the navigation action id action_to_report_concern_details in a NavDirections with no
 * arguments, ready to hand to a NavController.
 */
package org.dorvaren.devcheck.main.safeguarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.dorvaren.devcheck.R;

public class ReportConcernFragmentDirections {
  /**
   * Private, so callers use only the static factory.
   */
  private ReportConcernFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToReportConcernDetails() {
    return new ActionOnlyNavDirections(R.id.action_to_report_concern_details);
  }
}
