/*
 * Shows a customer's photos in a grid: onCreate sends a GetCustomerPhoto SOAP request on a worker
 * thread with the user id and the custid extra. The worker passes the JSON reply to a main-thread
 * Handler, or signals handlerError when there is no reply. The handler parses the reply into
 * getCustomerPhotoBean, appends one thumbnail URL per photo to mPictures, and calls initData to
 * attach a PictureLookAdapter. Tapping a cell opens the full photo at the same position in a
 * popup, so mPictures and the bean's data list must keep the same order.
 */
package com.dranonex.yqbt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.adapter.PictureLookAdapter;
import com.dranonex.yqbt.base.BaseActivity;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.ErrorBean;
import com.dranonex.yqbt.model.GetCustomerPhotoBean;
import com.dranonex.yqbt.utils.GsonUtil;
import com.dranonex.yqbt.utils.InitTitleLayout2;
import com.dranonex.yqbt.utils.LargePopUtil;
import com.dranonex.yqbt.utils.LogUtil;
import com.dranonex.yqbt.utils.PrefUtil;
import com.dranonex.yqbt.utils.StringUtils;
import com.dranonex.yqbt.widget.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 客户-查看照片
 */
public class CusLookPicActivity extends BaseActivity {
  private String custid;
  /**
   * Written by the handler and read by the grid click listener; its data list lines up index for
   * index with mPictures because both come from the same loop.
   */
  private GetCustomerPhotoBean getCustomerPhotoBean;
  private ErrorBean errorBean;
  /**
   * The one list the adapter receives; the handler appends thumbnail URLs in reply order before
   * each initData call.
   */
  private List<String> mPictures;
  private PictureLookAdapter mPictureAdapter;
  private int mCurrentPictureStatus;

  @Override
  public int setCustomContentView() {
    return R.layout.activity_cus_look_pic;
  }

  /**
   * Filled by ButterKnife.bind in initView; initData uses it, so binding has to happen before
   * initData runs.
   */
  @BindView(R.id.workjobs_addpicture_gv)
  MyGridView workjobsAddpictureGv;//list列表照片

  @Override
  public void initView() {
    ButterKnife.bind(this);
  }

