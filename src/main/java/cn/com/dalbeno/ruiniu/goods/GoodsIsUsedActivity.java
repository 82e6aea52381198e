/*
 * Shows goods grouped under parent entries, in a list that stays expanded, so the user can mark
 * items as second-hand through GoodsusedDetailAdapter. When the user confirms, the same list is
 * returned as the result. GoodsDetailActivity opens this page with the list it is showing and
 * reads GOODSLIST back from the result.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.goods.adapter.GoodsusedDetailAdapter;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodsChildAndParentMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:二手货判读详情页面
 */
public class GoodsIsUsedActivity extends BaseActivity {
    @BindView(R.id.exlv_goods_details)
    ExpandableListView mExLv;
    /**
     * The value must equal GoodsDetailActivity.GOODSLIST, because the caller reads the result
     * under its own constant.
     */
    public static final String GOODSLIST = "goodslist";
    //仅在仅显示的时候可以使用 保证显示的商品和 点击详情修改内容是一致的
    private List<GoodsChildAndParentMsg> goodsList = new ArrayList<>();
    private GoodsusedDetailAdapter mAdapter;

    public static Intent getIntent(Context context, List<GoodsChildAndParentMsg> goodsList) {
        Intent intent = new Intent(context, GoodsIsUsedActivity.class);
        intent.putExtra(GOODSLIST, (Serializable) goodsList);
        return intent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_goods_used;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.nav_recycle_goods);
        initView();
    }

    private void initView() {
        // The adapter is built on this list, so the user's changes land in the same list that
        // sure() returns.
        goodsList = (List<GoodsChildAndParentMsg>) getIntent().getSerializableExtra(GOODSLIST);
        mAdapter = new GoodsusedDetailAdapter(this, goodsList);
        mExLv.setAdapter(mAdapter);
        //全部展开
        for (int i = 0; i < goodsList.size(); i++) {
            mExLv.expandGroup(i);
        }
        //不能点击折叠
        mExLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @OnClick(R.id.bt_sure)
    public void sure() {
        Intent intent = new Intent();
        intent.putExtra(GOODSLIST, (Serializable) goodsList);
        setResult(RESULT_OK,intent);
        finish();
    }
}
