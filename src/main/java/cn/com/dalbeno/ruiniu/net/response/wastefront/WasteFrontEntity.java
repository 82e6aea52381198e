/*
 * Recursive waste node with id, name, address, a child flag defaulting to false, and child nodes.
 */
package cn.com.dalbeno.ruiniu.net.response.wastefront;

import java.util.List;

public class WasteFrontEntity {
    public String id; // 废品ID
    public String name; // 搜索关键字
    public boolean isChild = false; // 是否有子类
    public String address; // 位置
    public List<WasteFrontEntity> child; // 子类
}
