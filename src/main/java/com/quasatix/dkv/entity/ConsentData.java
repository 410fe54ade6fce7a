/*
 * Plain holder for one consent entry, holding a version, text, message, URL and an acquiescence
 * type number. The no-arg constructor leaves the strings null and the type 0, while the
 * five-argument constructor sets all five at once.
 */
package com.quasatix.dkv.entity;

public class ConsentData {
    public String version;
    public String text;
    public String message;
    public String url;
    /**
     * A primitive int, so an entry built with the no-arg constructor reads as 0 until
     * setAcquiescence_type is called.
     */
    public int acquiescence_type;

    public ConsentData() {

    }

    /**
     * Arguments are assigned in the order version, text, message, url, acquiescence_type; the four
     * leading strings share one type, so swapped arguments still compile.
     */
    public ConsentData(String version, String text, String message, String url, int acquiescence_type) {
        this.version = version;
        this.text = text;
        this.message = message;
        this.url = url;
        this.acquiescence_type = acquiescence_type;
    }

    public int getAcquiescence_type() {
        return acquiescence_type;
    }

    public String getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setAcquiescence_type(int acquiescence_type) {
        this.acquiescence_type = acquiescence_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
