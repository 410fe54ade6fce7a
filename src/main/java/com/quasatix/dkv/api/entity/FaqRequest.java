/*
 * Declares an empty type with only the implicit default constructor.
 */
package com.quasatix.dkv.api.entity;

public class FaqRequest {
}
