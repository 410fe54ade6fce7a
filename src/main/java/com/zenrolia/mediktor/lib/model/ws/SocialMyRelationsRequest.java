/*
 * Holds an optional since date; getSinceDate reports 0 when none is set, so callers never receive
 * null.
 */
package com.zenrolia.mediktor.lib.model.ws;

public class SocialMyRelationsRequest extends GenericRequest {
    public Long sinceDate;

    public Long getSinceDate() {
        if (sinceDate != null) {
            return sinceDate;
        }
        return (long) 0;
    }

    public void setSinceDate(final Long vSinceDate) {
        this.sinceDate = vSinceDate;
    }

}
