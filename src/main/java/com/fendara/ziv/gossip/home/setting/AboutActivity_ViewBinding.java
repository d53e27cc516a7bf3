/*
 * Connects AboutActivity's layout to its code. The constructor finds tvCode and four clickable
 * views, then gives each clickable view a debounced listener that calls onClickBack or
 * onViewClicked. Each view is kept in a field so unbind can later detach its listener. unbind may
 * succeed only once per binding.
 */
package com.fendara.ziv.gossip.home.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  private View userProtocolView;

  private View contactUsView;

  private View userPrivacyProtocolView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, ids are searched for in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is missing from the layout, so every id bound
    // here must exist in activity_about.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fra_user_protocol, "method 'onViewClicked'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fra_contact_us, "method 'onViewClicked'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fra_user_privacy_protocol, "method 'onViewClicked'");
    userPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;

    // Listeners are detached so that these views can no longer call into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    userPrivacyProtocolView.setOnClickListener(null);
    userPrivacyProtocolView = null;
  }
}
