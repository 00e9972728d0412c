/*
 * Lists speech templates in two tabs, the user's own and the system presets, each fetched through
 * HttpRequest and shown in the single MyListView by a newly built WdmbAdapter or XtysmbAdapter.
 * Replies come back through setView, which routes by request code to a success handler that
 * dismisses the loading dialog and replaces getWordListBean, the list that the item callbacks
 * index by position. WdmbAdapter reports edit, delete and row taps back here through
 * WdmbItemEditObserver. Add and edit open BjmbActivity, and a successful delete reloads the own
 * list. The into extra steers the screen: "1" means a row tap stores its content in preferences
 * and closes, "0" hides the tab strip, and any value but "1" gets an add button.
 */
package com.dranonex.yqbt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.WdmbAdapter;
import com.dranonex.yqbt.adapter.XtysmbAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.model.ErrorBean;
import com.dranonex.yqbt.observer.WdmbItemEditObserver;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.WordListResponseBean;
import com.dranonex.yqbt.utils.CustomDialog2;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.widget.MyListView;

import java.util.HashMap;

public class GlhsmbActivity extends BaseActivity implements WdmbItemEditObserver {

    private WdmbAdapter wdmbAdapter;
    private XtysmbAdapter xtysmbAdapter;
    /**
     * Most recently loaded list from either tab; every item callback indexes it by position, and
     * onResume treats null as no list loaded yet.
     */
    private WordListResponseBean getWordListBean;
    private ErrorBean errorBean;
    /**
     * type marks the tab in view, "1" for own and "2" for system, and only drives the header and
     * which tab onResume reloads; into is read once in initView from the launching intent.
     */
    private String type,into;

