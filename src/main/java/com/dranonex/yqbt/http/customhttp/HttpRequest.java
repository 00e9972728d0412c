/*
 * Maps each server operation to one request. A method joins a base address from URL (getBaseUrl,
 * getH5Url or getCheckMoneyUrl) with a SERVLET path, sends the caller's params through
 * BaseHttpRequest, and attaches a callback built around the IView that should receive the outcome.
 * Calls return at once, and the view hears back only through that callback. Many operations share
 * one path, so the request differs only in its params, while the client tells the replies apart by
 * callback class or CMD code. The ax and axb methods instead take a complete url from the caller.
 * All callers go through the one instance from getInstance.
 */
package com.dranonex.yqbt.http.customhttp;

import com.dranonex.yqbt.base.IView;
import com.dranonex.yqbt.http.AliAxNCallback;
import com.dranonex.yqbt.http.callback.AddInsuranceApplyCallback;
import com.dranonex.yqbt.http.callback.CheckAccountCallback;
import com.dranonex.yqbt.http.callback.CheckCanApplyCallback;
import com.dranonex.yqbt.http.callback.CommonBaseCallback;
import com.dranonex.yqbt.http.callback.CommonCallback;
import com.dranonex.yqbt.http.callback.GetAddressBookallback;
import com.dranonex.yqbt.http.callback.GetAgencyListCallback;
import com.dranonex.yqbt.http.callback.GetAppVersionCallback;
import com.dranonex.yqbt.http.callback.GetAreaCallback;
import com.dranonex.yqbt.http.callback.GetCarReplaceApplyDetailCallback;
import com.dranonex.yqbt.http.callback.GetConsultantListCallback;
import com.dranonex.yqbt.http.callback.GetDianJIanSuccessCallback;
import com.dranonex.yqbt.http.callback.GetDianJianCarInfoCallback;
import com.dranonex.yqbt.http.callback.GetDianJianCarListCallback;
import com.dranonex.yqbt.http.callback.GetDianJianTaskListCallback;
import com.dranonex.yqbt.http.callback.GetDianJianXuChuInfoCallback;
import com.dranonex.yqbt.http.callback.GetInsuranceApplyDetailCallback;
import com.dranonex.yqbt.http.callback.GetInsuranceListCallback;
import com.dranonex.yqbt.http.callback.GetOldCarOptionCallback;
import com.dranonex.yqbt.http.callback.GetSaleConsultCardCallback;
import com.dranonex.yqbt.http.callback.GetScoreListCallback;
import com.dranonex.yqbt.http.callback.GetStaffListCallback;
import com.dranonex.yqbt.http.callback.GetStoreListCallback;
import com.dranonex.yqbt.http.callback.GetVisitorListCallback;
import com.dranonex.yqbt.http.callback.LoginCallback;
import com.dranonex.yqbt.http.callback.MyWordListCallback;
import com.dranonex.yqbt.http.callback.RemindNoticeCallback;
import com.dranonex.yqbt.http.callback.SavePhoneCallback;
import com.dranonex.yqbt.http.callback.SystemWordListCallback;
import com.dranonex.yqbt.http.callback.UploadAudioCallback;
import com.dranonex.yqbt.http.callback.WordListDetailCallback;

import java.io.File;
import java.util.HashMap;

/**
 * 各接口基类，解耦调用不通模块时的方法
 */
public class HttpRequest extends BaseHttpRequest {

    /**
     * The shared instance, left null until getInstance first runs.
     */
    private static HttpRequest instance;

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static HttpRequest getInstance() {
        if (instance == null) {
            instance = new HttpRequest();
        }
        return instance;
    }

    /**
     * Posts the login form to the base address plus "app/login", and LoginCallback receives the
     * response for the view.
     */
    public void login(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.LOGIN;
        postRequest(url, params, new LoginCallback(view));
    }

