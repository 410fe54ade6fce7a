/*
 * Request body whose one image string is set through the constructor.
 */
package com.quasatix.dkv.api.entity;

public class UpdateUserPhotoRequest {

    public UpdateUserPhotoRequest(String image) {
        this.image = image;
    }


    public String image;
}
