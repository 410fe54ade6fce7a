/*
 * Holds an optional message for a failed medical-chart list request; the no-argument constructor
 * leaves it null.
 */
package com.quasatix.dkv.usecase.get_medial_chart_list;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class MedicalChartListError implements UseCaseError {

    public String message;

    public MedicalChartListError() {
    }

    public MedicalChartListError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
