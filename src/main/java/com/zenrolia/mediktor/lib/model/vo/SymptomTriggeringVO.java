/*
 * Pairs a statement with a positive probability, both read from a service JSON object;
 * StatementVO's own loader parses the nested statement.
 */
package com.zenrolia.mediktor.lib.model.vo;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class SymptomTriggeringVO extends GenericVO{

    public StatementVO statement;
    public float positiveProbability;

    public float getPositiveProbability() {
        return positiveProbability;
    }

    public StatementVO getStatement(){
        return this.statement;
    }

    @Override
    public void loadDataFromService(String where, Object object) throws SQLException, JSONException {
        super.loadDataFromService(where, object);
        // No hasError check follows the base call, so the fields are filled whenever the input is
        // a JSON object.
        if(object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject)object;
            // A new StatementVO is always created; it loads from null when the "statement" key is
            // missing.
            this.statement = new StatementVO();
            this.statement.loadDataFromService(where, jsonObject.isNull("statement")? null : jsonObject.getJSONObject("statement"));
            // A missing probability becomes 0, and the JSON double is narrowed to float.
            this.positiveProbability = jsonObject.isNull("positiveProbability")? 0 : (float)jsonObject.getDouble("positiveProbability");
        }
    }

    public void setPositiveProbability(float positiveProbability) {
        this.positiveProbability = positiveProbability;
    }

    public void setStatement(StatementVO statement) {
        this.statement = statement;
    }
}
