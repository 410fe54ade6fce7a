/*
 * Declares creating a document in a folder and editing a file within a folder, both addressed by
 * user id and int folderId. Editing also takes a from string.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.api.entity.EditFileResponse;

import retrofit2.Response;

public interface FileProvider {

    Response<CreateDocumentResponse> createDocument(String gtoken, String userId, int folderId, CreateDocumentRequest request);

    Response<EditFileResponse> editFile(String gtoken, String userId, int folderId, String from, EditFileRequest request);
}
