/*
 * Lists the payment channels, with NONE meaning no payment.
 */
package com.zenrolia.mediktor.lib.enums;

public enum PaymentMethod {
	NONE,
	APPLE_IN_APP_PURCHASE,
	GOOGLE_IN_APP_PURCHASE,
	PAYPAL

}
