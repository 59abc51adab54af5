/*
 * Integer ids for bindable variables, matching the mapper's name array by index.
 */
package com.talsarel.mpalliative;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int isLoading = 2;

  public static final int report = 3;
}
