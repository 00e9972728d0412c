/*
 * Gson target for a vehicle licence recognition reply. Each recognised field under words_result is
 * an object whose words string holds the text, and words_result_num gives how many came back.
 */
package com.dranonex.yqbt.model;

/**
 * 行驶证识别结果
 */
public class OCRJszBean {
    /**
     * Stays 0 when the key is absent.
     */
    private int words_result_num;
    private WordsResultBean words_result;

    public int getWords_result_num() {
        return words_result_num;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * The field names equal the Chinese JSON keys, so they must not be renamed. Each one is
         * null when the reply lacks that key, so check it before calling getWords.
         */
        private WordBean 使用性质;
        private WordBean 发动机号码;
        private WordBean 所有人;
        private WordBean 注册日期;
        private WordBean 车辆识别代号;

        public WordBean get使用性质() {
            return 使用性质;
        }

        public WordBean get发动机号码() {
            return 发动机号码;
        }

        public WordBean get所有人() {
            return 所有人;
        }

        public WordBean get注册日期() {
            return 注册日期;
        }

        public WordBean get车辆识别代号() {
            return 车辆识别代号;
        }

        /**
         * Same shape as the word class in the ID card bean, but a separate class.
         */
        public static class WordBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
