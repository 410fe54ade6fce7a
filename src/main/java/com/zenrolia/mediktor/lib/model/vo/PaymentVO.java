/*
 * Holds one payment. Its id, details, external reference, method and quantity are read from
 * service JSON, while the Activity, the transaction object and the external product type are set
 * only through setters. For the payment-check service the record sits under a "payment" key and is
 * read by a recursive call with a null service name, which skips GenericVO's error check; every
 * other service type is read directly. getId and getId_2 yield paymentId.
 */
package com.zenrolia.mediktor.lib.model.vo;

import android.app.Activity;

import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.PaymentMethod;

import java.sql.SQLException;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVO extends GenericVO {

	public Activity getActivity() {
		return activity;
	}

	public String getDetails() {
		return details;
	}

	public String getExternalProductType() {
		return externalProductType;
	}

	public String getExternalReference() {
		return externalReference;
	}

	@Override
	public Object getId() {
		return getId_2();
	}

	@Override
	public String getId_2() {
		return getPaymentId();
	}

	public PaymentMethod getMethod() {
		return method;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public int getQuantity() {
		return quantity;
	}

	public Object getTransaction() {
		return transaction;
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
            JSONObject payment = null;

			if (WebServiceType.WEBSERVICE_PAYMENT_CHECK.toString().equals(serviceType)) {

				// A missing or null "payment" leaves every field as it was.
				payment = json.isNull("payment") ? null : json.getJSONObject("payment");

				if (payment != null) {
					this.loadDataFromService(null, payment);
				}

			} else {

				this.setPaymentId(json.isNull("paymentId") ? null : json
						.getString("paymentId"));
				this.setDetails(json.isNull("details") ? null : json
						.getString("details"));
				this.setExternalReference(json.isNull("externalReference") ? null
						: json.getString("externalReference"));
				// PaymentMethod.valueOf needs the exact constant name and throws
				// IllegalArgumentException for any other string.
				this.setMethod(json.isNull("method") ? null : PaymentMethod
						.valueOf(json.getString("method")));
				// quantity is a primitive, so a missing or null key stores 0 rather than null.
				this.setQuantity(json.isNull("quantity") ? 0 : json
						.getInt("quantity"));
			}
		}
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setExternalProductType(String externalProductType) {
		this.externalProductType = externalProductType;
	}

	public void setExternalReference(String externalReference) {
		this.externalReference = externalReference;
	}

	public void setMethod(PaymentMethod method) {
		this.method = method;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setTransaction(Object transaction) {
		this.transaction = transaction;
	}

	public String paymentId;
	public int quantity;
	public String details;
	public String externalReference;
	public PaymentMethod method;
	public Activity activity;
	public Object transaction;
	public String externalProductType;

}
