// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    public final DataType dataType;
    public final long startMillis;
    public final long endMillis;

    private DataReadRequest(Builder b) {
        dataType = b.dataType; startMillis = b.startMillis; endMillis = b.endMillis;
    }

    public static class Builder {
        private DataType dataType;
        private long startMillis;
        private long endMillis;
        public Builder read(DataType dataType) { this.dataType = dataType; return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start); endMillis = unit.toMillis(end); return this;
        }
        public DataReadRequest build() { return new DataReadRequest(this); }
    }
}
