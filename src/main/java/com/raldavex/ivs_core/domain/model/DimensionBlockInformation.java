/*
 * Declares an empty class with no fields or methods.
 */
package com.raldavex.ivs_core.domain.model;

public final class DimensionBlockInformation {
}
