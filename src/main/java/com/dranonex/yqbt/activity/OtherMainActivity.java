/*
 * Runs the app's main four-tab screen. The pages sit in a pager that cannot be swiped, and the
 * bottom tab rows pick the page through integer view tags. The "isChart" intent extra decides the
 * layout and whether the third page shows statistics or messages. Setup sets the push alias from
 * the saved login name, registers a message receiver, builds the pages and asks the server for the
 * latest app version. A newer version leads to an update dialog that downloads the package and
 * starts the system installer. Results of adding a customer are confirmed with a dialog and a
 * broadcast. The back key goes to the current page first.
 */
package com.dranonex.yqbt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.application.MyApplication;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.base.BaseFragment;
import com.dranonex.yqbt.fragment.CustomerFragment;
import com.dranonex.yqbt.fragment.HomeFragment;
import com.dranonex.yqbt.fragment.MessageFragment;
import com.dranonex.yqbt.fragment.OwnFragment;
import com.dranonex.yqbt.fragment.StatisticsFragment;
import com.dranonex.yqbt.http.OkHttpUtils;
import com.dranonex.yqbt.http.callback.FileCallBack;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.ErrorBean;
import com.dranonex.yqbt.response.GetAppVersionResponseBean;
import com.dranonex.yqbt.utils.BroadCastManager;
import com.dranonex.yqbt.utils.CustomDialogAdd;
import com.dranonex.yqbt.utils.CustomDialogUpdate;
import com.dranonex.yqbt.utils.DialogUtil;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.MediaRecordUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StatusRecordBiz;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.LodingDialog;
import com.dranonex.yqbt.widget.ViewPagerSlide;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One onClick serves the tab rows, the floating button and the popup icons, so any view without
 * its own id case is treated as a tab and must carry an Integer tag.
 */
