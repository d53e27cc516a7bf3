/*
 * Dagger component that builds the app-wide object graph from DataModule and WXModule under the
 * PerApp scope. Activities, dialogs and fragments pass themselves to an inject method so Dagger
 * fills their @Inject fields. The getter methods let other code pull shared objects such as
 * repositories, the AppViewModel and the WeChat API straight from the graph. Dagger generates the
 * implementation at compile time, so a requested type with no binding in these modules and no
 * @Inject constructor fails the build, not the running app. A scoped binding is created once per
 * component instance, so callers share those objects only if they share the component.
 */
package com.fendara.ziv.gossip;

import com.bumptech.glide.request.RequestOptions;
import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.ann.PerApp;
import com.fendara.ziv.gossip.app.dialog.BindWXDialog;
import com.fendara.ziv.gossip.app.dialog.LoginExceptionDialog;
import com.fendara.ziv.gossip.app.share.RoomShareFragment;
import com.fendara.ziv.gossip.app.share.ShareFragment;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.data.DataModule;
import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendActivity;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.banner.BannerFragment;
import com.fendara.ziv.gossip.home.homepage.HomeActFragment;
import com.fendara.ziv.gossip.home.homepage.HomeActHeadFragment;
import com.fendara.ziv.gossip.home.mine.MineFragment;
import com.fendara.ziv.gossip.home.mine.fan.FanListFragment;
import com.fendara.ziv.gossip.home.mine.follow.FollowListFragment;
import com.fendara.ziv.gossip.home.mine.foot.FootListFragment;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorListFragment;
import com.fendara.ziv.gossip.home.room.HomeRoomFragment;
import com.fendara.ziv.gossip.home.room.HomeRoomPageFragment;
import com.fendara.ziv.gossip.home.search.result.SearchResultFragment;
import com.fendara.ziv.gossip.home.setting.SettingActivity;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneFragment;
import com.fendara.ziv.gossip.home.union.manage.ApplyMemberActivity;
import com.fendara.ziv.gossip.home.union.manage.UnionManageActivity;
import com.fendara.ziv.gossip.home.union.member.UnionMembersActivity;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.fendara.ziv.gossip.mall.buy.ShopBuyDialog;
import com.fendara.ziv.gossip.mall.packet.PacketFragment;
import com.fendara.ziv.gossip.mall.shop.ShopFragment;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.message.square.ChatSquareFragment;
import com.fendara.ziv.gossip.message.system.SystemMsgFragment;
import com.fendara.ziv.gossip.play.PlayPersonListActivity;
import com.fendara.ziv.gossip.play.auth.PersonAuthActivity;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.order.OrderDetailActivity;
import com.fendara.ziv.gossip.play.order.apply.OrderApplyActionActivity;
import com.fendara.ziv.gossip.play.order.complaint.OrderComplaintActivity;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.dialog.RoomInfoEditDialog;
import com.fendara.ziv.gossip.room.dialog.RoomModelDialog;
import com.fendara.ziv.gossip.room.dialog.RoomOtherSettingDialog;
import com.fendara.ziv.gossip.room.dialog.RoomPwdDialog;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketDialog;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListDialog;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.room.RoomMainFragment;
import com.fendara.ziv.gossip.room.room.banner.RoomBannerFragment;
import com.fendara.ziv.gossip.room.setting.RoomCreateActivity;
import com.fendara.ziv.gossip.room.theme.RoomThemePrivateFragment;
import com.fendara.ziv.gossip.square.dynamic.DynamicFragment;
import com.fendara.ziv.gossip.square.img.ImageViewpagerActivity;
import com.fendara.ziv.gossip.square.near.NearFragment;
import com.fendara.ziv.gossip.user.level.LevelActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetAvatarAndNickActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetSexActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetTagActivity;
import com.fendara.ziv.gossip.user.login.first.LoginShowPicActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.personpage.edit.PersonEditActivity;
import com.fendara.ziv.gossip.user.personpage.photo.UploadImageActivity;
import com.fendara.ziv.gossip.user.profit.UserProfitActivity;
import com.fendara.ziv.gossip.user.profit.account.BindAccountActivity;
import com.fendara.ziv.gossip.user.profit.ali.AliChangeActivity;
import com.fendara.ziv.gossip.user.profit.bank.BankChangeActivity;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangeActivity;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdActivity;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingActivity;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawActivity;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;
import com.fendara.ziv.gossip.user.recharge.refund.RefundActivity;
import com.fendara.ziv.gossip.user.recharge.refund.bind.BeforeRefundActivity;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindFragment;
import com.fendara.ziv.gossip.user.recharge.refund.coin.RefundNumberFragment;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordActivity;
import com.fendara.ziv.play.wxapi.WXModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.Component;

import javax.inject.Named;

/**
 * application component
 * provide the dependence with application context || application object
 */

@PerApp
@Component(modules = {DataModule.class, WXModule.class})
public interface AppComponent {

    // Injects the application and InitHelper; like every inject method here, it fills only the
    // @Inject fields visible on the declared parameter type and returns nothing.
    void inject(MyApp application);
    void inject(InitHelper initHelper);

