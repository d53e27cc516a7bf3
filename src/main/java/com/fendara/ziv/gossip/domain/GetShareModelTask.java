/*
 * Fetches the share model: buildUseCaseObservable returns CommRepository.getShareModel without
 * changing it.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.app.share.ShareModel;
import com.fendara.ziv.gossip.data.comm.CommRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetShareModelTask extends UseCase<ShareModel, UseCase.RequestValues> {

    private CommRepository repository;

    @Inject
    public GetShareModelTask(CommRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<ShareModel> buildUseCaseObservable(RequestValues values) {
        return repository.getShareModel();
    }
}
