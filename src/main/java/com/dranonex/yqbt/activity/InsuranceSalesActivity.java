/*
 * Shows a paged list of car insurance applications on two tabs, sales and claims, all fed by one
 * list request. Tab clicks, search, the status filter popup, pull-down, pull-up and onResume each
 * build a parameter map and call HttpRequest.getInsuranceList with this activity. The response
 * returns through setView with id 29. setView passes a successful body to
 * getInsuranceListListSuccess, which replaces the adapter on page 1 or appends on later pages, and
 * ListViewOnFinish then ends the pull-to-refresh state. The shared fields pageindex, currentIndex,
 * stateList and shaiXuanState decide which page, type and status filter each request carries.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.CarInsuranceListAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.response.CarInsuranceResponseBean;
import com.dranonex.yqbt.response.GetInsuranceListResponseBean;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A single onClick serves both the bound screen views and the filter popup's views, and tells them
 * apart by view id.
 */
public class InsuranceSalesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.list_car_insurance)
    PullToRefreshListView listView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_commit)
    TextView tvRightApply;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rel_shai_xuan)
    LinearLayout relShaiXuan;
    @BindView(R.id.title_layout)
    RelativeLayout titleLay;

    /**
     * Replaced on each page-1 success; later pages are appended to it.
     */
    private CarInsuranceListAdapter listAdapter;
    /**
     * Selected tab: 0 sends type 0 and 1 sends type 1 in every list request, and any other value
     * sends no type. It starts at 0.
     */
    private int currentIndex;
    /**
     * One-based page number of the newest request. Pull-up raises it before asking, and an empty
     * or failed answer lowers it again.
     */
    private int pageindex = 1;
    /**
     * Response of the latest page-1 load. After a later page is appended or comes back empty,
     * zcdJianResponseBean is set back to it.
     */
    private GetInsuranceListResponseBean zcdJianResponseBeanTemp;
    private GetInsuranceListResponseBean zcdJianResponseBean;
    private List<CarInsuranceResponseBean> zcdjList;
    private int currentSelectItem;
    /**
     * Row tapped last, read from the adapter. Its id, number and state go to the detail screen.
     */
    private GetInsuranceListResponseBean.DataBean.ItemsBean currentBean;
    private PopupWindow applyPopupWindow;

    /**
     * Status codes checked in the filter popup, as the strings "0" to "4", in the order they were
     * checked.
     */
    private List<String> stateList = new ArrayList<>();
    /**
     * Set true by the popup's confirm button and false by reset. Refresh, pull-up and onResume
     * read it to choose the filtered or the plain request.
     */
    private boolean shaiXuanState = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Binds the @BindView fields; listView, the tabs and the search box stay null until this
        // runs.
        ButterKnife.bind(this);
        initHead();
    }

    @Override
    public void addListener() {
        //列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is one ahead of the adapter index, so a tap on position 1
                // reads adapter item 0.
                currentSelectItem = i - 1;//获取点击位置
                currentBean = (GetInsuranceListResponseBean.DataBean.ItemsBean) listAdapter.getItem(currentSelectItem);//根据点击位置获取当前点击的车辆保险对象 封装了一个车辆保险的基本信息

                Intent intent = new Intent(InsuranceSalesActivity.this, InsuranceApplyDetailActivity.class);//跳转到 车保申请详情页面
                intent.putExtra("applyId", currentBean.getId());//将车保申请id带到车保详情
                intent.putExtra("applyNo", currentBean.getApplyno());//车保申请编号
                intent.putExtra("mode", currentIndex);// 操作模块 0销售  1理赔
                intent.putExtra("state", currentBean.getState());//车保申请状态
                startActivity(intent);
            }
        });

        // All four views route to this activity's onClick, which tells them apart by id.
        relShaiXuan.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showLoadingDialog(getResources().getString(R.string.loading_data)); //加载等待对话框
        loadData(false);//是否加载更多false为初始化或不加载更多
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity comes back to the foreground, including returning from the
        // detail or new-apply screens. It requests the first page for the current tab, keeping
        // any active filter.
        pageindex = 1;
        if (shaiXuanState)
            shaiXuan();
        else
            loadData(false);
    }

    /**
     * Builds the unfiltered list request for the current tab and search text. A fresh load (isMore
     * false) always asks for page 1 with state -1. A load-more sends the current pageindex and no
     * state, so a pull-up from page 1 sends pageindex "2".
     */
    private void loadData(boolean isMore) {//是否加载更多
        HashMap<String, String> map;
        if (!isMore) { //如果不加载更多数据 或初始化
            map = new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
            map.put("action", "list");
            map.put("pageindex", "1");//从第一页开始
            map.put("pagesize", "15");//每页15条数据
            map.put("state", "-1");//状态 -1为全部
            if (currentIndex == 0) {//索引为0时加载销售列表数据
                map.put("type", "0");//车保类型 0为销售，1为理赔
            }
            if (currentIndex == 1) {//索引为1时加载理赔列表数据
                map.put("type", "1");//车保类型 0为销售，1为理赔
            }
            map.put("key", etSearchContent.getText().toString());// 搜索关键词
        } else {
            map = new HashMap<>();
            map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
            map.put("action", "list");
            map.put("pageindex", pageindex + "");//当前索引页
            map.put("pagesize", "15");
            if (currentIndex == 0) //索引为0 请求车保销售数据
                map.put("type", "0");//车保类型 0为销售，1为理赔
            if (currentIndex == 1)//索引为1 请求车保理赔数据
                map.put("type", "1");//车保类型 0为销售，1为理赔
            map.put("key", etSearchContent.getText().toString());// 搜索关键词
        }
        //发起网络请求，请求车保列表，包含销售和理赔
        HttpRequest.getInstance().getInsuranceList(map, this);
        // Registering the listener here means pull gestures are handled even before any response
        // arrives; each load registers a new one.
        listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());//设置刷新加载更多监听事件
    }

    /**
     * 初始化标题
     */
    private void initHead() {
        // Sets the title with a back action and a right-hand "申请" action that opens the
        // new-application popup.
        InitTitleLayout2.getInstance().initRightButtonByActivity(this, getResources().getString(R.string.title_insurance_sales), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, "申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyPopupWinow();
            }
        });
    }

    @Override
    public void setView(int id, int code, Object object) {
        // Id 29 carries the insurance list response, which is cast below; other ids reach only the
        // code 0 check.
        if (29 == id) {
            if (code == 1 && object != null) {
                getInsuranceListListSuccess((GetInsuranceListResponseBean) object);
            }
            // A null body counts as a network failure. The dialog closes and a page raised by
            // pull-up is rolled back, so a failed request for page 3 leaves pageindex at 2.
            if (object == null) {
                dismissLoadingDialog();
                if (pageindex > 1)
                    pageindex -= 1;
                ToastUtil.show("网络请求失败，请退出重新再试！");
            }
            // Ends the pull-to-refresh animation for each list result, success or not.
            new ListViewOnFinish().execute();
        }
        // Code 0 shows the generic failure toast for any request id.
        if (code == 0) {
            httpRequestFailToast();
        }
    }

    /**
     * A successful first page replaces the adapter with that response's items; a loaded-more
     * page is appended to them.
     */
    private void getInsuranceListListSuccess(GetInsuranceListResponseBean zcdJianResponseBean) {
        this.zcdJianResponseBean = zcdJianResponseBean;
        dismissLoadingDialog();
        // Only a body with code 0 and non-null data changes the list. Any other code falls through
        // to the server message toast at the end.
        if (zcdJianResponseBean != null && zcdJianResponseBean.getCode() == 0) {// 成功
            if (zcdJianResponseBean.getData() != null) {
                if (this.zcdJianResponseBean.getData().getItems().size() == 0) {// 返回的数组是空的时候
                    // An empty later page means the end was reached. The field goes back to the
                    // page-1 response and pageindex drops, so the next pull-up asks for the same
                    // page again.
                    if (pageindex > 1) { // 加载更多，但是没有的时候
                        this.zcdJianResponseBean = zcdJianResponseBeanTemp;
                        pageindex -= 1;
                        Toast.makeText(this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty page 1 still installs an adapter over the empty list, which
                        // clears whatever was shown before.
                        Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                        listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                        // BOTH enables pull-down and pull-up on the list.
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                        //更改listView
                        listAdapter = new CarInsuranceListAdapter(this, this.zcdJianResponseBean.getData().getItems());
                        listView.setAdapter(listAdapter);
                        zcdJianResponseBeanTemp = this.zcdJianResponseBean;// 再赋值回去
                    }
                } else if (pageindex > 1) {// 加载更多：接在已显示的数据后面
                    // Appends to the adapter installed by the last page-1 load.
                    listAdapter.addItems(this.zcdJianResponseBean.getData().getItems());
                    this.zcdJianResponseBean = zcdJianResponseBeanTemp;
                } else {//如果返回的有数组
                    listView.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    //更改listView
                    listAdapter = new CarInsuranceListAdapter(this, this.zcdJianResponseBean.getData().getItems());
                    listView.setAdapter(listAdapter);

                    zcdJianResponseBeanTemp = this.zcdJianResponseBean;// 再赋值回去
                }
                // Finishing the refresh through an AsyncTask moves onRefreshComplete to a later
                // main-thread turn, after the new adapter is set. setView also finishes it for
                // every other result.
                new ListViewOnFinish().execute();
                dismissLoadingDialog();
            }
        }

        // A body with a nonzero code shows the server's message. A null body never gets here
        // through setView, which filters it.
        if (zcdJianResponseBean != null && zcdJianResponseBean.getCode() != 0) {
            Toast.makeText(this, this.zcdJianResponseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:// 点击搜索
                showLoadingDialog(getResources().getString(R.string.loading_data));
                // The search request sends no pageindex or pagesize, always uses state -1, and
                // leaves shaiXuanState unchanged. The page count starts again.
                pageindex = 1;
                String searchKey = etSearchContent.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
                map.put("action", "list");
                map.put("state", "-1");//状态 -1全部状态

                if (currentIndex == 0) {
                    map.put("type", "0");//车保类型 0为销售，1为理赔
                }
                if (currentIndex == 1) {
                    map.put("type", "1");//车保类型 0为销售，1为理赔
                }
                map.put("key", searchKey);// 搜索关键词
                // The answer goes through setView like any list load, and because pageindex is 1
                // an empty answer shows 暂无数据.
                HttpRequest.getInstance().getInsuranceList(map, this);
                break;
            case R.id.tv_left: //展示销售列表
                // currentIndex is set before loadData because loadData reads it to pick the type.
                // A tab switch always loads unfiltered, but shaiXuanState is left as it is, so
                // later pulls and onResume apply the filter again.
                setTab(0);
                currentIndex = 0;
                pageindex = 1;
                loadData(false);
                break;
            case R.id.tv_right: //展示理赔列表
                setTab(1);
                currentIndex = 1;
                pageindex = 1;
                loadData(false);
                break;
            case R.id.rel_shai_xuan: //点击筛选 展示筛选pop
                showShaiXuanPop();
                break;
            case R.id.tv_cancel://取消
                if (shaiXuanPop != null && shaiXuanPop.isShowing()) {
                    shaiXuanPop.dismiss();
                }
                break;
            case R.id.tv_chongzhi://重置
                // The list is cleared before the boxes are unchecked, so each checkbox listener
                // finds it empty and only resets its text color. No request is sent; the next
                // refresh or resume loads unfiltered.
                stateList.clear();
                // These ids belong only to views inside the filter popup, so the checkboxes are
                // already bound when this runs.
                cbEdit.setChecked(false);
                cbCallback.setChecked(false);
                cbTijiao.setChecked(false);
                cbPass.setChecked(false);
                cbRefuse.setChecked(false);
                shaiXuanState = false;
                pageindex = 1;
                break;
            case R.id.btn_confirm://确定
                // Confirm acts only while the popup is showing. It sends page 1 of the filtered
                // request and then marks the filter active, so later pulls and resumes keep it.
                if (shaiXuanPop != null && shaiXuanPop.isShowing()) {
                    shaiXuanPop.dismiss();
                    shaiXuan();
                    shaiXuanState = true;
                    pageindex = 1;
                }
                break;
            case R.id.rel_blank://点击筛选弹窗中的空白处 让筛选弹窗消失
                if (shaiXuanPop != null && shaiXuanPop.isShowing()) {
                    shaiXuanPop.dismiss();
                }
                break;

        }
    }

    /**
     * Filtered load-more: the same request as shaiXuan but with the current pageindex, so it asks
     * for the page that onPullUpToRefresh has just raised it to.
     */
    private void shaiXuanLoadMore() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
        map.put("action", "list");
        map.put("pageindex", pageindex + "");//当前索引页
        map.put("pagesize", "15");
        // 车保申请状态: 0新建申请；1提交申请；2申请退回；3申请通过；4申请拒绝，
        // list是list转换过来了
        map.put("state", StringUtils.convertListToString(stateList));

        if (currentIndex == 0) {
            map.put("type", "0");
        }
        if (currentIndex == 1) {
            map.put("type", "1");
        }
        // The filtered request drops the search text.
        map.put("key", "");// 搜索关键词
        HttpRequest.getInstance().getInsuranceList(map, this);

    }

    /**
     * Sends page 1 of the filtered list for the current tab, with the checked states and an empty
     * search key.
     */
    private void shaiXuan() {
        showLoadingDialog(getResources().getString(R.string.loading_data));
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", PrefUtil.getString(this, "uid", ""));//用户id
        map.put("action", "list");
        map.put("pageindex", "1");//当前索引页
        map.put("pagesize", "15");
        // 车保申请状态: 0新建申请；1提交申请；2申请退回；3申请通过；4申请拒绝，
        // list是list转换过来了
        map.put("state", StringUtils.convertListToString(stateList));

        if (currentIndex == 0) {
            map.put("type", "0");
        }
        if (currentIndex == 1) {
            map.put("type", "1");
        }
        map.put("key", "");// 搜索关键词
        HttpRequest.getInstance().getInsuranceList(map, this);
    }

    /**
     * 设置选项卡
     *
     * @param index
     */
    private void setTab(int index) {
        // Index 0 highlights the left (sales) tab, and any other value highlights the right one.
        // Only the look changes; the caller sets currentIndex.
        if (index == 0) {
            tvLeft.setBackground(getResources().getDrawable(R.drawable.tab_left_select_shape));
            tvRight.setBackground(getResources().getDrawable(R.drawable.tab_right_no_select_shape));
            tvLeft.setTextColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvLeft.setBackground(getResources().getDrawable(R.drawable.tab_left_no_select_shape));
            tvRight.setBackground(getResources().getDrawable(R.drawable.tab_right_select_shape));
            tvLeft.setTextColor(getResources().getColor(R.color.black));
            tvRight.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 申请新建pop
     */
    private void showApplyPopupWinow() {
        // A new content view and window are built on each call. The listeners below close that
        // window before they open the chosen screen.
        View contentView = ((LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwindow_for_goods_list, null);

        LinearLayout llNew = (LinearLayout) contentView.findViewById(R.id.lay_new);
        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPopupWindow.dismiss();
                Intent intent = new Intent(InsuranceSalesActivity.this, NewInsuranceApplyActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout llOld = (LinearLayout) contentView.findViewById(R.id.lay_old);
        llOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPopupWindow.dismiss();
                Intent intent = new Intent(InsuranceSalesActivity.this, OldInsuranceApplyActivity.class);
                startActivity(intent);
            }
        });

        // The width 260 is in pixels; the height follows the content.
        applyPopupWindow = new PopupWindow(contentView, 260, LinearLayout.LayoutParams.WRAP_CONTENT);
        applyPopupWindow.setFocusable(true);
        // 点击其他地方消失
        applyPopupWindow.setOutsideTouchable(true);
        // The background drawable lets outside touches dismiss the window, which
        // setOutsideTouchable relies on.
        applyPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The window was just created and is not showing yet, so this shows it below the apply
        // button.
        if (applyPopupWindow.isShowing()) {
            applyPopupWindow.dismiss();
        } else {
            applyPopupWindow.showAsDropDown(tvRightApply);
        }
    }

    /**
     * 筛选弹窗
     */
    private PopupWindow shaiXuanPop;
    /**
     * Bound once, when the filter popup is first inflated; null before the first showShaiXuanPop
     * call.
     */
    private CheckBox cbEdit, cbTijiao, cbCallback, cbPass, cbRefuse;

    public void showShaiXuanPop() {
        // The popup and its listeners are built once and reused, so check states and stateList
        // persist between openings.
        if (null == shaiXuanPop) {
            View popLayout = ((LayoutInflater) getSystemService(
                    LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.popupwindown_insurance_shai_xuan, null);
            TextView tvCancel = popLayout.findViewById(R.id.tv_cancel);// 取消
            TextView tvChongzhi = popLayout.findViewById(R.id.tv_chongzhi);// 重置
            TextView tvSelect = popLayout.findViewById(R.id.tv_select);// 选择框
            Button btnConfirm = popLayout.findViewById(R.id.btn_confirm);// 点击“确定”
            RelativeLayout relBlank = popLayout.findViewById(R.id.rel_blank);// 点击空白处

            //选择的状态的筛选条件
            cbEdit = popLayout.findViewById(R.id.cb_edit);// 新建申请
            cbTijiao = popLayout.findViewById(R.id.cb_commit);// 提交申请
            cbCallback = popLayout.findViewById(R.id.cb_call_back);// 申请退回
            cbPass = popLayout.findViewById(R.id.cb_pass);// 申请通过
            cbRefuse = popLayout.findViewById(R.id.cb_refuse);// 申请拒绝

            //状态选择筛选，点击变换字体颜色，并从筛选container中添加相应状态下的item
            cbEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checking adds the code and unchecking removes one copy of it. The size guard
                    // skips removal when reset has already emptied the list.
                    if (b) {
                        cbEdit.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("0");//状态 0新建申请
                    } else {
                        cbEdit.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0)
                            stateList.remove("0");//去掉此状态
                    }
                }
            });
            //点击筛选弹窗的提交申请，变换字体颜色，并把车保状态为"1"的列表加入到筛选栏中
            cbTijiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        cbTijiao.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("1");//状态 1提交申请
                    } else {
                        cbTijiao.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0)
                            stateList.remove("1");
                    }
                }
            });
            //识别勾选 申请退回
            cbCallback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        cbCallback.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("2");//添加状态 2 申请退回
                    } else {
                        cbCallback.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0)
                            stateList.remove("2");//去掉此状态 2
                    }
                }
            });
            //识别勾选 申请通过
            cbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        cbPass.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("3");//添加状态 3 申请通过
                    } else {
                        cbPass.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0)
                            stateList.remove("3");//去掉此状态 3
                    }
                }
            });
            //识别勾选 申请拒绝
            cbRefuse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        cbRefuse.setTextColor(getResources().getColor(R.color.white));
                        stateList.add("4");//添加状态 4 申请拒绝
                    } else {
                        cbRefuse.setTextColor(getResources().getColor(R.color.black));
                        if (stateList.size() > 0)
                            stateList.remove("4");//去掉此状态 4
                    }
                }
            });


            // All popup controls route to the activity's onClick.
            tvCancel.setOnClickListener(this);
            tvChongzhi.setOnClickListener(this);
            tvSelect.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
            relBlank.setOnClickListener(this);

            shaiXuanPop = new PopupWindow(popLayout,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
        shaiXuanPop.setFocusable(true);
        shaiXuanPop.setBackgroundDrawable(new BitmapDrawable());
        // 点击其他地方消失
        shaiXuanPop.setOutsideTouchable(true);
        // Opening it while it is already shown closes it instead. Otherwise it drops down below
        // the title bar at full-screen size.
        if (shaiXuanPop.isShowing()) {
            shaiXuanPop.dismiss();
        } else {
            shaiXuanPop.showAsDropDown(titleLay);
        }
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_insurance_sales;
    }

    /**
     * 下拉刷新/上滑加载更多监听事件
     */
    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉--加载最新
            System.out.println("--下拉--");
            showLoadingDialog("请稍后");
            pageindex = 1; //跳转第一页

            if (shaiXuanState)
                shaiXuan();
            else
                loadData(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上滑--加载更多
            System.out.println("--上滑--");
            showLoadingDialog("请稍后");
            // Incremented before the request, so after page 1 the next pull-up asks for page 2. An
            // empty result rolls the value back.
            pageindex += 1; //当前索引页+1
            if (shaiXuanState)
                shaiXuanLoadMore();
            else
                loadData(true);
        }
    }

    /**
     * Does no background work. onPostExecute runs on the main thread after the current turn, where
     * it ends the refresh animation.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            // 更新完成
            if (listView != null) {
                // listView is null once the bindings are cleared, and the check skips that case.
                listView.onRefreshComplete();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

    }
}
