/*
 * Declares reading a user's consent as Api_ConsentResponse and updating it with an
 * ApiConsentRequest. The update answers with an ApiGenericResponse.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ApiConsentRequest;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;

import retrofit2.Response;

public interface ConsentProvider {

    Response<Api_ConsentResponse> getConsent(String gtoken, String userId);

    Response<ApiGenericResponse> updateConsent(String gtoken, String userId, ApiConsentRequest updateConsentRequest);
}
