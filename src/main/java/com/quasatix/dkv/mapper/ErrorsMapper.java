/*
 * Builds an ErrorsDataEntity from an error response as a two-level list, where each code error
 * becomes an ErrorDataEntity holding its code and its per-language messages. map checks for null
 * and then calls toErrorDataList. That method walks the code errors by index and calls toLangList
 * for each one's language entries.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.entity.ErrorDataEntity;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.LangDataEntity;

import java.util.ArrayList;
import java.util.List;

public class ErrorsMapper implements Mapper<ErrorResponse, ErrorsDataEntity> {

    /**
     * Assumes a non-null response whose return value, data and code-error list all exist. The
     * code-error list is fetched again through the getter chain on every iteration and for each
     * field read.
     */
    public final ArrayList<ErrorDataEntity> toErrorDataList(ErrorResponse responseRemote) {
        ArrayList<ErrorDataEntity> errorList = new ArrayList<>();
        for (int indexErrorData=0; indexErrorData< responseRemote.getReturnValue().getData().getCodeError().size(); indexErrorData++) {
            ErrorDataEntity errorDataEntity = new ErrorDataEntity();
            errorDataEntity.setCode(responseRemote.getReturnValue().getData().getCodeError().get(indexErrorData).getCode());
            // For example, a code error with two language entries gives an ErrorDataEntity whose
            // language list holds two LangDataEntity objects, in the same order.
            errorDataEntity.setLangList(toLangList(responseRemote.getReturnValue().getData().getCodeError().get(indexErrorData).getLang()));
            errorList.add(errorDataEntity);
        }
        return errorList;
    }

    /**
     * Copies each language entry's code and message. langList must not be null, and an empty list
     * gives an empty result.
     */
    public final ArrayList<LangDataEntity> toLangList(List<ErrorResponse.Lang> langList) {
        ArrayList<LangDataEntity> langDataEntities = new ArrayList<>();
        for (int indexLang=0; indexLang<langList.size(); indexLang++) {
            LangDataEntity langDataEntity = new LangDataEntity();
            langDataEntity.setCode(langList.get(indexLang).getCode());
            langDataEntity.setMessage(langList.get(indexLang).getMessage());
            langDataEntities.add(langDataEntity);
        }
        return langDataEntities;
    }

    @Override
    public ErrorsDataEntity map(ErrorResponse responseRemote) {
        if (responseRemote == null) {
            return null;
        }
        ErrorsDataEntity errorsDataEntity = new ErrorsDataEntity();
        errorsDataEntity.setErrorList(toErrorDataList(responseRemote));
        return errorsDataEntity;
    }

}
