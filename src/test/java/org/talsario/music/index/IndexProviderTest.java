/*
 * Seeds an IndexDatabase from IndexComponent with tracks under Helpers.FOLDER and reads the
 * results back through an IndexClient. The client is made by the generated factory from providers
 * of the context, the index authority and a fixed artwork authority. The list and names helpers
 * from Helpers turn query URIs into models and names. The tests check how tracks are grouped into
 * albums, artists and genres, that removal cascades to those groups, and that a playlist keeps its
 * order.
 */
package org.talsario.music.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.talsario.music.Helpers.FOLDER;
import static org.talsario.music.Helpers.list;
import static org.talsario.music.Helpers.names;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.talsario.bundleable.Bundleable;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.client.IndexClientImpl_Factory;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.model.Album;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Genre;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;

/**
 * The index as the app joins it: the database from DaggerIndexComponent, read back through the
 * IndexProvider that the manifest registers, by IndexClient.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexProviderTest {

    Context context;
    IndexDatabase db;
    IndexClient client;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        IndexComponent component = IndexComponent.FACTORY.call(context);
        db = component.indexDatabase();
        final String authority = component.indexProviderAuthority();
        // The three providers give, in this order, the context, the index provider's authority and
        // the artwork authority.
        client = IndexClientImpl_Factory.create(new Provider<Context>() {
            @Override public Context get() { return context; }
        }, new Provider<String>() {
            @Override public String get() { return authority; }
        }, new Provider<String>() {
            @Override public String get() { return "org.talsario.music.provider.artwork"; }
        }).get();
        // The folder is inserted before any track, so that tracks can be inserted under it.
        db.insertFolder(FOLDER, "music");
    }

    /**
     * A null title gives no metadata at all, so the track is untagged and is listed by its file
     * name.
     */
    Uri add(String file, String title, String artist, String album, String genre, int number) {
        Track track = Track.builder().setName(file)
                .addRes(new Track.Res(FOLDER.buildUpon().appendPath(file).build(), "audio/mpeg", 10, 1))
                .build();
        Metadata meta = null;
        if (title != null) {
            meta = new Metadata();
            meta.title = title;
            meta.artistName = artist;
            meta.albumName = album;
            meta.genre = genre;
            meta.trackNumber = number;
        }
        return db.insertTrack(FOLDER, track, meta);
    }

    @Test
    public void tracksComeBackGroupedFromTheProvider() {
        // Inserted out of track order, so that the ordering of album tracks is actually tested.
        add("2.mp3", "Second", "Ann", "Alpha", "Rock", 2);
        add("1.mp3", "First", "Ann", "Alpha", "Rock", 1);
        add("3.mp3", "Third", "Bob", "Beta", "Jazz", 1);
        add("untagged.mp3", null, null, null, null, 0);

        List<Bundleable> albums = list(client.getAlbumsUri());
        // Only tagged tracks form albums, so the untagged file adds none; albums come back by
        // name.
        assertEquals(Arrays.asList("Alpha", "Beta"), names(albums));
        Album alpha = (Album) albums.get(0);
        assertEquals("Ann", alpha.getArtistName());
        assertEquals(2, alpha.getTrackCount());
        List<Bundleable> artists = list(client.getArtistsUri());
        assertEquals(Arrays.asList("Ann", "Bob"), names(artists));
        assertEquals(1, ((Artist) artists.get(0)).getAlbumCount());
        List<Bundleable> genres = list(client.getGenresUri());
        // Genres come back by name, so index 0 is Jazz and index 1 is Rock, with Rock holding
        // Ann's two tracks.
        assertEquals(Arrays.asList("Jazz", "Rock"), names(genres));
        assertEquals(2, ((Genre) genres.get(1)).getTrackCount());
        // Ordered by title, with the untagged track falling in by its file name.
        assertEquals(Arrays.asList("First", "Second", "Third", "untagged.mp3"), names(list(client.getTracksUri())));

        // an album's tracks in track order, with their resources
        List<Track> tracks = client.getTracks(alpha).toBlocking().first();
        // First comes before Second by track number, even though Second was inserted first.
        assertEquals(Arrays.asList("First", "Second"), names(tracks));
        assertEquals(FOLDER.buildUpon().appendPath("1.mp3").build(), tracks.get(0).getResource().getUri());
        assertEquals(alpha.getUri(), tracks.get(0).getAlbumUri());
        // an artist's albums, a genre's tracks, the indexed folder's tracks
        assertEquals(Arrays.asList("Beta"), names(list(((Artist) artists.get(1)).getUri().buildUpon().appendPath("albums").build())));
        assertEquals(Arrays.asList("Third"), names(client.getTracks((Genre) genres.get(0)).toBlocking().first()));
        Folder folder = (Folder) list(client.getIndexedFoldersUri()).get(0);
        // The folder's count includes the untagged track: four in all.
        assertEquals(4, folder.getTrackCount());
        assertEquals(4, client.getTracks(folder).toBlocking().first().size());
    }

    @Test
    public void removingTheLastTrackOfAnAlbumRemovesIt() {
        Uri first = add("1.mp3", "First", "Ann", "Alpha", "Rock", 1);
        add("2.mp3", "Second", "Bob", "Beta", "Rock", 1);

        assertTrue(db.removeTrack(first));
        // The second removal finds nothing and reports false.
        assertFalse(db.removeTrack(first));

        assertEquals(Arrays.asList("Beta"), names(list(client.getAlbumsUri())));
        assertEquals(Arrays.asList("Bob"), names(list(client.getArtistsUri())));
        // Alpha and Ann go with their last track; Rock stays because Bob's track still has it.
        assertEquals(Arrays.asList("Rock"), names(list(client.getGenresUri())));
    }

    @Test
    public void aPlaylistKeepsItsTracksInOrder() {
        add("a.mp3", "A", "Ann", "Alpha", null, 1);
        add("b.mp3", "B", "Ann", "Alpha", null, 2);
        add("c.mp3", "C", "Ann", "Alpha", null, 3);
        List<Track> all = client.getTracks((Album) list(client.getAlbumsUri()).get(0)).toBlocking().first();
        Uri playlist = client.createPlaylist("Mix").toBlocking().first();

        // Added in the order C, A, B; the returned value is the number added.
        assertEquals(3, (int) client.addToPlaylist(playlist, Arrays.asList(all.get(2), all.get(0), all.get(1)))
                .toBlocking().first());
        Playlist p = (Playlist) list(client.getPlaylistsUri()).get(0);
        assertEquals("Mix", p.getName());
        assertEquals(Arrays.asList("C", "A", "B"), names(client.getTracks(p).toBlocking().first()));

        // Positions are zero-based: removing 1 drops A from C, A, B and leaves C, B, so position 2
        // no longer exists and the next removal reports false.
        assertTrue(client.removePlaylistTrack(playlist, 1).toBlocking().first());
        assertFalse(client.removePlaylistTrack(playlist, 2).toBlocking().first());
        // Appending A puts it at the end: C, B, A.
        client.addToPlaylist(playlist, all.subList(0, 1)).toBlocking().first();
        assertEquals(Arrays.asList("C", "B", "A"), names(client.getTracks(p).toBlocking().first()));
    }
}
