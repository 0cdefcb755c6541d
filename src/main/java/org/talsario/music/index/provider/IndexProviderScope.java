/*
 * Annotation marked with javax.inject @Scope, so bindings annotated with it share one lifetime.
 */
package org.talsario.music.index.provider;

import javax.inject.Scope;

@Scope
public @interface IndexProviderScope {
}
