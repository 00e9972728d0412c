/*
 * Models the sales-consultant card reply: ResponseBean's code and msg plus one DataBean with the
 * consultant's text fields and two counts, all read-only.
 */
package com.dranonex.yqbt.response;

/**
 * Consultant card: {code, msg, data: {name, phone, intro, photo, qrcode, servernum, workage}}.
 */
public class SaleConsultantResponseBean extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String intro;
        private String photo;
        private String qrcode;
        /**
         * servernum and workage are ints, so a missing key leaves 0 rather than null, and a reader
         * cannot tell it apart from a real zero.
         */
        private int servernum;
        private int workage;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIntro() {
            return intro;
        }

        public String getPhoto() {
            return photo;
        }

        public String getQrcode() {
            return qrcode;
        }

        public int getServernum() {
            return servernum;
        }

        public int getWorkage() {
            return workage;
        }
    }
}
