/*
 * Base activity for the app's MVP screens. onCreate sets the subclass layout, binds views, creates
 * the presenter and model from the two type arguments, attaches them and registers the activity
 * with ActUtil; onDestroy releases the presenter, dismisses any dialog and removes the activity
 * from ActUtil. The class also implements the BaseView loading dialog and toasts, optional
 * EventBus registration, and helpers that show and fill the shared title bar (title, back button,
 * option views). Each title-bar view is looked up the first time it is needed and then cached in
 * its field.
 */
package cn.com.dalbeno.ruiniu.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.com.dalbeno.apptoollib.view.UiHelper;
import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.commonlib.util.ActUtil;
import cn.com.dalbeno.commonlib.util.CreateTUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;

import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity的基类
 *
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity implements BaseView {
    protected PreferencesManager mPreferencesManager;
	// M和P用于MVP框架的MVP对象
	protected P mPresenter;
	protected M mModel;
	protected TextView mTitleTextView;
	protected TextView mOptionTxt;
	protected LinearLayout mChImgView;
	protected LinearLayout mBackImgView;
	protected LinearLayout mOptionTxtView;
	protected LinearLayout mOptionView;

	/**
	 * Set as the content view in onCreate before binding, so every bound field must exist in this
	 * layout.
	 */
	protected abstract int getContentViewResId();

	/**
	 * 状态栏颜色
	 * @param color
	 */
	protected void setStatusBarColor(int color) {
		// Window.setStatusBarColor exists only from Lollipop on, so older devices keep their
		// default status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// color is a color resource id resolved here, not an ARGB value.
			window.setStatusBarColor(getResources().getColor(color));
			// The toolbar is optional; layouts without R.id.toolbar only get the status bar
			// colored.
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			if (toolbar != null) {
				toolbar.setBackgroundColor(getResources().getColor(color));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());
        // Must follow setContentView, because binding looks up views in the current layout.
        ButterKnife.bind(this);
		// Indexes 0 and 1 select the first and second type arguments, P then M; attachment needs
		// both, so if either is null the presenter is left unattached.
		mPresenter = CreateTUtil.getT(this, 0);
		mModel = CreateTUtil.getT(this, 1);
		if (mPresenter != null && mModel != null) {
			mPresenter.attatchModelView(this, mModel);
		}
		PushAgent.getInstance(this).onAppStart();
        mPreferencesManager = PreferencesManager.getInstance(this);
		// Stays registered in ActUtil until onDestroy removes it.
		ActUtil.addAct(this);
	}
	@Override
	protected void onDestroy() {
		if (mPresenter != null) {
			mPresenter.destroy();
			mPresenter = null;
		}
		if (mModel != null) {
			mModel = null;
		}
		// Dismisses any loading dialog so it is not left over a destroyed activity.
		UiHelper.dismissDlg();
		ActUtil.removeAct(this);
		super.onDestroy();
	}

	/**
	 * 显示弹窗
	 */
	@Override
	public void showLoading() {
		UiHelper.showDialog(this);
	}
	/**
	 * 隐藏弹窗
	 */
	@Override
	public void hideLoading() {
		UiHelper.cancelDialog();
	}

	/**
	 * 显示提示语
	 *
	 * @param message
	 */
	@Override
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示提示语
	 * @param message
	 */
	@Override
	public void showToast(int message) {
		// Resolves the string resource, then reuses the String overload.
		showToast(getString(message));
	}

	/**
	 * 注册到EventBus---分发事件
	 */
	protected void registEventBus() {
		// The check makes repeat calls harmless; EventBus throws if the same subscriber registers
		// twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	/**
	 * 从EventBus注销
	 */
	protected void unregistEventBus() {
		// Does nothing if this activity was never registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * 初始化头部布局
	 * @param titleId
	 */
	protected void initNavigation(int titleId) {
		// Looked up once and cached; later calls reuse the same view.
		if(mTitleTextView == null){
			mTitleTextView = (TextView)findViewById(R.id.nav_title);
		}
		mTitleTextView.setText(getString(titleId));
	}

	/**
	 * 初始化头部布局
	 * @param titleStr
	 */
	protected void initNavigation(String titleStr) {
		if(mTitleTextView == null){
			mTitleTextView = (TextView)findViewById(R.id.nav_title);
		}
		mTitleTextView.setText(titleStr);
	}

	/**
	 * 初始化头部布局
	 * @param titleId
	 */
	protected void initNavigationCH(int titleId,OnClickListener listener) {
		if(mTitleTextView == null){
			mTitleTextView = (TextView)findViewById(R.id.nav_title);
		}
		mTitleTextView.setText(getString(titleId));
		// The CH view is only made visible; the listener goes to the option view through
		// initNavigationOption.
		if(mChImgView ==null){
			mChImgView = (LinearLayout)findViewById(R.id.nav_ch);
		}
        mChImgView.setVisibility(View.VISIBLE);
        initNavigationOption(listener);
	}

	protected void initNavigationBack(int titleId) {
		initNavigation(titleId);
		initNavBack();
	}

	protected void initNavigationBack(String titleStr) {
		initNavigation(titleStr);
		initNavBack();
	}

	/**
	 * Shows the title and the clickable option view, but no back button.
	 */
	protected void initNavigationOption(int titleId,OnClickListener listener) {
		initNavigation(titleId);
		initNavigationOption(listener);
	}

	/**
	 * Text-option variant: shows nav_option_txt_layout with the given text plus a back button; no
	 * click listener is set on the option here.
	 */
	protected void initNavOption(int titleId,int optionId){
		initNavigation(titleId);
		if(mOptionTxtView ==null){
			mOptionTxtView = (LinearLayout)findViewById(R.id.nav_option_txt_layout);
		}
		if(mOptionTxt ==null){
			mOptionTxt= (TextView)findViewById(R.id.nav_option_txt);
		}
		mOptionTxtView.setVisibility(View.VISIBLE);
		mOptionTxt.setText(getString(optionId));
		initNavBack();
	}

	private void initNavigationOption(OnClickListener listener) {
		if(mOptionView ==null){
			mOptionView = (LinearLayout)findViewById(R.id.nav_option);
		}
		mOptionView.setVisibility(View.VISIBLE);
		mOptionView.setOnClickListener(listener);
	}
	private void initNavBack() {
		if(mBackImgView ==null){
			mBackImgView = (LinearLayout) findViewById(R.id.nav_back);
		}
		mBackImgView.setVisibility(View.VISIBLE);
		// Back simply finishes the activity.
		mBackImgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so the application always points at the most recently resumed
		// activity.
		MainApplication.getInstance().setCurrentActivity(this);
	}

	protected PreferencesManager getManager() {
		// Returns the application-wide manager, not the mPreferencesManager field set in onCreate.
		return MainApplication.getPreferenceManager();
	}
	/**
	 * 获取要接入MVP的View的Context
	 */
	@Override
	public Activity getActivityContext() {
		return this;
	}

}
