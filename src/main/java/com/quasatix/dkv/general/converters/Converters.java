/*
 * Converts a CreateDocumentRequest to and from JSON with Gson, building a new Gson instance on
 * each call.
 */
package com.quasatix.dkv.general.converters;

import com.google.gson.Gson;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;

public class Converters {

    public CreateDocumentRequest fromJson(String json) {
        return new Gson().fromJson(json, CreateDocumentRequest.class);
    }

    public String toJson(CreateDocumentRequest request) {
        return new Gson().toJson(request);
    }
}
