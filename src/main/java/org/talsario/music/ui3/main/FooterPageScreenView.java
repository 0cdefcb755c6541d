/*
 * Binds the footer page layout to its FooterPageScreenPresenter, which is injected in the
 * constructor from the context's FooterPageScreenComponent. onFinishInflate finds the widgets and
 * sends play/pause clicks and clicks on the page itself to the presenter, attach and detach hand
 * the view to and from it, and the presenter fills the texts and art directly and calls the
 * setters for state and progress.
 */
package org.talsario.music.ui3.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;

/**
 * A footer page's view (R.layout.footer_page): art, title, artist, a progress bar and a play/pause
 * button (activated while its item plays).
 */
public class FooterPageScreenView extends LinearLayout {

    @Inject FooterPageScreenPresenter mPresenter;

    ImageView mArtwork;
    TextView mTitle;
    TextView mSubTitle;
    ImageButton mPlayPause;
    ProgressBar mProgress;

    public FooterPageScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerService.<FooterPageScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mArtwork = (ImageView) findViewById(R.id.footer_artwork);
        mTitle = (TextView) findViewById(R.id.footer_title);
        mSubTitle = (TextView) findViewById(R.id.footer_subtitle);
        mPlayPause = (ImageButton) findViewById(R.id.footer_play_pause);
        mProgress = (ProgressBar) findViewById(R.id.footer_progress);
        mPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPlayPauseClicked();
            }
        });
        // A click on the page outside the play/pause button, which has its own listener, opens now
        // playing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's context is passed so the activity is started from it.
                mPresenter.onClicked(v.getContext());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    void setPlaying(boolean playing) {
        mPlayPause.setActivated(playing);
    }

    void setProgress(long position, long duration) {
        // Max is set before progress because ProgressBar clamps progress to its max; with duration
        // 0 the bar stays empty.
        mProgress.setMax((int) duration);
        mProgress.setProgress((int) position);
    }
}
