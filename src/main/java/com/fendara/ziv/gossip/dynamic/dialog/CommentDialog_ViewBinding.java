/*
 * Connects a CommentDialog to its inflated layout. The constructor looks up the text field and
 * emoji panel, stores them in the dialog's fields, and attaches debounced click listeners that
 * call onClickSend, showAtView and showEmoji. unbind undoes this once, nulling the dialog's fields
 * and removing the listeners.
 */
package com.fendara.ziv.gossip.dynamic.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.dynamic.widget.emoji.EmojiFrameLayout;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131296395;

  private View view2131296382;

  private View view2131296387;

  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string if the id is absent from the layout
    // or the view has the wrong type.
    target.et_chat_input = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'et_chat_input'", EditText.class);
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmojiFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSend'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_at, "method 'showAtView'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAtView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'showEmoji'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEmoji();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_chat_input = null;
    target.emoticonPickerView = null;

    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
