/*
 * Simple holder of a name, a head string and two ints, ivs and state_ivs, plus the public constant
 * MAX_IVS.
 */
package com.quasatix.dkv.entity;

public class UserHomeData {

    /**
     * Only declared here; the constructor and setIvs store ivs without comparing it to this value.
     */
    public static final int MAX_IVS = 1000;

    public String name;
    public String head;
    public int ivs;
    public int state_ivs;

    public UserHomeData() {

    }

    /**
     * Arguments come as name, ivs, state_ivs, head, which differs from the field order, so callers
     * must take care not to swap ivs and state_ivs, both plain ints.
     */
    public UserHomeData(String name, int ivs, int state_ivs, String head) {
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

    public void setHead(String head) {
        this.head = head;
    }

    public void setIvs(int ivs) {
        this.ivs = ivs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState_ivs(int state_ivs) {
        this.state_ivs = state_ivs;
    }
}
