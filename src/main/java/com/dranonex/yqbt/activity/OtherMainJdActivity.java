/*
 * Runs the main tabbed screen: a ViewPager holds four fragments and four bottom tab layouts switch
 * between them, with the third page being a statistics or a message fragment depending on the
 * "isChart" intent extra. During setup it binds the push alias to the stored login name, registers
 * a receiver that logs push messages, and asks the server for the latest app version. HTTP results
 * come back through setView and onHttpResponse. A newer server version opens an update dialog that
 * downloads the APK and starts the system installer. A successful customer-add reply shows a
 * confirmation dialog for two seconds and broadcasts an "add" event. Resume and stop times are
 * kept as formatted strings so the time spent in the background can be logged.
 */
package com.dranonex.yqbt.activity;

import android.app.ProgressDialog;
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
import android.view.ViewGroup;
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
 * Tab clicks, popup button clicks and page changes all route through this activity, and the pager
 * position is the single index shared by the tab tags, the fragments list and the tab highlight
 * list.
 */
public class OtherMainJdActivity extends BaseActivity implements View.OnClickListener {
    private TextView mStatusTv;
    private TextView mHomeTv;
    private TextView mServiceTv;
    private TextView mMineTv;

    /**
     * Always holds exactly four fragments after initFragments, in page order, so pager index, tab
     * tag and list index line up.
     */
    private List<Fragment> fragments;
    private VpAdapter adapter;
    /**
     * Copied from the launching intent in onCreate. It decides both the layout resource and
     * whether page 2 is the statistics or the message fragment.
     */
    private boolean isChart;
    //在前台时推送的自定义消息转给本页
    public static boolean isForeground = false;
    private ViewPagerSlide viewPager;
    private LinearLayout tabBlank;
    private LinearLayout ll1, ll2, ll3, ll4;
    /**
     * Rebuilt on each updateBottom call, in the order home, status, service, mine, so that index i
     * is the label of tab i.
     */
    private List<TextView> list1;
    public static ProgressDialog dialogx;
    /**
     * Built fresh by showChooseReceive; onClick only acts on the popup's buttons while this window
     * is non-null and showing.
     */
    private PopupWindow choosePopupWindow;
    private RelativeLayout outLay;

