package org.dorvaren.devcheck.login.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.dorvaren.devcheck.R;

/**
 * Both actions pass no arguments; the set passcode and consents destinations take none.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToSetPasscode() {
    return new ActionOnlyNavDirections(R.id.action_to_set_passcode);
  }

  @NonNull
  public static NavDirections actionToConsents() {
    return new ActionOnlyNavDirections(R.id.action_to_consents);
  }
}
