/*
 * Declares five string constants under one shared prefix, one each for indexed folders, artists,
 * albums, tracks and genres.
 */
package org.talsario.music.library.gallery.provider;

public interface GalleryMethods {
    String GET_INDEXT_FOLDERS_URI = "gallery.geturi.indexedfolders";
    String GET_ARTISTS_URI = "gallery.geturi.artists";
    String GET_ALBUMS_URI = "gallery.geturi.albums";
    String GET_TRACKS_URI = "gallery.geturi.tracks";
    String GET_GENRES_URI = "gallery.geturi.genres";
}
