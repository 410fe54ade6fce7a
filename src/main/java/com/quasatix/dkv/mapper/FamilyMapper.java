/*
 * Converts a family response into a FamilyDataEntity holding four lists: registered familiars,
 * familiars, gender types and kindred types. map reads each list from the response's return-value
 * data and hands it to its own converter. Each converter builds a fresh ArrayList, one entity per
 * source element, in source order. The converters share no state, so their call order in map does
 * not matter, and each can be used on its own.
 */
package com.quasatix.dkv.mapper;

import com.ml.architecture.mvp.mapper.Mapper;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.FamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.TypeGenderDataEntity;
import com.quasatix.dkv.entity.TypeKindredDataEntity;

import java.util.ArrayList;
import java.util.List;

public class FamilyMapper implements Mapper<FamilyResponse, FamilyDataEntity> {

    @Override
    public FamilyDataEntity map(FamilyResponse responseRemote) {
        // Only a null response is caught. If any of the four source lists is null, its converter's
        // for-each loop throws, and no partial entity is returned.
        if (responseRemote == null) {
            return null;
        }
        FamilyDataEntity familyDataEntity = new FamilyDataEntity();
        familyDataEntity.setRegisteredFamily(toRegisteredFamiliarList(responseRemote.getReturnValue().getData().getRegisteredFamiliar()));
        familyDataEntity.setFamily(toFamiliarList(responseRemote.getReturnValue().getData().getFamiliar()));
        familyDataEntity.setTypeGender(toTypeGenderList(responseRemote.getReturnValue().getData().getTypeGender()));
        familyDataEntity.setTypeKindred(toTypeKindredList(responseRemote.getReturnValue().getData().getTypeKindred()));
        return familyDataEntity;
    }

    /**
     * Copies nine fields per familiar, including policy and both identifier fields. Empty input
     * gives an empty list.
     */
    public final List<FamiliarDataEntity> toFamiliarList(List<FamilyResponse.Familiar> listRemote) {
        List<FamiliarDataEntity> listLocal = new ArrayList<>();
        for( FamilyResponse.Familiar typeGenderDataRemote : listRemote ){
            FamiliarDataEntity familiarDataEntity = new FamiliarDataEntity();
            familiarDataEntity.setBirthDate(typeGenderDataRemote.getBirthDate());
            familiarDataEntity.setDni(typeGenderDataRemote.getDni());
            familiarDataEntity.setGender(typeGenderDataRemote.getGender());
            familiarDataEntity.setKindred(typeGenderDataRemote.getKindred());
            familiarDataEntity.setLastName(typeGenderDataRemote.getLastName());
            familiarDataEntity.setName(typeGenderDataRemote.getName());
            // Both msadId and the remote mdk_id are kept as separate ids here, whereas
            // EditFamiliarMapper stores msadId as a family id instead.
            familiarDataEntity.setMsadId(typeGenderDataRemote.getMsadId());
            familiarDataEntity.setMdkId(typeGenderDataRemote.getMdk_id());
            familiarDataEntity.setPolicy(typeGenderDataRemote.getPolicy());

            listLocal.add(familiarDataEntity);
        }
        return listLocal;
    }

    /**
     * Copies the same fields as toFamiliarList except policy, which is not set for registered
     * familiars. An empty source list gives an empty list.
     */
    public final List<RegisteredFamiliarDataEntity> toRegisteredFamiliarList(List<FamilyResponse.RegisteredFamiliar> listRemote) {
        List<RegisteredFamiliarDataEntity> listLocal = new ArrayList<>();
        for( FamilyResponse.RegisteredFamiliar registeredFamiliarDataRemote : listRemote ){
            RegisteredFamiliarDataEntity registeredFamiliarDataEntity = new RegisteredFamiliarDataEntity();
            registeredFamiliarDataEntity.setBirthDate(registeredFamiliarDataRemote.getBirthDate());
            registeredFamiliarDataEntity.setDni(registeredFamiliarDataRemote.getDni());
            registeredFamiliarDataEntity.setGender(registeredFamiliarDataRemote.getGender());
            registeredFamiliarDataEntity.setKindred(registeredFamiliarDataRemote.getKindred());
            registeredFamiliarDataEntity.setLastName(registeredFamiliarDataRemote.getLastName());
            registeredFamiliarDataEntity.setName(registeredFamiliarDataRemote.getName());
            registeredFamiliarDataEntity.setMsadId(registeredFamiliarDataRemote.getMsadId());
            registeredFamiliarDataEntity.setMdkId(registeredFamiliarDataRemote.getMdk_id());
            listLocal.add(registeredFamiliarDataEntity);
        }
        return listLocal;
    }

    /**
     * Gender types keep only their code and name.
     */
    public final List<TypeGenderDataEntity> toTypeGenderList(List<FamilyResponse.TypeGender> listRemote) {
        List<TypeGenderDataEntity> listLocal = new ArrayList<>();
        for( FamilyResponse.TypeGender typeGenderDataRemote : listRemote ){
            TypeGenderDataEntity typeGenderDataEntity = new TypeGenderDataEntity();
            typeGenderDataEntity.setCode(typeGenderDataRemote.getCode());
            typeGenderDataEntity.setName(typeGenderDataRemote.getName());
            listLocal.add(typeGenderDataEntity);
        }
        return listLocal;
    }

    /**
     * Kindred types are copied by id and name, while gender types above use a code rather than an
     * id.
     */
    public final List<TypeKindredDataEntity> toTypeKindredList(List<FamilyResponse.TypeKindred> listRemote) {
        List<TypeKindredDataEntity> listLocal = new ArrayList<>();
        for( FamilyResponse.TypeKindred typeKindredDataRemote : listRemote ){
            TypeKindredDataEntity typeKindredDataEntity = new TypeKindredDataEntity();
            typeKindredDataEntity.setId(typeKindredDataRemote.getId());
            typeKindredDataEntity.setName(typeKindredDataRemote.getName());
            listLocal.add(typeKindredDataEntity);
        }
        return listLocal;
    }
}
