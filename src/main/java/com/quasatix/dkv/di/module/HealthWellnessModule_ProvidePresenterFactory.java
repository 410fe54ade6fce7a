/*
 * Creates the health and wellness presenter on demand. The constructor stores the module and five
 * providers, and get() resolves each provider and delegates to the module's provider method. The
 * static proxy makes the same module call with dependencies supplied directly. Nothing is cached,
 * so each get() goes through the module again.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.health_wellness.HealthWellnessPresenter;
import com.quasatix.dkv.usecase.allFeatureClubSalud.AllFeatureClubSaludUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.reservationsClubSalud.ReservationsClubSaludUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthWellnessModule_ProvidePresenterFactory
    implements Factory<HealthWellnessPresenter> {
  /**
   * Needed because providePresenter is an instance method on the module.
   */
  private final HealthWellnessModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  /**
   * Typed per use case, so each provider resolves the binding for that exact class.
   */
  private final Provider<ReservationsClubSaludUseCase> reservationsClubSaludUseCaseProvider;

  private final Provider<AllFeatureClubSaludUseCase> allFeatureClubSaludUseCaseProvider;

  public HealthWellnessModule_ProvidePresenterFactory(
      HealthWellnessModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ReservationsClubSaludUseCase> reservationsClubSaludUseCaseProvider,
      Provider<AllFeatureClubSaludUseCase> allFeatureClubSaludUseCaseProvider) {
    // The null checks here are assertions, so they run only when assertions are enabled. With them
    // off, a null provider is stored and throws a NullPointerException when get() first calls it.
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert reservationsClubSaludUseCaseProvider != null;
    this.reservationsClubSaludUseCaseProvider = reservationsClubSaludUseCaseProvider;
    assert allFeatureClubSaludUseCaseProvider != null;
    this.allFeatureClubSaludUseCaseProvider = allFeatureClubSaludUseCaseProvider;
  }

  @Override
  public HealthWellnessPresenter get() {
    // The five providers are queried left to right in the module's parameter order; if any of them
    // throws, the module is never called.
    return module.providePresenter(
        viewInjectorProvider.get(),
        useCaseInvokerProvider.get(),
        refreshTokenUseCaseProvider.get(),
        reservationsClubSaludUseCaseProvider.get(),
        allFeatureClubSaludUseCaseProvider.get());
  }

  /** Proxies {@link HealthWellnessModule#providePresenter}. */
  public static HealthWellnessPresenter proxyProvidePresenter(
      HealthWellnessModule instance,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      RefreshTokenUseCase refreshTokenUseCase,
      ReservationsClubSaludUseCase reservationsClubSaludUseCase,
      AllFeatureClubSaludUseCase allFeatureClubSaludUseCase) {
    // Forwards the given values unchanged to the module, without providers or assertions.
    return instance.providePresenter(
        viewInjector,
        useCaseInvoker,
        refreshTokenUseCase,
        reservationsClubSaludUseCase,
        allFeatureClubSaludUseCase);
  }
}
