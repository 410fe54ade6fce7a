/*
 * Marks a failed questionnaire check; the message passed to the second constructor is dropped, not
 * stored.
 */
package com.quasatix.dkv.usecase.check_initial_questionary;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class CheckInitialQuestionaryError implements UseCaseError {

    public CheckInitialQuestionaryError() {
    }

    public CheckInitialQuestionaryError(String message) {
    }
}
