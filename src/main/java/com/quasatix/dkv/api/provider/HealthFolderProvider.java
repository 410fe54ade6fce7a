/*
 * Declares the health folder operations: downloading one document, listing documents with filter,
 * order and limit arguments, and deleting files. The list query has the same signature as the one
 * in HealthFolderDetailProvider.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;

import retrofit2.Response;

public interface HealthFolderProvider {

    Response<DownloadFileResponse> downloadFile(String gtoken, String userId,
                                                int clientId, String documentId);

    Response<UserDocumentListResponse> getDocuments(String code, String userId, int clientOCP,
                                                    String query, String type, int direction,
                                                    String from, String tags, int limit,
                                                    String order, Integer meta);

    /**
     * The files to delete are passed as one String, ids, not as a collection.
     */
    Response<ApiGenericResponse> deleteFile(String code, String userId, int clientId, String ids);


}
