/*
 * Keeps the local store of chat groups and keeps it in step with the web service. Reads and writes
 * go through the DAO field, while the sync methods send web-service requests whose replies come
 * back to processMessage, because the constructor subscribes this object to single-group and
 * group-list messages. Full syncs are guarded by the syncRunning and syncQueued flags: a request
 * made while one is in flight is only recorded, and is sent once the full-sync reply arrives. Each
 * successful relations reply then triggers a fetch, through ExternUserBO, of the other members'
 * user records.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.ExternUserGroupDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.GroupDO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

/***
 * Chatline groups business object - should be used for retrieve chatline groups data
 */
public class ExternUserGroupBO extends GenericBO {

    /**
     * Local group storage; every read, save and removal in this class delegates to it.
     */
    public ExternUserGroupDAO dao;
    /**
     * Set when a full sync request is sent, and cleared when its full-sync reply is processed or
     * when stopSyncs is called.
     */
    public volatile boolean syncRunning;
    /**
     * Records that a full sync was asked for while another was running; processMessage sends one
     * more sync if it is set.
     */
    public volatile boolean syncQueued;

    public ExternUserGroupBO() {
        this.dao = new ExternUserGroupDAO();
        this.syncRunning = false;
        this.syncQueued = false;

        // Group subscriptions
        RFMessage.addSubscriberForClass(ExternUserGroupVO.class, this);
        // Both types are needed because single-group replies arrive as ExternUserGroupVO and list
        // replies as ExternUserGroupVL.
        RFMessage.addSubscriberForClass(ExternUserGroupVL.class, this);
    }

    /**
     * Builds a create request holding the source user and the target product, and passes it with
     * finishRole to the web service; nothing is stored locally here.
     */
    public void changeProductGroup(ExternUserVO from, ExternUserProductVO to,
                                   GroupMemberRole finishRole) {
        ExternUserGroupVO externUserGroupVO = new ExternUserGroupVO();
        externUserGroupVO.setChatLineExternUser(from);
        externUserGroupVO.setChatLineProduct(to);
        externUserGroupVO.setChatLineCreate(true);
        WebServiceDAO.getInstance().doRequestChangeProductGroup(externUserGroupVO, finishRole);
    }

    /**
     * Counts cached groups that the current user owns, has not reviewed and that are CLOSED. For
     * example, three such closed owned groups, one already reviewed, give 2.
     */
    public int countPendantValorationGroups() {
        int countPendant = 0;
        Iterator<ExternUserGroupVO> listGroups = this.dao.getAllGroups().iterator();
        while (listGroups.hasNext()) {
            ExternUserGroupVO g = listGroups.next();
            if (g.getMyRole() == GroupMemberRole.OWNER && !g.getHasMyReview() && g.getStatus().equals(GroupStatus.CLOSED)) {
                countPendant++;
            }
        }
        return countPendant;
    }

    public void doRequestChatBot(ExternUserGroupVO externUserGroupVO) {
        WebServiceDAO.getInstance().doRequestChatBot(externUserGroupVO);
    }

    public void doRequestChatLine(ExternUserGroupVO externUserGroupVO) {
        WebServiceDAO.getInstance().doRequestChatLine(externUserGroupVO);
    }

    /**
     * Requests a single group; its reply comes back to processMessage as a WEBSERVICE_RELATION
     * notification.
     */
    public void doSyncGroup(ExternUserGroupVO groupVO) {
        WebServiceDAO.getInstance().doRequestRelation(groupVO);
    }

    /**
     * Run a sync request for groups list
     */
    synchronized public void doSyncGroups() {
        // A second request while one is running is not sent; it only sets the queue flag, so any
        // number of requests made meanwhile collapse into a single follow-up sync.
        if (this.syncRunning) {
            this.syncQueued = true;
            return;
        }

        this.syncRunning = true;
        this.syncQueued = false;

        ExternUserGroupVL resultVL = new ExternUserGroupVL();
        // The fullSync mark lets processMessage tell this reply apart from other relations lists
        // and release the running flag only for it.
        resultVL.setFullSync(true);
        WebServiceDAO.getInstance().doRequestRelations(resultVL);
    }

