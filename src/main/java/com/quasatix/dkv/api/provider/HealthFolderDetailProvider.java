/*
 * Declares one document list query whose parameters match getDocuments in HealthFolderProvider, so
 * one implementation can satisfy both. meta is boxed and may be null.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.UserDocumentListResponse;

import retrofit2.Response;

public interface HealthFolderDetailProvider {
    Response<UserDocumentListResponse> getDocuments(String code, String userId, int clientOCP,
                                                    String query, String type, int direction,
                                                    String from, String tags, int limit,
                                                    String order, Integer meta);
}
