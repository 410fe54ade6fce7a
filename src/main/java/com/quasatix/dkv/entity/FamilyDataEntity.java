package com.quasatix.dkv.entity;

import java.util.List;

import java.util.List;

public class FamilyDataEntity {
    public List<RegisteredFamiliarDataEntity> registeredFamily;
    public List<FamiliarDataEntity> family;
    public List<TypeGenderDataEntity> typeGender;
    public List<TypeKindredDataEntity> typeKindred;

    public List<RegisteredFamiliarDataEntity> getRegisteredFamily() {
        return registeredFamily;
    }

    public void setRegisteredFamily(List<RegisteredFamiliarDataEntity> registeredFamily) {
        this.registeredFamily = registeredFamily;
    }

    public List<FamiliarDataEntity> getFamily() {
        return family;
    }

    public void setFamily(List<FamiliarDataEntity> family) {
        this.family = family;
    }

    public List<TypeGenderDataEntity> getTypeGender() {
        return typeGender;
    }

    public void setTypeGender(List<TypeGenderDataEntity> typeGender) {
        this.typeGender = typeGender;
    }

    public List<TypeKindredDataEntity> getTypeKindred() {
        return typeKindred;
    }

    public void setTypeKindred(List<TypeKindredDataEntity> typeKindred) {
        this.typeKindred = typeKindred;
    }
}
