/*
 * Builds the home screen's top area. A ViewPager holds four child pages: three HomeFragment
 * instances for indexes 0 to 2, then a NewGameFragment. It is tied to a tab strip whose custom tab
 * views enlarge and bold the selected title. Header buttons open the download, look-up and coupon
 * screens. A view's alpha follows home scroll events received over EventBus between init and
 * onDestroyView. Switching pages either asks the home page to post its offset again or makes that
 * view fully opaque.
 */
package com.melvirix.gamebox.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentTabBinding;
import com.melvirix.gamebox.domain.EventBean;
import com.melvirix.gamebox.domain.EventType;
import com.melvirix.gamebox.ui.CouponPreActivity;
import com.melvirix.gamebox.ui.GameDownloadActivity;
import com.melvirix.gamebox.ui.LookUpActivity;
import com.melvirix.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页Tab
 */
public class TabFragment extends BaseFragment<FragmentTabBinding> {

    /**
     * Created in initView; its title array also feeds the tab labels.
     */
    private FragmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void init() {
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        mBinding.ll.setPadding(0, getStatusBarHeight(), 0, 0);
        //下载管理
        mBinding.tabDown.setOnClickListener(v -> Util.skip(mContext, GameDownloadActivity.class));
        //消息
        mBinding.tabMessage.setOnClickListener(v -> Util.skip(mContext, LookUpActivity.class));

        mBinding.tvSearch.setOnClickListener(v -> Util.skip(mContext, LookUpActivity.class));

        // The order here fixes the page positions. It must match the four entries in the adapter's
        // title array, since getPageTitle indexes that array by position.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(HomeFragment.newInstance(i));
        }
        fragments.add(new NewGameFragment());
        // The child fragment manager ties the pages to this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mBinding.vp.setAdapter(adapter);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Home pages call postScrollOffset; any other page shows the view fully opaque.
                if (fragments.get(position) instanceof HomeFragment) {
                    ((HomeFragment) fragments.get(position)).postScrollOffset();
                } else {
                    mBinding.view.setAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates one tab per page from getPageTitle. initWancmsTab must run
        // after it, because it styles the tabs that now exist.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        // Selected tab text is 18sp bold; the others are 15sp regular.
        initWancmsTab(mBinding.tab, Arrays.asList(adapter.title), 18, 15, R.layout.layout_home_tab);
        mBinding.ivCouponPre.setOnClickListener(v -> Util.skipWithLogin(mContext, CouponPreActivity.class));
    }

    @Override
    public void onDestroyView() {
        // init registers with each new view, so the view's end unregisters.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Handles float events; only the home-scroll type changes the view's alpha, and events of any
     * other type are ignored.
     */
    @Subscribe
    public void getTab(EventBean<Float> eventBean) {
        if (eventBean.getEventType() == EventType.主页滑动) {
            float y = eventBean.getMessage();
            if (y > 500) {
                mBinding.view.setAlpha(1);
            } else {
                // Linear ramp: y = 0 gives 0.3, y = 200 gives 0.7 and y = 350 gives 1.0. Between
                // 350 and 500 the value passes 1, and above 500 the first branch sets exactly 1.
                mBinding.view.setAlpha((y + 150) / 500);
            }
        }
    }

    /**
     * Serves the fixed fragment list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
     * page moves to the resumed state; the others stop at started.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList;
        /**
         * Filled when the adapter is created, which requires the fragment to be attached for
         * getString.
         */
        private final String[] title = {getString(R.string.edition_0), getString(R.string.edition_1), getString(R.string.edition_2), getString(R.string.edition_3)};

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    /**
     * Gives each existing tab the given custom layout and sets its label from names. Tab 0 starts
     * with the selected style, matching the first page. Tabs that are missing or have no custom
     * view are skipped, so extra names are simply passed over. The listener added afterwards keeps
     * the styles in step as the selection changes. The layout must contain a TextView with id
     * text.
     */
    public void initWancmsTab(final TabLayout tab, final List<String> names, final int selectedSize, final int normalSize, int layout) {
        for (int i = 0; i < names.size(); i++) {
            TabLayout.Tab tabAt = tab.getTabAt(i);
            if (tabAt == null) {
                continue;
            }
            tabAt.setCustomView(layout);
            if (tabAt.getCustomView() == null) {
                continue;
            }
            TextView tabText = tabAt.getCustomView().findViewById(R.id.text);
            tabText.setText(names.get(i));
            if (i == 0) {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
                tabText.setTypeface(Typeface.DEFAULT);
            }
        }
        // Each call adds another listener; initView calls this once per view.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView text = tab.getCustomView().findViewById(R.id.text);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                text.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView text = tab.getCustomView().findViewById(R.id.text);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
                text.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
