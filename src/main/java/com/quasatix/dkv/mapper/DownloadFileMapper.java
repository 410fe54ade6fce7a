/*
 * Copies the single data record of a download-file response into a new DownloadFileDataEntity. The
 * document value field is passed through as given, with no decoding.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

public class DownloadFileMapper implements Mapper<DownloadFileResponse, DownloadFileDataEntity> {

    @Override
    public DownloadFileDataEntity map(DownloadFileResponse responseRemote) {
        // A null response gives null. A response whose return value or data is null is not
        // guarded, so it fails on the first getter chain below.
        if (responseRemote == null) {
            return null;
        }
        DownloadFileDataEntity downloadFileDataEntity = new DownloadFileDataEntity();
        downloadFileDataEntity.setDescription(responseRemote.getReturnValue().getData().getDescription());
        downloadFileDataEntity.setDocumentExtension(responseRemote.getReturnValue().getData().getDocumentExtension());
        downloadFileDataEntity.setDocumentName(responseRemote.getReturnValue().getData().getDocumentName());
        downloadFileDataEntity.setDocumentType(responseRemote.getReturnValue().getData().getDocumentType());
        downloadFileDataEntity.setDocumentValueB64(responseRemote.getReturnValue().getData().getDocumentValueB64());
        // The download URI is never read from the response, so every result gets this same
        // constant regardless of its input.
        downloadFileDataEntity.setDownloadUri("");
        downloadFileDataEntity.setId(responseRemote.getReturnValue().getData().getId());
        downloadFileDataEntity.setInsertDate(responseRemote.getReturnValue().getData().getInsertDate());
        return downloadFileDataEntity;
    }
}
