/*
 * Turns each AttendanceEntity in the list into a row showing application date, audit result, leave
 * period, leave type, remarks, audit comment and auditor. getView reuses a recycled row by reading
 * the ViewHolder stored in its tag, and creates and tags a holder only when it inflates a new row.
 * It then fills the row's TextViews from the entity, mostly through format strings read from
 * resources.
 */
package cn.com.dalbeno.ruiniu.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.attendancelist.AttendanceEntity;

public class AttendanceAdapter extends BaseAdapter<AttendanceEntity>{

    /**
     * Kept to read the string resources used while filling rows.
     */
    private Context mContext;

    public AttendanceAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttendanceEntity data = getItem(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; keeping the holder in the tag
        // lets later reuse skip the view lookups.
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.item_attendance,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the row showing whatever the recycled view last held.
        if (data!=null){
            holder.tvApplyTime.setText(data.createDate);
            // A null or empty audit comment is formatted as an empty string instead of the text
            // null.
            holder.tvAttendanceAdvice.setText(String.format(mContext.getString(R.string.attendance_advice), TextUtils.isEmpty(data.auditRemarks)?"":data.auditRemarks));
            holder.tvAttendanceRemarks.setText(String.format(mContext.getString(R.string.attendance_remark), data.remarks));
            // With no auditor set, the literal 待定 (to be determined) is shown instead.
            holder.tvAttendancePerson.setText(String.format(mContext.getString(R.string.attendance_person), TextUtils.isEmpty(data.audit)?"待定":data.audit));
            holder.tvAttendanceResult.setText(String.format(data.auditTypeName));
            // The result label's background follows the status text: green for 通过 (passed), red
            // for 不通过 (not passed), deep gray for 待审核 (pending review); any other value leaves the
            // background unchanged.
            switch (data.auditTypeName){
                case "通过":
                    holder.tvAttendanceResult.setBackgroundResource(R.drawable.shape_corner_green_3dp);
                    break;
                case "不通过":
                    holder.tvAttendanceResult.setBackgroundResource(R.drawable.shape_corner_red_3dp);
                    break;
                case "待审核":
                    holder.tvAttendanceResult.setBackgroundResource(R.drawable.shape_corner_gray_deep_3dp);
                    break;
                default:
                    break;
            }
            // typeName "1" selects the leave label; every other value selects the rest label.
            holder.tvAttendanceType.setText(data.typeName.equals("1")?mContext.getString(R.string.leave):mContext.getString(R.string.rest));
            // The period is the begin and end dates joined by 至 (to), so begin A and end B become
            // "A至B" inside the time format string.
            holder.tvAttendanceTime.setText(String.format(mContext.getString(R.string.attendance_time), data.beginDate+"至"+data.endDate));
        }
        return convertView;
    }

    /**
     * Holds the row's TextViews, filled through ButterKnife from the ids in the annotations when
     * the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_attendance_result)
        TextView tvAttendanceResult;
        @BindView(R.id.tv_attendance_time)
        TextView tvAttendanceTime;
        @BindView(R.id.tv_attendance_type)
        TextView tvAttendanceType;
        @BindView(R.id.tv_attendance_remarks)
        TextView tvAttendanceRemarks;
        @BindView(R.id.tv_attendance_advice)
        TextView tvAttendanceAdvice;
        @BindView(R.id.tv_attendance_person)
        TextView tvAttendancePerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
