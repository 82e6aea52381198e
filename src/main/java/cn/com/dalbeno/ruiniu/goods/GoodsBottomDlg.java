/*
 * Shows a bottom-anchored, full-width dialog for editing one goods entry. onCreate fills the
 * fields from a GoodEntity. While either field is edited, the shown total is kept equal to
 * quantity times unit price. The edited values are written back to that same entity only when the
 * finish button passes validation. The unit choice sits in mUnit between radio clicks and finish.
 * Views are bound in onCreate through ButterKnife, so watchers and click handlers exist only once
 * the dialog has been created, and on success the listener gets the changed entity before the
 * dialog dismisses itself.
 */
package cn.com.dalbeno.ruiniu.goods;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.net.response.goodlist.GoodEntity;

public class GoodsBottomDlg extends Dialog {
    private Activity                    mContext;
    @BindView(R.id.tv_goods_name)
    TextView                            mGoodsName;
    @BindView(R.id.rb_jian)
    RadioButton                         mRbjian;
    @BindView(R.id.rb_gj)
    RadioButton                         mRbGj;
    @BindView(R.id.et_sigle_price)
    EditText                            mSiglePrice;
    @BindView(R.id.et_numorweight)
    EditText                            mNumOrWeight;
    @BindView(R.id.et_total_money)
    EditText                            mTotalMoney;
    /**
     * Called once per successful finish with the updated entity; the cancel path never calls it.
     */
    private GoodBtmOverListener         selectListener;

    private GoodEntity                  goodEntity;
    /**
     * Pending unit code: starts as the entity's unit and becomes "1" or "0" after a radio click.
     */
    private String                      mUnit;

    public GoodsBottomDlg(Activity context, GoodEntity entity, GoodBtmOverListener listener) {
        // Window gravity and animation are set before onCreate, so the dialog slides in from the
        // bottom on its first show.
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.common_bot_dlg);
        selectListener = listener;
        goodEntity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.goods_bot_dlg);
        ButterKnife.bind(this);

        // Any unit other than "0" checks rb_jian. The unit, number and hsPrice fields are compared
        // with equals, so the entity must carry non-null strings for them.
        mUnit = goodEntity.unit;
        if (goodEntity.unit.equals("0")) {
            mRbGj.setChecked(true);
            mRbjian.setChecked(false);
        } else {
            mRbGj.setChecked(false);
            mRbjian.setChecked(true);
        }
        mGoodsName.setText(goodEntity.name);
        // A stored "0" leaves the field empty, so the user must type a value before finish can
        // pass.
        if (!goodEntity.number.equals("0")) {
            mNumOrWeight.setText(goodEntity.number);
        }
        if (!goodEntity.hsPrice.equals("0")) {
            mSiglePrice.setText(goodEntity.hsPrice);
        }
        // The first total comes from the entity's totalPrice, not from number times price, until
        // either field is edited.
        mTotalMoney.setText(String.format(mContext.getString(R.string.money_fomart), goodEntity.totalPrice));

        mNumOrWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mNumOrWeight.getText().toString();
                // A leading dot is turned into a "0." form, so ".5" becomes "0.5". The setText
                // re-enters this watcher, which then sees a leading "0" and only recomputes the
                // total, so it does not loop.
                if (!TextUtils.isEmpty(content) && content.substring(0, 1).equals(".")) {
                    content = "0" + content;
                    mNumOrWeight.setText(content);
                }
                // Empty fields count as 0, and %.2f rounds the product to two decimals. For
                // example, quantity "0.5" and price "12" give "6.00".
                String totalMoney = String.format("%.2f",
                        (Double.valueOf(TextUtils.isEmpty(mNumOrWeight.getText().toString()) ? "0" : mNumOrWeight.getText().toString())
                                * Double.valueOf(TextUtils.isEmpty(mSiglePrice.getText().toString()) ? "0" : mSiglePrice.getText().toString())));
                mTotalMoney.setText(String.format(mContext.getString(R.string.money_fomart), totalMoney));
            }
        });
        mSiglePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mSiglePrice.getText().toString();
                // Same leading-dot handling as the quantity watcher, so an edit in either field
                // gives the same total recomputation.
                if (!TextUtils.isEmpty(content) && content.substring(0, 1).equals(".")) {
                    content = "0" + content;
                    mSiglePrice.setText(content);
                }
                String totalMoney = String.format("%.2f",
                        (Double.valueOf(TextUtils.isEmpty(mNumOrWeight.getText().toString()) ? "0" : mNumOrWeight.getText().toString())
                                * Double.valueOf(TextUtils.isEmpty(mSiglePrice.getText().toString()) ? "0" : mSiglePrice.getText().toString())));
                mTotalMoney.setText(String.format(mContext.getString(R.string.money_fomart), totalMoney));
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Width is set after super.show(), once the window attributes are in place, and spans the
        // full display width.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    /**
     * The unit is kept on click and written to the entity only on finish, so cancelling leaves it
     * unchanged.
     */
    @OnClick(R.id.rb_jian) public void jian() {
        mRbjian.setChecked(true);
        mRbGj.setChecked(false);
        mUnit = "1";
    }

    @OnClick(R.id.rb_gj) public void gongjin() {
        mRbjian.setChecked(false);
        mRbGj.setChecked(true);
        mUnit = "0";
    }

    @Override
    @OnClick(R.id.tv_btg_cancel) public void cancel() {
        dismiss();
    }

    @OnClick(R.id.tv_btg_finish) public void conmit() {
        // Both fields must be non-empty and not the exact string "0". Text such as "0.0" passes,
        // since only that literal is compared, and the same message is shown for either failure.
        if (!TextUtils.isEmpty(mNumOrWeight.getText()) && !mNumOrWeight.getText().toString().equals("0")) {
            if (!TextUtils.isEmpty(mSiglePrice.getText()) && !mSiglePrice.getText().toString().equals("0")) {
                goodEntity.hsPrice = mSiglePrice.getText().toString();
                goodEntity.number = mNumOrWeight.getText().toString();
                goodEntity.unit = mUnit;
                // Strips ￥ characters from the formatted total so the stored amount holds the text
                // without that sign.
                goodEntity.totalPrice = mTotalMoney.getText().toString().replace("￥", "");
                // The entity is changed in place before the callback, so the caller receives the
                // same object with new values.
                selectListener.chooseItemAction(goodEntity);
                dismiss();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.num_big_zero), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.num_big_zero), Toast.LENGTH_SHORT).show();
        }
    }

    public interface GoodBtmOverListener {
        void chooseItemAction(GoodEntity goodEntity);
    }
}
