/*
 * Carries no data; signals that sending an audit failed or was unauthorized.
 */
package com.quasatix.dkv.usecase.audit;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class AuditError implements UseCaseError {

    public AuditError() {
    }

}
