/*
 * Holds the result and message strings of a document deletion, as a mutable bean with plain
 * accessors.
 */
package com.quasatix.dkv.entity;


public class DeleteDocumentDataEntity {
    public String result;
    public String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
