package com.dranonex.yqbt.response;

/**
 * Consultant card: {code, msg, data: {name, phone, intro, photo, qrcode, servernum, workage}}.
 */
public class SaleConsultantResponseBean extends ResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String intro;
        private String photo;
        private String qrcode;
        private int servernum;
        private int workage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public int getServernum() {
            return servernum;
        }

        public void setServernum(int servernum) {
            this.servernum = servernum;
        }

        public int getWorkage() {
            return workage;
        }

        public void setWorkage(int workage) {
            this.workage = workage;
        }
    }
}
