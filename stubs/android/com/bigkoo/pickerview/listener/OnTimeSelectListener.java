// Stand-in for Android-PickerView's OnTimeSelectListener (4.x API), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called on confirm with the picked date; {@code v} is the view given to show, or null. */
    void onTimeSelect(Date date, View v);
}
