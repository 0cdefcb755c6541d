/*
 * Defines a javax.inject scope annotation for tying a binding's lifetime to a component.
 */
package org.talsario.music.library.mediastore.provider;

import javax.inject.Scope;

@Scope
public @interface FoldersLibraryScope {
}
