/*
 * Marks a support-data failure with no state; a message passed to the second constructor is not
 * kept.
 */
package com.quasatix.dkv.usecase.get_phone_mail_support;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class PhoneMailSupportDataError implements UseCaseError {

    public PhoneMailSupportDataError() {
    }

    public PhoneMailSupportDataError(String message) {
    }
}
