/*
 * Connects each annotated field of WdmpActivity to the view with the matching ID, checking the
 * view's type, and undoes that on unbind. One constructor looks the views up under the activity's
 * window decor view; the other takes any root view. The object keeps its target only until unbind,
 * which nulls all nineteen view fields and then refuses a second call.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WdmpActivity_ViewBinding implements Unbinder {
  private WdmpActivity target;

  @UiThread
  public WdmpActivity_ViewBinding(WdmpActivity target) {
    // The decor view is the window's root, so every view of the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdmpActivity_ViewBinding(WdmpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type. The
    // quoted description names the field in that exception's message.
    target.tvHeadCallBack = Utils.findRequiredViewAsType(source, R.id.tv_head_callBack, "field 'tvHeadCallBack'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_head_rightBtn, "field 'tvHeadRightBtn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pai = Utils.findRequiredViewAsType(source, R.id.pai, "field 'pai'", ImageView.class);
    target.tvMpName = Utils.findRequiredViewAsType(source, R.id.tv_mp_name, "field 'tvMpName'", TextView.class);
    target.tvMpTel = Utils.findRequiredViewAsType(source, R.id.tv_mp_tel, "field 'tvMpTel'", TextView.class);
    target.tvMpCy = Utils.findRequiredViewAsType(source, R.id.tv_mp_cy, "field 'tvMpCy'", TextView.class);
    target.tvMpFw = Utils.findRequiredViewAsType(source, R.id.tv_mp_fw, "field 'tvMpFw'", TextView.class);
    target.tvMpJj = Utils.findRequiredViewAsType(source, R.id.tv_mp_jj, "field 'tvMpJj'", TextView.class);
    target.tvMpIv = Utils.findRequiredViewAsType(source, R.id.tv_mp_iv, "field 'tvMpIv'", ImageView.class);
    target.ivOwn = Utils.findRequiredViewAsType(source, R.id.iv_own, "field 'ivOwn'", ImageView.class);
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.drawee_person, "field 'draweeView'", SimpleDraweeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWorkAge = Utils.findRequiredViewAsType(source, R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvSimpleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_simple_introduce, "field 'tvSimpleIntroduce'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WdmpActivity target = this.target;
    // A second unbind fails at once instead of silently running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding. Any
    // later use of these fields will hit null.
    target.tvHeadCallBack = null;
    target.tvHeadTitle = null;
    target.tvHeadRightBtn = null;
    target.name = null;
    target.pai = null;
    target.tvMpName = null;
    target.tvMpTel = null;
    target.tvMpCy = null;
    target.tvMpFw = null;
    target.tvMpJj = null;
    target.tvMpIv = null;
    target.ivOwn = null;
    target.draweeView = null;
    target.tvPhone = null;
    target.tvWorkAge = null;
    target.tvServerNum = null;
    target.tvSimpleIntroduce = null;
    target.tvName = null;
    target.ivQrcode = null;
  }
}
