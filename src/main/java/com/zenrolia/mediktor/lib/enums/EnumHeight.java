/*
 * Two unit systems for height values: metric or imperial.
 */
package com.zenrolia.mediktor.lib.enums;

public enum  EnumHeight {
    METRIC,
    IMPERIAL
}
