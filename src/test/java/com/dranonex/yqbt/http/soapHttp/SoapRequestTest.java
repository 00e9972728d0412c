/*
 * Tests SoapRequest.addCustomers through a main-looper Handler that copies every message into
 * replies. addCustomer sends the call for a uid, waits for a new reply, and checks that its what
 * is SoapRequestCmd.addCustomers. Two calls for the same uid must return counts one apart.
 * Pointing SCRM_URL at port 1 on the loopback address must give arg1 0.
 */
package com.dranonex.yqbt.http.soapHttp;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.http.customhttp.URL;
import com.dranonex.yqbt.model.ErrorBean;
import com.dranonex.yqbt.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stub.server.Backend;

/** The walk-in count ("客流+1"): the SOAP request and the reply the main screens parse. */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestTest {
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) copies the message, because the looper recycles the original
            // once handleMessage returns.
            replies.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() {
        Backend.start();
    }

    private Message addCustomer(String uid) throws InterruptedException {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("uid", uid);
        // The reply at index before is the first one this call adds.
        final int before = replies.size();
        SoapRequest.getInstance().addCustomers(properties, "AddCustomers", handler);
        AppTestSupport.waitFor(() -> replies.size() > before);
        Message reply = replies.get(before);
        assertEquals(SoapRequestCmd.addCustomers, reply.what);
        return reply;
    }

    @Test
    public void eachWalkInIsCountedForTheConsultantAndDay() throws Exception {
        ErrorBean first = GsonUtil.parseJson((String) addCustomer("1002").obj, ErrorBean.class);
        assertEquals(0, first.getCode());
        ErrorBean second = GsonUtil.parseJson((String) addCustomer("1002").obj, ErrorBean.class);
        // data is read as a Number, since a JSON number in an Object field can parse as a Double.
        // intValue is compared, so a first count of 4 needs a second count of 5.
        assertEquals(((Number) first.getData()).intValue() + 1, ((Number) second.getData()).intValue());
    }

    @Test
    public void anUnreachableServiceFails() throws Exception {
        String base = URL.SCRM_URL;
        // Nothing is expected to listen on port 1. SCRM_URL is static, so it is restored in
        // finally for later tests.
        URL.SCRM_URL = "http://127.0.0.1:1/";
        try {
            assertEquals(0, addCustomer("1002").arg1);
        } finally {
            URL.SCRM_URL = base;
        }
    }
}
