/*
 * Dagger component that injects TemplateCenterFragment. Its module supplies the presenter. The
 * provider has no scope, so each injection gets a new TemplateCenterPresenter.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.psmaster.face.TemplateCenterFragment;
import com.torbelor.psmaster.face.TemplateCenterPresenter;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

@Component(modules = TemplateComponent.TemplateModule.class)
public interface TemplateComponent {

    void inject(TemplateCenterFragment fragment);

    @Module
    class TemplateModule {
        @Provides
        TemplateCenterContract.Presenter presenter() {
            return new TemplateCenterPresenter();
        }
    }
}
