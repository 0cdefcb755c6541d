/*
 * Declares a sub-screen-scoped subcomponent built on LibraryRootScreenModule, whose only member
 * injects a LibraryRootScreenView.
 */
package org.talsario.music.ui3.library;

import dagger.Subcomponent;

import org.talsario.common.core.dagger2.SubScreenScope;

@SubScreenScope
@Subcomponent(modules = LibraryRootScreenModule.class)
public interface LibraryRootScreenComponent {

  void inject(LibraryRootScreenView v);
}
