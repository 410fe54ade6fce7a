package com.zenrolia.mediktor.lib.model.ws;

/**
 * The request of the conclusion list sync; it carries nothing beyond the generic payload.
 */
public class ConclusionListRequest extends GenericRequest {
}
