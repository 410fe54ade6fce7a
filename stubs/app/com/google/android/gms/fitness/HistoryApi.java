// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.concurrent.TimeUnit;

public class HistoryApi {
    /** Answers at once with an empty result (no buckets, no data sets). */
    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        final DataReadResult result = new DataReadResult(new Status(CommonStatusCodes.SUCCESS));
        return new PendingResult<DataReadResult>() {
            @Override public DataReadResult await() { return result; }
            @Override public DataReadResult await(long time, TimeUnit unit) { return result; }
            @Override public void cancel() { }
            @Override public boolean isCanceled() { return false; }
            @Override public void setResultCallback(ResultCallback<? super DataReadResult> callback) { callback.onResult(result); }
            @Override public void setResultCallback(ResultCallback<? super DataReadResult> callback, long time, TimeUnit unit) { callback.onResult(result); }
        };
    }
}
