/*
 * Sets up one EditText from the EditModel in the starting intent, keeps a live character counter
 * under it, and returns the trimmed text on save. start() puts the model into the intent and uses
 * startActivityForResult, so the caller receives the text in onActivityResult under its own
 * requestCode. There is no presenter, and all the work happens in initViewAndData.
 */
package com.fendara.ziv.gossip.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.base.activity.AppActivity;
import com.fendara.ziv.gossip.data.model.EditModel;
import com.fendara.ziv.gossip.helper.ViewUtils;

/**
 * Edits one text (nickname, signature, ...) described by an EditModel: title, hint, current
 * content, length and line limits, copy/paste allowed or not. Save returns the text under
 * EditModel.INTENT_EXTRA_EDIT_MODEL_CONTENT with RESULT_OK.
 */
public class EditTextActivity extends AppActivity {

    private EditModel editModel;
    private EditText etContent;
    private TextView tvCount;

    public static void start(Activity activity, EditModel editModel, int requestCode) {
        Intent starter = new Intent(activity, EditTextActivity.class);
        starter.putExtra(EditModel.INTENT_EXTRA_EDIT_MODEL, editModel);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        editModel = getIntent().getParcelableExtra(EditModel.INTENT_EXTRA_EDIT_MODEL);
        // When the extra is missing, a blank model is used so the screen still opens. The checks
        // below treat any limit of 0 or less as no limit.
        if (editModel == null) editModel = new EditModel();
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        tvTitle.setText(editModel.getTitle());
        etContent.setHint(editModel.getHint());
        // A maxLine of 1 makes the field single-line, and any other value keeps multi-line input.
        etContent.setSingleLine(editModel.getMaxLine() == 1);
        if (editModel.getMaxLine() > 0) etContent.setMaxLines(editModel.getMaxLine());
        if (editModel.getMinHeight() > 0) etContent.setMinHeight(editModel.getMinHeight());
        if (editModel.getMaxLength() > 0) ViewUtils.setMaxLength(etContent, editModel.getMaxLength());
        // Turning off long click and text selection, and adding an action-mode callback whose
        // onCreateActionMode returns false, keeps the copy, cut and paste menu from appearing.
        if (!editModel.isAllowCopyAndPaste()) {
            etContent.setLongClickable(false);
            etContent.setTextIsSelectable(false);
            etContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }
        // The watcher is added before the first setText, so filling in the current content already
        // updates the counter.
        etContent.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                showCount();
            }
        });
        if (editModel.getContent() != null) {
            etContent.setText(editModel.getContent());
            // Puts the cursor after the last character of the current content.
            etContent.setSelection(etContent.getText().length());
        }
        // This call is needed when the content is null: setText was skipped, the watcher has not
        // fired, and the counter would otherwise stay blank.
        showCount();
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void showCount() {
        int length = etContent.getText().length();
        // Example: 7 characters with maxLength 20 shows "7/20", and with no limit it shows just
        // "7".
        tvCount.setText(editModel.getMaxLength() > 0 ? length + "/" + editModel.getMaxLength() : String.valueOf(length));
    }

    private void save() {
        Intent data = new Intent();
        // Leading and trailing spaces are dropped, so a text of only spaces comes back as an empty
        // string.
        data.putExtra(EditModel.INTENT_EXTRA_EDIT_MODEL_CONTENT, etContent.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }
}
