/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.quasatix.dkv.api.provider;

public interface LoginProvider {
}
