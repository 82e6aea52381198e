/*
 * Shows a goods picker with tabs for parent categories, a list of child categories and a list of
 * goods for the chosen child, all backed by lists held in the presenter. The intent extras pick
 * the mode: with an order id, tapping a good opens a bottom dialog for quantity and price; without
 * it, tapping toggles the good's oneself value between "0" and "2". Both branches write each
 * change back into the presenter's mGoodsAllReadyList, so cached child lists, search results and
 * the selected count agree. Tapping the header passes that list to GoodsDetailActivity, and the
 * updated list is read back on return.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dalbeno.apptoollib.util.ListUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.goods.adapter.GoodsChildrenTypeAdapter;
import cn.com.dalbeno.ruiniu.goods.adapter.GoodsDetailAdapter;
import cn.com.dalbeno.ruiniu.goods.contract.GoodsContract;
import cn.com.dalbeno.ruiniu.goods.contract.GoodsPresenter;
import cn.com.dalbeno.ruiniu.net.NetModel;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntity;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodsChildAndParentMsg;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Implements GoodsContract.View so the presenter can call upParentsView and upDetailsView once its
 * data is ready.
 */
public class GoodsActivity extends BaseActivity<GoodsPresenter, NetModel> implements GoodsContract.View {
    @BindView(R.id.tab_goods_layout)
    TabLayout                mTabGoods;
    @BindView(R.id.listview_goods_children)
    ListView                 mGoodsChildrenListView;
    @BindView(R.id.listview_goods_details)
    ListView mGoodsDetailListView;
    @BindView(R.id.tv_parent_name)
    TextView                 mParentName;
    @BindView(R.id.iv_goods_cheng)
    ImageView mGoodsCheng;
    @BindView(R.id.tv_sel_goods_number)
    TextView                 mSelGoodsNumber;
    @BindView(R.id.et_serch_goods)
    EditText                 mserchGoods;
    @BindView(R.id.tv_entry_name)
    TextView                 mEntryname;

    /**
     * Replaced with a new dialog on every goods tap in order mode.
     */
    public GoodsBottomDlg mGBottomDlg;

    /**
     * Taken from the intent; a non-empty value puts the screen in order mode for the detail
     * adapter, the tap handler and the count logic.
     */
    public String orderId;
    /**
     * Taken from the intent and used only for the header icon and as the id passed to
     * GoodsDetailActivity when there is no order id.
     */
    public String entryId;

    private GoodsChildrenTypeAdapter mChildrenAdapter;
    private GoodsDetailAdapter mGoodsDetailAdapter;

    /**
     * The current tab name, child id and child name, kept so the header and goods list can be
     * restored when the search box is emptied.
     */
    private String mTabName = "";
    private String childId = "";
    private String mchildName = "";

    /**
     * Count shown in mSelGoodsNumber: order mode adds one per newly priced good, while no-order
     * mode recomputes it in upCankuXDnumber.
     */
    private int mSelNum = 0;

    /**
     * Set before each dialog opens; true when the tapped good already had a total price, so
     * confirming it again does not raise the count.
     */
    private boolean isEdit = false;
    /**
     * Set only after a non-empty search, so emptying the box reloads the category view just once
     * and the setText("") calls on category change do nothing otherwise.
     */
    private boolean serchTextChange = false;

    public static final String ORDERID = "orderid";
    public static final String NICNAME = "nicname";
    public static final String ENTRYID = "entryid";