    /**
     * Intent extra keys read by MessageReceiver from a MESSAGE_RECEIVED_ACTION broadcast.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static final String MESSAGE_RECEIVED_ACTION = "com.dranonex.jcy.MESSAGE_RECEIVED_ACTION";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so that setCustomContentView and initFragments, which both
        // branch on isChart, see the intent's value rather than the default false.
        isChart = getIntent().getBooleanExtra("isChart", false);
        super.onCreate(savedInstanceState);
        // Registers this activity with the application-wide instance.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void initialPrepare() {
        // JPush is initialised with the application context before the alias is set, so the alias
        // call has an initialised SDK.
        JPushInterface.init(getApplicationContext());
        // The alias is the saved "loginname" preference, and it falls back to an empty string when
        // nothing is stored.
        String username = PrefUtil.getString(this, "loginname", "");
        JPushInterface.setAlias(OtherMainJdActivity.this, username, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // The callback only logs: 0 means the alias was set, 6002 means a timeout, and any
                // other code is logged as a failure without the code value.
                switch (code) {
                    case 0:
                        LogUtil.e("--Jp--", "tag and alias success");
                        break;
                    case 6002:
                        LogUtil.e("--Jp--", "Failed to set alias and tags due to timeout. Try again after 60s");
                        break;
                    default:
                        LogUtil.e("--Jp--", "Failed with errorCode = ");
                        break;
                }
            }
        });
    }

    @Override
    public int setCustomContentView() {
        // Chooses between two layouts: the chart variant when isChart is true and the no-chart
        // variant otherwise.
        if (isChart) {
            return R.layout.activity_main_manager_home;
        } else {
            return R.layout.activity_main_manager_no_chart_home;
        }
    }

    // for push
    public void registerMessageReceiver() {
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority only affects ordered broadcasts; the filter accepts just
        // MESSAGE_RECEIVED_ACTION.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Expects registerMessageReceiver to have run, which initView does, so that
        // mMessageReceiver is registered before the activity is destroyed.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Closes the chooser popup only if it exists and is currently shown.
                if (choosePopupWindow != null && choosePopupWindow.isShowing()) {
                    choosePopupWindow.dismiss();
                }
                break;
            case R.id.iv_customer_receiver://选择客流登记
                if (choosePopupWindow != null && choosePopupWindow.isShowing()) {
                    // Reception and test-drive screens are blocked while a recording is in
                    // progress. In that case the popup stays open and a toast explains why.
                    if (!MediaRecordUtil.isRecording()) {
                        choosePopupWindow.dismiss();
                        customStartActivity(this, ReceptionActivity.class);
                    } else {
                        ToastUtil.show("您有一个录音正在执行！");
                    }
                }
                break;
            case R.id.iv_try_trail://开启试驾
                if (choosePopupWindow != null && choosePopupWindow.isShowing()) {
                    if (!MediaRecordUtil.isRecording()) {
                        choosePopupWindow.dismiss();
                        customStartActivity(this, TestDriveActivity.class);
                    } else {
                        ToastUtil.show("您有一个录音正在执行！");
                    }
                }
                break;
            default:
                // The tab layouts carry their page index as an Integer tag from initData. Any
                // other view that reaches this branch must also carry an Integer tag, because the
                // value is unboxed into an int.
                int tag = (int) v.getTag();
                // Changing the page fires onPageSelected, which recolours the tabs through
                // updateBottom.
                viewPager.setCurrentItem(tag);
                break;
        }

    }

    /**
     * Maps pager positions straight onto the given list: getItem(i) returns data.get(i) and the
     * count is the list size.
     */
    private static class VpAdapter extends FragmentPagerAdapter {
        private List<Fragment> data;

        public VpAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }

    private void viewPagerAddListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom tab highlight in step with the page, whether the change came
                // from a tab click or from code.
                updateBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView() {
        // Push setup runs first so the alias is set as soon as the views are created.
        initialPrepare();
        outLay = (RelativeLayout) findViewById(R.id.out_rel);
        tabBlank = (LinearLayout) findViewById(R.id.lay_tab_blank);
        mStatusTv = (TextView) findViewById(R.id.tv_home_status);
        mHomeTv = (TextView) findViewById(R.id.tv_home_home);
        mServiceTv = (TextView) findViewById(R.id.tv_home_service);
        mMineTv = (TextView) findViewById(R.id.tv_home_mine);
        ll1 = (LinearLayout) findViewById(R.id.llhome);
        ll2 = (LinearLayout) findViewById(R.id.ll_status);
        ll3 = (LinearLayout) findViewById(R.id.ll_service);
        ll4 = (LinearLayout) findViewById(R.id.ll_mine);
        viewPager = (ViewPagerSlide) findViewById(R.id.vp);
        viewPager.setSlide(false);
        // With four pages, a limit of 4 keeps every other page alive, so the fragments keep their
        // state when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // for push
        registerMessageReceiver();
        // The fragment list must exist before the adapter is built on the next line, because
        // VpAdapter keeps the list reference it is given.
        initFragments();
        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        // All four tab layouts share onClick, which reads each layout's tag to pick the page.
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        viewPagerAddListener();
    }

    @Override
    public void initData() {
        // Stores the handler returned by getHandler in mHandler.
        mHandler = getHandler();
        // 按钮的tag为对应Fragment的position，0代表第1个按钮对应Fragment的position,1代表第2个按钮对应的Fragment的position，依此类推
        ll1.setTag(0);
        // ll2 is the status layout and sits at index 1, which matches mStatusTv at index 1 in
        // updateBottom's list.
        ll2.setTag(1);
        ll3.setTag(2);
        ll4.setTag(3);
        // Highlights the first tab to match the pager's initial page 0.
        updateBottom(0);
        // 非蒲公英检查更新
        checkUpdate();
    }

