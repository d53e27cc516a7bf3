/*
 * Reports a completed share: buildUseCaseObservable calls CommRepository.shareOK and returns its
 * ShareModel stream.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.app.share.ShareModel;
import com.fendara.ziv.gossip.data.comm.CommRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UpShareTask extends UseCase<ShareModel, UseCase.RequestValues> {

    private CommRepository repository;

    @Inject
    public UpShareTask(CommRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<ShareModel> buildUseCaseObservable(RequestValues values) {
        // This is the only task in these files that applies compose itself; the stream passes
        // through RxHelper.io_main() before it is returned. values is not read.
        return repository.shareOK().compose(RxHelper.io_main());
    }
}
