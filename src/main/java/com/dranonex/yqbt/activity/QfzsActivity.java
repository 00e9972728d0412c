/*
 * Collects the recipients and the message text for a bulk SMS, then hands them to the device's
 * messaging app through an smsto: intent instead of sending anything itself. Numbers arrive in one
 * of two ways: when the launching intent's "into" extra is "1", its "phone" extra becomes the
 * single recipient; otherwise the send-to button opens a customer picker whose JSON result fills
 * the list. The message box can be prefilled on resume from the preference key "hsmb". The list
 * sendTel is the state shared by initView, onActivityResult and the Next click, which refuses to
 * continue while it is empty.
 */
package com.dranonex.yqbt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.model.SelectPhoneBean;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.widget.MarqueeTextView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class QfzsActivity extends BaseActivity {

    @BindView(R.id.tv_summar)
    TextView tvSummar;
    @BindView(R.id.tv_xzfsr)
    TextView tvXzfsr;
    @BindView(R.id.tv_syhsmb)
    TextView tvSyhsmb;
    @BindView(R.id.et_qfzs_msg)
    EditText etQfzsMsg;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.wb_qfzs)
    WebView wbQfzs;
    @BindView(R.id.tv_head_callBack)
    TextView tvHeadCallBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    TextView tvHeadRightBtn;
    @BindView(R.id.tv_phone_select)
    MarqueeTextView tvPhoneSelect; //所选号码

    /**
     * into holds the mode read once in initView and checked again on each send-to tap, so the
     * picker opens only in mode "0".
     */
    private String name,phone,into;
    private static final int REQUET_CODE_SELECT_CUSOMER = 1;//选择客户请求码
    /**
     * Numbers stay in insertion order, and the Next click joins them with commas in that order; in
     * mode "1" the list starts with the one passed number.
     */
    private ArrayList<String> sendTel = new ArrayList<>();//发送标志，集合中有号码则发送短信已选手机号码
    /**
     * Filled only from the picker's "phoneList" JSON result; it stays null until a picker result
     * arrives.
     */
    private List<SelectPhoneBean> selectPhoneBeans; //已选手机号List<SelectPhoneBean>

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the title bar: the back control finishes the page, and the right button gets empty text
     * and no listener.
     */
    private void initHead() {
        InitTitleLayout2.getInstance().initByActivity(this, getResources().getString(R.string.title_qfzs), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "", null);
    }

    @Override
    public void initView() {
        // Binding has to run before any view field is touched, since the generated binding class
        // assigns those fields and attaches the click listeners.
        ButterKnife.bind(this);
        initHead();

        //into=0 时需选择客户；into=1 时已传入号码
        into = getIntent().getStringExtra("into");
        if(into.equals("1")){
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            tvXzfsr.setText("已选择发送人>");
            // Seeding the list here lets Next work in mode "1" without ever opening the picker.
            sendTel.add(phone);//存入待发送的号码
            tvPhoneSelect.setTextColor(getResources().getColor(R.color.blue));
            tvPhoneSelect.setText("您选中的号码："+phone);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListener() {

    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_qfzs;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down closes the page. Other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogUtil.e("-KeyDownBack-", "返回");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从“选择内容模板”页面返回时,显示“回复模板”中的内容
        if(!StringUtils.isEmpty(PrefUtil.getString(this,"hsmb",""))){
            etQfzsMsg.setText(PrefUtil.getString(this, "hsmb",""));
            PrefUtil.putString(this,"hsmb","");
        }
    }

    // 点击事件
    @OnClick({R.id.tv_xzfsr, R.id.tv_syhsmb,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择发送人
            case R.id.tv_xzfsr:
                // In any other mode the tap does nothing, so a number passed in by the caller
                // cannot be swapped for another.
                if(into.equals("0")){
                    startActivityForResult(new Intent(this, CustomerSelectActivity.class), REQUET_CODE_SELECT_CUSOMER);
                }
                break;
            //使用回复模板
            case R.id.tv_syhsmb:
                Intent selectIntent = new Intent();
                selectIntent.setClass(this, GlhsmbActivity.class);
                // The template page gets "into" = "1"; the text it leaves behind is picked up by
                // onResume, not by an activity result.
                selectIntent.putExtra("into", "1");
                startActivity(selectIntent);
                break;
            //下一步-发送短信
            case R.id.tv_next:
                if (sendTel.size() == 0) {//如果没有选择号码就提示
                    Toast.makeText(QfzsActivity.this, "请选择发送人", Toast.LENGTH_SHORT).show();
                }else { //如果选择了号码就调起系统短信界面
                    LogUtil.e("---send-", sendTel + "");
                    // Every number is followed by a comma, e.g. ["111","222"] gives "111,222,",
                    // and the substring below drops the last comma to give "111,222".
                    String to = "";
                    for (int i = 0; i < sendTel.size(); i++) {
                        to += sendTel.get(i).toString() + ",";
                    }
                    // The size check above guarantees the string holds at least one comma, so
                    // length - 1 is never negative.
                    String to2 = to.substring(0, to.length() - 1);
                    LogUtil.e("--sms to--", to2 + "");
                    Uri smsToUri = Uri.parse("smsto:" + to2);
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to all the
                    // numbers, and "sms_body" prefills the text; the user still sends from that
                    // app.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", etQfzsMsg.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the earlier selection and label untouched.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUET_CODE_SELECT_CUSOMER && data!=null){ //选择号码
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("您选中的号码：");
                tvXzfsr.setText("已选择发送人>");
                //存放客户信息
                selectPhoneBeans = GsonUtil.parseJsonArray(data.getStringExtra("phoneList"), new TypeToken<List<SelectPhoneBean>>(){}.getType());
                // The new choice replaces the numbers chosen before.
                sendTel.clear();
                // Each phone goes both into the send list and onto the label, two spaces before
                // each, so picking "111" and "222" shows the prefix followed by "  111  222".
                for (SelectPhoneBean client : selectPhoneBeans) {
                    sendTel.add(client.getPhone());//存入待发送的号码
                    stringBuilder.append("  " + client.getPhone());
                }
                tvPhoneSelect.setTextColor(getResources().getColor(R.color.blue));
                tvPhoneSelect.setText(stringBuilder.toString());
            }
        }
    }

}
