/*
 * Represents one chat group for the UI: it wraps a stored GroupDO row and loads related data
 * (members, product, latest activity date) on demand through business objects got from
 * MediktorCoreApp. All member-based queries go through getMembers, which caches the member list
 * until setMembers(null) clears it; the two status-text methods clear it on every call so they see
 * fresh data. loadDataFromService merges server JSON. Chat-line responses fill the transient
 * chatLine fields and load the nested group, relation responses are unwrapped and loaded again,
 * and any other response is copied into dbData and saved unless it is older than the stored
 * version. Setters that write through to dbData need dbData to be set first.
 */
package com.zenrolia.mediktor.lib.model.vo;

import android.text.format.DateUtils;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.R;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupMemberBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.business.ProductBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.GroupDO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupMemberVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import quatavel.model.RFValueList;

public class ExternUserGroupVO extends GenericVO{

	public static final long serialVersionUID = 1L;

	/** Database data **/
	public GroupDO dbData;
	
	/** Internal data **/
	public ExternUserGroupMemberVL members;
	/**
	 * Cached by getProduct. It stays null, and the lookup is retried on each call, while the
	 * product id is null or ProductBO finds nothing.
	 */
	public ProductVO product;
	/**
	 * Null means not yet computed. Once getMaxActivityDate fills it, it is not recomputed, because
	 * it is never reset to null.
	 */
	public Date maxActivityDate = null;
	
	/** Transient data */
	public String externUserGroupId;
	/**
	 * Volatile, so a write from another thread is seen on the next read. loadDataFromService only
	 * ever sets it to true, when it sees the group move from OPEN to CLOSED.
	 */
	public volatile boolean flagChatJustClosed;
	/**
	 * The chatLine fields are not stored in dbData. chatLineAlert, the two price tiers and
	 * chatLineExternUser are filled by the chat-line branch of loadDataFromService; chatLineCreate
	 * and chatLineProduct change only through their setters.
	 */
	public Boolean chatLineCreate;
	public String chatLineAlert;
	public Integer chatLinePriceTier;
	public Integer chatLinePriceTierShown;
	public ExternUserVO chatLineExternUser;
	public ExternUserProductVO chatLineProduct;

	public ExternUserGroupVO(GroupDO dbData) {
		this.dbData = dbData;
	}
	
	public ExternUserGroupVO(){
		
	}
	
	/**
	 * Linear scan of the cached member list that returns false when it is empty. Each member's id
	 * is the receiver of equals, so a member with a null id throws.
	 */
	public boolean containsMember(String externUserId){
		for(ExternUserGroupMemberVO groupMember : getMembers()){
			if(groupMember.getExternUserId().equals(externUserId)){
				return true;
			}
		}
		return false;
	}
	
	
	public String getChatLineAlert() {
		return chatLineAlert;
	}
	public Boolean getChatLineCreate() {
		return chatLineCreate;
	}
	public ExternUserVO getChatLineExternUser() {
		return chatLineExternUser;
	}
	public Integer getChatLinePriceTier() {
		return chatLinePriceTier;
	}
	public Integer getChatLinePriceTierShown() {
		return chatLinePriceTierShown;
	}
	public ExternUserProductVO getChatLineProduct() {
		return chatLineProduct;
	}
	
	public Date getCloseDate() {
		return getDbData().getCloseDate();
	}

	/**
	 * Returns typing text for the other users in this group, or null if none of them is typing.
	 * numElements counts all other users, not only those typing. With one other user the text is
	 * "Escribiendo..."; with others Ann and Bob both typing, "Ann escribiendo..., Bob
	 * escribiendo..., " loses its last two characters.
	 */
	public String getCurrentActivityInfo() {
		String info = null;
		// Clearing the cache makes getUsersOtherThanMe reload members from
		// ExternUserGroupMemberBO, so users who joined or left are counted.
		this.setMembers(null); // Refresh to refresh the chatline
		RFValueList<ExternUserVO, ?> members = getUsersOtherThanMe();
		int numElements = members.size();
		String currentActivity = "";
		for (ExternUserVO user : members) {
			if (user.getWritingInExternUserGroupId() != null && user.getWritingInExternUserGroupId().equals(this.getExternUserGroupId())) {
				if (numElements == 1) {
					currentActivity += "Escribiendo...";
				} else {
					currentActivity += user.getFullName() + " escribiendo..., ";
				}
			}
		}

		if (!currentActivity.equals("")){
			if (numElements > 1) {
				currentActivity = currentActivity.substring(0,
						currentActivity.length() - 2);
			}
			info = currentActivity;
		}
		return info;
	}
	
