/*
 * Dagger component scoped to one cast renderer service. It takes its shared bindings from a
 * CastComponent and service-specific bindings from CastRendererModule.
 */
package org.talsario.music.renderer.googlecast;

import dagger.Component;

import rx.functions.Func2;

@CastRendererScope
@Component(
        dependencies = CastComponent.class,
        modules = CastRendererModule.class
)
public interface CastRendererComponent {

    /**
     * Needs an already built CastComponent; the service is wrapped in a CastRendererModule so it
     * can be provided to bindings in this scope.
     */
    Func2<CastComponent, CastRendererService, CastRendererComponent> FACTORY =
            new Func2<CastComponent, CastRendererService, CastRendererComponent>() {
                @Override
                public CastRendererComponent call(CastComponent castComponent, CastRendererService service) {
                    return DaggerCastRendererComponent.builder()
                            .castComponent(castComponent)
                            .castRendererModule(new CastRendererModule(service))
                            .build();
                }
            };

    /**
     * Fills the service's injectable fields from this component.
     */
    void inject(CastRendererService service);

}
