/*
 * Unchecked exception for this UI layer, with fixed messages for a missing layout, bad fragment
 * arguments and a failed fragment change; the second constructor keeps the cause.
 */
package com.ml.architecture.ui.basic;

public class Basic_ArquitectureException extends RuntimeException {

    public final static String BASIC_EXCEPTION_FAILLAYOUT = "Activity layout not found";
    public final static String BASIC_EXCEPTION_BADARGUMENTS = "Bad arguments for fragment";
    public final static String BASIC_EXCEPTION_CHANGEFRAGMENT = "Error while changing fragments";

    public Basic_ArquitectureException(final String exceptionMessage){
        super(exceptionMessage);
    }

    public Basic_ArquitectureException(final String exceptionMessage, final Throwable throwable){
        super(exceptionMessage, throwable);
    }
}
