/*
 * Fetches the medical chart list for a user. It hands all fourteen query arguments, in unchanged
 * order, to ApiService.getMedicalCharts and runs the Retrofit call on the calling thread.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.provider.MedicalChartProvider;

import retrofit2.Response;

public class MedicalChartNetworkGateway implements MedicalChartProvider {
    public final ApiService api;

    public MedicalChartNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<MedicalChartListResponse> getMedicalChart(String gtoken, String userId, Integer client_id, Integer order, String query, Integer sortBy, Integer direction, Integer length, Integer offset, Integer pending, Integer type, String tags, String from, boolean status) {
        try {
            // execute() blocks until the server answers. An HTTP error status comes back inside
            // the Response rather than as an exception.
            return api.getMedicalCharts(gtoken, userId, client_id, order, query, sortBy, direction, length, offset, pending, type, tags, from, status).execute();
        } catch (Throwable e) {
            // Any throwable is rewrapped as the unchecked NetworkException, which keeps only the
            // original's toString text.
            throw new NetworkException(e.toString());
        }
    }
}
