/*
 * Screen for adding or editing a text template that has a title and a body of up to 100
 * characters. initView fills the fields from the intent extras title, name, id and type. A type of
 * "0" means a new template, and any other value means an edit of the template with the given id.
 * The title bar's save action checks both fields, packs the uid and the template into a map and
 * passes it to HttpRequest.editOrAddWordList. setView reacts to results: for type 6 it shows a
 * toast and closes the screen on success. A TextWatcher keeps the character counter in step with
 * the body.
 */
package com.dranonex.yqbt.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.Map2JsonAddUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;

import java.util.HashMap;

public class BjmbActivity extends BaseActivity {
    @BindView(R.id.tv_head_callBack)
    TextView tvHeadCallBack;
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_rightBtn)
    TextView tvHeadRightBtn;
    @BindView(R.id.tv_model_name)
    EditText tvModelName;
    @BindView(R.id.et_model_msg)
    EditText etModelMsg;
    @BindView(R.id.tv_length)
    TextView tvLength;

    private String mbName;
    private String mbTitle;
    private String mId;
    /**
     * mType drives the add-or-edit choice everywhere: the bar title and save mode in initHead,
     * whether the id is sent, and which success toast is shown.
     */
    private String mType;
    private MyTextWatcher1 myTextWathcer1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mbTitle = getIntent().getStringExtra("title");
        mbName = getIntent().getStringExtra("name");
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        // An empty title shows a hint instead. Otherwise the title is shown in brackets, so "abc"
        // appears as "【abc】", five characters.
        if (mbTitle.equals("")) {
            tvModelName.setHint("编辑标题");
        } else {
            tvModelName.setText("【" + mbTitle + "】");
        }
        etModelMsg.setText(mbName);
    }

    @Override
    public void addListener() {
        // The title is limited to 11 characters and the body to 100, which is the bound the "/100"
        // counter shows.
        InputFilter[] nameFilter = {new InputFilter.LengthFilter(11)};
        tvModelName.setFilters(nameFilter);
        InputFilter[] targetFilters = {new InputFilter.LengthFilter(100)};
        etModelMsg.setFilters(targetFilters);
        myTextWathcer1 = new MyTextWatcher1();
        etModelMsg.addTextChangedListener(myTextWathcer1);
    }

    @Override
    public void initData() {
        initHead();
    }

    private void initHead() {
        // Depends on initView having already read mType. "0" uses the add title and saves with
        // isEdit false, and any other value uses the edit title and saves with isEdit true.
        if (mType.equals("0")) {
            InitTitleLayout2.getInstance().initByActivity(this,
                    getResources().getString(R.string.title_tjmb), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, "保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveAndCommitWord(false);
                        }
                    });
        } else {
            InitTitleLayout2.getInstance().initByActivity(this,
                    getResources().getString(R.string.title_bjmb), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, "保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveAndCommitWord(true);
                        }
                    });
        }
    }

    private void saveAndCommitWord(boolean isEdit) {
        // The body is checked before the title, so when both are empty only the body prompt
        // appears and nothing is sent.
        if (StringUtils.isEmpty(etModelMsg.getText().toString())) {
            Toast.makeText(this, "请输入模板内容", Toast.LENGTH_SHORT).show();
            return;
        } else if (StringUtils.isEmpty(tvModelName.getText().toString())) {
            Toast.makeText(this, "请输入模板标题", Toast.LENGTH_SHORT).show();
            return;
        } else {
            HashMap map = new HashMap<>();
            // The uid is read from preferences and falls back to "" if it was never stored. The
            // template fields go into a separate map that is converted and placed under "param".
            map.put("uid", PrefUtil.getString(this, "uid", ""));
            HashMap parame = new HashMap<>();
            String s = tvModelName.getText().toString();
            // When editing, the title is shown wrapped in 【】; strip the brackets before sending
            if (isEdit && s.length() > 0 && s.substring(0, 1).equals("【")) {
                // Drops the opening bracket, and the closing one if present. For example "【abc】" becomes "abc".
                s = s.substring(1, s.endsWith("】") ? s.length() - 1 : s.length());
            }
            parame.put("title", s);
            parame.put("content", etModelMsg.getText().toString());
            // The id is added only when mType is not "0", so a new template is sent with just a
            // title and content.
            if (!mType.equals("0")) {
                parame.put("id", mId);
            }
            map.put("param", Map2JsonAddUtil.changeToData(parame));
            LogUtil.e("--模板--send-", "" + map);
            HttpRequest.getInstance().editOrAddWordList(map, this);
        }
    }

    @Override
    public void setView(int type, int code, Object o) {
        // A type 6 result with code 1 is handled as the reply to the save. Code 0 from any request
        // type shows the generic failure toast, and other combinations are ignored.
        if (type == 6 && code == 1) {
            editorAddWordListSuccess((CommonResponseBean) o);
        }
        if (code == 0) {
            httpRequestFailToast();
        }
    }

    private void editorAddWordListSuccess(CommonResponseBean o) {
        // A response code of 0 shows a success toast and closes the screen. A code of 1 shows the
        // server's message and leaves the screen open so the user can change the fields and save
        // again. A null response or any other code does nothing.
        if (o != null && o.getCode() == 0) {
            if (mType.equals("0")) {
                Toast.makeText(this, "模板添加成功！", Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                Toast.makeText(this, "模板编辑成功！", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
        if (o != null && o.getCode() == 1) {
            if (mType.equals("0")) {
                Toast.makeText(this, o.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, o.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int setCustomContentView() {
        return R.layout.activity_bjmb;
    }

    private class MyTextWatcher1 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtil.e("--测试字符串-be-", charSequence.toString());
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtil.e("--测试字符串-on-", charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtil.e("--测试字符串-af-", "|->" + editable.toString().toUpperCase() + "<-|");
            // Updates the counter from the current body length after every change. For example, 37
            // characters show "37/100". The filter keeps the number at 100 or below.
            tvLength.setText(editable.length() + "/100");
        }
    }
}
