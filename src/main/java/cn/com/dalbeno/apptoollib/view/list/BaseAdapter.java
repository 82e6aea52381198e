/*
 * Generic base for list adapters that keeps its items in its own ArrayList. Count, item lookup and
 * ids all come from that list, so subclasses mainly supply the views. addAllData and clearData
 * change the list without refreshing the view, and addAllDataAndNorify adds the items and then
 * notifies.
 */
package cn.com.dalbeno.apptoollib.view.list;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，数据保存在自己的列表中
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * getData returns this same list object, so changes made through it affect the adapter
     * directly.
     */
    protected List<T> mData = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    public List<T> getData() {
        return mData;
    }

    public void addAllData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void addAllDataAndNorify(List<T> data) {
        addAllData(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
    }
}
