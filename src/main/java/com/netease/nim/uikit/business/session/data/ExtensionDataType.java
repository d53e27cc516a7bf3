/*
 * Keys and type codes for extension message data: the "type" key holds a Type code, and Hi and
 * Gift list the keys each kind of message uses.
 */
package com.netease.nim.uikit.business.session.data;

/**
 * 自己定义 Extension 消息的数据
 */
public interface ExtensionDataType {
  String TYPE = "type";

  interface Type {
    int TYPE_HI = 101;
    int TYPE_GIFT = 102;
  }

  interface Hi {
    String TITLE = "title";
  }

  interface Gift {
    String GIFT_NAME = "gift_name";
    String GIFT_THUMB = "gift_url";
    String GIFT_EFFECT = "gift_animation";
    String GIFT_ID = "gift_id";
  }
}
