/*
 * Screen showing three fragments in a ViewPagerSlide, with three tab layouts that both switch the
 * page and show which page is current. initView binds the views, sets up the title bar, creates
 * the fragments in wait, done, all order and installs the adapter, then marks tab 0 as selected.
 * addListener uses the bound views, so it must run after initView. A tap on a tab calls
 * setCurrentItem, and the resulting page selection calls updateBottom. The list order is the only
 * link between page indices 0–2, the ids in onClick and the states set in updateBottom.
 */
package com.dranonex.yqbt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.fragment.AllKeLiuleFragment;
import com.dranonex.yqbt.fragment.HaveHandleFragment;
import com.dranonex.yqbt.fragment.WaitHandleFragment;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class ZhiHuiZhanTingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vp)
    ViewPagerSlide viewPager;
    @BindView(R.id.ly_wait_handle)
    RelativeLayout lyWaitHandle;
    @BindView(R.id.ly_have_handle)
    RelativeLayout lyHaveHandle;
    @BindView(R.id.ly_all_keliu)
    RelativeLayout lyAllKeliu;
    /**
     * Each fragment is kept both in its own field and in the list; the adapter reads pages only
     * from the list.
     */
    private WaitHandleFragment waitHandleFragment;
    private HaveHandleFragment haveHandleFragment;
    private AllKeLiuleFragment allKeLiuleFragment;
    private List<Fragment> fragments;
    private VpAdapter adapter;

    @Override
    public int setCustomContentView() {
        return R.layout.activity_zhihui_zhanting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Binding must come first because every following step uses the bound fields; without it
        // they are null and the next calls throw.
        ButterKnife.bind(this);
        initHead();
        viewPager.setSlide(false);
        // With three pages and a limit of 2, every page is within range of any current page, so
        // switching tabs keeps all three fragments' views alive.
        viewPager.setOffscreenPageLimit(2);
        initFragments();
        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The pager starts on page 0 and does not call onPageSelected for that initial page, so
        // the first tab is highlighted here by hand.
        updateBottom(0);
    }

    /**
     * Marks exactly one tab selected for an index from 0 to 2 and clears the other two. For
     * example, index 1 selects only lyHaveHandle; an index outside 0–2 leaves all three
     * unselected.
     */
    public void updateBottom(int index) {
        lyWaitHandle.setSelected(index == 0 ? true : false);
        lyHaveHandle.setSelected(index == 1 ? true : false);
        lyAllKeliu.setSelected(index == 2 ? true : false);
    }

    public void initFragments() {
        fragments = new ArrayList<>();
        waitHandleFragment = new WaitHandleFragment();
        Bundle arg = new Bundle();
        arg.putString("title", "待处理");
        waitHandleFragment.setArguments(arg);
        haveHandleFragment = new HaveHandleFragment();
        Bundle arg1 = new Bundle();
        arg1.putString("title", "已处理");
        haveHandleFragment.setArguments(arg1);
        allKeLiuleFragment = new AllKeLiuleFragment();
        Bundle arg2 = new Bundle();
        arg2.putString("title", "全部客流");
        allKeLiuleFragment.setArguments(arg2);
        // This add order fixes the page indices: 0 is pending, 1 is handled and 2 is all visitor
        // traffic.
        fragments.add(waitHandleFragment);
        fragments.add(haveHandleFragment);
        fragments.add(allKeLiuleFragment);
    }

    @Override
    public void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also fires when onClick changes the page, so the tab highlight follows both
                // swipes and taps.
                ZhiHuiZhanTingActivity.this.updateBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        lyAllKeliu.setOnClickListener(this);
        lyHaveHandle.setOnClickListener(this);
        lyWaitHandle.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void initHead() {
        // The back button in the title bar runs onBackPressed. The other two options are passed as
        // null.
        InitTitleLayout2.getInstance().initByActivity(this, "到店客流", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null, null);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three tabs fall through without changing the page.
        switch (view.getId()) {
            case R.id.ly_wait_handle:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ly_have_handle:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ly_all_keliu:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Being static, the adapter holds no reference to the activity and serves fragments straight
     * from the shared list, so getCount is 3 here. FragmentPagerAdapter calls getItem only for a
     * position whose fragment is not already in the fragment manager.
     */
    private static class VpAdapter extends FragmentPagerAdapter {
        private List<Fragment> data;

        public VpAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }
    }

}
