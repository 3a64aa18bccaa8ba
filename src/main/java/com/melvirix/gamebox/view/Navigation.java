/*
 * Inflates its own title-bar layout into itself, fills the title and the right-hand text from the
 * layout attributes, and by default makes the back arrow finish the hosting activity. After
 * construction, setters change the texts, colours and click handlers of the three child views.
 * Each click setter replaces the handler set before, so setFinish or setBackClickListener
 * overrides the default back behaviour.
 */
package com.melvirix.gamebox.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.melvirix.gamebox.R;

/**
 * Title bar: back arrow (finishes the activity unless replaced), title and a "more" text on the right.
 * Layout attrs: app:title, app:moreText.
 */
public class Navigation extends RelativeLayout {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvMore;

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_navigation, this);
        ivBack = findViewById(R.id.nav_back);
        tvTitle = findViewById(R.id.nav_title);
        tvMore = findViewById(R.id.nav_more);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Navigation);
        tvTitle.setText(a.getString(R.styleable.Navigation_title));
        tvMore.setText(a.getString(R.styleable.Navigation_moreText));
        // The TypedArray is recycled only after both strings have been read from it.
        a.recycle();
        // The cast to Activity happens at click time, so the view's context must be an Activity
        // when the arrow is pressed.
        setBackClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        tvTitle.setText(title);
    }

    public void setFinish(Activity activity) {
        // Points the back arrow at the given activity instead of at the view's own context.
        setBackClickListener(v -> activity.finish());
    }

    public void setBackClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setMoreText(CharSequence text) {
        tvMore.setText(text);
    }

    public void setMoreClickListener(OnClickListener listener) {
        tvMore.setOnClickListener(listener);
    }

    public TextView getTvMore() {
        return tvMore;
    }

    public void setIconTint(int color) {
        // Only the arrow is tinted; setTextColor colours the two texts.
        ivBack.setColorFilter(color);
    }

    public void setTextColor(int color) {
        tvTitle.setTextColor(color);
        tvMore.setTextColor(color);
    }
}
