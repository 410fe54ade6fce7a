/*
 * Dagger component that serves the seven online-appointment screens from one object graph. Its
 * graph joins the bindings of seven modules with those AppComponent exposes, under the PerActivity
 * scope. Each fragment asks this component to fill its injected fields, so all seven screens draw
 * from one set of bindings rather than one component per screen.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.OnlineAppointmentsConfiguratorModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsDetailsModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSearchFormModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSearchResultsModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionModule;
import com.quasatix.dkv.di.module.OnlineAppointmentsSecondOpinionSummaryModule;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsConfiguratorFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsDetailsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchFormFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSearchResultsFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionFragment;
import com.quasatix.dkv.ui.fragment.OnlineAppointmentsSecondOpinionSummaryFragment;

import dagger.Component;

/**
 * All seven modules merge into a single graph, so any two of them binding the same unqualified
 * type is a duplicate binding that Dagger rejects at compile time.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {
        OnlineAppointmentsModule.class,
        OnlineAppointmentsSearchFormModule.class,
        OnlineAppointmentsSecondOpinionModule.class,
        OnlineAppointmentsSearchResultsModule.class,
        OnlineAppointmentsConfiguratorModule.class,
        OnlineAppointmentsDetailsModule.class,
        OnlineAppointmentsSecondOpinionSummaryModule.class
})
public interface OnlineAppointmentsComponent {

    // Dagger picks among these overloads by the argument's declared type, so a fragment must pass
    // itself typed as its own class for its own injected fields to be filled.
    void inject(OnlineAppointmentsFragment onlineAppointmentsFragment);

    void inject(OnlineAppointmentsSearchFormFragment onlineAppointmentsSearchFormFragment);

    void inject(OnlineAppointmentsSearchResultsFragment onlineAppointmentsSearchResultsFragment);

    void inject(OnlineAppointmentsDetailsFragment onlineAppointmentsDetailsFragment);

    void inject(OnlineAppointmentsConfiguratorFragment onlineAppointmentsConfiguratorFragment);

    void inject(OnlineAppointmentsSecondOpinionFragment onlineAppointmentsSecondOpinionFragment);

    // Any new screen sharing this graph needs its own overload here and its module added to the
    // list above.
    void inject(OnlineAppointmentsSecondOpinionSummaryFragment onlineAppointmentsSecondOpinionSummaryFragment);
}
