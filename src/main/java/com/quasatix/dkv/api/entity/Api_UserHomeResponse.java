/*
 * Maps a reply whose data object carries a name, two integers ivs and state_ivs, and a head
 * string, all wrapped in the usual result and returnValue envelope. Data has only getters and an
 * all-arguments constructor, so once it is parsed its values change only by writing the public
 * fields directly.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Api_UserHomeResponse {

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("returnValue")
    @Expose
    public ReturnValue returnValue;

    /**
     * Throws NullPointerException when returnValue is absent, and returns null when returnValue
     * exists without data.
     */
    public Data getData() {
        return getReturnValue().data;
    }

    public String getResult() {
        return result;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }


    public class Data {

        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Both integers are primitives, so a missing ivs or state_ivs key reads as 0.
         */
        @SerializedName("ivs")
        @Expose
        public int ivs;
        @SerializedName("state_ivs")
        @Expose
        public int state_ivs;
        @SerializedName("head")
        @Expose
        public String head;

        public Data(String name, int ivs, int state_ivs, String head) {
            this.name = name;
            this.ivs = ivs;
            this.state_ivs = state_ivs;
            this.head = head;
        }

        public String getHead() {
            return head;
        }

        public int getIvs() {
            return ivs;
        }

        public String getName() {
            return name;
        }

        public int getState_ivs() {
            return state_ivs;
        }

    }

    public class ReturnValue {

        @SerializedName("data")
        @Expose
        public Api_UserHomeResponse.Data data;
        @SerializedName("message")
        @Expose
        public String message;

        public Api_UserHomeResponse.Data getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

    }


}
