/*
 * Turns the moments endpoints of DynamicAPI into RxJava Observables. Every method follows the same
 * path: it puts the request fields into a fresh TreeMap and passes that map to
 * ParameterSignUtil.signParameters. It then calls the matching DynamicAPI method with the map.
 * Next it composes RxHelper.result_data() when a typed model is returned, or
 * RxHelper.result_result() when a NetResult is returned, and then RxHelper.io_main(). Each call
 * builds its own map and reads only the injected api, so the methods can be called in any order.
 */
package com.fendara.ziv.gossip.http;

import com.fendara.appcomm.ann.PerApp;
import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.rx.RxHelper;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.data.user.UserModel;
import com.fendara.ziv.gossip.dynamic.mode.DynCommentConverter;
import com.fendara.ziv.gossip.dynamic.mode.DynamicModel;
import com.fendara.ziv.gossip.dynamic.mode.DynamicPackage;
import com.fendara.ziv.gossip.http.api.DynamicAPI;
import com.fendara.ziv.gossip.message.dyn.DynamicMsgModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

@PerApp
public class DynamicRepository {
    /**
     * Every request built in this class is sent through this API object.
     */
    private DynamicAPI api;

    private LocalRepository localApi;

    /**
     * Called by DynamicRepository_Factory, which supplies both collaborators in this order.
     */
    @Inject
    public DynamicRepository(DynamicAPI api, LocalRepository localApi) {
        this.api = api;
        this.localApi = localApi;
    }

