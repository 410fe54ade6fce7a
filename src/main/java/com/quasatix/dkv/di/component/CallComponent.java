/*
 * Activity-scoped Dagger component that combines CallModule with the types AppComponent exposes
 * and injects fields into OnVideoCallNotificationActivity and OnVideoCallUnlock; Java picks the
 * inject overload from the argument's static type.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.CallModule;
import com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity;
import com.quasatix.dkv.ui.activity.OnVideoCallUnlock;

import dagger.Component;

@PerActivity
@Component(modules = CallModule.class, dependencies = AppComponent.class)
public interface CallComponent {

    void inject(final OnVideoCallNotificationActivity onVideoCallNotificationActivity);
    void inject(final OnVideoCallUnlock onVideoCallUnlock);
}
