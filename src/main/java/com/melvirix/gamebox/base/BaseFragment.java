/*
 * Base for fragments whose layout is inflated through data binding. A subclass names its layout
 * with getLayoutId, the binding is created in onCreateView and kept in mBinding, and init runs
 * once the view exists. The host activity is stored on attach and used for toasts. Helper methods
 * debounce clicks by time and push a view below the status bar by adding the bar's height to the
 * view's top margin.
 */
package com.melvirix.gamebox.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;

public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment {
    
    public static int[] editionCode = {0, 1, 2};
    /**
     * Time in milliseconds of the last checkClick call; it is 0 until the first call, so that
     * first call reports no repeat.
     */
    protected long lastClickTime = 0L;
    
    protected DB mBinding;
    protected String TAG;
    public FragmentActivity mContext;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getName();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with attachToParent false leaves it to the fragment manager to add the root to
        // the container.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView, so subclasses can use mBinding inside it.
        init();
    }
    
    /**
     * 涉及对象的初始化
     */
    protected void init(){
    }
    
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a FragmentActivity.
        mContext = (FragmentActivity) context;
    }
    
    /**
     * 获取宿主
     */
    protected FragmentActivity getAttachActivity(){
        return mContext;
    }
    
    @LayoutRes protected abstract int getLayoutId();

    public void log(String log){
    }
    
    public boolean checkClick(){
        return checkClick(2);
    }
    
    /**
     * Returns true when called again within the given number of seconds of the previous call, and
     * records the time either way, so a steady run of fast taps keeps returning true. With the
     * default 2 seconds, calls at t, t+1500 ms and t+4000 ms return false, true and false.
     */
    public boolean checkClick(int seconds){
        long currentTime = System.currentTimeMillis();
        log("currentTime: " + currentTime + "\tlastClickTime: " + lastClickTime);
        if (currentTime - lastClickTime < seconds * 1000) {
            lastClickTime = currentTime;
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
    
    public void toast(CharSequence text){
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
    
    public void toast(@StringRes int resId){
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }
    
    public void netFailed(Exception e){
        // A fixed network-error string is shown to the user, and the exception's message is only
        // passed to log.
        toast(getString(R.string.net_error));
        log(e.getLocalizedMessage());
    }
    
    public int getStatusBarHeight() {
        int result = 0;
        // The height is read from the platform dimen status_bar_height, and 0 is returned when
        // that resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    
    public void setViewFitsSystemWindowsF(View view){
        view.getParent();
        // The layout params must be FrameLayout params or the cast throws. The status bar height
        // is added to the current margin, so each call shifts the view down again.
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
    
    public void setViewFitsSystemWindowsL(View view){
        view.getParent();
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
    
    public void setViewFitsSystemWindowsR(View view){
        view.getParent();
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
    
    public void setViewFitsSystemWindowsC(View view){
        view.getParent();
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = layoutParams.topMargin + getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }
}
