/*
 * A Dagger module that exposes the Application given at construction and the device's runtime SDK
 * level to the graph, both as singletons.
 */
package com.quasatix.dkv.di.module_general;

import android.app.Application;
import android.os.Build;

import com.ml.architecture.mvp.module.qualifiers.ApiLevel;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

  /**
   * The same instance is returned by every call to provideApplication.
   */
  public final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  public Application provideApplication() {
    return application;
  }

  @Provides
  @Singleton
  @ApiLevel
  public int provideApiLevel() {
    // This is the API level of the platform the app is running on, read at call time. A device on
    // API level 26 yields 26.
    return Build.VERSION.SDK_INT;
  }
}