  @Override
  public void initData() {
    // A fresh adapter is built each time initData runs, over the same mPictures list.
    mPictureAdapter = new PictureLookAdapter(CusLookPicActivity.this,mPictures);
    workjobsAddpictureGv.setAdapter(mPictureAdapter);
    workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid shows thumbnails, but the popup loads the full photo path from the same
        // position in the parsed reply.
        LargePopUtil.showPopupWindow(CusLookPicActivity.this, URL.SCRM_URL + getCustomerPhotoBean.getData().get(position).getPhoto());
      }
    });
  }

  @Override
  public void addListener() {

  }

  /**
   * ButterKnife.bind (in initView) must run before the reply arrives, because initData uses the grid. mPictures
   * is created before the request since the handler appends to it. The intent must carry a
   * "custid" extra.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    custid = getIntent().getExtras().getString("custid");
    mPictures = new ArrayList<>();
    // The worker thread dismisses this dialog when there is no reply, and the handler dismisses it
    // otherwise.
    showLoadingDialog(getResources().getString(R.string.loading_data));
    HashMap<String, String> properties;
    properties = new HashMap<>();
    // If no uid is stored in preferences, an empty string is sent.
    properties.put("uid", PrefUtil.getString(CusLookPicActivity.this, "uid", ""));//用户编号
    properties.put("custid", custid);//客户编号
    // Status 0 makes the worker pass the reply to handler; the worker has no branch for any other
    // status.
    upLoadAsy(properties, "GetCustomerPhoto", 0);//获取客户照片
    inithead();
  }

  private void inithead() {
    InitTitleLayout2.getInstance().initByActivity(CusLookPicActivity.this, getResources().getString(R.string.title_cus_select_pic), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CusLookPicActivity.this.finish();
      }
    }, "", null);
  }

  /**
   * 异步提交上传数据
   *
   * @param properties
   * @param mothodName
   * @param mCurrentPictureStatus 0为获取照片list
   */
  private void upLoadAsy(final HashMap<String, String> properties, final String mothodName, final int mCurrentPictureStatus) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The SOAP action is the namespace followed by the method name, and the same pair names
        // the request object.
        String namespace = "http://tempuri.org/";//命名空间，默认
        String url = URL.SCRM_URL + "WebServices/AppService.asmx";//地址
        String soapAction = namespace + mothodName;
        SoapObject rpc = new SoapObject(namespace, mothodName);
        //设置接口参数值
        if (properties != null) {
          // Each map entry becomes one request parameter; HashMap does not keep insertion order,
          // so the parameters follow hash order.
          for (Map.Entry<String, String> entry : properties.entrySet()) {
            rpc.addProperty(entry.getKey(), entry.getValue());
          }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        envelope.bodyOut = rpc;
        //.Net服务端就需要该字段
        envelope.dotNet = true;
        envelope.setOutputSoapObject(rpc);
        // The endpoint is the web service path under URL.SCRM_URL.
        HttpTransportSE transport = new HttpTransportSE(url);
        // Network and parse errors are only printed, and execution falls through to the result
        // check below.
        try {
          transport.call(soapAction, envelope);
        } catch (IOException e) {
          e.printStackTrace();
        } catch (XmlPullParserException e) {
          e.printStackTrace();
        }
        // After a failed call bodyIn is not a SoapObject (for example still empty, or a fault), so
        // the instanceof test turns every failure into null and the error path.
        SoapObject result = envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
        if (result == null) {
          dismissLoadingDialog();
          //发送Handler
          new Thread(new Runnable() {
            @Override
            public void run() {
              handlerError.sendEmptyMessage(0);
            }
          }).start();

        } else {
          // The reply's first property is taken as the JSON text that the handler parses.
          String re = result.getProperty(0).toString();
          switch (mCurrentPictureStatus) {
            case 0:
              // obtainMessage takes a pooled Message that is already targeted at this handler, and
              // the JSON text travels in obj.
              Message message = handler.obtainMessage();
              message.obj = re;
              handler.sendMessage(message);
              break;
          }
        }
      }
    }).start();
  }

  /**
   * Parses the GetCustomerPhoto reply. An empty reply dismisses the dialog and shows an error. Code 0
   * with a list fills mPictures with thumbnail URLs and builds the grid, and an empty list gives
   * an empty grid. A null list shows nothing, and any other code shows the server's message.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      LogUtil.e("|--获取 照片--|->", msg.obj.toString());
      if (msg.obj != null && !StringUtils.isEmpty(msg.obj.toString())) {
        dismissLoadingDialog();
        // If this parse gives null, the reply is parsed as ErrorBean instead and kept in
        // errorBean, and no toast is shown.
        getCustomerPhotoBean = GsonUtil.parseJson(msg.obj.toString(), GetCustomerPhotoBean.class);//json解析
        if (getCustomerPhotoBean != null) {
          if (getCustomerPhotoBean.getCode() == 0) {
            if (getCustomerPhotoBean.getData() != null) {
              if (getCustomerPhotoBean.getData().size() == 0) {
                LogUtil.e("--没图--", "none pic");
                // An empty photo list still calls initData, so the grid is attached with no cells.
                initData();
              } else {
                LogUtil.e("--有图--", "have pic");
                for (int i = 0; i < getCustomerPhotoBean.getData().size(); i++) {
                  // Each thumbnail path gets the server base prefix; for two photos, mPictures
                  // grows by exactly two entries in reply order.
                  mPictures.add(URL.SCRM_URL + getCustomerPhotoBean.getData().get(i).getThumb());
                }
                initData();
              }
            }
          } else {
            // Any code other than 0 shows the server's msg text and leaves the grid unset.
            Toast.makeText(CusLookPicActivity.this, getCustomerPhotoBean.getMsg(), Toast.LENGTH_SHORT).show();
          }
        } else {
          errorBean = GsonUtil.parseJson(msg.obj.toString(), ErrorBean.class);//json解析
        }
      } else {
        dismissLoadingDialog();
        handlerError.sendEmptyMessage(0);
      }
    }
  };

  /**
   * The message content is ignored; the toast depends only on isNetworkConnected, telling a server
   * failure apart from a missing connection.
   */
  private Handler handlerError = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      //判断是否有网络
      if (isNetworkConnected()) {
        //有网络
        Toast.makeText(CusLookPicActivity.this, "服务器发生异常，请重试", Toast.LENGTH_SHORT).show();
      } else {
        //没网络
        Toast.makeText(CusLookPicActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
      }
    }
  };

}
