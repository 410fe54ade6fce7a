/*
 * Gives access to the specialties linked to external users, kept on the device. Each query, save
 * and removal passes its arguments straight to an ExternUserSpecialtyDAO made in the constructor.
 * The message handler only calls the base handler and returns, so messages leave this object
 * unchanged.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.ExternUserSpecialtyDAO;
import com.zenrolia.mediktor.lib.model.data.UserSpecialtyDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserSpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserSpecialtyVO;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/***
 * Extern user specialty business object - should be used for retrieve user specialties data
 */

public class ExternUserSpecialtyBO extends GenericBO {

    /**
     * The one storage object this class uses; all lookups and changes go through it.
     */
    public ExternUserSpecialtyDAO dao;

    public ExternUserSpecialtyBO() {
        this.dao = new ExternUserSpecialtyDAO();
    }

    public UserSpecialtyDO getNewUserSpecialtyData() {
        return this.dao.getNewUserSpecialtyData();
    }

    /**
     * Looks up the link for one user and one specialty; both ids are needed.
     */
    public ExternUserSpecialtyVO getUserSpecialtyById(String externUserId, String specialtyId) {
        return this.dao.getUserSpecialtyById(externUserId, specialtyId);
    }

    /**
     * Lists every user link for a specialty; getUserSpecialtysByUserId below gives the reverse
     * view.
     */
    public ExternUserSpecialtyVL getUserSpecialtysBySpecialtyId(String specialtyId) {
        return this.dao.getUserSpecialtysBySpecialtyId(specialtyId);
    }

    public ExternUserSpecialtyVL getUserSpecialtysByUserId(String externUserId) {
        return this.dao.getUserSpecialtysByUserId(externUserId);
    }

    // /////////////////////////
    // Receiver base methods

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // Nothing follows the error check, so messages have no effect beyond the base call.
        super.processMessage(params, message);

        // Error check
        if (message.hasError()) {
            return;
        }
    }

    public void removeUserSpecialty(ExternUserSpecialtyVO userSpecialtyVO) {
        this.dao.removeUserSpecialty(userSpecialtyVO);
    }

    public void saveUserSpecialty(ExternUserSpecialtyVO userSpecialtyVO) {
        this.dao.saveUserSpecialty(userSpecialtyVO);

    }

	
}
