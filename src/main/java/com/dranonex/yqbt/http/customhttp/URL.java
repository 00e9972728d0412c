/*
 * Holds the server addresses and the two tables that HttpRequest combines into requests. The four
 * addresses are read from JVM system properties when the class loads, with built-in defaults as
 * fallback. Because they are public and not final, they can also be reassigned later, and the
 * getters return whatever value is current at the time of the call. A request URL is one of these
 * addresses followed by a SERVLET path, and many requests also hand a CMD integer to their
 * callback.
 */
package com.dranonex.yqbt.http.customhttp;

public class URL {
    /**
     * Read from the system property yqbt.url only once, at class initialisation, so setting the
     * property afterwards has no effect unless this field is assigned directly. The default ends
     * in "/" because the SERVLET paths have no leading slash.
     */
    public static String URL = System.getProperty("yqbt.url", "http://203.0.113.10:8090/");// 商家app
   /**
    * Read from yqbt.h5url. Its default matches URL's, so base and H5 calls reach the same server
    * unless one of the two properties is set.
    */
   public static String H5_URL = System.getProperty("yqbt.h5url", "http://203.0.113.10:8090/");
    /**
     * Read from yqbt.payurl. HttpRequest uses it only through getCheckMoneyUrl, for the balance
     * check.
     */
    public static String CHECK_MONEY_URL = System.getProperty("yqbt.payurl", "http://pay.example/");
    public static String SCRM_URL = System.getProperty("yqbt.scrmurl", "http://scrm.example/");// SOAP 服务与客户照片

    public static String getCheckMoneyUrl() {
        return CHECK_MONEY_URL;
    }

    /**
     * Returns the field at call time, so HttpRequest picks up any reassignment on its next
     * request.
     */
    public static String getBaseUrl() {
        return URL;
    }

    public static String getH5Url() {
        return H5_URL;
    }

    public static final class CMD {
        /*-------------------一手市场--------------------------*/
        public static final int LOGIN = 1;// 登录

        /**
         * Each value in this table is distinct: they run from 1 to 55 and then from 81 to 88. A
         * new code has to avoid the values already taken.
         */
        public static final int GET_MY_WORD_LIST = 2;// 获取我的话术列表
        public static final int GET_SYSTEM_WORD_LIST = 3;// 获取系统话术列表
        public static final int GET_WORD_DETAIL = 4;// 获取话术详情
        public static final int DELETE_WORD = 5;// 删除话术
        public static final int EDIT_OR_ADD_WORD = 6;// 修改或添加一个话术

        public static final int GET_APP_VERSION = 7;// 获取APP版本信息
        public static final int GET_REMIND_NOTICE_COUNT = 8;// 获取未读的通知+提醒个数
        public static final int GET_ADDRESS_BOOK = 9;// 获取通讯录列表

        /**
         * Only UPLOAD_AUDIO_FILE (10) is fixed into a method. uploadImageFile accepts any code
         * from its caller, such as 11, 12, 16 or 55.
         */
        public static final int UPLOAD_AUDIO_FILE = 10;// 上传音频文件
        public static final int UPLOAD_DRIVE_LICENSE_IMAGE_FILE = 11;// 上传驾驶证图片
        public static final int UPLOAD_PROTOCOL_IMAGE_FILE = 12;// 上传衔接车证明图片

