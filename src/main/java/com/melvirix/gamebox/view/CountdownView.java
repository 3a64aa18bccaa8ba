/*
 * Runs a countdown from performClick. The click saves the current text, disables the view and
 * posts the view itself as a Runnable. Each run shows the remaining seconds and reposts a second
 * later, and a run at zero restores the saved text and enables the view again.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Verification-code button: a click disables it and counts down 60 seconds, then the text returns.
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECOND = 60;
    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends the countdown at its next tick, e.g. when sending the code failed.
     */
    public void resetState() {
        mCurrentSecond = 0;
    }

    @Override
    public boolean performClick() {
        // Started before the listener runs, so the listener may reset it.
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        // The first tick runs after the click handler and shows 60. The ticks for 59 down to 1
        // follow at one-second steps, and the tick at zero restores the text about 60 seconds
        // after the click.
        post(this);
        return super.performClick();
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            setText(mRecordText);
            setEnabled(true);
        } else {
            setText(mCurrentSecond + "秒");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick stops the repost loop once the view leaves its window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
