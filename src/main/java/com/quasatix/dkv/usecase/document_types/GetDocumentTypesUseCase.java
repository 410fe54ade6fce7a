/*
 * Loads document types online from HealthFolderLiteProvider, or from a JSON copy in
 * PreferenceManager when there is no network. A successful online body is written to the
 * "preferences_documentlist_types" key, the same key the offline branch reads, so the cache has
 * content only after an earlier online fetch. setActivity must be called before call(), as the
 * activity supplies the network check, the client id and the DkvApp whose logout timer is
 * rescheduled.
 */
package com.quasatix.dkv.usecase.document_types;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class GetDocumentTypesUseCase implements UseCase<UseCaseResponse<DocumentTypesResponse>> {

    public final HealthFolderLiteProvider provider;
    public Activity activity;

    public GetDocumentTypesUseCase(HealthFolderLiteProvider provider) {
        this.provider = provider;

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<DocumentTypesResponse> call() {
        DocumentTypesResponse responseContent;
        if(Utils.isNetworkAvailable(activity)) {
            try{
                Response<DocumentTypesResponse> response = provider.getDocumentTypes(activity.getString(R.string.clientId), Utils.getBearerToken());
                ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
                responseContent = response.body();
                // This is tested before isSuccessful because a 401 is also unsuccessful and would
                // otherwise get a message-less error instead of "401".
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return new UseCaseResponse<>(new GetDocumentTypesError("401"));
                } else if (!response.isSuccessful() || (responseContent != null && !responseContent.getResult().equals("OK"))) {
                    return new UseCaseResponse<>(new GetDocumentTypesError());
                }
                // Cache the document types for offline use
                if (responseContent != null) {
                    PreferenceManager.getInstance().setJSON("preferences_documentlist_types", responseContent);
                }
                // A null body reaches this point and is returned without being cached.
                return new UseCaseResponse<>( responseContent);
            }catch (Exception e){
                return handleError(e, "10000");
            }
        } else {
            // Only a JSON parse failure is caught here, and it is returned as error "6000".
            try{
                responseContent = PreferenceManager.getInstance().getJSON("preferences_documentlist_types", DocumentTypesResponse.class);
                return new UseCaseResponse<>(responseContent);
            }catch (PreferenceJsonParseException e){
                return handleError(e, "6000");
            }
        }
    }

    public final UseCaseResponse<DocumentTypesResponse> handleError(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder().
                addShowThreadHeader(true).addMessage("DocumentTypesUseCase").addThrowable(e));
        return new UseCaseResponse<>(new GetDocumentTypesError(message));
    }
}
