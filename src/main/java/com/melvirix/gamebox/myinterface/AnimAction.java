/*
 * Holds style resource ids for dialog animations, with 0 meaning no animation and the platform
 * toast style for toasts; DEFAULT reuses the scale style.
 */
package com.melvirix.gamebox.myinterface;

import com.melvirix.gamebox.R;

public interface AnimAction {
    //无动画
    int NO_ANIM = 0;

    /**
     * 弹窗方向入场动画
     */
    int TOP = R.style.TopAnimStyle;
    int BOTTOM = R.style.BottomAnimStyle;
    int LEFT = R.style.LeftAnimStyle;
    int RIGHT = R.style.RightAnimStyle;

    /**
     * 弹窗缩放入场动画
     */
    int SCALE = R.style.ScaleAnimStyle;
    int DEFAULT = R.style.ScaleAnimStyle;//默认的弹窗入场动画

    /**
     * 弹窗入场动画（仿IOS对话框弹出效果）
     */
    int IOS = R.style.IOSAnimStyle;

    /**
     * 吐司动画
     */
    int TOAST = android.R.style.Animation_Toast;
}
