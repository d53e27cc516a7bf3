/*
 * Looks up the eight views of the level page by id and stores them in LevelFragment's fields.
 * Every lookup checks that the view exists and has the expected class. unbind sets all eight
 * fields back to null and may run only once; a second call throws IllegalStateException. After
 * unbind, fragment code that uses these fields, such as attachLevelModel, would see null.
 */
package com.fendara.ziv.gossip.user.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class LevelFragment_ViewBinding implements Unbinder {
  private LevelFragment target;

  public LevelFragment_ViewBinding(LevelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted
    // string names the field in that error.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_txt = Utils.findRequiredViewAsType(source, R.id.iv_txt, "field 'iv_txt'", ImageView.class);
    target.tv_level_value = Utils.findRequiredViewAsType(source, R.id.tv_level_value, "field 'tv_level_value'", TextView.class);
    target.iv_level_icon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'iv_level_icon'", ImageView.class);
    target.iv_person_level = Utils.findRequiredViewAsType(source, R.id.iv_person_level, "field 'iv_person_level'", ImageView.class);
    target.tv_next_exp = Utils.findRequiredViewAsType(source, R.id.tv_next_exp, "field 'tv_next_exp'", TextView.class);
    target.tv_next_type = Utils.findRequiredViewAsType(source, R.id.tv_next_type, "field 'tv_next_type'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for nulling its fields after this.target is
    // cleared to mark the binding spent.
    LevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_level = null;
    target.iv_txt = null;
    target.tv_level_value = null;
    target.iv_level_icon = null;
    target.iv_person_level = null;
    target.tv_next_exp = null;
    target.tv_next_type = null;
  }
}
