/*
 * Defines named service kinds as shared constants, each wrapping the name that WebService uses for
 * its request. For ordinary JSON calls WebService builds the request URL from the services base
 * URL plus toString(), which returns this name. It passes the same string to the bean's
 * loadDataFromService, so the name serves both as endpoint path and as response key. WebService
 * picks its upload, file download and PDF download branches by reference comparison with the
 * constants, while equals, hashCode and compareTo work on the name alone.
 */
package com.zenrolia.mediktor.lib.data.external;

public class WebServiceType implements Comparable<WebServiceType> {

    /**
     * Constant names and their strings need not match; for example, WEBSERVICE_SIGUIENTE_PREGUNTA
     * sends answerStatement.
     */
    public static final WebServiceType WEBSERVICE_SERVER_INFO 		    	   = new WebServiceType("serverInfo");
    public static final WebServiceType WEBSERVICE_OBLIGATORY_STATEMENTS 	   = new WebServiceType("obligatoryStatements");
    public static final WebServiceType WEBSERVICE_NEW_SESSION 		    	   = new WebServiceType("newSession");
    public static final WebServiceType WEBSERVICE_SIGUIENTE_PREGUNTA 		   = new WebServiceType("answerStatement");
    public static final WebServiceType WEBSERVICE_SESSION_INFO 		    	   = new WebServiceType("sessionInfo");
    public static final WebServiceType WEBSERVICE_SESSION_INFO_HTML            = new WebServiceType("sessionInfoHtml");
    public static final WebServiceType WEBSERVICE_CONCLUSION_DETAIL 	       = new WebServiceType("conclusionDetail");
    public static final WebServiceType WEBSERVICE_FEEDBACK 		    	       = new WebServiceType("feedback");
    public static final WebServiceType WEBSERVICE_REVERTSTATEMENT 		       = new WebServiceType("revertStatement");
    /**
     * WebService matches this and the next two constants with ==, so a separately built
     * WebServiceType with the same name would be equal yet still take the generic JSON POST
     * branch.
     */
    public static final WebServiceType WEBSERVICE_ATTACHMENT_UPLOAD		   = new WebServiceType("uploadFile");
    public static final WebServiceType WEBSERVICE_ATTACHMENT_DOWNLOAD	   	   = new WebServiceType("downloadFile");

    public static final WebServiceType WEBSERVICE_SESSION_PDF_DOWNLOAD	   	   = new WebServiceType("downloadPdf");

