/*
 * Callback that receives the tapped row view and its list position.
 */
package cn.com.dalbeno.ruiniu.login.view;

import android.view.View;

public interface OnFilterWindowClickListener {
    void onWindowItemClick(View v, int index);
}
