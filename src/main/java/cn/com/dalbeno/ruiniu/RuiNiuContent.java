/*
 * Holds app-wide mutable static state and code constants: the selected order, two refresh flags, a
 * default location and city, and string codes for entry and order states. The two translation
 * methods map a code to a label through matching pairs of string-array resources. The cache paths
 * are derived from the external storage root when the class loads.
 */
package cn.com.dalbeno.ruiniu;

import android.content.Context;
import android.os.Environment;

import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

import java.io.File;

public class RuiNiuContent {

    /**
     * Starts as an empty OrderEntity rather than null, and any screen can replace or read it.
     */
    public static OrderEntity mSelOrder = new OrderEntity();

    /**
     * These are plain static fields, so the process shares them and they reset to false when the
     * process restarts.
     */
    public static boolean ORDERREFRASH = false;
    public static boolean WASHREFRASH = false;

    /**
     * 经度
     */
    public static String lng = "114.470099";

    /**
     * 纬度
     */
    public static String lat = "38.02009";

    /**
     * 定位到的城市
     */
    public static String city = "石家庄市";
    /**
     * 预约
     */

    public static String ENTRYWAITIN = "0";
    /**
     * Entry states are string codes, not ints, so comparisons must use equals.
     */
    public static String ENTRYWAITSURE = "1";
    public static String ENTRYFINISH = "2";
    public static String ENTRYWAITCACEL = "3";





    /*订单状态*/

    /**
     * 待接单
     */
    public static String STATE_NO_GET_ORDER = "0";

    /**
     * 待付款
     */
    public static String STATE_WAIT_PAY = "2";

    /**
     * 待完成
     */
    public static String STATE_GET_ORDER = "1";

    /**
     * 已完成
     */
    public static String STATE_FINISH = "3";

    /**
     * 已取消
     */
    public static String STATE_CANCEL = "4";


    /**
     * 预约
     */
    public static String STATE_APPINTMENT = "5";



    /**服务类型翻译**/
    public static String serviceTypeDes(String service,Context context){
        // The two arrays are parallel: the code at index i in servicetype_num has its label at the
        // same index in servicetype_des.
        String[] serviceNum=context.getResources().getStringArray(R.array.servicetype_num);
        String[] serviceDes=context.getResources().getStringArray(R.array.servicetype_des);
        for (int i=0;i<serviceNum.length;i++){
            if (serviceNum[i].equals(service)){
                return serviceDes[i];
            }
        }
        // A null or unknown code matches nothing and falls back to the first label, so this never
        // returns null.
        return serviceDes[0];
    }

    /**支付方式翻译**/
    public static String payTypeDes(String payType,Context context){
        // Same parallel-array lookup as serviceTypeDes, using the paytype arrays.
        String[] payTypeNum=context.getResources().getStringArray(R.array.paytype_num);
        String[] payTypeDes=context.getResources().getStringArray(R.array.paytype_des);
        for (int i=0;i<payTypeNum.length;i++){
            if (payTypeNum[i].equals(payType)){
                return payTypeDes[i];
            }
        }
        // An unmatched pay type also falls back to the first label.
        return payTypeDes[0];
    }


    /**
     * SD卡根目录
     */
    public static final String SD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Computed once at class load. Each path ends in a separator so file names can be appended
     * directly, for example SD_DIR + "/dalbeno/image/" + name.
     */
    public static final String BASE_CACHE_DIR = SD_DIR + File.separator + "dalbeno" + File.separator;
    /**
     * Every cache path inherits the trailing separator from BASE_CACHE_DIR.
     */
    public static final String IMG_CACHE_DIR = BASE_CACHE_DIR + "image" + File.separator;
    public static final String AUDIO_CACHE_DIR = BASE_CACHE_DIR + "audio" + File.separator;


}
