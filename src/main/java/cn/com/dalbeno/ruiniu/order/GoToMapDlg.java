/*
 * Offers a full-width bottom dialog that passes a destination to one of three external map apps.
 * The constructor stores lon, lat and the point name as strings. Each click handler first asks
 * isInstallApk whether its package is installed. If it is, the handler builds that app's URI
 * scheme from the stored strings and starts a view activity from the host Activity; if not, it
 * shows the no_install toast. The cancel view only dismisses.
 */
package cn.com.dalbeno.ruiniu.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.gaode.CoordinateTransformationUtil;

import java.util.List;

public class GoToMapDlg extends Dialog {

    private Activity mContext;
    private String lat, lon;
    private String pintName;

    /**
     * The arguments come in the order lon, then lat, and are assigned by name, so swapping them at
     * a call site swaps the coordinates.
     */
    public GoToMapDlg(Activity context, String lon, String lat, String pintName) {
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        Window window = getWindow(); // 得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.common_bot_dlg);
        this.lat = lat;
        this.lon = lon;
        this.pintName = pintName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_goto_dlg);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        Display d = mContext.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        getWindow().setAttributes(p);
    }

    /**
     * This overrides Dialog.cancel without calling super. Anything that calls cancel() therefore
     * only dismisses, and no cancel notification is sent.
     */
    @OnClick(R.id.tv_dlg_cancel)
    @Override
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.tv_dlg_gaode)
    public void gaoDe() {
        if (isInstallApk("com.autonavi.minimap")) {
            // lat and lon go into the URI exactly as passed, with no parsing or encoding.
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dev=0&t=3");
            mContext.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_install), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_dlg_baidu)
    public void baidu() {
        if (isInstallApk("com.baidu.BaiduMap")) {
            // Double.parseDouble throws for a null or non-numeric lat or lon. The converted pair
            // is written as data[0], then data[1] in the latlng field.
            double[] data = CoordinateTransformationUtil.Gcj02ToBd09(Double.parseDouble(lat), Double.parseDouble(lon));
            // pintName is percent-encoded so that characters such as | or & in it cannot break the
            // query.
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + data[0] + "," + data[1] + "|name:" + Uri.encode(pintName) + "&mode=riding");
            mContext.startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_install), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_dlg_tecent)
    public void tencent() {
        // Parsing and then concatenating normalises the numbers: a lat of "30.50" appears in the
        // URI as 30.5. A non-numeric value throws here before any intent is built.
        if (isInstallApk("com.tencent.map")) {
            // pintName is percent-encoded (UTF-8). The app name is concatenated as given.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=walk&to=" + Uri.encode(pintName) + "&tocoord=" + Double.parseDouble(lat) + "," + Double.parseDouble(lon) + "&policy=0&referer=" + mContext.getResources().getString(R.string.app_name));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits resolution to that one package, so the intent can only open that
            // app.
            intent.setPackage("com.tencent.map");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//always open it in a new task
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_install), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans every installed package and compares names exactly, returning false if none match or
     * the list is empty. Flags 0 requests no extra package details.
     */
    public boolean isInstallApk(String packageName) {
        List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