    /**
     * Builds the order-mode intent; nicName becomes the toolbar title.
     */
    public static Intent getOrderIntent(Context context, String orderId, String nicName) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(NICNAME, nicName);
        return intent;
    }

    public static Intent getEntryIntent(Context context, String entryId) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(ENTRYID, entryId);
        return intent;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBack(R.string.write_goods);
        // The presenter is started before initView, which asks it for parent categories.
        mPresenter.onStart();

        // Both checks run independently; if both extras are present, the entry icon replaces the
        // order icon, but orderId still selects order mode.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ORDERID))){
            orderId = getIntent().getStringExtra(ORDERID);
            mGoodsCheng.setImageResource(R.drawable.ic_goods_box);
            initNavigationBack(getIntent().getStringExtra(NICNAME));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(ENTRYID))){
            entryId = getIntent().getStringExtra(ENTRYID);
            mGoodsCheng.setImageResource(R.drawable.ic_goods_cheng);
        }

        // Runs after orderId is read, because the detail adapter is built with orderId != null.
        initView();
    }

    private void initView() {
        mTabGoods.setTabMode(TabLayout.MODE_SCROLLABLE);
        mEntryname.setText(PreferencesManager.getInstance(getActivityContext()).getSignUpStationName());

        mChildrenAdapter = new GoodsChildrenTypeAdapter(getActivityContext());
        mGoodsChildrenListView.setAdapter(mChildrenAdapter);
        // The second argument is true only when an order id was passed.
        mGoodsDetailAdapter = new GoodsDetailAdapter(getActivityContext(), orderId!=null);
        mGoodsDetailListView.setAdapter(mGoodsDetailAdapter);

        mPresenter.getGoodsParents();

        mTabGoods.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Both lists are emptied first, so a tab whose parent has no children shows empty
                // lists.
                mChildrenAdapter.clearData();
                mGoodsDetailAdapter.clearData();
                mChildrenAdapter.notifyDataSetChanged();
                mGoodsDetailAdapter.notifyDataSetChanged();

                mParentName.setText(tab.getText());
                mTabName = (String)tab.getText();

                // The tab position indexes mGoodsParentsList because upParentsView adds tabs in
                // list order.
                if(!ListUtil.isEmpty(mPresenter.mGoodsParentsList.get(tab.getPosition()).children)) {
                    for (int i = 0; i < mPresenter.mGoodsParentsList.get(tab.getPosition()).children.size(); i++) {
                        mPresenter.mGoodsParentsList.get(tab.getPosition()).children.get(i).isCheck = false;
                    }
                    // The first child is preselected: for a tab "A" with children X and Y, the
                    // header reads "A-X" and childId becomes X's id.
                    mPresenter.mGoodsParentsList.get(tab.getPosition()).children.get(0).isCheck = true;
                    mParentName.setText(tab.getText() + "-" + mPresenter.mGoodsParentsList.get(tab.getPosition()).children.get(0).name);

                    mChildrenAdapter.addAllDataAndNorify(mPresenter.mGoodsParentsList.get(tab.getPosition()).children);
                    childId = mPresenter.mGoodsParentsList.get(tab.getPosition()).children.get(0).id;
                    mchildName = mPresenter.mGoodsParentsList.get(tab.getPosition()).children.get(0).name;

                    // childId and mchildName are already set, so if a search was active the text
                    // watcher restores this child's view.
                    mserchGoods.setText("");

                    // A non-null child list means this child's goods were loaded before and are
                    // shown from memory; otherwise they are requested with an empty keyword.
                    if(mPresenter.getGoods(childId).child != null){
                        upDetailsView();
                    }else{
                        mPresenter.getGoodsList(mPresenter.mGoodsParentsList.get(tab.getPosition()).children.get(0).id, "");
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mGoodsChildrenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // 记录子类选择种类
                for (int k = 0; k < mChildrenAdapter.getData().size(); k++) {
                    mChildrenAdapter.getData().get(k).isCheck = false;
                }
                // Only the tapped child stays checked, which drives the adapter's highlight.
                mChildrenAdapter.getData().get(position).isCheck = true;
                mChildrenAdapter.notifyDataSetChanged();

                mParentName.setText(mTabName + "-" + mChildrenAdapter.getData().get(position).name);
                // Assigned before the search box is cleared, as in onTabSelected, because the text
                // watcher reads them to restore the category view.
                childId = mChildrenAdapter.getData().get(position).id;
                mchildName = mChildrenAdapter.getData().get(position).name;
                mserchGoods.setText("");

                // Uses the same cache check as tab selection.
                if(mPresenter.getGoods(childId).child != null){
                    upDetailsView();
                }else{
                    mPresenter.getGoodsList(mChildrenAdapter.getData().get(position).id, "");
                }
            }
        });

        mGoodsDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(!TextUtils.isEmpty(orderId)){
                    // 有订单
                    mGBottomDlg = null;
                    // totalPrice is parsed as a double; any value above zero means the good was
                    // already chosen, so the dialog counts as an edit.
                    if(Double.valueOf(mGoodsDetailAdapter.getData().get(position).totalPrice) > 0){
                        isEdit = true;
                    }else{
                        isEdit = false;
                    }
                    // The dialog gets the tapped entity, and its callback copies the confirmed
                    // values back.
                    mGBottomDlg = new GoodsBottomDlg(GoodsActivity.this, mGoodsDetailAdapter.getData().get(position)
                        , new GoodsBottomDlg.GoodBtmOverListener() {
                            @Override
                            public void chooseItemAction(GoodEntity goodEntity) {
                                // The adapter row is updated first so the list redraws with the
                                // new values.
                                mGoodsDetailAdapter.getData().get(position).totalPrice = goodEntity.totalPrice;
                                mGoodsDetailAdapter.getData().get(position).hsPrice = goodEntity.hsPrice;
                                mGoodsDetailAdapter.getData().get(position).number = goodEntity.number;

                                // The same good is found by id in every group of the master list,
                                // its values are copied, and its group is marked as having a
                                // selection.
                                for(GoodsChildAndParentMsg goodspm: mPresenter.mGoodsAllReadyList){
                                    for(GoodEntity ge:goodspm.child){
                                        if(ge.id.equals(mGoodsDetailAdapter.getData().get(position).id)){
                                            ge.totalPrice = goodEntity.totalPrice;
                                            ge.hsPrice = goodEntity.hsPrice;
                                            ge.number = goodEntity.number;
                                            ge.unit = goodEntity.unit;
                                            goodspm.childhasSel = true;
                                            break;
                                        }
                                    }
                                }

                                mGoodsDetailAdapter.notifyDataSetChanged();
                                // The count rises only for goods that had no price before:
                                // re-confirming a priced good leaves it unchanged.
                                if(!isEdit){
                                    mSelNum++;
                                    mSelGoodsNumber.setText(mSelNum + "");
                                }
                            }
                        });
                    mGBottomDlg.show();

                }else{
                    // 无订单
                    if(mGoodsDetailAdapter.getData().get(position).oneself.equals("0")){
                        mGoodsDetailAdapter.getData().get(position).oneself = "2";
                    }else{
                        mGoodsDetailAdapter.getData().get(position).oneself = "0";
                    }

                    // childhasSel is cleared for every group here; upCankuXDnumber, reached
                    // through upDetailsView, sets it back for each group that still holds a
                    // selected good.
                    for(GoodsChildAndParentMsg goodsCp: mPresenter.mGoodsAllReadyList){
                        goodsCp.childhasSel = false;
                        for(GoodEntity goodChild: goodsCp.child){
                            if(goodChild.id.equals(mGoodsDetailAdapter.getData().get(position).id)){
                                goodChild.oneself = mGoodsDetailAdapter.getData().get(position).oneself;
                                if(!mGoodsDetailAdapter.getData().get(position).oneself.equals("0")){
                                    goodsCp.childhasSel = true;
                                }
                                break;
                            }
                        }
                    }
                    // Redraws the list and, in this mode, recounts the selection.
                    upDetailsView();
                }
            }
        });

        mserchGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text searches across all categories by passing an empty child id.
                if(!TextUtils.isEmpty(mserchGoods.getText().toString())){
                    serchTextChange = true;
                    mParentName.setText(getText(R.string.serch_result));
                    mPresenter.getGoodsList("", mserchGoods.getText().toString());
                }else{
                    // Returns when the box is emptied without an earlier search, such as by the
                    // setText("") calls on category change.
                    if(!serchTextChange) return;
                    // Stale search results are dropped before the category view is restored.
                    mPresenter.mGoodsSerchList.clear();
                    if(mPresenter.getGoods(childId).child != null){
                        mParentName.setText(mTabName + "-" + mchildName);
                        upDetailsView();
                    }else{
                        mPresenter.getGoodsList(childId, "");
                        mParentName.setText(mTabName + "-" + mchildName);
                    }
                    serchTextChange = false;
                }
            }
        });
    }

    /**
     * Counts every good whose oneself is not "0" across all groups; for example, groups holding 2
     * and 1 such goods give 3. It only sets childhasSel to true and never clears it.
     */
    private void upCankuXDnumber(){
        mSelNum = 0;
        for(GoodsChildAndParentMsg pageCgoods: mPresenter.mGoodsAllReadyList){
            for(GoodEntity goode: pageCgoods.child){
                if(!goode.oneself.equals("0")){
                    ++mSelNum;
                    pageCgoods.childhasSel = true;
                }
            }
        }

        mSelGoodsNumber.setText(mSelNum + "");
    }

    @Override
    public void upParentsView() {
        // Clears the child list and appends one tab per parent in list order, which onTabSelected
        // relies on when indexing by tab position.
        mChildrenAdapter.clearData();
        for(int i=0; i< mPresenter.mGoodsParentsList.size(); i++){
            mTabGoods.addTab(mTabGoods.newTab().setText(mPresenter.mGoodsParentsList.get(i).parentName));
        }
    }

    /**
     * An empty search box shows the current child's goods; otherwise search results are first
     * given quantity, prices and oneself from the master list by id, so they reflect choices made
     * elsewhere.
     */
    @Override
    public void upDetailsView() {
        if(TextUtils.isEmpty(mserchGoods.getText())){
            mGoodsDetailAdapter.clearData();
            mGoodsDetailAdapter.addAllDataAndNorify(mPresenter.getGoods(childId).child);
        }else{
            for(GoodEntity ge: mPresenter.mGoodsSerchList){
                for(GoodsChildAndParentMsg r:mPresenter.mGoodsAllReadyList){
                    for(GoodEntity re:r.child){
                        if(re.id.equals(ge.id)){
                            ge.number = re.number;
                            ge.hsPrice = re.hsPrice;
                            ge.totalPrice = re.totalPrice;
                            ge.oneself = re.oneself;
                            break;
                        }
                    }
                }
            }
            mGoodsDetailAdapter.clearData();
            mGoodsDetailAdapter.addAllDataAndNorify(mPresenter.mGoodsSerchList);
        }

        // Only no-order mode recounts here; in order mode the count comes from the dialog callback
        // and onActivityResult.
        if(TextUtils.isEmpty(orderId)){
            upCankuXDnumber();
        }
    }

    @Override
    public void showPayBotom(OrderEntity orderEntity, String account) {

    }

    @Override
    public void upImagUrl(String filePart) {

    }

    /**
     * Sends the master list, the mode flag, the order id or entry id, and the current count;
     * request code 100 is matched in onActivityResult.
     */
    @OnClick(R.id.rl_goods_cheng)
    public void goToDetail(){
        startActivityForResult(GoodsDetailActivity.getIntent(GoodsActivity.this,
                mPresenter.mGoodsAllReadyList, !TextUtils.isEmpty(orderId), !TextUtils.isEmpty(orderId)?orderId:entryId, mSelNum), 100);
    }

    @Override
    public void finishToHome() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, the returned count and goods list replace the local ones before the list is
        // redrawn.
        if(resultCode == RESULT_OK && requestCode == 100){
            mSelNum = data.getIntExtra(GoodsDetailActivity.SELNUM, 0);
            mSelGoodsNumber.setText(mSelNum + "");

            mPresenter.mGoodsAllReadyList = (List<GoodsChildAndParentMsg>) data.getSerializableExtra(GoodsDetailActivity.GOODSLIST);
            upDetailsView();
        }
    }
}