        public static final int GET_DIAN_JIAN_TASK_LIST = 13;// 获取电检任务列表
        public static final int GET_DIAN_JIAN_CAR_LIST = 14;// get 电检车列表
        public static final int COMMIT_DIAN_JIAN_CAR = 15;// commit 电检车
        public static final int UPLOAD_CAR_IMAGE_FILE = 16;// upload car image
        public static final int GET_SALE_CONSULTANT_CARD = 17;
        public static final int EDIT_SALE_CONSULTANT_CARD = 18;
        public static final int ACCORDING_VIN_GET_CARINFO = 19;//扫车
        public static final int GET_SHOW_ROM_LOCATION = 20;//获取商家发布任务坐标
        public static final int COMMIT_LOCATION = 21;//商家发布任务
        public static final int GET_DIANJIAN_SUCCESS_DETAIL = 22;//电检完成详情
        public static final int GET_LAST_SHOW_ROOM_LOCATION = 23;//获取上次位置
        public static final int COMMIT_SHOW_ROOM_LOCATION = 24; //重新提交位置
        public static final int GIVE_UP_DIANJIAN = 25;//抛弃电检
        public static final int ACCORDING_VIN_GET_XUCHU_CARINFO = 26;
        public static final int GET_VERIFY_CODE = 27;//获取验证码
        public static final int BIND_TELEPHONE = 28;//绑定手机号
        /*---------------二手市场------------------*/
        public static final int GET_INSURANCE_LIST = 29;//获取车险信息/ 置换信息列表
        public static final int CHECK_CAN_APPLY_INSURANCE = 30;
        public static final int COMMIT_APPLY_INSURANCE = 31;//车险申请res
        public static final int ADD_APPLY_INSURANCE = 32;//添加车险
        public static final int CANCEL_APPLY_INSURANCE = 33;//取消车险
        public static final int MODIFY_SAVE_APPLY_INSURANCE = 34;//修改保存车险
        public static final int GET_INSURANCE_APPLY_DETAIL = 35;//车险详情
        public static final int GET_CAR_REPLACE_LIST = 36;//置换列表
        public static final int COMMIT_APPLY_CAR_REPLACE = 37;//提交申请
        public static final int ADD_APPLY_CAR_REPLACE = 38;//添加置换
        public static final int MODIFY_SAVE_APPLY_CAR_REPLACE = 39;//修改保存置换
        public static final int GET_CAR_REPLACE_APPLY_DETAIL = 40;//置换详情页
        public static final int SECOND_CAR_REPLACE_COMPANY = 41;//二手车置换公司列表
        public static final int SECOND_CAR_REPLACE_BRAND = 42;//品牌
        public static final int SECOND_CAR_REPLACE_MODE = 43;//车型

        /*-----------------阿里云-----------------*/
        public static final int AXB_CHANGE_A = 44;//阿里回调调用更新A
        /**
         * Codes 44 to 46 go to the axb methods through CommonCallback. AX_ONLINE_CALL (48) and
         * AX_CHANGE_A (49) go to the ax methods through CommonBaseCallback.
         */
        public static final int AXB_CHANGE_B = 45;//阿里回调调用更新B
        public static final int AXB_OUTTRANSFER_ = 46;//阿里回调外呼

        public static final int UPLOAD_SUBID = 47;//上传subID
        public static final int AX_ONLINE_CALL = 48;//在线电呼
        public static final int AX_CHANGE_A = 49;//在线电呼更新A
        public static final int CHECK_ACCOUNT_MONEY = 50;//检查百融账户余额
        public static final int A_LI_AXN_CHANGE_B = 51;//阿里AXN更新B

        /*------------------积分----------------------*/
        public static final int GET_SCORE_LIST = 52;

        /*------------------注册----------------------*/
        public static final int GET_AREA = 53;//大区、区域、门店
        public static final int REGISTER = 54;//注册
        public static final int UPLOAD_ID_CARD_IMAGE_FILE = 55;//上传身份证照片

        /*------------------管理----------------------*/
        public static final int GET_VISITOR_LIST = 81;//到店客流
        /**
         * Of the management codes, only 83, 86 and 88 are passed by HttpRequest, all to
         * CommonCallback. The list calls rely on their own callback classes.
         */
        public static final int GET_STAFF_LIST = 82;//员工账号列表
        public static final int STAFF_ACTION = 83;//员工账号操作
        public static final int GET_CONSULTANT_LIST = 84;//分管顾问
        public static final int GET_AGENCY_LIST = 85;//经销商列表
        public static final int AUTH_AGENCY = 86;//经销商授权
        public static final int GET_STORE_LIST = 87;//门店列表
        public static final int STORE_ACTION = 88;//门店新建、修改、禁用
    }

