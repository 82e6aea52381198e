/*
 * Shows saved accounts as a drop-down popup under a given view and fills a FilterAccountAdapter
 * from the list passed to the constructor. Item taps are forwarded with their position to the
 * listener set by setListener, if one is set.
 */
package cn.com.dalbeno.ruiniu.login.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.login.entity.Account;
import cn.com.dalbeno.ruiniu.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class FilterAccountWindow extends PopupWindow {
	private LayoutInflater inflater;
	private View popupView;
	private OnFilterWindowClickListener listener;
	private FilterAccountAdapter adapter;
	private List<Account> list = new ArrayList<Account>();
	private int width;

	public FilterAccountWindow(Context context, List<Account> list) {
		super(context);
		this.list = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Width is fixed by a constant while height wraps the rows, so a longer list makes a
		// taller popup.
		width = Constants.WINDOW_WIDHT;
		popupView = inflater.inflate(R.layout.window_filter, null);
		adapter = new FilterAccountAdapter(context);
		initView();
	}
	/**
	 * May be called after construction, because the click handler reads listener at tap time and a
	 * later call still takes effect.
	 */
	public void setListener(OnFilterWindowClickListener listener){
		this.listener = listener;
	}

	private void initView() {
		setContentView(popupView);
		// 设置宽度
		setWidth(width);
		// 设置高度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//能够点击
		setFocusable(true);
		//点外面可以关闭窗口
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);

		ListView listView = (ListView) popupView.findViewById(R.id.list_window);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int postion, long arg3) {
				if(listener!=null){
					listener.onWindowItemClick(view,postion);
				}
			}
		});
		adapter.addAllData(list);
		listView.setAdapter(adapter);

	}

	public void show(View v) {
		showAsDropDown(v);
	}
}
