/*
 * Home (task) tab: it loads taskhome.html with the stored uid and serves the page's native
 * requests. Screen scale and login info are pushed back through androidToJsUtil, and a tab switch
 * moves the host activity's ViewPager. Recording is started, finished or cancelled through
 * MediaRecordUtil on the UI thread. After a finished recording is uploaded, setView calls the
 * page's setAudio with the stored path, or shows a failure toast.
 */
package com.dranonex.yqbt.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.js2android.JsCallback.HomeFragmentJsCallback;
import com.dranonex.yqbt.utils.MediaRecordUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.RecordAudioUtil;

import java.io.File;

/**
 * 任务（首页）：H5 页面
 */
public class HomeFragment extends WebTabFragment implements HomeFragmentJsCallback, IView {
    @Override
    protected String getPageUrl() {
        // A missing uid yields "uid=" with an empty value.
        return URL.getH5Url() + "saleAppWeb/taskhome.html?uid=" + PrefUtil.getString(getActivity(), "uid", "") + "#/";
    }

    @Override
    public void getScreenScale(String scale) {
        androidToJsUtil.setScreenScale();
    }

    @Override
    public void getLoginInfo(String text) {
        androidToJsUtil.setLoginInfo();
    }

    @Override
    public void jumpToPlan(final String tabPosition) {
        // Calls from the JavaScript bridge arrive off the UI thread, so the view change is posted.
        // tabPosition must be a decimal page index. Text that is not a number throws
        // NumberFormatException inside the runnable.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ViewPager) getActivity().findViewById(R.id.vp)).setCurrentItem(Integer.parseInt(tabPosition));
            }
        });
    }

    @Override
    public void startRecordAudio() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaRecordUtil.startRecord(getActivity());
            }
        });
    }

    @Override
    public void finishRecordAudio() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guarded so that a finish request with no active recording does nothing.
                if (MediaRecordUtil.isRecording()) {
                    // This fragment is passed as the IView, so the upload result comes back
                    // through setView below.
                    MediaRecordUtil.finishAndUpload((BaseActivity) getActivity(), HomeFragment.this);
                }
            }
        });
    }

    @Override
    public void cancelRecordAudio() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MediaRecordUtil.isRecording()) {
                    // stopRecord returns the recorded file's path, and that file is deleted so a
                    // cancelled take is not kept.
                    new File(RecordAudioUtil.getInstance(getActivity()).stopRecord()).delete();
                }
            }
        });
    }

    @Override
    public void setView(int requestCode, int resultCode, Object data) {
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        if (requestCode == URL.CMD.UPLOAD_AUDIO_FILE) {
            // Success needs both result code 1 and non-null data. Anything else counts as a failed
            // request.
            if (resultCode == 1 && data != null) {
                // data is the uploaded file name. For example, a.mp3 makes the page run
                // setAudio('<AUDIO_FOLDER>/a.mp3').
                webView.loadUrl("javascript:setAudio('" + MediaRecordUtil.AUDIO_FOLDER + "/" + data + "')");
            } else {
                ((BaseActivity) getActivity()).httpRequestFailToast();
            }
        }
    }

    /**
     * 分享排行：把页面给的内容交给手机的分享
     */
    @Override
    public void share(String json) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, json);
        // The chooser lets the user pick the target app each time rather than using a default.
        startActivity(Intent.createChooser(intent, "分享"));
    }
}
