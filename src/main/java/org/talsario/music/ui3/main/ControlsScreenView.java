/*
 * Binds the controls layout's widgets to the ControlsScreenPresenter. The constructor injects the
 * presenter from the context's ControlsScreenComponent, onFinishInflate finds the widgets and
 * routes clicks and seek-bar drags to it, and attach and detach hand the view to and take it from
 * the presenter. The presenter calls the setters back to show the track, art, length, position and
 * the play, shuffle and repeat state. The seek bar works in milliseconds, and mSeeking keeps the
 * presenter's position updates off it while the user drags.
 */
package org.talsario.music.ui3.main;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.renderer.RendererScreenFragment;

/**
 * The controls' view (R.layout.controls_screen): art, title, artist, the track's progress (a
 * seek bar between its position and its length) and the buttons shuffle, previous, play/pause,
 * next and repeat, and the cast button that shows the renderer picker (RendererScreen). The
 * play/pause button is activated while playing, the shuffle button while shuffling; the repeat
 * button's level is the repeat mode.
 */
public class ControlsScreenView extends LinearLayout {

    @Inject ControlsScreenPresenter mPresenter;

    ImageView mArtwork;
    TextView mTitle;
    TextView mSubTitle;
    TextView mPosition;
    TextView mDuration;
    SeekBar mSeekBar;
    ImageButton mShuffle;
    ImageButton mPrevious;
    ImageButton mPlayPause;
    ImageButton mNext;
    ImageButton mRepeat;
    ImageButton mCast;
    /**
     * True between touch start and touch stop on the seek bar; while set, setProgress ignores
     * updates so the thumb stays under the finger.
     */
    boolean mSeeking;

    public ControlsScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs in the constructor, before inflation finishes, so mPresenter is set by
        // the time the listeners and takeView use it.
        DaggerService.<ControlsScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mArtwork = (ImageView) findViewById(R.id.controls_artwork);
        mTitle = (TextView) findViewById(R.id.controls_title);
        mSubTitle = (TextView) findViewById(R.id.controls_subtitle);
        mPosition = (TextView) findViewById(R.id.controls_position);
        mDuration = (TextView) findViewById(R.id.controls_duration);
        mSeekBar = (SeekBar) findViewById(R.id.controls_seekbar);
        mShuffle = (ImageButton) findViewById(R.id.controls_shuffle);
        mPrevious = (ImageButton) findViewById(R.id.controls_previous);
        mPlayPause = (ImageButton) findViewById(R.id.controls_play_pause);
        mNext = (ImageButton) findViewById(R.id.controls_next);
        mRepeat = (ImageButton) findViewById(R.id.controls_repeat);
        mCast = (ImageButton) findViewById(R.id.controls_cast);
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPlayPauseClicked();
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onNextClicked();
            }
        });
        mPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPreviousClicked();
            }
        });
        mShuffle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onShuffleClicked();
            }
        });
        mRepeat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRepeatClicked();
            }
        });
        mCast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen's context wraps its activity's, whose component has the activity's fragments
                MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(
                        ((ContextWrapper) getContext()).getBaseContext());
                activityComponent.fragmentnManagerOwner().replaceMainContent(new RendererScreenFragment(), true);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the position label here; changes made by setProgress
                // write the label themselves.
                if (fromUser) {
                    mPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeeking = false;
                // The seek is sent once, on release, with the final progress in ms; the drag
                // itself sends nothing.
                mPresenter.onSeek(seekBar.getProgress());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // takeView makes the presenter load and subscribe, so updates start only once the view is
        // in a window.
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping before super ends the presenter's subscriptions and ticker while the view is
        // still fully set up.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    static String formatTime(long ms) {
        // Whole seconds, the rest dropped: 125400 ms becomes 125 s, shown as minutes and seconds
        // (2 min 5 s).
        return DateUtils.formatElapsedTime(ms / DateUtils.SECOND_IN_MILLIS);
    }

    void setTrack(CharSequence title, CharSequence artist) {
        mTitle.setText(title);
        mSubTitle.setText(artist);
    }

    void setArtwork(Bitmap art) {
        if (art != null) {
            mArtwork.setImageBitmap(art);
        } else {
            // Null art clears the image, so the previous track's art does not stay on screen.
            mArtwork.setImageDrawable(null);
        }
    }

    void setDuration(long duration) {
        // Max and progress share millisecond units; the cast to int keeps lengths up to
        // Integer.MAX_VALUE ms unchanged.
        mSeekBar.setMax((int) duration);
        mDuration.setText(formatTime(duration));
    }

    void setProgress(long position) {
        // During a drag the label shows the dragged time set by onProgressChanged, which this
        // update would overwrite.
        if (mSeeking) {
            return;
        }
        mSeekBar.setProgress((int) position);
        // The label is capped at the length when one is set: with max 180000 and position 181200
        // it shows 3:00; with max 0 the raw position is shown.
        mPosition.setText(formatTime(mSeekBar.getMax() > 0 ? Math.min(position, mSeekBar.getMax()) : position));
    }

    void setPlaying(boolean playing) {
        mPlayPause.setActivated(playing);
    }

    void setShuffleMode(int shuffleMode) {
        // Activated for every shuffle mode other than none.
        mShuffle.setActivated(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE);
    }

    void setRepeatMode(int repeatMode) {
        // The repeat mode's number is used directly as the image's level, so the drawable's levels
        // pick the icon for each mode.
        mRepeat.setImageLevel(repeatMode);
    }
}