    /**
     * 接口字段
     */
    public static final class SERVLET {
        /**
         * Paths are relative and have no leading slash, so they are appended to an address ending
         * in "/". For example, getBaseUrl() + LOGIN yields the base address followed by
         * "app/login".
         */
        public static final String LOGIN = "app/login";
        public static final String GET_WORD_LIST = "app/GetWordList";
        public static final String GET_WORD_DETAIL = "app/GetWordDetail";
        public static final String DELETE_WORD = "app/DeleteWord";
        public static final String EDIT_OR_ADD_WORD = "app/SaveWord";

        public static final String GET_APP_VERSION = "app/GetAppVersion";
        public static final String GET_REMIND_NOTICE_COUNT = "app/GetNoticeRemind";
        public static final String GET_ADDRESS_BOOK = "app/GetAddressBook";

        /**
         * HttpRequest sends both audio and image uploads to this one path.
         */
        public static final String UPLOAD_AUDIO_FILE = "WebServices/UploadFile.ashx";

        /**
         * GET_DIAN_JIAN_TASK_LIST and COMMIT_SHOW_ROOM_LOCATION hold the same value.
         * GET_SHOW_ROM_LOCATION and GET_LAST_SHOW_ROOM_LOCATION likewise share "app/GetLocalXY".
         */
        public static final String GET_DIAN_JIAN_TASK_LIST = "apih5/SpotCheck";
        public static final String GET_SALE_CONSULTANT_CARD = "app/GetCard";
        public static final String EDIT_SALE_CONSULTANT_CARD = "app/SaveCard";
        public static final String ACCORDING_VIN_GET_CARINFO = "app/GetVinInfo";
        public static final String ACCORDING_VIN_GET_XUCHU_CARINFO = "app/GetXVinInfo";
        public static final String COMMIT_LOCATION = "app/SaveAgencyRoomLocal";
        public static final String GET_SHOW_ROM_LOCATION = "app/GetLocalXY";
        public static final String GET_LAST_SHOW_ROOM_LOCATION = "app/GetLocalXY";
        public static final String COMMIT_SHOW_ROOM_LOCATION = "apih5/SpotCheck";
        public static final String GET_VERIFY_CODE = "app/GetVerifyCode";
        public static final String BIND_TELEPHONE = "app/SavePhone";
        /*----------------二手车----------------------------*/
        public static final String INSURANCE_SALE = "apih5/Insurance";
        /**
         * HttpRequest joins INSURANCE_SALE, SECOND_CAR_REPLACE and SECOND_CAR_REPLACE_INFO with
         * getH5Url.
         */
        public static final String SECOND_CAR_REPLACE = "apih5/SecondCar";
        public static final String SECOND_CAR_REPLACE_INFO = "apih5/CarOld";

        /*--------------百融-----------------*/
        public static final String CHECK_ACCOUNT_MONEY = "PublicOrderPay/GetBalance.aspx?";
        /**
         * The balance path above ends in "?", so the query string that getRequest adds follows
         * directly after it. This constant is an ordinary path used with getBaseUrl.
         */
        public static final String UPLOAD_SUBID = "app/SaveVirtualNumSub";



        /**
         * getScoreList joins this apih5 path with getBaseUrl.
         */
        public static final String GET_SCORE_LIST = "apih5/Score";

        public static final String GET_AREA = "app/GetArea";
        public static final String REGISTER = "app/Register";

        /*--------------管理-----------------*/
        public static final String VISITOR = "apih5/Visitor";
        /**
         * HttpRequest joins VISITOR, STAFF, AGENCY and STORE with getBaseUrl, not getH5Url, even
         * though they are apih5 paths.
         */
        public static final String STAFF = "apih5/Staff";
        public static final String AGENCY = "apih5/Agency";
        public static final String STORE = "apih5/Store";
        public static final String HELP = "apih5/Help";
        public static final String SHARE = "apih5/Share";
    }
}
