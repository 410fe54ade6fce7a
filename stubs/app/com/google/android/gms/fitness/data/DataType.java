// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public class DataType {
    public static final DataType TYPE_HEART_RATE_BPM = new DataType(Collections.singletonList(Field.FIELD_BPM));
    private final List<Field> fields;
    public DataType(List<Field> fields) { this.fields = fields; }
    public List<Field> getFields() { return fields; }
}
