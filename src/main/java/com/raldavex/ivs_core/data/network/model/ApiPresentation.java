/*
 * Has no fields, so Gson skips every key when reading into it.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiPresentation {
}
