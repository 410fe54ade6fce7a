/*
 * Handles extern user operations. It sends user, relation, valuation, product and writing-status
 * requests to WebServiceDAO, and reads and writes users through an ExternUserDAO. It also keeps a
 * disk-cached list of the current user's relations. doSyncRelations allows one relation fetch at a
 * time, tracked by currentSync with running and queued flags. processMessage matches the response
 * to currentSync by reference, stores its result list as the relations cache, and starts one
 * queued sync if another was requested meanwhile.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.ExternUserDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.UserDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserValuationVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListRequest;
import com.zenrolia.mediktor.lib.model.ws.ExternUserListResponse;
import com.zenrolia.mediktor.lib.model.ws.SocialMyRelationsResponse;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.model.RFValueList;

public class ExternUserBO extends GenericBO {

    /**
     * Local user store, created in the constructor and used by the user lookup and save methods.
     */
    public ExternUserDAO dao;
    /**
     * syncRunning blocks a second relation fetch, and syncQueued records that one was requested
     * meanwhile. currentSync is the response object of the fetch in flight; processMessage
     * compares it by reference.
     */
    public volatile boolean syncRunning = false;
    public volatile boolean syncQueued = false;
    public volatile ExternUserListResponse currentSync = null;

    public ExternUserBO() {
        dao = new ExternUserDAO();
        RFMessage.addSubscriberForClass(ExternUserVO.class, this);
        RFMessage.addSubscriberForClass(ExternUserVL.class, this);
    }

    /**
     * Subscribes this BO to the response object before sending, so processMessage receives the
     * reply.
     */
    private void doGetMyRelations(SocialMyRelationsResponse entity) {
        entity.addSubscriber(this);
        WebServiceDAO.getInstance().doRequestExternUserListMyRelationss(entity);
    }

    /**
     * Replaces, rather than merges, the cached relation list with the entity's results, then
     * writes it back to disk.
     */
    private void saveMyRelations(ExternUserListResponse entity) {
        ExternUserListResponse myRelations = getMyRelations();
        if (myRelations.getResultList() == null)
            myRelations = new ExternUserListResponse();
        myRelations.getResultList().clear();
        myRelations.getResultList().addAll(entity.getResultList());
        myRelations.saveToFile();
    }

    public void doGetExternUser(ExternUserVO externUser) {
        WebServiceDAO.getInstance().doGetExternUser(externUser);
    }

    /**
     * Uses the locally stored user when present, so the request carries its known fields.
     * Otherwise it sends a new object holding only the id.
     */
    public void doGetExternUserById(String externUserId) {
        ExternUserVO externUser = this.getUserById(externUserId);
        if (externUser == null) {
            externUser = new ExternUserVO();
            externUser.setExternUserId(externUserId);
        }
        WebServiceDAO.getInstance().doGetExternUserById(externUser);
    }

    public void doGetExternUserList(ExternUserVL entity) {
        WebServiceDAO.getInstance().doRequestExternUserList(entity);
    }

    public void doGetExternUserListDoctors(ExternUserListResponse entity) {
        WebServiceDAO.getInstance().doRequestExternUserListPatients(entity);
    }

    public void doGetExternUserListPatients(ExternUserListResponse entity) {
        WebServiceDAO.getInstance().doRequestExternUserListPatients(entity);
    }

    public void doGetExternUserRelation(ExternUserListResponse entity) {
        WebServiceDAO.getInstance().doRequestExternUserRelation(entity);
    }

    public void doGetExternUserValidation(ServerInfoVO entity) {
        WebServiceDAO.getInstance().doGetExternValidation(entity);
    }

    public void doGetValuationList(ExternUserValuationVL entity) {
        WebServiceDAO.getInstance().doGetValuationList(entity);
    }

    /**
     * Saves the group id on the local user before sending the not-writing status.
     */
    public void doNotifyExternUserNotWriting(ExternUserVO externUser, String externUserGroupId) {
        externUser.setWritingInExternUserGroupId(externUserGroupId);
        externUser.save();
        WebServiceDAO.getInstance().doRequestExternUserNotWriting(externUser);
    }

    /**
     * Saves the group id on the local user before sending the writing status.
     */
    public void doNotifyExternUserWriting(ExternUserVO externUser, String externUserGroupId) {
        externUser.setWritingInExternUserGroupId(externUserGroupId);
        externUser.save();
        WebServiceDAO.getInstance().doRequestExternUserWriting(externUser);
    }

    public void doRequestExternUserListMyRelationss(SocialMyRelationsResponse entity) {
        WebServiceDAO.getInstance().doRequestExternUserListMyRelationss(entity);
    }

    public void doSendNewPatient(ExternUserListResponse entity) {
        WebServiceDAO.getInstance().doRequestExternUserAddPatient(entity);
    }

    /**
     * The lock makes the running check and the flag update atomic. With no current extern user
     * nothing is sent and the flags stay clear, so a later call can start.
     */
    public void doSyncRelations() {
        synchronized (this) {
            if (syncRunning) {
                syncQueued = true;
            } else {
                ExternUserVO externUser = MediktorCoreApp.getInstance().getExternUser();
                if (externUser != null) {
                    syncRunning = true;
                    syncQueued = false;

                    // Non-partners ask for relations where their username is the destination;
                    // partners ask where their extern user id is the source.
                    if (!MediktorCoreApp.getInstance().getExternUser().isPartner()) {
                        ExternUserListResponse info = new ExternUserListResponse();
                        ExternUserListRequest request = new ExternUserListRequest();
                        request.setDestinationExternUserUsername(MediktorCoreApp.getInstance().getExternUser().getUsername());
                        info.setRequest(request);
                        currentSync = info;
                        // Subscribing to the response object lets processMessage receive it and
                        // compare it with currentSync.
                        currentSync.addSubscriber(this);
                        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserListDoctors(currentSync);
                    } else {
                        ExternUserListResponse info = new ExternUserListResponse();
                        ExternUserListRequest request = new ExternUserListRequest();
                        request.setSourceExternUserId(MediktorCoreApp.getInstance().getExternUserId());
                        info.setRequest(request);
                        currentSync = info;
                        currentSync.addSubscriber(this);
                        MediktorCoreApp.getBO(ExternUserBO.class).doGetExternUserListPatients(currentSync);
                    }
                }
            }
        }
    }

    public void doSyncUserProduct(ExternUserProductVO entity) {
        WebServiceDAO.getInstance().doRequestExternUserProduct(entity);
    }

    public void doValuation(ExternUserValuationVO entity) {
        WebServiceDAO.getInstance().doRequestValuation(entity);
    }

    public ExternUserVL getAllUsers() {
        return dao.getAllUsers();
    }

    /**
     * Starts a relation sync, then answers from the cached list as it is now, so the result
     * reflects the last saved sync. Returns the first relation whose source id equals the given
     * id, or null.
     */
    public ExternUserExternUserVO getMyRelationWith(String externUserId) {
        doSyncRelations();
        RFValueList<ExternUserExternUserVO, ?> list = getMyRelations().getResultList();
        ExternUserExternUserVO userExternUser = new ExternUserExternUserVO();
        for (ExternUserExternUserVO entity : list) {
            if (entity != null && entity.getSourceExternUserId() != null) {
                if (entity.getSourceExternUserId().equals(externUserId)) {
                    userExternUser = entity;
                    return userExternUser;
                }
            }
        }
        return null;
    }

    /**
     * Creates and saves an empty response when no cache file exists, so later reads find one.
     */
    public ExternUserListResponse getMyRelations() {
        ExternUserListResponse entity = GenericVO.readFromFile(ExternUserListResponse.class);
        if (entity == null) {
            entity = new ExternUserListResponse();
            entity.saveToFile();
        }
        return entity;
    }

    public UserDO getNewUserData() {
        return dao.getNewUserData();
    }

    public ExternUserVO getUserById(String externUserId) {
        return dao.getUserById(externUserId);
    }

    /**
     * On error only the in-flight sync is cleared. The queued flag stays set, and the next
     * doSyncRelations call starts a fetch and clears it.
     */
    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        if (message.hasError()) {
            if (currentSync == message) {
                syncRunning = false;
                currentSync = null;
            }
        } else {
            if (WebServiceType.WEBSERVICE_EXTERN_USER_RELATIONS.equals(params.getNotificationType())) {
                // The running flag is cleared for any relations response, but results are saved
                // only when the response is the object this sync sent.
                syncRunning = false;
                if (currentSync == message) {
                    saveMyRelations(currentSync);
                    currentSync = null;
                    if (syncQueued) {
                        syncQueued = false;
                        doSyncRelations();
                    }
                }
            }
            // Same handling for the patients-list response type.
            if (WebServiceType.WEBSERVICE_EXTERN_USER_LIST_PATIENTS.equals(params.getNotificationType())) {
                syncRunning = false;
                if (currentSync == message) {
                    saveMyRelations(currentSync);
                    currentSync = null;
                    if (syncQueued) {
                        syncQueued = false;
                        doSyncRelations();
                    }
                }
            }
        }
    }

    public void removeUser(ExternUserVO externUser) {
        dao.removeUser(externUser);
    }

    public void saveUser(ExternUserVO externUser) {
        dao.saveUser(externUser);
    }
}
