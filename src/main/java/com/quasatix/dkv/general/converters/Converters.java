package com.quasatix.dkv.general.converters;

import com.google.gson.Gson;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;

public class Converters {

    /**
     * A new Gson per call; malformed JSON makes Gson throw JsonSyntaxException.
     */
    public CreateDocumentRequest fromJson(String app) {
        return new Gson().fromJson(app, CreateDocumentRequest.class);
    }

    public String toJson(CreateDocumentRequest app) {
        return new Gson().toJson(app);
    }
}
