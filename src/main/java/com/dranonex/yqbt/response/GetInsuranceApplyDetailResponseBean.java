/*
 * Holds the payload of one response: whatever the inherited ResponseBean part carries, plus a
 * single nested DataBean record whose fields are reached through plain getter and setter pairs.
 * Neither class has constructors, validation or derived values. Whatever code fills an instance
 * decides every value, and a reader gets back exactly what was last set. Most DataBean fields are
 * Strings, including those named for dates, amounts and numbers, while a handful are ints and one
 * is an untyped Object. Fields never set keep Java defaults: null for the String, Object and
 * DataBean fields, and 0 for the ints.
 */
package com.dranonex.yqbt.response;

/**
 * Adds only the data field to ResponseBean; anything else a caller reads from a response object
 * comes from the superclass.
 */
public class GetInsuranceApplyDetailResponseBean extends ResponseBean {

    /**
     * Null until setData is called, so callers must check it before reading any DataBean field; a
     * response whose payload was never filled leaves it null.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; null is accepted and makes later getData calls return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so a DataBean can be created and used without an enclosing response
     * instance; it is a flat record with one field per value and no behaviour beyond access.
     */
    public static class DataBean {

        /**
         * Every String field here keeps text exactly as set, with no trimming, parsing or format
         * check, so an empty string and null stay distinct and readers must handle both.
         */
        private String id;
        private String agencyid;
        private String agencyname;
        private String applyno;
        private String name;
        private String phone;
        private String vin;
        private String car;
        private String arctic;
        /**
         * Fields named with date, such as this one, are plain Strings, so sorting or comparing
         * them goes by text, not by time; as text "9" sorts after "10", so values of differing
         * width do not order correctly.
         */
        private String selldate;
        private String sellagencyid;
        private String sellagencyname;
        /**
         * An int, not a String: a missing value reads as 0, so a stored 0 cannot be told apart
         * from one never set.
         */
        private int type;
        private String promotion;
        private String brand;
        private String insurancetype;
        private int isbrand;
        private String insurancecompanyno;
        private String insurancecompany;
        private String bussigndate;
        private String bussignno;
        private String forcesigndate;
        private String forcesignno;
        private String forcepic;
        private String ownerdate;
        private String busbegindate;
        private String selldiscountstand;
        /**
         * Number-like values such as this one and the amount fields are Strings; any arithmetic
         * needs parsing by the caller, and that parsing fails on null or non-numeric text.
         */
        private String sellactual;
        /**
         * The int fields from here through isthree follow the same rule: 0 stands both for an
         * explicit zero and for a value never set, and any int, negative ones included, is
         * accepted and returned unchanged.
         */
        private int iscardamage;
        private int iscarperson;
        private int isstolen;
        private int isexcess;
        private int isthree;
        private String threedetail;
        private String forceamount;
        private String forceowner;
        private String forceownerphone;
        private String busamount;
        private String busowner;
        private String busownerphone;
        private String buspic;
        /**
         * An int with no range check; the class does not restrict it to any set of codes.
         */
        private int state;
        private String memo;
        private String checkdate;
        private String checkuser;
        private String checkreason;
        private String rollback;
        /**
         * An int rather than a boolean, so values other than 0 and 1 can be stored and read back
         * unchanged.
         */
        private int valid;
        /**
         * The only field declared as Object: it can hold any kind of value, so readers must check
         * its runtime type before casting, and it stays null until set.
         */
        private Object validdate;
        private String createddate;
        private String createduser;
        private String createdusername;
        private String updatedate;
        private String updateusername;
        private String updateuser;
        private String updatephone;
        private String submitdate;
        private String submituser;
        private String submitusername;

        /**
         * Accessors are not in declaration order; getBrand comes first though brand is declared
         * after promotion, which has no effect on behaviour.
         */
        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public String getApplyno() {
            return applyno;
        }

        public void setApplyno(String applyno) {
            this.applyno = applyno;
        }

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

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getArctic() {
            return arctic;
        }

        public void setArctic(String arctic) {
            this.arctic = arctic;
        }

        public String getSelldate() {
            return selldate;
        }

        public void setSelldate(String selldate) {
            this.selldate = selldate;
        }

        public String getSellagencyid() {
            return sellagencyid;
        }

        public void setSellagencyid(String sellagencyid) {
            this.sellagencyid = sellagencyid;
        }

        public String getSellagencyname() {
            return sellagencyname;
        }

