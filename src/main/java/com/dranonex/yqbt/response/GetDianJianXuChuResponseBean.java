/*
 * Extends ResponseBean with a data payload whose nested DataBean holds fourteen string fields,
 * each exposed through a plain getter and setter. Values are stored exactly as given, with no
 * parsing or validation, so fields such as SELLDATE, PHONE and the ids remain plain text and any
 * conversion falls to the reader. The bean is mutable and every field starts null.
 */
package com.dranonex.yqbt.response;

public class GetDianJianXuChuResponseBean extends ResponseBean {

    private DataBean data;

    /**
     * Returns null until setData is called, so guard before reading nested fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer response instance.
     */
    public static class DataBean {

        private String CPP;
        private String PHONE;
        private String SELLDATE;
        private String NAME;
        private String SELLAGENCYNAME;
        private String STORENAME;
        private String ARCTIC;
        private String CAR;
        private String COLOR;
        private String SELLAGENCYID;
        private String VIN;
        private String CARDNO;
        private String STOREID;
        private String CARDNAME;

        public String getCPP() {
            return CPP;
        }

        public void setCPP(String CPP) {
            this.CPP = CPP;
        }

        /**
         * PHONE is free text; no format is enforced here.
         */
        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        /**
         * SELLDATE is a String, not a date type; any parsing or formatting happens outside this
         * bean.
         */
        public String getSELLDATE() {
            return SELLDATE;
        }

        public void setSELLDATE(String SELLDATE) {
            this.SELLDATE = SELLDATE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getSELLAGENCYNAME() {
            return SELLAGENCYNAME;
        }

        public void setSELLAGENCYNAME(String SELLAGENCYNAME) {
            this.SELLAGENCYNAME = SELLAGENCYNAME;
        }

        public String getSTORENAME() {
            return STORENAME;
        }

        public void setSTORENAME(String STORENAME) {
            this.STORENAME = STORENAME;
        }

        public String getARCTIC() {
            return ARCTIC;
        }

        public void setARCTIC(String ARCTIC) {
            this.ARCTIC = ARCTIC;
        }

        public String getCAR() {
            return CAR;
        }

        public void setCAR(String CAR) {
            this.CAR = CAR;
        }

        public String getCOLOR() {
            return COLOR;
        }

        public void setCOLOR(String COLOR) {
            this.COLOR = COLOR;
        }

        /**
         * SELLAGENCYID and STOREID are held as strings, so ids with leading zeros or letters
         * survive unchanged.
         */
        public String getSELLAGENCYID() {
            return SELLAGENCYID;
        }

        public void setSELLAGENCYID(String SELLAGENCYID) {
            this.SELLAGENCYID = SELLAGENCYID;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        /**
         * CARDNO and CARDNAME are stored independently; nothing here keeps them consistent with
         * each other.
         */
        public String getCARDNO() {
            return CARDNO;
        }

        public void setCARDNO(String CARDNO) {
            this.CARDNO = CARDNO;
        }

        public String getSTOREID() {
            return STOREID;
        }

        public void setSTOREID(String STOREID) {
            this.STOREID = STOREID;
        }

        public String getCARDNAME() {
            return CARDNAME;
        }

        public void setCARDNAME(String CARDNAME) {
            this.CARDNAME = CARDNAME;
        }
    }
}
