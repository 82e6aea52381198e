/*
 * Shows operating-account records as list rows and reuses row views. When a row is first made, its
 * layout is inflated and a ViewHolder bound by ButterKnife is stored in the view's tag. Later
 * calls read that holder back and only reset the four texts.
 */
package cn.com.dalbeno.ruiniu.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.account.OperateRecord;

public class OperateRecordAdapter extends BaseAdapter<OperateRecord> {

    public OperateRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OperateRecord record = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so layout params on the row's root view are not resolved
            // against the list.
            convertView = mInflater.inflate(R.layout.item_operating_acount_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (record != null) {
            viewHolder.itemRecordType.setText(record.incomExpense);
            // The source is shown with a leading dash and the amount with a yuan sign, so amount
            // 12.5 reads ￥12.5. A null field is concatenated as the text null.
            viewHolder.itemRecordFromw.setText("-" + record.soure);
            viewHolder.itemRecordTime.setText(record.createDate);
            viewHolder.itemRecordNum.setText("￥" + record.amount);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_record_type)
        TextView itemRecordType;
        @BindView(R.id.item_record_fromw)
        TextView itemRecordFromw;
        @BindView(R.id.item_record_num)
        TextView itemRecordNum;
        @BindView(R.id.item_record_time)
        TextView itemRecordTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
