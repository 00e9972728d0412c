/*
 * Runs SOAP calls against the AppService.asmx web service on a fixed pool of three threads and
 * reports each outcome to a caller's Handler. request builds the body from a method name and
 * string properties and makes the blocking call on a pool thread. It then posts one Message whose
 * what is cmd, with arg1 1 and the first response property in obj, or arg1 0 on failure.
 */
package com.dranonex.yqbt.http.soapHttp;

import android.os.Handler;
import android.os.Message;

import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class BaseSoapRequest {
    public static final int threadNum = 3;
    public static final String TAG = BaseSoapRequest.class.getCanonicalName();
    /**
     * All requests from this instance share this pool, so at most three calls run at once and
     * later ones wait in its queue.
     */
    public ExecutorService pool = Executors.newFixedThreadPool(threadNum);


    /**
     * handler must not be null, since both outcomes dereference it; the result is handled on the
     * handler's thread, not the caller's.
     */
    protected void request(final HashMap<String, String> properties, final String methodName, final Handler handler, final int cmd) {
        if (pool == null) pool = Executors.newFixedThreadPool(threadNum);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //实例化命名空间和methodName
                String action = "http://tempuri.org/" + methodName;
                // Namespace plus methodName gives both the SOAPAction value and the body element
                // name, so the two always agree.
                SoapObject request = new SoapObject("http://tempuri.org/", methodName);

                if (properties != null) {
                    for (Map.Entry entry : properties.entrySet()) {
                        request.addProperty((String) entry.getKey(),
                                entry.getValue());
                    }
                }

                //发送http请求应用层协议
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        100);
                envelope.bodyOut = request;
                // dotNet makes ksoap2 encode the body the way .NET ASMX services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE ht = new HttpTransportSE(URL.SCRM_URL + "WebServices/AppService.asmx");
                //执行请求
                SoapObject object;
                try {
                    // An IO or parse error is logged and the code carries on, so a failed call
                    // normally ends in the arg1 = 0 branch below.
                    ht.call(action, envelope);
                } catch (IOException e) {
                    LogUtil.e("------Login-IO-", "e=" + e + "=");
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }


                //获得服务器返回的消息
                object = envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
                LogUtil.e("------Login-Obj-", "obj=" + object + "=");
                if (object == null) {
                    Message message;
                    message = handler.obtainMessage();
                    message.what = cmd;
                    message.arg1 = 0;
                    handler.sendMessage(message);

                } else {//解析返回的Soap文档
                    // Only the first response property is forwarded, converted with toString.
                    String xmlResult = object.getProperty(0).toString();

                    Message message;
                    message = handler.obtainMessage();
                    message.what = cmd;
                    message.arg1 = 1;
                    message.obj = xmlResult;
                    handler.sendMessage(message);
                }
            }
        };

        pool.execute(runnable);
    }


}
