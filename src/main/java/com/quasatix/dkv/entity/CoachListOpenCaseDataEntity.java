/*
 * Wraps a list of open coaching cases, kept in a field named mListReasons and reached through
 * getListReasons and setListReasons.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class CoachListOpenCaseDataEntity {
    public List<CoachOpenCaseDataEntity> mListReasons;

    public List<CoachOpenCaseDataEntity> getListReasons() {
        return mListReasons;
    }

    public void setListReasons(List<CoachOpenCaseDataEntity> mListReasons) {
        this.mListReasons = mListReasons;
    }
}
