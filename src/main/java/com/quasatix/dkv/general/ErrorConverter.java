/*
 * Turns an error code and a language code into a message for the user. getErrorMessage loads the
 * error catalogue stored under the preferences_errors key. getErrorMessageByCode finds the entry
 * whose code matches, and getLangMessage picks that entry's text for the requested language. A
 * missing catalogue, a parse failure, an unknown code or an unknown language all fall back to one
 * fixed generic message.
 */
package com.quasatix.dkv.general;

import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.ErrorResponse;

import java.util.List;

public class ErrorConverter {

    /**
     * Libreria para convertir los mensajes de error
     */

    public static String getErrorMessage(String code, String langCode) {
        try {
            ErrorResponse errors = PreferenceManager.getInstance().getJSON("preferences_errors", ErrorResponse.class);
            if(errors == null)
                return "Se ha producido un error.";
            return getErrorMessageByCode(code, errors.getReturnValue().getData().getCodeError(), langCode);
        } catch (PreferenceJsonParseException e) {
            e.printStackTrace();
            return "Se ha producido un error.";
        }
    }

    public static String getErrorMessageByCode(String code, List<ErrorResponse.CodeError> errors, String langCode) {
        // Code 10000 gets its own fixed text before the catalogue is searched, even if the
        // catalogue has an entry for it.
        if(code != null && code.equals("10000"))
            return "No ha sido posible recuperar la información, por favor intentelo de nuevo.";

        for (int i = 0; i < errors.size(); i++) {
            // Compares the code's string form with an exact equals, and the first matching entry
            // wins.
            if(errors.get(i).getCode().toString().equals(code))
                return getLangMessage(errors.get(i).getLang(), langCode);
        }
        return "Se ha producido un error.";
    }

    public static String getLangMessage(List<ErrorResponse.Lang> langs, String langCode) {
        // With a null langCode the search is skipped and the first entry is used; for example,
        // langs [es, en] give the es text. In that case langs must hold at least one entry.
        int langPosition = 0;
        if(langCode != null) {
            for (langPosition = 0; langPosition < langs.size(); langPosition++) {
                if(langs.get(langPosition).getCode().equals(langCode))
                    break;
            }
            // The loop reached the end without a match; for example, langCode "fr" when only es
            // and en exist.
            if(langPosition >= langs.size())
                return "Se ha producido un error.";
        }
        return langs.get(langPosition).getMessage();
    }
}
