package com.raldavex.ivs;

/**
 * Ids of the data-binding variables of this module's layouts, in name order (0 stands for all of them).
 */
public class BR {
  public static final int _all = 0;

  public static final int bitmap = 1;

  public static final int dimension = 2;

  public static final int helpData = 3;

  public static final int indicator = 4;

  public static final int indicatorChart = 5;

  public static final int ivs = 6;

  public static final int viewModel = 7;
}
