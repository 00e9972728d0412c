package com.dranonex.yqbt.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Car-replace application: {code, msg, data: {..., pic: [{code, pic}]}}; the pic code is codeX here.
 */
public class GetCarReplaceDetailResponseBean extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
        private String mileage;
        private String selltype;
        private String carprocureprice;
        private String carsellprice;
        private int onlinecar;
        private List<PicBean> pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCustomertype() {
            return customertype;
        }

        public void setCustomertype(String customertype) {
            this.customertype = customertype;
        }

        public String getEngineno() {
            return engineno;
        }

        public void setEngineno(String engineno) {
            this.engineno = engineno;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getLicensedate() {
            return licensedate;
        }

        public void setLicensedate(String licensedate) {
            this.licensedate = licensedate;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getBrandcode() {
            return brandcode;
        }

        public void setBrandcode(String brandcode) {
            this.brandcode = brandcode;
        }

        public String getCarname() {
            return carname;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getArcticname() {
            return arcticname;
        }

        public void setArcticname(String arcticname) {
            this.arcticname = arcticname;
        }

        public String getArctic() {
            return arctic;
        }

        public void setArctic(String arctic) {
            this.arctic = arctic;
        }

        public String getArcticbz() {
            return arcticbz;
        }

        public void setArcticbz(String arcticbz) {
            this.arcticbz = arcticbz;
        }

        public String getOwnerdate() {
            return ownerdate;
        }

        public void setOwnerdate(String ownerdate) {
            this.ownerdate = ownerdate;
        }

        public String getFactorydate() {
            return factorydate;
        }

        public void setFactorydate(String factorydate) {
            this.factorydate = factorydate;
        }

        public String getInvoicedate() {
            return invoicedate;
        }

        public void setInvoicedate(String invoicedate) {
            this.invoicedate = invoicedate;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getSelltype() {
            return selltype;
        }

        public void setSelltype(String selltype) {
            this.selltype = selltype;
        }

        public String getCarprocureprice() {
            return carprocureprice;
        }

        public void setCarprocureprice(String carprocureprice) {
            this.carprocureprice = carprocureprice;
        }

        public String getCarsellprice() {
            return carsellprice;
        }

        public void setCarsellprice(String carsellprice) {
            this.carsellprice = carsellprice;
        }

        public int getOnlinecar() {
            return onlinecar;
        }

        public void setOnlinecar(int onlinecar) {
            this.onlinecar = onlinecar;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

        public static class PicBean {

            @SerializedName("code")
            private String codeX;
            private String pic;

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
