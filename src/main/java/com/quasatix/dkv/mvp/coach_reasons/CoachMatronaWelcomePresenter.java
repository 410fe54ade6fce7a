/*
 * Handles the Matrona welcome screen. It initialises the view on attach and passes connectivity
 * changes straight through. When the user continues, it sends the Matrona service id through
 * MessageUtils and the ComunicatorManager singleton and then asks the view to navigate to the
 * Cordova screen.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import androidx.fragment.app.FragmentActivity;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.ml.comunication.ComunicatorManager;
import com.quasatix.dkv.R;
import com.quasatix.dkv.general.utils.MessageUtils;
import com.quasatix.dkv.ui.generator.ChildGenerator;

public class CoachMatronaWelcomePresenter extends Presenter<CoachMatronaWelcomeView>  {

    public final UseCaseInvoker mUseCaseInvoker;

    public CoachMatronaWelcomePresenter(final ViewInjector viewInjector,
                                      final UseCaseInvoker useCaseInvoker) {
    super(viewInjector, CoachMatronaWelcomeView.class);
    mUseCaseInvoker = useCaseInvoker;
  }

  @Override
  public void onViewAttached() {
        getView().initUi();
  }

  public void connectivityChanged(final Boolean isOnline) {
        getView().updateUiConnectivity(isOnline);
    }

    /**
     * Sends the same message as CoachMatronaReasonsPresenter.moveToOpenCordova, including the
     * number 2048 and the "ServiceId" label. The message goes out before navigation is requested.
     */
    public void moveToCoachReasonMatrona(final FragmentActivity activity) {
        MessageUtils.sendStringMessage(ComunicatorManager.getInstance(),
                2048,
                activity.getString(R.string.serviceIdMatrona),
                "ServiceId");
        getView().navigateTo(ChildGenerator.FRAGMENT_OPEN_CORDOVA);
    }
}
