/*
 * Models a word-template list reply: ResponseBean's code and msg plus a list of DataBean entries,
 * each an id, a title and a content String.
 */
package com.dranonex.yqbt.response;

import java.util.List;

/**
 * Word templates (mine, system, detail): {code, msg, data: [{id, title, content}]}.
 */
public class WordListResponseBean extends ResponseBean {

    /**
     * Null when the reply has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
