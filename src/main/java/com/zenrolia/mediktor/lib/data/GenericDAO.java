/*
 * Base for the DAOs. getHelper hands out the app-wide DatabaseHelper, and getColumnsNames runs a
 * raw select on a table. The RFMessageReceiver methods register it with priority 200, always
 * active, in background blocking mode, while ignoring every message it receives.
 */
package com.zenrolia.mediktor.lib.data;

import com.j256.ormlite.dao.GenericRawResults;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.data.helper.DatabaseHelper;

import java.sql.SQLException;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;

public class GenericDAO implements RFMessageReceiver {

	public static DatabaseHelper getHelper() {
		

		return MediktorCoreApp.getInstance().getHelper();
		
	}


	/**
	 * Despite its name, it returns the rows of select * from tableName, run through the entity dao
	 * of c. The table name is concatenated as given, and null is returned when the query fails.
	 */
	@SuppressWarnings("rawtypes")
	public GenericRawResults getColumnsNames(Class c, String tableName) {

		try {

			return getHelper().getEntityDao(c).queryRaw("select * from "+tableName);

		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		return null;

	}
	
	@Override
	public int getPriority() {
		return 200;
	}

	@Override
	public boolean isActive() {
		return true;
	}
	
	@Override
	public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {


	}

	public void processMessageProgress(RFMessageNotifyParams notifyParams, RFMessage message) {

	}

	@Override
	public RFMessageSubscriptionParams getDefaultSubscriptionParams() {

		return new RFMessageSubscriptionParams(RFThreadExecutionMode.BACKGROUND_BLOCKING);
	}

}
