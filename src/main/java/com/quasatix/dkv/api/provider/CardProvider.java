/*
 * Declares a card list query. limit, length and status are boxed, so callers may pass null.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.cards.CardsResponse;

import retrofit2.Response;

public interface CardProvider {
    Response<CardsResponse> getCards(String gtoken, String userId, Integer limit, Integer length, Boolean status);
}
