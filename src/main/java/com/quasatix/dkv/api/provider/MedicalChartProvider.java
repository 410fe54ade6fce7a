/*
 * Declares the medical chart list query; MedicalChartNetworkGateway forwards its fourteen
 * arguments in order.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.MedicalChartListResponse;

import retrofit2.Response;

public interface MedicalChartProvider {
     Response<MedicalChartListResponse> getMedicalChart(String gtoken, String userId, Integer client_id, Integer order, String query, Integer sortBy, Integer direction, Integer length, Integer offset, Integer pending, Integer type, String tags, String from, boolean status);
}
