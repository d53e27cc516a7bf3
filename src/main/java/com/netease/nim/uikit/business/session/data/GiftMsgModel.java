/*
 * Gift message model that adds gift name, thumbnail URL, effect URL and id strings to MsgModel.
 */
package com.netease.nim.uikit.business.session.data;

public class GiftMsgModel extends MsgModel {

  // 礼物名称
  private String giftName;
  // 礼物缩略图
  private String giftThumbUrl;
  // 礼物动画效果
  private String giftEffectUrl;
  // 礼物id
  private String giftId;

  public GiftMsgModel() {
    super();
    // itemType is set after super(), so 9 replaces any value MsgModel's constructor assigned;
    // HiMsgModel does the same with 7.
    this.itemType = 9;
  }

  public String getGiftName() {
    return giftName;
  }

  public void setGiftName(String giftName) {
    this.giftName = giftName;
  }

  public String getGiftThumbUrl() {
    return giftThumbUrl;
  }

  public void setGiftThumbUrl(String giftThumbUrl) {
    this.giftThumbUrl = giftThumbUrl;
  }

  public String getGiftEffectUrl() {
    return giftEffectUrl;
  }

  public String getGiftId() {
    return giftId;
  }

  public void setGiftId(String giftId) {
    this.giftId = giftId;
  }

  public void setGiftEffectUrl(String giftEffectUrl) {
    this.giftEffectUrl = giftEffectUrl;
  }
}
