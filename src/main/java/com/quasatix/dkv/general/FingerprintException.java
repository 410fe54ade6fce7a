package com.quasatix.dkv.general;

/**
 * Excepcion para usar con FingerPrint
 */
public class FingerprintException extends Exception {
    /**
     * Constructor
     * @param e excepción original
     */
    public FingerprintException (Exception e){
        super(e);
    }
}
