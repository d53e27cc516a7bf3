// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.QueryDirectionEnum): history
// queries go to older (QUERY_OLD) or newer (QUERY_NEW) messages than their anchor.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
