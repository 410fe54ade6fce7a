/*
 * Reservations error whose message holds "401", the server's message or "10000"; the no-argument
 * constructor leaves it null.
 */
package com.quasatix.dkv.usecase.reservationsClubSalud;

import com.ml.architecture.mvp.usecase.UseCaseError;

public class ReservationsClubSaludError implements UseCaseError {
    public String message;

    public ReservationsClubSaludError(String errorCode) {
        this.message = errorCode;
    }

    public ReservationsClubSaludError() {

    }

    public String getMessage() {
        return message;
    }
}
