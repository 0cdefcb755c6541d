/*
 * Shows one library item's profile. onCreate reads the Model extra, and screenFor maps it to a
 * ProfileScreen whose fragment becomes the main content; the screen is kept in mScreen for the
 * options menu. Only an artist's screen gets a biography menu item. Selecting it calls showBio,
 * which asks the index client for the artist's bio and, when the bio arrives on the main thread,
 * replaces the main content with a BioScreenFragment. mBioSubscription marks a request in flight:
 * showBio ignores calls while it is set, each callback clears it, and onDestroy unsubscribes it.
 */
package org.talsario.music.ui3;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import mortar.MortarScope;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.index.model.BioSummary;
import org.talsario.music.model.Album;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Genre;
import org.talsario.music.model.Model;
import org.talsario.music.model.Playlist;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.common.MusicIntents;
import org.talsario.music.ui3.profile.AlbumDetailsScreen;
import org.talsario.music.ui3.profile.ArtistDetailsScreen;
import org.talsario.music.ui3.profile.BioScreen;
import org.talsario.music.ui3.profile.BioScreenFragment;
import org.talsario.music.ui3.profile.GenreDetailsScreen;
import org.talsario.music.ui3.profile.PlaylistDetailsScreen;
import org.talsario.music.ui3.profile.ProfileScreen;
import org.talsario.music.ui3.profile.TrackListScreen;

/**
 * Shows the profile of one item, the {@link ProfileScreen} for the Model under
 * {@link MusicIntents#EXTRA_MODEL} (ActivityRequestCodes.PROFILE): an album, artist, genre or
 * playlist, or an indexed folder's track list. An artist's profile has a menu item for the
 * artist's biography (the bio screen, over the profile until back).
 */
public class ProfileActivity extends MusicActivity {

    ProfileScreen mScreen;
    /**
     * Non-null only while a bio request is running.
     */
    Subscription mBioSubscription;

    @Override
    protected Object createDaggerComponent(MortarScope parentScope) {
        AppComponent appComponent = DaggerService.getDaggerComponent(parentScope);
        return ProfileActivityComponent.FACTORY.call(appComponent);
    }

    @Override
    protected void injectSelf(Object daggerComponent) {
        ((ProfileActivityComponent) daggerComponent).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the Model classes in the extras be unparceled with the app's class loader.
        getIntent().setExtrasClassLoader(getClassLoader());
        // Rebuilt on every create, recreation included, because the options menu reads mScreen. A
        // missing extra or an unlisted Model type makes screenFor throw.
        mScreen = screenFor(getIntent().getParcelableExtra(MusicIntents.EXTRA_MODEL));
        if (savedInstanceState == null) {
            mFragmentManagerOwner.replaceMainContent(mScreen.getFragment(this), false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late bio from reaching the fragment manager of a destroyed
        // activity.
        if (mBioSubscription != null) {
            mBioSubscription.unsubscribe();
            mBioSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * The profile screen of the item.
     */
    public static ProfileScreen screenFor(Model item) {
        // Picks the screen by runtime type. Null matches no branch, so screenFor(null) throws with
        // the message "No profile for null".
        if (item instanceof Album) {
            return new AlbumDetailsScreen((Album) item);
        } else if (item instanceof Artist) {
            return new ArtistDetailsScreen((Artist) item);
        } else if (item instanceof Genre) {
            return new GenreDetailsScreen((Genre) item);
        } else if (item instanceof Playlist) {
            return new PlaylistDetailsScreen((Playlist) item);
        } else if (item instanceof Folder) {
            return new TrackListScreen((Folder) item);
        }
        throw new IllegalArgumentException("No profile for " + item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mScreen instanceof ArtistDetailsScreen) {
            // The string resource id doubles as the menu item id, which onPrepareOptionsMenu and
            // onOptionsItemSelected look up.
            menu.add(Menu.NONE, R.string.bio_biography_title, Menu.NONE, R.string.bio_biography_title);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Null unless the profile is an artist's, since only then was the item added.
        MenuItem bio = menu.findItem(R.string.bio_biography_title);
        if (bio != null) {
            // Not on the bio screen itself
            bio.setVisible(getSupportFragmentManager().getBackStackEntryCount() == 0);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.bio_biography_title) {
            // The item exists only for an ArtistDetailsScreen, so the cast matches mScreen.
            showBio(((ArtistDetailsScreen) mScreen).getArtist());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gets the artist's bio from the index (Last.fm) and shows it in the bio screen.
     */
    void showBio(final Artist artist) {
        // A request is already running, so repeated selections are dropped until it ends.
        if (mBioSubscription != null) {
            return;
        }
        ProfileActivityComponent component = DaggerService.getDaggerComponent(getMortarScope());
        mBioSubscription = component.indexClient().getArtistBio(artist)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BioSummary>() {
                    @Override
                    public void call(BioSummary summary) {
                        mBioSubscription = null;
                        // Passes true where onCreate passes false; onPrepareOptionsMenu hides the
                        // bio item while the back stack has entries.
                        mFragmentManagerOwner.replaceMainContent(
                                BioScreenFragment.ni(ProfileActivity.this, new BioScreen(artist, summary)), true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mBioSubscription = null;
                        // A failure is only logged, and the profile stays as it was.
                        Timber.w(e, "No bio for %s", artist.getName());
                    }
                });
    }
}
