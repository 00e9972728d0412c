/*
 * Gson target for general text recognition. words_result is a list with one entry per recognised
 * piece of text, and words_result_num is their count.
 */
package com.dranonex.yqbt.model;

import java.util.List;

/**
 * 通用文字识别结果
 */
public class OCRTextBean {
    private int words_result_num;
    /**
     * Null when the key is absent, and the count then stays 0.
     */
    private List<WordsResultBean> words_result;

    public int getWords_result_num() {
        return words_result_num;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
