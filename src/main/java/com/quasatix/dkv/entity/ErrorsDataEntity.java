package com.quasatix.dkv.entity;

import java.util.ArrayList;

import java.util.List;

public class ErrorsDataEntity {
    public ArrayList<ErrorDataEntity> errorList;

    public ArrayList<ErrorDataEntity> getErrorList() {
        return errorList;
    }

    public void setErrorList(ArrayList<ErrorDataEntity> errorList) {
        this.errorList = errorList;
    }
}
