package com.fendara.appcomm.base.domain;

import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.commutils.Preconditions;

import io.reactivex.Observable;

/**
 * 用例类：业务逻辑处理，用于控制请求参数， 获取网络数据， 本地数据，和组装数据
 * T is presenter 后期返回结果
 * Q is request params
 */
public abstract class UseCase<T, Q extends UseCase.RequestValues> {

    /**
     * This subscribes at once with no scheduler, so any threading must come from
     * buildUseCaseObservable. requestValues is passed on unchecked.
     */
    public void execute(Q requestValues, DefObserver<T> defObserver) {
        Preconditions.checkNotNull(defObserver);
        buildUseCaseObservable(requestValues).subscribe(defObserver);
    }

    /**
     * 构建用例Observable
     *
     * @return Observable
     */
    protected abstract Observable<T> buildUseCaseObservable(Q requestValues);

    public interface RequestValues {
    }
}
