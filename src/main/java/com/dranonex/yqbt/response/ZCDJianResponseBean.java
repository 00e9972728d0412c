/*
 * Models the inspection-task reply: ResponseBean's code and msg, then a data object whose items
 * list holds one ItemsBean per task. Each task carries its ids, a car description, a picture
 * reference, three dates, its state and its type, all held as Strings with getters only.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * Inspection tasks: {code, msg, data: {items: [...]}}; taskstate and type are numeric strings.
 */
public class ZCDJianResponseBean extends ResponseBean {

    /**
     * Null when the reply has no data object, and the items list inside it may be null too.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String id;
            private String carid;
            private String name;
            private String car;
            private String arctic;
            private String color;
            private String pic;
            /**
             * The dates stay in the reply's own text form; nothing here parses them.
             */
            private String begindate;
            private String enddate;
            private String createddate;
            /**
             * Held as text, so a reader must parse it, and Integer.parseInt throws on a null or
             * empty value.
             */
            private String taskstate;
            private String type;

            public String getId() {
                return id;
            }

            public String getCarid() {
                return carid;
            }

            public String getName() {
                return name;
            }

            public String getCar() {
                return car;
            }

            public String getArctic() {
                return arctic;
            }

            public String getColor() {
                return color;
            }

            public String getPic() {
                return pic;
            }

            public String getBegindate() {
                return begindate;
            }

            public String getEnddate() {
                return enddate;
            }

            public String getCreateddate() {
                return createddate;
            }

            public String getTaskstate() {
                return taskstate;
            }

            public String getType() {
                return type;
            }
        }
    }
}
