/*
 * Marks bindings kept as one instance per component annotated with this scope.
 */
package org.talsario.music.playback.service;

import javax.inject.Scope;

@Scope
public @interface PlaybackServiceScope {
}
