/*
 * Holds OAuth sign-in settings as a plain mutable bean. Every field is public and has a getter and
 * setter that only read or assign it. No method validates, normalises or derives a value, so what
 * is stored is exactly what was last written, either directly or through a setter. Unset strings
 * read as null, and generateCodeVerifier reads false.
 */
package com.quasatix.dkv.entity;


/**
 * The settings of the OAuth sign-in: endpoints, client, redirect addresses, scope and response type.
 */
public class AuthData {
    /**
     * Authorization endpoint address; no URI parsing or format check is done here.
     */
    public String authorizationEndpointUri;
    public String tokenEndpointUri;
    /**
     * Registration endpoint, stored like the others as an unchecked string.
     */
    public String registrationEndpointUri;
    public String clientId;
    public String clientSecret;
    /**
     * The login and logout redirects are kept as two independent strings; setting one never
     * affects the other.
     */
    public String redirectLoginUri;
    public String redirectLogoutUri;
    /**
     * Stored as a single string; under OAuth, several scopes share one value separated by spaces,
     * so a caller must join them before setting.
     */
    public String scope;
    /**
     * Kept verbatim; nothing here restricts it to valid OAuth response types.
     */
    public String responseType;
    /**
     * Primitive, so it reads false until set, whereas every String field reads null.
     */
    public boolean generateCodeVerifier;

    public String getAuthorizationEndpointUri() {
        return authorizationEndpointUri;
    }

    public void setAuthorizationEndpointUri(String authorizationEndpointUri) {
        this.authorizationEndpointUri = authorizationEndpointUri;
    }

    public String getTokenEndpointUri() {
        return tokenEndpointUri;
    }

    public void setTokenEndpointUri(String tokenEndpointUri) {
        this.tokenEndpointUri = tokenEndpointUri;
    }

    public String getRegistrationEndpointUri() {
        return registrationEndpointUri;
    }

    public void setRegistrationEndpointUri(String registrationEndpointUri) {
        this.registrationEndpointUri = registrationEndpointUri;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getRedirectLoginUri() {
        return redirectLoginUri;
    }

    public void setRedirectLoginUri(String redirectLoginUri) {
        this.redirectLoginUri = redirectLoginUri;
    }

    public String getRedirectLogoutUri() {
        return redirectLogoutUri;
    }

    public void setRedirectLogoutUri(String redirectLogoutUri) {
        this.redirectLogoutUri = redirectLogoutUri;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    /**
     * Follows the JavaBeans is-prefix for booleans, so bean-based tools see the property as
     * generateCodeVerifier.
     */
    public boolean isGenerateCodeVerifier() {
        return generateCodeVerifier;
    }

    public void setGenerateCodeVerifier(boolean generateCodeVerifier) {
        this.generateCodeVerifier = generateCodeVerifier;
    }
}
