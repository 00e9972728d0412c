/*
 * Nests three levels of mutable holders: the top level carries an int code, a msg string and a
 * DataBean; DataBean carries an untyped Context value, an int Time and a list of ItemsBean; each
 * ItemsBean carries four strings, guwenId, guwenName, guwenMendianId and guwenMendianName. Every
 * level is reached only through getters that return the stored object, so an unset level reads as
 * null and must be checked before descending.
 */
package com.dranonex.yqbt.model;

import java.util.List;

public class SelectFggGw {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer SelectFggGw.
     */
    public static class DataBean {

        /**
         * Declared as Object, not as Android's Context type, so readers must check its runtime
         * type before casting.
         */
        private Object Context;
        private int Time;
        private List<ItemsBean> Items;

        public Object getContext() {
            return Context;
        }

        public void setContext(Object Context) {
            this.Context = Context;
        }

        public int getTime() {
            return Time;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        /**
         * Returns the stored list itself; an unset list reads as null rather than empty.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean {

            private String guwenId;
            private String guwenName;
            private String guwenMendianId;
            private String guwenMendianName;

            public String getGuwenId() {
                return guwenId;
            }

            public void setGuwenId(String guwenId) {
                this.guwenId = guwenId;
            }

            public String getGuwenName() {
                return guwenName;
            }

            public void setGuwenName(String guwenName) {
                this.guwenName = guwenName;
            }

            public String getGuwenMendianId() {
                return guwenMendianId;
            }

            public void setGuwenMendianId(String guwenMendianId) {
                this.guwenMendianId = guwenMendianId;
            }

            public String getGuwenMendianName() {
                return guwenMendianName;
            }

            public void setGuwenMendianName(String guwenMendianName) {
                this.guwenMendianName = guwenMendianName;
            }
        }
    }
}
