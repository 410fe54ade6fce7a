/*
 * Supplies the cards web-view presenter to a WebViewFragment, using a WebViewModule and the view
 * injector taken from an AppComponent. A Builder must be given AppComponent. The module is
 * optional, and a default module is constructed in build. On inject, the view injector and the
 * presenter are each null-checked before the presenter is set on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.di.module.WebViewModule;
import com.quasatix.dkv.di.module.WebViewModule_CardsWebViewPresenterFactory;
import com.quasatix.dkv.mvp.webview_cards.CardsWebViewPresenter;
import com.quasatix.dkv.ui.fragment.WebViewFragment;
import com.quasatix.dkv.ui.fragment.WebViewFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWebViewComponent implements WebViewComponent {
  /**
   * Receiver for the presenter provide method; build guarantees it is non-null.
   */
  public WebViewModule webViewModule;

  public AppComponent appComponent;

  private DaggerWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.webViewModule = builder.webViewModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(WebViewFragment fragment) {
    injectWebViewFragment(fragment);
  }

  /**
   * Fetches only viewInjector from AppComponent, and calls the provide method anew on each
   * injection, so repeated injections do not share a cached presenter.
   */
  public final WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectCardsWebViewPresenter(
        instance,
        Preconditions.checkNotNull(
            WebViewModule_CardsWebViewPresenterFactory.provideCardsWebViewPresenter(
                webViewModule,
                Preconditions.checkNotNull(
                    appComponent.viewInjector(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public WebViewModule webViewModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder webViewModule(WebViewModule webViewModule) {
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, builder().appComponent(app).build() uses a new WebViewModule; omitting
     * appComponent throws IllegalStateException naming the AppComponent type.
     */
    public WebViewComponent build() {
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebViewComponent(this);
    }
  }
}
