// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataType dataType;
    private final long startNanos;
    private final Map<Field, Object> values;
    public DataPoint(DataType dataType, long startNanos, Map<Field, Object> values) {
        this.dataType = dataType; this.startNanos = startNanos; this.values = values;
    }
    public DataType getDataType() { return dataType; }
    public Object getValue(Field field) { return values.get(field); }
    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }
}
