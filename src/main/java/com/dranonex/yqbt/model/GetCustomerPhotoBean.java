package com.dranonex.yqbt.model;

import java.util.List;

/**
 * SOAP GetCustomerPhoto 的结果：{code, msg, data:[{photo, thumb}]}，路径相对图片服务器
 */
public class GetCustomerPhotoBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        private String thumb;

        public String getPhoto() {
            return photo;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
