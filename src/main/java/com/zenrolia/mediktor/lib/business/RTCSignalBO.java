/*
 * Reads real-time-communication signalling state from the stored messages of open RTC groups. Two
 * lookups walk the open groups, take each group's newest RTC_SIGNAL message, parse its body as
 * JSON, and compare its "operation" field with the requested type, stopping at the first match.
 * Smaller helpers report whether a group is open, whether any open group exists, and the current
 * activity's window.
 */
package com.zenrolia.mediktor.lib.business;

import android.app.Activity;
import android.view.Window;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;

import org.json.JSONObject;

import quatavel.model.RFValueList;

public class RTCSignalBO extends GenericBO
{
	public RTCSignalBO()
	{
		super();
	}

	/**
	 * Returns the group of the first matching signal, or null when no open group's newest signal
	 * matches. Only the newest signal per group is checked, so an older matching signal in the
	 * same group is never found.
	 */
	public ExternUserGroupVO getLastGroupWithLastMessageOfType(String type)
	{
		ExternUserGroupVL openRTCGroups = getOpenRTCGroups();
		
		for (ExternUserGroupVO extGroup : openRTCGroups)
		{
			// startRow 0 with maxNumber 1 fetches just the most recent signal of the group.
			RFValueList messages = MediktorCoreApp.getBO(MessageBO.class).getLastMessagesOfType(extGroup.getExternUserGroupId(), MessageType.RTC_SIGNAL, 0, 1);
			if (messages != null && messages.size() > 0)
			{
				MessageVO rtcSignal = (MessageVO) messages.get(0);
				String body = rtcSignal.getBody();
				try
				{
					JSONObject jsonResponse = new JSONObject(body);
					String signal = jsonResponse.getString("operation");    		 
					if (signal.equals(type))
						return MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById(rtcSignal.getGroupId());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
		}
		
		return null;
	}
	
	
	/**
	 * Same scan as the group lookup, but returns the matching signal message itself.
	 */
	public MessageVO getLastMessageOfType(String type)
	{
		ExternUserGroupVL openRTCGroups = getOpenRTCGroups();
		
		for (ExternUserGroupVO extGroup : openRTCGroups)
		{
			RFValueList messages = MediktorCoreApp.getBO(MessageBO.class).getLastMessagesOfType(extGroup.getExternUserGroupId(), MessageType.RTC_SIGNAL, 0, 1);
			if (messages != null && messages.size() > 0)
			{
				MessageVO rtcSignal = (MessageVO) messages.get(0);
				String body = rtcSignal.getBody();
				try
				{
					JSONObject jsonResponse = new JSONObject(body);
					String signal = jsonResponse.getString("operation");    		 
					if (signal.equals(type))
						return rtcSignal;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
		}
		
		return null;
	}
	
	public ExternUserGroupVL getOpenRTCGroups()
	{
		return MediktorCoreApp.getBO(ExternUserGroupBO.class).getRTCGroupsWithStatus(GroupStatus.OPEN);
	}

	public Window getWindow()
	{
		Activity currentActivity = MediktorCoreApp.getInstance().getCurrentActivity();
		// Null when no activity is current.
		return currentActivity == null ? null : currentActivity.getWindow();
	}

	public boolean isRTCOpen(String groupId)
	{
		return MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById(groupId).getStatus() == GroupStatus.OPEN;
	}

	public boolean shouldWaitingCall()
	{
		ExternUserGroupVL openRTCGroups = getOpenRTCGroups();
		
		
		// A null or empty list of open groups means there is no call to wait for.
		if (openRTCGroups != null && openRTCGroups.size() > 0)
		{
			return true;
		}
			
		return false;
	}
}