public class OtherMainActivity extends BaseActivity implements
        View.OnClickListener {
    private TextView mStatusTv;
    private TextView mHomeTv;
    private TextView mServiceTv;
    private TextView mMineTv;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    private LinearLayout ll4;
    private ViewPagerSlide viewPager;
    private VpAdapter adapter;
    private LinearLayout tabBlank;
    private ImageView floatingActionButton;
    /**
     * Pages in tab order; an index here equals both the pager position and the tag set on the
     * matching tab row in initData.
     */
    private List<Fragment> fragments;
    /**
     * Rebuilt on every updateBottom call, in the order home, status, service, mine, so that list
     * index i pairs with the row tagged i.
     */
    private List<TextView> list1;
    //是否是图表版的界面
    private boolean isChart;
    //在前台时推送的自定义消息转给本页
    public static boolean isForeground = false;
    /**
     * Null until showChooseReceive first runs and replaced on each call, which is why onClick
     * checks for null before touching it.
     */
    private PopupWindow choosePopupWindow;
    /**
     * Anchor view for the full-screen choose popup.
     */
    private RelativeLayout outLay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before the base onCreate runs, so the flag is already set for any setup hook it
        // triggers; setCustomContentView and initFragments both branch on it, and it defaults to
        // false when the extra is absent.
        isChart = getIntent().getBooleanExtra("isChart", false);
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The alias is the saved "loginname", or an empty string if none was saved, and the result
     * comes back asynchronously to the callback, which only logs it.
     */
    public void initialPrepare() {
        //极光推送
        JPushInterface.init(getApplicationContext());
        JPushInterface.setAlias(OtherMainActivity.this, PrefUtil.getString(OtherMainActivity.this, "loginname", ""), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Code 0 means success and 6002 means a timeout; any other code takes the generic
                // failure branch.
                switch (i) {
                    case 0:
                        LogUtil.e("--Jp--", "tag and alias success");
                        break;
                    case 6002:
                        LogUtil.e("--Jp--", "Failed to set alias and tags due to timeout. Try again after 60s");
                        break;
                    default:
                        LogUtil.e("--Jp--", "Failed with errorCode = " );
                        break;
                }
            }
        });
    }

    @Override
    public int setCustomContentView() {
        // Either layout must hold every view id that initView looks up, because initView casts and
        // uses those views without null checks.
        if (isChart) {
            return R.layout.activity_main_chart_home;
        } else {
            return R.layout.activity_main_home;
        }

    }

    /**
     * The receiver below reacts only to broadcasts sent with exactly this action string;
     * KEY_MESSAGE and KEY_EXTRAS name the string extras it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.dranonex.jcy.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    //for receive customer message
    private MessageReceiver mMessageReceiver;

    /**
     * Called once from initView; onDestroy unregisters this same instance, so registration has to
     * happen before the activity can be destroyed.
     */
    public void registerMessageReceiver() {
        this.mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // A high priority places this receiver ahead of lower-priority receivers for ordered
        // broadcasts of this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        this.registerReceiver(mMessageReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in registerMessageReceiver; it runs before the base
        // teardown.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Only builds a text from the message and, when it is not empty, the extras, and writes it to
     * the debug log; it changes no screen state.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + message + "\n");
                if (!StringUtils.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                LogUtil.d("showMsg==>" + showMsg.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The three popup icons act only while the popup is showing, so taps that arrive after it
        // has closed do nothing.
        switch (v.getId()) {
            case R.id.iv_cancel://取消
                // Cancel just closes the popup and starts nothing.
                if (choosePopupWindow != null && choosePopupWindow.isShowing()) {
                    choosePopupWindow.dismiss();
                }
                break;
            case R.id.iv_customer_receiver://客户接待
                if (choosePopupWindow != null && choosePopupWindow.isShowing()) {
                    // While a recording is running, no new reception or test-drive screen is
                    // started and a toast is shown instead; the popup stays open in that case.
                    if (!MediaRecordUtil.isRecording()) {
                        choosePopupWindow.dismiss();
                        customStartActivity(OtherMainActivity.this, ReceptionActivity.class);
                    } else {
                        ToastUtil.show("您有一个录音正在执行！");
                    }
                }

                break;
            case R.id.iv_try_trail://试乘试驾
                if (choosePopupWindow != null && choosePopupWindow.isShowing()) {
                    if (!MediaRecordUtil.isRecording()) {
                        choosePopupWindow.dismiss();
                        customStartActivity(OtherMainActivity.this, TestDriveActivity.class);
                    } else {
                        ToastUtil.show("您有一个录音正在执行！");
                    }
                }

                break;
            // The floating button skips the popup and goes straight to the reception screen, under
            // the same recording check.
            case R.id.fab://悬浮客户接待按钮
                if (!MediaRecordUtil.isRecording()) {
                    customStartActivity(OtherMainActivity.this, ReceptionActivity.class);
                } else {
                    ToastUtil.show("您有一个录音正在执行！");
                }
                break;
            default:
                // Tab rows land here. Their tags come from initData, so the cast unboxes an
                // Integer, and an untagged view would throw NullPointerException. For example,
                // tapping ll3 (tag 2) moves the pager to page 2, which fires onPageSelected and so
                // updateBottom(2).
                int position = (int) v.getTag();
                viewPager.setCurrentItem(position);
        }
    }

    private void viewPagerAddListener() {
        // Only page selection matters here; the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the page whenever the page changes, whether
                // by a tab tap or by code.
                updateBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initView() {
        //极光推送初始化
        initialPrepare();
        outLay = (RelativeLayout) findViewById(R.id.out_rel);
        tabBlank = (LinearLayout) findViewById(R.id.lay_tab_blank);
        floatingActionButton = (ImageView) findViewById(R.id.fab);
        // The floating button and its blank spacer tab are made visible only when the saved "act"
        // role equals the sale-consultant string; otherwise they keep their layout visibility.
        if (getString(R.string.act_sale_consultant).equals(PrefUtil.getString(this, "act", ""))) {
            floatingActionButton.setVisibility(View.VISIBLE);
            tabBlank.setVisibility(View.VISIBLE);
        }
        mStatusTv = (TextView) findViewById(R.id.tv_home_status);
        mHomeTv = (TextView) findViewById(R.id.tv_home_home);
        mServiceTv = (TextView) findViewById(R.id.tv_home_service);
        mMineTv = (TextView) findViewById(R.id.tv_home_mine);

        ll1 = (LinearLayout) findViewById(R.id.llhome);
        ll2 = (LinearLayout) findViewById(R.id.ll_status);
        ll3 = (LinearLayout) findViewById(R.id.ll_service);
        ll4 = (LinearLayout) findViewById(R.id.ll_mine);
        viewPager = (ViewPagerSlide) findViewById(R.id.vp);
        // With swiping turned off, pages change only through the tab rows.
        viewPager.setSlide(false);
        // With four pages, a limit of 4 on each side keeps every page alive once created, so
        // switching tabs never destroys a page's state.
        viewPager.setOffscreenPageLimit(4);
        // Registered here and unregistered in onDestroy.
        registerMessageReceiver();
        // The fragment list must exist before the adapter is built from it on the next line.
        initFragments();
        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }


    @Override
    public void addListener() {
        // Relies on initView having already found these views; called before it, every line here
        // would throw NullPointerException.
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
        viewPagerAddListener();
    }

    @Override
    public void initData() {
        mHandler = getHandler();
        // The tags are the page indexes that the default branch of onClick reads; they must follow
        // the order of the fragments list.
        ll1.setTag(0);
        ll2.setTag(1);
        ll3.setTag(2);
        ll4.setTag(3);
        // Highlights the first tab to match the pager, which starts on page 0.
        updateBottom(0);
        //检查更新
        checkUpdate();
    }

    /**
     * Resume and stop times kept as formatted strings: date1 is set on every onResume and date2 on
     * every onStop, so date2 is still null on the first resume.
     */
    private String date1;
    private String date2;
    /**
     * Set when a customer is added successfully and also saved to preferences under "gw_add_time".
     */
    private String dateAdd1;
    private String dateAdd2;

    /**
     * Builds four pages, each given its tab title as the "title" argument, in the order home,
     * customer, third page, own.
     */
    public void initFragments() {
        fragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", "任务");
        homeFragment.setArguments(bundle1);
        CustomerFragment customerFragment = new CustomerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "客户");
        customerFragment.setArguments(bundle2);
        MessageFragment messageFragment = null;
        StatisticsFragment statisticsFragment = null;
        // The third slot is a statistics page in the chart layout and a message page otherwise;
        // the page not chosen stays null and is never added.
        if (isChart) {
            statisticsFragment = new StatisticsFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("title", "统计");
            statisticsFragment.setArguments(bundle4);
        } else {
            messageFragment = new MessageFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("title", "消息");
            messageFragment.setArguments(bundle4);
        }
        OwnFragment otherFragment = new OwnFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("title", "我的");
        otherFragment.setArguments(bundle4);
        fragments.add(homeFragment);
        fragments.add(customerFragment);
        if (isChart) {
            fragments.add(statisticsFragment);
        } else {
            fragments.add(messageFragment);
        }
        fragments.add(otherFragment);
    }

    @Override
    public void setView(int type, int code, Object object) {
        // A version reply arrives as type 7 with code 1 and goes to updateSuccess.
        if (type == 7 && code == 1) {
            updateSuccess((GetAppVersionResponseBean) object);

        }

        // Code 0 shows the generic request-failure toast for any request type.
        if (code == 0) {
            httpRequestFailToast();
        }

    }

    @Override
    public void onHttpResponse(int type, int code, String response) {
        // Only a successful type 3 reply, the add-customer result, is handled; all other raw
        // replies are ignored.
        if (type == 3 && code == 1) {
            addCustomersSuccess(response);
        }
    }

    /**
     * 添加客流成功
     *
     * @param result
     */
    private void addCustomersSuccess(String result) {
        LogUtil.e("|--Add+1-|->", result);
        // A null or empty result returns at once, before the loading dialog is dismissed.
        if (result == null || StringUtils.isEmpty(result)) {
            return;
        }
        dismissLoadingDialog();
        // A failed parse shows "客流添加失败". A nonzero code shows the server's message. Code 0 with
        // data shows the confirmation dialog, saves the time and broadcasts an intent carrying
        // add=add. Code 0 with null data does nothing more.
        ErrorBean errorBean = GsonUtil.parseJson(result, ErrorBean.class);
        if (errorBean != null) {
            if (errorBean.getCode() != 0) {
                Toast.makeText(OtherMainActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                if (errorBean.getData() != null) {
                    // The dialog is shown first, then the time is saved and the broadcast is sent.
                    final CustomDialogAdd dialog = new CustomDialogAdd.Builder(OtherMainActivity.this).create();
                    dialog.show();
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                    Date date1 = new Date(System.currentTimeMillis());
                    dateAdd1 = formatter1.format(date1);
                    PrefUtil.putString(OtherMainActivity.this, "gw_add_time", dateAdd1);
                    Intent intent = new Intent();
                    intent.putExtra("add", "add");
                    intent.setAction(BroadCastManager.Broad);
                    BroadCastManager.getInstance().sendBroadCast(OtherMainActivity.this, intent);
                    // The task runs once, 2000 ms later, closing the dialog and then cancelling
                    // the timer so that its background thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            timer.cancel();
                        }
                    }, 2000);
                }
            }
        } else {
            Toast.makeText(OtherMainActivity.this, "客流添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更新信息
     *
     * @param getAppVersionBean
     */
    private void updateSuccess(final GetAppVersionResponseBean getAppVersionBean) {
        // Only code 0 with data gets the version check; code 1 is handled at the end, and other
        // codes or a null bean do nothing.
        if (getAppVersionBean != null && getAppVersionBean.getCode() == 0) {
            if (getAppVersionBean.getData() != null) {
                //判断版本号
                String versionNameNotV = StatusRecordBiz.getVersionNameNotV(OtherMainActivity.this, getPackageName());
                // A local version name without a dot skips the comparison, so no preference is
                // written and no dialog is shown.
                if (versionNameNotV.contains(".")) {
                    int compared = StatusRecordBiz.compareVersion(versionNameNotV, getAppVersionBean.getData().getVersion());
                    // A result of 0 stores version "0", and a negative result stores "1" and shows
                    // the dialog. A positive result writes nothing, so any earlier value stays.
                    if (compared == 0) {
                        PrefUtil.putString(OtherMainActivity.this, "version", "0");
                    } else if (compared < 0) {
                        PrefUtil.putString(OtherMainActivity.this, "version", "1");
                        // An isimport of 0 gives a dialog with a cancel label; any other value
                        // passes null as the cancel label, and the confirm button behaves the same
                        // either way.
                        if (getAppVersionBean.getData().getIsimport() == 0) {
                            new CustomDialogUpdate.Builder(OtherMainActivity.this)
                                    .setTitle("发现新版本V" + getAppVersionBean.getData().getVersion())
                                    .setMessage(getAppVersionBean.getData().getContent())
                                    .setNegativeButton(R.string.update_cancel,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveButton(R.string.update_confirm,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // From Android 7.0 (N) the file goes to the app's
                                            // cache and is opened through a FileProvider URI;
                                            // below that it goes to external storage with a plain
                                            // file URI. Both fetch the base URL plus the returned
                                            // filepath.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                download(URL.URL + getAppVersionBean.getData().getFilepath());
                                            } else {
                                                download24Below(URL.URL + getAppVersionBean.getData().getFilepath());
                                            }
                                        }
                                    }).create().show();
                        }else{
                            new CustomDialogUpdate.Builder(OtherMainActivity.this)
                                    .setTitle("发现新版本V" + getAppVersionBean.getData().getVersion())
                                    .setMessage(getAppVersionBean.getData().getContent())
                                    .setNegativeButton(null,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveButton(R.string.update_confirm,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                download(URL.URL + getAppVersionBean.getData().getFilepath());
                                            } else {
                                                download24Below(URL.URL + getAppVersionBean.getData().getFilepath());
                                            }
                                        }
                                    }).create().show();
                        }
                    }
                }
            }
        }
        // Code 1 shows the server's message as a toast.
        if (getAppVersionBean != null && getAppVersionBean.getCode() == 1) {
            Toast.makeText(OtherMainActivity.this, getAppVersionBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    private void checkUpdate() {
        HashMap<String, String> param = new HashMap<>();
        // Type "0" is the only parameter sent; this activity is passed as the callback, and
        // setView is where the version reply is handled.
        param.put("type", "0");
        HttpRequest.getInstance().getAppVersion(param, this);
    }


    /**
     * Serves the prebuilt page instances by index and keeps the caller's list by reference, so the
     * page count follows that list's size.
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


    @Override
    protected void onResume() {
        // Marks the screen as in the foreground for as long as it stays resumed; onStop clears the
        // flag.
        super.onResume();
        isForeground = true;
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        this.date1 = formatter1.format(date1);

        // Skipped until the first onStop has set date2. Both strings are parsed back with the same
        // pattern, so the gap has whole-second precision. For example, a stop at 10:00:00 and a
        // resume at 10:01:30 give 90000 ms, or 90 seconds, which is only logged.
        if (!StringUtils.isEmpty(date2)) {
            DateFormat df = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
            try {
                Date d1 = df.parse(this.date1);
                Date d2 = df.parse(date2);
                LogUtil.e("-----on---Back", "data2=" + df.format(d2));
                LogUtil.e("-----on---Back", "data1=" + df.format(d1));
                // The stop time is subtracted from the resume time, so the result is normally
                // positive.
                long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
                long seconds = diff / 1000;
                LogUtil.e("-----on---", "间隔 秒 =" + seconds);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        hideKeyboard();

    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
        // The stop time is recorded here so the next onResume can measure how long the screen was
        // away.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        this.date2 = formatter2.format(date1);
    }

    @Override
    public void onBackPressed() {
        //返回键交给当前标签页（网页后退、再按一次退出）
        if (!((BaseFragment) fragments.get(viewPager.getCurrentItem())).onBackPressed()) {
            super.onBackPressed();
        }
    }

    //查找到对应的底部并刷新
    public void updateBottom(int index) {
        // Marks only the row whose index matches as selected and gives its label the title bar
        // color. For example, index 1 selects ll2 and colors mStatusTv; an index outside 0 to 3
        // leaves every row unselected with the default color.
        list1 = new ArrayList<>();
        list1.add(mHomeTv);
        list1.add(mStatusTv);
        list1.add(mServiceTv);
        list1.add(mMineTv);
        ll1.setSelected(index == 0);
        ll2.setSelected(index == 1);
        ll3.setSelected(index == 2);
        ll4.setSelected(index == 3);
        // Each label not at the index is reset to the default tab color, so the previous highlight
        // is cleared.
        for (int i = 0; i < list1.size(); i++) {
            if (index == i) {
                list1.get(i).setTextColor(getResources().getColor(R.color.title_bar_color));
            } else {
                list1.get(i).setTextColor(getResources().getColor(R.color.new_home_tab_text_color));
            }
        }
    }

    public void showChooseReceive() {
        // A new view and popup are built on every call, with its three icons wired to this
        // activity's onClick.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mLayoutInflater.inflate(R.layout.activity_customer_receiver, null);
        ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        ImageView iv_customer_receiver = (ImageView) v.findViewById(R.id.iv_customer_receiver);
        iv_customer_receiver.setOnClickListener(this);
        ImageView iv_try_trail = (ImageView) v.findViewById(R.id.iv_try_trail);
        iv_try_trail.setOnClickListener(this);
        choosePopupWindow = new PopupWindow(v,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // 使用focusable属性，进行物理键盘事件拦截
        choosePopupWindow.setFocusable(true);
        // 设置背景
        choosePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 可点击外部消失
        choosePopupWindow.setOutsideTouchable(true);
        // The popup fills the screen and is placed at the top of outLay; being focusable lets it
        // take the back key.
        if (choosePopupWindow.isShowing()) {
            choosePopupWindow.dismiss();
        } else {
            choosePopupWindow.showAtLocation(outLay, Gravity.TOP, 0, 0);
        }
    }

    //获取最新的APP版本 代替有更新升级包的更新提示
    //show download Dialog
    public void download(String url) {
        // The progress dialog is shown before the request starts, and both onError and onResponse
        // close it. The package is saved in the app's cache directory as "yqbt.apk", so each
        // download overwrites the last one.
        LodingDialog.createDownLoadingDialog(OtherMainActivity.this).show();

        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.get().url(url).build().execute(new com.dranonex.yqbt.http.callback.FileCallBack(getCacheDir().getAbsolutePath(), "yqbt.apk") {

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                LogUtil.e("Down-Load-Pro", progress + " " + total + " " + id);
                // Progress is a fraction that is scaled and truncated, so 0.456 shows as "45%".
                LodingDialog.setProgress((int) (progress * 100) + "%");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("DownLoad-Err--7.0", e.toString());
                LodingDialog.dissPopupWindow();
            }

            @Override
            public void onResponse(File file, int id) {
                LodingDialog.dissPopupWindow();
                LogUtil.e("DownLoad-Res--7.0", file.getAbsolutePath() + "");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".provider" and has to match a provider
                // declared for this app, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(OtherMainActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                // Gives the installer read access to the file in the app's private cache.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                //判断是否是AndroidO以及更高的版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8.0 (O), if this app may not install packages, a toast and the
                    // settings page are shown and the method returns without installing, so the
                    // download has to be run again after permission is given.
                    boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        Toast.makeText(OtherMainActivity.this, "请允许安装未知来源应用", Toast.LENGTH_LONG).show();
                        startInstallPermissionSettingActivity();
                        return;
                    }
                    startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    //show download Dialog
    public void download24Below(String url) {

        LodingDialog.createDownLoadingDialog(OtherMainActivity.this).show();

        Request request = new Request.Builder().url(url).build();
        // Saved as "yqbt.apk" at the root of external storage, which the installer can open
        // through a plain file URI, so no provider or install permission check is used.
        OkHttpUtils.get().url(url).build().execute(new com.dranonex.yqbt.http.callback.FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "yqbt.apk") {

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                LogUtil.e("Down-Load-Pro", progress + " " + total + " " + id);
                LodingDialog.setProgress((int) (progress * 100) + "%");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("DownLoad-Err--7.0", e.toString());
                LodingDialog.dissPopupWindow();
            }

            @Override
            public void onResponse(File file, int id) {

                LodingDialog.dissPopupWindow();
                Intent intent = new Intent();
                // NEW_TASK is needed because the installer starts from a callback rather than from
                // a user tap on this screen.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.content.Intent.ACTION_VIEW);
                startActivity(intent);

            }
        });
    }

    private void registerCheckUpdate() {
        // Uses the update SDK's own version check: a forced prompt, no retry on failure, and older
        // packages are kept. When an update exists, the dialog shows the release note, or a fixed
        // text when the note is empty. Confirming downloads by the same Android version split; a
        // failed check shows a toast.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        Log.d("pgyer", "there is no new version");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //有更新时回调此方法
                        Log.d("pgyer", "there is new version can update" + "new versionCode is " + appBean.getVersionCode());
                        // The download URL comes from the SDK's AppBean and not from this app's
                        // server base URL.
                        DialogUtil.showCommonRemindDialog(OtherMainActivity.this, "发现新版本V" + appBean.getVersionName(), StringUtils.isEmpty(appBean.getReleaseNote()) ? "新版本更新内容暂无说明" : appBean.getReleaseNote(),
                                "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            download(appBean.getDownloadURL());
                                        } else {
                                            download24Below(appBean.getDownloadURL());
                                        }

                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败回调
                        Log.e("pgyer", "check update failed ", e);
                        ToastUtil.show("版本检查失败");
                    }
                })
                .register();
    }


    private void startInstallPermissionSettingActivity() {
        // Opens the system page where the user lets this app install unknown apps; it is called
        // only from the Android 8.0 and later branch.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
