/*
 * Gson target for the showroom visitor list. It does not extend ResponseBean and declares code and
 * msg itself, so readers reach the entries through getList.
 */
package com.dranonex.yqbt.model;

import java.util.List;

/**
 * The showroom's visitors: {code, msg, list:[{headimg, cname, nikeName, content, tel, wtime, sl}]}.
 */
public class HomeBean {

    /**
     * An absent code key leaves 0, so a missing code cannot be told apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the list key is absent, so check it before iterating.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The field names are the JSON keys Gson matches, so nikeName and sl must keep this
         * spelling. Every value is kept as a string, including the time.
         */
        private String headimg;
        private String cname;
        private String nikeName;
        private String content;
        private String tel;
        private String wtime;
        private String sl;

        public String getHeadimg() {
            return headimg;
        }

        public String getCname() {
            return cname;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getContent() {
            return content;
        }

        public String getTel() {
            return tel;
        }

        public String getWtime() {
            return wtime;
        }

        public String getSl() {
            return sl;
        }
    }
}
