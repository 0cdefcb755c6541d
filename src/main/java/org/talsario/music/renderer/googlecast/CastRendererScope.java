/*
 * Scope annotation whose bindings live as long as one CastRendererComponent instance.
 */
package org.talsario.music.renderer.googlecast;

import javax.inject.Scope;

@Scope
public @interface CastRendererScope {
}
