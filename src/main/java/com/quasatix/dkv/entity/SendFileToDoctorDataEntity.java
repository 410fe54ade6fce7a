/*
 * Pairs a fileId with an encounterId as two Strings, both null until set, with plain accessors.
 */
package com.quasatix.dkv.entity;

public class SendFileToDoctorDataEntity {

    public String fileId;
    public String encounterId;

    public String getEncounterId() {
        return encounterId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
