/*
 * Shows an order's contact name and address, and opens a map chooser dialog to navigate there. The
 * order travels as a serializable extra placed by the static getIntent factory.
 */
package cn.com.dalbeno.ruiniu.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

/**
 * 去往订单地址：显示地址，并可交给手机上的地图应用导航
 */
public class RideRouteActivity extends BaseActivity {
    private static final String ORDER = "order";

    /**
     * This static factory differs from Activity.getIntent() by its parameters; inside onCreate the
     * no-argument call returns the launching intent.
     */
    public static Intent getIntent(Context context, OrderEntity order) {
        Intent intent = new Intent(context, RideRouteActivity.class);
        intent.putExtra(ORDER, order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.ride_route);
        // Precondition: the screen must be opened with an order extra, because the fields below
        // are read without a null check.
        final OrderEntity order = (OrderEntity) getIntent().getSerializableExtra(ORDER);
        ((TextView) findViewById(R.id.tv_route_name)).setText(order.nickName);
        ((TextView) findViewById(R.id.tv_route_address)).setText(order.address);
        findViewById(R.id.btn_route_navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Longitude is passed before latitude.
                new GoToMapDlg(RideRouteActivity.this, order.longitude, order.latitude, order.address).show();
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ride_route;
    }
}
