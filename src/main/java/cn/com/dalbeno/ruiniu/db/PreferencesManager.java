/*
 * Process-wide singleton holding login, account history and app flags in app_preferences. The
 * constructor calls loadData, which copies the collector id, password, user name, user info,
 * history, loading flag and policy flag into fields. Their getters return those cached copies, and
 * their setters update both the field and the stored value. The name, sign-up state, stop status,
 * station name, update and first-load values are read from preferences on every call.
 * saveLoginInfo ties these together after a login by storing the id and user info and merging the
 * account into the history list.
 */
package cn.com.dalbeno.ruiniu.db;

import android.content.Context;
import android.text.TextUtils;

import cn.com.dalbeno.apptoollib.util.DateUtil;
import cn.com.dalbeno.ruiniu.login.entity.Account;
import cn.com.dalbeno.ruiniu.login.entity.HistoryAccounts;
import cn.com.dalbeno.ruiniu.net.response.RespUserLogin;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PreferencesManager extends BasePerferencesManager {

    private static final String KEY_FIRST         = "isFirstLoad";
    private static final String KEY_UPDATE         = "update";

    private static final String HISTORY_ACCOUNTS = "history_accounts";
    private static final String CUR_PWD          = "cur_pwd";

    private static final String USER_ID = "user_id";
    private static final String USERNAME        = "username";
    private static final String NAME            = "name";

    private static final String USER_INFO         = "user_info";
    private static final String SIGN_UP_STATE     = "sign_up_state";
    private static final String SIGN_UP_STATION_NAME     = "sign_up_station_name";
    private static final String IS_STOP     = "is_stop";

    private static final String ISLOADING     = "isloading";
    private static final String ISCHECK     = "ischeck";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PreferencesManager  instance;

    private HistoryAccounts historyAccounts;

    private String curPwd;

    private String collectorId;

    private String userName;
    private String mUpdate = "";
    private String isloading = "";

    private boolean isCheckPlicy;

    private RespUserLogin userInfo;

    private PreferencesManager(Context context){
        super(context);
        loadData();
    }

    /**
     * 实例化工具类.
     * @param context 上下文
     * @return PreferencesManager的实例
     */
    public static PreferencesManager getInstance(Context context) {
        if (null == instance) {
            // Uses the application context so that the singleton never keeps an activity alive.
            instance = new PreferencesManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 获取用户ID
     */
    public String getCollectorId() {
        // Returns the value cached at construction or by the last setCollectorId.
        return collectorId;
    }

    /**
     * 设置用户ID
     */
    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
        this.saveString(USER_ID, collectorId);
    }

    public boolean isFirstLoad(){
        // Returns true until setFirstLoad has stored false.
        return getBoolean(KEY_FIRST,true);
    }

    public void setFirstLoad(){
        this.saveBoolean(KEY_FIRST,false);
    }

    public String getCurPwd() {
        return curPwd;
    }

    public void setCurPwd(String curPwd) {
        this.curPwd = curPwd;
        this.saveString(CUR_PWD, curPwd);
    }

    public String getmUserName() {
        return userName;
    }

    public void setmUserName(String mUserName) {
        this.userName = mUserName;
        this.saveString(USERNAME, mUserName);
    }

    public String getmName() {
        // Read from preferences each time and returns an empty string when unset.
        return getString(NAME,"");
    }

    public void setmName(String mName) {
        this.saveString(NAME,mName);
    }

    public void setSignUpState(int state){
        this.saveInt(SIGN_UP_STATE, state);
    }

    public int getSignUpState(){
        // Returns -1 when no state has been saved.
        return getInt(SIGN_UP_STATE,-1);
    }

    public void setStopStatus(String status){
        this.saveString(IS_STOP, status);
    }

    public String getStopStatus(){
        // Returns "0" when no status has been saved.
        return getString(IS_STOP,"0");
    }

    public void setSignUpStation(String stationName){
        this.saveString(SIGN_UP_STATION_NAME, stationName);
    }

    public String getSignUpStationName(){
        // Falls back to a fixed station name when none has been saved.
        return getString(SIGN_UP_STATION_NAME,"石家庄");
    }

    public RespUserLogin getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(RespUserLogin userInfo) {
        this.userInfo = userInfo;
        // Stored as Gson JSON, which loadData parses back into RespUserLogin at startup.
        this.saveString(USER_INFO,new Gson().toJson(userInfo));
    }

    public HistoryAccounts getHistoryAccounts() {
        return historyAccounts;
    }

    public void setHistoryAccounts(HistoryAccounts historyAccounts) {
        this.historyAccounts = historyAccounts;
        this.saveString(HISTORY_ACCOUNTS,new Gson().toJson(historyAccounts));
    }

    /**
     * 判断是否登陆
     */
    public boolean isLogin() {
        // A null or empty collector id counts as logged out, so setting it to "" logs the user
        // out.
        return(!TextUtils.isEmpty(getCollectorId()));
    }

    public void saveLoginInfo(RespUserLogin resp){
        instance.setCollectorId(resp.collectorId);
        instance.setUserInfo(resp);

        // Takes the password from getCurPwd, so setCurPwd must be called before this method or the
        // entry gets the older cached value, which is null if none was set.
        Account account = new Account(resp.collectorId, resp.phone,
                instance.getCurPwd(), "", resp.phone, DateUtil.getSystemTime());

        HistoryAccounts accounts;
        if (instance.getHistoryAccounts() != null){
            accounts = instance.getHistoryAccounts();

            // Example: history [A uid 1, B uid 2] and collectorId 2 gives [A, new]. B is removed,
            // the new entry is appended, the list is saved, and the method returns at once, so the
            // list is never iterated again after the removal.
            for (Account tempAccount:accounts.accounts){
                if (tempAccount.uid.equals(resp.collectorId)){
                    accounts.accounts.remove(tempAccount);
                    accounts.accounts.add(account);
                    instance.setHistoryAccounts(accounts);
                    return;
                }
            }
        }else {
            // With no stored history, a fresh list is created and receives just this account.
            accounts = new HistoryAccounts();
            accounts.accounts = new ArrayList<>();
        }

        accounts.accounts.add(account);
        instance.setHistoryAccounts(accounts);
    }

    /**
     * All reads share one try block, so an exception leaves every field after the failing read at
     * its default. For example, bad history JSON leaves the collector id null and isLogin false.
     * Gson returns null for a null string, so missing JSON keys leave the history and the user
     * info null.
     */
    private void loadData(){
        try {
            historyAccounts = new Gson().fromJson(getString(HISTORY_ACCOUNTS, null), HistoryAccounts.class);
            curPwd = getString(CUR_PWD, null);
            collectorId = getString(USER_ID, null);
            userName = getString(USERNAME, null);
            userInfo = new Gson().fromJson(getString(USER_INFO, null), RespUserLogin.class);
            isloading = getString(ISLOADING,"");
            isCheckPlicy = getBoolean(ISCHECK,false);
        }catch (Exception e){

        }
    }

    public String getIsloading() {
        return isloading;
    }

    public void setIsloading(String isloading) {
        this.isloading = isloading;
        this.saveString(ISLOADING, isloading);
    }

    public String getAppUpdate() {
        // Read from preferences on every call, returning null when unset, and refreshes mUpdate as
        // it does so.
        mUpdate = getString(KEY_UPDATE, null);
        return mUpdate;
    }

    public void setAppUpdate(String mUpdate) {
        this.mUpdate = mUpdate;
        this.saveString(KEY_UPDATE, mUpdate);
    }

    public boolean isCheckPlicy() {
        // Returns the cached flag, which is false unless setCheckPlicy(true) has been stored.
        return isCheckPlicy;
    }

    public void setCheckPlicy(boolean checkPlicy) {
        isCheckPlicy = checkPlicy;
        this.saveBoolean(ISCHECK, checkPlicy);
    }
}
