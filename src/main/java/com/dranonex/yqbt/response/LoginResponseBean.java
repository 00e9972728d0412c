/*
 * Carries the login reply: the code and msg from ResponseBean plus one DataBean of user and dealer
 * details, all held as Strings. It also has setters for data and for some DataBean fields, so the
 * object can be built or changed in code as well as read from a reply.
 */
package com.dranonex.yqbt.response;

/**
 * Login reply: {code, msg, data: {uid, act, agencyid, appmodel, ...}}; appmodel is a comma list.
 */
public class LoginResponseBean extends ResponseBean {

    /**
     * Null until set or until a reply with a data object fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value is a String, and a key the reply leaves out leaves its field null.
     */
    public static class DataBean {

        private String uid;
        private String act;
        private String agencyid;
        /**
         * Held as the single text it arrives as; nothing here splits it, so each reader splits it
         * itself.
         */
        private String appmodel;
        private String isshowroom;
        private String phone;
        private String photo;
        private String poolkey;
        private String storeid;
        private String subid;
        /**
         * The fields from username to employ_id have getters but no setters, so their values can
         * only come from a parsed reply.
         */
        private String username;
        private String agencyname;
        private String ndealerid;
        private String email;
        private String employ_id;

        public String getUsername() {
            return username;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public String getNdealerid() {
            return ndealerid;
        }

        public String getEmail() {
            return email;
        }

        public String getEmploy_id() {
            return employ_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }

        public String getAppmodel() {
            return appmodel;
        }

        public void setAppmodel(String appmodel) {
            this.appmodel = appmodel;
        }

        public String getIsshowroom() {
            return isshowroom;
        }

        public void setIsshowroom(String isshowroom) {
            this.isshowroom = isshowroom;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPoolkey() {
            return poolkey;
        }

        public void setPoolkey(String poolkey) {
            this.poolkey = poolkey;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getSubid() {
            return subid;
        }

        public void setSubid(String subid) {
            this.subid = subid;
        }
    }
}
