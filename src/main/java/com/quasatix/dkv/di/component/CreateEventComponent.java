/*
 * Activity-scoped Dagger component whose single method injects NewAppointmentFragment, drawing
 * bindings from CreateEventModule and from the provision methods AppComponent exposes.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.CreateEventModule;
import com.quasatix.dkv.ui.fragment.NewAppointmentFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {CreateEventModule.class})
public interface CreateEventComponent {
         void  injectNewAppointmentFragment(NewAppointmentFragment newAppointmentFragment);
}
