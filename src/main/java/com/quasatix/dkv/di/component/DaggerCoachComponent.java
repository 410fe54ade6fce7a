/*
 * Wires presenters into eight coach-related fragments by taking dependencies from an AppComponent
 * and passing them, along with a CoachModule, to static module factory methods. A caller gets a
 * Builder from builder(), sets an AppComponent (required) and optionally a CoachModule, and calls
 * build(). The component then answers the CoachComponent inject calls. Each inject call forwards
 * to a matching method that reads the two stored fields, fetches the needed objects from the
 * AppComponent, null-checks each one, asks a factory for a presenter, null-checks that too, and
 * stores it in the fragment through its MembersInjector. Nothing is cached here, so every
 * injection goes back to the AppComponent and calls the factory again.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.CoachModule;
import com.quasatix.dkv.di.module.CoachModule_ProvideClosePresenterFactory;
import com.quasatix.dkv.di.module.CoachModule_ProvideMatronaPresenterFactory;
import com.quasatix.dkv.di.module.CoachModule_ProvideMatronaWelcomePresenterFactory;
import com.quasatix.dkv.di.module.CoachModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.CoachCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachCloseFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.CoachMatronaCloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaCloseFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.CoachMatronaReasonsFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaReasonsFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.CoachMatronaWelcomeFragment;
import com.quasatix.dkv.ui.fragment.CoachMatronaWelcomeFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.CoachMed24CloseFragment;
import com.quasatix.dkv.ui.fragment.CoachMed24CloseFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.CoachReasonsFragment;
import com.quasatix.dkv.ui.fragment.CoachReasonsFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.CvdReasonsFragment;
import com.quasatix.dkv.ui.fragment.CvdReasonsFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.EvisitCloseFragment;
import com.quasatix.dkv.ui.fragment.EvisitCloseFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements CoachComponent, and instances come only from Builder.build() because the constructor
 * is private.
 */
public final class DaggerCoachComponent implements CoachComponent {
    /**
     * Passed as the first argument to every factory call. It is never null after build(), because
     * the builder substitutes a default instance.
     */
    public CoachModule coachModule;

    /**
     * Source of every shared dependency, and build() refuses to construct without it. Both fields
     * are read on each injection rather than captured into providers, so presenters are built from
     * whatever these fields hold at call time.
     */
    public AppComponent appComponent;

    /**
     * Receives the builder only after build() has ensured that both values are set.
     */
    private DaggerCoachComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Entry point for creating the component; the returned builder holds nothing until its setters
     * are called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies the builder's references once, so later changes to the builder do not reach this
     * component. Calling build() again on the same builder gives a second component that shares
     * the same module and AppComponent.
     */
    public final void initialize(final Builder builder) {

        this.coachModule = builder.coachModule;
        this.appComponent = builder.appComponent;
    }

    /**
     * Each CoachComponent method forwards to its "2" counterpart and drops the return value, which
     * is just the fragment passed in.
     */
    @Override
    public void injectCoachCloseFragment(CoachCloseFragment fragment) {

        injectCoachCloseFragment2(fragment);
    }

    @Override
    public void injectCoachMatronaCloseFragment(CoachMatronaCloseFragment fragment) {

        injectCoachMatronaCloseFragment2(fragment);
    }

    @Override
    public void injectCoachMatronaReasonsFragment(CoachMatronaReasonsFragment fragment) {

        injectCoachMatronaReasonsFragment2(fragment);
    }

    @Override
    public void injectCoachMatronaWelcomeFragment(CoachMatronaWelcomeFragment fragment) {

        injectCoachMatronaWelcomeFragment2(fragment);
    }

    @Override
    public void injectCoachMed24CloseFragment(CoachMed24CloseFragment fragment) {

        injectCoachMed24CloseFragment2(fragment);
    }

    @Override
    public void injectCoachReasonsFragment(CoachReasonsFragment fragment) {

        injectCoachReasonsFragment2(fragment);
    }

    @Override
    public void injectCvdReasonsFragment(CvdReasonsFragment fragment) {

        injectCvdReasonsFragment2(fragment);
    }

    @Override
    public void injectEvisitCloseFragment(EvisitCloseFragment fragment) {

        injectEvisitCloseFragment2(fragment);
    }

