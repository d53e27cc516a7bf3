/*
 * Runs the chat square screen: a message list fed by the presenter, a text input with an emoji
 * panel and a more-actions panel, and a send button with a short cooldown. The presenter is
 * injected, attached to this fragment, and then pushes incoming, deleted and sent-message events
 * back through the contract view methods. The input bar's bottom margin tracks the keyboard height
 * measured on every global layout. A bus subscription closes the screen when a matching custom
 * attachment arrives. The subscription and the send countdown are both tied to disposables so they
 * stop with the screen.
 */
package com.fendara.ziv.gossip.message.square;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.appcomm.base.rx.DefObserver;
import com.fendara.appcomm.base.rx.RxBus;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.commutils.AppUtils;
import com.fendara.commutils.ToastHelper;
import com.fendara.ziv.gossip.AppInject;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.activity.LookPicActivity;
import com.fendara.ziv.gossip.app.activity.SimplePlayer;
import com.fendara.ziv.gossip.app.dialog.ConfirmDialog;
import com.fendara.ziv.gossip.app.dialog.NewUserAuthDialog;
import com.fendara.ziv.gossip.base.fragment.AppFragment;
import com.fendara.ziv.gossip.data.model.EmptyModel;
import com.fendara.ziv.gossip.helper.CheckWordHelper;
import com.fendara.ziv.gossip.message.square.expression.ChatExpressionView;
import com.fendara.ziv.gossip.room.RoomHelper;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the emoticon listener so the expression panel can deliver emoji and sticker picks,
 * and the contract view so the presenter can call back into this screen.
 */
