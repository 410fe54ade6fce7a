/*
 * Dagger component that serves the three virtual-visit screens from one PerActivity-scoped graph.
 * It joins three modules with the bindings exposed by AppComponent, and each fragment calls its
 * own inject overload to have its fields filled.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.VirtualVisitAppointmentModule;
import com.quasatix.dkv.di.module.VirtualVisitModule;
import com.quasatix.dkv.di.module.VirtualVisitNewAppointmentModule;
import com.quasatix.dkv.ui.fragment.VirtualVisitAppointmentFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitNewAppointmentFragment;

import dagger.Component;

/**
 * Because the three modules share one graph, a type bound unqualified in two of them fails
 * Dagger's compile-time duplicate check.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {
        VirtualVisitModule.class,
        VirtualVisitAppointmentModule.class,
        VirtualVisitNewAppointmentModule.class
})
public interface VirtualVisitComponent {

    void inject(VirtualVisitFragment virtualVisitFragment);

    void inject(VirtualVisitAppointmentFragment virtualVisitAppointmentFragment);

    void inject(VirtualVisitNewAppointmentFragment virtualVisitNewAppointmentFragment);
}
