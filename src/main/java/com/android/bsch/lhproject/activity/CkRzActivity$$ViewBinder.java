/*
 * Attaches each of the 23 views that CkRzActivity reads. bind looks each id up in the given source
 * and fails with the quoted field description if a view is missing. It casts each view to the
 * target field's type and assigns it. No listeners are set here; CkRzActivity attaches its own
 * image click handlers in onInit. unbind clears the same 23 fields so the target stops holding the
 * views.
 */
package com.android.bsch.lhproject.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;

/**
 * The type parameter lets this binder fill CkRzActivity or any subclass of it, since every field
 * is reached through target.
 */
public class CkRzActivity$$ViewBinder<T extends com.android.bsch.lhproject.activity.CkRzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is assigned to its field before the
    // next lookup replaces it.
    View view;
    // Lookups follow the field declaration order in CkRzActivity. Each one is independent, so the
    // order carries no meaning beyond readability.
    view = finder.findRequiredView(source, R.id.mingcheng, "field 'mingcheng'");
    target.mingcheng = finder.castView(view, R.id.mingcheng, "field 'mingcheng'");
    // img_dzz and img_fr are the two views the activity later makes clickable. They open the
    // picture from getShop_license_url and getCorporate_card_url respectively.
    view = finder.findRequiredView(source, R.id.img_dzz, "field 'img_dzz'");
    target.img_dzz = finder.castView(view, R.id.img_dzz, "field 'img_dzz'");
    view = finder.findRequiredView(source, R.id.fd_name, "field 'fd_name'");
    target.fd_name = finder.castView(view, R.id.fd_name, "field 'fd_name'");
    view = finder.findRequiredView(source, R.id.img_fr, "field 'img_fr'");
    target.img_fr = finder.castView(view, R.id.img_fr, "field 'img_fr'");
    view = finder.findRequiredView(source, R.id.fd_sfz, "field 'fd_sfz'");
    target.fd_sfz = finder.castView(view, R.id.fd_sfz, "field 'fd_sfz'");
    view = finder.findRequiredView(source, R.id.fd_name_sf, "field 'fd_name_sf'");
    target.fd_name_sf = finder.castView(view, R.id.fd_name_sf, "field 'fd_name_sf'");
    view = finder.findRequiredView(source, R.id.fd_name_hz, "field 'fd_name_hz'");
    target.fd_name_hz = finder.castView(view, R.id.fd_name_hz, "field 'fd_name_hz'");
    view = finder.findRequiredView(source, R.id.yy_szd, "field 'yy_szd'");
    target.yy_szd = finder.castView(view, R.id.yy_szd, "field 'yy_szd'");
    view = finder.findRequiredView(source, R.id.cl_rq, "field 'cl_rq'");
    target.cl_rq = finder.castView(view, R.id.cl_rq, "field 'cl_rq'");
    view = finder.findRequiredView(source, R.id.yy_rq, "field 'yy_rq'");
    target.yy_rq = finder.castView(view, R.id.yy_rq, "field 'yy_rq'");
    view = finder.findRequiredView(source, R.id.zc_zb, "field 'zc_zb'");
    target.zc_zb = finder.castView(view, R.id.zc_zb, "field 'zc_zb'");
    view = finder.findRequiredView(source, R.id.jy_fw, "field 'jy_fw'");
    target.jy_fw = finder.castView(view, R.id.jy_fw, "field 'jy_fw'");
    view = finder.findRequiredView(source, R.id.szd, "field 'szd'");
    target.szd = finder.castView(view, R.id.szd, "field 'szd'");
    view = finder.findRequiredView(source, R.id.lx_phone, "field 'lx_phone'");
    target.lx_phone = finder.castView(view, R.id.lx_phone, "field 'lx_phone'");
    view = finder.findRequiredView(source, R.id.lx_name, "field 'lx_name'");
    target.lx_name = finder.castView(view, R.id.lx_name, "field 'lx_name'");
    view = finder.findRequiredView(source, R.id.lxr_iphone, "field 'lxr_iphone'");
    target.lxr_iphone = finder.castView(view, R.id.lxr_iphone, "field 'lxr_iphone'");
    view = finder.findRequiredView(source, R.id.yh_gsname, "field 'yh_gsname'");
    target.yh_gsname = finder.castView(view, R.id.yh_gsname, "field 'yh_gsname'");
    view = finder.findRequiredView(source, R.id.kh_yh, "field 'kh_yh'");
    target.kh_yh = finder.castView(view, R.id.kh_yh, "field 'kh_yh'");
    view = finder.findRequiredView(source, R.id.yh_zh, "field 'yh_zh'");
    target.yh_zh = finder.castView(view, R.id.yh_zh, "field 'yh_zh'");
    view = finder.findRequiredView(source, R.id.kf_szd, "field 'kf_szd'");
    target.kf_szd = finder.castView(view, R.id.kf_szd, "field 'kf_szd'");
    view = finder.findRequiredView(source, R.id.yiye_zc, "field 'yiye_zc'");
    target.yiye_zc = finder.castView(view, R.id.yiye_zc, "field 'yiye_zc'");
    // lay_rz is the only LinearLayout among these fields; the activity hides it when the details
    // request fails.
    view = finder.findRequiredView(source, R.id.lay_rz, "field 'lay_rz'");
    target.lay_rz = finder.castView(view, R.id.lay_rz, "field 'lay_rz'");
    view = finder.findRequiredView(source, R.id.kf_xkz, "field 'kf_xkz'");
    target.kf_xkz = finder.castView(view, R.id.kf_xkz, "field 'kf_xkz'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order. A field added to bind must also be
   * cleared here, or the target keeps a reference to the old view.
   */
  @Override
  public void unbind(T target) {
    target.mingcheng = null;
    target.img_dzz = null;
    target.fd_name = null;
    target.img_fr = null;
    target.fd_sfz = null;
    target.fd_name_sf = null;
    target.fd_name_hz = null;
    target.yy_szd = null;
    target.cl_rq = null;
    target.yy_rq = null;
    target.zc_zb = null;
    target.jy_fw = null;
    target.szd = null;
    target.lx_phone = null;
    target.lx_name = null;
    target.lxr_iphone = null;
    target.yh_gsname = null;
    target.kh_yh = null;
    target.yh_zh = null;
    target.kf_szd = null;
    target.yiye_zc = null;
    target.lay_rz = null;
    target.kf_xkz = null;
  }
}
