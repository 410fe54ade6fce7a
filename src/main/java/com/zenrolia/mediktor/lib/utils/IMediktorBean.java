package com.zenrolia.mediktor.lib.utils;

import java.sql.SQLException;

import org.json.JSONException;

import quatavel.controller.IRFMessage;
import quatavel.controller.RFMessageNotifyParams;

public interface IMediktorBean extends IRFMessage {
	
	public void loadDataFromService(String wsType, Object objResponse) throws SQLException, JSONException;

	public void setErrorShown(boolean isErrorShown);

	// What the web service layer asks of every bean it fills; RFMessage gives them.
	public boolean hasError();

	public Object getError();

	public String getErrorCode();

	public void clearError();

	public void notifySubscribers(RFMessageNotifyParams params);
}
