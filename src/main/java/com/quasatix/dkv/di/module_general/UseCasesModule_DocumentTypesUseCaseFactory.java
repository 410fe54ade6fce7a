/*
 * Despite the class name, this binds GetDocumentTypesUseCase. It calls
 * provideGetDocumentTypesUseCase with a HealthFolderLiteProvider taken from the injected Provider.
 */
package com.quasatix.dkv.di.module_general;

import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;
import com.quasatix.dkv.usecase.document_types.GetDocumentTypesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCasesModule_DocumentTypesUseCaseFactory implements Factory<GetDocumentTypesUseCase> {
  public final UseCasesModule module;

  public final Provider<HealthFolderLiteProvider> provider;

  public UseCasesModule_DocumentTypesUseCaseFactory(UseCasesModule module,
      Provider<HealthFolderLiteProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<GetDocumentTypesUseCase> create(UseCasesModule module,
      Provider<HealthFolderLiteProvider> provider) {
    return new UseCasesModule_DocumentTypesUseCaseFactory(module, provider);
  }

  /**
   * Each call constructs a new GetDocumentTypesUseCase. A null from the module throws
   * NullPointerException instead of being returned.
   */
  @Override
  public GetDocumentTypesUseCase get() {
    GetDocumentTypesUseCase result = module.provideGetDocumentTypesUseCase(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
