/*
 * Fills PersonInfoActivity's eight text-view fields from the layout by id; each view must exist
 * and be a TextView, and the window's decor view is the root when none is passed. unbind sets
 * those fields and the stored target to null, and a second call throws IllegalStateException
 * because the target is already cleared.
 */
package com.dranonex.yqbt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranonex.yqbt.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // A missing id fails here with an error naming the field, so a layout change that drops one of
    // these views fails at bind time rather than at first use.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonAct = Utils.findRequiredViewAsType(source, R.id.tv_person_act, "field 'tvPersonAct'", TextView.class);
    target.tvPersonAgency = Utils.findRequiredViewAsType(source, R.id.tv_person_agency, "field 'tvPersonAgency'", TextView.class);
    target.tvPersonEmployid = Utils.findRequiredViewAsType(source, R.id.tv_person_employid, "field 'tvPersonEmployid'", TextView.class);
    target.tvPersonPosition = Utils.findRequiredViewAsType(source, R.id.tv_person_position, "field 'tvPersonPosition'", TextView.class);
    target.tvPersonTime = Utils.findRequiredViewAsType(source, R.id.tv_person_time, "field 'tvPersonTime'", TextView.class);
    target.tvPersonEmail = Utils.findRequiredViewAsType(source, R.id.tv_person_email, "field 'tvPersonEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the binding can clear its own reference before
    // nulling the activity's fields.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonAct = null;
    target.tvPersonAgency = null;
    target.tvPersonEmployid = null;
    target.tvPersonPosition = null;
    target.tvPersonTime = null;
    target.tvPersonEmail = null;
  }
}
