/*
 * Scope annotation; bindings marked with it share one instance per scoped component.
 */
package org.talsario.music.library.mediastore.loader;

import javax.inject.Scope;

@Scope
public @interface LoaderScope {
}
