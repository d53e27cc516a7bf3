/*
 * Wraps the repository's enter-room call as a use case. A RequestValues object carries the room
 * id, the password and an integer source. buildUseCaseObservable passes those three values to
 * RoomRepository.enterRoom and returns the RoomPageModel stream composed with RxHelper.io_main().
 * The repository arrives through the injected constructor.
 */
package com.fendara.ziv.gossip.room.domain;

import com.fendara.appcomm.base.domain.UseCase;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.commutils.Preconditions;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.room.model.RoomPageModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EnterRoomTask extends UseCase<RoomPageModel, EnterRoomTask.RequestValues> {

    private RoomRepository repository;

    @Inject
    public EnterRoomTask(RoomRepository repository){
        this.repository = repository;
    }

    @Override
    protected Observable<RoomPageModel> buildUseCaseObservable(RequestValues requestValues) {
        return repository.enterRoom(requestValues.getRoomId(), requestValues.getPwd(), requestValues.getRoomFrom()).compose(RxHelper.io_main());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private String roomId;

        private String pwd;

        private int roomFrom;

        public RequestValues(String roomId, String pwd, int roomFrom) {
            this.roomId = roomId;
            this.pwd = pwd;
            this.roomFrom = roomFrom;
            // roomId goes through checkStringNotEmpty only after all three fields are assigned.
            // pwd and roomFrom get no check, so pwd may be null or empty.
            Preconditions.checkStringNotEmpty(roomId);
        }

        public String getRoomId() {
            return roomId;
        }

        public String getPwd() {
            return pwd;
        }

        public int getRoomFrom() {
            return roomFrom;
        }
    }
}
