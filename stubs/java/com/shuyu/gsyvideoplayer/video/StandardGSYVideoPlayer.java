// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout that plays nothing, keeps the player state, inflates getLayoutId() if non-zero and uses its views with ids title/back/fullscreen/start (creating missing ones).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mOriginUrl;
    protected boolean mIsTouchWiget = true;
    protected View mStartButton;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    /**
     * fullFlag is ignored here; the library uses it to build its fullscreen player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mTitleTextView = find("title", new TextView(context));
        mBackButton = find("back", new ImageView(context));
        mFullscreenButton = find("fullscreen", new ImageView(context));
        mStartButton = find("start", new ImageView(context));
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
            else startPlayLogic();
        });
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name, V fallback) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view != null) return (V) view;
        addView(fallback, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return fallback;
    }

    /**
     * Returns 0 here, while the library's player returns its own standard layout.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    /**
     * Empty here; the library swaps the start icon to match the state.
     */
    protected void updateStartImage() {
    }

    /**
     * cacheWithPlay is ignored; the library caches while playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null) removeView(mThumbImageView);
        mThumbImageView = view;
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    /**
     * Nothing here reads this flag; the library uses it to enable touch gestures.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }
}
