/*
 * Wraps the list of opening and closing reasons, reached through getListReasons and
 * setListReasons.
 */
package com.quasatix.dkv.entity;

import java.util.List;

public class CoachReasonsOpenCloseDataEntity {

    /**
     * Null until set; the setter keeps the given list itself.
     */
    public List<CoachReasonOpenCloseEntity> mListReasons;

    public List<CoachReasonOpenCloseEntity> getListReasons() {
        return mListReasons;
    }

    public void setListReasons(List<CoachReasonOpenCloseEntity> mListReasons) {
        this.mListReasons = mListReasons;
    }
}
