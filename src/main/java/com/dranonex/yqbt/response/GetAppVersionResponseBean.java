/*
 * Gson target for the latest-version reply. Every field also has a setter, so the bean can be
 * filled in code as well as parsed.
 */
package com.dranonex.yqbt.response;

/**
 * Latest app version: {code, msg, data: {version, content, filepath, isimport}}.
 */
public class GetAppVersionResponseBean extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The version is a string, so plain compareTo orders it by characters: "1.10" sorts before
         * "1.9". Compare the parts as numbers instead.
         */
        private String version;
        private String content;
        private String filepath;
        /**
         * An int that stays 0 when the key is absent.
         */
        private int isimport;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public int getIsimport() {
            return isimport;
        }

        public void setIsimport(int isimport) {
            this.isimport = isimport;
        }
    }
}