    /**
     * 发布动态
     *
     * @param content 内容
     * @param imgUrl  图片
     * @param videoUrl
     * @param type
     */
    public Observable<NetResult> shareMoments(String content, String imgUrl, String videoUrl, int type, String _long, String lat, String city, String inform) {
        // A TreeMap keeps its keys sorted, so this map iterates as city, content, img_url, inform,
        // lat, long, type, video_url whatever order the puts below use. TreeMap accepts null
        // values, so a null argument is stored as a null entry rather than rejected.
        Map<String, Object> map = new TreeMap<>();
        map.put("content", content);
        map.put("img_url", imgUrl);
        map.put("video_url", videoUrl);
        map.put("type", type);
        // The key is the literal string long; the parameter is named _long because long is a Java
        // keyword.
        map.put("long", _long);
        map.put("lat", lat);
        map.put("city", city);
        map.put("inform", inform);
        // signParameters is called only after the last put, so it sees the complete map; a field
        // put after this line would not be in the map it received.
        ParameterSignUtil.signParameters(map);
        // The response stays a NetResult, so result_result() is composed rather than
        // result_data(); io_main() is always the last step.
        return api.shareMoments(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * sex, city, rows and loading_type are always sent as given; momentsId is sent only when it is
     * positive.
     */
    public Observable<DynamicPackage> getMomentsList(int rows, int sex, String city, int momentsId, int loading_type) {
        Map<String, Object> map = new TreeMap<>();
        map.put("rows", rows);
        map.put("sex", sex);
        map.put("city", city);
        // A momentsId of 0 or below leaves moments_id out entirely. For example,
        // getMomentsList(20, 1, "X", 0, 1) sends only city, loading_type, rows and sex.
        if (momentsId > 0) {
            map.put("moments_id", momentsId);
        }
        map.put("loading_type", loading_type);
        ParameterSignUtil.signParameters(map);
        return api.momentsList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * Same pattern as getMomentsList but filtered by user_id, with no sex, city or loading_type
     * fields.
     */
    public Observable<List<DynamicModel>> getMomentsListByUser(int rows, String userId, int momentsId) {
        Map<String, Object> map = new TreeMap<>();
        map.put("rows", rows);
        map.put("user_id", userId);
        // As in getMomentsList, a non-positive momentsId leaves moments_id out, so only rows and
        // user_id are sent.
        if (momentsId > 0) {
            map.put("moments_id", momentsId);
        }
        ParameterSignUtil.signParameters(map);
        return api.getMomentsListByUser(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 动态详情
     *
     * @param momentsId
     * @return
     */
    public Observable<DynamicModel> getMomentDetail(int momentsId) {
        // The only field is moments_id, with no positivity check, so 0 or a negative id is sent as
        // is.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        ParameterSignUtil.signParameters(map);
        return api.getMomentDetail(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 点赞动态
     *
     * @param momentsId
     * @return
     */
    public Observable<EmptyModel> likeMoments(int momentsId) {
        // Sends only moments_id; result_data() unwraps the reply into an EmptyModel.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        ParameterSignUtil.signParameters(map);
        return api.likeMoments(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 点赞列表
     *
     * @param momentsId
     * @return
     */
    public Observable<List<UserModel>> momentsLikeList(int momentsId, int page, int rows) {
        // Paged request: page and rows are sent with moments_id exactly as passed, with no bounds
        // check.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        map.put("page", page);
        map.put("rows", rows);
        ParameterSignUtil.signParameters(map);
        return api.momentsLikeList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 删除动态
     *
     * @param momentsId
     * @return
     */
    public Observable<NetResult> deleteMoment(int momentsId) {
        // Only moments_id is sent; result_result() is used because a NetResult comes back.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        ParameterSignUtil.signParameters(map);
        return api.deleteMoment(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 动态举报标签
     *
     * @return
     */
    public Observable<List<String>> reportLabel() {
        // No request fields: the empty map still goes through signParameters before the call, and
        // the List<String> reply is unwrapped by result_data().
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.dynReportLabel(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 动态举报
     *
     * @param momentsId
     * @param content
     * @param remark
     * @return
     */
    public Observable<NetResult> reportDyn(int momentsId, String content, String remark) {
        // content and remark are sent unchanged alongside moments_id; null strings become null map
        // values.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        map.put("content", content);
        map.put("remark", remark);
        ParameterSignUtil.signParameters(map);
        return api.dynReport(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 点赞评论
     *
     * @param commentId
     * @return
     */
    public Observable<EmptyModel> likeComment(int momentsId, int commentId) {
        // Both ids are always sent, with no check on either value.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        map.put("comment_id", commentId);
        ParameterSignUtil.signParameters(map);
        return api.likeComment(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 发布评论
     *
     * @param commentId
     * @param content
     * @param type
     * @return
     */
    public Observable<DynCommentConverter> publishComment(int momentsId, int type, int commentId, String b_user_id, String content, String inform) {
        // momentsId, content, type, b_user_id and inform are always sent; the reply is unwrapped
        // into a DynCommentConverter.
        Map<String, Object> map = new TreeMap<>();
        map.put("moments_id", momentsId);
        map.put("content", content);
        map.put("type", type);
        // comment_id is added only for a positive commentId. For example, commentId 0 sends five
        // fields and commentId 12 sends six.
        if (commentId > 0) {
            map.put("comment_id", commentId);
        }
        map.put("b_user_id", b_user_id);
        map.put("inform", inform);
        ParameterSignUtil.signParameters(map);
        return api.publishComment(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 删除动态评论
     *
     * @param commentId
     * @return
     */
    public Observable<NetResult> deleteComment(int commentId) {
        // Unlike likeComment, no moments_id is sent; comment_id is the only field.
        Map<String, Object> map = new TreeMap<>();
        map.put("comment_id", commentId);
        ParameterSignUtil.signParameters(map);
        return api.deleteComment(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 动态消息列表
     *
     * @return
     */
    public Observable<List<DynamicMsgModel>> getDynMsgList(int page, int rows) {
        // page and rows are sent as given, with no bounds check.
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("rows", rows);
        ParameterSignUtil.signParameters(map);
        return api.getDynMsgList(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

    /**
     * 删除动态消息
     *
     * @param msgId
     * @return
     */
    public Observable<NetResult> deleteDynMsg(int msgId) {
        // msg_id is the only field; result_result() is used because the reply is a NetResult.
        Map<String, Object> map = new TreeMap<>();
        map.put("msg_id", msgId);
        ParameterSignUtil.signParameters(map);
        return api.deleteDynMsg(map)
                .compose(RxHelper.result_result())
                .compose(RxHelper.io_main());
    }

    /**
     * 动态消息数量
     *
     * @return
     */
    public Observable<EmptyModel> getDynMsgCount() {
        // The map starts empty and is handed to signParameters like the others; the reply is typed
        // as EmptyModel.
        TreeMap<String, Object> map = new TreeMap<>();
        ParameterSignUtil.signParameters(map);
        return api.getDynMsgCount(map)
                .compose(RxHelper.result_data())
                .compose(RxHelper.io_main());
    }

}
