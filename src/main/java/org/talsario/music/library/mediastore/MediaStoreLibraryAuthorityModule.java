/*
 * Supplies the folders provider's authority as the app's package name plus ".provider.folders", so
 * package a.b gives a.b.provider.folders; it must match the manifest's declaration.
 */
package org.talsario.music.library.mediastore;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.talsario.common.core.dagger2.ForApplication;

@Module
public class MediaStoreLibraryAuthorityModule {

    /**
     * The authority of FoldersLibraryProvider, as the manifest declares it.
     */
    @Provides @Named("FoldersLibraryAuthority") public String provideFoldersLibraryAuthority(@ForApplication Context appContext) {
        return appContext.getPackageName() + ".provider.folders";
    }

}
