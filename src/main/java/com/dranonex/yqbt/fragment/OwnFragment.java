/*
 * Shows the signed-in user's profile page: name, masked phone number and avatar read from PrefUtil
 * preferences, plus menu rows whose visibility depends on the stored role and act values.
 * onCreateView inflates the layout and binds and fills the views in initView, then initData hides
 * rows by position, and onResume reloads the avatar each time the page returns. Every clickable
 * row funnels into onViewClicked, which opens a matching activity. A back press is consumed here:
 * the first one shows a toast and arms a two-second Timer that resets the shared volatile flags,
 * and a second press inside that window ends the process.
 */
package com.dranonex.yqbt.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.activity.GlhsmbActivity;
import com.dranonex.yqbt.activity.PersonContact2Activity;
import com.dranonex.yqbt.activity.PersonContactActivity;
import com.dranonex.yqbt.activity.PersonInfoActivity;
import com.dranonex.yqbt.activity.QfzsActivity;
import com.dranonex.yqbt.activity.ScoreRecordActivity;
import com.dranonex.yqbt.activity.SettingActivity;
import com.dranonex.yqbt.activity.ShareActivity;
import com.dranonex.yqbt.activity.WdjjActivity;
import com.dranonex.yqbt.activity.WdmpActivity;
import com.dranonex.yqbt.activity.YgzhglActivity;
import com.dranonex.yqbt.activity.ZhiHuiZhanTingActivity;
import com.dranonex.yqbt.base.BaseFragment;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.FrescoUtils;
import com.dranonex.yqbt.utils.InitTitleLayout;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.widget.HandleBackInterface;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 我的
 */

public class OwnFragment extends BaseFragment implements HandleBackInterface {

