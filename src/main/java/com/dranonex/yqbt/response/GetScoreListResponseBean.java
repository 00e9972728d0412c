/*
 * Gson target for a score record. It holds the holder's name and total score, then a list object
 * whose items each give a content line, a creation date and a score. Setters on every level let
 * the bean also be built in code.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * Score record: {code, msg, data: {name, score, list: {items: [{content, createddate, score}]}}}.
 */
public class GetScoreListResponseBean extends ResponseBean {

    /**
     * Null when data is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * The total is an int and stays 0 when the key is absent.
         */
        private int score;
        /**
         * list is an object wrapping items, not an array, so entries are at
         * getData().getList().getItems(). Each step there is null when its key is absent.
         */
        private ListBean list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {

                private String content;
                /**
                 * Kept as the server's string; it is not parsed into a date.
                 */
                private String createddate;
                /**
                 * Each item's score is an int. Nothing here ties the item scores to the total
                 * above.
                 */
                private int score;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateddate() {
                    return createddate;
                }

                public void setCreateddate(String createddate) {
                    this.createddate = createddate;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }
        }
    }
}
