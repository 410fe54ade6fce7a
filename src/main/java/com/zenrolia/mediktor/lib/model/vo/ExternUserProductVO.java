/*
 * Wraps a stored user-product row (UserProductDO) as a value object that is refreshed from
 * web-service JSON and saved back through ExternUserProductBO. Most getters and setters read or
 * write the wrapped row, so dbData must be set before any of them is used. loadDataFromService
 * unwraps the response envelope, finds or creates the row for the product and user ids, merges the
 * incoming fields only when their timestamp is not older than the stored one, and then saves. The
 * related product and user objects are looked up lazily and cached.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserProductBO;
import com.zenrolia.mediktor.lib.business.ProductBO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.model.data.UserProductDO;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserProductVO extends GenericVO {
	
	/**
	 * Backing row that every delegating accessor reads and writes; it is transient, so
	 * serialization that honours that modifier skips it.
	 */
	public transient UserProductDO dbData;
	public ProductVO product;
	public ExternUserVO externUser;
	
	/**
	 * Pending values kept on this object rather than in dbData; loadDataFromService drops each one
	 * once the stored value matches it.
	 */
	public Integer priceTierNew;
	public Boolean isActiveNew;
	
	public ExternUserProductVO() {
	}
	
	public UserProductDO getDbData() {
		return dbData;
	}
	
	public ExternUserVO getExternUser() {
		// Looked up once by id and cached; if the lookup returns null the field stays null and the
		// next call queries again.
		if (externUser == null) {
			externUser = MediktorCoreApp.getBO(ExternUserBO.class).getUserById(getExternUserId());
		}
		return externUser;
	}
	
	public String getExternUserId() {
		return getDbData().getExternUserId();
	}
	
	@Override
	public Object getId() {
		return getId_2();
	}
	
	@Override
	public String getId_2() {
		// Composite key such as "u1:p7" for user u1 and product p7; a null id part appears as the
		// text null.
		return getExternUserId()+":"+getProductId();
	}
	
	public Boolean getIsActiveNew() {
		return isActiveNew;
	}
	
	public long getLastEdited() {
		return getDbData().getLastEdited();
	}
	
	public int getPriceTier() {
		return getDbData().getPriceTier();
	}
	
	public Integer getPriceTierNew() {
		return priceTierNew;
	}

	public int getPriceTierShown() {
		return getDbData().getPriceTierShown();
	}
	
	public ProductVO getProduct() {
		if (product == null) {
			product = MediktorCoreApp.getBO(ProductBO.class).getProductById(getProductId());
		}
		return product;
	}
	
	public String getProductDescription() {
		ProductVO product = getProduct();
		return product != null ? product.getDescription() : "";
	}

	public String getProductId() {
		return getDbData().getProductId();
	}
	
	public String getProductName() {
		ProductVO product = getProduct();
		return product != null ? product.getName() : "";
	}
	
	public String getProductUpgradeAd() {
		return getDbData().getProductUpgradeAd();
	}
	
	public String getProductUpgradeName() {
		return getDbData().getProductUpgradeName();
	}
	
	public boolean isActive() {
		return getDbData().isActive();
	}
	
	public boolean isVisible() {
		return getDbData().isVisible();
	}
	
	@Override
	public void loadDataFromService(String service, Object data) throws SQLException,JSONException {
		super.loadDataFromService(service, data);
		if (hasError()) return;

		// The product web service wraps the row under externUserProduct; the call recurses with a
		// null service, so the inner object takes the plain-row branch below.
		if (WebServiceType.WEBSERVICE_EXTERNUSER_PRODUCT.toString().equals(service)) {
			JSONObject jsonData = (JSONObject) data;
			loadDataFromService(null, jsonData.get("externUserProduct"));
		} else {
			if (data instanceof JSONObject) {
				JSONObject jsonObj = (JSONObject)data;
				// isNull is true both for an absent key and for a JSON null, so either case gives
				// a null id.
				String productId = jsonObj.isNull("productId") ? null : jsonObj.getString("productId");
				String externUserId = jsonObj.isNull("externUserId") ? null : jsonObj.getString("externUserId");
				ExternUserProductVO userProduct = MediktorCoreApp.getBO(ExternUserProductBO.class).getUserProductById(productId, externUserId);
				if (userProduct != null) {
					setDbData(userProduct.getDbData());
				} else {
					// No stored row exists for this pair, so start from fresh data from the BO and
					// stamp it with the requested ids so that the saved row carries them.
					setDbData(MediktorCoreApp.getBO(ExternUserProductBO.class).getNewUserProductData());
					setProductId(productId);
					setExternUserId(externUserId);
				}
						
				// Only apply the received data if it is not older than the stored data
				long lastEdited = jsonObj.getLong("lastEdited");
				// A stored timestamp of 0 accepts any update; otherwise an equal or newer incoming
				// time wins, e.g. stored 1000 takes 1000 or 1500 but ignores 999, and then nothing
				// is saved.
				if (getLastEdited() == 0 || getLastEdited() <= lastEdited) {
					setLastEdited(lastEdited);
					// A null or missing tier or flag keeps the current value, while a missing
					// upgrade ad or upgrade name clears it to null.
					setPriceTier(jsonObj.isNull("priceTier") ? getPriceTier() : jsonObj.getInt("priceTier"));
					setIsActive(jsonObj.isNull("isActive") ? isActive() : jsonObj.getBoolean("isActive"));
					setIsVisible(jsonObj.isNull("isVisible") ? isVisible() : jsonObj.getBoolean("isVisible"));
					setPriceTierShown(jsonObj.isNull("priceTierShown") ? getPriceTierShown() : jsonObj.getInt("priceTierShown"));
					setProductUpgradeAd(jsonObj.isNull("upgradeAd") ? null : jsonObj.getString("upgradeAd"));
					setProductUpgradeName(jsonObj.isNull("upgrade") ? null : jsonObj.getString("upgrade"));
					// A pending tier is cleared once the stored tier reaches it, e.g. priceTierNew
					// 3 with incoming priceTier 3 becomes null, while incoming 2 keeps 3 pending.
					if (getPriceTierNew() != null && getPriceTierNew() == getPriceTier()) {
						setPriceTierNew(null);
					}
					if (getIsActiveNew() != null && getIsActiveNew() == isActive()) {
						setIsActiveNew(null);
					}
					save();
				}
			}
		}
	}
	
	public void save() {
		MediktorCoreApp.getBO(ExternUserProductBO.class).saveUserProduct(this);
	}
	
	public void setDbData(UserProductDO dbData) {
		this.dbData = dbData;
	}
	
	public void setExternUserId(String externUserId) {
		getDbData().setExternUserId(externUserId);
	}

	public void setIsActive(boolean isActive) {
		getDbData().setIsActive(isActive);
	}
	
	public void setIsActiveNew(Boolean isActiveNew) {
		this.isActiveNew = isActiveNew;
	}
	
	public void setIsVisible(boolean isVisible) {
		getDbData().setIsVisible(isVisible);
	}
	
	public void setLastEdited(long lastEdited) {
		getDbData().setLastEdited(lastEdited);
	}
	
	public void setPriceTier(int priceTier) {
		getDbData().setPriceTier(priceTier);
	}
	
	public void setPriceTierNew(Integer priceTierNew) {
		this.priceTierNew = priceTierNew;
	}
	
	public void setPriceTierShown(int priceTierShown) {
		getDbData().setPriceTierShown(priceTierShown);
	}
	
	public void setProductId(String productId) {
		getDbData().setProductId(productId);
	}	
	
	public void setProductUpgradeAd(String productUpgradeAd) {
		getDbData().setProductUpgradeAd(productUpgradeAd);
	}
	
	public void setProductUpgradeName(String productUpgrade) {
		getDbData().setProductUpgradeName(productUpgrade);
	}
}
