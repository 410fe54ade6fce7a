/*
 * Mirrors a set of view ids from R.id under the same names, grouped in a nested id class with one
 * static final int per view.
 */
package com.quasatix.dkv;

/**
 * ButterKnife's R2: the ids of R as constants that annotations of library-style code can use.
 */
public final class R2 {
  /**
   * Each field is assigned straight from its R.id counterpart with no translation, so R2.id.x and
   * R.id.x hold the same number; an id not listed here has no R2 name and must be reached through
   * R.
   */
  public static final class id {
    public static final int cl_healthfolderdetail_filter_date = R.id.cl_healthfolderdetail_filter_date;
    public static final int et_healthfolder_search = R.id.et_healthfolder_search;
    public static final int iv_healthdocument_add = R.id.iv_healthdocument_add;
    public static final int iv_healthdocument_switch = R.id.iv_healthdocument_switch;
    public static final int iv_healthfolderdetail_before_date = R.id.iv_healthfolderdetail_before_date;
    public static final int iv_healthfolderdetail_dropdown = R.id.iv_healthfolderdetail_dropdown;
    public static final int iv_healthfolderdetail_next_date = R.id.iv_healthfolderdetail_next_date;
    public static final int pb_healthfolder_list = R.id.pb_healthfolder_list;
    public static final int rv_mense_list = R.id.rv_mense_list;
    public static final int tb_mense_toolbar = R.id.tb_mense_toolbar;
    public static final int tv_all = R.id.tv_all;
    public static final int tv_change_familiar = R.id.tv_change_familiar;
    public static final int tv_healthfolder_years = R.id.tv_healthfolder_years;
    public static final int tv_healthfolderdetail_date = R.id.tv_healthfolderdetail_date;
    public static final int tv_month = R.id.tv_month;
    public static final int tv_week = R.id.tv_week;
    public static final int tv_year = R.id.tv_year;
  }
}
