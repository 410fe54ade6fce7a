// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    throw new UnsupportedOperationException("Google Fit is not available");
                }
            }, new Api.ClientKey<Api.Client>());

    public static final HistoryApi HistoryApi = new HistoryApi();
}
