/*
 * Shows the chosen goods, grouped under parent entries, in a list that stays expanded, and lets
 * the user drop items, mark items as second-hand, attach one photo and submit. The launching page
 * passes the full list, a mode flag, an order or entry id and a selected count through getIntent.
 * The presenter's dealGoods turns that list into mPresenter.mGoodsSelList, which drives both the
 * adapter and the total. In order mode, a submit sends one record per item with the total and the
 * photo address, and the presenter's callbacks then lead to a balance check and a pay dialog. In
 * entry mode, a submit sends the item ids joined by commas and then opens the entry details.
 * Deletions and second-hand flags are copied into goodsList, which finish() hands back to the
 * previous page together with selNum.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.apptoollib.view.dlg.IOSDialogUtils;
import cn.com.dalbeno.commonlib.pic.util.ImageChooseUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.RuiNiuContent;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.goods.adapter.GoodsConmitDetailAdapter;
import cn.com.dalbeno.ruiniu.goods.contract.GoodsContract;
import cn.com.dalbeno.ruiniu.goods.contract.GoodsPresenter;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.param.EnteringOrderEntity;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntity;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodsChildAndParentMsg;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.PaySureDlg;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsPresenter, NetModel> implements GoodsContract.View {

    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.iv_take_pic)
    ImageView ivTakePic;
    @BindView(R.id.iv_pic_remove)
    ImageView ivPicRemove;
    @BindView(R.id.rl_pic_add)
    RelativeLayout rlPicAdd;
    @BindView(R.id.exlv_goods_details)
    ExpandableListView mExLv;
    @BindView(R.id.tv_goods_total_money)
    TextView mTotalMoney;
    @BindView(R.id.ll_pic_cont)
    LinearLayout mLLPicCont;
    /**
     * While this dialog is showing, finish() refuses to close the page, so the user has to go
     * through the dialog.
     */
    public PaySureDlg mPaySureDlg;
    //所做的操作后确定时获取订单id 入场id
    private String mOrderOrEntryId;
    //判读显示是不是是订单 还是入场
    public static final String ISORDER = "isorder";
    /**
     * These keys are read when the page starts and written again by finish(), so the caller gets
     * its result under the same names it used to launch the page.
     */
    public static final String ORDERORENTRYID = "orderId";
    /**
     * The value must equal GoodsIsUsedActivity.GOODSLIST, because the USEDCODE result is read with
     * this constant.
     */
    public static final String GOODSLIST = "goodslist";
    public static final String SELNUM = "selnum";
    //仅在仅显示的时候可以使用 保证显示的商品和 点击详情修改内容是一致的
    private List<GoodsChildAndParentMsg> goodsList = new ArrayList<>();
    private boolean isOrder = true;
    //提交查看到的商品总数
    private int selNum = 0;
    private GoodsConmitDetailAdapter mAdapter;
    //确定的订单判读是不是二手
    private List<EnteringOrderEntity> enteringOrderList = new ArrayList<>();
    /**
     * This shares a switch in onActivityResult with the ImageChooseUtil request codes, so it has
     * to be a distinct constant.
     */
    private static final int USEDCODE = 50;
    /**
     * A non-null bitmap with an empty imgUrl means a photo is still uploading, and conmit() waits
     * for it.
     */
    private Bitmap mBitmap;
    //上传的图片地址
    private String imgUrl = "";

    /**
     * The list goes in through a cast to Serializable, so the list object passed in must really be
     * serializable at runtime.
     */
    public static Intent getIntent(Context context, List<GoodsChildAndParentMsg> goodsList, boolean isOrder, String orderOrEntryId, int num) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(GOODSLIST, (Serializable) goodsList);
        intent.putExtra(ISORDER, isOrder);
        intent.putExtra(ORDERORENTRYID, orderOrEntryId);
        intent.putExtra(SELNUM, num);
        return intent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_goods_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.nav_order_details);

        // The presenter is started before initView(), because initView() calls dealGoods and reads
        // the presenter's list.
        mPresenter.onStart();
        initView();
    }

    private void initView() {
        // The default of true means a launch without this extra shows the order mode, with the
        // photo area and the total visible.
        isOrder = getIntent().getBooleanExtra(ISORDER, true);
        if (isOrder) {
            mLLPicCont.setVisibility(View.VISIBLE);
            mTotalMoney.setVisibility(View.VISIBLE);
        } else {
            mLLPicCont.setVisibility(View.GONE);
            mTotalMoney.setVisibility(View.GONE);
        }
        goodsList = (List<GoodsChildAndParentMsg>) getIntent().getSerializableExtra(GOODSLIST);
        mOrderOrEntryId = getIntent().getStringExtra(ORDERORENTRYID);
        selNum = getIntent().getIntExtra(SELNUM, 0);
        // This must run before the adapter is built, because the adapter is given
        // mPresenter.mGoodsSelList as it stands at that point.
        mPresenter.dealGoods(goodsList, isOrder);
        //列表详情列表显示
        mAdapter = new GoodsConmitDetailAdapter(this, mPresenter.mGoodsSelList, isOrder);
        mExLv.setAdapter(mAdapter);
        //全部展开
        for (int i = 0; i < mPresenter.mGoodsSelList.size(); i++) {
            mExLv.expandGroup(i);
        }
        //不能点击折叠
        mExLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so the list never gets to collapse the
                // group.
                return true;
            }
        });

        mTotalMoney.setText(String.format(getString(R.string.detail_total_pay), getTotalPrice()));
        //删除商品
        mAdapter.setmRemoveListener(new GoodsConmitDetailAdapter.RemoveGoodsListener() {
            @Override
            public void goodsRemove(final int groupPosition, final int childPosition) {
                // The item is removed only after the user confirms it in this dialog.
                IOSDialogUtils.getInstance().showIOSDlg(GoodsDetailActivity.this, "", GoodsDetailActivity.this.getString(R.string.sure_del_goods), GoodsDetailActivity.this.getString(R.string.sure), true, true, new IOSDialogUtils.OnClickIOSDialog() {
                    @Override
                    public void whatTodoWhenClick() {
                        // The deleted item is found in goodsList by id. It uses groupPosition and
                        // childPosition in mGoodsSelList, so it must run before that child is
                        // removed below.
                        for (GoodsChildAndParentMsg msg : goodsList) {
                            for (GoodEntity good : msg.child) {
                                if (good.id.equals(mPresenter.mGoodsSelList.get(groupPosition).child.get(childPosition).id)) {
                                    //将此商品价格和重量都置为0
                                    if (isOrder) {
                                        good.hsPrice = "0";
                                        good.number = "0";
                                        good.totalPrice = "0.0";
                                    } else {
                                        good.oneself = "0";
                                    }
                                }
                            }
                            //在所有子中听不到有选中的父默认也设置为未设置
                            boolean childActual = false;
                            // The parent's childhasSel flag is worked out again from its children;
                            // for example, children with totals "0.0" and "5" leave the flag true,
                            // while two children at "0.0" make it false.
                            for (GoodEntity good : msg.child) {
                                boolean chosen = false;
                                if (isOrder) {
                                    // "0.0" parses to 0, so an item zeroed above no longer counts
                                    // as chosen.
                                    chosen = Double.valueOf(good.totalPrice) > 0;
                                } else {
                                    chosen = !good.oneself.equals("0");
                                }
                                if (chosen) {
                                    childActual = true;
                                    break;
                                }
                            }
                            msg.childhasSel = childActual;
                        }
                        selNum = selNum - 1;
                        // The child is removed by index, and its parent group is dropped once it
                        // has no children left, so empty groups are never shown.
                        mPresenter.mGoodsSelList.get(groupPosition).child.remove(childPosition);
                        //在没有子数据时候 未选中的父没有必要出现
                        if (mPresenter.mGoodsSelList.get(groupPosition).child.size() == 0) {
                            mPresenter.mGoodsSelList.remove(groupPosition);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The total is worked out again from the reduced list, so the removed
                        // item's price drops out.
                        mTotalMoney.setText(String.format(getString(R.string.detail_total_pay), getTotalPrice()));
                    }
                });
            }
        });
    }

    /**
     * 二手货确认录入
     */
    @OnClick(R.id.bt_used)
    public void twohand() {
        // The list on screen is sent to GoodsIsUsedActivity, and its answer comes back in
        // onActivityResult under USEDCODE.
        startActivityForResult(GoodsIsUsedActivity.getIntent(this, mPresenter.mGoodsSelList), USEDCODE);
    }

    /**
     * 确认提交
     */
    @OnClick(R.id.bt_conmit)
    public void conmit() {
        // A photo has been picked but its upload has not yet reported an address, so submitting
        // now would send no photo.
        if (mBitmap != null && TextUtils.isEmpty(imgUrl)) {
            showToast(R.string.please_wait_pic);
            return;
        }
        // This limit applies only in order mode; for example, a total of "0.80" is rejected and
        // "1.00" passes.
        if (isOrder && Double.valueOf(getTotalPrice()) < 1) {
            showToast("总金额不能低于1元");
            return;
        }
        IOSDialogUtils.getInstance().showIOSDlg(GoodsDetailActivity.this, "", GoodsDetailActivity.this.getString(R.string.conmit_tip), GoodsDetailActivity.this.getString(R.string.sure), true, true, new IOSDialogUtils.OnClickIOSDialog() {
            @Override
            public void whatTodoWhenClick() {
                if (isOrder) {
                    // The list is cleared first, so confirming the dialog again does not send the
                    // same records twice.
                    enteringOrderList.clear();
                    for (GoodsChildAndParentMsg p : mPresenter.mGoodsSelList) {
                        for (GoodEntity g : p.child) {
                            EnteringOrderEntity entity = new EnteringOrderEntity();
                            entity.setOrderId(mOrderOrEntryId);
                            entity.setWasteId(g.id);
                            entity.setPrice(g.hsPrice);
                            entity.setWeight(g.number);
                            entity.setItemTotalPrice(g.totalPrice);
                            entity.setUsed(g.used);
                            entity.setInstorage("0");
                            entity.setUnit(g.unit);
                            enteringOrderList.add(entity);
                        }
                    }
                    if (ListUtil.isEmpty(enteringOrderList)) {
                        showToast(R.string.please_add_goods_text);
                        return;
                    }
                    // imgUrl is empty when no photo was attached, or after the photo was removed.
                    mPresenter.orderEntering(enteringOrderList, getTotalPrice(), imgUrl);
                } else {
                    //传递商品id即可
                    String entryGoodsId = "";
                    for (GoodsChildAndParentMsg p : mPresenter.mGoodsSelList) {
                        for (GoodEntity g : p.child) {
                            // For example, ids a and b build "a,b,", and the line after the empty
                            // check trims the last comma to give "a,b".
                            entryGoodsId = entryGoodsId + g.id + ",";
                        }
                    }
                    // An empty string here means no item is left on the list.
                    if (TextUtils.isEmpty(entryGoodsId)) {
                        showToast(R.string.please_add_goods_text);
                        return;
                    }
                    entryGoodsId = entryGoodsId.substring(0, entryGoodsId.length() - 1);
                    mPresenter.entryPlace(entryGoodsId);
                }
            }
        });
    }

    /**
     * 拿到总价格
     */
    private String getTotalPrice() {
        // Sums totalPrice over the displayed children as decimals, giving two places such as
        // "12.50" or "0.00"; every totalPrice must parse as a number.
        BigDecimal total = BigDecimal.ZERO;
        for (GoodsChildAndParentMsg p : mPresenter.mGoodsSelList) {
            for (GoodEntity g : p.child) {
                total = total.add(new BigDecimal(g.totalPrice));
            }
        }
        // For example, totals of "3.333" and "1.2" add up to 4.533, which rounds to "4.53".
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 上传图片，文件名以"."开头时不上传
     */
    @SuppressWarnings("all")
    private boolean uploadPhotoFile(String filePath) {
        // When the path has no "/", s is -1 and the whole path is taken as the file name; a path
        // such as "/x/.tmp.jpg" is rejected.
        int s = filePath.lastIndexOf("/");
        if (filePath.substring(s + 1).startsWith(".")) {
            showToast(getString(R.string.toast_wrong_photo));
            return false;
        }
        // The address comes back later through upImagUrl.
        mPresenter.upLoad(filePath);
        return true;
    }

    //图片保存完成后上传
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ImageChooseUtil.MSG_SAVED:
                    // String.valueOf turns a null obj into the text "null", which then reaches
                    // uploadPhotoFile.
                    uploadPhotoFile(String.valueOf(msg.obj));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous photo and list stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册
                case ImageChooseUtil.REQUEST_ALBUM:
                    if (data != null && data.getData() != null) {
                        rlPicAdd.setVisibility(View.VISIBLE);
                        // A new picture drops the earlier one's address until its upload answers.
                        imgUrl = "";
                        // The preview is decoded straight from the picked file, and the saved copy
                        // is uploaded once the handler hears about it.
                        mBitmap = ImageChooseUtil.getImage(ImageChooseUtil.getRealFilePath(getActivityContext(), data.getData()));
                        ImageChooseUtil.saveBitmapFile(getActivityContext(), data.getData(), handler);
                        ivTakePic.setImageBitmap(mBitmap);
                    }
                    break;
                //拍照
                case ImageChooseUtil.REQUEST_CAMERA:
                    // The camera result is read from ImageChooseUtil.imageUriFromCamera, not from
                    // data.
                    if (ImageChooseUtil.imageUriFromCamera != null) {
                        rlPicAdd.setVisibility(View.VISIBLE);
                        imgUrl = "";
                        String imagePath = ImageChooseUtil.getRealFilePath(getActivityContext(), ImageChooseUtil.imageUriFromCamera);
                        mBitmap = ImageChooseUtil.getImage(imagePath);
                        ivTakePic.setImageBitmap(mBitmap);
                        ImageChooseUtil.saveBitmapFile(getActivityContext(), ImageChooseUtil.imageUriFromCamera, handler);
                    }
                    break;
                //二手货
                case USEDCODE:
                    // The edited list from GoodsIsUsedActivity replaces the presenter's list, and
                    // dealGoodsTwohand then copies its used flags into goodsList.
                    mPresenter.mGoodsSelList = (List<GoodsChildAndParentMsg>) data.getSerializableExtra(GOODSLIST);
                    dealGoodsTwohand();
                    mAdapter.setDetails(mPresenter.mGoodsSelList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * For each item on screen, the item with the same id in goodsList takes its used value; the
     * break leaves only the innermost loop, so the other parents are still searched.
     */
    private void dealGoodsTwohand() {
        for (GoodsChildAndParentMsg p : mPresenter.mGoodsSelList) {
            for (GoodEntity g : p.child) {
                for (GoodsChildAndParentMsg p1 : goodsList) {
                    for (GoodEntity g1 : p1.child) {
                        if (g1.id.equals(g.id)) {
                            g1.used = g.used;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void upParentsView() {

    }

    /**
     * In order mode this asks the presenter for the balance of RuiNiuContent.mSelOrder, which
     * leads on to showPayBotom; in entry mode it opens the entry details for mPresenter.entryId.
     */
    @Override
    public void upDetailsView() {
        if (isOrder) {
            //去支付
            mPresenter.getOperateBalance(RuiNiuContent.mSelOrder);
        } else {
            //马上去入场详情
            GoodsDetailActivity.this.startActivity(OrderDetailActivity.getEntryIntent(this, mPresenter.entryId, ""));
        }
    }

    @Override
    public void showPayBotom(final OrderEntity needPay, final String account) {
        mPaySureDlg = null;
        // Any earlier dialog reference is dropped, and the dialog shows the current total and the
        // account value.
        mPaySureDlg = new PaySureDlg(getActivityContext(), getTotalPrice(), account, new PaySureDlg.PayClickLister() {
            @Override
            public void pay() {
                //余额大于支付金额
                if (Double.valueOf(getTotalPrice()) <= Double.valueOf(account)) {
                    mPresenter.orderPay(needPay.orderId, "1", needPay.userId, getTotalPrice());
                } else {
                    GoodsDetailActivity.this.startActivity(new Intent(GoodsDetailActivity.this.getActivityContext(), OperatingAccountActivity.class));
                }
            }

            @Override
            public void dismissClick() {
                finishToHome();
            }
        });
        // Touching outside the dialog does not close it, so the user has to choose pay or dismiss.
        mPaySureDlg.setCanceledOnTouchOutside(false);
        mPaySureDlg.show();
    }

    @Override
    public void finishToHome() {
        // This sets the shared refresh flag before HomeActivity starts; the finish() below still
        // returns early if the pay dialog is showing.
        RuiNiuContent.ORDERREFRASH = true;
        startActivity(new Intent(this, HomeActivity.class));
        this.finish();
    }

    @Override
    public void upImagUrl(String imgUrl) {
        // A non-empty address here releases the wait in conmit().
        this.imgUrl = imgUrl;
    }

    @OnClick(R.id.iv_add_pic)
    public void onClick() {
        // The dialog's album or camera choice comes back through onActivityResult.
        ImageChooseUtil.showDialog(getActivityContext());
    }

    /**
     * 移除图片
     */
    @OnClick(R.id.iv_pic_remove)
    public void removePic() {
        // With both the bitmap and the address cleared, conmit() no longer waits for an upload and
        // submits with no photo.
        mBitmap = null;
        imgUrl = "";
        ivTakePic.setImageBitmap(null);
        rlPicAdd.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_add_goods)
    public void addGoods() {
        // This goes through the overridden finish(), so the current list and count are returned to
        // the previous page.
        this.finish();
    }

    /**
     * 支付确认框显示时不能关闭，否则把选择结果返回上一页
     */
    @Override
    public void finish() {
        if (mPaySureDlg != null && mPaySureDlg.isShowing()) {
            showToast(R.string.please_pay_sure);
            return;
        }
        // Every close that gets past the check returns RESULT_OK with goodsList and selNum,
        // including when no change was made.
        Intent intent = new Intent();
        intent.putExtra(SELNUM, selNum);
        intent.putExtra(GOODSLIST, (Serializable) goodsList);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
