/*
 * Models an error reply whose data lists error codes, each with messages in several languages. The
 * path is returnValue, then data, then the codeError list, then each CodeError's lang list, then
 * Lang code and message. To pick a text, a caller walks codeError for the matching code and then
 * lang for the matching language code; no such lookup is done here. For example,
 * {"returnValue":{"data":{"code_error":[{"code":5,"lang":[{"code":"en","message":"x"}]}]}}} gives
 * getCodeError().get(0).getLang().get(0).getMessage() equal to "x".
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
    public ReturnValue returnValue;

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturnValue(ReturnValue returnValue) {
        this.returnValue = returnValue;
    }


    public class Data {

        @SerializedName("last_update")
        @Expose
        public String lastUpdate;
        /**
         * Null when "code_error" is absent and empty for an empty array, so callers must handle
         * both before iterating.
         */
        @SerializedName("code_error")
        @Expose
        public List<CodeError> codeError = null;

        public List<CodeError> getCodeError() {
            return codeError;
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public void setCodeError(List<CodeError> codeError) {
            this.codeError = codeError;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

    }


    /**
     * The Integer code keys this error, and lang holds its per-language texts. An entry without
     * "lang" leaves the list null.
     */
    public class CodeError {

        @SerializedName("code")
        @Expose
        public Integer code;
        @SerializedName("lang")
        @Expose
        public List<Lang> lang = null;

        public Integer getCode() {
            return code;
        }

        public List<Lang> getLang() {
            return lang;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setLang(List<Lang> lang) {
            this.lang = lang;
        }

    }


    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }


    /**
     * Lang.code is a String, while CodeError.code is an Integer. They are separate keys at
     * different levels and must not be compared directly.
     */
    public class Lang {

        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("message")
        @Expose
        public String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }


}
