/*
 * Wraps a ProductDO database record: most getters and setters read and write the record held in
 * dbData, so dbData must be set before they are used. loadDataFromService reuses the stored record
 * for the incoming productId, or creates a new one through ProductBO. It overwrites that record
 * only when the reply is at least as recent, then saves it back. The price list is kept as a JSON
 * array string and turned into integer tiers, then formatted prices, on demand.
 */
package com.zenrolia.mediktor.lib.model.vo;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.business.ProductBO;
import com.zenrolia.mediktor.lib.model.data.ProductDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductVO extends GenericVO {

	public static final long serialVersionUID = 1L;

	public ProductDO getDbData() {
		return dbData;
	}

	public String getDescription() {
		return getDbData().getDescription();
	}

	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		return getProductId();
	}

	public String getImageIcon() {
		return getDbData().getimageIcon();
	}

	public long getLastEdited() {
		return getDbData().getLastEdited();
	}

	public String getName() {
		return getDbData().getName();
	}

	public List<Integer> getPriceList() {

		List<Integer> priceList = new ArrayList<Integer>();
		String priceListJson = getPriceListJSON();

		// No stored list yields an empty list, not null.
		if (priceListJson == null)
			return priceList;

		// For "[1,3]" the result is [1, 3]; on a malformed string the stack trace is printed and
		// the ints parsed before the failure are returned.
		try {

			JSONArray json = new JSONArray(priceListJson);

			for (int i = 0; i < json.length(); i++) {
				priceList.add(json.getInt(i));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return priceList;
	}

	public List<CharSequence> getPriceListFormatted() {

		List<CharSequence> priceList = new ArrayList<CharSequence>();

		for (Integer price : getPriceList()) {
			// Each tier is formatted by GoogleInAppBillingBO, in the order given by getPriceList.
			priceList
					.add(MediktorCoreApp.getBO(GoogleInAppBillingBO.class)
							.getPriceTierPriceFormatted(price));
		}

		return priceList;
	}

	public String getPriceListJSON() {
		return getDbData().getPriceList();
	}

	public String getProductId() {
		return getDbData().getProductId();
	}

	public boolean isActive() {
		return getDbData().isActive();
	}

	@Override
	public void loadDataFromService(String serviceType, Object data)
			throws SQLException, JSONException {

		super.loadDataFromService(serviceType, data);

		if (hasError()) {
			return;
		}

		if (data instanceof JSONObject) {

			JSONObject json = (JSONObject) data;

			String productId = (json.isNull("productId")) ? null : json
					.getString("productId");

			// Do we have the product on the database ?
			ProductVO product = MediktorCoreApp
					.getBO(ProductBO.class).getProductById(productId);

			// Use existing db Data
			if (product != null) {
				// The found object's ProductDO is shared, not copied, so later changes here also
				// show in that object.
				this.setDbData(product.getDbData());
			} else {
				// Use new db Data
				this.setDbData(MediktorCoreApp.getBO(ProductBO.class)
						.getNewProductData());
				// setProductId writes into the record, so it has to come after setDbData.
				this.setProductId(productId);
			}

			// Product has a greater updatedAt date ? It doesnt exist on the db
			// ?
			Long updatedAt = json.getLong("lastEdited");
			// "lastEdited" is required: getLong throws JSONException when it is missing. The
			// record is rewritten when its stored time is 0 or not later than the incoming one;
			// with a stored 100, an incoming 100 or 120 rewrites and saves it, while 90 leaves it
			// unchanged and unsaved.
			if (this.getLastEdited() == 0
					|| this.getLastEdited() <= updatedAt) {

				// Fill in data
				this.setLastEdited(updatedAt);
				// A missing or null "isActive" marks the product inactive.
				this.setActive((json.isNull("isActive")) ? false : json
						.getBoolean("isActive"));
				this.setDescription((json.isNull("description")) ? null : json
						.getString("description"));
				this.setName((json.isNull("name")) ? null : json
						.getString("name"));

				String priceListJson = (json.isNull("priceList")) ? null : json
						.getJSONArray("priceList").toString();

				this.setPriceListJSON(priceListJson);
				this.setImageIcon((json.isNull("imageIcon")) ? null : json
						.getString("imageIcon"));
				this.save();
			}
		}
	}

	public void save() {
		MediktorCoreApp.getBO(ProductBO.class).saveProduct(this);
	}

	public void setActive(boolean active) {
		getDbData().setActive(active);
	}

	public void setDbData(ProductDO dbData) {
		this.dbData = dbData;
	}

	public void setDescription(String description) {
		getDbData().setDescription(description);
	}

	public void setImageIcon(String imageName) {
		getDbData().setimageIcon(imageName);
	}

	public void setLastEdited(long lastEdited) {
		getDbData().setLastEdited(lastEdited);
	}

	public void setName(String name) {
		getDbData().setName(name);
	}

	public void setPriceListJSON(String priceList) {
		getDbData().setPriceList(priceList);
	}

	public void setProductId(String productId) {
		getDbData().setProductId(productId);
	}

	public ProductDO dbData;
}
