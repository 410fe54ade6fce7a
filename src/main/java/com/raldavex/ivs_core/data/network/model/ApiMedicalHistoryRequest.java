/*
 * Declares no fields, so Gson writes an instance as {}.
 */
package com.raldavex.ivs_core.data.network.model;

public final class ApiMedicalHistoryRequest {
}
