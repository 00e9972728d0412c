/*
 * Extends ResponseBean with one data field whose nested DataBean holds nine string fields with
 * upper-case names, each behind a plain getter and setter. The field names follow the keys of the
 * JSON sample in the doc comment above data, so a mapper that binds by field name would fill them
 * directly; data and every nested string stay null until set.
 */
package com.dranonex.yqbt.response;

public class GetDianJianCarInfoResponseBean extends ResponseBean {

    /**
     * data : {"VPZ":"dyyt","CSHYS":"asdf","CYWJXSDM":"qwevv","VYWJXSMC":"snf","CEWJXSDM":"473927","VEWJXSMC":"js","CXLDM":"ershizhou","VIN":"H0202","CNX":"QEWT"}
     */

    private DataBean data;

    /**
     * Returns null when no payload was set, so check it before reading any nested field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can exist without an outer response object.
     */
    public static class DataBean {
        /**
         * VPZ : dyyt
         * CSHYS : asdf
         * CYWJXSDM : qwevv
         * VYWJXSMC : snf
         * CEWJXSDM : 473927
         * VEWJXSMC : js
         * CXLDM : ershizhou
         * VIN : H0202
         * CNX : QEWT
         */

        private String VPZ;
        private String CSHYS;
        private String CYWJXSDM;
        private String VYWJXSMC;
        private String CEWJXSDM;
        private String VEWJXSMC;
        private String CXLDM;
        private String VIN;
        private String CNX;

        /**
         * Getter names keep the field's upper-case spelling, for example getVPZ for VPZ, rather
         * than following camel case.
         */
        public String getVPZ() {
            return VPZ;
        }

        public void setVPZ(String VPZ) {
            this.VPZ = VPZ;
        }

        public String getCSHYS() {
            return CSHYS;
        }

        public void setCSHYS(String CSHYS) {
            this.CSHYS = CSHYS;
        }

        public String getCYWJXSDM() {
            return CYWJXSDM;
        }

        public void setCYWJXSDM(String CYWJXSDM) {
            this.CYWJXSDM = CYWJXSDM;
        }

        public String getVYWJXSMC() {
            return VYWJXSMC;
        }

        public void setVYWJXSMC(String VYWJXSMC) {
            this.VYWJXSMC = VYWJXSMC;
        }

        public String getCEWJXSDM() {
            return CEWJXSDM;
        }

        public void setCEWJXSDM(String CEWJXSDM) {
            this.CEWJXSDM = CEWJXSDM;
        }

        public String getVEWJXSMC() {
            return VEWJXSMC;
        }

        public void setVEWJXSMC(String VEWJXSMC) {
            this.VEWJXSMC = VEWJXSMC;
        }

        public String getCXLDM() {
            return CXLDM;
        }

        public void setCXLDM(String CXLDM) {
            this.CXLDM = CXLDM;
        }

        /**
         * VIN is stored as a plain String; no length or format check is applied.
         */
        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getCNX() {
            return CNX;
        }

        public void setCNX(String CNX) {
            this.CNX = CNX;
        }
    }
}
