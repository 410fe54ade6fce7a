/*
 * Declares fetching a component file from a HealthFolderComponentFileRequest and listing document
 * types, both keyed by the code and user id.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileRequest;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;

import retrofit2.Response;

public interface HealthFolderLiteProvider {

    Response<HealthFolderComponentFileResponse> getComponentFile(String code, String userId, HealthFolderComponentFileRequest request);

    Response<DocumentTypesResponse> getDocumentTypes(String code, String userId);
}
