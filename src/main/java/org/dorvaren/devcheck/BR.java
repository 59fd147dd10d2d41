/*
 * Holds three fixed int constants, numbered consecutively from zero, for lookup by name.
 */
package org.dorvaren.devcheck;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewModel = 2;
}
