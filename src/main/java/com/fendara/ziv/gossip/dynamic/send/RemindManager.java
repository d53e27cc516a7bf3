/*
 * Tracks @-mentions typed into the post's EditText as RemindModel entries that hold begin and end
 * offsets, the inserted text and the user id. insertEditText adds a mention as a styled span at
 * the caret. The three text-watcher callbacks must be forwarded in order, beforeTextChanged,
 * onTextChanged, then afterTextChanged, so that the offsets shift with each edit and broken
 * mentions are dropped. getRemind serializes what is left to JSON.
 */
package com.fendara.ziv.gossip.dynamic.send;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.mode.RemindModel;
import com.fendara.ziv.gossip.dynamic.widget.AitViewSpan;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RemindManager {
    /**
     * At most one entry per user id, because insertEditText refuses ids already present.
     */
    private List<RemindModel> reminds = new ArrayList<>();
    /**
     * While true, afterTextChanged leaves the offsets untouched.
     */
    private boolean ignoreTextChange = false;
    private boolean delete;
    /**
     * Start and counts recorded in onTextChanged and read in afterTextChanged.
     */
    private int editTextStart;
    private int editTextCount;
    private int editTextBefore;

    public void clearHis(){
        reminds = new ArrayList<>();
    }

    /**
     * Returns null when there are no mentions, not "[]".
     */
    public String getRemind() {
        if (reminds.size() > 0) {
            String s = new Gson().toJson(reminds, new TypeToken<List<RemindModel>>() {
            }.getType());
            Logger.e("getRemind = "+s);
            return s;
        }
        return null;
    }

    public int insertEditText(EditText editText, UserModel selectedItem) {
        if (isContain(selectedItem.getUser_id())) return -1;
        String trim = "@" + selectedItem.getNickname() + " ";
        SpannableString span = getSpan(editText.getContext(), trim);
        int selectionStart = editText.getSelectionStart();
        editText.getText().insert(selectionStart, span);
        editText.setSelection(selectionStart + trim.length());
        // Added after the text insert, so the watcher callbacks that insert triggers do not shift
        // this new entry.
        reminds.add(new RemindModel(selectionStart, selectionStart + trim.length() - 1, trim, selectedItem.getUser_id()));
        return 0;
    }

    public void deleteItem(String user_id) {
        Iterator<RemindModel> iterator = reminds.iterator();
        while (iterator.hasNext()) {
            RemindModel next = iterator.next();
            if (next.getUser_id().equals(user_id)) iterator.remove();
        }
    }

    /**
     * Both bounds are inclusive, and the first matching entry is returned.
     */
    public RemindModel findByPos(int selectionStart) {
        for (RemindModel remindModel : reminds) {
            if (remindModel.getBegin() <= selectionStart
                    && selectionStart <= remindModel.getEnd()) {
                return remindModel;
            }
        }
        return null;
    }

    public boolean isContain(String user_id) {
        for (RemindModel remindModel : reminds) {
            if (remindModel.getUser_id().equals(user_id)) return true;
        }
        return false;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Marks an edit as a deletion when more characters were replaced than are being added.
        delete = count > after;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.editTextStart = start;
        this.editTextCount = count;
        this.editTextBefore = before;
    }

    public void afterTextChanged(EditText editText) {
        int start = editTextStart;
        boolean delete = this.delete;
        // For a deletion the shift is the number of removed characters; otherwise it is the number
        // of inserted ones.
        int distance = delete ? editTextBefore : editTextCount;
        afterTextChanged(editText, start, distance, delete);
    }

    /**
     * On delete, the mention covering pos is dropped and mentions starting after pos move left:
     * removing 1 character at 2 moves a mention at 5 to 9 to 4 to 8. On insert, a mention with
     * begin < pos ≤ end is dropped because typing inside it breaks it, and mentions starting at or
     * after pos move right.
     */
    private void afterTextChanged(EditText editText, int pos,int distance, boolean delete) {
        if (!ignoreTextChange) {
            if (delete) {
                RemindModel remindModel = findByPos(pos);
                if (remindModel != null) {
                    ignoreTextChange = true;
                    deleteItem(remindModel.getUser_id());
                    ignoreTextChange = false;
                }
                for (RemindModel remind : reminds) {
                    if(remind.begin>pos){
                        remind.begin-=distance;
                        remind.end-=distance;
                    }
                }
            } else {
                Iterator<RemindModel> iterator = reminds.iterator();
                while (iterator.hasNext()){
                    RemindModel remind = iterator.next();
                    if (pos > remind.begin && pos <= remind.end) {
                        iterator.remove();
                        continue;
                    }
                    if (remind.begin >= pos) {
                        remind.begin += distance;
                        remind.end += distance;
                    }
                }
            }
        }
    }

    /**
     * Covers the whole text with an AitViewSpan that draws an inflated TextView, plus a
     * ClickableSpan over the same range.
     */
    public static SpannableString getSpan(Context context, String text) {
        SpannableString spanText = new SpannableString(text);
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.widget_dynamic_ait, null, false);
        textView.setText(text);
        spanText.setSpan(new AitViewSpan(textView, 360), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        }, 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }

}
