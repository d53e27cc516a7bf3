/*
 * Opens a red packet by its id. buildUseCaseObservable passes the id to the ChatSquareRepository
 * open call and applies RxHelper.io_main. A caller puts the id in a RequestValue and runs it
 * through UseCase's execute.
 */
package com.netease.nim.uikit.business.redpackage.presenter;

import android.content.Context;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.RxHelper;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.net.ChatSquareRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class OpenRedPacketTask extends UseCase<OpenRedPacketModel, OpenRedPacketTask.RequestValue> {

  private ChatSquareRepository repository;

  @Inject
  public OpenRedPacketTask(Context context) {
    this.repository = new ChatSquareRepository(context);
  }

  @Override
  protected Observable<OpenRedPacketModel> buildUseCaseObservable(RequestValue requestValues) {
    return repository.openPacket(requestValues.getPacketId())
        .compose(RxHelper.io_main());
  }

  public static class RequestValue implements RequestValues {
    private String packetId;

    public RequestValue(String packetId) {
      // The id is stored as given; unlike the send request, no emptiness check is made here.
      this.packetId = packetId;
    }

    public String getPacketId() {
      return packetId;
    }
  }
}
