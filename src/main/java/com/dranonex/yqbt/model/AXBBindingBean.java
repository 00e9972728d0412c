package com.dranonex.yqbt.model;

import com.dranonex.yqbt.response.ResponseBean;

/**
 * 小号绑定结果：{code, data: {tel_x}}，code 0 时 tel_x 是拨打用的小号
 */
public class AXBBindingBean extends ResponseBean {

    /**
     * Null when the reply has no data object, so check it before calling getTel_x.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The field name equals the JSON key, which Gson matches by name.
         */
        private String tel_x;

        public String getTel_x() {
            return tel_x;
        }
    }
}
