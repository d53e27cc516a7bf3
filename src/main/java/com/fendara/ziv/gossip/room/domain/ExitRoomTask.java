/*
 * Wraps the repository's exit-room call as a use case that returns a NetResult stream.
 * RequestValues holds the room id, user id and quit type. buildUseCaseObservable forwards them to
 * RoomRepository.exitRoom, composed with RxHelper.io_main().
 */
package com.fendara.ziv.gossip.room.domain;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.http.RoomRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ExitRoomTask extends UseCase<NetResult, ExitRoomTask.RequestValues> {

    private RoomRepository repository;

    @Inject
    public ExitRoomTask(RoomRepository repository){
        this.repository = repository;
    }

    @Override
    protected Observable<NetResult> buildUseCaseObservable(RequestValues requestValues) {
        // Reads the fields directly because RequestValues has no getters. Unlike the room id in
        // EnterRoomTask, none of the three values is checked.
        return repository.exitRoom(requestValues.roomId, requestValues.user_id, requestValues.quit_type).compose(RxHelper.io_main());
    }


    public static final class RequestValues implements UseCase.RequestValues {
        private String roomId;
        private String user_id;
        private int quit_type;

        public RequestValues(String roomId, String user_id, int quit_type) {
            this.roomId = roomId;
            this.user_id = user_id;
            this.quit_type = quit_type;
        }
    }
}
