/*
 * Wraps one base64Photo string set by the constructor; there is no setter, but the field is
 * public.
 */
package com.quasatix.dkv.entity;

public class PhotoDataEntity {

    public String base64Photo;

    public PhotoDataEntity(String base64Photo) {
        this.base64Photo = base64Photo;
    }

    public String getBase64Photo() {
        return base64Photo;
    }
}
