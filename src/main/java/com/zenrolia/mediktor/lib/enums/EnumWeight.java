/*
 * Two unit systems for weight values: metric or imperial.
 */
package com.zenrolia.mediktor.lib.enums;

public enum EnumWeight {
    METRIC,
    IMPERIAL
}