public class ChatSquareFragment extends AppFragment<ChatSquareContract.Presenter> implements
        IEmoticonSelectedListener, ChatSquareContract.View {

    /**
     * Filled by the AppInject call in initViewAndData; initPresenter dereferences it, so injection
     * must already have happened when the presenter is requested.
     */
    @Inject
    ChatSquarePresenter chatSquarePresenter;

    @BindView(R.id.et_chat_input)
    EditText etChatInput;

    @BindView(R.id.chat_expression_panel)
    ChatExpressionView chatExpression;
    @BindView(R.id.v_more_action)
    View moreActionView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.include_chat_input)
    ViewGroup inputLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in init with no data; onReceiveChatRoomMsg, onDeleteRoomMsg and
     * scrollRecyclerToBottom all use it, so they rely on init having run.
     */
    private SquareMsgAdapter adapter;

    @Override
    protected ChatSquareContract.Presenter initPresenter() {
        // Attaching before returning makes this fragment the target of the presenter's view
        // callbacks.
        chatSquarePresenter.attachView(this);
        return chatSquarePresenter;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_chat_square;
    }

    @Override
    protected void initViewAndData() {
        AppInject.getAppComponent().inject(this);
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        // init() pulls the room's history, so it runs once the attached presenter has entered the room.
        init();
        // Listens for custom attachments on the app-wide bus. Only an attachment whose msg_code
        // equals 10086 passes the filter, and a match shows a toast and finishes the screen.
        Disposable disposable = RxBus.getInstance().toObservable(CustomAttachment.class)
                .filter(new Predicate<CustomAttachment>() {
                    @Override
                    public boolean test(CustomAttachment attachment) throws Exception {
                        Logger.e("-------------------------------test------------------");
                        if (attachment.getMsg_code() == 10086) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribe(new Consumer<CustomAttachment>() {
                    @Override
                    public void accept(CustomAttachment attachment) throws Exception {
                        Logger.e("---------------test-----------true-------");
                        ToastHelper.showMessage("您已被移出群聊，请文明交流~");
                        finish();
                    }
                });

        // Adding the subscription to the presenter's composite ties its lifetime to that
        // composite, so it is released when the composite is disposed.
        chatSquarePresenter.getDisposable().add(disposable);
    }

    private void init() {
        // Both options are switched off before onClickExpression calls show on the panel.
        chatExpression.setWithEmoji(false);
        chatExpression.setWithSticker(false);

        initEditText();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, and items are added later through the view callbacks.
        adapter = new SquareMsgAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's backing list. The cast holds because this
                // file only ever adds SquareMsgModel items.
                SquareMsgModel baseModel = (SquareMsgModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head:
                        PersonPageActivity.start(getContext(), baseModel.getUserModel().getUser_id());
                        break;
                    // A content tap acts only when the message carries a room packet with a
                    // non-empty room id. It then asks for confirmation, and only the positive
                    // button calls RoomHelper.gotoRoom.
                    case R.id.ll_content:
                        SquareMsgModel.RoomInfo roomInfo = baseModel.getRoomPacket();
                        if (roomInfo == null)
                            return;
                        final String roomId = roomInfo.getRoom_id();
                        if (TextUtils.isEmpty(roomId))
                            return;
                        ConfirmDialog dialog = ConfirmDialog.newInstance("确定进入房间？");
                        dialog.setPositiveBtnText("确定");
                        dialog.setNegativeBtnText("放弃");
                        dialog.setConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                            @Override
                            public void onPositive() {
                                RoomHelper.gotoRoom(getContext(), roomId, 1);
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                        showDialog(dialog);
                        break;
                    // A text-content tap opens the picture viewer only when the message has an
                    // image. The viewer gets a one-element URL list and start position 0.
                    case R.id.tv_content:
                        String imgUrl = baseModel.getImage();
                        if (TextUtils.isEmpty(imgUrl))
                            return;
                        int startPos = 0;
                        ArrayList<String> imgUrls = new ArrayList<>();
                        imgUrls.add(imgUrl);
                        Intent intent = new Intent(getContext(), LookPicActivity.class);
                        intent.putExtra("startPos", startPos);
                        intent.putStringArrayListExtra("imgUrls", imgUrls);
                        startActivity(intent);
                        break;
                    // A play tap starts SimplePlayer with the message's video URL and does nothing
                    // when that URL is empty.
                    case R.id.iv_play:
                        String videoUrl = baseModel.getVideo();
                        if (TextUtils.isEmpty(videoUrl))
                            return;
                        getContext().startActivity(new Intent(getContext(), SimplePlayer.class)
                                .putExtra("videoUrl", videoUrl));
                        break;
                    default:
                        break;
                }
            }
        });

        // The adapter is attached before the presenter is asked to register and pull, because the
        // view callbacks write straight into it.
        recyclerView.setAdapter(adapter);

        chatSquarePresenter.registerMsgReceiver();
        chatSquarePresenter.pullIMHistoryMsg(100);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // The keyboard height is the root view's height minus the bottom of the visible
                // frame. For example, with a 2340 px root and a visible frame ending at 1500, it
                // is 840.
                int heightDifference = root.getRootView().getHeight() - rect.bottom;
                onKeyBoardHeightChanged(heightDifference);
            }
        });
        // Any touch on the list hides the keyboard and both panels. Returning false leaves the
        // event to the RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hintKeyBoard(getActivity());
                chatExpression.setVisibility(View.GONE);
                moreActionView.setVisibility(View.GONE);
                return false;
            }
        });
    }

    private void initEditText() {
        // The multi-line flag lets the text field wrap and accept new lines instead of staying on
        // one line.
        etChatInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etChatInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus clears the hint and closes both panels so only the keyboard is
                // open. Losing focus hides the keyboard.
                if (hasFocus) {
                    etChatInput.setHint("");
                    chatExpression.setVisibility(View.GONE);
                    moreActionView.setVisibility(View.GONE);
                } else {
                    AppUtils.hintKeyBoard(getActivity());
                }
            }
        });

        etChatInput.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // These values record where the last edit inserted text and how much, so
                // afterTextChanged can process only that range.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This turns emoticon text in the just-changed range into emoticon images, so
                // earlier text is not rescanned.
                MoonUtil.replaceEmoticons(getContext(), s, this.start, this.count);

                int editEnd = etChatInput.getSelectionEnd();
                // The watcher is detached while trimming because s.delete would otherwise re-enter
                // afterTextChanged. It is re-attached afterwards.
                etChatInput.removeTextChangedListener(this);
                // Characters are deleted one at a time just before the cursor until the count fits
                // the limit. For example, with a limit of 5 and a 7-character text with the cursor
                // at the end, the last 2 are removed. The loop also stops once the cursor reaches
                // 0.
                while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editEnd > 0) {
                    s.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                // The cursor is placed where trimming stopped, or left where it was if nothing was
                // deleted.
                etChatInput.setSelection(editEnd);
                etChatInput.addTextChangedListener(this);
            }
        });

        // A tap on a field that already has focus does not fire the focus listener, so clicks also
        // close both panels.
        etChatInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatExpression.setVisibility(View.GONE);
                moreActionView.setVisibility(View.GONE);
            }
        });
    }

    private void onKeyBoardHeightChanged(int heightDifference) {
        // Negative differences are clamped to 0, so the margin is never negative.
        int height = heightDifference;
        height = height > 0 ? height : 0;
        ConstraintLayout.LayoutParams inputLP = (ConstraintLayout.LayoutParams) inputLayout.getLayoutParams();
        // setLayoutParams triggers another layout, which fires the global layout listener again.
        // Returning when the margin is unchanged stops that from repeating.
        if (inputLP.bottomMargin == height) {
            return;
        }
        inputLP.bottomMargin = height;
        inputLayout.setLayoutParams(inputLP);
        // The list scrolls only when the keyboard is up, so the newest message stays visible above
        // the raised input bar.
        if (height != 0) {
            scrollRecyclerToBottom();
        }
    }

    private boolean isRecyclerBottom() {
        if (recyclerView == null) {
            return false;
        }
        // Here height holds the visible extent and extent holds the scroll offset. With extent
        // 1000, offset 2000 and range 3000, their sum reaches the range and the list counts as at
        // the bottom.
        int height = recyclerView.computeVerticalScrollExtent();
        int extent = recyclerView.computeVerticalScrollOffset();
        int range = recyclerView.computeVerticalScrollRange();
        return height + extent >= range;
    }

    private void scrollRecyclerToBottom() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Jumps straight to the last adapter position with no animation.
        linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    //------------------------View-----------------------------
    @Override
    public void onReceiveChatRoomMsg(SquareMsgModel msgModel) {
        // The new message is appended, and the list auto-scrolls only when isRecyclerBottom
        // reports the bottom, so a user reading older messages is not pulled down.
        adapter.addData(msgModel);
        if (isRecyclerBottom()) {
            scrollRecyclerToBottom();
        }
    }

    @Override
    public void onDeleteRoomMsg(String uuid) {
        // This is a linear search that removes only the first message whose uuid matches and then
        // returns.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SquareMsgModel itemMsg = adapter.getData().get(i);
            if (uuid.equals(itemMsg.getUuid())) {
                adapter.getData().remove(i);
                // While items remain, a single removal is animated. When the list becomes empty,
                // the whole adapter is refreshed instead.
                if (adapter.getData().size() > 0) {
                    adapter.notifyItemRemoved(i);
                } else {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    private Disposable sendDisposable;

    @Override
    public void onSendMsgSuccess() {
        // This sets a send cooldown. The button shows 5 at once, and intervalRange then emits 0 to
        // 4, one per second after a 1 s delay, which shows 4 down to 0. Completion after the fifth
        // tick re-enables the button with the send label.
        btnSubmit.setEnabled(false);
        btnSubmit.setText("5秒");
        sendDisposable = Flowable.intervalRange(0, 5, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        btnSubmit.setText((4 - aLong) + "秒");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setText("发送");
                    }
                })
                .subscribe();
    }

    /**
     * 点击表情
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable editable = etChatInput.getText();
        // The "/DEL" key sends a delete key press to the field, so it removes text as a backspace
        // would.
        if (key.equals("/DEL")) {
            etChatInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // With no selection the field reports -1, which is clamped to 0. The picked key
            // replaces the selected range, or is inserted at the cursor when the range is empty.
            int start = etChatInput.getSelectionStart();
            int end = etChatInput.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            editable.replace(start, (end < 0 ? 0 : end), key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
        // The file extension is dropped from the last dot onwards, so "smile.png" is sent as
        // "smile".
        String suffix = stickerName.substring(0, stickerName.lastIndexOf("."));
        presenter.sendExpressionMsg(suffix);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is disposed so its callbacks no longer touch btnSubmit after the views are
        // torn down.
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.more_function)
    void onClickMore() {
        AppUtils.hintKeyBoard(getActivity());
        // The more-actions panel toggles, and opening it closes the expression panel so only one
        // panel shows at a time.
        if (moreActionView.getVisibility() == View.VISIBLE) {
            moreActionView.setVisibility(View.GONE);
        } else {
            chatExpression.setVisibility(View.GONE);
            moreActionView.setVisibility(View.VISIBLE);
        }
        scrollRecyclerToBottom();
    }

    @OnClick(R.id.action_img)
    void onClickImage() {
        chatSquarePresenter.selectImageFromIm();
    }

    @OnClick(R.id.action_video)
    void onClickVideo() {
        chatSquarePresenter.selectVideoFromIm();
    }

    @OnClick(R.id.iv_expression)
    void onClickExpression() {
        AppUtils.hintKeyBoard(getActivity());
        if (chatExpression.getVisibility() == View.VISIBLE) {
            chatExpression.setVisibility(View.GONE);
        } else {
            moreActionView.setVisibility(View.GONE);
            chatExpression.setVisibility(View.VISIBLE);
            // show receives this fragment, which then gets emoji and sticker picks through
            // onEmojiSelected and onStickerSelected.
            chatExpression.show(this);
        }
        // The list is scrolled to the last item after the panel toggles.
        scrollRecyclerToBottom();
    }

    @OnClick(R.id.btn_submit)
    void onClickSubmit() {
        // Input that is empty after trimming is dropped before any check runs.
        String content = etChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The text passes through CheckWordHelper first. Only onNext sends, using the content
        // returned in the model rather than the raw input, and then clears the field. The observer
        // is given the presenter's composite.
        CheckWordHelper.checkWord(content, null, 2, new DefObserver<EmptyModel>(chatSquarePresenter.getDisposable()) {
            @Override
            public void onNext(EmptyModel emptyModel) {
                chatSquarePresenter.sendChatRoomMsg(emptyModel.getContent());
                etChatInput.setText("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    // Error code 10126 opens NewUserAuthDialog. Any other API or non-API error
                    // shows its message as a toast.
                    if (((ApiException) e).getCode() == 10126) {
                        NewUserAuthDialog dialog = NewUserAuthDialog.newInstance();
                        showDialog(dialog);
                    } else {
                        ToastHelper.showMessage(e.getMessage());
                    }
                } else {
                    ToastHelper.showMessage(e.getMessage());
                }
            }
        });

    }

}