    public static final WebServiceType WEBSERVICE_PAYMENT_CHECK                = new WebServiceType("paymentCheck");
    public static final WebServiceType WEBSERVICE_HISTORY 		    	       = new WebServiceType("history");
    public static final WebServiceType WEBSERVICE_SESSION_HISTORY 		       = new WebServiceType("sessionHistory");
    public static final WebServiceType WEBSERVICE_RELATION		    	       = new WebServiceType("relation");
    public static final WebServiceType WEBSERVICE_RELATIONS 		    	   = new WebServiceType("relations");
    public static final WebServiceType WEBSERVICE_MESSAGES 		    	       = new WebServiceType("messages");
    public static final WebServiceType WEBSERVICE_MESSAGE 		    	       = new WebServiceType("message");
    public static final WebServiceType WEBSERVICE_SPECIALTY_LIST 	    	   = new WebServiceType("specialtyList");
    public static final WebServiceType WEBSERVICE_CATEGORY_LIST 	    	   = new WebServiceType("categoryList");
    public static final WebServiceType WEBSERVICE_CONCLUSION_LIST 	    	   = new WebServiceType("conclusionList");
    public static final WebServiceType WEBSERVICE_EXTERNUSER_LIST 	    	   = new WebServiceType("externUserList");
    public static final WebServiceType WEBSERVICE_VALUATION_LIST 	    	   = new WebServiceType("valuationList");
    public static final WebServiceType WEBSERVICE_VALUATION 	    	       = new WebServiceType("valuation");
    public static final WebServiceType WEBSERVICE_EXTERNUSER 	    	       = new WebServiceType("externUser");
    public static final WebServiceType WEBSERVICE_EXTERNUSER_VALIDATION        = new WebServiceType("externUserValidation");
    public static final WebServiceType WEBSERVICE_EXTERNUSER_PRODUCT    	   = new WebServiceType("externUserProduct");
    public static final WebServiceType WEBSERVICE_EXTERNUSER_WRITING    	   = new WebServiceType("externUserWriting");
    public static final WebServiceType WEBSERVICE_EXTERNUSER_STATUS    	       = new WebServiceType("externUserStatus");
    public static final WebServiceType WEBSERVICE_PRODUCT_LIST    	    	   = new WebServiceType("productList");
    public static final WebServiceType WEBSERVICE_SECTION_LIST    	    	   = new WebServiceType("sectionList");
    public static final WebServiceType WEBSERVICE_CHECK_SERVICE   	    	   = new WebServiceType("checkService");
    public static final WebServiceType WEBSERVICE_CHAT_LINE      	    	   = new WebServiceType("chatLine");
    public static final WebServiceType WEBSERVICE_LOGIN     	    	       = new WebServiceType("login");
    public static final WebServiceType WEBSERVICE_LOGOUT     	    	       = new WebServiceType("logout");
    public static final WebServiceType WEBSERVICE_REGISTER     	    	       = new WebServiceType("register");
    public static final WebServiceType WEBSERVICE_FORGOT_PASSWORD  	           = new WebServiceType("forgotPassword");
    public static final WebServiceType WEBSERVICE_ANALYTICS     	    	   = new WebServiceType("analytics");
    public static final WebServiceType WEBSERVICE_AUTOCOMPLETE                 = new WebServiceType("textAutocomplete");
    public static final WebServiceType WEBSERVICE_STATEMENT_SEARCH             = new WebServiceType("statementSearch");
    public static final WebServiceType WEBSERVICE_LOCALIZATION_LIST    	       = new WebServiceType("localizationList");
    public static final WebServiceType WEBSERVICE_LANGUAGE_LIST    	           = new WebServiceType("languageList");
    public static final WebServiceType WEBSERVICE_SESSION_CONCLUSION    	   = new WebServiceType("sessionconClusion");
    public static final WebServiceType WEBSERVICE_HIDE_SESSION_HISTORY    	   = new WebServiceType("hideSessionHistory");
    public static final WebServiceType WEBSERVICE_ACCEPT_TERMS    	           = new WebServiceType("agreeLegalTerms");
    public static final WebServiceType WEBSERVICE_EXTERN_USER_LIST_PATIENTS    = new WebServiceType("externUserExternUserList");
    /**
     * This constant and the next one carry the same name, so they are equal, hash alike and
     * compare as 0, yet stay distinct objects for == checks.
     */
    public static final WebServiceType WEBSERVICE_EXTERN_USER_ADD_PATIENTS     = new WebServiceType("externUserExternUser");
    public static final WebServiceType WEBSERVICE_EXTERN_USER_GET_RELATION     = new WebServiceType("externUserExternUser");
    public static final WebServiceType WEBSERVICE_EXTERN_USER_RELATIONS        = new WebServiceType("ExternUserExternUserRelations");
    public static final WebServiceType WEBSERVICE_TEXT_CORRECTION              = new WebServiceType("textCorrection");
    public static final WebServiceType WEBSERVICE_CONCLUSION_SEARCH            = new WebServiceType("conclusionSearch");
    public static final WebServiceType WEBSERVICE_SESSION_NOTIFICATION         = new WebServiceType("sessionNotification");
    /**
     * Public and not final: reassigning it changes equals, hashCode and ordering, so an instance
     * already stored as a key in a hashed or sorted collection would no longer be found under its
     * new name.
     */
    public String url;

    public WebServiceType(String url) {
        super();
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Orders by name with String.compareTo, and a null argument yields 1, placing this instance
     * after null; for example, login against logout gives a negative value because 'i' precedes
     * 'o' at the fourth character.
     */
    public int compareTo(WebServiceType another) {
        int retorno = 1;

        if (another != null) {
            retorno = this.getUrl().compareTo(another.getUrl());
        }

        return retorno;
    }

    /**
     * Matches another WebServiceType by name, a String equal to the name, or any other object
     * whose toString() equals the name; WEBSERVICE_LOGIN.equals("login") is true, while
     * "login".equals(WEBSERVICE_LOGIN) is false because String.equals requires a String argument.
     */
    @Override
    public boolean equals(Object obj) {
        boolean retorno = false;

        if (obj != null) {
            if (obj instanceof WebServiceType) {
                retorno = ((WebServiceType) obj).getUrl().equals(getUrl());
            } else if (obj instanceof String) {
                retorno = obj.equals(getUrl());
            } else {
                // Any other object, such as a StringBuilder holding "feedback", matches
                // WEBSERVICE_FEEDBACK through its toString().
                retorno = obj.toString().equals(getUrl());
            }
        }
        return retorno;
    }

    /**
     * Returns the bare name with no base URL or query, which is what WebService appends after the
     * services base URL.
     */
    @Override
    public String toString() {
        return getUrl();
    }

    /**
     * Uses only the name, so it agrees with equals between WebServiceType instances, and a null
     * name hashes to 0.
     */
    @Override
    public int hashCode() {
        return getUrl() == null ? 0 : getUrl().hashCode();
    }


}
