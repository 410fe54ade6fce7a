package com.zenrolia.mediktor.lib.utils;

import java.sql.SQLException;

import org.json.JSONException;

import quatavel.controller.IRFMessage;

public interface IMediktorBean extends IRFMessage {
	
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException;

	public void setErrorShown(boolean isErrorShown);
}
