/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view by id,
 * assigns it to the fragment's fields, and wires six click listeners that call the fragment's
 * handlers. Each clicked view is also kept in its own field so unbind can detach its listener.
 * unbind then clears the fragment's view fields and these references. It may be called only once
 * per binding.
 */
package com.fendara.ziv.gossip.message.square;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.message.square.expression.ChatExpressionView;

public class ChatSquareFragment_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by unbind, which uses it to detect a second unbind
   * call.
   */
  private ChatSquareFragment target;

  /**
   * The six view fields keep the clicked views so their listeners can be removed in unbind, even
   * after the fragment's own fields are cleared.
   */
  private View view7f09008b;

  private View view7f09027a;

  private View view7f09033a;

  private View view7f090049;

  private View view7f090051;

  private View view7f090211;

  public ChatSquareFragment_ViewBinding(final ChatSquareFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present and of the stated type. The quoted description
    // names the field for the error raised when it is not.
    target.etChatInput = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'etChatInput'", EditText.class);
    target.chatExpression = Utils.findRequiredViewAsType(source, R.id.chat_expression_panel, "field 'chatExpression'", ChatExpressionView.class);
    target.moreActionView = Utils.findRequiredView(source, R.id.v_more_action, "field 'moreActionView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.include_chat_input, "field 'inputLayout'", ViewGroup.class);
    // The submit button is both a bound field and a click target, so it is looked up once, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09008b = view;
    // Debouncing listeners drop clicks that arrive too close together, so a quick double tap does
    // not call onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClickBack'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_function, "method 'onClickMore'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_img, "method 'onClickImage'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_video, "method 'onClickVideo'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression, "method 'onClickExpression'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpression();
      }
    });
  }

  @Override
  public void unbind() {
    ChatSquareFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChatInput = null;
    target.chatExpression = null;
    target.moreActionView = null;
    target.recyclerView = null;
    target.root = null;
    target.inputLayout = null;
    target.btnSubmit = null;

    // Listeners are detached from the stored views so the views no longer refer back to the
    // fragment.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
