/*
 * Finds each view that the examination details screen needs by its resource id in the given source
 * and stores it in the matching field of the activity, then clears those fields again on unbind.
 * The Finder does the searching in the source, here the activity passed to ButterKnife.bind(this),
 * and casts each view to the field's declared type. unbind nulls the same 29 fields that bind
 * fills, so the activity stops holding its views. The activity must call bind before any code
 * reads these fields; it does this in onCreate right after super.onCreate.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ui.NoScrollListView;

/**
 * T is bounded by the activity so the same binder also serves subclasses, and the fields can be
 * written directly because they are package-private and this class is in the same package.
 */
public class PhysicalExaminationDetailsActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.usermodular.PhysicalExaminationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a required view and then casts it; if an id is absent from the inflated
   * layout, the Finder fails at once and uses the quoted field description in its message, so the
   * layout must contain all 29 ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view found in each step, reused for every field so only one local is needed.
    View view;
    // The third argument is only a human-readable description for error messages; it does not
    // affect which view is found.
    view = finder.findRequiredView(source, R.id.gridview_presentation, "field 'gridviewPresentation'");
    target.gridviewPresentation = finder.castView(view, R.id.gridview_presentation, "field 'gridviewPresentation'");
    view = finder.findRequiredView(source, R.id.list_view_index, "field 'listViewIndex'");
    target.listViewIndex = finder.castView(view, R.id.list_view_index, "field 'listViewIndex'");
    view = finder.findRequiredView(source, R.id.linear_li1, "field 'linearLi1'");
    target.linearLi1 = finder.castView(view, R.id.linear_li1, "field 'linearLi1'");
    view = finder.findRequiredView(source, R.id.linear_li2, "field 'linearLi2'");
    target.linearLi2 = finder.castView(view, R.id.linear_li2, "field 'linearLi2'");
    view = finder.findRequiredView(source, R.id.linear_li3, "field 'linearLi3'");
    target.linearLi3 = finder.castView(view, R.id.linear_li3, "field 'linearLi3'");
    // No cast is needed here because viewLi is declared as a plain View, so the found view is
    // assigned as is.
    view = finder.findRequiredView(source, R.id.view_li, "field 'viewLi'");
    target.viewLi = view;
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.frame_number_tv, "field 'frameNumberTv'");
    target.frameNumberTv = finder.castView(view, R.id.frame_number_tv, "field 'frameNumberTv'");
    // Field names with underscores or capitals, such as frame_xh_tv, NHTD_id and
    // Detection_environment, must match the activity's declarations exactly, since they are
    // assigned by name.
    view = finder.findRequiredView(source, R.id.frame_xh_tv, "field 'frame_xh_tv'");
    target.frame_xh_tv = finder.castView(view, R.id.frame_xh_tv, "field 'frame_xh_tv'");
    view = finder.findRequiredView(source, R.id.car_num_tv, "field 'carNumTv'");
    target.carNumTv = finder.castView(view, R.id.car_num_tv, "field 'carNumTv'");
    view = finder.findRequiredView(source, R.id.car_time_tv, "field 'carTimeTv'");
    target.carTimeTv = finder.castView(view, R.id.car_time_tv, "field 'carTimeTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.linear_first, "field 'linearFirst'");
    target.linearFirst = finder.castView(view, R.id.linear_first, "field 'linearFirst'");
    view = finder.findRequiredView(source, R.id.physical_examination_status_img, "field 'physicalExaminationStatusImg'");
    target.physicalExaminationStatusImg = finder.castView(view, R.id.physical_examination_status_img, "field 'physicalExaminationStatusImg'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relat_bottom, "field 'relatBottom'");
    target.relatBottom = finder.castView(view, R.id.relat_bottom, "field 'relatBottom'");
    // The remaining ids cover the bottom block: readings, instrument details, the environment and
    // test-basis layouts, and the tester name.
    view = finder.findRequiredView(source, R.id.wd_id, "field 'wd_id'");
    target.wd_id = finder.castView(view, R.id.wd_id, "field 'wd_id'");
    view = finder.findRequiredView(source, R.id.dqy_id, "field 'dqy_id'");
    target.dqy_id = finder.castView(view, R.id.dqy_id, "field 'dqy_id'");
    view = finder.findRequiredView(source, R.id.temperature, "field 'temperature'");
    target.temperature = finder.castView(view, R.id.temperature, "field 'temperature'");
    view = finder.findRequiredView(source, R.id.jcyj_id, "field 'jcyj_id'");
    target.jcyj_id = finder.castView(view, R.id.jcyj_id, "field 'jcyj_id'");
    view = finder.findRequiredView(source, R.id.number_jc, "field 'number_jc'");
    target.number_jc = finder.castView(view, R.id.number_jc, "field 'number_jc'");
    view = finder.findRequiredView(source, R.id.number_xh, "field 'number_xh'");
    target.number_xh = finder.castView(view, R.id.number_xh, "field 'number_xh'");
    view = finder.findRequiredView(source, R.id.NHTD_id, "field 'NHTD_id'");
    target.NHTD_id = finder.castView(view, R.id.NHTD_id, "field 'NHTD_id'");
    view = finder.findRequiredView(source, R.id.NHTD_name, "field 'NHTD_name'");
    target.NHTD_name = finder.castView(view, R.id.NHTD_name, "field 'NHTD_name'");
    view = finder.findRequiredView(source, R.id.zs_id, "field 'zs_id'");
    target.zs_id = finder.castView(view, R.id.zs_id, "field 'zs_id'");
    view = finder.findRequiredView(source, R.id.NHTD_id1, "field 'NHTD_id1'");
    target.NHTD_id1 = finder.castView(view, R.id.NHTD_id1, "field 'NHTD_id1'");
    view = finder.findRequiredView(source, R.id.Detection_environment, "field 'Detection_environment'");
    target.Detection_environment = finder.castView(view, R.id.Detection_environment, "field 'Detection_environment'");
    view = finder.findRequiredView(source, R.id.Test_basis, "field 'Test_basis'");
    target.Test_basis = finder.castView(view, R.id.Test_basis, "field 'Test_basis'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  /**
   * Nulls every field that bind assigned; a field added to bind must also be cleared here, or the
   * activity keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.gridviewPresentation = null;
    target.listViewIndex = null;
    target.linearLi1 = null;
    target.linearLi2 = null;
    target.linearLi3 = null;
    target.viewLi = null;
    target.userNameTv = null;
    target.frameNumberTv = null;
    target.frame_xh_tv = null;
    target.carNumTv = null;
    target.carTimeTv = null;
    target.titleTv = null;
    target.linearFirst = null;
    target.physicalExaminationStatusImg = null;
    target.scrollView = null;
    target.relatBottom = null;
    target.wd_id = null;
    target.dqy_id = null;
    target.temperature = null;
    target.jcyj_id = null;
    target.number_jc = null;
    target.number_xh = null;
    target.NHTD_id = null;
    target.NHTD_name = null;
    target.zs_id = null;
    target.NHTD_id1 = null;
    target.Detection_environment = null;
    target.Test_basis = null;
    target.name = null;
  }
}