	/**
	 * Like getCurrentActivityInfo but with localized texts. A user who is typing in this group
	 * gets the writing text; otherwise an online user gets the connected text, and an offline user
	 * who is not typing adds nothing.
	 */
	public String getCurrentStatusInfo(){
		String info = null;
		this.setMembers(null); // Refresh to refresh the chatline
		RFValueList<ExternUserVO, ?> members = getUsersOtherThanMe();
		int numElements = members.size();
		String currentActivity = "";
		for (ExternUserVO user : members) {
			if (user.getWritingInExternUserGroupId() != null && user.getWritingInExternUserGroupId().equals(this.getExternUserGroupId())) {
				if (numElements == 1) {
					currentActivity += Utils.getText("extern_user_writing");
				} else {
					currentActivity += user.getFullName() + Utils.getText("extern_user_writing_multi");
				}
			}else{
				if(user.isOnline()){
					if (numElements == 1) {
						currentActivity += Utils.getText("extern_user_connected");
					} else {
						currentActivity += user.getFullName() + Utils.getText("extern_user_connected_multi");
					}
				}
			}
			
		}

		// Same trimming as in getCurrentActivityInfo. The _multi texts must end in a two-character
		// separator or real text is cut.
		if (!currentActivity.equals("")){
			if (numElements > 1) {
				currentActivity = currentActivity.substring(0,
						currentActivity.length() - 2);
			}
			info = currentActivity;
		}
		return info;
	}
	
	public Date getDate() {
		return getDbData().getDate();
	}
	public GroupDO getDbData() {
		return dbData;
	}
	/**
	 * Joins the full names of the other users with ", " and cuts the final separator, for example
	 * "Ann, Bob, " becomes "Ann, Bob". With no other users it returns the empty string.
	 */
	public String getDescriptionForMe() {
		String description = "";
		for (ExternUserVO user : getUsersOtherThanMe()) {
			description += user.getFullName() + ", ";
		}
		if (description.length() > 1) {
			description = description.substring(0, description.length() - 2);
		}

		return description;
	}

	/**
	 * dbData wins over the transient field. setExternUserGroupId writes both, so they only differ
	 * if dbData is replaced afterwards.
	 */
	public String getExternUserGroupId() {
		if(getDbData() != null)
			return getDbData().getExternUserGroupId();
		else
			return externUserGroupId;
	}

