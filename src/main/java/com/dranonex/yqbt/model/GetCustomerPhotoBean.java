/*
 * Gson target for a customer's photos, where each entry pairs a full photo path with a thumbnail
 * path.
 */
package com.dranonex.yqbt.model;

import com.dranonex.yqbt.response.ResponseBean;

import java.util.List;

/**
 * SOAP GetCustomerPhoto 的结果：{code, msg, data:[{photo, thumb}]}，路径相对图片服务器
 */
public class GetCustomerPhotoBean extends ResponseBean {
    /**
     * Null when the reply has no data array; an empty array gives an empty list.
     */
    private List<DataBean> data;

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
