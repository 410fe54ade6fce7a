// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public class Bucket {
    private final List<DataSet> dataSets = new ArrayList<>();
    public List<DataSet> getDataSets() { return dataSets; }
}
