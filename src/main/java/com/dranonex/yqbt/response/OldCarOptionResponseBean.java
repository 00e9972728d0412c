package com.dranonex.yqbt.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Option list: {code, msg, data: [{code, name}]}; the inner code is codeX here.
 */
public class OldCarOptionResponseBean extends ResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("code")
        private String codeX;
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }
    }
}
