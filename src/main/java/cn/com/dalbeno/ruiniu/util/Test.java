/*
 * Prints twelve lines of "999" followed by 11 down to 0 zeros: "99900000000000" first and "999"
 * last.
 */
package cn.com.dalbeno.ruiniu.util;

public class Test {
    public final static void main(String[] args) {
        for (int i = 1; i < 13; i++) {
            String result = "999";
            for (int j = 0; j < 12 - i; j++) {
                result += "0";
            }
            System.out.println(result);
        }
    }
}
