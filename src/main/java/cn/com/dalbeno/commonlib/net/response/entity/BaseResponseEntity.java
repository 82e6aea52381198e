/*
 * Lets a response type parse itself from org.json or Gson input by mapping the data onto its own
 * runtime class.
 */
package cn.com.dalbeno.commonlib.net.response.entity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 接口返回数据的基类，T为子类自身。默认由Gson把数据填入子类自己的字段。
 * 基类不声明字段，避免与子类同名字段冲突。
 */
public class BaseResponseEntity<T> implements Serializable {

    @SuppressWarnings("unchecked")
    public T parseFromResp(JSONObject json) {
        // getClass() is the runtime subclass, so Gson fills that subclass's fields; for FileInfo,
        // this sets url.
        return (T) new Gson().fromJson(json.toString(), getClass());
    }

    /**
     * 列表类数据由子类覆写；默认取第一个元素
     */
    @SuppressWarnings("unchecked")
    public T parseFromResp(JsonArray array) {
        // An empty array gives null.
        return array.size() > 0 ? (T) new Gson().fromJson(array.get(0), getClass()) : null;
    }
}
