/*
 * Exposes one lazily created shared instance whose methods forward to request. Each method tags
 * the reply Message with its own SoapRequestCmd code, so one Handler can tell replies apart by
 * what.
 */
package com.dranonex.yqbt.http.soapHttp;

import android.os.Handler;

import java.util.HashMap;

public class SoapRequest extends BaseSoapRequest {
    private static SoapRequest instance;

    /**
     * Created on the first call and reused afterwards, so all callers share one thread pool.
     */
    public static SoapRequest getInstance() {
        if (instance == null)
            instance = new SoapRequest();
        return instance;
    }


    /**
     * methodName picks the SOAP operation; the command code only labels the reply, so any
     * operation can be sent through any of these methods.
     */
    public void login(HashMap<String, String> properties, String methodName, Handler handler) {
        request(properties, methodName, handler,
                SoapRequestCmd.login);
    }

    public void update(HashMap<String, String> properties, String methodName, Handler handler) {
        request(properties, methodName, handler,
                SoapRequestCmd.update);
    }

    public void addCustomers(HashMap<String, String> properties, String methodName, Handler handler) {
        request(properties, methodName, handler,
                SoapRequestCmd.addCustomers);
    }

    public void getMyWordModel(HashMap<String, String> properties, String methodName, Handler handler) {
        request(properties, methodName, handler,
                SoapRequestCmd.getMyWordModel);
    }

    public void getSystemWordModel(HashMap<String, String> properties, String methodName, Handler handler) {
        request(properties, methodName, handler,
                SoapRequestCmd.getSystemWordModel);
    }

    public void deleteMyWordModel(HashMap<String, String> properties, String methodName, Handler handler) {
        request(properties, methodName, handler,
                SoapRequestCmd.deleteMyWordModel);
    }

}