    /**
     * The seven AppComponent accessors are evaluated left to right, and each is wrapped in its own
     * null check. For example, if refreshToken() returned null, a NullPointerException carrying
     * the component-method message is thrown after the first four calls, and the factory is never
     * reached.
     */
    public final CoachCloseFragment injectCoachCloseFragment2(CoachCloseFragment instance) {

        // The factory's result gets a separate check with the @Provides message, so a null
        // presenter also fails before it can be assigned to the fragment.
        CoachCloseFragment_MembersInjector.injectMClosePresenter(instance, Preconditions.checkNotNull(CoachModule_ProvideClosePresenterFactory.provideClosePresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.closeCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonClose(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Uses the same close-presenter recipe as injectCoachCloseFragment2, with the same seven
     * arguments in the same order; only the fragment type and its injector differ.
     */
    public final CoachMatronaCloseFragment injectCoachMatronaCloseFragment2(CoachMatronaCloseFragment instance) {

        CoachMatronaCloseFragment_MembersInjector.injectMClosePresenter(instance, Preconditions.checkNotNull(CoachModule_ProvideClosePresenterFactory.provideClosePresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.closeCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonClose(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Uses the Matrona factory, whose argument order differs from the coach reasons factory: here
     * refreshToken comes before getCoachReasonOpen and createCoach, while the reasons methods pass
     * it after them. Arguments are positional, so any edit must follow each factory's own
     * parameter list.
     */
    public final CoachMatronaReasonsFragment injectCoachMatronaReasonsFragment2(CoachMatronaReasonsFragment instance) {

        // A null from any of the seven accessors or from the factory throws NullPointerException
        // before the fragment's field is touched.
        CoachMatronaReasonsFragment_MembersInjector.injectMCoachReasonsPresenter(instance, Preconditions.checkNotNull(CoachModule_ProvideMatronaPresenterFactory.provideMatronaPresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonOpen(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.createCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Needs only the view injector and the use case invoker, so only those two AppComponent
     * accessors are called and checked.
     */
    public final CoachMatronaWelcomeFragment injectCoachMatronaWelcomeFragment2(CoachMatronaWelcomeFragment instance) {

        CoachMatronaWelcomeFragment_MembersInjector.injectMMatronaWelcomePresenter(instance, Preconditions.checkNotNull(CoachModule_ProvideMatronaWelcomePresenterFactory.provideMatronaWelcomePresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Follows the same close path as CoachCloseFragment. If the close factory's parameters change,
     * all four close methods (Coach, Matrona, Med24, Evisit) must be updated together.
     */
    public final CoachMed24CloseFragment injectCoachMed24CloseFragment2(CoachMed24CloseFragment instance) {

        CoachMed24CloseFragment_MembersInjector.injectMClosePresenter(instance, Preconditions.checkNotNull(CoachModule_ProvideClosePresenterFactory.provideClosePresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.closeCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonClose(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Shares the reasons factory with injectCvdReasonsFragment2 and passes the same seven
     * arguments in the same order.
     */
    public final CoachReasonsFragment injectCoachReasonsFragment2(CoachReasonsFragment instance) {

        // The order here is view injector, use case invoker, user data mapper, open reasons,
        // createCoach, refreshToken, then the open/close mapper.
        CoachReasonsFragment_MembersInjector.injectMCoachReasonsPresenter(instance, Preconditions.checkNotNull(CoachModule_ProvidePresenterFactory.provideCoachReasonsPresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonOpen(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.createCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Matches injectCoachReasonsFragment2 but targets CvdReasonsFragment, and it gets its
     * presenter from a separate factory call.
     */
    public final CvdReasonsFragment injectCvdReasonsFragment2(CvdReasonsFragment instance) {

        CvdReasonsFragment_MembersInjector.injectMCoachReasonsPresenter(instance, Preconditions.checkNotNull(CoachModule_ProvidePresenterFactory.provideCoachReasonsPresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonOpen(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.createCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Fourth user of the close factory; its null-check order and failure behaviour are the same as
     * in injectCoachCloseFragment2.
     */
    public final EvisitCloseFragment injectEvisitCloseFragment2(EvisitCloseFragment instance) {

        EvisitCloseFragment_MembersInjector.injectMClosePresenter(instance, Preconditions.checkNotNull(CoachModule_ProvideClosePresenterFactory.provideClosePresenter(coachModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.closeCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonClose(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * Collects the two inputs for build(). Its fields are public, but only the setters reject
     * null.
     */
    public static final class Builder {
        /**
         * Left null if the setter is never called; build() then fills in a default.
         */
        public CoachModule coachModule;

        /**
         * Must be non-null by the time build() runs, or build() throws.
         */
        public AppComponent appComponent;

        private Builder() {

        }

        /**
         * Passing null throws NullPointerException at once. The module may be left unset, but it
         * cannot be set explicitly to null.
         */
        public Builder coachModule(CoachModule coachModule) {

            this.coachModule = Preconditions.checkNotNull(coachModule);
            return this;
        }

        /**
         * Rejects null here at the call, so a null argument fails immediately instead of surfacing
         * later as the "must be set" error in build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * CoachModule is optional and defaults to a new instance made with no arguments.
         * AppComponent has no default, so leaving out appComponent fails here with
         * IllegalStateException naming the AppComponent class, not later when a fragment is
         * injected.
         */
        public CoachComponent build() {
            if (coachModule == null) {
                this.coachModule = new CoachModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only when both fields are non-null, which the component's field rules depend
            // on.
            return new DaggerCoachComponent(this);
        }
    }
}
