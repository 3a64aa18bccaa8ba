/*
 * Popup offering three text options whose labels come from either the sort or the edition string
 * arrays, chosen by the type passed in. The option at index current is marked selected, and a tap
 * closes the popup and reports that option's index and label to an optional listener.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvirix.gamebox.R;

public class HallGameSelectPopup extends BasePopupWindow.Builder<HallGameSelectPopup> implements View.OnClickListener {


    /**
     * Labels are index-parallel to the three TextViews: entry i goes to tv[i].
     */
    private final int[] sort = new int[]{
            R.string.sort_text1,
            R.string.sort_text2,
            R.string.sort_text3
    };
    private final int[] types = new int[]{
            R.string.edition_0,
            R.string.edition_1,
            R.string.edition_2
    };
    private OnListener mListener;
    private int type = 0;
    /**
     * This is public and not final. A type equal to it picks the sort labels, and any other value
     * picks the edition labels.
     */
    public static int POPUP_SORT = 8896;                       //筛选排序
    /**
     * Keeps the option views so onClick can read their current labels.
     */
    final private TextView[] tv;

    public HallGameSelectPopup(Context context, int type, int current) {
        super(context);
        setContentView(R.layout.layout_hall_game_select);
        tv = new TextView[3];
        tv[0] = findViewById(R.id.tv1);                         //加载视图
        tv[1] = findViewById(R.id.tv2);
        tv[2] = findViewById(R.id.tv3);
        this.type = type;
        for (int i = 0; i < tv.length; i++) {                   //设置文字并绑定点击
            if (type == POPUP_SORT) {
                tv[i].setText(sort[i]);                       //加入文字
            } else {
                tv[i].setText(types[i]);                      //加入文字
            }
            tv[i].setOnClickListener(this);
        }
        // current must be 0, 1 or 2; any other value is outside the tv array and throws.
        tv[current].setSelected(true);                          // 选中当前项
    }

    /**
     * 设置选择监听
     *
     * @param listener 接口回调
     */
    public HallGameSelectPopup setListener(OnListener listener) {
        // Returns this so it can be chained after the constructor; without a listener, taps still
        // close the popup.
        this.mListener = listener;
        return this;
    }

    /**
     * 点击不同的按钮消失
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // The popup is dismissed before the callback, so the listener runs with the popup already
        // closing.
        dismiss();
        switch (v.getId()) {
            case R.id.tv1:
                if (mListener != null) {
                    mListener.onSelected(0, tv[0].getText().toString());
                }
                break;
            case R.id.tv2:
                if (mListener != null) {
                    mListener.onSelected(1, tv[1].getText().toString());
                }
                break;
            case R.id.tv3:
                if (mListener != null) {
                    mListener.onSelected(2, tv[2].getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选项选择回调
     */
    public interface OnListener {
        void onSelected(int index, String text);
    }
}
