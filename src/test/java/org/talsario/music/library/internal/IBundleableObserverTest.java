/*
 * Checks that an observer reached through a binder proxy gets a slice of library items, an error
 * and a completion intact after parceling. remoteObserver wraps a local Stub in a plain Binder
 * whose onTransact hands each transaction straight to the stub. As a result, every call is written
 * into a Parcel and read back before the stub's overrides run. Those overrides append to the
 * shared received list, and the test then reads the list in call order.
 */
package org.talsario.music.library.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.talsario.bundleable.Bundleable;
import org.talsario.bundleable.BundleableListSlice;
import org.talsario.music.model.Album;
import org.talsario.music.model.Track;

@RunWith(RobolectricTestRunner.class)
public class IBundleableObserverTest {

    /**
     * The stub's callbacks fill this in arrival order: the list of an onNext slice, the exception
     * of an onError, and the string "completed". JUnit makes a new instance per test, so only one
     * test's calls land here.
     */
    final List<Object> received = new ArrayList<>();

    /** The Proxy over a binder that only hands the parcels on, so that every call is parceled. */
    IBundleableObserver remoteObserver() {
        final IBundleableObserver.Stub stub = new IBundleableObserver.Stub() {
            // The slice's list is stored rather than the slice itself, so the test can index the
            // unparceled items directly.
            @Override public void onNext(BundleableListSlice data) { received.add(data.getList()); }
            @Override public void onError(LibraryException e) { received.add(e); }
            @Override public void onCompleted() { received.add("completed"); }
        };
        // This Binder never attaches an interface, so asInterface finds no local one and returns a
        // Proxy that parcels each call. onTransact then passes the parcels to the stub, which
        // reads them back and dispatches to the overrides above.
        return IBundleableObserver.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        });
    }

    @Test
    public void slicesAndErrorsArriveIntactThenCompleted() throws Exception {
        IBundleableObserver observer = remoteObserver();
        Track track = Track.builder().setUri(Uri.parse("content://x/tracks/1")).setName("One")
                .setArtistName("Artist").setTrackNumber(3)
                .addRes(new Track.Res(Uri.parse("file:///music/one.mp3"), "audio/mpeg", 1234, 99)).build();
        Album album = Album.builder().setUri(Uri.parse("content://x/albums/1")).setName("Album").build();

        // A Track and an Album in one slice check that each item is rebuilt as its own type.
        observer.onNext(new BundleableListSlice(Arrays.<Bundleable>asList(track, album)));
        observer.onError(new LibraryException(LibraryException.Kind.ILLEGAL_URI, "no such folder"));
        observer.onCompleted();

        // Three entries in the order sent show that each call arrived exactly once, synchronously
        // through transact.
        assertEquals(3, received.size());
        List<?> items = (List<?>) received.get(0);
        Track gotTrack = (Track) items.get(0);
        // Beyond equals, the fields are checked one by one, including the nested Track.Res mime
        // type and file Uri.
        assertEquals(track, gotTrack);
        assertEquals("One", gotTrack.getName());
        assertEquals(3, gotTrack.getTrackNumber());
        assertEquals("audio/mpeg", gotTrack.getResource().getMimeType());
        assertEquals(Uri.parse("file:///music/one.mp3"), gotTrack.getResource().getUri());
        assertEquals("Album", ((Album) items.get(1)).getName());
        // The exception's kind and message survive the trip, not just its type.
        LibraryException e = (LibraryException) received.get(1);
        assertEquals(LibraryException.Kind.ILLEGAL_URI, e.getKind());
        assertEquals("no such folder", e.getMessage());
        assertTrue(received.get(2).equals("completed"));
    }
}
