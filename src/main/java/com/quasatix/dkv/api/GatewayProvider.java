/*
 * Builds the network-backed implementations of the app's provider interfaces. Each static method
 * takes the service objects it needs, passes them unchanged to one gateway constructor, and
 * returns the result typed as the provider interface, so callers depend only on that interface.
 * The class has no fields and no cache, so every call creates a fresh gateway. Callers who want
 * one shared instance must keep the returned reference. Nothing is checked here, and the factories
 * can be called in any order.
 */
package com.quasatix.dkv.api;

import com.quasatix.dkv.api.network.AppointmentNetworkGateway;
import com.quasatix.dkv.api.network.AuditNetworkGateway;
import com.quasatix.dkv.api.network.CardsNetworkGateway;
import com.quasatix.dkv.api.network.ClubSaludNetworkGateway;
import com.quasatix.dkv.api.network.CoachNetworkGateway;
import com.quasatix.dkv.api.network.ConsentNetworkGateway;
import com.quasatix.dkv.api.network.FamilyNetworkGateway;
import com.quasatix.dkv.api.network.FileNetworkGateway;
import com.quasatix.dkv.api.network.HealthDiaryNetworkGateway;
import com.quasatix.dkv.api.network.HealthFolderDetailNetworkGateway;
import com.quasatix.dkv.api.network.HealthFolderLiteNetworkGateway;
import com.quasatix.dkv.api.network.HealthFolderNetworkGateway;
import com.quasatix.dkv.api.network.LoginNetworkGateway;
import com.quasatix.dkv.api.network.MedicalChartNetworkGateway;
import com.quasatix.dkv.api.network.OnlineAppointmentsNetworkGateway;
import com.quasatix.dkv.api.network.RefresTokenNetworkGateway;
import com.quasatix.dkv.api.network.SignMediktorNetworkGateway;
import com.quasatix.dkv.api.network.SplashNetworkGateway;
import com.quasatix.dkv.api.network.SupportNetworkGateway;
import com.quasatix.dkv.api.network.UserNetworkGateway;
import com.quasatix.dkv.api.network.UserPhotoNetworkGateway;
import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.api.provider.AuditProvider;
import com.quasatix.dkv.api.provider.CardProvider;
import com.quasatix.dkv.api.provider.ClubSaludProvider;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.api.provider.ConsentProvider;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;
import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;
import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.api.provider.LoginProvider;
import com.quasatix.dkv.api.provider.MedicalChartProvider;
import com.quasatix.dkv.api.provider.MediktorProvider;
import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;
import com.quasatix.dkv.api.provider.RefreshTokenProvider;
import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.api.provider.UserPhotoProvider;
import com.quasatix.dkv.api.provider.UserProvider;

/**
 * Holds only static methods and reads no instance state, so an instance of this class adds
 * nothing.
 */
public class GatewayProvider {

    /**
     * Passes the general service first and the OAuth service second, matching the parameter order;
     * most factories below follow the same pair and order.
     */
    public static AppointmentProvider createAppointmentProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new AppointmentNetworkGateway(apiService, apiOauthService);
    }

    /**
     * Needs no ApiOauthService: only the general ApiService is handed to the audit gateway.
     */
    public static AuditProvider createAuditProvider(ApiService apiService) {
        return new AuditNetworkGateway(apiService);
    }

    /**
     * Uses its own ApiClubSaludService alone, so it can be built without the general or the OAuth
     * service.
     */
    public static ClubSaludProvider createClubSaludProvider(ApiClubSaludService apiClubSaludService) {
        return new ClubSaludNetworkGateway(apiClubSaludService);
    }

    /**
     * Pairs the pet-coach service with the OAuth service instead of the general ApiService.
     */
    public static CoachProvider createCoachProvider(ApiPetCoachService apiPetCoachService, ApiOauthService apiOauthService) {
        return new CoachNetworkGateway(apiPetCoachService, apiOauthService);
    }

    /**
     * The only factory taking three services: the general one, the pet-coach one and the OAuth
     * one, passed in that order to the lite health-folder gateway.
     */
    public static HealthFolderLiteProvider createHealthFolderLiteProvider(ApiService apiService, ApiPetCoachService apiPetCoachService, ApiOauthService apiOauthService) {
        return new HealthFolderLiteNetworkGateway(apiService, apiPetCoachService, apiOauthService);
    }

    public static CardProvider createCardProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new CardsNetworkGateway(apiService, apiOauthService);
    }

    /**
     * The Mediktor provider is backed by SignMediktorNetworkGateway, which receives only the
     * general ApiService.
     */
    public static MediktorProvider createMediktorProvider(ApiService apiService) {
        return new SignMediktorNetworkGateway(apiService);
    }

    public static ConsentProvider createConsentProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new ConsentNetworkGateway(apiService, apiOauthService);
    }

    public static FamilyProvider createFamilyProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new FamilyNetworkGateway(apiService, apiOauthService);
    }

    public static FileProvider createFileProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new FileNetworkGateway(apiService, apiOauthService);
    }

    public static HealthDiaryProvider createHealthDiaryProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new HealthDiaryNetworkGateway(apiService, apiOauthService);
    }

    public static HealthFolderDetailProvider createHealthFolderDetailProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new HealthFolderDetailNetworkGateway(apiService, apiOauthService);
    }

    public static HealthFolderProvider createHealthFolderProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new HealthFolderNetworkGateway(apiService, apiOauthService);
    }

    public static LoginProvider createLoginProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new LoginNetworkGateway(apiService, apiOauthService);
    }

    public static MedicalChartProvider createMedicalChartProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new MedicalChartNetworkGateway(apiService, apiOauthService);
    }

    public static OnlineAppointmentsProvider createOnlineAppointmentsProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new OnlineAppointmentsNetworkGateway(apiService, apiOauthService);
    }

    public static UserPhotoProvider createUserPhotoProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new UserPhotoNetworkGateway(apiService, apiOauthService);
    }

    /**
     * Like the others, each call gives a new SplashNetworkGateway; two calls give two objects
     * built from whatever service arguments were passed.
     */
    public static SplashProvider createSplashProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new SplashNetworkGateway(apiService, apiOauthService);
    }

    public static SupportProvider createSupportProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new SupportNetworkGateway(apiService, apiOauthService);
    }

    /**
     * Calling this twice yields two distinct UserNetworkGateway objects even when both get the
     * same service arguments.
     */
    public static UserProvider createUserProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new UserNetworkGateway(apiService, apiOauthService);
    }

    /**
     * Returns a RefresTokenNetworkGateway under the RefreshTokenProvider type; search for that
     * spelling when tracing refresh-token calls.
     */
    public static RefreshTokenProvider createRefreshTokenProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return new RefresTokenNetworkGateway(apiService, apiOauthService);
    }

}
