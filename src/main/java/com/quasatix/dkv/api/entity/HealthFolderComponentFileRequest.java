package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hands a health-folder document on to the doctor of an open case.
 */
public class HealthFolderComponentFileRequest {
    @Expose
    @SerializedName("file")
    public String file;

    public HealthFolderComponentFileRequest(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
