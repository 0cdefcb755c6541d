package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Parcelable;

import org.talsario.common.ui.mortarfragment.MortarFragment;

public interface ProfileScreen extends Parcelable {
    MortarFragment getFragment(Context context);
}