    public ExternUserGroupVL getAllGroups() {
        return this.dao.getAllGroups();
    }

    public ExternUserGroupVL getClosedGroupsOrderedByCloseDate(Long dateStart, Long dateEnd) {
        return this.dao.getClosedGroupsOrderedByCloseDate(dateStart, dateEnd);
    }

    /***
     * Get a chatline group for a group id
     */
    public ExternUserGroupVO getGroupById(String groupId) {
        return this.dao.getGroupById(groupId);
    }

    public ExternUserGroupVL getGroupsWithMember(String requestingExternUserId) {
        return this.dao.getGroupsWithMember(requestingExternUserId);
    }

    public ExternUserGroupVL getGroupsWithStatus(GroupStatus status) {
        return this.dao.getGroupsWithStatus(status);
    }

    public GroupDO getNewGroupData() {
        return this.dao.getNewGroupData();
    }

    public ExternUserGroupVL getRTCGroupsWithStatus(GroupStatus status) {
        return this.dao.getRTCGroupsWithStatus(status);
    }

    // /////////////////////////
    // Receiver base methods

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // The base implementation in GenericBO does nothing.
        super.processMessage(params, message);

        // The flags are updated under the same lock that doSyncGroups holds, so a new request
        // cannot slip in between clearing syncRunning and reading syncQueued.
        synchronized (this) {
            // Message is the end of a full sync ?
            if (message instanceof ExternUserGroupVL && WebServiceType.WEBSERVICE_RELATIONS.equals(params.getNotificationType())) {
                // Sync request catch
                if (((ExternUserGroupVL) message).isFullSync()) {
                    // This sync has been processed
                    ((ExternUserGroupVL) message).setFullSync(false);

                    // Reprocess sync if another one was queued meanwhile
                    this.syncRunning = false;
                    // doSyncGroups re-enters the lock held by this thread, clears the queue flag
                    // and sets running again before sending the next request.
                    if (this.syncQueued) {
                        this.doSyncGroups();
                    }
                }
            }
        }

        // Error check
        if (message.hasError()) {
            // The flag handling above runs before this check, so a failed full sync still frees
            // the way for the next one.
            return;
        }

        // Sync group result
        List<String> usersIds = new ArrayList<>();
        // Member ids are collected without duplicates across all groups, so each user is fetched
        // once. For example, groups {u1,u2} and {u2,u3} give three fetches: u1, u2 and u3.
        if (WebServiceType.WEBSERVICE_RELATIONS.equals(params.getNotificationType())) {
            RFValueList list = (ExternUserGroupVL) message;
            for (Object o : list) {
                for (ExternUserGroupMemberVO m : ((ExternUserGroupVO) o).getMembersOtherThanMe()) {
                    if (!usersIds.contains(m.getExternUserId())) {
                        usersIds.add(m.getExternUserId());
                    }
                }
            }

            for (String id : usersIds) {
                MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserById(id);
            }
        }
        // Sync one group result
        else if (WebServiceType.WEBSERVICE_RELATION.equals(params.getNotificationType())) {
            // A single group needs no duplicate check; each other member is fetched directly.
            ExternUserGroupVO externUserGroupVO = (ExternUserGroupVO) message;
            for (ExternUserGroupMemberVO externUserGroupMemberVO : externUserGroupVO.getMembersOtherThanMe()) {
                MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserById(externUserGroupMemberVO.getExternUserId());
            }
        }
    }

    public void removeAllGroups() {
        this.dao.removeAllGroups();
    }

    /***
     * Internal data management methods
     */
    public void removeGroup(ExternUserGroupVO groupVO) {
        this.dao.removeGroup(groupVO);
    }

    /***
     * Insert or update a chatline group
     */
    public void saveGroup(ExternUserGroupVO groupVO) {
        this.dao.saveGroup(groupVO);
    }

    /**
     * Stop any sync actions
     */
    public void stopSyncs() {
        // Sync process is stopped
        this.syncRunning = false;
        // Clears both flags without taking the lock, so no queued sync is replayed when a pending
        // full-sync reply later arrives.
        this.syncQueued = false;
    }
}
