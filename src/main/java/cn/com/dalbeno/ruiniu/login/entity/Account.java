/*
 * Holds one saved login account and orders accounts so that newer time values sort first.
 */
package cn.com.dalbeno.ruiniu.login.entity;

public class Account implements Comparable<Account>{
    public String uid;
    public String uname;
    public String pwd;
    public String url;
    public String tel;
    public long time;

    public Account(String uid, String uname, String pwd, String url, String tel, long time) {
        this.uid = uid;
        this.uname = uname;
        this.pwd = pwd;
        this.url = url;
        this.tel = tel;
        this.time = time;
    }

    // 按时间倒序排列
    @Override
    public int compareTo(Account o) {
        // The arguments are swapped to get descending order: time 9 against 5 returns a negative
        // value, which places 9 first.
        return Long.compare(o.time, this.time);
    }
}
