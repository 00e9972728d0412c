/*
 * Gson target for an ID card recognition reply. Each recognised field under words_result is an
 * object whose words string holds the text.
 */
package com.dranonex.yqbt.model;

/**
 * 身份证识别结果
 */
public class OCRIDCardBean {
    /**
     * Stays 0 when the key is absent.
     */
    private int direction;
    private WordsResultBean words_result;

    public int getDirection() {
        return direction;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * The Chinese field names are the JSON keys themselves, so Gson maps them without
         * annotations; renaming them breaks parsing. Each one is null when its key is missing.
         */
        private WordBean 公民身份号码;
        private WordBean 姓名;

        public WordBean get公民身份号码() {
            return 公民身份号码;
        }

        public WordBean get姓名() {
            return 姓名;
        }

        public static class WordBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
