/*
 * Holds the sign-up flow that the registration screens share: choosing a big region and an area
 * from lists fetched from the server, requesting an SMS code, picking an ID-card photo from the
 * gallery, and submitting. Every network reply comes back through setView and is told apart by its
 * URL.CMD request code, so pick and register store their state in fields (picking, pickStore,
 * regParams) before sending. Registration takes two requests in order. register uploads the photo,
 * and only the upload reply, which carries the stored photo name, starts the actual register call.
 * A REGISTER reply with code 0 closes the screen.
 */
package com.dranonex.yqbt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.H5BeanInReg;
import com.dranonex.yqbt.response.CommonResponseBean;
import com.dranonex.yqbt.response.GetAreaResponseBean;
import com.dranonex.yqbt.utils.AccountInputUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.utils.ToastUtil;
import com.dranonex.yqbt.widget.TimeButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * 三个注册页（门店人员、经销商管理员、厂家人员）共用：选择大区、区域、门店，获取短信验证码，
 * 身份证照片，先上传照片再提交注册
 */
public abstract class BaseRegActivity extends BaseActivity {

    /**
     * Request code for the gallery pick; onActivityResult matches it.
     */
    private static final int PICK_ID_CARD = 1;

    TextView tvJxsDq;
    TextView tvJxsQy;
    TimeButton btnYzm;

    /**
     * The view that the next GET_AREA reply fills. pick sets it and showPicker reads it, so only
     * one pick is tracked at a time, and a later pick replaces an earlier one that is still
     * waiting.
     */
    private TextView picking;
    /**
     * Chooses which list in the GET_AREA reply showPicker offers: the agency list when true, the
     * name list otherwise.
     */
    private boolean pickStore;
    /**
     * The last agency list shown when picking stores. It is kept so that a subclass can map the
     * index handed to onPicked back to its entry.
     */
    protected List<H5BeanInReg.AgencyClickListBean> stores;
    /**
     * Cached copy of the chosen ID photo. It stays null until a pick succeeds, and register
     * refuses to run while it is null.
     */
    private File idCardFile;
    private ImageView idCardView;
    /**
     * The form fields plus the code, held between the upload request and its reply. On the reply
     * the returned photo name is added and the same map is sent to register.
     */
    private HashMap<String, String> regParams;

    /**
     * 向服务器取 parent 之下的区域（或门店），选中的一项写入 target
     */
    protected void pick(TextView target, String parent, boolean store) {
        // Saved because the reply arrives later in setView, which has only the request code to go
        // on.
        picking = target;
        pickStore = store;
        HashMap<String, String> map = new HashMap<>();
        // The subclasses pass an empty parent to ask for the top-level big regions, and the chosen
        // big region's text to ask for its areas.
        map.put("area", parent);
        showLoadingDialog("");
        HttpRequest.getInstance().getArea(map, this);
    }

    /**
     * 大区或区域先要选好
     */
    protected boolean picked(TextView area, String toast) {
        // Returns false and shows the given toast when the text is empty, so callers can chain
        // checks with || and only the first missing choice is reported.
        if (StringUtils.isEmpty(area.getText().toString())) {
            ToastUtil.show(toast);
            return false;
        }
        return true;
    }

    /**
     * 选中一项之后：换了大区，区域要重选
     */
    protected void onPicked(TextView target, int which) {
        // Areas are fetched with the big region's text as their parent, so a new big region makes
        // the shown area stale and it is cleared. Other targets need nothing here.
        if (target == tvJxsDq) {
            tvJxsQy.setText("");
        }
    }

    protected void sendCode(EditText phone) {
        // checkPhone decides whether the number is valid, and nothing is sent if it is not. The
        // countdown on btnYzm starts only when the reply's code is 0.
        if (AccountInputUtil.checkPhone(phone)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", AccountInputUtil.text(phone));
            showLoadingDialog("");
            HttpRequest.getInstance().getVerifyCode(map, this);
        }
    }

