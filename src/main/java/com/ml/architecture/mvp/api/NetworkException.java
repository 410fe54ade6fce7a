package com.ml.architecture.mvp.api;

/**
 * Unchecked, so gateways can rethrow any failure of a call without declaring it; the message is
 * the only thing it carries.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(final String message) {
        super(message);
    }
}
