/*
 * Customer tab built on WebTabFragment: it loads the customerList route of the H5 app and answers
 * two page requests natively. VIN scanning opens CameraCPHActivity and hands the result back to
 * the page in onActivityResult. Contact picking only opens ContactActivity. The chosen contact is
 * read back from preferences when this fragment resumes.
 */
package com.dranonex.yqbt.fragment;

import android.app.Activity;
import android.content.Intent;

import com.dranonex.yqbt.activity.CameraCPHActivity;
import com.dranonex.yqbt.activity.ContactActivity;
import com.dranonex.yqbt.activity.FileUtil;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.js2android.JsCallback.CustomerFragmentJsCallback;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;

/**
 * 客户：H5 页面
 */
public class CustomerFragment extends WebTabFragment implements CustomerFragmentJsCallback {
    /**
     * Differs from the base class's card request code 101, so both results can pass through the
     * same onActivityResult chain.
     */
    private static final int REQUEST_CODE_VIN = 102;

    @Override
    protected String getPageUrl() {
        // pageQuery() puts the query before the hash route. For example, uid 7 and act 2 give
        // .../saleAppWeb/?uid=7&act=2#/customerList.
        return URL.getH5Url() + "saleAppWeb/" + pageQuery() + "#/customerList";
    }

    /**
     * 扫描车架号（17 位），识别结果交给页面
     */
    @Override
    public void getvin() {
        Intent intent = new Intent(getActivity(), CameraCPHActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile4(getActivity().getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        intent.putExtra("num", 17);
        intent.putExtra("kind", 1);
        // The recognized text comes back under the "extra" key and is handled in onActivityResult
        // below.
        startActivityForResult(intent, REQUEST_CODE_VIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so that WebTabFragment still handles its own card result. Code 102
        // never matches that branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIN && resultCode == Activity.RESULT_OK) {
            androidToJsUtil.setvin(data.getStringExtra("extra"));
        }
    }

    /**
     * 从手机通讯录选一个联系人，回到本页时交给页面
     */
    @Override
    public void getCustPhone(String text) {
        // Nothing is returned here. ContactActivity's choice reaches the page through the
        // preference key that onResume reads.
        startActivity(new Intent(getActivity(), ContactActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty default means nothing is pending.
        String contact = PrefUtil.getString(getActivity(), "importPhoneAddressBook", "");
        if (!StringUtils.isEmpty(contact)) {
            // The key is cleared before the hand-off, so each contact is delivered to the page
            // once and not again on later resumes.
            PrefUtil.putString(getActivity(), "importPhoneAddressBook", "");
            androidToJsUtil.setCustPhone(contact);
        }
    }
}
