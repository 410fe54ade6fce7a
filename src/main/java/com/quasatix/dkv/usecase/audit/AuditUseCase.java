/*
 * Sends an audit request tagged with the client id and returns the provider's parsed reply or an
 * AuditError. setup must supply the activity and request before call. No bearer token is sent and
 * the logout timer is not touched.
 */
package com.quasatix.dkv.usecase.audit;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.provider.AuditProvider;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
 * UseCase encargado de enviar una auditoría
 */
public class AuditUseCase implements UseCase<UseCaseResponse<AuditResponse>> {

    public final AuditProvider auditProvider;

    public Activity activity;
    public AuditRequest auditRequest;

    public AuditUseCase(final AuditProvider auditProvider) {
        this.auditProvider = auditProvider;
    }

    public void setup(final Activity activity, AuditRequest auditRequest) {
        this.activity = activity;
        this.auditRequest = auditRequest;
    }

    @Override
    public UseCaseResponse<AuditResponse> call() {
        try {
            Response<AuditResponse> response = auditProvider.sendAudit(activity.getString(R.string.clientId), auditRequest);

            // A 401 and a thrown exception both give the same empty AuditError, so callers cannot
            // tell them apart.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new AuditError());

            // Every other status passes the body through as a success, even when it is null for a
            // non-2xx reply.
            return new UseCaseResponse<>(response.body());
        } catch (final Exception e) {
            LogcatWritter.getInstance().warning(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("AuditUseCase")
                    .addThrowable(e));
            return new UseCaseResponse<>(new AuditError());
        }
    }
}