    /**
     * getMyWordList and getSystemWordList post to the same "app/GetWordList" URL. Their requests
     * differ only in params, and each reply is read by its own callback class.
     */
    public void getMyWordList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_WORD_LIST;
        postRequest(url, params, new MyWordListCallback(view));
    }

    public void getSystemWordList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_WORD_LIST;
        postRequest(url, params, new SystemWordListCallback(view));
    }

    /**
     * Posts to "app/GetWordDetail" on the base address, with WordListDetailCallback handling the
     * reply.
     */
    public void getWordListDetail(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_WORD_DETAIL;
        postRequest(url, params, new WordListDetailCallback(view));
    }

    /**
     * CommonCallback serves many operations in this class and is given a CMD code next to the
     * view, here DELETE_WORD (5).
     */
    public void deleteWordList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.DELETE_WORD;
        postRequest(url, params, new CommonCallback(view, CMD.DELETE_WORD));
    }

    /**
     * Posts to "app/SaveWord" with CMD.EDIT_OR_ADD_WORD (6), so one call covers both the edit and
     * the add case. Only params can separate those two cases in the request.
     */
    public void editOrAddWordList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.EDIT_OR_ADD_WORD;
        postRequest(url, params, new CommonCallback(view, CMD.EDIT_OR_ADD_WORD));
    }

    /**
     * The version check is a form POST to "app/GetAppVersion" like the other base-address calls,
     * not a GET.
     */
    public void getAppVersion(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_APP_VERSION;
        postRequest(url, params, new GetAppVersionCallback(view));
    }

    /**
     * Posts to "app/GetNoticeRemind", and RemindNoticeCallback gets the reply for the unread
     * notice and remind count.
     */
    public void getUnReadRemindNoticeCount(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_REMIND_NOTICE_COUNT;
        postRequest(url, params, new RemindNoticeCallback(view));
    }

    public void getAddressBook(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_ADDRESS_BOOK;
        postRequest(url, params, new GetAddressBookallback(view));
    }

    /**
     * Sends a multipart form with the file stored under fieldKey, plus the text params, to
     * "WebServices/UploadFile.ashx". The call is tagged with CMD.UPLOAD_AUDIO_FILE (10).
     */
    public void uploadAudioFile(HashMap<String, String> params, String fieldKey, File file, IView view) {
        final String url = getBaseUrl() + SERVLET.UPLOAD_AUDIO_FILE;
        postFileRequest(url, params, fieldKey, file, new UploadAudioCallback(view, CMD.UPLOAD_AUDIO_FILE));
    }

    /**
     * Uses the same upload path and callback class as uploadAudioFile. The only difference is that
     * the caller picks the cmd, for example UPLOAD_DRIVE_LICENSE_IMAGE_FILE (11) or
     * UPLOAD_ID_CARD_IMAGE_FILE (55).
     */
    public void uploadImageFile(HashMap<String, String> params, String fieldKey, File file, IView view, int cmd) {
        final String url = getBaseUrl() + SERVLET.UPLOAD_AUDIO_FILE;
        postFileRequest(url, params, fieldKey, file, new UploadAudioCallback(view, cmd));
    }

    /*----------------------------------------一级市场----------------------------------------------------
    * H5url
    * */

    public void getDianJianTaskList(HashMap<String, String> params, IView view) {
        // This method and the four after it all post to the H5 address plus "apih5/SpotCheck". The
        // params map is the only part of these requests that varies, and the callback or CMD code
        // is chosen per method.
        final String url = getH5Url() + SERVLET.GET_DIAN_JIAN_TASK_LIST;
        postRequest(url, params, new GetDianJianTaskListCallback(view));
    }

    public void getDianJianCarList(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.GET_DIAN_JIAN_TASK_LIST;
        postRequest(url, params, new GetDianJianCarListCallback(view));
    }

    /**
     * Committing and giving up both reply through CommonCallback, one with COMMIT_DIAN_JIAN_CAR
     * (15) and one with GIVE_UP_DIANJIAN (25).
     */
    public void commitDianJianCar(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.GET_DIAN_JIAN_TASK_LIST;
        postRequest(url, params, new CommonCallback(view, CMD.COMMIT_DIAN_JIAN_CAR));
    }

    public void giveUpDianJianCar(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.GET_DIAN_JIAN_TASK_LIST;
        postRequest(url, params, new CommonCallback(view, CMD.GIVE_UP_DIANJIAN));
    }

    public void getDianJianSuccessCarDetail(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.GET_DIAN_JIAN_TASK_LIST;
        postRequest(url, params, new GetDianJIanSuccessCallback(view));
    }

    /**
     * Reading and saving the card use the H5 address but "app/" paths ("app/GetCard" and
     * "app/SaveCard"). Saving uses CMD 18.
     */
    public void getSaleConsultanCard(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.GET_SALE_CONSULTANT_CARD;
        postRequest(url, params, new GetSaleConsultCardCallback(view));
    }

    public void editSaleConsultanCard(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.EDIT_SALE_CONSULTANT_CARD;
        postRequest(url, params, new CommonCallback(view, CMD.EDIT_SALE_CONSULTANT_CARD));
    }

    /*------------------扫车---------------*/
    public void getDianJianCarInfo(HashMap<String, String> params, IView view) {
        // getDianJianCarInfo and getDianJianXuChuCarInfo differ only in path ("app/GetVinInfo"
        // versus "app/GetXVinInfo") and in callback class.
        final String url = getH5Url() + SERVLET.ACCORDING_VIN_GET_CARINFO;
        postRequest(url, params, new GetDianJianCarInfoCallback(view));
    }

    public void getDianJianXuChuCarInfo(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.ACCORDING_VIN_GET_XUCHU_CARINFO;
        postRequest(url, params, new GetDianJianXuChuInfoCallback(view));
    }

    /*------------------商家发布位置---------------*/
    public void commitMyselfLocation(HashMap<String, String> params, IView view) {
        // Posts to "app/SaveAgencyRoomLocal" on the base address rather than the H5 one, and reads
        // the reply with GetDianJianCarInfoCallback.
        final String url = getBaseUrl() + SERVLET.COMMIT_LOCATION;
        postRequest(url, params, new GetDianJianCarInfoCallback(view));
    }

    /**
     * getShowRoomLocation and getShowRoomLastLocation request the same "app/GetLocalXY" URL. On
     * the client they differ only by CMD code, 20 versus 23.
     */
    public void getShowRoomLocation(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_SHOW_ROM_LOCATION;
        postRequest(url, params, new CommonCallback(view, CMD.GET_SHOW_ROM_LOCATION));
    }

    public void getShowRoomLastLocation(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.GET_LAST_SHOW_ROOM_LOCATION;
        postRequest(url, params, new CommonCallback(view, CMD.GET_LAST_SHOW_ROOM_LOCATION));
    }

    /*------------------重新提交商家位置---------------*/
    public void commitShowRoomLocation(HashMap<String, String> params, IView view) {
        // COMMIT_SHOW_ROOM_LOCATION resolves to "apih5/SpotCheck", which is the same H5 URL as the
        // spot-check calls above.
        final String url = getH5Url() + SERVLET.COMMIT_SHOW_ROOM_LOCATION;
        postRequest(url, params, new CommonCallback(view, CMD.COMMIT_SHOW_ROOM_LOCATION));
    }

    /*------------------验证码---------------*/
    public void getVerifyCode(HashMap<String, String> params, IView view) {
        // Posts to "app/GetVerifyCode" with GET_VERIFY_CODE (27). The phone binding below takes
        // its own SavePhoneCallback instead of a code.
        final String url = getBaseUrl() + SERVLET.GET_VERIFY_CODE;
        postRequest(url, params, new CommonCallback(view, CMD.GET_VERIFY_CODE));
    }

    /*------------------绑定手机---------------*/
    public void bindTelePhone(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.BIND_TELEPHONE;
        postRequest(url, params, new SavePhoneCallback(view));
    }

    /*------------------注册---------------*/
    public void getArea(HashMap<String, String> params, IView view) {
        // getArea and register both use the base address. Only register goes through
        // CommonCallback, with REGISTER (54).
        final String url = getBaseUrl() + SERVLET.GET_AREA;
        postRequest(url, params, new GetAreaCallback(view));
    }

    public void register(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.REGISTER;
        postRequest(url, params, new CommonCallback(view, CMD.REGISTER));
    }

    /*--------------------二级市场-----------------------*/
    /*------------------车险---------------*/
    public void getInsuranceList(HashMap<String, String> params, IView view) {
        // Every insurance method below posts to the H5 address plus "apih5/Insurance". List,
        // commit, add, save and cancel pass CMD codes 29, 31, 32, 34 and 33. checkCanApply and the
        // detail call rely on their own callback classes alone.
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new GetInsuranceListCallback(view, CMD.GET_INSURANCE_LIST));
    }

    public void commitInsuranceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new CommonCallback(view, CMD.COMMIT_APPLY_INSURANCE));
    }

    /**
     * AddInsuranceApplyCallback is also used by addCarReplaceApply, which passes
     * ADD_APPLY_CAR_REPLACE (38) instead of 32.
     */
    public void addInsuranceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new AddInsuranceApplyCallback(view, CMD.ADD_APPLY_INSURANCE));
    }

    public void saveInsuranceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new CommonCallback(view, CMD.MODIFY_SAVE_APPLY_INSURANCE));
    }

    public void cancelInsuranceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new CommonCallback(view, CMD.CANCEL_APPLY_INSURANCE));
    }

    /**
     * Posts to the same "apih5/Insurance" URL as the other insurance calls, with no CMD code.
     * CheckCanApplyCallback alone handles the reply.
     */
    public void checkCanApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new CheckCanApplyCallback(view));
    }

    public void getInsuranceApplyDetail(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.INSURANCE_SALE;
        postRequest(url, params, new GetInsuranceApplyDetailCallback(view));
    }

    /*------------------置换---------------*/

    public void getCarReplaceList(HashMap<String, String> params, IView view) {
        // The car-replacement methods post to "apih5/SecondCar" on the H5 address. The list reuses
        // GetInsuranceListCallback with GET_CAR_REPLACE_LIST (36) rather than 29.
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE;
        postRequest(url, params, new GetInsuranceListCallback(view, CMD.GET_CAR_REPLACE_LIST));
    }

    /**
     * Commit and save pass CMD codes 37 and 39 to CommonCallback, mirroring the insurance pair 31
     * and 34.
     */
    public void commitCarReplaceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE;
        postRequest(url, params, new CommonCallback(view, CMD.COMMIT_APPLY_CAR_REPLACE));
    }

    public void addCarReplaceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE;
        postRequest(url, params, new AddInsuranceApplyCallback(view, CMD.ADD_APPLY_CAR_REPLACE));
    }

    public void saveCarReplaceApply(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE;
        postRequest(url, params, new CommonCallback(view, CMD.MODIFY_SAVE_APPLY_CAR_REPLACE));
    }

    /**
     * The detail reply is read by GetCarReplaceApplyDetailCallback, and no CMD code is passed.
     */
    public void getCarReplaceApplyDetail(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE;
        postRequest(url, params, new GetCarReplaceApplyDetailCallback(view));
    }

    /**
     * The three option lookups share "apih5/CarOld" and GetOldCarOptionCallback. Only the CMD code
     * changes: 41 for company, 42 for brand and 43 for SECOND_CAR_REPLACE_MODE.
     */
    public void getOldCarCompany(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE_INFO;
        postRequest(url, params, new GetOldCarOptionCallback(view, CMD.SECOND_CAR_REPLACE_COMPANY));
    }

    public void getOldCarBrand(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE_INFO;
        postRequest(url, params, new GetOldCarOptionCallback(view, CMD.SECOND_CAR_REPLACE_BRAND));
    }

    public void getOldCarMode(HashMap<String, String> params, IView view) {
        final String url = getH5Url() + SERVLET.SECOND_CAR_REPLACE_INFO;
        postRequest(url, params, new GetOldCarOptionCallback(view, CMD.SECOND_CAR_REPLACE_MODE));
    }

    /*----------------上传subID-----------*/
    public void uploadSubId(HashMap<String, String> params, IView view) {
        // Posts to "app/SaveVirtualNumSub" on the base address with UPLOAD_SUBID (47).
        final String url = getBaseUrl() + SERVLET.UPLOAD_SUBID;
        postRequest(url, params, new CommonCallback(view, CMD.UPLOAD_SUBID));
    }

    /*------------------------------百融----------------------------------
    *检查百融账户*/
    public void checkAxAccountHasMoney(String params, IView view) {
        // Here params is a plain string, not a map. The URL is the check-money address plus
        // "PublicOrderPay/GetBalance.aspx?", and getRequest adds params to it through
        // UrlUtil.addQueryString before sending a GET.
        String url = getCheckMoneyUrl() + SERVLET.CHECK_ACCOUNT_MONEY;
        getRequest(url, params, new CheckAccountCallback(view));
    }

    /**
     * Each ax and axb method sends a PUT to a url supplied by the caller, with params as headers
     * and requestBody as the body. axOnlineCall (48) and axChangeA (49) reply through
     * CommonBaseCallback, while the three axb methods (44, 45, 46) use CommonCallback.
     */
    public void axOnlineCall(String url, HashMap<String, String> params, String requestBody, IView view) {
        putRequest(url, params, requestBody, new CommonBaseCallback(view, CMD.AX_ONLINE_CALL));
    }

    public void axChangeA(String url, HashMap<String, String> params, String requestBody, IView view) {
        putRequest(url, params, requestBody, new CommonBaseCallback(view, CMD.AX_CHANGE_A));
    }

    public void axbChangeA(String url, HashMap<String, String> params, String requestBody, IView view) {
        putRequest(url, params, requestBody, new CommonCallback(view, CMD.AXB_CHANGE_A));
    }

    public void axbChangeB(String url, HashMap<String, String> params, String requestBody, IView view) {
        putRequest(url, params, requestBody, new CommonCallback(view, CMD.AXB_CHANGE_B));
    }

    public void axbOutTransfer(String url, HashMap<String, String> params, String requestBody, IView view) {
        putRequest(url, params, requestBody, new CommonCallback(view, CMD.AXB_OUTTRANSFER_));
    }

    /*------------------------------else--------------------------------------*/
    /*------------------线上呼叫更新B--------------------*/
    public void updateB(String url, IView view) {
        // Sends a plain GET to the caller's url with no params and no query, and the reply is
        // handled by AliAxNCallback.
        getRequest(url, new AliAxNCallback(view));
    }

    public void getScoreList(HashMap<String,String> params,IView view){
        // Joins the apih5 path "apih5/Score" with the base address, not with the H5 address.
        final String url =getBaseUrl()+SERVLET.GET_SCORE_LIST;
        postRequest(url,params,new GetScoreListCallback(view));
    }

    public void getVisitorList(HashMap<String, String> params, IView view) {
        // Posts to "apih5/Visitor" on the base address, and GetVisitorListCallback reads the
        // reply.
        final String url = getBaseUrl() + SERVLET.VISITOR;
        postRequest(url, params, new GetVisitorListCallback(view));
    }

    /**
     * The staff list, staff action and consultant list all post to "apih5/Staff" on the base
     * address, differing only in params. Replies go to GetStaffListCallback, to CommonCallback
     * with STAFF_ACTION (83), or to GetConsultantListCallback.
     */
    public void getStaffList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.STAFF;
        postRequest(url, params, new GetStaffListCallback(view));
    }

    public void staffAction(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.STAFF;
        postRequest(url, params, new CommonCallback(view, CMD.STAFF_ACTION));
    }

    public void getConsultantList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.STAFF;
        postRequest(url, params, new GetConsultantListCallback(view));
    }

    /**
     * The agency list and agency authorisation share "apih5/Agency". Authorisation replies through
     * CommonCallback with AUTH_AGENCY (86).
     */
    public void getAgencyList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.AGENCY;
        postRequest(url, params, new GetAgencyListCallback(view));
    }

    public void authAgency(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.AGENCY;
        postRequest(url, params, new CommonCallback(view, CMD.AUTH_AGENCY));
    }

    /**
     * The store list and store action share "apih5/Store". The action replies through
     * CommonCallback with STORE_ACTION (88).
     */
    public void getStoreList(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.STORE;
        postRequest(url, params, new GetStoreListCallback(view));
    }

    public void storeAction(HashMap<String, String> params, IView view) {
        final String url = getBaseUrl() + SERVLET.STORE;
        postRequest(url, params, new CommonCallback(view, CMD.STORE_ACTION));
    }
}
