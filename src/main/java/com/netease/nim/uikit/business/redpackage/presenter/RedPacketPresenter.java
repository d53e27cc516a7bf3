/*
 * Presenter for sending and opening red packets. It builds one SendRedPacketTask and one
 * OpenRedPacketTask from the context and runs each with a DefObserver tied to the base class's
 * disposable, so onDestroy stops pending calls. Results go to the contract view. Errors from the
 * request, or from building its input, are passed to RxHelper.handleDefError.
 */
package com.netease.nim.uikit.business.redpackage.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.appcomm.exception.ApiException;
import com.netease.nim.uikit.business.redpackage.contract.RedPacketContract;
import com.netease.nim.uikit.business.redpackage.model.OpenRedPacketModel;
import com.netease.nim.uikit.business.redpackage.model.RedPacketModel;

import javax.inject.Inject;

public class RedPacketPresenter extends AppPresenter<RedPacketContract.View>
    implements RedPacketContract.Presenter {

  private SendRedPacketTask sendPacketTask;
  private OpenRedPacketTask openPacketTask;

  @Inject
  public RedPacketPresenter(Context context) {
    sendPacketTask = new SendRedPacketTask(context);
    openPacketTask = new OpenRedPacketTask(context);
  }

  @Override
  public void onRecord(String userId) {
    // Navigation is by ARouter path alone; no extras are attached to the route.
    ARouter.getInstance()
        .build("/app/record")
        .navigation();
  }

  @Override
  public void onCommit(String userId, String countStr, String desc, String pwd, String timestamp, String version, String sign) {
    try {
      // Integer.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, for
      // null, "" or "10a", so the catch below handles bad input; "100" becomes 100.
      Integer diamonds = Integer.valueOf(countStr);

      // Building the request runs SendRedPacketTask's checks on userId and desc before any network
      // call is made.
      SendRedPacketTask.RequestValue requestValue = new SendRedPacketTask.RequestValue(diamonds, userId, desc, pwd, timestamp, version, sign);

      sendPacketTask.execute(requestValue, new DefObserver<RedPacketModel>(getDisposable()) {
        @Override
        public void onNext(RedPacketModel redPacketModel) {
          mView.onSendPacketSuccess(redPacketModel);
        }

        @Override
        public void onError(Throwable e) {
          // DefObserver's own error handling runs first, then the error is reported against this
          // presenter's view.
          super.onError(e);
          RxHelper.handleDefError(e, mView);
        }
      });
    } catch (IllegalArgumentException e) {
      RxHelper.handleDefError(e, mView);
    }
  }

  @Override
  public void openRedPacket(String packetId) {
    try {
      OpenRedPacketTask.RequestValue requestValue = new OpenRedPacketTask.RequestValue(packetId);

      openPacketTask.execute(requestValue, new DefObserver<OpenRedPacketModel>(getDisposable()) {
        @Override
        public void onNext(OpenRedPacketModel openRedPacketModel) {
          mView.onOpenPacketSuccess(openRedPacketModel);
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // An ApiException with code 405 also triggers onOpenPacketTimeOut, but onOpenFailed
          // below is still called for every error, 405 included, with e.toString() as the text.
          if(e instanceof ApiException){
            if(((ApiException) e).getCode() == 405){
              mView.onOpenPacketTimeOut();
            }
          }
          mView.onOpenFailed(e.toString());
          RxHelper.handleDefError(e, mView);
        }
      });
    } catch (IllegalArgumentException e) {
      RxHelper.handleDefError(e, mView);
    }
  }
}
