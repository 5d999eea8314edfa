/*
 * Process-wide access point for Dagger components. Each getTemplateComponent call creates a new
 * component, so no component state is shared between callers.
 */
package com.torbelor.psmaster.dagger.component;

public class ComponentManager {

    private static final ComponentManager INSTANCE = new ComponentManager();

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public TemplateComponent getTemplateComponent() {
        return DaggerTemplateComponent.create();
    }
}
