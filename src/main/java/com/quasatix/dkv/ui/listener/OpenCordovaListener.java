/*
 * Callback pair delivering either an open case list response or an error message string.
 */
package com.quasatix.dkv.ui.listener;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;

public interface OpenCordovaListener {

    void getOpenList(CoachListOpenCaseDataEntity response);

    void getOpenListError(String errorMessage);
}
