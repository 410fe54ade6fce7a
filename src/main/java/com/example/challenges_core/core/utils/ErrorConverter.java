package com.example.challenges_core.core.utils;

import com.example.challenges_core.core.platform.ErrorResponse;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;

public class ErrorConverter {

    // Instantiated once when the class loads.
    static {
        new ErrorConverter();
    }

    /**
     * codeError must not be null. Returns the stored message only when codeError equals the single
     * stored code. A missing or unparsable preference gives the fixed generic text; any other
     * mismatch, or a stored table in another layout (the app's own), returns messageDefault.
     */
    public static String fetchErrorMessage(String codeError, String messageDefault) {
        try {
            ErrorResponse error = PreferenceManager.getInstance().getJSON("preferences_errors", ErrorResponse.class);
            if (error == null) {
                return "Se ha producido un error.";
            }

            if (error.getReturnValue() != null
                    && error.getReturnValue().getData() != null
                    && codeError.equals(error.getReturnValue().getData().internalResponseCode)) {
                return error.getReturnValue().getData().message;
            }
        } catch (PreferenceJsonParseException e) {
            e.printStackTrace();
            return "Se ha producido un error.";
        }
        return messageDefault;
    }


}
