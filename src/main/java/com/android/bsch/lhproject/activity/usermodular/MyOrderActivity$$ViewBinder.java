/*
 * Binds the back button of a MyOrderActivity and routes its clicks to the activity's onClick;
 * unbind clears the field.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.BackButton;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = (BackButton) finder.castView(view, R.id.back, "field 'back'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// does not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clickedView
			) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.back = null;
	}
}
