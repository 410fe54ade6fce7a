/*
 * Wraps another Doctor24View and forwards each call to it unchanged. Every method except initUi
 * packs the forwarding call into a Runnable and hands it to threadSpec.execute, so the wrapped
 * view is reached on whatever thread, and at whatever time, the ThreadSpec picks. initUi is the
 * one exception: it calls the wrapped view straight away on the caller's thread. The class keeps
 * no state beyond the two final fields, and it never changes or checks arguments, so nulls and
 * boxed Booleans reach the wrapped view exactly as they were passed.
 */
package com.quasatix.dkv.mvp.doctor_24h;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

/**
 * Each method either runs through threadSpec or, for initUi, calls undecoratedView directly, so
 * the wrapped view's methods are the only place any work happens.
 */
public  class  DecoratedDoctor24View implements Doctor24View {

    /**
     * The view that receives every forwarded call; final, so one decorator wraps one view for its
     * whole lifetime.
     */
    public final Doctor24View undecoratedView;
    /**
     * Runs the Runnable built by each forwarding method; it alone decides the thread and timing of
     * those calls.
     */
    public final ThreadSpec threadSpec;

    /**
     * Both references are stored without checks, so a null only shows up later, when a forwarded
     * call runs.
     */
    public DecoratedDoctor24View(Doctor24View undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override public void coachAvailable(final AvailableCoachResponse response) {
       // The parameter is final so the anonymous Runnable can capture it. Whether the delegate
       // runs before or after this method returns depends on the ThreadSpec, so nothing the
       // delegate returns or throws comes back here.
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.coachAvailable(response);
         }
       });
    }

    @Override public void coachError(final String error) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.coachError(error);
         }
       });
    }

    @Override public void createError(final String error) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.createError(error);
         }
       });
    }

    @Override public void createSuccess(final CreateCoachResponse response) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.createSuccess(response);
         }
       });
    }

    @Override public void dateClicked() {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.dateClicked();
         }
       });
    }

    @Override public void getOpenList(final CoachReasonsOpenCloseDataEntity caseOpen) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.getOpenList(caseOpen);
         }
       });
    }

    @Override public void getOpenListError(final String error) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.getOpenListError(error);
         }
       });
    }

    @Override public void hourClicked() {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.hourClicked();
         }
       });
    }

    /**
     * Unlike every other method, initUi skips threadSpec and runs synchronously on the calling
     * thread, before this method returns.
     */
    @Override public void initUi() {
		undecoratedView.initUi();
    }

    /**
     * The destination id is captured as a final int and forwarded as-is; its meaning is left to
     * the wrapped view.
     */
    @Override public void navigateTo(final int id) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.navigateTo(id);
         }
       });
    }

    @Override public void onAuditSendFailed() {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onAuditSendFailed();
         }
       });
    }

    @Override public void onAuditSendSuccess(final AuditResponse response) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onAuditSendSuccess(response);
         }
       });
    }

    @Override public void onErrorUploadingDocument() {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onErrorUploadingDocument();
         }
       });
    }

    @Override public void onMedicalChartFailed(final String error) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onMedicalChartFailed(error);
         }
       });
    }

    @Override public void onMedicalChartRetrieved(final MedicalChartListDataEntity medicalChartListDataEntity) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onMedicalChartRetrieved(medicalChartListDataEntity);
         }
       });
    }

    /**
     * Both boxed flags are captured and forwarded as they are, including null, with no unboxing
     * here.
     */
    @Override public void onOptionSelected(final Boolean logeed, final Boolean checkUnknowEnabled) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onOptionSelected(logeed, checkUnknowEnabled);
         }
       });
    }

    @Override public void onSuccessDocumentSend(final SendFileToDoctorDataEntity data) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.onSuccessDocumentSend(data);
         }
       });
    }

    @Override public void showFamilyDataFetchingError(final String error) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.showFamilyDataFetchingError(error);
         }
       });
    }

    /**
     * The argument is typed Object and forwarded untouched; Doctor24Presenter.updateUserData
     * passes null through this call when the update fails.
     */
    @Override public void showUser(final Object userData) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.showUser(userData);
         }
       });
    }

    @Override public void updateFamilyInfo(final FamilyDataEntity familyInfo) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.updateFamilyInfo(familyInfo);
         }
       });
    }

    @Override public void updateFamilyInfoLoggedUser() {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.updateFamilyInfoLoggedUser();
         }
       });
    }

    @Override public void updateUiConnectivity(final Boolean connected) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.updateUiConnectivity(connected);
         }
       });
    }

    @Override public void updateUserLoggerInfo(final UserData user) {
       threadSpec.execute(new Runnable() {
         @Override public void run() {
           undecoratedView.updateUserLoggerInfo(user);
         }
       });
    }
}
