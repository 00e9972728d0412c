/*
 * Gson target for an inspected car's record. All of its fields are strings under data: the picture
 * paths pic and img1 to img3, vin, the uppercase coded fields, address, result, memo and audio.
 */
package com.dranonex.yqbt.response;

/**
 * Inspected car: {code, msg, data: {pic, img1, img2, img3, vin, CXLDM, CNX, VPZ, CSHYS, address, result, memo, audio}}.
 */
public class GetDianJIanSuccessCarInfoResponseBean extends ResponseBean {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private String img1;
        private String img2;
        private String img3;

        public String getPic() {
            return pic;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        /**
         * These fields come after the getters but still map, because Gson reads fields by name
         * whatever their order.
         */
        private String vin;
        /**
         * The uppercase names must match the JSON keys exactly, since Gson's name matching is
         * case-sensitive.
         */
        private String CXLDM;
        private String CNX;
        private String VPZ;
        private String CSHYS;
        private String address;
        private String result;
        private String memo;
        /**
         * Null when absent, like every string field here.
         */
        private String audio;

        public String getVin() {
            return vin;
        }

        public String getCXLDM() {
            return CXLDM;
        }

        public String getCNX() {
            return CNX;
        }

        public String getVPZ() {
            return VPZ;
        }

        public String getCSHYS() {
            return CSHYS;
        }

        public String getAddress() {
            return address;
        }

        public String getResult() {
            return result;
        }

        public String getMemo() {
            return memo;
        }

        public String getAudio() {
            return audio;
        }
    }
}
