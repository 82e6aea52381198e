/*
 * Base fragment for MVP screens. onCreateView inflates the subclass layout, binds it with
 * ButterKnife, creates the presenter and model from the two type arguments and attaches them.
 * onDestroyView destroys the presenter, so a fragment whose view is recreated gets a fresh
 * presenter. Title-bar helpers look up views in the host activity's layout, not the fragment's,
 * and loadFragment swaps child fragments into a container.
 */
package cn.com.dalbeno.ruiniu.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.dalbeno.apptoollib.view.UiHelper;
import cn.com.dalbeno.commonlib.mvpbase.BaseModel;
import cn.com.dalbeno.commonlib.mvpbase.BasePresenter;
import cn.com.dalbeno.commonlib.mvpbase.BaseView;
import cn.com.dalbeno.commonlib.util.CreateTUtil;
import cn.com.dalbeno.ruiniu.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 要使用ButterKnife,需要new View
 * Fragment的基类
 *
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements BaseView {
	// M和P用于MVP框架的MVP对象
	protected P mPresenter;
	protected M mModel;
	protected ImageView mBackImgView;
	protected TextView mOptionTextView;
	protected TextView mTitleTextView;

	private Unbinder unbinder;
	/**
	 * True between onCreateView and onDestroyView, so subclasses can tell whether the views and
	 * presenter exist.
	 */
	protected boolean isInit = false;// 标记这个子类有没有 初始化过布局

	public BaseFragment() {
	}

	protected abstract int getContentViewResId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		View view = inflater.inflate(getContentViewResId(), container, false);
		unbinder = ButterKnife.bind(this, view);
		mPresenter = CreateTUtil.getT(this, 0);
		mModel = CreateTUtil.getT(this, 1);
		// Attachment needs both objects; if either is null the presenter is left unattached.
		if (mPresenter != null && mModel != null) {
			mPresenter.attatchModelView(this, mModel);
		}
		isInit = true;

		return view;
	}


	@Override
	public void onDestroyView() {
		if (mPresenter != null) {
			mPresenter.destroy();
			mPresenter = null;
		}
		if (mModel != null) {
			mModel = null;
		}
		isInit = false;
		UiHelper.dismissDlg();

		super.onDestroyView();
	}

	/**
	 * 显示弹窗
	 */
	@Override
	public void showLoading() {
		UiHelper.showDialog(getActivity());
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
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示提示语
	 * @param message
	 */
	@Override
	public void showToast(int message) {
		showToast(getString(message));
	}



	/**
	 * 获取要接入MVP的View的Context
	 */
	@Override
	public Activity getActivityContext() {
		// Null while the fragment is not attached to an activity.
		return getActivity();
	}

	/**
	 * 注册到EventBus---分发事件
	 */
	protected void registEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	/**
	 * 从EventBus注销
	 */
	protected void unregistEventBus() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
	/**
	 * 初始化头部布局
	 * @param titleId
	 */
	protected void initNavigation(int titleId) {
		if(mTitleTextView == null){
			// Searched in the activity's layout, so nav_title must exist there.
			mTitleTextView = (TextView)getActivity().findViewById(R.id.nav_title);
		}
		mTitleTextView.setText(getString(titleId));
	}
	protected void initNavigationBack(int titleId) {
		initNavigation(titleId);
		initNavBack();
	}
	protected void initNavigationBackOption(int titleId,int optionId) {
		initNavigation(titleId);
		initNavBack();
		initNavOption(optionId);
	}
	private void initNavBack() {
		if(mBackImgView==null){
			// Cast to ImageView, so here the host layout's nav_back must be an ImageView.
			mBackImgView = (ImageView)getActivity().findViewById(R.id.nav_back);
		}
		mBackImgView.setVisibility(View.VISIBLE);
		mBackImgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back finishes the whole host activity, not just this fragment.
				getActivity().finish();
			}
		});
	}
	private void initNavOption(int opitonTextId){
		if(mOptionTextView ==null){
			// nav_option must be a TextView in the host layout for this cast.
			mOptionTextView = (TextView)getActivity().findViewById(R.id.nav_option);
		}
		mOptionTextView.setVisibility(View.VISIBLE);
		mOptionTextView.setText(getString(opitonTextId));
	}

	/**
	 * @param containViewId 页面适配的view父布局
	 * @param fragment 子页面
	 * @param tag 页面的标记
	 */
	public void loadFragment(int containViewId, BaseFragment fragment, String tag) {
		// A null fragment is ignored.
		if (fragment == null) {
			return;
		}
		// The child manager nests the fragment inside this one, so it follows this fragment's
		// lifecycle.
		FragmentTransaction fr = getChildFragmentManager().beginTransaction();
		fr.replace(containViewId, fragment, tag);
		// commitAllowingStateLoss lets the replace go ahead even after state is saved, at the cost
		// that it may be lost if the activity is restored.
		fr.commitAllowingStateLoss();
	}
}