	/**
	 * False when there is no dbData.
	 */
	public boolean getHasMyReview() {
		return getDbData() != null && getDbData().isHasMyReview();
	}

	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		return getExternUserGroupId();
	}

	/**
	 * Only a group with exactly one other member gets a face image. With zero or several, or when
	 * that member's user is not loaded, null is returned.
	 */
	public String getImageForMe() {
		RFValueList<ExternUserGroupMemberVO, ?> members = getMembersOtherThanMe();
		if(members.size() == 0)
			return null;
		else if(members.size() == 1){
			ExternUserVO user = members.get(0).getExternUser();
			if(user != null)
				return user.getImageFace();
			else 
				return null;
		}else
			return null; // Default will show
	}

	/**
	 * Starts from the group's own date. For a group that is not CLOSED it takes the first message
	 * MessageBO returns for the group and uses that message's date, but only when its sender
	 * resolves through ExternUserBO and at least one other member exists.
	 */
	public Date getLastActivityDate() {
		Date lastActivityDate = getDate();
		int numMembers = getMembersOtherThanMe().size();
		if (getStatus() != GroupStatus.CLOSED) {
			RFValueList<MessageVO, ?> lastMessagesList = MediktorCoreApp.getBO(MessageBO.class).getLastMessagesOfGroupTillDate(
					getExternUserGroupId(), null, 0, 1);
			
			if (lastMessagesList != null && lastMessagesList.size() > 0) {
				MessageVO lastMessage = lastMessagesList.get(0);
				ExternUserVO user = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(
						lastMessage.getSourceId());

				if (user != null && numMembers >= 1) {
					lastActivityDate = lastMessage.getDate();
				}
			}
		}
		
		return lastActivityDate;
	}
	
	/** Can be overridden to use a custom (i.e. formatted) date info */
	public String getLastActivityDateStr() {
		// getLastActivityDate must be non-null here. Android DateUtils turns it into a relative
		// span such as "5 minutes ago", using the app context.
		return String.valueOf(DateUtils.getRelativeTimeSpanString(MediktorCoreApp.getInstance().getAppContext(), getLastActivityDate().getTime(), false));
	}

	/**
	 * Typing text takes priority; otherwise the first message's short body. The sender's name is
	 * prefixed only when there are at least two other members: if Ann wrote "Hi", a group chat
	 * shows "Ann: Hi" and a one-to-one chat shows "Hi". Returns null when there is no message.
	 */
	public String getLastActivityInfo() {
		String info = getCurrentActivityInfo();
		int numMembers = getMembersOtherThanMe().size();
		if (info == null) {
			RFValueList<MessageVO, ?> lastMessagesList = MediktorCoreApp.getBO(MessageBO.class).getLastMessagesOfGroupTillDate(
					getExternUserGroupId(), null, 0, 1);
			if (lastMessagesList != null && lastMessagesList.size() > 0) {
				MessageVO lastMessage = lastMessagesList.get(0);
				ExternUserVO user = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(
						lastMessage.getSourceId());
				if (user != null && numMembers > 1) {
					info = user.getFullName() + ": " + lastMessage.getShortBody();
				} else {
					info = lastMessage.getShortBody();
				}
			}
		}
		return info;
	}

	/**
	 * Version stamp compared in loadDataFromService; 0 is treated as a group never loaded from the
	 * server.
	 */
	public long getLastEdited() {
		return getDbData().getLastEdited();
	}

	/**
	 * Computed once from MessageBO. It falls back to the group date when MessageBO returns null or
	 * a time of 1000 ms since the epoch or less.
	 */
	public Date getMaxActivityDate() {
		if(maxActivityDate == null){
			maxActivityDate = MediktorCoreApp.getBO(MessageBO.class).getMaxMessageOrderDateOfGroup(this.getExternUserGroupId());
			if(maxActivityDate == null || maxActivityDate.getTime() <= 1000)
				maxActivityDate = getDate();
		}
		return maxActivityDate;
	}

	/**
	 * Returns the member's ExternUserVO, not the member object. Members whose user is not loaded
	 * are skipped, and null is returned when nothing matches.
	 */
	public ExternUserVO getMemberWithExternUserId(String externUserId) {
		RFValueList<ExternUserGroupMemberVO, ?> members = getMembers();
		if(members != null){
			for (ExternUserGroupMemberVO member : members) {
				ExternUserVO externUser = member.getExternUser();
				if (externUser != null && externUser.getExternUserId().equals(externUserId)) {
					return externUser;
				}
			}
		}
		return null;
	}
	
	/**
	 * Lazy load by group id. The list stays cached until setMembers replaces it or clears it, and
	 * loadDataFromService also replaces it with the downloaded members.
	 */
	public ExternUserGroupMemberVL getMembers() {
		if (members == null) {
			this.members = MediktorCoreApp.getBO(ExternUserGroupMemberBO.class).getGroupUsersByGroupId(
					getExternUserGroupId());
		}
		return members;
	}

	/**
	 * Builds a new list on each call, leaving out the current app user by id. The app's user id is
	 * the receiver of equals, so it must not be null.
	 */
	public ExternUserGroupMemberVL getMembersOtherThanMe() {
		ExternUserGroupMemberVL memberList = new ExternUserGroupMemberVL();
		for (ExternUserGroupMemberVO currentGroupMember : getMembers()) {
			if (!MediktorCoreApp.getInstance().getExternUserId().equals(currentGroupMember.getExternUserId())) {
				memberList.add(currentGroupMember);
			}
		}
		return memberList;
	}
	
	/**
	 * Filters by both "not me" and role, using enum identity. The result list comes from
	 * MediktorCoreApp.getNewInstance rather than a plain constructor.
	 */
	public ExternUserGroupMemberVL getMembersOtherThanMeWithRole(GroupMemberRole role){
		ExternUserGroupMemberVL users = MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupMemberVL.class, new Class[0]);
		RFValueList<ExternUserGroupMemberVO, ?> members = this.getMembers();
		String currentExternUserId = MediktorCoreApp.getInstance().getExternUserId();
		if (members != null) {
			for (ExternUserGroupMemberVO m : members) {
				if (!currentExternUserId.equals(m.getExternUserId()) && m.getRole() == role) {
					users.add(m);
				}
			}
		}
		return users;
	}
	
	/**
	 * Unlike getMembersOtherThanMeWithRole, the current user is included when their role matches.
	 */
	public ExternUserGroupMemberVL getMembersWithRole(GroupMemberRole role){
		ExternUserGroupMemberVL users = MediktorCoreApp.getInstance().getNewInstance(ExternUserGroupMemberVL.class, new Class[0]);
		RFValueList<ExternUserGroupMemberVO, ?> members = this.getMembers();
		if (members != null) {
			for (ExternUserGroupMemberVO m : members) {
				if (m.getRole() == role) {
					users.add(m);
				}
			}
		}
		return users;
	}
	
	/**
	 * Falls back to OBSERVER when the current user is not found, through getRoleOfExternUserId.
	 */
	public GroupMemberRole getMyRole(){
		return getRoleOfExternUserId(MediktorCoreApp.getInstance().getExternUserId());
	}
	
	/**
	 * Returns the unknown drawable when there are no other members, and the single other user's
	 * placeholder when there is exactly one. Otherwise, or when that member's user is not loaded,
	 * it returns the multi drawable.
	 */
	public int getPlaceholderImageForMe() {
		RFValueList<ExternUserGroupMemberVO, ?> members = getMembersOtherThanMe();
		if(members.size() == 0)
			return R.drawable.unknown;
		else if(members.size() == 1){
			ExternUserVO user = members.get(0).getExternUser();
			if(user != null)
				return user.getPlaceholderImage();
			else
				return R.drawable.multi;
		}else {
			return R.drawable.multi;
		}
	}
	
	/**
	 * Requires dbData, as do the other getters that call getDbData() without checking it.
	 */
	public Integer getPriceTier() {
		return getDbData().getPriceTier();
	}
	public ProductVO getProduct() {
		if(this.product == null && getProductId() != null){
			this.product = MediktorCoreApp.getBO(ProductBO.class).getProductById(getProductId());
		}
		return product;
	}

	public String getProductId() {
		if(getDbData() != null)
			return getDbData().getProductId();
		else
			return null;
	}

	/**
	 * Matches on the member's loaded ExternUserVO id, not on the member's own id, and takes the
	 * first match. A user who is not found, or whose ExternUserVO is not loaded, gets OBSERVER.
	 */
	public GroupMemberRole getRoleOfExternUserId(String externUserId){
		GroupMemberRole role = GroupMemberRole.OBSERVER;
		RFValueList<ExternUserGroupMemberVO, ?> members = this.getMembers();
		if (members != null) {
			for (ExternUserGroupMemberVO m : members) {
				ExternUserVO us = m.getExternUser();
				if (us != null && us.getExternUserId().equals(externUserId)) {
					role = m.getRole();
					break;
				}
			}
		}
		return role;
	} 

	/**
	 * Null when there is no dbData. getLastActivityDate treats that as not closed.
	 */
	public GroupStatus getStatus() {
		if(getDbData() != null)
			return getDbData().getStatus();
		else
			return null;
	}
	public String getTintColor() {
		return getDbData().getTintColor();
	}
	/**
	 * Resolves each other member through ExternUserBO and drops ids it cannot find. The list can
	 * therefore be shorter than getMembersOtherThanMe, which changes numElements in the
	 * status-text methods.
	 */
	public ExternUserVL getUsersOtherThanMe() {
		ExternUserVL users = new ExternUserVL();
		for (ExternUserGroupMemberVO m : getMembersOtherThanMe()) {
			ExternUserVO u = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(m.getExternUserId());
			if (u != null)
				users.add(u);
		}
		return users;
	}
	
	/**
	 * Unlike getUsersOtherThanMe, this uses each member's attached ExternUserVO, so it can add
	 * null entries.
	 */
	public ExternUserVL getUsersOtherThanMeWithRole(GroupMemberRole role) {
		ExternUserVL users = MediktorCoreApp.getInstance().getNewInstance(ExternUserVL.class, new Class[0]);
		RFValueList<ExternUserGroupMemberVO, ?> members = this.getMembers();
		String currentExternUserId = MediktorCoreApp.getInstance().getExternUserId();
		if (members != null) {
			for (ExternUserGroupMemberVO m : members) {
				if (!currentExternUserId.equals(m.getExternUserId()) && m.getRole() == role) {
					users.add(m.getExternUser());
				}
			}
		}
		return users;
	}
	/**
	 * Includes the current user, and may add null entries for members whose user is not loaded.
	 */
	public ExternUserVL getUsersWithRole(GroupMemberRole role) {
		ExternUserVL users = MediktorCoreApp.getInstance().getNewInstance(ExternUserVL.class, new Class[0]);
		RFValueList<ExternUserGroupMemberVO, ?> members = this.getMembers();
		if (members != null) {
			for (ExternUserGroupMemberVO m : members) {
				if (m.getRole() == role) {
					users.add(m.getExternUser());
				}
			}
		}
		return users;
	}
	public boolean isFlagChatJustClosed() {
		return flagChatJustClosed;
	}

	/**
	 * Same typing test as getCurrentActivityInfo, but it uses the cached members instead of
	 * clearing them first.
	 */
	public boolean isOtherUserWriting() {
		boolean writing = false;
		RFValueList<ExternUserVO, ?> members = getUsersOtherThanMe();
		for (ExternUserVO user : members) {
			if (user.getWritingInExternUserGroupId() != null && user.getWritingInExternUserGroupId().equals(this.getExternUserGroupId())) {
				writing = true;
				break;
			}
		}
		return writing;
	}
	 
	/**
	 * True only for product ids "5" and "6"; false when there is no product id.
	 */
	public boolean isRTCGroup(){
		if(getProductId() == null)
			return false;
		else return getProductId().equals("5") ||
				getProductId().equals("6");
	}
	@Override
	public void loadDataFromService(String webservice, Object data) throws SQLException, JSONException {
		// The base class parses first; if it flagged an error, nothing here runs.
		super.loadDataFromService(webservice, data);
		if (this.hasError())
			return;

		if (data instanceof JSONObject) {
			JSONObject jObj = (JSONObject) data;
			// A null webservice in the nested call matches neither named type, so the inner group
			// goes through the general branch below. When the group is missing or JSON null, the
			// id is cleared.
			if (WebServiceType.WEBSERVICE_CHAT_LINE.equals(webservice)) {
				//Line
				JSONObject jGroup = jObj.isNull("externUserGroup") ? null : jObj.getJSONObject("externUserGroup");
				if(jGroup != null)
					this.loadDataFromService(null, jGroup);
				else
					setExternUserGroupId(null);
				
				JSONObject jExternUser = jObj.isNull("externUser") ? null : jObj.getJSONObject("externUser");
				if(jExternUser != null){
					// An existing chatLineExternUser is reused, so repeated loads update the same
					// object.
					if(this.chatLineExternUser == null)
						setChatLineExternUser(new ExternUserVO());
					
					this.chatLineExternUser.loadDataFromService(null, jExternUser);
					
				}
				
				// org.json's isNull is true for both absent keys and JSON null, so a missing alert
				// or price tier resets the field to null.
				setChatLineAlert(jObj.isNull("alert") ? null : jObj.getString("alert"));
				setChatLinePriceTier(jObj.isNull("priceTier") ? null : jObj.getInt("priceTier"));
				setChatLinePriceTierShown(jObj.isNull("priceTierShown") ? null : jObj.getInt("priceTierShown"));
			}else if (WebServiceType.WEBSERVICE_RELATION.equals(webservice)){
				// Unwraps "relation" and loads it again as a RELATIONS response. That call runs
				// the base class parsing again on the inner value, and a value that is not a
				// JSONObject adds nothing.
				Object jRelation = jObj.isNull("relation") ? null : jObj.get("relation");
				this.loadDataFromService(WebServiceType.WEBSERVICE_RELATIONS.toString(), jRelation);
			}else{
				try {
					String groupId = jObj.isNull("externUserGroupId") ? null : jObj.getString("externUserGroupId");
					
					/** Look if group already exists */
					ExternUserGroupVO group = MediktorCoreApp.getBO(ExternUserGroupBO.class).getGroupById(groupId);
					// Taking the stored group's dbData lets the lastEdited check below compare
					// against the saved version. Otherwise BO supplies new data, and the id is set
					// on it.
					if(group != null){
						dbData = group.dbData;
					}else{
						dbData = MediktorCoreApp.getBO(ExternUserGroupBO.class).getNewGroupData();
						setExternUserGroupId(groupId);
					}
	
					// Changes since the last edition ?
					long lastEdited = jObj.getLong("lastEdited");
					// Applies the update when nothing is stored yet or the incoming stamp is not
					// older. With a stored 100, an incoming 100 or 120 is applied, but 90 is
					// ignored and the cached members are left unchanged.
					if (getLastEdited() == 0 || getLastEdited() <= lastEdited) { // If this group is new or the last edition is previous than the current modification
						
						setLastEdited(lastEdited);
						
						// Cache members when the group is downloaded
						members = new ExternUserGroupMemberVL();
						// Replaces the members cache with the downloaded list, so getMembers does
						// not query the BO again.
						members.loadDataFromService(webservice, jObj.isNull("externUserGroupMembers") ? null : jObj.get("externUserGroupMembers"));
		
						// Detect if group has just finished
						GroupStatus newstatus = jObj.isNull("groupStatus") ? null : GroupStatus.valueOf(jObj.getInt("groupStatus"));
						// Must run before setStatus below. Once the new status is written, the old
						// OPEN value is gone and the closing could not be detected.
						if (getStatus()==GroupStatus.OPEN && newstatus==GroupStatus.CLOSED) {
							setFlagChatJustClosed(true);
						}
						
						setStatus(jObj.isNull("groupStatus") ? null : GroupStatus.valueOf(jObj.getInt("groupStatus")));
						setDate(jObj.isNull("date") ? null : new Date(jObj.getLong("date")));
						setProductId(jObj.isNull("productId") ? null : jObj.getString("productId"));
						setCloseDate(jObj.isNull("closeDate") ? null : new Date(jObj.getLong("closeDate")));
						setPriceTier(jObj.isNull("priceTier") ? null : jObj.getInt("priceTier"));
						setTintColor(jObj.isNull("tintColor") ? null : jObj.getString("tintColor"));
						// A missing or null hasMyReview means false, not null.
						setHasMyReview(jObj.isNull("hasMyReview") ? false : jObj.getBoolean("hasMyReview"));
						
						// Save
						save();
					}
				} catch (Exception e) {
					// Any failure in this branch, such as a missing lastEdited or a groupStatus
					// that valueOf rejects, is printed and the group is removed through
					// ExternUserGroupBO.
					e.printStackTrace();
					MediktorCoreApp.getBO(ExternUserGroupBO.class).removeGroup(this);
				}
			}
		}
	}
	/**
	 * Persists through ExternUserGroupBO.saveGroup.
	 */
	public void save() {
		MediktorCoreApp.getBO(ExternUserGroupBO.class).saveGroup(this);
	}
	public void setChatLineAlert(String chatLineAlert) {
		this.chatLineAlert = chatLineAlert;
	}
	public void setChatLineCreate(Boolean chatLineCreate) {
		this.chatLineCreate = chatLineCreate;
	}
	public void setChatLineExternUser(ExternUserVO chatLineExternUser) {
		this.chatLineExternUser = chatLineExternUser;
	}
	public void setChatLinePriceTier(Integer chatLinePriceTier) {
		this.chatLinePriceTier = chatLinePriceTier;
	}

	public void setChatLinePriceTierShown(Integer chatLinePriceTierShown) {
		this.chatLinePriceTierShown = chatLinePriceTierShown;
	}

	public void setChatLineProduct(ExternUserProductVO chatLineProduct) {
		this.chatLineProduct = chatLineProduct;
	}

	public void setCloseDate(Date closeDate) {
		getDbData().setCloseDate(closeDate);
	}

	public void setDate(Date date) {
		getDbData().setDate(date);
	}

	public void setDbData(GroupDO dbData) {
		this.dbData = dbData;
	}

	/**
	 * Works before dbData exists and keeps the transient id in step with dbData, so
	 * getExternUserGroupId returns the same value either way.
	 */
	public void setExternUserGroupId(String externUserGroupId) {
		if(getDbData()!= null)
			getDbData().setExternUserGroupId(externUserGroupId);
		this.externUserGroupId = externUserGroupId;
	}

	public void setFlagChatJustClosed(boolean flagChatJustClosed) {
		this.flagChatJustClosed = flagChatJustClosed;
	}

	public void setHasMyReview(boolean hasMyReview) {
		getDbData().setHasMyReview(hasMyReview);
	}

	/**
	 * Requires dbData, like the other setters that write through to it.
	 */
	public void setLastEdited(long lastEdited) {
		getDbData().setLastEdited(lastEdited);
	}

	/**
	 * Passing null clears the cache, and the next getMembers call reloads from
	 * ExternUserGroupMemberBO.
	 */
	public void setMembers(ExternUserGroupMemberVL members) {
		this.members = members;
	}

	public void setPriceTier(Integer priceTier) {
		getDbData().setPriceTier(priceTier);
	}

	public void setProductId(String productId) {
		getDbData().setProductId(productId);
	}
	public void setStatus(GroupStatus status) {
		getDbData().setStatus(status);
	}

	public void setTintColor(String tintColor) {
		getDbData().setTintColor(tintColor);
	}

}
