package org.talsario.music.ui3.common;

import android.content.Context;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.model.Model;

/**
 * A click opens the item (an album, artist or genre) in the profile activity
 * ({@link MusicIntents#profile}, for ActivityRequestCodes.PROFILE).
 */
public class OpenProfileItemClickListener implements ItemClickListener {

    final ActivityResultsController mActivityResultsController;

    public OpenProfileItemClickListener(ActivityResultsController activityResultsController) {
        mActivityResultsController = activityResultsController;
    }

    @Override
    public void onItemClicked(BundleablePresenter presenter, Context context, Model item) {
        mActivityResultsController.startActivityForResult(MusicIntents.profile(context, item),
                ActivityRequestCodes.PROFILE);
    }
}
