/*
 * Video player view built on the GSYVideoPlayer standard player, with its own layout, a sound
 * toggle and custom start-button icons. setUp(url, pic) loads a cover image with Glide before
 * delegating to the library's setUp, and updateStartImage hides the start button when no URL is
 * set.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvirix.gamebox.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class WancmsStandardPlayer extends StandardGSYVideoPlayer {

    private ImageView ivVoice; //是否播放声音

    public WancmsStandardPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public WancmsStandardPlayer(Context context) {
        super(context);
    }

    public WancmsStandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The voice button is looked up after super.init, so it must be present in the inflated
        // layout.
        ivVoice = findViewById(R.id.iv_voice);
        ivVoice.setSelected(false);
        ivVoice.setOnClickListener(view -> {
            // Selected means sound on: selecting calls setNeedMute(false), which acts on the
            // shared GSYVideoManager instance rather than this view alone.
            ivVoice.setSelected(!ivVoice.isSelected());
            setVoice(ivVoice.isSelected());
        });
    }

    @Override
    protected void updateStartImage() {
        // Without an origin URL there is nothing to play, so the start button is hidden instead of
        // given an icon.
        if (!TextUtils.isEmpty(mOriginUrl)) {

            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.ic_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.ic_video_play);
            }

        } else {
            mStartButton.setVisibility(GONE);
        }
    }

    public void setVoice(boolean isVoice) {
        GSYVideoManager.instance().setNeedMute(!isVoice);
    }

    public boolean setUp(String url, String pic) {
        //设置封面
        {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The same placeholder covers both loading and a failed load, and FIT_XY stretches the
            // cover to the view's bounds.
            Glide.with(getContext()).load(pic).apply(new RequestOptions()
                    .error(R.drawable.ic_placeholder)
                    .placeholder(R.drawable.ic_placeholder)).into(imageView);
            setThumbImageView(imageView);
        }
        // The false flag turns off cache-while-playing and the title is left empty.
        return setUp(url, false, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video;
    }


}
