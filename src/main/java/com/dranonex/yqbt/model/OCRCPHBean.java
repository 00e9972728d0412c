/*
 * Gson target for a plate recognition reply; the plate text is read through words_result.number.
 */
package com.dranonex.yqbt.model;

/**
 * 车牌识别结果
 */
public class OCRCPHBean {
    /**
     * Null when the reply lacks words_result.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String number;

        public String getNumber() {
            return number;
        }
    }
}
