/*
 * Models a reply whose data holds a faq list of question-and-answer entries, a list of resources,
 * and a last_update string. Callers reach them through getReturnValue().getData(), and each level
 * can be null. Each Faq carries an Integer resourceId, the same type as FaqResource.id. Nothing
 * here links the two lists, so grouping entries by resource means matching resourceId to id in
 * calling code.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqResponse {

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

        /**
         * The field name differs from its JSON key "resources", so search for the key string, not
         * the field name, when tracing the JSON. Unlike faq it has no explicit null initializer,
         * but both are null when their key is absent.
         */
        @SerializedName("resources")
        @Expose
        public List<FaqResource> faqResources;
        @SerializedName("last_update")
        @Expose
        public String lastUpdate;
        @SerializedName("faq")
        @Expose
        public List<Faq> faq = null;

        public List<Faq> getFaq() {
            return faq;
        }

        public List<FaqResource> getFaqResources() {
            return faqResources;
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public void setFaq(List<Faq> faq) {
            this.faq = faq;
        }

        public void setFaqResources(List<FaqResource> faqResources) {
            this.faqResources = faqResources;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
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
     * One entry. image is kept as a String, and nothing here checks or loads it.
     */
    public class Faq {

        @SerializedName("answer")
        @Expose
        public String answer;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("question")
        @Expose
        public String question;
        /**
         * The key is spelled "resourceID" with a capital ID, unlike the snake_case keys elsewhere.
         * Gson matches keys case-sensitively, so {"resourceID":3} gives getResourceId() 3, but
         * {"resourceId":3} leaves it null.
         */
        @SerializedName("resourceID")
        @Expose
        public Integer resourceId;

        public String getAnswer() {
            return answer;
        }

        public String getImage() {
            return image;
        }

        public String getQuestion() {
            return question;
        }

        public Integer getResourceId() {
            return resourceId;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setResourceId(Integer resourceId) {
            this.resourceId = resourceId;
        }

    }

    /**
     * The code is a String and the id is an Integer. The id is the value that a Faq's resourceId
     * can be matched against.
     */
    public class FaqResource {

        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;

        public String getCode() {
            return code;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
