/*
 * Wraps a stored GroupUserDO membership row that links an extern user to a group, and exposes its
 * fields through delegating getters and setters. loadDataFromService finds the existing membership
 * for the group and user ids through ExternUserGroupMemberBO, or else creates new data. It then
 * applies the payload's role and timestamp and saves only when the payload is not older than what
 * is stored. The user object itself is fetched lazily from ExternUserBO.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupMemberBO;
import com.zenrolia.mediktor.lib.model.data.GroupUserDO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserGroupMemberVO extends GenericVO {

	public static final long serialVersionUID = 1L;

	/**
	 * Backing row for every delegating accessor below. Those accessors dereference it, so it must
	 * be set first through the GroupUserDO constructor, setDbData or loadDataFromService.
	 */
	public GroupUserDO dbData;
	public ExternUserVO externUser;
	public ExternUserGroupMemberVO() {
	}

	public ExternUserGroupMemberVO(GroupUserDO data) {
		this();
		this.dbData = data;
	}

	public GroupUserDO getDbData() {
		return dbData;
	}

	/**
	 * Looks the user up by getExternUserId on the first call and caches it. A null result is not
	 * cached, so the lookup repeats on later calls.
	 */
	public ExternUserVO getExternUser() {
		if (this.externUser == null) {
			this.externUser = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(this.getExternUserId());
		}
		return this.externUser;
	}

	public String getExternUserGroupId() {
		return this.getDbData().getExternUserGroupId();
	}

	public String getExternUserId() {
		return this.getDbData().getExternUserId();
	}

	public long getLastEdited() {
		return this.getDbData().getLastEdited();
	}

	public GroupMemberRole getRole() {
		return this.getDbData().getRole();
	}

	@Override
	public void loadDataFromService(String type, Object externGenericData) throws SQLException, JSONException {
		super.loadDataFromService(type, externGenericData);
		if (hasError())
			return;

		if (externGenericData instanceof JSONObject) {
			JSONObject data = (JSONObject) externGenericData;

			String idExternUserGroup = data.isNull("externUserGroupId") ? null : data.getString("externUserGroupId");
			String idExternUser = data.isNull("externUserId") ? null : data.getString("externUserId");
			// Reuse the stored membership if it exists, otherwise start a new one
			ExternUserGroupMemberVO iVO = MediktorCoreApp.getBO(ExternUserGroupMemberBO.class).getGroupUserById(idExternUserGroup, idExternUser);
			if (iVO != null) {
				this.dbData = iVO.getDbData();
			} else {
				this.dbData = MediktorCoreApp.getBO(ExternUserGroupMemberBO.class).getNewGroupUserData();
				this.setExternUserGroupId(idExternUserGroup);
				this.setExternUserId(idExternUser);
			}

			// lastEdited is required here: getLong throws a JSONException when the key is absent
			// or its value cannot be converted to a number.
			Long le = data.getLong("lastEdited");
			// Newer or equal timestamps win. With 500 stored, 400 skips both the update and the
			// save, while 500 or 600 rewrites the role and saves. A stored 0 accepts any value.
			if (this.getLastEdited() == 0 || this.getLastEdited() <= le) {
				this.setLastEdited(le);

				// A missing userRole clears the role to null; otherwise the integer is mapped
				// through GroupMemberRole.valueOf.
				this.setRole(data.isNull("userRole") ? null : GroupMemberRole.valueOf(Integer.valueOf(data.getInt("userRole"))));

				this.save();
			}

		}
	}

	/**
	 * Persists through ExternUserGroupMemberBO. loadDataFromService calls this only when it
	 * accepted the payload.
	 */
	public void save() {
		MediktorCoreApp.getBO(ExternUserGroupMemberBO.class).saveGroupUser(this);
	}

	public void setDbData(GroupUserDO dbData) {
		this.dbData = dbData;
	}

	public void setExternUser(ExternUserVO externUser) {
		this.externUser = externUser;
	}

	public void setExternUserGroupId(String externUserGroupId) {
		this.getDbData().setExternUserGroupId(externUserGroupId);
	}

	public void setExternUserId(String externUserId) {
		this.getDbData().setExternUserId(externUserId);
	}

	public void setLastEdited(long lastEdited) {
		this.getDbData().setLastEdited(lastEdited);
	}

	public void setRole(GroupMemberRole role) {
		this.getDbData().setRole(role);
	}
}
