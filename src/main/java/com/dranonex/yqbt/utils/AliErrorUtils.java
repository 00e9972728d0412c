/*
 * Maps an error code from the Aliyun number service to a Chinese message for display.
 */
package com.dranonex.yqbt.utils;

public class AliErrorUtils {
    /**
     * s must be non-null, because equals is called on it. Matching is exact and case-sensitive,
     * and the codes are checked in order.
     */
    public static String getErrorMessage(String s){
        if(s.equals("isp.RAM_PERMISSION_DENY")){
            return "RAM权限DENY";
        }else if(s.equals("isv.OUT_OF_SERVICE")){
            return "业务停机";
        }else if(s.equals("isv.PRODUCT_UN_SUBSCRIPT")){
            return "未开通云通信产品的阿里云客户";

        }else if(s.equals("isv.ACCOUNT_NOT_EXISTS")){
            return "账户不存在";

        }else if(s.equals("isv.ACCOUNT_ABNORMAL")){
            return "账户异常";

        }else if(s.equals("isp.SYSTEM_ERROR")){
            // This code returns the code text itself instead of a translated message.
            return "isp.SYSTEM_ERROR";

        }else if(s.equals("isp.UNKNOWN_ERR_CODE")){
            return "运营商未知错误";

        }else if(s.equals("isv.PARTNER_NOT_EXIST")){
            return "未知合作伙伴";

        }else if(s.equals("isv.NO_NOT_EXIST")){
            return "号码不存在";

        }else if(s.equals("isv.ILLEGAL_ARGUMENT")){
            return "参数非法";

        }else if(s.equals("isp.DAO_EXCEPTION")){
            return "数据库异常";

        }else if(s.equals("isv.NO_AVAILABLE_NUMBER")){
            return "无可用号码";

        }else if(s.equals("isp.VENDOR_UNAVAILABLE")){
            return "运营商降级";

        }else if(s.equals("isv.FLOW_LIMIT")){
            return "业务流控";

        }else if(s.equals("isv.PARTNER_IS_CLOSED")){
            return "partner被关停";

        }else if(s.equals("isv.FORBIDDEN_ACTION")){
            return "无权操作";

        }else if(s.equals("isv.NO_USED_BY_OTHERS")){
            return "号码被其他业务方占用";

        }else if(s.equals("isv.VENDOR_BIND_FAILED")){
            return "运营商绑定失败";

        }else if(s.equals("isv.EXPIRE_DATE_ILLEGAL")){
            return "过期时间非法";

        }else if(s.equals("isv.MOBILE_NUMBER_ILLEGAL")){
            return "号码格式非法";

        }else if(s.equals("isv.BIND_CONFLICT")){
            return "绑定冲突";

        }else {
            // Any code not listed here, including an empty string, gets this generic message.
            return "暂未获取到错误码";

        }
    }
}
