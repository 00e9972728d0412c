/*
 * Mutable holder for an action string, an areaClick string, a list of strings and a list of nested
 * AgencyClickListBean entries, each of which pairs a username with an agencyid. All members are
 * plain fields behind getters and setters with no validation, so every field, including both
 * lists, stays null until set.
 */
package com.dranonex.yqbt.model;

import java.util.List;

public class H5BeanInReg {
    private String action;
    private String areaClick;
    private List<String> proNameClickList;
    private List<AgencyClickListBean> agencyClickList;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAreaClick() {
        return areaClick;
    }

    public void setAreaClick(String areaClick) {
        this.areaClick = areaClick;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<String> getProNameClickList() {
        return proNameClickList;
    }

    public void setProNameClickList(List<String> proNameClickList) {
        this.proNameClickList = proNameClickList;
    }

    public List<AgencyClickListBean> getAgencyClickList() {
        return agencyClickList;
    }

    public void setAgencyClickList(List<AgencyClickListBean> agencyClickList) {
        this.agencyClickList = agencyClickList;
    }

    /**
     * Static nested type, so entries can be created without an outer H5BeanInReg instance.
     */
    public static class AgencyClickListBean {
        /**
         * username : mendian111
         * agencyid : 111
         */

        private String username;
        private String agencyid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }
    }
}