    @BindView(R.id.btn_grxx)
    TextView btnGrxx;
    @BindView(R.id.lay_grxx)
    RelativeLayout layGrxx;
    @BindView(R.id.btn_qfzs)
    TextView btnQfzs;
    @BindView(R.id.btn_ygtxl)
    TextView btnYgtxl;
    @BindView(R.id.btn_ygzhgl)
    TextView btnYgzhgl;
    @BindView(R.id.tv_bb)
    TextView tvBb;
    @BindView(R.id.lay_setting)
    RelativeLayout laySetting;
    @BindView(R.id.lay_test_ax)
    RelativeLayout layTestAx;
    @BindView(R.id.btn_wdmp)
    TextView btnWdmp;
    @BindView(R.id.ic_red)
    View icRed;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.view_ygzhgl)
    View viewYgzhgl;
    @BindView(R.id.lay_top)
    LinearLayout layTop;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.btn_help)
    TextView btnHelp;
    @BindView(R.id.line_qfzs)
    View lineQfzs;
    @BindView(R.id.tv_head_callBack)
    ImageView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    ImageView tvHeadRightBtn;
    @BindView(R.id.tv_summar)
    TextView tvSummar;
    @BindView(R.id.lay_titleown)
    LinearLayout layTitleown;
    @BindView(R.id.drawee_img)
    SimpleDraweeView personalHead;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.glhsmb_lay)
    LinearLayout layGlhsmb;
    @BindView(R.id.btn_score)
    TextView tvScore;

    /**
     * Two Unbinder fields exist because the same view is bound twice: once inside initView and
     * again in onCreateView. Both are released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Root of the inflated layout; it must be assigned before initView runs, because initHead
     * hands it to InitTitleLayout.
     */
    private View mView;
    Unbinder unbinder1;

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root gets no LayoutParams generated from
        // the container.
        mView = inflater.inflate(R.layout.fragment_own, null);
        // initView binds the views, so it has to come before initData, whose checkUser writes to
        // layTop and the buttons.
        initView(mView);
        initData();
        unbinder1 = ButterKnife.bind(this, mView);
        return mView;

    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Falls back to an empty name when no username is stored.
        tvPersonName.setText(PrefUtil.getString(getActivity(), "username", ""));
        String phone = PrefUtil.getString(getActivity(), "phone", null);
        // A null phone clears the number text; an empty string skips this branch, fails the
        // 11-character test and is shown unchanged, which is also empty.
        if (phone == null && StringUtils.isEmpty(phone)) {
            tvPersonNumber.setText("");
        } else if (phone.trim().length() == 11) {
            StringBuilder stringBuilder = new StringBuilder(phone);
            String new_phone = stringBuilder.replace(3, 7, "****").toString();
            tvPersonNumber.setText(new_phone);
        } else {
            tvPersonNumber.setText(phone);
        }
        // Nothing stored loads a single-space URI with the ic_per_cub placeholder, and a value
        // containing http is loaded as-is. Anything else is treated as a path and prefixed with
        // URL.getBaseUrl(), e.g. upload/a.jpg becomes the base URL followed by upload/a.jpg.
        String loginPhoto = PrefUtil.getString(getActivity(), "login_photo", "");
        if (StringUtils.isEmpty(loginPhoto)) {
            FrescoUtils.loadCircleImage(getActivity(), personalHead, " ", R.drawable.ic_per_cub);
        } else {
            if (loginPhoto.contains("http")) {
                FrescoUtils.loadCircleImage(getActivity(), personalHead, loginPhoto, R.drawable.ic_per_cub);
            } else {
                FrescoUtils.loadCircleImage(getActivity(), personalHead, URL.getBaseUrl() + loginPhoto, R.drawable.ic_per_cub);
            }
        }
        initHead();
        // Only role "0" shows the glhsmb_lay row; any other or missing role hides it.
        if (PrefUtil.getString(getActivity(), "role", "").equals("0")) {
            layGlhsmb.setVisibility(View.VISIBLE);
        } else {
            layGlhsmb.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        checkUser();
    }


    /**
     * The first branch wins if act contains both phrases, and if it contains neither, every view
     * keeps its layout default. Both branches show layTop and hide btn_ygzhgl with its divider
     * view_ygzhgl; they differ only in btn_wdmp, shown for 销售顾问 and hidden for 销售经理.
     */
    private void checkUser() {
        //根据身份筛选布局
        if (PrefUtil.getString(getActivity(), "act", "").contains("销售顾问")) {
            layTop.setVisibility(View.VISIBLE);
            btnWdmp.setVisibility(View.VISIBLE);
            btnYgzhgl.setVisibility(View.GONE);
            viewYgzhgl.setVisibility(View.GONE);
        } else if (PrefUtil.getString(getActivity(), "act", "").contains("销售经理")) {
            layTop.setVisibility(View.VISIBLE);
            btnWdmp.setVisibility(View.GONE);
            btnYgzhgl.setVisibility(View.GONE);
            viewYgzhgl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Repeats initView's avatar rule, so a login_photo changed while another screen was open
        // appears when this page comes back; it runs before super.onResume().
        String loginPhoto = PrefUtil.getString(getActivity(), "login_photo", "");
        if (StringUtils.isEmpty(loginPhoto)) {
            FrescoUtils.loadCircleImage(getActivity(), personalHead, " ", R.drawable.ic_per_cub);
        } else {
            if (loginPhoto.contains("http")) {
                FrescoUtils.loadCircleImage(getActivity(), personalHead, loginPhoto, R.drawable.ic_per_cub);
            } else {
                FrescoUtils.loadCircleImage(getActivity(), personalHead, URL.getBaseUrl() + loginPhoto, R.drawable.ic_per_cub);
            }
        }
        super.onResume();
        LogUtil.e("---onResume-我的页面---");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each binding can be unbound only once; a fresh pair is created the next time
        // onCreateView runs.
        unbinder.unbind();
        unbinder1.unbind();
    }

    @Override
    public void onDestroy() {
        // Stops the back-press Timer thread and drops any pending reset. The Timer cannot schedule
        // again afterwards, so this is done only when the fragment itself is destroyed.
        tExit.cancel();
        super.onDestroy();
    }


    /*
    初始化标题
     */
    private void initHead() {
        // Sets the title bar inside mView to the title_me string; the click listener passed here
        // has an empty body.
        InitTitleLayout.getInstance().initByFragment(mView, getResources().getString(R.string.title_me), null,
                0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    @OnClick({R.id.btn_share, R.id.btn_glhsmb, R.id.title_tv, R.id.lay_grxx, R.id.btn_qfzs,
            R.id.btn_ygtxl, R.id.btn_ygzhgl,
            R.id.lay_setting, R.id.lay_test_ax, R.id.btn_wdmp, R.id.btn_help, R.id.btn_score})
    public void onViewClicked(View view) {
        // Every case builds a fresh explicit Intent and starts it through the host activity.
        // title_tv is registered for clicks but has no case, so it reaches default and does
        // nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lay_grxx://个人信息
                intent = new Intent();
                intent.setClass(getActivity(), PersonInfoActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_score://我的积分
                intent = new Intent();
                intent.setClass(getActivity(), ScoreRecordActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_qfzs://签发证书
                intent = new Intent();
                // QfzsActivity receives into = "0", the same extra the btn_glhsmb case passes to
                // GlhsmbActivity.
                intent.putExtra("into", "0");
                intent.setClass(getActivity(), QfzsActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_ygtxl://员工通讯录
                // The agencyid check is a case-insensitive substring match: ABC_ZB01 lowers to
                // abc_zb01, contains zb, and opens PersonContact2Activity. An empty or missing
                // agencyid opens PersonContactActivity.
                if (PrefUtil.getString(getActivity(), "agencyid", "").toLowerCase().contains("zb") ||
                        PrefUtil.getString(getActivity(), "agencyid", "").toLowerCase().contains("dfsk")) {
                    intent = new Intent();
                    intent.setClass(getActivity(), PersonContact2Activity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setClass(getActivity(), PersonContactActivity.class);
                    getActivity().startActivity(intent);
                }

                break;
            case R.id.btn_ygzhgl://账号管理
                intent = new Intent();
                intent.setClass(getActivity(), YgzhglActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_wdmp: //我的名片
                intent = new Intent();
                intent.setClass(getActivity(), WdmpActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.lay_setting://设置
                intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.lay_test_ax://智慧展厅
                intent = new Intent();
                intent.setClass(getActivity(), ZhiHuiZhanTingActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_help:
                intent = new Intent();
                intent.setClass(getActivity(), WdjjActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_share://分享
                intent = new Intent();
                intent.setClass(getActivity(), ShareActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_glhsmb:
                intent = new Intent();
                intent.setClass(getActivity(), GlhsmbActivity.class);
                //从我的页面进入
                intent.putExtra("into", "0");
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * isExit marks that one back press has already shown the exit toast. hasTask marks that a
     * reset is scheduled and not yet run.
     */
    private volatile boolean isExit = false;
    private volatile boolean hasTask = false;

    /**
     * This is a single TimerTask instance. java.util.Timer rejects scheduling the same task a
     * second time, so each schedule() uses a fresh TimerTask that delegates to it.
     */
    private TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // Runs on the Timer's background thread, which is why both flags are volatile: the
            // main thread's next back press sees the reset.
            isExit = false;
            hasTask = false;
        }
    };

    @Override
    public boolean onBackPressed() {

        LogUtil.e("----", "-------------Home Fragment -------不可GoBack ---------");

        // A press at 0 ms toasts and schedules the reset for 2000 ms. A press at 1500 ms then
        // finds isExit true and exits, while a press at 2500 ms finds it reset and toasts again.
        if (!isExit) {

            isExit = true;
            LogUtil.e("----", "----------Base Act 再按一次--------------");
            Toast.makeText(getActivity(), R.string.exit_toast, Toast.LENGTH_SHORT).show();
            // hasTask keeps a second reset from being queued while one is still pending.
            if (!hasTask) {
                hasTask = true;
                tExit.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        task.run();
                    }
                }, 2000);
            }

        } else {
            LogUtil.e("----", "----------Base Act 退出--------------");
            // Ends the whole process at once rather than finishing the activity.
            System.exit(0);

        }
        // Both branches report the press as handled.
        return true;
    }

    /**
     * Created with the fragment instance, which starts its background thread right away. Field
     * initialisers run before any method, so the Timer exists before onBackPressed or onDestroy
     * can use it.
     */
    private Timer tExit = new Timer();


}
