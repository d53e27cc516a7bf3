/*
 * Base class for custom chat attachments. toJson turns the whole object into JSON with Gson,
 * including the fields each subclass adds. The same msg_code is returned as the list item type, so
 * each subclass's fixed code picks its view type.
 */
package com.netease.nim.uikit.business.session.extension;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class CustomAttachment implements MsgAttachment, MultiItemEntity{
    @Override
    public String toJson(boolean b) {
        return new Gson().toJson(this);
    }


    /**
     * Serialized under the key "account", not "accountId".
     */
    @SerializedName("account")
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    protected int msg_code;

    public CustomAttachment(int msg_code) {
        this.msg_code = msg_code;
    }

    public int getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(int msg_code) {
        this.msg_code = msg_code;
    }

    private String can_send;

    public String getCan_send() {
        return can_send;
    }

    public void setCan_send(String can_send) {
        this.can_send = can_send;
    }

    /**
     * For example, a GiftAttachment reports item type 102.
     */
    @Override
    public int getItemType() {
        return msg_code;
    }
}
