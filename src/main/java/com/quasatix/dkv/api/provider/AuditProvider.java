/*
 * Declares one operation that sends an AuditRequest with the token and returns the AuditResponse
 * wrapped in a Retrofit Response.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;

import retrofit2.Response;

public interface AuditProvider {

    Response<AuditResponse> sendAudit(String gtoken, AuditRequest request);
}
