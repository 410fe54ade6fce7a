/*
 * Declares a Dagger component, scoped with @PerActivity, that fills the injected members of eight
 * coach-related reasons, welcome and close fragments. It draws bindings from CoachModule and from
 * whatever AppComponent exposes. A fragment has to call its matching inject method before it reads
 * any injected member, because this component sets nothing until that call.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.ui.fragment.CoachCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaReasonsFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaWelcomeFragment;
import com.quasatix.dkv.ui.fragment.CoachMed24CloseFragment;
import com.quasatix.dkv.ui.fragment.CoachReasonsFragment;
import com.quasatix.dkv.ui.fragment.CvdReasonsFragment;
import com.quasatix.dkv.ui.fragment.EvisitCloseFragment;

import dagger.Component;

/**
 * Any binding in CoachModule that carries the same scope is created once per built component and
 * shared by every fragment injected through it.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = CoachModule.class)
public interface CoachComponent {

    /**
     * Each method takes one concrete fragment type, and Dagger fills only members declared on that
     * static type, so a subclass passed here gets none of its own fields set.
     */
    void injectCoachReasonsFragment(CoachReasonsFragment fragment);
    void injectCoachMatronaReasonsFragment(CoachMatronaReasonsFragment fragment);
    void injectCoachMatronaWelcomeFragment(CoachMatronaWelcomeFragment fragment);
    void injectCoachCloseFragment(CoachCloseFragment fragment);
    void injectCoachMatronaCloseFragment(CoachMatronaCloseFragment fragment);
    void injectEvisitCloseFragment(EvisitCloseFragment fragment);
    void injectCoachMed24CloseFragment(CoachMed24CloseFragment fragment);
    void injectCvdReasonsFragment(CvdReasonsFragment fragment);

}
