/*
 * Copies views from an inflated layout into the fields of a MyNutrientSolutionActivity and clears
 * them again. bind looks up each view by resource id through the ButterKnife Finder and casts it
 * to the field's declared type; unbind sets the same six fields back to null so the activity no
 * longer holds the views.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

public class MyNutrientSolutionActivity$$ViewBinder<T extends MyNutrientSolutionActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is not found in source, and the quoted field name is
		// the label used in that failure message; castView likewise names the field if the view
		// has an unexpected type.
		view = (View) finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
		target.llBar = (LinearLayout) finder.castView(view, R.id.ll_bar, "field 'llBar'");
		view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
		view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
		// The field is declared as a plain View, so the found view is assigned without a cast.
		target.view = view;
		view = (View) finder.findRequiredView(source, R.id.my_nutrient_solution_recycler, "field 'myNutrientSolutionRecycler'");
		target.myNutrientSolutionRecycler = (ListView) finder.castView(view, R.id.my_nutrient_solution_recycler, "field 'myNutrientSolutionRecycler'");
		view = (View) finder.findRequiredView(source, R.id.re_nutrient_solution_recycler, "field 'mRecyclerView'");
		target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.re_nutrient_solution_recycler, "field 'mRecyclerView'");
		view = (View) finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
		target.activitySetting = (RelativeLayout) finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
	}

	@Override
	public void unbind(T target) {
		target.llBar = null;
		target.titleTv = null;
		target.view = null;
		target.myNutrientSolutionRecycler = null;
		target.mRecyclerView = null;
		target.activitySetting = null;
	}
}
