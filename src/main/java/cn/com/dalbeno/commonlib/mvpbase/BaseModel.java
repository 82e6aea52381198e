package cn.com.dalbeno.commonlib.mvpbase;

/**
 * MVP中的Model层标记接口
 */
public interface BaseModel {
}
