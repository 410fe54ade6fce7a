/*
 * Holds an optional message for a failed medical-chart search; the no-argument constructor leaves
 * it null.
 */
package com.quasatix.dkv.usecase.get_medical_chart;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class MedicalChartDataError implements UseCaseError {

    public String message;

    public MedicalChartDataError() {
    }

    public MedicalChartDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
