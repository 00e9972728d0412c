/*
 * Gson target for one car-replace application's detail. It holds the owner's identity, the car's
 * registration and model data, the dates, mileage and prices, an online flag, and the attachment
 * pictures, all under data.
 */
package com.dranonex.yqbt.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Car-replace application: {code, msg, data: {..., pic: [{code, pic}]}}; the pic code is codeX here.
 */
public class GetCarReplaceDetailResponseBean extends ResponseBean {

    /**
     * Null when the reply has no data object, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String vin;
        private String phone;
        private String cardname;
        private String cardno;
        private String customertype;
        private String engineno;
        private String nature;
        /**
         * Dates arrive as strings and are not parsed here, so their format is whatever the server
         * sends.
         */
        private String licensedate;
        private String brandname;
        private String brandcode;
        private String carname;
        private String car;
        private String arcticname;
        private String arctic;
        private String arcticbz;
        private String ownerdate;
        private String factorydate;
        private String invoicedate;
        /**
         * Mileage and both prices are strings, so parse them before doing any arithmetic. Each is
         * null when its key is absent.
         */
        private String mileage;
        private String selltype;
        private String carprocureprice;
        private String carsellprice;
        /**
         * The only int field; it stays 0 when the key is absent, so a missing flag reads the same
         * as 0.
         */
        private int onlinecar;
        /**
         * Null when pic is absent, and an empty array gives an empty list.
         */
        private List<PicBean> pic;

        public String getName() {
            return name;
        }

        public String getVin() {
            return vin;
        }

        public String getPhone() {
            return phone;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardno() {
            return cardno;
        }

        public String getCustomertype() {
            return customertype;
        }

        public String getEngineno() {
            return engineno;
        }

        public String getNature() {
            return nature;
        }

        public String getLicensedate() {
            return licensedate;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getBrandcode() {
            return brandcode;
        }

        public String getCarname() {
            return carname;
        }

        public String getCar() {
            return car;
        }

        public String getArcticname() {
            return arcticname;
        }

        public String getArctic() {
            return arctic;
        }

        public String getArcticbz() {
            return arcticbz;
        }

        public String getOwnerdate() {
            return ownerdate;
        }

        public String getFactorydate() {
            return factorydate;
        }

        public String getInvoicedate() {
            return invoicedate;
        }

        public String getMileage() {
            return mileage;
        }

        public String getSelltype() {
            return selltype;
        }

        public String getCarprocureprice() {
            return carprocureprice;
        }

        public String getCarsellprice() {
            return carsellprice;
        }

        public int getOnlinecar() {
            return onlinecar;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public static class PicBean {

            /**
             * Gson reads the JSON key code into codeX. The field can be renamed safely, but
             * changing the annotation's value breaks parsing.
             */
            @SerializedName("code")
            private String codeX;
            /**
             * The uploaded picture's path, stored as the server sends it.
             */
            private String pic;

            public String getCodeX() {
                return codeX;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
