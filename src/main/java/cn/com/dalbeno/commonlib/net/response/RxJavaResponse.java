/*
 * Mutable pair of a failure code and a message; the code is empty when the failure arises on the
 * client side.
 */
package cn.com.dalbeno.commonlib.net.response;

/**
 * 请求失败时交给界面的信息
 */
public class RxJavaResponse<T> {
    public String code;
    public String msg;

    public RxJavaResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
