/*
 * Derives the content provider authority from the application package name and binds it as a
 * singleton under "artworkauthority"; for example, package com.example.app yields
 * com.example.app.provider.artwork.
 */
package org.talsario.music.artwork.shared;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;

@Module
public class ArtworkAuthorityModule {
    @Provides @Singleton @Named("artworkauthority")
    public String provideArtworkAuthority(@ForApplication Context context) {
        return context.getPackageName() + ".provider.artwork";
    }
}
