/*
 * Shows WasteFrontEntity items as a two-level station list. Entries with isChild false use the
 * level-1 layout and show only the name, while child entries use the level-2 layout with name and
 * address. getItemViewType maps isChild to type 0 or 1, and getViewTypeCount declares two types.
 * The list therefore only hands back recycled rows of the same type, which lets getView cast the
 * tag to the holder built for the matching layout.
 */
package cn.com.dalbeno.ruiniu.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.wastefront.WasteFrontEntity;

public class StationAdapter extends BaseAdapter<WasteFrontEntity>{

    public StationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WasteFrontEntity data = getItem(position);
        // Type 0 is a top-level station and type 1 a child station, as decided by isChild.
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                ViewHolder holder;
                if (convertView==null){
                    convertView = mInflater.inflate(R.layout.item_station_level_1,null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The level-1 row sets only the name, but it shares the ViewHolder that requires
                // item_station_address, so the level-1 layout must also contain that id or binding
                // fails.
                holder.itemStation.setText(data.name);
                break;
            }
            case 1: {
                ViewHolder holder;
                if (convertView==null){
                    convertView = mInflater.inflate(R.layout.item_station_level_2,null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.itemStation.setText(data.name);
                holder.itemStationAddress.setText(data.address);
                break;
            }

        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads mData directly, so the position must lie inside the list.
        WasteFrontEntity station = mData.get(position);
        int type;
        if (station.isChild){
            type = 1;
        }else {
            type = 0;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, here 0 and 1.
        return 2;
    }


    static class ViewHolder {
        @BindView(R.id.item_station)
        TextView itemStation;
        @BindView(R.id.item_station_address)
        TextView itemStationAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