    public void initFragments() {
        // Produces four fragments, each given a "title" argument. With isChart true the list is
        // [Home, Customer, Statistics, Own]; with isChart false it is [Home, Customer, Message,
        // Own].
        fragments = new ArrayList<>();
        HomeFragment f1 = new HomeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", "任务");
        f1.setArguments(bundle1);
        CustomerFragment f2 = new CustomerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "客户");
        f2.setArguments(bundle2);
        // Only one of f3 and f4 is created. The same isChart test below picks which one is added,
        // so a null entry is never added.
        StatisticsFragment f3 = null;
        MessageFragment f4 = null;
        if (isChart) {
            f3 = new StatisticsFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("title", "统计");
            f3.setArguments(bundle3);
        } else {
            f4 = new MessageFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putString("title", "消息");
            f4.setArguments(bundle4);
        }
        OwnFragment f5 = new OwnFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("title", "我的");
        f5.setArguments(bundle5);

        fragments.add(f1);
        fragments.add(f2);
        if (isChart) {
            fragments.add(f3);
        } else {
            fragments.add(f4);
        }
        fragments.add(f5);
    }

    private MessageReceiver mMessageReceiver;

    @Override
    public void setView(int whichRequest, int successOrFail, Object obj) {
        // Request 7 is handled as the app-version reply, and obj is cast to
        // GetAppVersionResponseBean only on success (1).
        if (whichRequest == 7) {
            if (successOrFail == 1) {
                updateSuccess((GetAppVersionResponseBean) obj);
            }
        }
        // Any request reporting failure (0), not only request 7, shows the generic HTTP failure
        // toast.
        if (successOrFail == 0) {
            httpRequestFailToast();
        }
    }

    @Override
    public void onHttpResponse(int whichRequest, int successOrFail, String obj) {
        // Request 3 carries the raw customer-add reply as a string, and it is handled only on
        // success.
        if (whichRequest == 3) {
            if (successOrFail == 1) {
                addCustomersSuccess(obj);
            }
        }
    }

    private void addCustomersSuccess(String response) {
        LogUtil.e("|--Add+1-|->", response);
        // An empty or null reply returns before dismissLoadingDialog, so the loading dialog is
        // left as it is in that case.
        if (response == null || StringUtils.isEmpty(response)) return;
        dismissLoadingDialog();
        // A null parse result counts as failure, which is the last toast. A parsed reply with a
        // nonzero code shows the server's message instead.
        ErrorBean errorBean = GsonUtil.parseJson(response, ErrorBean.class);
        if (errorBean != null) {
            if (errorBean.getCode() == 0) {
                // The success dialog, timestamp and broadcast happen only when code is 0 and data
                // is present. Code 0 with null data does nothing visible.
                if (errorBean.getData() != null) {
                    final CustomDialogAdd dia = new CustomDialogAdd.Builder(this).create();

                    dia.show();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                    // Saves the add time under "gw_add_time" in the same year-month-day time
                    // pattern used by onResume and onStop, for example "2024年01月05日   09:30:12".
                    dateAdd1 = formatter.format(new Date(System.currentTimeMillis()));
                    PrefUtil.putString(this, "gw_add_time", dateAdd1);

                    final Intent intent = new Intent();
                    intent.putExtra("add", "add");
                    intent.setAction(BroadCastManager.Broad);
                    // Broadcasts an intent with extra add="add" on BroadCastManager.Broad so that
                    // listeners elsewhere can react to the new customer.
                    BroadCastManager.getInstance().sendBroadCast(this, intent);
                    final Timer t = new Timer();
                    // The confirmation dialog closes 2000 ms after it is shown. The timer then
                    // cancels itself so its thread ends.
                    t.schedule(new TimerTask() {
                        public void run() {
                            dia.dismiss();
                            t.cancel();
                        }
                    }, 2000);
                }

            } else {
                Toast.makeText(this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "客流添加失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateSuccess(GetAppVersionResponseBean getAppVersionBean) {
        // Nothing happens unless the reply has code 0 and non-null data. A reply with code 1 only
        // shows the server message, in the check at the bottom of this method.
        if (getAppVersionBean != null && getAppVersionBean.getCode() == 0) {
            if (getAppVersionBean.getData() != null) {
                String version = StatusRecordBiz.getVersionNameNotV(OtherMainJdActivity.this, getPackageName());
                // The comparison runs only when the installed version name contains a dot. A name
                // without a dot skips the update logic entirely.
                if (version.contains(".")) {
                    int compared = StatusRecordBiz.compareVersion(version, getAppVersionBean.getData().getVersion());
                    // The "version" preference records "0" when the versions compare equal and "1"
                    // when compareVersion returns a negative value. A positive result writes
                    // nothing and shows no dialog.
                    if (compared == 0) {
                        PrefUtil.putString(OtherMainJdActivity.this, "version", "0");
                    } else if (compared < 0) {
                        PrefUtil.putString(OtherMainJdActivity.this, "version", "1");
                        // An isimport of 0 gives a dialog with a cancel button labelled
                        // update_cancel. Any other value passes null as the negative button text.
                        if (getAppVersionBean.getData().getIsimport() == 0) {
                            new CustomDialogUpdate.Builder(OtherMainJdActivity.this).setTitle("发现新版本V" + getAppVersionBean.getData().getVersion())
                                    .setMessage(getAppVersionBean.getData().getContent())
                                    .setNegativeButton(R.string.update_cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(R.string.update_confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // API 24 and above downloads into the app cache and installs
                                    // through a FileProvider URI. Older versions download to
                                    // external storage and use a file URI.
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        // The full download address is URL.URL followed by the
                                        // server's relative file path.
                                        download(URL.URL + getAppVersionBean.getData().getFilepath());
                                    } else {
                                        download24Below(URL.URL + getAppVersionBean.getData().getFilepath());
                                    }
                                }
                            }).create().show();
                        } else {
                            new CustomDialogUpdate.Builder(OtherMainJdActivity.this).setTitle("发现新版本V" + getAppVersionBean.getData().getVersion())
                                    .setMessage(getAppVersionBean.getData().getContent())
                                    .setNegativeButton(null, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton(R.string.update_confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (Build.VERSION.SDK_INT >= 24) {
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
        if (getAppVersionBean != null && getAppVersionBean.getCode() == 1) {
            Toast.makeText(OtherMainJdActivity.this, getAppVersionBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查版本更新（非蒲公英调用！！！！！！！）
     */
    private void checkUpdate() {
        HashMap<String, String> map = new HashMap<>();
        // Sends type "0" and passes this activity as the receiver of the result. setView handles
        // request 7 as the GetAppVersionResponseBean reply.
        map.put("type", "0");
        HttpRequest.getInstance().getAppVersion(map, OtherMainJdActivity.this);
    }

    private void startInstallPermissionSettingActivity() {
        // Opens the system screen where the user allows this app to install unknown apps. NEW_TASK
        // is added to the intent.
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 下载
     */
    public void download(String downUrl) {
        // Shows the download progress dialog. Each callback below closes it on error or
        // completion.
        LodingDialog.createDownLoadingDialog(OtherMainJdActivity.this).show();
        Request.Builder builder = new Request.Builder().url(downUrl);
        Request request = builder.build();
        // The APK is written to the app cache directory as "yqbt.apk", which the FileProvider URI
        // then points to.
        OkHttpUtils.get().url(downUrl).build().execute(new FileCallBack(getCacheDir().getAbsolutePath(), "yqbt.apk") {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                LogUtil.e("Down-Load-Pro", progress + " " + total + " " + id);
                // Progress is a fraction from 0 to 1. For example, 0.375 becomes (int) 37.5 = 37
                // and is shown as "37%".
                LodingDialog.setProgress((int) (progress * 100) + "%");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("DownLoad-Err--7.0", e.toString());
                LodingDialog.dissPopupWindow();
            }

            @Override
            public void onResponse(File response, int id) {
                LodingDialog.dissPopupWindow();
                LogUtil.e("DownLoad-Res--7.0", response.getAbsolutePath());
                // 通过Intent安装APK文件
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".provider", so it has to match the
                // FileProvider declared for this package.
                Uri startUri = FileProvider.getUriForFile(OtherMainJdActivity.this, getApplicationContext().getPackageName() + ".provider", response);
                // The read grant lets the installer open the content URI owned by this app.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(startUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= 26) {
                    // From API 26 the app must hold install permission. Without it the user is
                    // sent to the settings screen, and the install is not started again here after
                    // they return.
                    boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                    if (installAllowed) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(OtherMainJdActivity.this, "请允许安装未知来源应用", Toast.LENGTH_LONG).show();
                        //打开安装未知应用权限设置界面，引导用户打开设置开关
                        startInstallPermissionSettingActivity();
                    }
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 下载
     */
    public void download24Below(String downUrl) {
        LodingDialog.createDownLoadingDialog(OtherMainJdActivity.this).show();
        Request.Builder builder = new Request.Builder().url(downUrl);
        Request request = builder.build();
        // Below API 24 the APK goes to the external storage root as "yqbt.apk" and is opened
        // through a plain file URI.
        OkHttpUtils.get().url(downUrl).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "yqbt.apk") {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                LogUtil.e("Down-Load-Pro", progress + " " + total + " " + id);
                // Same progress conversion as in download, for example 0.9 becomes "90%".
                LodingDialog.setProgress((int) (progress * 100) + "%");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("DownLoad-Err--7.0", e.toString());
                LodingDialog.dissPopupWindow();
            }

            @Override
            public void onResponse(File response, int id) {
                LodingDialog.dissPopupWindow();
                // 通过Intent安装APK文件
                Intent intent = new Intent();
                intent.setDataAndType(Uri.fromFile(response),
                        "application/vnd.android.package-archive");
                // setFlags replaces all flags with NEW_TASK, and the next line adds the same flag
                // again.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the activity as foreground for code that reads the static flag.
        isForeground = true;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // date1 is the resume time. It is compared with date2, the last stop time from onStop.
        date1 = formatter.format(new Date(System.currentTimeMillis()));
        // date2 is empty before the first onStop, so the first resume skips the interval
        // calculation.
        if (!StringUtils.isEmpty(date2)) {
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
            try {
                // Both strings use the same pattern, so parsing gives the times back to the
                // second. For example, stop at 10:00:00 and resume at 10:00:45 gives diff 45000 ms
                // and logs 45 seconds.
                Date d1 = format.parse(date1);
                Date d2 = format.parse(date2);
                LogUtil.e("-----on---Back", "data2=" + format.format(d2));
                LogUtil.e("-----on---Back", "data1=" + format.format(d1));
                //毫秒ms
                long diff = d1.getTime() - d2.getTime();
                LogUtil.e("-----on---", "间隔 秒 =" + diff / 1000);
                // The seconds value is computed for the log only and is not used further.
                long seconds = diff / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        hideKeyboard();
    }

    /**
     * date1 and date2 hold resume and stop times. dateAdd1 holds the last customer-add time as a
     * formatted string.
     */
    private String date1, date2, dateAdd1, dateAdd2;

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // Records the stop time so the next onResume can log how long the activity was in the
        // background.
        date2 = formatter.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void onBackPressed() {
        //返回键交给当前标签页（网页后退、再按一次退出）
        if (!((BaseFragment) fragments.get(viewPager.getCurrentItem())).onBackPressed()) {
            // The activity goes back only when the current page's fragment does not consume the
            // press. Every fragment in the list must be a BaseFragment, or the cast fails.
            super.onBackPressed();
        }
    }

    /**
     * Sets the selected state on the tab layout whose index equals position and gives its label
     * the title bar colour, while the other three get the normal tab colour. For example, position
     * 2 selects ll3 and colours mServiceTv.
     */
    public void updateBottom(int position) {
        list1 = new ArrayList<>();
        list1.add(mHomeTv);
        list1.add(mStatusTv);
        list1.add(mServiceTv);
        list1.add(mMineTv);
        ll1.setSelected(position == 0);
        ll2.setSelected(position == 1);
        ll3.setSelected(position == 2);
        ll4.setSelected(position == 3);
        for (int i = 0; i < list1.size(); i++) {
            if (position == i) {
                list1.get(i).setTextColor(getResources().getColor(R.color.title_bar_color));
            } else {
                list1.get(i).setTextColor(getResources().getColor(R.color.new_home_tab_text_color));
            }
        }
    }

    public void showChooseReceive() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflates the chooser with cancel, customer-reception and test-drive buttons, and all
        // three are routed to this activity's onClick.
        View view = inflater.inflate(R.layout.activity_customer_receiver, null);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView iv_receiver = (ImageView) view.findViewById(R.id.iv_customer_receiver);
        ImageView iv_try_trail = (ImageView) view.findViewById(R.id.iv_try_trail);
        iv_cancel.setOnClickListener(this);
        iv_receiver.setOnClickListener(this);
        iv_try_trail.setOnClickListener(this);
        // 窗口的宽度和高度
        choosePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // 设置是否获取焦点，为Ture时，点击屏幕后其他的控件不可用
        choosePopupWindow.setFocusable(true);
        // 设置背景
        choosePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击PopupWindow外部的地方，则popWindow消失
        choosePopupWindow.setOutsideTouchable(true);
        // The window was built just above and is not yet showing, so this shows it full-screen at
        // the top of outLay.
        if (choosePopupWindow.isShowing()) {
            choosePopupWindow.dismiss();
        } else {
            choosePopupWindow.showAtLocation(outLay, Gravity.TOP, 0, 0);
        }
    }

    /******************************************获取推送SDK专用广播****************************************/

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on MESSAGE_RECEIVED_ACTION. The message and the non-empty extras are
            // joined into one string and logged, and nothing else happens with them.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!StringUtils.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                LogUtil.d("showMsg==>" + showMsg.toString());
            }
        }
    }

    /**
     * 蒲公英检查更新
     */
    private void registerCheckUpdate() {
        // An alternative update check through the update SDK. It forces the update prompt, offers
        // no retry after a failed download and keeps older APKs.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        // 没有更新是回调此方法
                        Log.d("pgyer", "there is no new version");
                    }

                    //有更新回调此方法
                    @Override
                    public void onUpdateAvailable(final AppBean appBeans) {
                        Log.d("pgyer", "there is new version can update"
                                + "new versionCode is " + appBeans.getVersionCode());

                        // The dialog shows the new version name and the release note, or a
                        // placeholder text when the note is empty. Confirming downloads from the
                        // SDK's URL with the same API-24 split as updateSuccess.
                        DialogUtil.showCommonRemindDialog(OtherMainJdActivity.this, "发现新版本V" + appBeans.getVersionName(), StringUtils.isEmpty(appBeans.getReleaseNote()) ? "新版本更新内容暂无说明" : appBeans.getReleaseNote(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (Build.VERSION.SDK_INT >= 24) {
                                    download(appBeans.getDownloadURL());
                                } else {
                                    download24Below(appBeans.getDownloadURL());
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                    //更新失败回调此方法
                    @Override
                    public void checkUpdateFailed(Exception e) {
                        Log.e("pgyer", "check update failed ", e);
                        // A failed check is logged with its exception and shown to the user as a
                        // short toast.
                        ToastUtil.show("版本检查失败");
                    }
                }).register();
    }
}
