/*
 * Adds the session values percentage, score, origin and a custom flag, read from the service
 * reply, to a conclusion, and makes origin part of its identity. getId_2 appends ":" and the
 * origin to the superclass id, getId returns that string, and equals and hashCode both rest on it,
 * so the same conclusion id with two origins gives two distinct entries.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionConclusionVO extends ConclusionVO {
    public int percentage, origin;
    public boolean custom = false;
    public float score;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public boolean getCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
      this.custom = custom;
    }
    @Override
    public void loadDataFromService(String alias, Object data) throws SQLException, JSONException {
        super.loadDataFromService(alias, data);
        if (this.hasError()) {
            return;
        }

        if (data instanceof JSONObject) { // Load the data
            JSONObject jo = (JSONObject) data;

            // Missing or null keys read as 0; score is read as a double and narrowed to float.
            percentage = jo.isNull("percentage") ? 0 : jo.getInt("percentage");
            score = jo.isNull("score") ? 0 : (float) jo.getDouble("score");

            origin = jo.isNull("origin") ? 0 : jo.getInt("origin");
            // isCustom is applied only when present, so a missing key keeps the current value,
            // false by default.
            if(!jo.isNull("isCustom")){
                setCustom(jo.getBoolean("isCustom"));
            }
        }
    }


    @Override
    public String getId_2() {
        // For example a superclass id of "42" with origin 3 gives "42:3".
        return super.getId_2() + ":" + origin;
    }

    @Override
    public Object getId() {
        return getId_2();
    }

    /** The same conclusion (id and origin) in another list of the session: how its summary and valuation screens tell them apart. */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SessionConclusionVO && getConclusionId() != null && getId_2().equals(((SessionConclusionVO) o).getId_2());
    }

    @Override
    public int hashCode() {
        // Matches equals: without a conclusion id, equality falls back to reference and the hash
        // to the superclass's.
        return getConclusionId() != null ? getId_2().hashCode() : super.hashCode();
    }
}
