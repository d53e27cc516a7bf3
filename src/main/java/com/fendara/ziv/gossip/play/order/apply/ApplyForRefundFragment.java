/*
 * Shows a refund form with three radio-button reasons and a free-text note, and keeps a live
 * character count under the note. The hosting activity reads the chosen reason and the trimmed
 * note through the two getters. These getters only work after the views are bound and
 * initViewAndData has run, because before that the view fields are still null.
 */
package com.fendara.ziv.gossip.play.order.apply;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.fragment.AppFragment;

public class ApplyForRefundFragment extends AppFragment {

    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.rb_3)
    RadioButton rb_3;
    @BindView(R.id.et_extra_content)
    EditText et_extra_content;
    @BindView(R.id.tv_extra_num)
    TextView tv_extra_num;

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_play_order_apply_for_refund;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        // After every edit the counter shows the current length over a fixed 200, so 15 typed
        // characters display as 15/200.
        et_extra_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                tv_extra_num.setText(num + "/200");
            }
        });

        // Preselects the first reason so that a reason is already chosen before the user touches
        // anything.
        rb_1.setChecked(true);
    }

    /**
     * Checks rb_2 first, then rb_3, and otherwise returns the rb_1 label. The first label is
     * therefore also the result when no button is checked.
     */
    public String getSelectReason() {
        return rb_2.isChecked() ? "迟到早退" : rb_3.isChecked() ? "沟通问题" : "还未履约";
    }

    /**
     * Trims surrounding whitespace, so a note made only of spaces comes back as an empty string.
     */
    public String getExtraContent() {
        return et_extra_content.getText().toString().trim();
    }
}
