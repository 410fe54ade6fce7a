/*
 * Holds a user's groups, which the service response calls relations. It tracks a sync watermark,
 * the largest lastEdited value seen, kept in shared preferences under lastSyncMaxGroupDate.
 * getSinceDate() loads the watermark lazily, loadDataFromService raises and saves it after each
 * array load, and removeSinceDate() resets the stored value to 0. The filters build new lists
 * through the app's instance factory and leave this list untouched, while the two comparators sort
 * in place.
 */
package com.zenrolia.mediktor.lib.model.vl;

import android.content.SharedPreferences;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quatavel.model.RFValueList;

public class ExternUserGroupVL extends GenericVL<ExternUserGroupVO, GenericVO> {

	/**
	 * Null until loaded or set; getSinceDate() then reads the stored value, which is 0 when none
	 * exists.
	 */
	public Long sinceDate;
	public boolean fullSync;
	/**
	 * Example: a CLOSED group sorts before an OPEN one whatever their dates, and two CLOSED groups
	 * need non-null activity dates.
	 */
	public static Comparator<ExternUserGroupVO> COMPARATOR_ACTIVITY = new Comparator<ExternUserGroupVO>() {
		@Override
		public int compare(ExternUserGroupVO lhs, ExternUserGroupVO rhs) {
			// Same status: most recent activity first; otherwise open relations are placed after the rest
			if (lhs.getStatus() == rhs.getStatus())
				return rhs.getMaxActivityDate().compareTo(lhs.getMaxActivityDate());
			else if (lhs.getStatus() == GroupStatus.OPEN)
				return 1;
			else if (rhs.getStatus() == GroupStatus.OPEN)
				return -1;
			return 0;
		}
	};

	public static Comparator<ExternUserGroupVO> COMPARATOR_DATE = new Comparator<ExternUserGroupVO>() {
		@Override
		public int compare(ExternUserGroupVO lhs, ExternUserGroupVO rhs) {
			return lhs.getDate().compareTo(rhs.getDate());
		}
	};

	/**
	 * Only the stored value changes. Lists that already loaded sinceDate keep it, and saving from
	 * them writes it back.
	 */
	public static void removeSinceDate() {
		SharedPreferences.Editor editor = MediktorCoreApp.getInstance().getSharedPreferences().edit();
		editor.putLong("lastSyncMaxGroupDate", 0L);
		editor.commit();
	}

	public ExternUserGroupVL() {
		sinceDate = null;
		fullSync = false;
	}

	/**
	 * Among one-to-one groups, keeps only the most recently active group per other participant,
	 * while groups with zero or several other members all stay. Example: of two groups shared with
	 * the same single other user, only the one with the later activity date remains.
	 */
	public ExternUserGroupVL filterNonMaxActivityByExternUser() {
		ExternUserGroupVL ret = MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class, new Class[0]);
		ret.addAll(this);
		Map<String,ExternUserGroupVO> map = new HashMap<String,ExternUserGroupVO>();
		Date maxDate;
		for (ExternUserGroupVO group : this) {
			RFValueList others = group.getMembersOtherThanMe();
			if (others.size() != 1)
				continue;
			String externUserId = ((ExternUserGroupMemberVO) others.get(0)).getExternUserId();
			maxDate = group.getMaxActivityDate();
			ExternUserGroupVO oldGroup = map.get(externUserId);
			// A stored group without an activity date is always replaced. A null date never
			// displaces a dated group, and equal dates keep the group seen first.
			if (oldGroup == null || oldGroup.getMaxActivityDate() == null || (maxDate != null && oldGroup.getMaxActivityDate().before(maxDate)))
				map.put(externUserId, group);
		}
		for (ExternUserGroupVO group : this) {
			RFValueList others = group.getMembersOtherThanMe();
			if (others.size() != 1)
				continue;
			ExternUserGroupVO maxGroup = map.get(((ExternUserGroupMemberVO) others.get(0)).getExternUserId());
			// The first pass stored an entry for every participant this pass reaches, so maxGroup
			// is non-null.
			if (!group.getExternUserGroupId().equals(maxGroup.getExternUserGroupId())) {
				ret.remove(group);
			}
		}
		return ret;
	}

	public ExternUserGroupVL filterWhereExternUserIdIsRole(String externUserId, GroupMemberRole role) {
		ExternUserGroupVL ret = MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupVL.class, new Class[0]);
		for (ExternUserGroupVO userGroup : this) {
			if (userGroup.getRoleOfExternUserId(externUserId) == role)
				ret.add(userGroup);
		}
		return ret;
	}

	public Long getSinceDate() {
		if (sinceDate == null)
			loadSinceDate();
		return sinceDate;
	}

	public boolean isFullSync() {
		return fullSync;
	}

	@Override
	public void loadDataFromService(String caller, Object objectRet) throws SQLException, JSONException {
		super.loadDataFromService(caller, objectRet);

		if (this.hasError())
			return;

		// The relations object's array goes back through this method with a null caller, so it
		// lands in the else branch below.
		if (WebServiceType.WEBSERVICE_RELATIONS.toString().equals(caller) ) {
			if (objectRet instanceof JSONObject) {
				JSONObject result = (JSONObject)objectRet;
				this.loadDataFromService(null, 
						(result.isNull("relations") ? null : result.getJSONArray("relations")));
			}
		}
		else {
			// The watermark becomes the largest lastEdited over every group now in the list, never
			// below the stored value, and is then persisted. Example: a stored 100 with groups at
			// 80 and 150 gives 150.
			if (objectRet instanceof JSONArray) {

				JSONArray groupsArray = (JSONArray)objectRet;

				// Reads through getSinceDate(), which loads the stored watermark when not yet set.
				long max = getSinceDate();
				for (ExternUserGroupVO relation : this)
					if (relation.getLastEdited() > max)
						max = relation.getLastEdited();
				sinceDate = max;
				this.saveSinceDate();
			}
		}
	}

	public void loadSinceDate() {
		sinceDate = MediktorCoreApp.getInstance().getSharedPreferences().getLong("lastSyncMaxGroupDate", 0L);		
	}

	public void saveSinceDate() {
		SharedPreferences.Editor editor = MediktorCoreApp.getInstance().getSharedPreferences().edit();
		editor.putLong("lastSyncMaxGroupDate", sinceDate);
		editor.commit();
	}

	public void setFullSync(boolean fullSync) {
		this.fullSync = fullSync;
	}

	/**
	 * Persists immediately, so a lower value moves the stored watermark back.
	 */
	public void setSinceDate(long lastSynchronizationDate) {
		this.sinceDate = lastSynchronizationDate;
		this.saveSinceDate();
	}

	public void sortByActivity() {
		Collections.sort(this, COMPARATOR_ACTIVITY);
	}

	public void sortByDate() {
		Collections.sort(this, COMPARATOR_DATE);
	}
}
