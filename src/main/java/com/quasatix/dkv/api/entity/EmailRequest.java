/*
 * Gson request body built in one call by the four-argument constructor and serialized under the
 * origin, subject, message and type keys.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message to the support team: the sender (or first name), the subject (or last name), the text and the kind (0 support, 1 second opinion).
 */
public class EmailRequest {
    @Expose
    @SerializedName("origin")
    public String origin;
    @Expose
    @SerializedName("subject")
    public String subject;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * A primitive int, unlike the boxed Integer fields of the other models, so it can never be
     * null and Gson always writes it.
     */
    @Expose
    @SerializedName("type")
    public int type;

    /**
     * The only constructor: all four values must be given, and they are stored unchecked in
     * parameter order.
     */
    public EmailRequest(String origin, String subject, String message, int type) {
        this.origin = origin;
        this.subject = subject;
        this.message = message;
        this.type = type;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
