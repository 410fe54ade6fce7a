package com.raldavex.ivs_core.data.network.model;

/**
 * It has no fields, so Gson skips every key when parsing into it.
 */
public final class ApiDocument {
}
