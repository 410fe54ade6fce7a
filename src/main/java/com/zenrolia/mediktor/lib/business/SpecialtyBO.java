/*
 * Wraps specialty storage and runs one category sync with the web service at a time.
 * doSyncCategories sends every stored specialty, marked as a full sync, as a category-list
 * request. Calls made while a sync is running only set a queued flag. processMessage ends the sync
 * when the full-sync category-list reply arrives, then starts any queued sync.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.SpecialtyDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.SpecialtyDO;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class SpecialtyBO extends GenericBO {

    public SpecialtyDAO dao = new SpecialtyDAO();
    /**
     * True from sending the request until its reply arrives. Written both under the lock and by
     * stopSyncs without it.
     */
    public volatile boolean syncRunning = false;
    public volatile boolean syncQueued = false;

    public SpecialtyBO() {
        // Subscribing routes specialty replies to processMessage.
        RFMessage.addSubscriberForClass(SpecialtyVO.class, this);
        RFMessage.addSubscriberForClass(SpecialtyVL.class, this);
    }

    public void stopSyncs() {
        // A full-sync reply arriving after this finds nothing queued, so no new sync starts.
        syncRunning = false;
        syncQueued = false;
    }

    public synchronized void doSyncCategories() {
        if (syncRunning) {
            syncQueued = true;
            return;
        }
        syncRunning = true;
        syncQueued = false;

        SpecialtyVL result = getAll();
        // processMessage ends a sync only on a reply carrying this flag.
        result.setFullSync(true);

        WebServiceDAO.getInstance().doRequestCategoryList(result);
    }

    public void doGetSectionList(SpecialtyVL result) {
        WebServiceDAO.getInstance().doRequestSectionList(result);
    }

    public SpecialtyVL getAll() {
        return dao.getAll();
    }

    public SpecialtyVL getAllHomeSections() {
        return dao.getAllHomeSections();
    }

    public SpecialtyVL getAllSpecialtys() {
        return dao.getAllSpecialtys();
    }

    public SpecialtyDO getNewSpecialtyData() {
        return dao.getNewSpecialtyData();
    }

    public SpecialtyVO getSpecialtyById(String id) {
        return dao.getSpecialtyById(id);
    }

    public void removeSpecialty(SpecialtyVO specialty) {
        dao.removeSpecialty(specialty);
    }

    public void saveSpecialty(SpecialtyVO specialty) {
        dao.saveSpecialty(specialty);
    }

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        super.processMessage(params, message);
        synchronized (this) {
            if (message instanceof SpecialtyVL && WebServiceType.WEBSERVICE_CATEGORY_LIST.equals(params.getNotificationType())) {
                if (((SpecialtyVL) message).isFullSync()) {
                    ((SpecialtyVL) message).setFullSync(false);
                    syncRunning = false;
                    if (syncQueued) {
                        // Runs under the same monitor, which Java locks are reentrant on. It sets
                        // syncRunning again and sends a new request.
                        doSyncCategories();
                    }
                }
            }
        }
        if (message.hasError()) {
            return;
        }
    }

}
