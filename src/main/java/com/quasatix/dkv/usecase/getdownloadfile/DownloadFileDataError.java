/*
 * Holds the error code reported by DownloadFileDataUseCase: "401", "10000" or the server's
 * message, and null only via the no-argument constructor.
 */
package com.quasatix.dkv.usecase.getdownloadfile;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class DownloadFileDataError implements UseCaseError {
    public String message;

    public DownloadFileDataError() {
    }

    public DownloadFileDataError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
