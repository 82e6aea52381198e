/*
 * Drives the goods screen: it loads suppliers and goods, records entries and places, reads the
 * operator balance, pays orders and uploads images. Each of these runs as one RxJavaRequest whose
 * observabler calls INetModel and whose subsriber stores the result and calls back the view.
 * onStart reads collectorId from PreferencesManager, and every request except orderEntering stops
 * with a userid_null toast while collectorId is empty, so onStart must run first. Goods from
 * successive getGoodsList replies are merged into mGoodsAllReadyList, and dealGoods filters chosen
 * groups into mGoodsSelList.
 */
package cn.com.dalbeno.ruiniu.goods.contract;

import android.text.TextUtils;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.commonlib.net.request.RxJavaRequest;
import cn.com.dalbeno.commonlib.net.request.RxJavaSceheduleFailToast;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.FileInfo;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.RespBase;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.param.EnteringOrderEntity;
import cn.com.dalbeno.ruiniu.net.response.RespEntryId;
import cn.com.dalbeno.ruiniu.net.response.account.OperateBalance;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntity;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntityList;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodsChildAndParentMsg;
import cn.com.dalbeno.ruiniu.net.response.goodsparents.GoodParentsList;
import cn.com.dalbeno.ruiniu.net.response.goodsparents.GoodsParentsEntity;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenter extends GoodsContract.Presenter {
    /**
     * Starts empty and is replaced only by a non-empty entryId from an entryPlace reply.
     */
    public String entryId;
    private String TAG = "LoginPresenter";
    /**
     * Replaced wholesale by getGoodsParents only when a reply has items; an empty reply keeps the
     * previous suppliers.
     */
    public List<GoodsParentsEntity> mGoodsParentsList;
    //全部的商品以供应商提交的
    public List<GoodsChildAndParentMsg> mGoodsAllReadyList;
    //搜索到的商品
    public List<GoodEntity> mGoodsSerchList;
    //选择的商品
    public List<GoodsChildAndParentMsg> mGoodsSelList;
    /**
     * Null until onStart runs; TextUtils.isEmpty treats null as empty, so requests made earlier
     * only toast and return.
     */
    private String collectorId;

    /**
     * All lists start empty rather than null, so callers can iterate them before any reply
     * arrives.
     */
    public GoodsPresenter() {
        entryId = "";
        mGoodsParentsList = new ArrayList<>();
        mGoodsAllReadyList = new ArrayList<>();
        mGoodsSerchList = new ArrayList<>();
        mGoodsSelList = new ArrayList<>();
    }

    //1.获取供应商列表
    public void getGoodsParents() {
        // Each request method returns at once when no view is attached, because the callbacks and
        // the context both come from getView.
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<GoodParentsList>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<GoodParentsList>() {
                    @Override
                    public void observabler(ObservableEmitter<GoodParentsList> emitter) {
                        getModel().goodsParents(getView().getActivityContext(), collectorId,
                                new RxJavaOnResponseResult<GoodParentsList>(emitter));
                    }

                    @Override
                    public void subsriber(GoodParentsList data, int code) {
                        // A null reply or an empty data list leaves mGoodsParentsList and the view
                        // unchanged.
                        if (data != null && !ListUtil.isEmpty(data.data)) {
                            mGoodsParentsList.clear();
                            mGoodsParentsList.addAll(data.data);
                            getView().upParentsView();
                        }
                    }
                });
    }

    //2.获取商品列表，goodName 不为空时为搜索
    public void getGoodsList(final String parentsCode, final String goodName) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<GoodEntityList>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<GoodEntityList>() {
                    @Override
                    public void observabler(ObservableEmitter<GoodEntityList> emitter) {
                        getModel().goodList(getView().getActivityContext(), collectorId,
                                parentsCode, goodName, new RxJavaOnResponseResult<GoodEntityList>(emitter));
                    }

                    @Override
                    public void subsriber(GoodEntityList data, int code) {
                        // For a search, meaning goodName is non-empty, mGoodsSerchList is rebuilt
                        // from every group's children; the merge below runs for searches and plain
                        // loads alike.
                        if (data != null) {
                            if (!TextUtils.isEmpty(goodName)) {   //搜索的
                                mGoodsSerchList.clear();
                                for (GoodsChildAndParentMsg parent : data.data) {
                                    mGoodsSerchList.addAll(parent.child);
                                }
                            }
                            //选择了哪些的 总计集合AllReady，根据第parentId和childid Index
                            for (GoodsChildAndParentMsg parents : data.data) {
                                boolean hasAdded = false;
                                for (GoodsChildAndParentMsg all : mGoodsAllReadyList) {
                                    if (all.parentId.equals(parents.parentId)) {
                                        hasAdded = true;
                                        for (GoodEntity clild : parents.child) {
                                            boolean hasPutChild = false;
                                            for (GoodEntity allclild : all.child) {
                                                if (allclild.id.equals(clild.id)) {
                                                    hasPutChild = true;
                                                }
                                            }
                                            if (hasPutChild == false) {  //所有的子节点没有
                                                all.child.add(clild);
                                            }
                                        }
                                    }
                                }
                                if (hasAdded == false) {
                                    // The reply's own group object is stored, so later replies
                                    // append their new children into this same object.
                                    mGoodsAllReadyList.add(parents);
                                }
                            }
                            getView().upDetailsView();
                        }
                    }
                });
    }

    //3.录入分类
    public void orderEntering(final List<EnteringOrderEntity> list, final String totlaPrice, final String img) {
        // Unlike the other requests, this one does not check collectorId and does not send it.
        if (!isViewAttached()) return;
        new RxJavaRequest<RespBase>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<RespBase>() {
                    @Override
                    public void observabler(ObservableEmitter<RespBase> emitter) {
                        getModel().orderEntering(getView().getActivityContext(), list, totlaPrice, img,
                                new RxJavaOnResponseResult<RespBase>(emitter));
                    }

                    @Override
                    public void subsriber(RespBase data, int code) {
                        // Success only refreshes the details view; the reply body is not read.
                        getView().upDetailsView();
                    }
                });
    }

    //4.录入地点接口
    public void entryPlace(final String goodsIds) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespEntryId>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<RespEntryId>() {
                    @Override
                    public void observabler(ObservableEmitter<RespEntryId> emitter) {
                        getModel().place(getView().getActivityContext(), goodsIds, collectorId,
                                new RxJavaOnResponseResult<RespEntryId>(emitter));
                    }

                    @Override
                    public void subsriber(RespEntryId data, int code) {
                        // The view is refreshed only when a non-empty entryId came back; otherwise
                        // the old entryId stays.
                        if (data != null && !TextUtils.isEmpty(data.entryId)) {
                            entryId = data.entryId;
                            getView().upDetailsView();
                        }
                    }
                });
    }

    //获取ID得商品
    public GoodsChildAndParentMsg getGoods(String id) {
        // Returns the first group whose parentId matches id. On a miss it returns a newly
        // constructed GoodsChildAndParentMsg rather than null.
        for (int i = 0; i < mGoodsAllReadyList.size(); i++) {
            if (mGoodsAllReadyList.get(i).parentId.equals(id)) {
                return mGoodsAllReadyList.get(i);
            }
        }
        return new GoodsChildAndParentMsg();
    }

    //处理录入或者收款的封装
    public void dealGoods(List<GoodsChildAndParentMsg> list, boolean isMoney) {
        // Only groups flagged childhasSel are copied, each with the same parentId and parentName
        // and a new child list. mGoodsSelList is appended to and never cleared here, so repeated
        // calls add the groups again.
        for (GoodsChildAndParentMsg listall : list) {
            if (listall.childhasSel) {
                GoodsChildAndParentMsg goods = new GoodsChildAndParentMsg();
                goods.childhasSel = true;
                goods.parentId = listall.parentId;
                goods.parentName = listall.parentName;
                List<GoodEntity> childs = new ArrayList<>();
                for (GoodEntity good : listall.child) {
                    // In money mode a child is kept when totalPrice parses above zero, so "12.5"
                    // is kept and "0" is dropped; a non-numeric totalPrice makes Double.valueOf
                    // throw NumberFormatException. In the other mode a child is kept when oneself
                    // is not "0".
                    if (isMoney) { //按钱
                        if (Double.valueOf(good.totalPrice) > 0) {
                            childs.add(good);
                        }
                    } else {
                        if (!good.oneself.equals("0")) {
                            childs.add(good);
                        }
                    }
                }
                // A chosen group is still added even if no child passed the filter, leaving it
                // with an empty child list.
                goods.child = childs;
                mGoodsSelList.add(goods);
            }
        }
    }

    /***** 为支付做一系列的准备工作  start *****/

    //5.获取运营商的余额
    public void getOperateBalance(final OrderEntity orderEntity) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<OperateBalance>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<OperateBalance>() {
                    @Override
                    public void observabler(ObservableEmitter<OperateBalance> emitter) {
                        getModel().getOperatAccountBalance(getView().getActivityContext(), collectorId,
                                new RxJavaOnResponseResult<OperateBalance>(emitter));
                    }

                    @Override
                    public void subsriber(OperateBalance data, int code) {
                        // Hands the caller's orderEntity back to the view unchanged, together with
                        // the balance string from the reply.
                        getView().showPayBotom(orderEntity, data.account);
                    }
                });
    }

    //6.订单支付
    public void orderPay(final String orderCode, final String payway, final String userId, final String price) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<RespBase>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<RespBase>() {
                    @Override
                    public void observabler(ObservableEmitter<RespBase> emitter) {
                        // collectorId and userId are sent as separate values; collectorId comes
                        // from onStart, and userId comes from the caller.
                        getModel().pay(getView().getActivityContext(), orderCode, collectorId,
                                payway, userId, price, new RxJavaOnResponseResult<RespBase>(emitter));
                    }

                    @Override
                    public void subsriber(RespBase data, int code) {
                        // Success leads straight to finishToHome; the reply body is not read.
                        getView().finishToHome();
                    }
                });
    }

    //7.上传图片图片path地址
    public void upLoad(final String path) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(collectorId)) {
            getView().showToast(R.string.userid_null);
            return;
        }
        new RxJavaRequest<FileInfo>().createSubscribe(this, true,
                new RxJavaSceheduleFailToast<FileInfo>() {
                    @Override
                    public void observabler(ObservableEmitter<FileInfo> emitter) {
                        getModel().uploadFile(getView().getActivityContext(), path,
                                new RxJavaOnResponseResult<FileInfo>(emitter));
                    }

                    @Override
                    public void subsriber(FileInfo data, int code) {
                        // Passes the uploaded file's url to the view, which can then use it for
                        // the img value of orderEntering.
                        getView().upImagUrl(data.url);
                    }
                });
    }

    /***** 为支付做一系列的准备工作  end *****/


    @Override
    public void onStart() {
        // Reads the id through the view's context, so it needs an attached view; the other
        // requests use the value read here.
        collectorId = PreferencesManager.getInstance(getView().getActivityContext()).getCollectorId();
    }
}
