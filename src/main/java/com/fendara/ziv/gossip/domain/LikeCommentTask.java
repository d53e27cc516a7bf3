/*
 * Sends a like for one comment on one moment. RequestValues checks both ids when it is built, and
 * buildUseCaseObservable passes them to DynamicRepository.likeComment, whose stream emits an
 * EmptyModel.
 */
package com.fendara.ziv.gossip.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.http.DynamicRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LikeCommentTask extends UseCase<EmptyModel, LikeCommentTask.RequestValues> {

    private DynamicRepository repository;


    @Inject
    public LikeCommentTask(DynamicRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<EmptyModel> buildUseCaseObservable(RequestValues values) {

        return repository.likeComment(values.getMoments_id(), values.getComment_id());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private int moments_id;
        private int comment_id;
        /**
         * The ids are assigned before they are checked, but a failed check throws out of the
         * constructor, so no object holding a zero id is returned. (5, 0) throws the comment
         * message, and (0, 0) throws the moment message because that check runs first. Negative
         * ids pass both checks.
         */
        public RequestValues(int moments_id, int comment_id) {
            this.moments_id = moments_id;
            this.comment_id = comment_id;
            if(moments_id == 0)throw new IllegalArgumentException("无效的动态");
            if(comment_id == 0)throw new IllegalArgumentException("无效的评论");
        }
        public int getMoments_id() {
            return moments_id;
        }

        public int getComment_id() {
            return comment_id;
        }
    }

}
