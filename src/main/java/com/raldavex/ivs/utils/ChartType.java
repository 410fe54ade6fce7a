/*
 * Declares three constants, COLUMN, LINE and AREA, with no fields or methods.
 */
package com.raldavex.ivs.utils;

public enum ChartType {
    COLUMN,
    LINE,
    AREA,
}