        public void setSellagencyname(String sellagencyname) {
            this.sellagencyname = sellagencyname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public String getInsurancetype() {
            return insurancetype;
        }

        public void setInsurancetype(String insurancetype) {
            this.insurancetype = insurancetype;
        }

        public int getIsbrand() {
            return isbrand;
        }

        public void setIsbrand(int isbrand) {
            this.isbrand = isbrand;
        }

        public String getInsurancecompanyno() {
            return insurancecompanyno;
        }

        public void setInsurancecompanyno(String insurancecompanyno) {
            this.insurancecompanyno = insurancecompanyno;
        }

        public String getInsurancecompany() {
            return insurancecompany;
        }

        public void setInsurancecompany(String insurancecompany) {
            this.insurancecompany = insurancecompany;
        }

        public String getBussigndate() {
            return bussigndate;
        }

        public void setBussigndate(String bussigndate) {
            this.bussigndate = bussigndate;
        }

        public String getBussignno() {
            return bussignno;
        }

        public void setBussignno(String bussignno) {
            this.bussignno = bussignno;
        }

        public String getForcesigndate() {
            return forcesigndate;
        }

        public void setForcesigndate(String forcesigndate) {
            this.forcesigndate = forcesigndate;
        }

        public String getForcesignno() {
            return forcesignno;
        }

        public void setForcesignno(String forcesignno) {
            this.forcesignno = forcesignno;
        }

        public String getForcepic() {
            return forcepic;
        }

        public void setForcepic(String forcepic) {
            this.forcepic = forcepic;
        }

        public String getOwnerdate() {
            return ownerdate;
        }

        public void setOwnerdate(String ownerdate) {
            this.ownerdate = ownerdate;
        }

        public String getBusbegindate() {
            return busbegindate;
        }

        public void setBusbegindate(String busbegindate) {
            this.busbegindate = busbegindate;
        }

        public String getSelldiscountstand() {
            return selldiscountstand;
        }

        public void setSelldiscountstand(String selldiscountstand) {
            this.selldiscountstand = selldiscountstand;
        }

        public String getSellactual() {
            return sellactual;
        }

        public void setSellactual(String sellactual) {
            this.sellactual = sellactual;
        }

        public int getIscardamage() {
            return iscardamage;
        }

        public void setIscardamage(int iscardamage) {
            this.iscardamage = iscardamage;
        }

        public int getIscarperson() {
            return iscarperson;
        }

        public void setIscarperson(int iscarperson) {
            this.iscarperson = iscarperson;
        }

        public int getIsstolen() {
            return isstolen;
        }

        public void setIsstolen(int isstolen) {
            this.isstolen = isstolen;
        }

        public int getIsexcess() {
            return isexcess;
        }

        public void setIsexcess(int isexcess) {
            this.isexcess = isexcess;
        }

        public int getIsthree() {
            return isthree;
        }

        public void setIsthree(int isthree) {
            this.isthree = isthree;
        }

        public String getThreedetail() {
            return threedetail;
        }

        public void setThreedetail(String threedetail) {
            this.threedetail = threedetail;
        }

        public String getForceamount() {
            return forceamount;
        }

        public void setForceamount(String forceamount) {
            this.forceamount = forceamount;
        }

        public String getForceowner() {
            return forceowner;
        }

        public void setForceowner(String forceowner) {
            this.forceowner = forceowner;
        }

        public String getForceownerphone() {
            return forceownerphone;
        }

        public void setForceownerphone(String forceownerphone) {
            this.forceownerphone = forceownerphone;
        }

        public String getBusamount() {
            return busamount;
        }

        public void setBusamount(String busamount) {
            this.busamount = busamount;
        }

        public String getBusowner() {
            return busowner;
        }

        public void setBusowner(String busowner) {
            this.busowner = busowner;
        }

        public String getBusownerphone() {
            return busownerphone;
        }

        public void setBusownerphone(String busownerphone) {
            this.busownerphone = busownerphone;
        }

        public String getBuspic() {
            return buspic;
        }

        public void setBuspic(String buspic) {
            this.buspic = buspic;
        }

        /**
         * Returns the raw int; 0 is also what an unset state reads as.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getCheckdate() {
            return checkdate;
        }

        public void setCheckdate(String checkdate) {
            this.checkdate = checkdate;
        }

        public String getCheckuser() {
            return checkuser;
        }

        public void setCheckuser(String checkuser) {
            this.checkuser = checkuser;
        }

        public String getCheckreason() {
            return checkreason;
        }

        public void setCheckreason(String checkreason) {
            this.checkreason = checkreason;
        }

        public String getRollback() {
            return rollback;
        }

        public void setRollback(String rollback) {
            this.rollback = rollback;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        /**
         * Returns Object, so a caller needs an instanceof check before casting; a cast to the
         * wrong type throws ClassCastException.
         */
        public Object getValiddate() {
            return validdate;
        }

        /**
         * Accepts any object without conversion and stores the reference as given.
         */
        public void setValiddate(Object validdate) {
            this.validdate = validdate;
        }

        public String getCreateddate() {
            return createddate;
        }

        public void setCreateddate(String createddate) {
            this.createddate = createddate;
        }

        public String getCreateduser() {
            return createduser;
        }

        public void setCreateduser(String createduser) {
            this.createduser = createduser;
        }

        public String getCreatedusername() {
            return createdusername;
        }

        public void setCreatedusername(String createdusername) {
            this.createdusername = createdusername;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getUpdateusername() {
            return updateusername;
        }

        public void setUpdateusername(String updateusername) {
            this.updateusername = updateusername;
        }

        public String getUpdateuser() {
            return updateuser;
        }

        public void setUpdateuser(String updateuser) {
            this.updateuser = updateuser;
        }

        public String getUpdatephone() {
            return updatephone;
        }

        public void setUpdatephone(String updatephone) {
            this.updatephone = updatephone;
        }

        public String getSubmitdate() {
            return submitdate;
        }

        public void setSubmitdate(String submitdate) {
            this.submitdate = submitdate;
        }

        public String getSubmituser() {
            return submituser;
        }

        public void setSubmituser(String submituser) {
            this.submituser = submituser;
        }

        public String getSubmitusername() {
            return submitusername;
        }

        /**
         * Like every other setter it overwrites the previous value with no check, so after
         * repeated calls only the most recent value remains.
         */
        public void setSubmitusername(String submitusername) {
            this.submitusername = submitusername;
        }
    }
}