    protected boolean checkPassword(EditText pswd, EditText rePswd) {
        // An empty password is rejected first. After that the two fields must match exactly with
        // no trimming, e.g. "abc" and "abc " differ.
        if (StringUtils.isEmpty(pswd.getText().toString())) {
            ToastUtil.show("请输入密码");
            return false;
        }
        if (!pswd.getText().toString().equals(rePswd.getText().toString())) {
            ToastUtil.show("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 从相册选身份证照片
     */
    protected void pickIdCard(ImageView view) {
        idCardView = view;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_ID_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a reply that has no content Uri.
        if (requestCode != PICK_ID_CARD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The file name in the cache folder is fixed, so each new pick overwrites the previous
        // photo file.
        File file = new File(getCacheDir(), "idcard.jpg");
        try {
            copy(data.getData(), file);
            // Assigned only after the copy returns, so a failed read leaves idCardFile as it was.
            idCardFile = file;
            idCardView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } catch (IOException e) {
            ToastUtil.show("读取照片失败");
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        // The picked Uri is opened through the ContentResolver, not as a plain file, and its bytes
        // are streamed into the cache file. try-with-resources closes both streams even when a
        // read or write throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
    }

    /**
     * 验证码、身份证照片都有了，先上传照片，再带上照片名提交注册
     */
    protected void register(HashMap<String, String> params, EditText code) {
        // The code and photo are checked here, after the subclass's own form checks. If either is
        // missing, the flow stops before any request is sent.
        if (StringUtils.isEmpty(AccountInputUtil.text(code))) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (idCardFile == null) {
            ToastUtil.show("请上传身份证照片");
            return;
        }
        // Changes the caller's map: the code goes in now and the photo name goes in after the
        // upload.
        params.put("code", AccountInputUtil.text(code));
        regParams = params;
        HashMap<String, String> map = new HashMap<>();
        map.put("folder", "idcard/");
        map.put("rename", "true");
        showLoadingDialog("");
        HttpRequest.getInstance().uploadImageFile(map, "file", idCardFile, this, URL.CMD.UPLOAD_ID_CARD_IMAGE_FILE);
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        // A failed request or an empty payload only shows the failure toast. The other branches
        // first dismiss the loading dialog that the request opened.
        if (resultCode == 0 || data == null) {
            httpRequestFailToast();
            return;
        }
        dismissLoadingDialog();
        switch (requestCode) {
            case URL.CMD.GET_AREA:
                showPicker((GetAreaResponseBean) data);
                break;
            case URL.CMD.GET_VERIFY_CODE:
                ToastUtil.show(((CommonResponseBean) data).getMsg());
                if (((CommonResponseBean) data).getCode() == 0) {
                    btnYzm.start();
                }
                break;
            case URL.CMD.UPLOAD_ID_CARD_IMAGE_FILE:
                // The upload result is cast to a String and stored under idcard, so regParams must
                // still hold the map that register set. A second loading dialog covers the
                // register request.
                regParams.put("idcard", (String) data);
                showLoadingDialog("");
                HttpRequest.getInstance().register(regParams, this);
                break;
            case URL.CMD.REGISTER:
                ToastUtil.show(((CommonResponseBean) data).getMsg());
                // Only success closes the screen. Otherwise the server's message is shown and the
                // form stays for another try.
                if (((CommonResponseBean) data).getCode() == 0) {
                    finish();
                }
                break;
        }
    }

    private void showPicker(GetAreaResponseBean bean) {
        // A non-zero code or missing data shows the server message and opens no dialog.
        if (bean.getCode() != 0 || bean.getData() == null) {
            ToastUtil.show(bean.getMsg());
            return;
        }
        String[] names;
        if (pickStore) {
            // Store entries are shown by getUsername in list order, so dialog index i matches
            // stores.get(i).
            stores = bean.getData().getAgencyClickList();
            names = new String[stores.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = stores.get(i).getUsername();
            }
        } else {
            names = bean.getData().getProNameClickList().toArray(new String[0]);
        }
        choose(picking, names);
    }

    /**
     * 从 items 中选一项写入 target
     */
    protected void choose(final TextView target, final String[] items) {
        // The item index is passed to onPicked after the text is written, so an override sees the
        // new value.
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
                onPicked(target, which);
            }
        }).show();
    }
}
