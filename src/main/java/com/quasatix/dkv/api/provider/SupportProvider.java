/*
 * Declares loading support info and FAQs, both taking a long timestamp, plus sending an
 * EmailRequest. SupportNetworkGateway implements all three synchronously.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.EmailRequest;
import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.api.entity.SupportResponse;

import retrofit2.Response;

public interface SupportProvider {
    Response<SupportResponse> getSupport(String gtoken, String userId, long timestamp);
    Response<EmailResponse> sendEmail(String gtoken, String userId, EmailRequest request);
    Response<FaqResponse> getFaq(String gtoken, String userId, long timestamp);
}
