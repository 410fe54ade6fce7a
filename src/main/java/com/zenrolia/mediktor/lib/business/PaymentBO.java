/*
 * Routes in-app payment work through the Google billing business object: it finds which payment
 * methods a product supports, starts a purchase when exactly one method is available, and reacts
 * to payment notifications. On an error notification carrying a payment id it cancels that
 * purchase. On a successful payment-check notification carrying a payment id it consumes the
 * purchase and then asks for fresh server info.
 */
package com.zenrolia.mediktor.lib.business;

import android.app.Activity;
import android.content.Intent;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.enums.PaymentMethod;
import com.zenrolia.mediktor.lib.model.vo.PaymentVO;

import java.util.ArrayList;
import java.util.List;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;

public class PaymentBO extends GenericBO
{

	public PaymentBO()
	{
		// Registers this object so processMessage is called for PaymentVO notifications.
		RFMessage.addSubscriberForClass(PaymentVO.class, this);
	}

	private void cancelPurchase(PaymentVO paymentData)
	{
		MediktorCoreApp.getBO(GoogleInAppBillingBO.class).cancelPurchase(paymentData);
	}

	public boolean checkHandleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return MediktorCoreApp.getBO(GoogleInAppBillingBO.class).checkHandleActivityResult(requestCode, resultCode, data);
	}

	public void consumePurchase(PaymentVO paymentData)
	{
		// Only Google in-app purchases are consumed; any other method is ignored.
		if (paymentData.getMethod() == PaymentMethod.GOOGLE_IN_APP_PURCHASE)
			MediktorCoreApp.getBO(GoogleInAppBillingBO.class).consumePurchase(paymentData);
	}

	public void doStartPaymentProcess(String productId, int quantity, Activity activity)
	{
		MediktorCoreApp.getInstance().TrackPage("/MedicoRemotoPagar");
		PaymentVO paymentData = new PaymentVO();
		paymentData.setQuantity(quantity);
		paymentData.setActivity(activity);

		// An empty list returns without doing anything, and a single entry is used directly; with
		// two or more entries no branch runs and no purchase starts.
		List<PaymentMethod> paymentList = getPaymentModesForProduct(productId);
		if (paymentList.size() < 1)
		{
			// No possible payment method
			return;
		}
		else if (paymentList.size() == 1)
		{
			// Only one possibility, directly
			PaymentMethod paymentMethod = paymentList.get(0);
			paymentData.setMethod(paymentMethod);

			if (paymentMethod == PaymentMethod.GOOGLE_IN_APP_PURCHASE)
				MediktorCoreApp.getBO(GoogleInAppBillingBO.class).buy(paymentData);
		}
	}

	/**
	 * Builds a new list on each call, holding GOOGLE_IN_APP_PURCHASE only when the billing object
	 * reports the product as available, so it always has zero or one entries.
	 */
	public List<PaymentMethod> getPaymentModesForProduct(String productId)
	{
		List<PaymentMethod> list = new ArrayList<PaymentMethod>();

		if (MediktorCoreApp.getBO(GoogleInAppBillingBO.class).isProductAvailable(productId))
		{
			list.add(PaymentMethod.GOOGLE_IN_APP_PURCHASE);
		}

		return list;
	}

	public String getProductPriceFormatted(String productId, PaymentMethod paymentMethod)
	{
		// Any method other than a Google in-app purchase yields null.
		if (paymentMethod == PaymentMethod.GOOGLE_IN_APP_PURCHASE)
			return MediktorCoreApp.getBO(GoogleInAppBillingBO.class).getProductPriceFormatted(productId);

		return null;
	}

	public void initAndCheckAll()
	{
		MediktorCoreApp.getBO(ConfigurationBO.class).checkPlayServices();
		MediktorCoreApp.getBO(GoogleInAppBillingBO.class).initAndCheck();
	}

	public boolean isProductAvailable(String productId)
	{
		// True exactly when the method list has an entry, which today means the billing object
		// offers the product.
		return !getPaymentModesForProduct(productId).isEmpty();
	}

	@Override
	public void processMessage(RFMessageNotifyParams params, RFMessage rfMessage)
	{
		super.processMessage(params, rfMessage);

		if (rfMessage.hasError())
		{
			// Only PaymentVO errors are handled; a PaymentVO without a payment id is not
			// cancelled.
			if (rfMessage instanceof PaymentVO)
			{
				PaymentVO paymentVO = (PaymentVO) rfMessage;
				if (paymentVO.getPaymentId() != null)

					cancelPurchase(paymentVO);

				paymentVO.getErrorCode().equals("101");
			}
		}
		else
		{
			if (WebServiceType.WEBSERVICE_PAYMENT_CHECK.equals(params.getNotificationType()))
			{
				// The cast relies on payment-check notifications carrying a PaymentVO.
				PaymentVO paymentVO = (PaymentVO) rfMessage;
				// A real purchase completed
				if (paymentVO.getPaymentId() != null)
				{
					// The purchase is consumed first, then server info is requested.
					consumePurchase(paymentVO);
					MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
				}
			}
		}
	}

	public void stopAll()
	{
		MediktorCoreApp.getBO(GoogleInAppBillingBO.class).stopGooglePayments();
	}

	public void verifyPayment(PaymentVO paymentData)
	{
		WebServiceDAO.getInstance().doRequestPaymentCheck(paymentData);
	}
}
