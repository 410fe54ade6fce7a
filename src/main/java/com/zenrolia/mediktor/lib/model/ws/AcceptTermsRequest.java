package com.zenrolia.mediktor.lib.model.ws;

/**
 * The request of the terms acceptance; it carries nothing beyond the generic payload (the type alone identifies it).
 */
public class AcceptTermsRequest extends GenericRequest {
}
