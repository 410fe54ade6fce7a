/*
 * Declares a @PerActivity Dagger component that depends on AppComponent and uses FileModule to
 * inject two fragments, CreateDocumentFragment and DocumentViewerFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.FileModule;
import com.quasatix.dkv.ui.fragment.CreateDocumentFragment;
import com.quasatix.dkv.ui.fragment.DocumentViewerFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { FileModule.class })
public interface DocumentComponent {
    void inject(CreateDocumentFragment fragment);
    void inject(DocumentViewerFragment fragment);
}
