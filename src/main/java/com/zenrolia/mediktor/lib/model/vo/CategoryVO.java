/*
 * Holds one category parsed from a JSON object, including its nested StatementVL of statements.
 * loadDataFromService fills every field once the base parse succeeds. getId reports categoryId as
 * the identity.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.model.vl.StatementVL;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryVO extends GenericVO {

	public String categoryId;
	public String description;
	public String description2;
	/**
	 * getExclusive and isExclusive both return this same value.
	 */
	public boolean exclusive;
	public String name;
	public String placeholder;
	public StatementVL statements;

	public CategoryVO() {
		super();
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getDescription() {
		return description;
	}

	public String getDescription2() {
		return description2;
	}

	public boolean getExclusive() {
		return exclusive;
	}

	/**
	 * Delegates to getId_2, so the identity is categoryId, which stays null until it is loaded or
	 * set.
	 */
	@Override
	public Object getId() {
		return this.getId_2();
	}

	@Override
	public String getId_2() {
		return categoryId;
	}

	public String getName() {
		return name;
	}

	public String getPlaceholder() {
		return placeholder;
	}

	public StatementVL getStatements() {
		return statements;
	}

	public boolean isExclusive() {
		return exclusive;
	}

	@Override
	public void loadDataFromService(String methodName, Object data) throws SQLException, JSONException {
		super.loadDataFromService(methodName, data);
		if (hasError()) {
			return;
		}

		// Null or missing JSON values become null strings and a false exclusive flag. Data that is
		// not a JSONObject leaves every field as it was.
		if (data instanceof JSONObject) {
			JSONObject jsonObject = (JSONObject) data;
			this.categoryId = jsonObject.isNull("categoryId") ? null : jsonObject.getString("categoryId");
			this.setExclusive(jsonObject.isNull("exclusive") ? false : jsonObject.getBoolean("exclusive"));
			this.setDescription(jsonObject.isNull("description") ? null : jsonObject.getString("description"));
			this.setDescription2(jsonObject.isNull("description2") ? null : jsonObject.getString("description2"));
			this.setPlaceholder(jsonObject.isNull("placeholder") ? null : jsonObject.getString("placeholder"));
			this.setName(jsonObject.isNull("name") ? null : jsonObject.getString("name"));

			// The statement list is replaced on every load. When the statements key is missing,
			// its parser gets null together with the caller's method name.
			this.statements = new StatementVL();
			this.statements.loadDataFromService(methodName, !jsonObject.isNull("statements") ? jsonObject.get("statements") : null);

		}
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	public void setStatements(StatementVL statements) {
		this.statements = statements;
	}

}
