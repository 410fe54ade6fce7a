/*
 * Declares a @PerActivity Dagger component built on AppComponent that installs EditDocumentModule
 * and fills an EditFileFragment through one inject method.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.EditDocumentModule;
import com.quasatix.dkv.ui.fragment.EditFileFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { EditDocumentModule.class })
public interface EditFileComponent {
    void inject(EditFileFragment fragment);
}
