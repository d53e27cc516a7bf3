/*
 * Binds UnionPageActivity's annotated view fields and click handlers to a root view. It assigns
 * each field, and it attaches debounced listeners for manage, quit, back, more members and the
 * agreement link. Each clicked view is kept in its own field so that unbind can remove the
 * listeners. unbind clears the activity's fields, detaches every listener and drops the
 * references, and a second call throws.
 */
package com.fendara.ziv.gossip.home.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;

public class UnionPageActivity_ViewBinding implements Unbinder {
  private UnionPageActivity target;

  private View view2131296890;

  private View view2131297084;

  private View view2131297896;

  private View view2131297929;

  private View view2131297823;

  public UnionPageActivity_ViewBinding(UnionPageActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnionPageActivity_ViewBinding(final UnionPageActivity target, View source) {
    this.target = target;

    View view;
    // v_manage and v_quit are both a field and a click target, so one lookup both sets the field
    // and attaches the listener.
    view = Utils.findRequiredView(source, R.id.v_manage, "field 'v_manage' and method 'onClickManage'");
    target.v_manage = view;
    view2131297896 = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables, so a fast
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_quit, "field 'v_quit' and method 'onClickQuit'");
    target.v_quit = view;
    view2131297929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuit();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws when the id is missing or
    // names a view of another type.
    target.tv_union_name = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tv_union_name'", TextView.class);
    target.tv_union_id = Utils.findRequiredViewAsType(source, R.id.tv_union_id, "field 'tv_union_id'", TextView.class);
    target.tv_union_des = Utils.findRequiredViewAsType(source, R.id.tv_union_des, "field 'tv_union_des'", TextView.class);
    target.iv_union_pic = Utils.findRequiredViewAsType(source, R.id.iv_union_pic, "field 'iv_union_pic'", ImageView.class);
    target.tv_person_num = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tv_person_num'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The back icon, the more-members row and the agreement link are click-only, so only these
    // binding fields hold them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_person, "method 'onClickMorePerson'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMorePerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onLookXy'");
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookXy();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the activity's fields can still
    // be nulled below.
    UnionPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_manage = null;
    target.v_quit = null;
    target.tv_union_name = null;
    target.tv_union_id = null;
    target.tv_union_des = null;
    target.iv_union_pic = null;
    target.tv_person_num = null;
    target.recycler = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listener objects after unbind.
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
  }
}
