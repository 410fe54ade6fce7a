/*
 * Converts a paged user-document-list API response into one entity holding the page info, the
 * documents and the allowed document types. map checks for a null response, copies the page
 * fields, then calls mapDocuments and mapDocumentTypes. Both helpers are public, so they can also
 * be called alone. Each builds a new list, copies fields one to one and keeps input order.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.ArrayList;
import java.util.List;

public class UserDocumentListMapper implements Mapper<UserDocumentListResponse, UserDocumentListDataEntity> {

    //region METODOS
    public final List<DocumentDataEntity> mapDocuments( UserDocumentListResponse clsRemoteEntity){
        List<DocumentDataEntity> lclsDocument = new ArrayList<>();

        // Each remote document becomes one new DocumentDataEntity, in the same order.
        for(UserDocumentListResponse.Document lclsDocuments : clsRemoteEntity.getReturnValue().getData().getDocuments()){

            DocumentDataEntity lclsDocumentsEntity;
            lclsDocumentsEntity = new DocumentDataEntity();

            lclsDocumentsEntity.setId(lclsDocuments.getId());
            lclsDocumentsEntity.setMsadId(lclsDocuments.getMsadId());
            lclsDocumentsEntity.setEditable(lclsDocuments.getEditable());
            lclsDocumentsEntity.setDocumentName(lclsDocuments.getDocumentName());
            lclsDocumentsEntity.setDocumentExtension(lclsDocuments.getDocumentExtension());
            lclsDocumentsEntity.setDescription(lclsDocuments.getDescription());
            lclsDocumentsEntity.setTypeMime(lclsDocuments.getTypeMime());
            lclsDocumentsEntity.setInsertDate(lclsDocuments.getInsertDate());
            lclsDocumentsEntity.setPath(lclsDocuments.getPath());
            lclsDocumentsEntity.setSizeBytes(lclsDocuments.getSizeBytes());
            lclsDocumentsEntity.setDocumentType(lclsDocuments.getDocumentType());

            lclsDocument.add(lclsDocumentsEntity);
        }

        return lclsDocument;
    }

    /**
     * Takes the type list itself rather than the response. A null list throws NullPointerException
     * when the loop starts, and an empty list gives an empty result.
     */
    public final List<DocumentTypeDataEntity> mapDocumentTypes(List<UserDocumentListResponse.DocumentType> lclsDocumentTypesRemotes){
        List<DocumentTypeDataEntity> lclsDocumentTypeDataEntities = new ArrayList<>();

        for(UserDocumentListResponse.DocumentType clsDocumentTypeRemote : lclsDocumentTypesRemotes ){
            DocumentTypeDataEntity lclsdocumentTypeDataEntity = new DocumentTypeDataEntity();

            lclsdocumentTypeDataEntity.setId(clsDocumentTypeRemote.getId());
            lclsdocumentTypeDataEntity.setCode(clsDocumentTypeRemote.getCode());
            lclsdocumentTypeDataEntity.setName(clsDocumentTypeRemote.getName());
            lclsdocumentTypeDataEntity.setDescription(clsDocumentTypeRemote.getDescription());
            lclsdocumentTypeDataEntity.setExtensions(clsDocumentTypeRemote.getExtensions());
            // Allowed extensions and the byte limit are copied as received; nothing in this mapper
            // compares documents against them.
            lclsdocumentTypeDataEntity.setBytesMax(clsDocumentTypeRemote.getBytesMax());

            lclsDocumentTypeDataEntities.add(lclsdocumentTypeDataEntity);
        }

        return lclsDocumentTypeDataEntities;
    }

    @Override
    public UserDocumentListDataEntity map(UserDocumentListResponse clsRemoteEntity){

        if (clsRemoteEntity == null){
            return null;
        }

        UserDocumentListDataEntity lclsUserDocumentListDataEntity = new UserDocumentListDataEntity();
        // Page size, page number and total are converted with intValue(), so a null in any of them
        // throws NullPointerException before the lists are mapped. Sort and direction are passed
        // as received.
        lclsUserDocumentListDataEntity.setPage(
                clsRemoteEntity.getReturnValue().getData().getPage().getSize().intValue(),
                clsRemoteEntity.getReturnValue().getData().getPage().getPage().intValue(),
                clsRemoteEntity.getReturnValue().getData().getPage().getTotal().intValue(),
                clsRemoteEntity.getReturnValue().getData().getPage().getSort(),
                clsRemoteEntity.getReturnValue().getData().getPage().getDirection());

        // mapDocuments is given the whole response, while mapDocumentTypes is given just the type
        // list, so the two helpers reach their data by different paths.
        lclsUserDocumentListDataEntity.setDocumentDataEntities(mapDocuments(clsRemoteEntity));
        lclsUserDocumentListDataEntity.setDocumentTypes(mapDocumentTypes(clsRemoteEntity.getReturnValue().getData().getDocumentTypes()));

        return lclsUserDocumentListDataEntity;
    }//endregion
}
