/*
 * Plain Dialog subtype, returned by the alerts that IOSDialogUtils builds.
 */
package cn.com.dalbeno.apptoollib.view.dlg;

import android.app.Dialog;
import android.content.Context;

/**
 * iOS风格的提示框
 */
public class IOSDialog extends Dialog {

    public IOSDialog(Context context) {
        super(context);
    }
}