    @BindView(R.id.tv_own)
    TextView tvOwn;
    @BindView(R.id.tv_xt)
    TextView tvXt;
    @BindView(R.id.tv_own_title)
    TextView tvOwnTitle;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.tab_lay)
    LinearLayout tabLay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_glhsmb;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        into=getIntent().getStringExtra("into");
        // Only "0" hides the tab strip, which leaves the screen on the own list requested in
        // initData.
        if("0".equals(into)){
            tabLay.setVisibility(View.GONE);
        }else{
            tabLay.setVisibility(View.VISIBLE);
        }
        // Starts on the own tab, matching the type "1" request that initData sends; the loading
        // dialog shown next is dismissed by whichever result handler runs.
        type="1";
        initHead();
        showLoadingDialog(getResources().getString(R.string.loading_data));
    }

    @Override
    public void initData() {
        mHandler=getHandler();
        HashMap<String,String> map=new HashMap<String,String>();
        // The uid comes from preferences, with an empty string when none is stored; the same uid
        // and type pair is rebuilt for every own-list request.
        map.put("uid", PrefUtil.getString(GlhsmbActivity.this,"uid",""));
        map.put("type","1");
        HttpRequest.getInstance().getMyWordList(map,this);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setView(int requestCode, int successCode, Object responseBean) {
        // Request code 2 is handled as an own-template list, 3 as a system-preset list and 5 as a
        // delete result, each only when successCode is 1.
        switch (requestCode) {
            case 2:
                switch (successCode){
                    case 1:
                        getMyWordModelSuccess((WordListResponseBean) responseBean);
                        break;
                }
                break;
            case 3:
                switch (successCode){
                    case 1:
                        getSystemWordModelSuccess((WordListResponseBean) responseBean);
                        break;
                }
                break;
            case 5:
                switch (successCode){
                    case 1:
                        deleteMyWordModelSuccess((CommonResponseBean) responseBean);
                        break;
                }
                break;
        }
        // Checked apart from the request code, so a successCode of 0 from any request shows the
        // generic failure toast, while other codes show nothing here.
        switch (successCode) {
            case 0:
                httpRequestFailToast();
                break;
        }
    }

    /**
     * Passes this activity as the adapter's item observer along with into; the empty-list toast
     * follows the adapter swap, so the list is already cleared when it appears.
     */
    private void getMyWordModelSuccess(WordListResponseBean responseBean){
        dismissLoadingDialog();
        getWordListBean=responseBean;
        if(getWordListBean!=null){
            wdmbAdapter=new WdmbAdapter(GlhsmbActivity.this,getWordListBean,this,into);
            lv.setAdapter(wdmbAdapter);
        }
        if(responseBean.getData().size()==0){
            Toast.makeText(GlhsmbActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
        }
    }

    private void getSystemWordModelSuccess(WordListResponseBean responseBean){
        dismissLoadingDialog();
        getWordListBean=responseBean;
        if(getWordListBean!=null){
            // XtysmbAdapter is built from the context and list only, with no observer or into
            // value.
            xtysmbAdapter=new XtysmbAdapter(GlhsmbActivity.this,getWordListBean);
            lv.setAdapter(xtysmbAdapter);
            if(responseBean.getData().size()==0){
                Toast.makeText(GlhsmbActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Code 0 toasts and re-requests the own list without showing the loading dialog again; code 1
     * shows the server's message; any other code only closes the dialog.
     */
    private void deleteMyWordModelSuccess(CommonResponseBean responseBean){
        dismissLoadingDialog();
        if(responseBean!=null){
            if(responseBean.getCode()==0) {
                Toast.makeText(GlhsmbActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();

                HashMap<String,String> map=new HashMap<String,String>();
                map.put("uid", PrefUtil.getString(GlhsmbActivity.this,"uid",""));
                map.put("type","1");
                HttpRequest.getInstance().getMyWordList(map,this);
            }
        }
        if(responseBean!=null) {
            if (responseBean.getCode() == 1) {
                Toast.makeText(GlhsmbActivity.this, responseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initHead(){
        // into "1" gets a title bar with only the back action; every other value adds a right-hand
        // add button that opens the editor.
        if(into.equals("1")) {
            InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_xzhsmb),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GlhsmbActivity.this.finish();
                        }
                    }, "", null);
        }else {
            InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_gjhsmb),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GlhsmbActivity.this.finish();
                        }
                    }, "添加", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type.equals("2")) {
                                tvOwnTitle.setText("我的模板");
                                tvOwn.setTextColor(Color.WHITE);
                                tvOwn.setBackgroundResource(R.drawable.btn_title);
                                tvXt.setTextColor(Color.parseColor("#333333"));
                                tvXt.setBackgroundResource(R.drawable.btn_title2);
                            }

                            // Empty title, name and id with type "0" open BjmbActivity for a new
                            // template, whereas itemEditClick sends type "1" with the row's
                            // values.
                            Intent intent=new Intent();
                            intent.setClass(GlhsmbActivity.this,BjmbActivity.class);
                            intent.putExtra("title","");
                            intent.putExtra("name","");
                            intent.putExtra("type","0");
                            intent.putExtra("id","");
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void itemEditClick(View view, int pos) {
        LogUtil.e("--Edit--",""+pos);

        // The row's content travels under the "name" key with its title and id; the list is
        // reloaded by onResume when the editor closes.
        Intent intent=new Intent();
        intent.setClass(GlhsmbActivity.this,BjmbActivity.class);
        intent.putExtra("title",getWordListBean.getData().get(pos).getTitle());
        intent.putExtra("name",getWordListBean.getData().get(pos).getContent());
        intent.putExtra("type","1");
        intent.putExtra("id",getWordListBean.getData().get(pos).getId());
        startActivity(intent);
    }

    @Override
    public void itemDelClick(View view,final int pos) {
        LogUtil.e("--Del--",""+pos);
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        new CustomDialog2.Builder(GlhsmbActivity.this)
                .setTitle(R.string.title_ts)
                .setMessage("确定要删除话术模板吗？")
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                                showLoadingDialog(getResources().getString(R.string.loading_data));

                                HashMap<String,String> map=new HashMap<String,String>();
                                map.put("uid", PrefUtil.getString(GlhsmbActivity.this,"uid",""));
                                // pos is resolved when confirm is pressed, against whatever list
                                // getWordListBean holds at that moment.
                                map.put("id",getWordListBean.getData().get(pos).getId());
                                HttpRequest.getInstance().deleteWordList(map,GlhsmbActivity.this);
                            }
                        }).create().show();
    }

    @Override
    public void itemLayClick(View view, int pos) {
        LogUtil.e("------>>","msg="+getWordListBean.getData().get(pos).getContent()+"<=");

        // Only into "1" stores the row content under the "hsmb" preference key and closes the
        // screen; otherwise a tap just logs.
        if(into.equals("1")) {
            PrefUtil.putString(GlhsmbActivity.this, "hsmb", getWordListBean.getData().get(pos).getContent());
            finish();
        }
    }

    @OnClick({R.id.tv_own, R.id.tv_xt})
    public void onViewClicked(View view) {
        // Each tab click sets type, shows the loading dialog, sends its request and restyles the
        // header at once, before any reply arrives.
        switch (view.getId()) {
            case R.id.tv_own:
                type="1";
                showLoadingDialog(getResources().getString(R.string.loading_data));
                HashMap<String,String> map=new HashMap<String,String>();
                map.put("uid", PrefUtil.getString(GlhsmbActivity.this,"uid",""));
                map.put("type","1");
                HttpRequest.getInstance().getMyWordList(map,this);

                tvOwnTitle.setText("我的模板");
                tvOwn.setTextColor(Color.WHITE);
                tvOwn.setBackgroundResource(R.drawable.btn_title);
                tvXt.setTextColor(Color.parseColor("#333333"));
                tvXt.setBackgroundResource(R.drawable.btn_title2);
                break;
            case R.id.tv_xt:
                type="2";
                showLoadingDialog(getResources().getString(R.string.loading_data));
                HashMap<String,String> map2=new HashMap<String,String>();
                map2.put("uid", PrefUtil.getString(GlhsmbActivity.this,"uid",""));
                // System presets are requested with type "0"; the field's "2" is only this
                // screen's tab marker.
                map2.put("type","0");
                HttpRequest.getInstance().getSystemWordList(map2,this);

                tvOwnTitle.setText("系统预设");
                tvOwn.setTextColor(Color.parseColor("#333333"));
                tvOwn.setBackgroundResource(R.drawable.btn_title_left);
                tvXt.setTextColor(Color.WHITE);
                tvXt.setBackgroundResource(R.drawable.btn_title_right);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back (from the editor), the tab in sight reloads as its click does; the first list
        // comes from initData.
        if (getWordListBean != null) {
            onViewClicked("2".equals(type) ? tvXt : tvOwn);
        }
    }
}
