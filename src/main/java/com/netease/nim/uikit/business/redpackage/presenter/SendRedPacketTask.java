/*
 * Sends a red packet. The RequestValue carries the diamond count, target user, wish, password,
 * timestamp, version and sign. buildUseCaseObservable passes these in that order to
 * ChatSquareRepository.sendRedPackage and applies RxHelper.io_main. The constructor fills in a
 * default wish and checks the user id, so both are settled before any request can be built.
 */
package com.netease.nim.uikit.business.redpackage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.Preconditions;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;
import com.netease.nim.uikit.business.redpackage.net.ChatSquareRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SendRedPacketTask extends UseCase<RedPacketModel, SendRedPacketTask.RequestValue> {

  public static final int PACKET_MAX_TIME = 50;
  public static final int PACKET_MIN_TIME = 1;

  public static final int PACKET_MIN_DIAMOND = 100;

  private ChatSquareRepository repository;

  @Inject
  public SendRedPacketTask(Context context) {
    this.repository = new ChatSquareRepository(context);
  }

  @Override
  protected Observable<RedPacketModel> buildUseCaseObservable(SendRedPacketTask.RequestValue requestValues) {
    // getChatId returns the same userId field, so the target user id is what goes in the chat id
    // position.
    return repository.sendRedPackage(requestValues.getDiamonds(), requestValues.getChatId()
        , requestValues.getDesc(), requestValues.getPwd(), requestValues.getTimestamp(), requestValues.getVersion(), requestValues.getSign())
        .compose(RxHelper.io_main());
  }

  /**
   * The class is package-private, so only code in this package, such as RedPacketPresenter, can
   * build a request even though the constructor is public.
   */
  static class RequestValue implements RequestValues {
    private String userId;
    private int diamonds;
    private String desc;
    private String version;
    private String timestamp;
    private String sign;
    private String pwd;

    /**
     * @param diamonds  红包钻石个数
     * @param userId    对方用户Id
     * @param desc      感言
     * @param pwd      口令
     * @param timestamp  时间戳
     * @param version  版本
     * @param sign  签名验证
     */
    public RequestValue(int diamonds, String userId, String desc, String pwd, String timestamp, String version, String sign) {
      this.diamonds = diamonds;
      this.userId = userId;
      this.desc = desc;
      this.pwd = pwd;
      this.timestamp = timestamp;
      this.version = version;
      this.sign = sign;

      // The user id is checked through Preconditions only after every field is assigned; pwd,
      // timestamp, version and sign get no such check.
      Preconditions.checkStringNotEmpty(userId, "获取不到对方用户信息, 请稍后再试");
      // TextUtils.isEmpty is true for both null and "", so either gets the default wish; a desc of
      // only spaces, such as " ", is kept as given.
      if (TextUtils.isEmpty(desc)) {
        this.desc = "恭喜发财，大吉大利";
      }
    }

    public String getVersion(){
      return version;
    }

    public String getUserId(){
      return userId;
    }

    public String getTimestamp() {
      return timestamp;
    }

    public String getSign() {
      return sign;
    }

    public String getPwd() {
      return pwd;
    }

    public int getDiamonds() {
      return diamonds;
    }

    /**
     * This returns the same field as getUserId.
     */
    public String getChatId() {
      return userId;
    }

    public String getDesc() {
      return desc;
    }

  }
}
