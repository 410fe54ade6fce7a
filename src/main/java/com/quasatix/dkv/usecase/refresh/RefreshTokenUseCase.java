/*
 * Exchanges the stored refresh token for a new token pair and persists it. call sends the
 * basic-auth header, the current refresh token, the "refresh_token" grant type and a fixed
 * redirect URI. A non-null body is turned into an AuthToken whose access and refresh tokens are
 * encrypted with TokenEncryptor and saved as JSON under "preferences_token". Exceptions, a null
 * response and unsuccessful replies all produce a RefreshDataError with code "10000".
 */
package com.quasatix.dkv.usecase.refresh;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.provider.RefreshTokenProvider;
import com.quasatix.dkv.entity.AuthToken;
import com.quasatix.dkv.general.TokenEncryptor;
import com.quasatix.dkv.general.utils.Utils;

import retrofit2.Response;

public class RefreshTokenUseCase implements UseCase<UseCaseResponse<ApiRefreshTokenResponse>> {

    public final RefreshTokenProvider provider;

    public RefreshTokenUseCase(RefreshTokenProvider provider) {
        this.provider = provider;
    }

    /**
     * Logs the exception as a warning under the use-case tag, then wraps the code in a
     * RefreshDataError.
     */
    public final UseCaseResponse<ApiRefreshTokenResponse> buildErrorResponse(Exception e, String errorCode) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("RefreshTokenUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new RefreshDataError(errorCode));
    }

    @Override
    public UseCaseResponse<ApiRefreshTokenResponse> call() {
        // Stays null only if the provider returns null; the check after the try treats that as a
        // failure.
        Response<ApiRefreshTokenResponse> refreshTokenResponse = null;
        try {

            refreshTokenResponse = provider.refreshToken(Utils.getBasicAuthHeader(), Utils.getRefreshToken(), "refresh_token", "https://www.getpostman.com/oauth2/callback");

            if (refreshTokenResponse != null) {
                ApiRefreshTokenResponse refreshToken = refreshTokenResponse.body();
                if (refreshToken != null) {
                    // Both tokens are encrypted before storage. The expiry is converted to a long,
                    // so a null expiry throws here and yields the "10000" error.
                    AuthToken authToken = new AuthToken(TokenEncryptor.encrypt(refreshToken.getAccess_token()),
                            TokenEncryptor.encrypt(refreshToken.getRefresh_token()),
                            refreshToken.getExpires_in().longValue());
                    PreferenceManager.getInstance().setJSON("preferences_token", authToken);
                }
            }

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
        // A non-2xx reply has a null body, so no token is saved and an error response is returned.
        if (refreshTokenResponse == null || !refreshTokenResponse.isSuccessful()) {
            return buildErrorResponse(new Exception("Token refresh was not successful"), "10000");
        }
        // Returns the same body whose tokens were just persisted.
        return new UseCaseResponse<>(refreshTokenResponse.body());
    }

}
