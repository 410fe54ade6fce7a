/*
 * Fetches the user's card list by forwarding the token, the user id and the limit, length and
 * status filters to ApiService.getCards, then runs the call synchronously. Any failure comes back
 * as a NetworkException that carries the original exception's text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.cards.CardsResponse;
import com.quasatix.dkv.api.provider.CardProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class CardsNetworkGateway implements CardProvider {

    public final ApiService api;

    public CardsNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<CardsResponse> getCards(String gtoken, String userId, Integer limit, Integer length, Boolean status) {
        try {
            // The boxed filters are passed through exactly as given.
            return api.getCards(gtoken, userId, limit, length, status).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
