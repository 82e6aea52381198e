/*
 * Wires three text views of AboutActivity to its onViewClicked handler and undoes that wiring on
 * unbind. The constructor looks up each view under the source view and keeps it, so unbind can
 * later drop its listener. unbind may run only once.
 */
package cn.com.dalbeno.ruiniu.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.dalbeno.ruiniu.R;

public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;

	private View policyView;
	private View specialView;
	private View useCourseView;

	public AboutActivity_ViewBinding(AboutActivity target) {
		// With no source given, the activity's decor view is the root searched for the ids.
		this(target, target.getWindow().getDecorView());
	}

	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the quoted description if the id is not in the layout.
		policyView = view = Utils.findRequiredView(source, R.id.tv_about_policy, "method 'onViewClicked'");
		// DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
		// double tap opens one screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		specialView = view = Utils.findRequiredView(source, R.id.tv_about_special, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		useCourseView = view = Utils.findRequiredView(source, R.id.tv_use_course, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		// A second call throws, since target is nulled on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Clearing each listener drops the anonymous class that captured the activity.
		policyView.setOnClickListener(null);
		policyView = null;
		specialView.setOnClickListener(null);
		specialView = null;
		useCourseView.setOnClickListener(null);
		useCourseView = null;
	}
}
