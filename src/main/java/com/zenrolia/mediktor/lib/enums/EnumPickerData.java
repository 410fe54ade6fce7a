package com.zenrolia.mediktor.lib.enums;

/**
 * All kinds of Pickers allowded on the application
 *
 */
public enum EnumPickerData {
    /**
     * ordinal() follows declaration order, so inserting a constant shifts every later ordinal.
     */
    NONE,
    EDAD,
    TEMPERATURA,
    TEMPERATURA_F,
    FRECUENCIA_RESPIRATORIA,
    TENSION_MAXIMA,
    TENSION_MINIMA,
    FRECUENCIA_CARDIACA,
    GLICEMIA,
    SATURACION,
    TENSION,
    ALTURA,
    ALTURA_FT,
    PESO,
    PESO_LBS
}
