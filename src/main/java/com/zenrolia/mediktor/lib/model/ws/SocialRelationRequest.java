/*
 * Carries the two values of a social relation request on top of GenericRequest's fields: the id of
 * the source user and the username of the destination user, each exposed as a public field with a
 * getter and setter.
 */
package com.zenrolia.mediktor.lib.model.ws;

public class SocialRelationRequest extends GenericRequest {

	public String sourceExternUserId;

	public String destinationExternUserUsername;

	// ////////////////////////////////////////////////////
	// Constructor(s) //
	// ////////////////////////////////////////////////////

	public SocialRelationRequest() {
		super();
	}

	// ////////////////////////////////////////////////////
	// Getters / Setters //
	// ////////////////////////////////////////////////////

	public String getDestinationExternUserUsername() {
		return this.destinationExternUserUsername;
	}

	public String getSourceExternUserId() {
		return this.sourceExternUserId;
	}

	public void setDestinationExternUserUsername(String destinationExternUserUsername) {
		this.destinationExternUserUsername = destinationExternUserUsername;
	}

	public void setSourceExternUserId(String sourceExternUserId) {
		this.sourceExternUserId = sourceExternUserId;
	}
}
