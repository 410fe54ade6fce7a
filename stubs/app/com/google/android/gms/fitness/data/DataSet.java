// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    private final List<DataPoint> dataPoints = new ArrayList<>();
    public List<DataPoint> getDataPoints() { return dataPoints; }
}
