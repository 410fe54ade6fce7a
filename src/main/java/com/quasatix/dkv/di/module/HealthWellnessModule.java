/*
 * Supplies the health and wellness presenter to a Dagger graph, passing a view injector, a use
 * case invoker and three use cases straight into the presenter's constructor.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.health_wellness.HealthWellnessPresenter;
import com.quasatix.dkv.usecase.allFeatureClubSalud.AllFeatureClubSaludUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.reservationsClubSalud.ReservationsClubSaludUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class HealthWellnessModule {

  @Provides public HealthWellnessPresenter providePresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, RefreshTokenUseCase refreshTokenUseCase,
      ReservationsClubSaludUseCase reservationsClubSaludUseCase,
      AllFeatureClubSaludUseCase allFeatureClubSaludUseCase) {
    // Arguments go to the constructor in the same order as the parameters, and each call builds a
    // new presenter.
    return new HealthWellnessPresenter(viewInjector, useCaseInvoker,
        refreshTokenUseCase, reservationsClubSaludUseCase, allFeatureClubSaludUseCase);
  }

}
