/*
 * Holds the string constants the app's network layer uses for requests, adding app-specific ones
 * to the inherited ApiConst. Most are module/action paths with no leading slash, such as
 * "order/takeOrder". FILE_USER is a complete https address instead, and LOG_UPLOAD is a bare
 * action name with no module part. Two media type strings sit alongside them, and DICT_LIST is the
 * one value composed from another constant.
 */
package cn.com.dalbeno.ruiniu.util;

import cn.com.dalbeno.commonlib.net.request.ApiConst;

public class AppApiConst extends ApiConst {

    /**
     * Media types compare case-insensitively under the MIME standard, so these uppercase subtypes
     * match image/jpeg and audio/amr.
     */
    public static final String MEDIA_TYPE_JPEG = "image/JPEG";
    public static final String MEDIA_TYPE_AMR = "audio/AMR";
    /**
     * The only absolute address here; every other entry is a relative path or a bare name.
     */
    public static final String FILE_USER = "https://app.example/api/core/appFront/repicUpload.do";
    public static final String LOG_UPLOAD = "crashLogsUpload";//闪退日志上传

    //取得验证码
    public static final String GETVC = "validateCodeFront/getValidateCode";
    //登录
    public static final String LOGIN = "collectorFront/login";
    //更新APP
    public static final String APP_UPDATE = "apkVersionFront/findApk";
    //判断验证码是否正确
    public static final String JUDGEVC = "validateCodeFront/judgeValidateCode";
    //注册
    public static final String SIGNIN = "collectorFront/signIn";
    //首页订单列表
    public static final String ORDERLIST = "order/appList";
    // 收成列表
    public static final String WASTEFRONTLIST = "salFront/list";
    //订单详情
    public static final String ORDERDETAIL = "order/orderDetails";
    // 收成详情
    public static final String ORDERDETAILBYORID = "orderDetails/orderDetailsByOrderId";
    //订单抢单
    public static final String TAKEORDER = "order/takeOrder";
    //提交回单详情
    public static final String ORDERENT = "order/entering1";
    //付款
    public static final String PAY = "order/pay";
    //解绑
    public static final String UNBIND = "signFront/unbind";
    //合同修改
    public static final String SIGNCONTRACT = "signFront/signContract";
    //合同显示
    public static final String GETCONTRACT = "signFront/contract";
    //重置密码
    public static final String RESETPASS = "muserFront/resetUserPwd";
    //修改密码
    public static final String MDFPWD = "collectorFront/modifyUserPwd";
    //藏品拍照已定
    public static final String PLACE = "goodsSalvageFront/place";

    /** 徽章列表 */
    public static final String GOODSLIST = "appGoods/goodList";
    /** 徽章类别列表 */
    public static final String GOODSPARENTS = "appGoods/parents";

    //获取今日抢单人数
    public static final String ORDER_ISSTOP = "collectorFront/isStop";
    //藏品详情
    public static final String GOODSDETAILS = "goodsSalvageFront/goodsDetails";
    //上传详细位置
    public static final String SAVELONANDLAT = "collectorFront/saveLonAndLat";

    /** 入库列表 */
    public static final String DOWNENTRYLIST = "godownEntryFront/list";
    /** 确认入库 */
    public static final String COMFIRMENTRY = "godownEntryFront/comfirmEntry";

    /** 充值余额查询 */
    public static final String GET_OPERATE_BALANCE = "operatAccount/balance";
    /** 运营余额记录查询 */
    public static final String GET_OPERATE_RECORD = "operatAccount/list";
    /** 运营余额充值 */
    public static final String OPERATE_RECHARE = "operatAccount/operatAccountRecharge";

    /** 考勤列表 */
    public static final String ATTENDANCELIST = "attendanceFront/list";
    /** 考勤记录插入 */
    public static final String ATTENDANCEINSERT = "attendanceFront/insert";

    /** 工作打卡 */
    public static final String CLOCK_TO_WORK = "clockFront/clock";
    /** 打卡记录 */
    public static final String CLOCK_RECORD = "clockFront/getClock";

    /** 字典查询 */
    private static final String MODULE_INFO = "donkeyFront/";
    /**
     * Concatenation at compile time: MODULE_INFO "donkeyFront/" plus "getDictFromType" gives
     * "donkeyFront/getDictFromType", with the trailing slash in MODULE_INFO as the separator.
     * MODULE_INFO is private, so callers see only the composed path.
     */
    public static final String DICT_LIST = MODULE_INFO + "getDictFromType";


}