    // Each UI class needs an overload with its exact concrete type, because Dagger picks members
    // injection by the declared parameter type. Passing a subclass through a superclass overload
    // would leave the subclass's own @Inject fields empty, so a new screen that uses field
    // injection needs its own line here.
    void inject(BindWXDialog dialog);
    void inject(LoginExceptionDialog dialog);
    void inject(RoomShareFragment fragment);
    void inject(ShareFragment fragment);
    void inject(WebActivity activity);
    void inject(DynamicDetailActivity activity);
    void inject(DynamicSendActivity activity);
    void inject(HomeActivity activity);
    void inject(BannerFragment fragment);
    void inject(HomeActFragment fragment);
    void inject(HomeActHeadFragment fragment);
    void inject(MineFragment fragment);
    void inject(FanListFragment fragment);
    void inject(FollowListFragment fragment);
    void inject(FootListFragment fragment);
    void inject(VisitorListFragment fragment);
    void inject(HomeRoomFragment fragment);
    void inject(HomeRoomPageFragment fragment);
    void inject(SearchResultFragment fragment);
    void inject(SettingActivity activity);
    void inject(BindPhoneFragment fragment);
    void inject(ApplyMemberActivity activity);
    void inject(UnionManageActivity activity);
    void inject(UnionMembersActivity activity);
    void inject(ShopBuyDialog dialog);
    void inject(PacketFragment fragment);
    void inject(ShopFragment fragment);
    void inject(P2PActivity activity);
    void inject(ChatSquareFragment fragment);
    void inject(SystemMsgFragment fragment);
    void inject(PlayPersonListActivity activity);
    void inject(PersonAuthActivity activity);
    void inject(PlayDetailActivity activity);
    void inject(OrderDetailActivity activity);
    void inject(OrderApplyActionActivity activity);
    void inject(OrderComplaintActivity activity);
    void inject(RoomActivity activity);
    void inject(RoomInfoEditDialog dialog);
    void inject(RoomModelDialog dialog);
    void inject(RoomOtherSettingDialog dialog);
    void inject(RoomPwdDialog dialog);
    void inject(RoomRedPacketDialog dialog);
    void inject(RedPacketListDialog dialog);
    void inject(RoomMainFragment fragment);
    void inject(RoomBannerFragment fragment);
    void inject(RoomCreateActivity activity);
    void inject(RoomThemePrivateFragment fragment);
    void inject(DynamicFragment fragment);
    void inject(ImageViewpagerActivity activity);
    void inject(NearFragment fragment);
    void inject(LevelActivity activity);
    // The login screen and the first-login steps (avatar and nickname, sex, tags, picture) each
    // get a separate overload, for the concrete-type reason given above.
    void inject(LoginActivity activity);
    void inject(LoginSetAvatarAndNickActivity activity);
    void inject(LoginSetSexActivity activity);
    void inject(LoginSetTagActivity activity);
    void inject(LoginShowPicActivity activity);
    void inject(PersonPageActivity activity);
    void inject(PersonEditActivity activity);
    void inject(UploadImageActivity activity);
    void inject(UserProfitActivity activity);
    void inject(BindAccountActivity activity);
    void inject(AliChangeActivity activity);
    void inject(BankChangeActivity activity);
    void inject(CoinExchangeActivity activity);
    void inject(RedPacketActivity activity);
    void inject(SecurePwdActivity activity);
    void inject(EarningsSettingActivity activity);
    void inject(WithdrawActivity activity);
    void inject(RechargeActivity activity);
    void inject(RefundActivity activity);
    void inject(BeforeRefundActivity activity);
    void inject(RefundBindFragment fragment);
    void inject(RefundNumberFragment fragment);
    void inject(RefundRecordActivity activity);


    // Provision methods return the graph's binding for their type without an injection target.
    // Code that is not injected reaches these objects this way, as AppViewModel does through
    // AppInject.getAppComponent(). AppConfig lives in another package, yet its binding must still
    // come from one of the listed modules or an @Inject constructor.
    AppConfig getAppConfig();

    // Each repository has its own getter, so callers fetch only the one they need; whether
    // repeated calls return one shared instance depends on each binding's scope.
    LocalRepository getLocalRepository();
    UserRepository getUserRepository();
    HomeRepository getHomeRepository();
    RoomRepository getRoomRepository();
    DynamicRepository getDynamicRepository();
    PlayRepository getPlayRepository();
    UnionRepository getUnionRepository();
    MallRepository getMallRepository();
    CommRepository getCommRepository();

    SystemSettingModel getSystemSetting();

    // NeteaseHelper and ZegoAudioHelper are fetched through these getters by code that is not an
    // injection target; creating them with new would bypass the configuration the graph gives
    // them.
    NeteaseHelper getNeteaseHelper();

    // AppViewModel is annotated PerApp, but Dagger applies that scope only to a binding made
    // through an @Inject constructor; a provides method in a module needs its own scope annotation
    // to yield one shared instance.
    AppViewModel getAppViewModel();

    ZegoAudioHelper getZegoAudioHelper();

    GossipRoom getGossipRoom();

    // IWXAPI is the WeChat OpenSDK interface; its binding has to come from one of the two modules
    // listed on the component.
    IWXAPI getIWXAPI();

    // The qualifier must match a binding annotated @Named("HEAD") exactly; an unqualified
    // RequestOptions binding does not satisfy it, and another qualifier name would need its own
    // method.
    @Named("HEAD")
    RequestOptions getHeadOptions();
}
