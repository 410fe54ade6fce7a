package com.quasatix.dkv.entity;

import java.util.ArrayList;

import java.util.List;

public class ErrorDataEntity {
    public Integer code;
    public ArrayList<LangDataEntity> langList;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public ArrayList<LangDataEntity> getLangList() {
        return langList;
    }

    public void setLangList(ArrayList<LangDataEntity> langList) {
        this.langList = langList;
    }
}
