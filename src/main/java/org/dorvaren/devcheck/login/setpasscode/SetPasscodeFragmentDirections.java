package org.dorvaren.devcheck.login.setpasscode;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.dorvaren.devcheck.R;

public class SetPasscodeFragmentDirections {
  private SetPasscodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToConsents() {
    // Same action id as the one on the login destination; each resolves from its own destination.
    return new ActionOnlyNavDirections(R.id.action_to_consents);
  }
}
