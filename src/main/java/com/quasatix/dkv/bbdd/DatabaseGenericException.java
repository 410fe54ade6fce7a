/*
 * Unchecked exception for database errors, carrying only a message.
 */
package com.quasatix.dkv.bbdd;

/** DatabaseGenericException - Database exceptions.*/
public class DatabaseGenericException extends RuntimeException {

    public DatabaseGenericException(String message) {
        super(message);
    }
}
