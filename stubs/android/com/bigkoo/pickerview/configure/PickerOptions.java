// Stand-in for Android-PickerView's PickerOptions (4.x), written for this project: the settings
// TimePickerBuilder collects and TimePickerView reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Shown fields: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    /** Text sizes in sp; 0 keeps the platform default. */
    public int textSizeContent;
    public int textSizeTitle;
    public int textSizeSubmitCancel;
    /** 0 keeps the platform default. */
    public int textColorCenter;
    public boolean cancelable = true;
    public boolean cyclic;
    public String[] labels = {"", "", "", "", "", ""};
    public boolean centerLabel = true;
    public boolean isDialog;
}
