package com.fendara.ziv.gossip.message.contact;

import com.google.gson.Gson;
import com.fendara.commutils.CollectionUtil;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.netease.nim.uikit.business.session.data.IMChatHelper;
import com.netease.nim.uikit.business.session.http.RequestCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * TFragment的逻辑部分
 */
public class ContactPresenter {
    private RecentSessionIView iView;
    private List<RecentContact> mRecentContacts = new ArrayList();

    public ContactPresenter(RecentSessionIView iView) {
        this.iView = iView;
    }

    /**
     * 获取会话列表
     */
    public void getRecentSessions() {
        NIMClient.getService(MsgService.class).queryRecentContacts().
                setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recentContacts, Throwable e) {
                        if (code == 200) {
                            queryTopSessionInfoFromNIMServer(recentContacts, 150);
                        }
                        getRecentRemote();
                    }
                });

    }

    public void getRecentRemote() {
        NIMClient.getService(MsgService.class).queryMySessionList(0L, System.currentTimeMillis(),
                1, 100, 1).setCallback(new RequestCallbackWrapper<RecentSessionList>() {
            @Override
            public void onResult(int code, RecentSessionList result, Throwable exception) {
                if (result != null && result.getSessionList() != null) {
                    for (RecentSession s : result.getSessionList()) {//请求对应会话下的历史消息数据
                        NIMClient.getService(MsgService.class).queryMySession(s.getSessionId()).setCallback(new RequestCallbackWrapper<RecentSession>() {
                            @Override
                            public void onResult(int i, RecentSession recentSession, Throwable throwable) {
                                if (recentSession != null) {

                                    //获取历史消息数据
                                    IMMessage message = MessageBuilder.createEmptyMessage(recentSession.toRecentContact().getContactId(), SessionTypeEnum.P2P, System.currentTimeMillis());
                                    NIMClient.getService(MsgService.class).pullMessageHistory(message, 100, true)
                                            .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {

                                                @Override
                                                public void onResult(int i, List<IMMessage> list, Throwable throwable) {

                                                }
                                            });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 注册 监听会话列表数据变化
     */
    public void setRecentSessionChangeLisenter(boolean register) {
        //获取网易的service
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, register);
    }

    /**
     * 设置新消息的监听
     */
    private Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            Logger.e("im msg  messageObserver");
            onRecentContactChanged(recentContacts);
        }
    };

    /**
     * 删除会话及其聊天记录
     */
    public void removeRecentSession(Session session) {
        RecentContact recentContact = (RecentContact) session.getSourceSession();
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
        NIMClient.getService(MsgService.class).clearChattingHistory(session.getAccountId(), SessionTypeEnum.P2P);
        mRecentContacts.remove(recentContact);
    }

    /**
     * 会话列表变化处理
     */
    private void onRecentContactChanged(List<RecentContact> recentContacts) {
        // update
        for (RecentContact r : recentContacts) {
            int index = -1;
            for (int i = 0; i < mRecentContacts.size(); i++) {
                if (r.getContactId().equals(mRecentContacts.get(i).getContactId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mRecentContacts.remove(index);
            }
            mRecentContacts.add(r);
        }
        queryTopSessionInfoFromNIMServer(mRecentContacts, 150);
    }

    /**
     * 取最近的单聊会话（最多count个），查询用户信息后转换为会话列表
     */
    private void queryTopSessionInfoFromNIMServer(List<RecentContact> recentContacts, int count) {
        sortRecentContacts(recentContacts);
        ArrayList<RecentContact> topRecentContacts = new ArrayList();
        final List<String> accountIds = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            if (NeteaseHelper.isIMHelper(contact)) {

            } else if (contact.getSessionType() == SessionTypeEnum.P2P) {
                topRecentContacts.add(contact);
                accountIds.add(contact.getContactId());
                if (topRecentContacts.size() == count) {
                    break;
                }
            }

        }
        // 保存
        mRecentContacts = topRecentContacts;
        IMChatHelper.queryNimUserInfoFromNIMServer(accountIds, new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // 查询结果中rc.getContactId()对应的并不一定能查到昵称，需要对于无昵称的情况进行处理
                asynConvertSessionOneByOne(topRecentContacts);
            }

            @Override
            public void onFailure(int code, String errorMsg, Throwable exception) {
                // 查询失败也继续展示会话列表
                asynConvertSessionOneByOne(topRecentContacts);
            }
        });

    }

    /**
     * 列表处理
     */
    private void asynConvertSessionOneByOne(final List<RecentContact> topRecentContacts) {
        if (topRecentContacts.isEmpty()) {
            iView.onRecentSession(new ArrayList<>());
            return;
        }
        convertSessionOneByOne(topRecentContacts, new ArrayList<>(topRecentContacts.size()), 0, new RequestCallback<List<Session>>() {
            @Override
            public void onSuccess(List<Session> param) {
                iView.onRecentSession(param);
            }

            @Override
            public void onFailure(int code, String errorMsg, Throwable exception) {
            }
        });
    }

    private void convertSessionOneByOne(final List<RecentContact> recents, List<Session> results, int pos, RequestCallback<List<Session>> callback) {
        final RecentContact rc = recents.get(pos);
        final Session v = new Session();
        v.setSourceSession(rc);
        v.setId(rc.getContactId());
        v.setAccountId(rc.getContactId());
        v.setSelfAccountId(rc.getFromAccount());
        v.setLastMessageType(0);
        v.setLastMessageContent(rc.getContent());
        v.setLastTime(rc.getTime());
        v.setUnreadMsgNum(rc.getUnreadCount());
        v.setSessionType(rc.getSessionType());
        v.setMsgAttachment(rc.getAttachment());
        v.setTag(rc.getTag());
        if (rc.getMsgType() == MsgTypeEnum.custom) {// 自定义消息：标记最后消息类型
            List<String> accountIds = new ArrayList<>(1);
            accountIds.add(rc.getRecentMessageId());
            List<IMMessage> imMessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(accountIds);
            if (!CollectionUtil.isEmpty(imMessages)) {
                IMMessage imMessage = imMessages.get(0);
                Map<String, Object> extensionMap = imMessage.getRemoteExtension();
                Logger.e("convertSessionOneByOne" + new Gson().toJson(imMessage));
                Logger.e("convertSessionOneByOne getFromAccount" + imMessage.getFromAccount());
                Logger.e("convertSessionOneByOne getAttachment" + new Gson().toJson(imMessage.getAttachment()));
                Logger.e("convertSessionOneByOne extensionMap" + new Gson().toJson(extensionMap));
                v.setLastMessageType(1);
            }
        }

        NimUserInfo nimUserInfoFromLocal = IMChatHelper.getNimUserInfoFromLocal(rc.getContactId());
        if (nimUserInfoFromLocal != null) {
            v.setNickname(nimUserInfoFromLocal.getName());
            v.setAvatarUrl(nimUserInfoFromLocal.getAvatar());
        } else {
            v.setNickname(rc.getContactId());
        }

        if (rc.getUnreadCount() == 0) {//如果没有未读消息，直接展示
            results.add(v);
            if (pos + 1 == recents.size()) {
                callback.onSuccess(results);
            } else {
                convertSessionOneByOne(recents, results, pos + 1, callback);
            }
        } else {//处理自定义消息
            IMMessage anchor = MessageBuilder.createEmptyMessage(rc.getContactId(), SessionTypeEnum.P2P, System.currentTimeMillis());
            NIMClient.getService(MsgService.class)
                    .queryMessageListByType(MsgTypeEnum.custom, anchor, 100)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable e) {
                            if (code == 200) {
                                for (IMMessage message : messages) {
                                    if (message.getStatus() != MsgStatusEnum.read) {
                                        Map<String, Object> extensionMap = message.getRemoteExtension();
                                        if (extensionMap == null) {
                                            continue;
                                        }
                                        if (extensionMap.get("type") == null) {
                                            continue;
                                        }
                                        int type = (int) extensionMap.get("type");
                                        if (type == 101) {
                                            v.setUnreadHiMsg(true);
                                        } else if (type == 102) {
                                            v.setUnreadGiftMsg(true);
                                            addTag(v, 1L);
                                        }
                                    }
                                }

                            }
                            results.add(v);
                            if (pos + 1 == recents.size()) {
                                callback.onSuccess(results);
                            } else {
                                convertSessionOneByOne(recents, results, pos + 1, callback);
                            }
                        }
                    });

        }
    }

    private void addTag(Session session, long tag) {
        session.setTag(session.getTag() | tag);
    }


    /**
     * 按时间倒序排列最近联系人
     */
    private void sortRecentContacts(List<RecentContact> recents) {
        if (recents.size() == 0) {
            return;
        }
        Collections.sort(recents, new Comparator<RecentContact>() {

            @Override
            public int compare(RecentContact o1, RecentContact o2) {
                long time = o1.getTime() - o2.getTime();
                return time == 0 ? 0 : (time > 0 ? -1 : 1);
            }

        });
    }

}
