// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness, served by no registry here): the calls VitalSignsFragment makes; no fitness data on this device.
package com.google.android.gms.fitness.data;

public class Field {
    public static final Field FIELD_BPM = new Field("bpm");
    private final String name;
    public Field(String name) { this.name = name; }
    public String getName() { return name; }
}
