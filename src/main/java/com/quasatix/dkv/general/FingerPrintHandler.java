package com.quasatix.dkv.general;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Clase Manejadora de eventos por FingerPrint
 */
public class FingerPrintHandler extends FingerprintManager.AuthenticationCallback {

    public CancellationSignal cancellationSignal;

    public AuthentictionListener listener;

    /**
     * Constructor
     * @param context El contexto de la aplicación.
     */
    public FingerPrintHandler(Context context) {
    }

    /**
     * Funcion disparadora para autenticar con el FingerPrint
     * @param fingerprintManager Clase de Huella Digital
     * @param cryptoObject Objeto encriptado para validar con el dispositivo
     */
    public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void setListener(AuthentictionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if(listener != null)
            listener.onAuthenticationError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        if(listener != null)
            listener.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if(listener != null)
            listener.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if(listener != null)
            listener.onAuthenticationSucceeded(result);
    }

    /**
     * Callback para los eventos de FingerPrint
     */
    public interface AuthentictionListener {
        void onAuthenticationError(int errMsgId, CharSequence errString);
        void onAuthenticationFailed();
        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);
        void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result);
    }
}
