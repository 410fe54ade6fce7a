/*
 * Two unit systems for general measurements: metric or imperial.
 */
package com.zenrolia.mediktor.lib.enums;

public enum EnumMetric {
    METRIC,
    IMPERIAL
}
