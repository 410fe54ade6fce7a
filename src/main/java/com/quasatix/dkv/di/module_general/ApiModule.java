/*
 * Maps each data-access provider type to a singleton built by a GatewayProvider static method, and
 * passes in the Retrofit service interfaces that provider needs. Most methods take ApiService plus
 * ApiOauthService. HealthFolderLite also takes ApiPetCoachService, Coach takes ApiPetCoachService
 * with ApiOauthService, ClubSalud takes only ApiClubSaludService, and Mediktor and Audit take only
 * ApiService. Dagger resolves these arguments by type, so all providers here share whatever
 * singleton service instances the component holds. No method keeps state of its own.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.ApiClubSaludService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.GatewayProvider;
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

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApiModule {
    /**
     * Every method has this shape: receive services by type and return the GatewayProvider result
     * unchanged. A null from GatewayProvider is rejected by the factory's null check, as in
     * ApiModule_GetCardProviderFactory.
     */
    @Provides
    @Singleton
    public LoginProvider getLoginProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createLoginProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public CardProvider getCardProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createCardProvider(apiService, apiOauthService);
    }

    @Singleton
    @Provides
    public AppointmentProvider getAppointmentProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createAppointmentProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public MedicalChartProvider getMedicalChartProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createMedicalChartProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public OnlineAppointmentsProvider getOnlineAppointmentsProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createOnlineAppointmentsProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public SplashProvider getSplashProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createSplashProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public UserProvider getUserProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createUserProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public ConsentProvider getConsentProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createConsentProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public FileProvider getFileProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createFileProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public FamilyProvider getFamilyProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createFamilyProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public UserPhotoProvider getUserPhotoProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createUserPhotoProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public HealthFolderDetailProvider getHealthFolderDetailProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createHealthFolderDetailProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public HealthFolderProvider getHealthFolderProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createHealthFolderProvider(apiService, apiOauthService);
    }

    @Provides
    @Singleton
    public SupportProvider getSupportProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createSupportProvider(apiService, apiOauthService);
    }

    /**
     * Only this provider receives all three of ApiService, ApiPetCoachService and ApiOauthService.
     * It therefore depends on the endpointPet base URL as well as the main one.
     */
    @Provides
    @Singleton
    public HealthFolderLiteProvider getHealthFolderLiteProvider(ApiService apiService, ApiPetCoachService apiPetCoachService, ApiOauthService apiOauthService) {
        return GatewayProvider.createHealthFolderLiteProvider(apiService, apiPetCoachService, apiOauthService);
    }

    /**
     * Depends on ApiClubSaludService alone, so it uses the hostClubSalud base URL and never the
     * main or OAuth services. ApiConfigModule builds that service on the same OkHttpClient as the
     * others.
     */
    @Provides
    @Singleton
    public ClubSaludProvider getClubSaludProvider(ApiClubSaludService apiClubSaludService) {
        return GatewayProvider.createClubSaludProvider(apiClubSaludService);
    }

    /**
     * Takes ApiPetCoachService in place of ApiService, so its non-OAuth calls go to the
     * endpointPet host.
     */
    @Provides
    @Singleton
    public CoachProvider getCoachProvider(ApiPetCoachService apiPetCoachService, ApiOauthService apiOauthService) {
        return GatewayProvider.createCoachProvider(apiPetCoachService, apiOauthService);
    }

    @Provides
    @Singleton
    public HealthDiaryProvider getHealthDiaryProvider(ApiService apiService, ApiOauthService apiOauthService) {
        return GatewayProvider.createHealthDiaryProvider(apiService, apiOauthService);
    }

    /**
     * This method and getAuditProvider are the only ones that depend on ApiService alone, with no
     * ApiOauthService.
     */
    @Provides
    @Singleton
    public MediktorProvider getMediktorProvider(ApiService apiService) {
        return GatewayProvider.createMediktorProvider(apiService);
    }

    @Provides
    @Singleton
    public AuditProvider getAuditProvider(ApiService apiService) {
        return GatewayProvider.createAuditProvider(apiService);
    }

    @Provides
    @Singleton
    public RefreshTokenProvider getRefreshTokenProvider(ApiService apiService,ApiOauthService apiOauthService){
        return GatewayProvider.createRefreshTokenProvider(apiService,apiOauthService);
    }
}
