/*
 * Gives access to group members stored on the device. Each query, save and removal is handed
 * straight to an ExternUserGroupMemberDAO made in the constructor. The message handler only calls
 * the base handler and returns, so incoming messages change no state here.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.ExternUserGroupMemberDAO;
import com.zenrolia.mediktor.lib.model.data.GroupUserDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupMemberVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/***
 * Chatline group USERS business object - should be used for retrieve group members data
 */

public class ExternUserGroupMemberBO extends GenericBO {

    /**
     * The one storage object this class uses; all lookups and changes go through it.
     */
    public ExternUserGroupMemberDAO dao;
    public ExternUserGroupMemberBO() {
        this.dao = new ExternUserGroupMemberDAO();
    }

    /**
     * Looks up a member by both the group id and the member id.
     */
    public ExternUserGroupMemberVO getGroupUserById(String groupId, String memberId) {
        return this.dao.getGroupUserById(groupId, memberId);
    }

    public ExternUserGroupMemberVL getGroupUsersByGroupId(String groupId) {
        return this.dao.getGroupUsersByGroupId(groupId);
    }

    /**
     * Gives the opposite view to the group-id query: every membership row for one user.
     */
    public ExternUserGroupMemberVL getGroupUsersByUserId(String userId) {
        return this.dao.getGroupUsersByUserId(userId);
    }

    public GroupUserDO getNewGroupUserData() {
        return this.dao.getNewGroupUserData();
    }

    // /////////////////////////
    // Receiver base methods

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // Nothing follows the error check, so this handler has no effect beyond the base call.
        super.processMessage(params, message);

        // Error check
        if (message.hasError()) {
            return;
        }
    }

    public void removeAllGroupUsers() {
        this.dao.removeAllGroupUsers();
    }

    // /////////////////////////
    // Internal data management methods

    public void removeGroupUser(ExternUserGroupMemberVO userGroupVO) {
        this.dao.removeGroupUser(userGroupVO);
    }

    public void saveGroupUser(ExternUserGroupMemberVO userGroupVO) {
        this.dao.saveGroupUser(userGroupVO);
    }
}
