/*
 * Dagger graph, scoped to IndexProviderScope, that builds on an IndexComponent; FACTORY builds one
 * per call, and inject fills an IndexProvider's fields from it.
 */
package org.talsario.music.index.provider;

import dagger.Component;

import org.talsario.music.index.IndexComponent;

import rx.functions.Func1;

/**
 * The index provider's graph, on top of the app's IndexComponent.
 */
@IndexProviderScope
@Component(
        dependencies = IndexComponent.class
)
public interface IndexProviderComponent {
    void inject(IndexProvider provider);

    Func1<IndexComponent, IndexProviderComponent> FACTORY = new Func1<IndexComponent, IndexProviderComponent>() {
        @Override
        public IndexProviderComponent call(IndexComponent indexComponent) {
            // Each call builds a new component around the IndexComponent it is given.
            return DaggerIndexProviderComponent.builder()
                    .indexComponent(indexComponent)
                    .build();
        }
    };
}
