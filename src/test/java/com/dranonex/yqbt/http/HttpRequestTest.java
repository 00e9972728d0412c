/*
 * Tests HttpRequest through a recording IView. setView stores the request code, result code and
 * object in result and data, which the tests poll. An upload with rename and a folder returns a
 * name, under which the file's exact bytes are fetched back with OkHttp. A post to an unknown path
 * reports result code 0 with no data.
 */
package com.dranonex.yqbt.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranonex.yqbt.AppTestSupport;
import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.callback.CommonCallback;
import com.dranonex.yqbt.http.customhttp.HttpRequest;
import com.dranonex.yqbt.http.customhttp.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * -1 means no callback has arrived yet; waitFor watches for result[0] leaving that value.
     */
    private final int[] result = {-1, -1};
    private final Object[] data = new Object[1];
    private final IView view = new IView() {
        @Override
        public void setView(int requestCode, int resultCode, Object obj) {
            result[0] = requestCode;
            result[1] = resultCode;
            data[0] = obj;
        }
    };

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void anUploadedFileIsStoredAndServedBackUnderItsFolder() throws Exception {
        File file = File.createTempFile("card", ".png");
        // Five known bytes let the download be compared byte for byte.
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        HashMap<String, String> params = new HashMap<>();
        params.put("rename", "true");
        params.put("folder", "upload/photo");
        HttpRequest.getInstance().uploadImageFile(params, "file", file, view, URL.CMD.UPLOAD_DRIVE_LICENSE_IMAGE_FILE);
        AppTestSupport.waitFor(() -> result[0] != -1);

        assertEquals(URL.CMD.UPLOAD_DRIVE_LICENSE_IMAGE_FILE, result[0]);
        assertEquals(1, result[1]);
        // With rename on, the stored name comes from the reply in data[0], and the URL joins the
        // base, the folder and that name.
        Request request = new Request.Builder().url(URL.getBaseUrl() + "upload/photo/" + data[0]).build();
        assertArrayEquals(bytes, new OkHttpClient().newCall(request).execute().body().bytes());
    }

    @Test
    public void aRefusedRequestReportsFailure() throws Exception {
        HttpRequest.getInstance().postRequest(URL.getBaseUrl() + "no/such/path", new HashMap<String, String>(),
                new CommonCallback(view, URL.CMD.DELETE_WORD));
        AppTestSupport.waitFor(() -> result[0] != -1);

        assertEquals(URL.CMD.DELETE_WORD, result[0]);
        // 0 is the failure code, against 1 for the successful upload above.
        assertEquals(0, result[1]);
        assertNull(data[0]);
    }
}
