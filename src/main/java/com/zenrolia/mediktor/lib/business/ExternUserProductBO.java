/*
 * Gives access to the products linked to external users, kept on the device. Every method passes
 * its arguments straight to an ExternUserProductDAO made in the constructor. The message handler
 * adds nothing beyond the base handler and its error check.
 */
package com.zenrolia.mediktor.lib.business;

import com.zenrolia.mediktor.lib.data.ExternUserProductDAO;
import com.zenrolia.mediktor.lib.model.data.UserProductDO;
import com.zenrolia.mediktor.lib.model.vl.ExternUserProductVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

/***
 * Extern user product bussiness object - should be used for retrieve user products data
 */

public class ExternUserProductBO extends GenericBO {

    /**
     * The one storage object this class uses; every query and change goes through it.
     */
    public ExternUserProductDAO dao;
	public ExternUserProductBO() {
        this.dao = new ExternUserProductDAO();
	}

    public UserProductDO getNewUserProductData() {
        return this.dao.getNewUserProductData();
    }

    /**
     * Looks up a user-product link by both keys, with the product id given as a String.
     */
    public ExternUserProductVO getUserProductById(String externUserId, String productId) {
        return this.dao.getUserProductById(externUserId, productId);
    }

    /**
     * Here the product id is an int, unlike the String used by getUserProductById.
     */
    public ExternUserProductVL getUserProductsByProductId(int productId) {
        return this.dao.getUserProductsByProductId(productId);
    }

    public ExternUserProductVL getUserProductsByUserId(String externUserId) {
        return this.dao.getUserProductsByUserId(externUserId);
    }

    // /////////////////////////
    // Receiver base methods

    @Override
    public void processMessage(RFMessageNotifyParams params, RFMessage message) {
        // The base handler is empty and nothing follows the error check, so incoming messages
        // change no state here.
        super.processMessage(params, message);

        // Error check
        if (message.hasError()) {
            return;
        }
    }

    public void removeUserProduct(ExternUserProductVO userProductVO) {
        this.dao.removeUserProduct(userProductVO);
    }

    public void saveUserProduct(ExternUserProductVO userProductVO) {
        this.dao.saveUserProduct(userProductVO);
    }
}
