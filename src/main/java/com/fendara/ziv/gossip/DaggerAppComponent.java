/*
 * Builds the app's object graph: an AppComponent whose provider fields are wired once, at
 * construction, and then serve every inject method and getter. Builder collects three modules. It
 * creates a default DataModule and WXModule when none is given, and it requires an AppModule. The
 * constructor runs initialize and then initialize2, which assign the providers in dependency
 * order. Providers wrapped by DoubleCheck create their object on the first get() and return that
 * same object afterwards, so one Gson, OkHttpClient, Retrofit, API interface per type and
 * repository per type are shared within a component. Presenters, tasks and most helpers have no
 * wrapper and are not cached here.
 */
package com.fendara.ziv.gossip;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.fendara.appcomm.AppConfig;
import com.fendara.appcomm.AppModule;
import com.fendara.appcomm.AppModule_ProviderAppConfigFactory;
import com.fendara.appcomm.AppModule_ProviderContextFactory;
import com.fendara.ziv.gossip.app.dialog.BindWXDialog;
import com.fendara.ziv.gossip.app.dialog.BindWXDialog_MembersInjector;
import com.fendara.ziv.gossip.app.dialog.LoginExceptionDialog;
import com.fendara.ziv.gossip.app.dialog.LoginExceptionDialog_MembersInjector;
import com.fendara.ziv.gossip.app.share.RoomShareFragment;
import com.fendara.ziv.gossip.app.share.RoomShareFragment_MembersInjector;
import com.fendara.ziv.gossip.app.share.RoomSharePresenter;
import com.fendara.ziv.gossip.app.share.RoomSharePresenter_Factory;
import com.fendara.ziv.gossip.app.share.ShareFragment;
import com.fendara.ziv.gossip.app.share.ShareFragment_MembersInjector;
import com.fendara.ziv.gossip.app.share.SharePresenter;
import com.fendara.ziv.gossip.app.share.SharePresenter_Factory;
import com.fendara.ziv.gossip.app.sms.SMSPresenter;
import com.fendara.ziv.gossip.app.sms.SMSPresenter_Factory;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.app.web.WebActivity_MembersInjector;
import com.fendara.ziv.gossip.app.web.WebPresenter;
import com.fendara.ziv.gossip.app.web.WebPresenter_Factory;
import com.fendara.ziv.gossip.data.DataModule;
import com.fendara.ziv.gossip.data.DataModule_ProvideAppViewModelFactory;
import com.fendara.ziv.gossip.data.DataModule_ProvideClientFactory;
import com.fendara.ziv.gossip.data.DataModule_ProvideGsonFactory;
import com.fendara.ziv.gossip.data.DataModule_ProvideRetrofitFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderCommAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderDynamicAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderEarningsAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderHeadOptionsFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderHomeAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderMallAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderPlayAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderRoomAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderSettingModelFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderUnionAPIFactory;
import com.fendara.ziv.gossip.data.DataModule_ProviderUserAPIFactory;
import com.fendara.ziv.gossip.data.comm.CommAPI;
import com.fendara.ziv.gossip.data.comm.CommRepository;
import com.fendara.ziv.gossip.data.comm.CommRepository_Factory;
import com.fendara.ziv.gossip.data.local.LocalRepository;
import com.fendara.ziv.gossip.data.local.LocalRepository_Factory;
import com.fendara.ziv.gossip.data.local.LoginInfoManager;
import com.fendara.ziv.gossip.data.local.LoginInfoManager_Factory;
import com.fendara.ziv.gossip.data.user.SystemSettingModel;
import com.fendara.ziv.gossip.domain.GetSearchResultListTask;
import com.fendara.ziv.gossip.domain.GetSearchResultListTask_Factory;
import com.fendara.ziv.gossip.domain.GetShareModelTask;
import com.fendara.ziv.gossip.domain.GetShareModelTask_Factory;
import com.fendara.ziv.gossip.domain.SMSTask;
import com.fendara.ziv.gossip.domain.SMSTask_Factory;
import com.fendara.ziv.gossip.domain.ShareToWXTask;
import com.fendara.ziv.gossip.domain.ShareToWXTask_Factory;
import com.fendara.ziv.gossip.domain.UpShareTask;
import com.fendara.ziv.gossip.domain.UpShareTask_Factory;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailActivity_MembersInjector;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailPresenter;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailPresenter_Factory;
import com.fendara.ziv.gossip.dynamic.detail.DynamicDetailPresenter_MembersInjector;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendActivity;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendActivity_MembersInjector;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendPresenter;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendPresenter_Factory;
import com.fendara.ziv.gossip.dynamic.send.DynamicSendPresenter_MembersInjector;
import com.fendara.ziv.gossip.helper.AliOssHelper;
import com.fendara.ziv.gossip.helper.AliOssHelper_Factory;
import com.fendara.ziv.gossip.helper.UmengHelper;
import com.fendara.ziv.gossip.helper.UmengHelper_Factory;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper;
import com.fendara.ziv.gossip.helper.zego.ZegoAudioHelper_Factory;
import com.fendara.ziv.gossip.home.HomeActivity;
import com.fendara.ziv.gossip.home.HomeActivity_MembersInjector;
import com.fendara.ziv.gossip.home.HomePresenter;
import com.fendara.ziv.gossip.home.HomePresenter_Factory;
import com.fendara.ziv.gossip.home.banner.BannerFragment;
import com.fendara.ziv.gossip.home.banner.BannerFragment_MembersInjector;
import com.fendara.ziv.gossip.home.banner.BannerPresenter;
import com.fendara.ziv.gossip.home.banner.BannerPresenter_Factory;
import com.fendara.ziv.gossip.home.homepage.HomeActFragment;
import com.fendara.ziv.gossip.home.homepage.HomeActFragment_MembersInjector;
import com.fendara.ziv.gossip.home.homepage.HomeActHeadFragment;
import com.fendara.ziv.gossip.home.homepage.HomeActHeadFragment_MembersInjector;
import com.fendara.ziv.gossip.home.homepage.HomeActPresenter;
import com.fendara.ziv.gossip.home.homepage.HomeActPresenter_Factory;
import com.fendara.ziv.gossip.home.mine.MineFragment;
import com.fendara.ziv.gossip.home.mine.MineFragment_MembersInjector;
import com.fendara.ziv.gossip.home.mine.MinePresenter;
import com.fendara.ziv.gossip.home.mine.MinePresenter_Factory;
import com.fendara.ziv.gossip.home.mine.MinePresenter_MembersInjector;
import com.fendara.ziv.gossip.home.mine.fan.FanListFragment;
import com.fendara.ziv.gossip.home.mine.fan.FanListFragment_MembersInjector;
import com.fendara.ziv.gossip.home.mine.fan.FanPresenter;
import com.fendara.ziv.gossip.home.mine.fan.FanPresenter_Factory;
import com.fendara.ziv.gossip.home.mine.follow.FollowListFragment;
import com.fendara.ziv.gossip.home.mine.follow.FollowListFragment_MembersInjector;
import com.fendara.ziv.gossip.home.mine.follow.FollowPresenter;
import com.fendara.ziv.gossip.home.mine.follow.FollowPresenter_Factory;
import com.fendara.ziv.gossip.home.mine.foot.FootListFragment;
import com.fendara.ziv.gossip.home.mine.foot.FootListFragment_MembersInjector;
import com.fendara.ziv.gossip.home.mine.foot.FootPresenter;
import com.fendara.ziv.gossip.home.mine.foot.FootPresenter_Factory;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorListFragment;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorListFragment_MembersInjector;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorPresenter;
import com.fendara.ziv.gossip.home.mine.visitor.VisitorPresenter_Factory;
import com.fendara.ziv.gossip.home.room.HomeRoomFragment;
import com.fendara.ziv.gossip.home.room.HomeRoomFragment_MembersInjector;
import com.fendara.ziv.gossip.home.room.HomeRoomPageFragment;
import com.fendara.ziv.gossip.home.room.HomeRoomPageFragment_MembersInjector;
import com.fendara.ziv.gossip.home.room.HomeRoomPagePresenter;
import com.fendara.ziv.gossip.home.room.HomeRoomPagePresenter_Factory;
import com.fendara.ziv.gossip.home.room.HomeRoomPagePresenter_MembersInjector;
import com.fendara.ziv.gossip.home.room.HomeRoomPresenter;
import com.fendara.ziv.gossip.home.room.HomeRoomPresenter_Factory;
import com.fendara.ziv.gossip.home.room.HomeRoomPresenter_MembersInjector;
import com.fendara.ziv.gossip.home.search.result.SearchResultFragment;
import com.fendara.ziv.gossip.home.search.result.SearchResultFragment_MembersInjector;
import com.fendara.ziv.gossip.home.search.result.SearchResultPresenter;
import com.fendara.ziv.gossip.home.search.result.SearchResultPresenter_Factory;
import com.fendara.ziv.gossip.home.setting.SettingActivity;
import com.fendara.ziv.gossip.home.setting.SettingActivity_MembersInjector;
import com.fendara.ziv.gossip.home.setting.SettingPresenter;
import com.fendara.ziv.gossip.home.setting.SettingPresenter_Factory;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneFragment;
import com.fendara.ziv.gossip.home.setting.phone.BindPhoneFragment_MembersInjector;
import com.fendara.ziv.gossip.home.setting.phone.BindPhonePresenter;
import com.fendara.ziv.gossip.home.setting.phone.BindPhonePresenter_Factory;
import com.fendara.ziv.gossip.home.union.manage.ApplyMemberActivity;
import com.fendara.ziv.gossip.home.union.manage.ApplyMemberActivity_MembersInjector;
import com.fendara.ziv.gossip.home.union.manage.ApplyMemberPresenter;
import com.fendara.ziv.gossip.home.union.manage.ApplyMemberPresenter_Factory;
import com.fendara.ziv.gossip.home.union.manage.UnionManageActivity;
import com.fendara.ziv.gossip.home.union.manage.UnionManageActivity_MembersInjector;
import com.fendara.ziv.gossip.home.union.member.UnionMembersActivity;
import com.fendara.ziv.gossip.home.union.member.UnionMembersActivity_MembersInjector;
import com.fendara.ziv.gossip.home.union.member.UnionMembersPresenter;
import com.fendara.ziv.gossip.home.union.member.UnionMembersPresenter_Factory;
import com.fendara.ziv.gossip.http.DynamicRepository;
import com.fendara.ziv.gossip.http.DynamicRepository_Factory;
import com.fendara.ziv.gossip.http.EarningsRepository;
import com.fendara.ziv.gossip.http.EarningsRepository_Factory;
import com.fendara.ziv.gossip.http.HomeRepository;
import com.fendara.ziv.gossip.http.HomeRepository_Factory;
import com.fendara.ziv.gossip.http.MallRepository;
import com.fendara.ziv.gossip.http.MallRepository_Factory;
import com.fendara.ziv.gossip.http.PlayRepository;
import com.fendara.ziv.gossip.http.PlayRepository_Factory;
import com.fendara.ziv.gossip.http.RoomRepository;
import com.fendara.ziv.gossip.http.RoomRepository_Factory;
import com.fendara.ziv.gossip.http.UnionRepository;
import com.fendara.ziv.gossip.http.UnionRepository_Factory;
import com.fendara.ziv.gossip.http.UserRepository;
import com.fendara.ziv.gossip.http.UserRepository_Factory;
import com.fendara.ziv.gossip.http.api.DynamicAPI;
import com.fendara.ziv.gossip.http.api.EarningsAPI;
import com.fendara.ziv.gossip.http.api.HomeAPI;
import com.fendara.ziv.gossip.http.api.MallAPI;
import com.fendara.ziv.gossip.http.api.PlayAPI;
import com.fendara.ziv.gossip.http.api.RoomAPI;
import com.fendara.ziv.gossip.http.api.UnionAPI;
import com.fendara.ziv.gossip.http.api.UserAPI;
import com.fendara.ziv.gossip.im.NeteaseHelper;
import com.fendara.ziv.gossip.im.NeteaseHelper_Factory;
import com.fendara.ziv.gossip.mall.buy.ShopBuyDialog;
import com.fendara.ziv.gossip.mall.buy.ShopBuyDialog_MembersInjector;
import com.fendara.ziv.gossip.mall.buy.ShopBuyPresenter;
import com.fendara.ziv.gossip.mall.buy.ShopBuyPresenter_Factory;
import com.fendara.ziv.gossip.mall.packet.PacketFragment;
import com.fendara.ziv.gossip.mall.packet.PacketFragment_MembersInjector;
import com.fendara.ziv.gossip.mall.packet.PacketPresenter;
import com.fendara.ziv.gossip.mall.packet.PacketPresenter_Factory;
import com.fendara.ziv.gossip.mall.shop.ShopFragment;
import com.fendara.ziv.gossip.mall.shop.ShopFragment_MembersInjector;
import com.fendara.ziv.gossip.mall.shop.ShopPresenter;
import com.fendara.ziv.gossip.mall.shop.ShopPresenter_Factory;
import com.fendara.ziv.gossip.message.chat.P2PActivity;
import com.fendara.ziv.gossip.message.chat.P2PActivity_MembersInjector;
import com.fendara.ziv.gossip.message.chat.P2PPresenter;
import com.fendara.ziv.gossip.message.chat.P2PPresenter_Factory;
import com.fendara.ziv.gossip.message.square.ChatSquareFragment;
import com.fendara.ziv.gossip.message.square.ChatSquareFragment_MembersInjector;
import com.fendara.ziv.gossip.message.square.ChatSquarePresenter;
import com.fendara.ziv.gossip.message.square.ChatSquarePresenter_Factory;
import com.fendara.ziv.gossip.message.system.SystemMsgFragment;
import com.fendara.ziv.gossip.message.system.SystemMsgFragment_MembersInjector;
import com.fendara.ziv.gossip.message.system.SystemMsgPresenter;
import com.fendara.ziv.gossip.message.system.SystemMsgPresenter_Factory;
import com.fendara.ziv.gossip.play.PlayPersonListActivity;
import com.fendara.ziv.gossip.play.PlayPersonListActivity_MembersInjector;
import com.fendara.ziv.gossip.play.PlayPersonListPresenter;
import com.fendara.ziv.gossip.play.PlayPersonListPresenter_Factory;
import com.fendara.ziv.gossip.play.auth.PersonAuthActivity;
import com.fendara.ziv.gossip.play.auth.PersonAuthActivity_MembersInjector;
import com.fendara.ziv.gossip.play.auth.PersonAuthPresenter;
import com.fendara.ziv.gossip.play.auth.PersonAuthPresenter_Factory;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity;
import com.fendara.ziv.gossip.play.detail.PlayDetailActivity_MembersInjector;
import com.fendara.ziv.gossip.play.detail.PlayDetailPresenter;
import com.fendara.ziv.gossip.play.detail.PlayDetailPresenter_Factory;
import com.fendara.ziv.gossip.play.order.OrderDetailActivity;
import com.fendara.ziv.gossip.play.order.OrderDetailActivity_MembersInjector;
import com.fendara.ziv.gossip.play.order.OrderDetailPresenter;
import com.fendara.ziv.gossip.play.order.OrderDetailPresenter_Factory;
import com.fendara.ziv.gossip.play.order.apply.OrderApplyActionActivity;
import com.fendara.ziv.gossip.play.order.apply.OrderApplyActionActivity_MembersInjector;
import com.fendara.ziv.gossip.play.order.complaint.OrderComplaintActivity;
import com.fendara.ziv.gossip.play.order.complaint.OrderComplaintActivity_MembersInjector;
import com.fendara.ziv.gossip.room.RoomActivity;
import com.fendara.ziv.gossip.room.RoomActivity_MembersInjector;
import com.fendara.ziv.gossip.room.RoomPresenter;
import com.fendara.ziv.gossip.room.RoomPresenter_Factory;
import com.fendara.ziv.gossip.room.dialog.RoomInfoEditDialog;
import com.fendara.ziv.gossip.room.dialog.RoomInfoEditDialog_MembersInjector;
import com.fendara.ziv.gossip.room.dialog.RoomModelDialog;
import com.fendara.ziv.gossip.room.dialog.RoomModelDialog_MembersInjector;
import com.fendara.ziv.gossip.room.dialog.RoomOtherSettingDialog;
import com.fendara.ziv.gossip.room.dialog.RoomOtherSettingDialog_MembersInjector;
import com.fendara.ziv.gossip.room.dialog.RoomPwdDialog;
import com.fendara.ziv.gossip.room.dialog.RoomPwdDialog_MembersInjector;
import com.fendara.ziv.gossip.room.domain.EnterRoomTask;
import com.fendara.ziv.gossip.room.domain.EnterRoomTask_Factory;
import com.fendara.ziv.gossip.room.domain.ExitRoomTask;
import com.fendara.ziv.gossip.room.domain.ExitRoomTask_Factory;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketDialog;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketDialog_MembersInjector;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketPresenter;
import com.fendara.ziv.gossip.room.redpacket.RoomRedPacketPresenter_Factory;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListDialog;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListDialog_MembersInjector;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListPresenter;
import com.fendara.ziv.gossip.room.redpacket.list.RedPacketListPresenter_Factory;
import com.fendara.ziv.gossip.room.role.GossipRoom;
import com.fendara.ziv.gossip.room.role.GossipRoom_Factory;
import com.fendara.ziv.gossip.room.room.RoomMainFragment;
import com.fendara.ziv.gossip.room.room.RoomMainFragment_MembersInjector;
import com.fendara.ziv.gossip.room.room.RoomMainPresenter;
import com.fendara.ziv.gossip.room.room.RoomMainPresenter_Factory;
import com.fendara.ziv.gossip.room.room.banner.RoomBannerFragment;
import com.fendara.ziv.gossip.room.room.banner.RoomBannerFragment_MembersInjector;
import com.fendara.ziv.gossip.room.room.banner.RoomBannerPresenter;
import com.fendara.ziv.gossip.room.room.banner.RoomBannerPresenter_Factory;
import com.fendara.ziv.gossip.room.setting.RoomCreateActivity;
import com.fendara.ziv.gossip.room.setting.RoomCreateActivity_MembersInjector;
import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter;
import com.fendara.ziv.gossip.room.setting.RoomCreatePresenter_Factory;
import com.fendara.ziv.gossip.room.theme.RoomThemePrivateFragment;
import com.fendara.ziv.gossip.room.theme.RoomThemePrivateFragment_MembersInjector;
import com.fendara.ziv.gossip.square.dynamic.DynamicFragment;
import com.fendara.ziv.gossip.square.dynamic.DynamicFragment_MembersInjector;
import com.fendara.ziv.gossip.square.dynamic.DynamicPresenter;
import com.fendara.ziv.gossip.square.dynamic.DynamicPresenter_Factory;
import com.fendara.ziv.gossip.square.dynamic.DynamicPresenter_MembersInjector;
import com.fendara.ziv.gossip.square.img.ImageViewpagerActivity;
import com.fendara.ziv.gossip.square.img.ImageViewpagerActivity_MembersInjector;
import com.fendara.ziv.gossip.square.img.ImageViewpagerPresenter;
import com.fendara.ziv.gossip.square.img.ImageViewpagerPresenter_Factory;
import com.fendara.ziv.gossip.square.img.ImageViewpagerPresenter_MembersInjector;
import com.fendara.ziv.gossip.square.near.NearFragment;
import com.fendara.ziv.gossip.square.near.NearFragment_MembersInjector;
import com.fendara.ziv.gossip.square.near.NearPresenter;
import com.fendara.ziv.gossip.square.near.NearPresenter_Factory;
import com.fendara.ziv.gossip.square.near.NearPresenter_MembersInjector;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask;
import com.fendara.ziv.gossip.user.domain.FollowUserCancelTask_Factory;
import com.fendara.ziv.gossip.user.domain.FollowUserTask;
import com.fendara.ziv.gossip.user.domain.FollowUserTask_Factory;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask;
import com.fendara.ziv.gossip.user.domain.GetCurrencyTask_Factory;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask;
import com.fendara.ziv.gossip.user.domain.GetFunDisplayTask_Factory;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask;
import com.fendara.ziv.gossip.user.domain.GetUserInfoTask_Factory;
import com.fendara.ziv.gossip.user.domain.LoginWXTask;
import com.fendara.ziv.gossip.user.domain.LoginWXTask_Factory;
import com.fendara.ziv.gossip.user.domain.LogoutTask;
import com.fendara.ziv.gossip.user.domain.LogoutTask_Factory;
import com.fendara.ziv.gossip.user.domain.RegisterByPhoneTask;
import com.fendara.ziv.gossip.user.domain.RegisterByPhoneTask_Factory;
import com.fendara.ziv.gossip.user.level.LevelActivity;
import com.fendara.ziv.gossip.user.level.LevelActivity_MembersInjector;
import com.fendara.ziv.gossip.user.level.LevelPresenter;
import com.fendara.ziv.gossip.user.level.LevelPresenter_Factory;
import com.fendara.ziv.gossip.user.login.LoginActivity;
import com.fendara.ziv.gossip.user.login.LoginActivity_MembersInjector;
import com.fendara.ziv.gossip.user.login.LoginPresenter;
import com.fendara.ziv.gossip.user.login.LoginPresenter_Factory;
import com.fendara.ziv.gossip.user.login.LoginPresenter_MembersInjector;
import com.fendara.ziv.gossip.user.login.first.FirstLoginPresenter;
import com.fendara.ziv.gossip.user.login.first.FirstLoginPresenter_Factory;
import com.fendara.ziv.gossip.user.login.first.LoginSetAvatarAndNickActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetAvatarAndNickActivity_MembersInjector;
import com.fendara.ziv.gossip.user.login.first.LoginSetSexActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetSexActivity_MembersInjector;
import com.fendara.ziv.gossip.user.login.first.LoginSetTagActivity;
import com.fendara.ziv.gossip.user.login.first.LoginSetTagActivity_MembersInjector;
import com.fendara.ziv.gossip.user.login.first.LoginShowPicActivity;
import com.fendara.ziv.gossip.user.login.first.LoginShowPicActivity_MembersInjector;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity;
import com.fendara.ziv.gossip.user.personpage.PersonPageActivity_MembersInjector;
import com.fendara.ziv.gossip.user.personpage.PersonPagePresenter;
import com.fendara.ziv.gossip.user.personpage.PersonPagePresenter_Factory;
import com.fendara.ziv.gossip.user.personpage.edit.PersonEditActivity;
import com.fendara.ziv.gossip.user.personpage.edit.PersonEditActivity_MembersInjector;
import com.fendara.ziv.gossip.user.personpage.edit.PersonEditPresenter;
import com.fendara.ziv.gossip.user.personpage.edit.PersonEditPresenter_Factory;
import com.fendara.ziv.gossip.user.personpage.photo.UploadImageActivity;
import com.fendara.ziv.gossip.user.personpage.photo.UploadImageActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.UserProfitActivity;
import com.fendara.ziv.gossip.user.profit.UserProfitActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.UserProfitPresenter;
import com.fendara.ziv.gossip.user.profit.UserProfitPresenter_Factory;
import com.fendara.ziv.gossip.user.profit.account.BindAccountActivity;
import com.fendara.ziv.gossip.user.profit.account.BindAccountActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.account.BindAccountPresenter;
import com.fendara.ziv.gossip.user.profit.account.BindAccountPresenter_Factory;
import com.fendara.ziv.gossip.user.profit.ali.AliChangeActivity;
import com.fendara.ziv.gossip.user.profit.ali.AliChangeActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.ali.AliChangePresenter;
import com.fendara.ziv.gossip.user.profit.ali.AliChangePresenter_Factory;
import com.fendara.ziv.gossip.user.profit.bank.BankChangeActivity;
import com.fendara.ziv.gossip.user.profit.bank.BankChangeActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.bank.BankChangePresenter;
import com.fendara.ziv.gossip.user.profit.bank.BankChangePresenter_Factory;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangeActivity;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangeActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangePresenter;
import com.fendara.ziv.gossip.user.profit.exchange.CoinExchangePresenter_Factory;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity;
import com.fendara.ziv.gossip.user.profit.give.RedPacketActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.give.RedPacketPresenter;
import com.fendara.ziv.gossip.user.profit.give.RedPacketPresenter_Factory;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdActivity;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdPresenter;
import com.fendara.ziv.gossip.user.profit.pwd.SecurePwdPresenter_Factory;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingActivity;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingPresenter;
import com.fendara.ziv.gossip.user.profit.setting.EarningsSettingPresenter_Factory;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawActivity;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawActivity_MembersInjector;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawPresenter;
import com.fendara.ziv.gossip.user.profit.withdraw.WithdrawPresenter_Factory;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity;
import com.fendara.ziv.gossip.user.recharge.RechargeActivity_MembersInjector;
import com.fendara.ziv.gossip.user.recharge.RechargePresenter;
import com.fendara.ziv.gossip.user.recharge.RechargePresenter_Factory;
import com.fendara.ziv.gossip.user.recharge.refund.GetRefundRateTask;
import com.fendara.ziv.gossip.user.recharge.refund.GetRefundRateTask_Factory;
import com.fendara.ziv.gossip.user.recharge.refund.RefundActivity;
import com.fendara.ziv.gossip.user.recharge.refund.RefundActivity_MembersInjector;
import com.fendara.ziv.gossip.user.recharge.refund.RefundPresenter;
import com.fendara.ziv.gossip.user.recharge.refund.RefundPresenter_Factory;
import com.fendara.ziv.gossip.user.recharge.refund.RefundTask;
import com.fendara.ziv.gossip.user.recharge.refund.RefundTask_Factory;
import com.fendara.ziv.gossip.user.recharge.refund.bind.BeforeRefundActivity;
import com.fendara.ziv.gossip.user.recharge.refund.bind.BeforeRefundActivity_MembersInjector;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindFragment;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindFragment_MembersInjector;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindPresenter;
import com.fendara.ziv.gossip.user.recharge.refund.bind.RefundBindPresenter_Factory;
import com.fendara.ziv.gossip.user.recharge.refund.coin.RefundNumberFragment;
import com.fendara.ziv.gossip.user.recharge.refund.coin.RefundNumberFragment_MembersInjector;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordActivity;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordActivity_MembersInjector;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordPresenter;
import com.fendara.ziv.gossip.user.recharge.refund.record.RefundRecordPresenter_Factory;
import com.fendara.ziv.play.wxapi.WXHelper;
import com.fendara.ziv.play.wxapi.WXHelper_Factory;
import com.fendara.ziv.play.wxapi.WXModule;
import com.fendara.ziv.play.wxapi.WXModule_ProviderIWXAPIFactory;
import com.fendara.ziv.play.wxapi.WXModule_ProviderWXAPIFactory;
import com.fendara.ziv.play.wxapi.model.WXAPI;
import com.fendara.ziv.play.wxapi.model.WXRepository;
import com.fendara.ziv.play.wxapi.model.WXRepository_Factory;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider or MembersInjector field per binding. The fields are
 * written only inside initialize and initialize2, so once build() returns the graph is fixed and
 * later calls only read it. Caching is per instance of this class. Two components from two build()
 * calls each keep their own DoubleCheck caches, so, for example, two distinct Retrofit objects
 * would exist side by side.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Start of the JSON setup. Gson is DoubleCheck-wrapped below, so NeteaseHelper is built with the
   * single Gson that DataModule provides to this component.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached after the first get(). The same NeteaseHelper goes to InitHelper, UserRepository,
   * ChatSquarePresenter and getNeteaseHelper().
   */
  private Provider<NeteaseHelper> neteaseHelperProvider;

  /**
   * AppConfig from AppModule, cached. It feeds UmengHelper, UserRepository, HomePresenter and
   * getAppConfig().
   */
  private Provider<AppConfig> providerAppConfigProvider;

  /**
   * Context from AppModule, cached once. It feeds UmengHelper, the IWXAPI, the OkHttpClient,
   * LoginInfoManager and AliOssHelper.
   */
  private Provider<Context> providerContextProvider;

  /**
   * Not DoubleCheck-wrapped, so this component never holds a UmengHelper of its own. InitHelper's
   * injector is its one consumer here.
   */
  private Provider<UmengHelper> umengHelperProvider;

  /**
   * Supplies InitHelper with NeteaseHelper and UmengHelper. It is used by inject(InitHelper).
   */
  private MembersInjector<InitHelper> initHelperMembersInjector;

  /**
   * Cached IWXAPI built from WXModule and the Context. It is shared by the WXHelper provider and
   * getIWXAPI().
   */
  private Provider<IWXAPI> providerIWXAPIProvider;

  /**
   * One OkHttpClient per component, built from the Context. The Retrofit provider depends on it,
   * so the client is created the first time anything needs Retrofit.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * The single Retrofit behind all ten API providers: WXAPI, CommAPI, UserAPI, HomeAPI, PlayAPI,
   * DynamicAPI, UnionAPI, RoomAPI, MallAPI and EarningsAPI. Requesting any one of them first
   * builds the client and this Retrofit if they do not exist yet.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<WXAPI> providerWXAPIProvider;

  /**
   * Not cached, although the WXAPI under it is. Each WXHelper the factory builds asks this
   * provider for a repository on its own.
   */
  private Provider<WXRepository> wXRepositoryProvider;

  /**
   * WXHelper is unscoped. Its consumers, namely ShareToWXTask, LoginWXTask, RechargePresenter and
   * BindWXDialog, are not given a shared instance through this field. All of them still reach the
   * same cached IWXAPI and WXAPI underneath.
   */
  private Provider<WXHelper> wXHelperProvider;

  private Provider<ShareToWXTask> shareToWXTaskProvider;

  /**
   * Cached CommAPI from the shared Retrofit. CommRepository and AliOssHelper both read it.
   */
  private Provider<CommAPI> providerCommAPIProvider;

  /**
   * Unscoped, but LocalRepository is its only user here and LocalRepository is cached. The manager
   * is therefore requested once, when LocalRepository is first built.
   */
  private Provider<LoginInfoManager> loginInfoManagerProvider;

  /**
   * Cached LocalRepository shared by CommRepository, UserRepository, HomeRepository,
   * DynamicRepository, RoomRepository, FirstLoginPresenter, RefundBindPresenter and
   * getLocalRepository(). Anything it holds is seen by all of those consumers.
   */
  private Provider<LocalRepository> localRepositoryProvider;

  /**
   * Cached CommRepository over CommAPI and LocalRepository. It backs the share tasks, SMSTask,
   * both banner presenters, RechargePresenter and getCommRepository().
   */
  private Provider<CommRepository> commRepositoryProvider;

  private Provider<UpShareTask> upShareTaskProvider;

  private Provider<GetShareModelTask> getShareModelTaskProvider;

  /**
   * AppViewModel needs only DataModule and is cached. The share, web, home, mine, room theme,
   * person page, person edit, setting, image viewer and bind-WX bindings all get this same object.
   */
  private Provider<AppViewModel> provideAppViewModelProvider;

  /**
   * Unscoped. ShareFragment and RoomShareFragment both draw from it, and this component arranges
   * no common instance between them.
   */
  private Provider<SharePresenter> sharePresenterProvider;

  private MembersInjector<ShareFragment> shareFragmentMembersInjector;

  private Provider<UserAPI> providerUserAPIProvider;

  /**
   * Cached UserRepository joining UserAPI, AppConfig, NeteaseHelper and LocalRepository. The
   * login, follow, list, profile, level, logout, currency, shop and red packet bindings below
   * route through this one instance.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<RoomSharePresenter> roomSharePresenterProvider;

  private MembersInjector<RoomShareFragment> roomShareFragmentMembersInjector;

  private Provider<WebPresenter> webPresenterProvider;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private Provider<P2PPresenter> p2PPresenterProvider;

  private MembersInjector<P2PActivity> p2PActivityMembersInjector;

  private MembersInjector<LoginExceptionDialog> loginExceptionDialogMembersInjector;

  private Provider<RegisterByPhoneTask> registerByPhoneTaskProvider;

  private Provider<LoginWXTask> loginWXTaskProvider;

  private Provider<GetUserInfoTask> getUserInfoTaskProvider;

  /**
   * Carries the three login tasks into a LoginPresenter after construction. It must be assigned
   * before loginPresenterProvider, which is built from it.
   */
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<SMSTask> sMSTaskProvider;

  /**
   * Unscoped SMS presenter. It is passed to LoginActivity, BindPhoneFragment, RefundBindFragment
   * and the bind-account, bank, Ali and secure-password activities. Each of those injections asks
   * the provider separately, so this field does not make those screens share one presenter.
   */
  private Provider<SMSPresenter> sMSPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Cached AliOssHelper built from CommAPI and the Context. Thirteen bindings read it, from first
   * login through room, play order, refund, union, dynamic send and upload code.
   */
  private Provider<AliOssHelper> aliOssHelperProvider;

  /**
   * Shared by the four first-login activities: avatar and nick, sex, tag and show pic. The
   * provider is unscoped, so sharing one presenter across those screens is not arranged here.
   */
  private Provider<FirstLoginPresenter> firstLoginPresenterProvider;

  /**
   * Glide RequestOptions from DataModule, cached. The same object reaches
   * LoginSetAvatarAndNickActivity and getHeadOptions().
   */
  private Provider<RequestOptions> providerHeadOptionsProvider;

  private MembersInjector<LoginSetAvatarAndNickActivity> loginSetAvatarAndNickActivityMembersInjector;

  private MembersInjector<LoginSetSexActivity> loginSetSexActivityMembersInjector;

  private MembersInjector<LoginSetTagActivity> loginSetTagActivityMembersInjector;

  private MembersInjector<LoginShowPicActivity> loginShowPicActivityMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<HomeAPI> providerHomeAPIProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<PlayAPI> providerPlayAPIProvider;

  private Provider<PlayRepository> playRepositoryProvider;

  /**
   * One unscoped provider feeds both HomeActFragment and HomeActHeadFragment.
   */
  private Provider<HomeActPresenter> homeActPresenterProvider;

  private MembersInjector<HomeActFragment> homeActFragmentMembersInjector;

  private MembersInjector<HomeActHeadFragment> homeActHeadFragmentMembersInjector;

  private Provider<HomeRoomPresenter> homeRoomPresenterProvider;

  /**
   * HomeRoomPresenter receives HomeRepository through this injector, not through its constructor.
   */
  private MembersInjector<HomeRoomPresenter> homeRoomPresenterMembersInjector;

  private MembersInjector<HomeRoomFragment> homeRoomFragmentMembersInjector;

  private Provider<GetSearchResultListTask> getSearchResultListTaskProvider;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private Provider<BannerPresenter> bannerPresenterProvider;

  private MembersInjector<BannerFragment> bannerFragmentMembersInjector;

  private Provider<RoomBannerPresenter> roomBannerPresenterProvider;

  private MembersInjector<RoomBannerFragment> roomBannerFragmentMembersInjector;

  private Provider<HomeRoomPagePresenter> homeRoomPagePresenterProvider;

  private MembersInjector<HomeRoomPagePresenter> homeRoomPagePresenterMembersInjector;

  private MembersInjector<HomeRoomPageFragment> homeRoomPageFragmentMembersInjector;

  private Provider<DynamicAPI> providerDynamicAPIProvider;

  private Provider<DynamicRepository> dynamicRepositoryProvider;

  private Provider<FollowUserTask> followUserTaskProvider;

  private Provider<DynamicPresenter> dynamicPresenterProvider;

  private MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector;

  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  private Provider<NearPresenter> nearPresenterProvider;

  private MembersInjector<NearPresenter> nearPresenterMembersInjector;

  private MembersInjector<NearFragment> nearFragmentMembersInjector;

  private Provider<ChatSquarePresenter> chatSquarePresenterProvider;

  private MembersInjector<ChatSquareFragment> chatSquareFragmentMembersInjector;

  private Provider<SystemMsgPresenter> systemMsgPresenterProvider;

  private MembersInjector<SystemMsgFragment> systemMsgFragmentMembersInjector;

  private Provider<UnionAPI> providerUnionAPIProvider;

  private Provider<UnionRepository> unionRepositoryProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MinePresenter> minePresenterMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<RoomAPI> providerRoomAPIProvider;

  private Provider<RoomRepository> roomRepositoryProvider;

  /**
   * Used by RoomCreateActivity and the four room dialogs: info edit, model, password and other
   * setting. It is not cached, so any presenter sharing between the activity and a dialog has to
   * happen outside this wiring.
   */
  private Provider<RoomCreatePresenter> roomCreatePresenterProvider;

  private MembersInjector<RoomCreateActivity> roomCreateActivityMembersInjector;

  private Provider<EnterRoomTask> enterRoomTaskProvider;

  private Provider<ExitRoomTask> exitRoomTaskProvider;

  /**
   * GossipRoom is cached, so RoomPresenter instances from this component and getGossipRoom() all
   * see one room object. That object is built once, from the enter and exit task providers.
   */
  private Provider<GossipRoom> gossipRoomProvider;

  private Provider<RoomPresenter> roomPresenterProvider;

  private MembersInjector<RoomActivity> roomActivityMembersInjector;

  private Provider<RoomMainPresenter> roomMainPresenterProvider;

  private MembersInjector<RoomMainFragment> roomMainFragmentMembersInjector;

  private MembersInjector<RoomThemePrivateFragment> roomThemePrivateFragmentMembersInjector;

  private MembersInjector<RoomInfoEditDialog> roomInfoEditDialogMembersInjector;

  private MembersInjector<RoomModelDialog> roomModelDialogMembersInjector;

  private MembersInjector<RoomPwdDialog> roomPwdDialogMembersInjector;

  private MembersInjector<RoomOtherSettingDialog> roomOtherSettingDialogMembersInjector;

  private Provider<FollowUserCancelTask> followUserCancelTaskProvider;

  private Provider<PersonPagePresenter> personPagePresenterProvider;

  private MembersInjector<PersonPageActivity> personPageActivityMembersInjector;

  private Provider<PersonEditPresenter> personEditPresenterProvider;

  private MembersInjector<PersonEditActivity> personEditActivityMembersInjector;

  private Provider<PlayPersonListPresenter> playPersonListPresenterProvider;

  private MembersInjector<PlayPersonListActivity> playPersonListActivityMembersInjector;

  private Provider<PlayDetailPresenter> playDetailPresenterProvider;

  private MembersInjector<PlayDetailActivity> playDetailActivityMembersInjector;

  private Provider<PersonAuthPresenter> personAuthPresenterProvider;

  private MembersInjector<PersonAuthActivity> personAuthActivityMembersInjector;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  private MembersInjector<OrderApplyActionActivity> orderApplyActionActivityMembersInjector;

  private MembersInjector<OrderComplaintActivity> orderComplaintActivityMembersInjector;

  private Provider<LevelPresenter> levelPresenterProvider;

  private MembersInjector<LevelActivity> levelActivityMembersInjector;

  private Provider<LogoutTask> logoutTaskProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * SystemSettingModel from DataModule, cached. It reaches SettingActivity and getSystemSetting().
   */
  private Provider<SystemSettingModel> providerSettingModelProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * One provider serves five presenters: recharge, shop buy, user profit, coin exchange and
   * withdraw. It is unscoped, so the component does not cache a task for them to share.
   */
  private Provider<GetCurrencyTask> getCurrencyTaskProvider;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private Provider<FollowPresenter> followPresenterProvider;

  private MembersInjector<FollowListFragment> followListFragmentMembersInjector;

  private Provider<FanPresenter> fanPresenterProvider;

  private MembersInjector<FanListFragment> fanListFragmentMembersInjector;

  private Provider<VisitorPresenter> visitorPresenterProvider;

  private MembersInjector<VisitorListFragment> visitorListFragmentMembersInjector;

  private Provider<FootPresenter> footPresenterProvider;

  private MembersInjector<FootListFragment> footListFragmentMembersInjector;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<BindPhoneFragment> bindPhoneFragmentMembersInjector;

  private Provider<MallAPI> providerMallAPIProvider;

  private Provider<MallRepository> mallRepositoryProvider;

  private Provider<ShopPresenter> shopPresenterProvider;

  private MembersInjector<ShopFragment> shopFragmentMembersInjector;

  private Provider<PacketPresenter> packetPresenterProvider;

  private MembersInjector<PacketFragment> packetFragmentMembersInjector;

  private Provider<ShopBuyPresenter> shopBuyPresenterProvider;

  private MembersInjector<ShopBuyDialog> shopBuyDialogMembersInjector;

  private Provider<EarningsAPI> providerEarningsAPIProvider;

  /**
   * Cached EarningsRepository over EarningsAPI, read by thirteen refund and earnings bindings in
   * initialize2.
   */
  private Provider<EarningsRepository> earningsRepositoryProvider;

  private Provider<RefundTask> refundTaskProvider;

  private Provider<RefundPresenter> refundPresenterProvider;

  private MembersInjector<RefundActivity> refundActivityMembersInjector;

  private Provider<RefundBindPresenter> refundBindPresenterProvider;

  private MembersInjector<RefundBindFragment> refundBindFragmentMembersInjector;

  private Provider<GetRefundRateTask> getRefundRateTaskProvider;

  private MembersInjector<RefundNumberFragment> refundNumberFragmentMembersInjector;

  private MembersInjector<BeforeRefundActivity> beforeRefundActivityMembersInjector;

  private Provider<RefundRecordPresenter> refundRecordPresenterProvider;

  private MembersInjector<RefundRecordActivity> refundRecordActivityMembersInjector;

  private Provider<GetFunDisplayTask> getFunDisplayTaskProvider;

  private Provider<UserProfitPresenter> userProfitPresenterProvider;

  private MembersInjector<UserProfitActivity> userProfitActivityMembersInjector;

  private Provider<RedPacketPresenter> redPacketPresenterProvider;

  private MembersInjector<RedPacketActivity> redPacketActivityMembersInjector;

  private Provider<CoinExchangePresenter> coinExchangePresenterProvider;

  private MembersInjector<CoinExchangeActivity> coinExchangeActivityMembersInjector;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  private Provider<EarningsSettingPresenter> earningsSettingPresenterProvider;

  private MembersInjector<EarningsSettingActivity> earningsSettingActivityMembersInjector;

  private Provider<BindAccountPresenter> bindAccountPresenterProvider;

  private MembersInjector<BindAccountActivity> bindAccountActivityMembersInjector;

  private Provider<BankChangePresenter> bankChangePresenterProvider;

  private MembersInjector<BankChangeActivity> bankChangeActivityMembersInjector;

  private Provider<AliChangePresenter> aliChangePresenterProvider;

  private MembersInjector<AliChangeActivity> aliChangeActivityMembersInjector;

  private Provider<SecurePwdPresenter> securePwdPresenterProvider;

  private MembersInjector<SecurePwdActivity> securePwdActivityMembersInjector;

  private Provider<UnionMembersPresenter> unionMembersPresenterProvider;

  private MembersInjector<UnionMembersActivity> unionMembersActivityMembersInjector;

  private MembersInjector<UnionManageActivity> unionManageActivityMembersInjector;

  private Provider<ApplyMemberPresenter> applyMemberPresenterProvider;

  private MembersInjector<ApplyMemberActivity> applyMemberActivityMembersInjector;

  /**
   * For presenters with their own MembersInjector, the injector field must be assigned before the
   * factory that takes it. The order of these declarations does not matter; only the order of
   * assignment inside initialize2 does.
   */
  private MembersInjector<DynamicSendPresenter> dynamicSendPresenterMembersInjector;

  private Provider<DynamicSendPresenter> dynamicSendPresenterProvider;

  private MembersInjector<DynamicSendActivity> dynamicSendActivityMembersInjector;

  private MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector;

  private Provider<DynamicDetailPresenter> dynamicDetailPresenterProvider;

  private MembersInjector<DynamicDetailActivity> dynamicDetailActivityMembersInjector;

  private MembersInjector<ImageViewpagerPresenter> imageViewpagerPresenterMembersInjector;

  private Provider<ImageViewpagerPresenter> imageViewpagerPresenterProvider;

  private MembersInjector<ImageViewpagerActivity> imageViewpagerActivityMembersInjector;

  private MembersInjector<UploadImageActivity> uploadImageActivityMembersInjector;

  private MembersInjector<BindWXDialog> bindWXDialogMembersInjector;

  private Provider<RoomRedPacketPresenter> roomRedPacketPresenterProvider;

  private MembersInjector<RoomRedPacketDialog> roomRedPacketDialogMembersInjector;

  private Provider<RedPacketListPresenter> redPacketListPresenterProvider;

  private MembersInjector<RedPacketListDialog> redPacketListDialogMembersInjector;

  /**
   * Created with no inputs and cached. It is reachable only through getZegoAudioHelper(), because
   * nothing else in the graph takes it.
   */
  private Provider<ZegoAudioHelper> zegoAudioHelperProvider;

  /**
   * Private, so components come only from Builder.build(). initialize must run before initialize2
   * because the second half passes providers set in the first, such as userRepositoryProvider and
   * roomCreatePresenterProvider. If the two calls were swapped, those arguments would still hold
   * their default null values at the time of the calls.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for building a component. At least appModule must be set on the returned builder
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the first half of the providers. Each line passes the current values of earlier
   * fields, so a provider must be assigned above every line that uses it. Moving the Gson line
   * below the NeteaseHelper line, for example, would hand NeteaseHelper_Factory a null provider.
   * Objects behind DoubleCheck wrappers are created lazily, on their first get(), not during this
   * method.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first value its delegate returns, so later get() calls
    // return that same Gson.
    this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));
    this.neteaseHelperProvider = DoubleCheck.provider(NeteaseHelper_Factory.create(provideGsonProvider));
    // Context and AppConfig both come from the required AppModule. build() rejects a missing
    // AppModule, so builder.appModule is non-null here.
    this.providerAppConfigProvider = DoubleCheck.provider(AppModule_ProviderAppConfigFactory.create(builder.appModule));
    this.providerContextProvider = DoubleCheck.provider(AppModule_ProviderContextFactory.create(builder.appModule));
    // No DoubleCheck wrapper, so this field never caches a UmengHelper.
    this.umengHelperProvider = UmengHelper_Factory.create(providerAppConfigProvider, providerContextProvider);
    // Both providers passed here are assigned on the lines above, so the injector is created from
    // real providers rather than nulls.
    this.initHelperMembersInjector = InitHelper_MembersInjector.create(neteaseHelperProvider, umengHelperProvider);
    // The IWXAPI is built from WXModule and the Context and cached. WXHelper and getIWXAPI() share
    // it.
    this.providerIWXAPIProvider = DoubleCheck.provider(WXModule_ProviderIWXAPIFactory.create(builder.wXModule, providerContextProvider));
    // The network chain runs in dependency order: the Context feeds the OkHttpClient, which feeds
    // Retrofit, which feeds each API interface. All three levels are cached, so the first API
    // request builds the client exactly once for this component.
    this.provideClientProvider = DoubleCheck.provider(DataModule_ProvideClientFactory.create(builder.dataModule, providerContextProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitFactory.create(builder.dataModule, provideClientProvider));
    // WXAPI is cached, but the WXRepository on the next line is not.
    this.providerWXAPIProvider = DoubleCheck.provider(WXModule_ProviderWXAPIFactory.create(builder.wXModule, provideRetrofitProvider));
    this.wXRepositoryProvider = WXRepository_Factory.create(providerWXAPIProvider);
    // WXHelper combines the cached IWXAPI with a WXRepository from the unscoped factory.
    this.wXHelperProvider = WXHelper_Factory.create(providerIWXAPIProvider, wXRepositoryProvider);
    // MembersInjectors.noOp() is passed where a type has nothing to inject after construction. The
    // factory receives it in place of a real injector.
    this.shareToWXTaskProvider = ShareToWXTask_Factory.create(MembersInjectors.<ShareToWXTask>noOp(), wXHelperProvider);
    this.providerCommAPIProvider = DoubleCheck.provider(DataModule_ProviderCommAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    this.loginInfoManagerProvider = LoginInfoManager_Factory.create(providerContextProvider);
    // Cached on top of the unscoped LoginInfoManager provider, so the manager is requested once,
    // when LocalRepository is first built.
    this.localRepositoryProvider = DoubleCheck.provider(LocalRepository_Factory.create(loginInfoManagerProvider));
    // CommRepository depends on CommAPI and LocalRepository, both assigned above. Its cached
    // instance is used by the share tasks, the SMS task, the banner presenters, RechargePresenter
    // and getCommRepository().
    this.commRepositoryProvider = DoubleCheck.provider(CommRepository_Factory.create(providerCommAPIProvider, localRepositoryProvider));
    this.upShareTaskProvider = UpShareTask_Factory.create(MembersInjectors.<UpShareTask>noOp(), commRepositoryProvider);
    this.getShareModelTaskProvider = GetShareModelTask_Factory.create(MembersInjectors.<GetShareModelTask>noOp(), commRepositoryProvider);
    // AppViewModel needs only DataModule. It is assigned at this point because the share presenter
    // on the next line takes it.
    this.provideAppViewModelProvider = DoubleCheck.provider(DataModule_ProvideAppViewModelFactory.create(builder.dataModule));
    // SharePresenter takes three tasks and the AppViewModel. The tasks are not cached here, while
    // the CommRepository behind two of them is.
    this.sharePresenterProvider = SharePresenter_Factory.create(MembersInjectors.<SharePresenter>noOp(), shareToWXTaskProvider, upShareTaskProvider, getShareModelTaskProvider, provideAppViewModelProvider);
    this.shareFragmentMembersInjector = ShareFragment_MembersInjector.create(sharePresenterProvider);
    this.providerUserAPIProvider = DoubleCheck.provider(DataModule_ProviderUserAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    // UserRepository joins UserAPI, AppConfig, NeteaseHelper and LocalRepository, so all four must
    // be assigned above. Its first get() can build Gson, the client, Retrofit and UserAPI along
    // the way.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(providerUserAPIProvider, providerAppConfigProvider, neteaseHelperProvider, localRepositoryProvider));
    // RoomSharePresenter reuses the same share and share-model task providers as SharePresenter,
    // and adds UserRepository.
    this.roomSharePresenterProvider = RoomSharePresenter_Factory.create(MembersInjectors.<RoomSharePresenter>noOp(), shareToWXTaskProvider, getShareModelTaskProvider, userRepositoryProvider);
    // RoomShareFragment receives two presenters, the plain SharePresenter and the
    // RoomSharePresenter, so both providers must already be assigned.
    this.roomShareFragmentMembersInjector = RoomShareFragment_MembersInjector.create(sharePresenterProvider, roomSharePresenterProvider);
    // The web screen gets its presenter and also the AppViewModel directly. Both sides read the
    // one cached view model.
    this.webPresenterProvider = WebPresenter_Factory.create(MembersInjectors.<WebPresenter>noOp(), provideAppViewModelProvider, shareToWXTaskProvider);
    this.webActivityMembersInjector = WebActivity_MembersInjector.create(webPresenterProvider, provideAppViewModelProvider);
    // P2PPresenter has no inputs besides the no-op injector.
    this.p2PPresenterProvider = P2PPresenter_Factory.create(MembersInjectors.<P2PPresenter>noOp());
    this.p2PActivityMembersInjector = P2PActivity_MembersInjector.create(p2PPresenterProvider);
    // The login-exception dialog takes the cached UserRepository directly, with no presenter in
    // between.
    this.loginExceptionDialogMembersInjector = LoginExceptionDialog_MembersInjector.create(userRepositoryProvider);
    this.registerByPhoneTaskProvider = RegisterByPhoneTask_Factory.create(MembersInjectors.<RegisterByPhoneTask>noOp(), userRepositoryProvider);
    this.loginWXTaskProvider = LoginWXTask_Factory.create(MembersInjectors.<LoginWXTask>noOp(), wXHelperProvider, userRepositoryProvider);
    this.getUserInfoTaskProvider = GetUserInfoTask_Factory.create(MembersInjectors.<GetUserInfoTask>noOp(), userRepositoryProvider);
    // LoginPresenter receives its three tasks by member injection. The injector is created first
    // and handed to the factory on the next line, so the tasks can be set on the presenter after
    // it is constructed.
    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(registerByPhoneTaskProvider, loginWXTaskProvider, getUserInfoTaskProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);
    // The SMS task runs through CommRepository, not UserRepository.
    this.sMSTaskProvider = SMSTask_Factory.create(MembersInjectors.<SMSTask>noOp(), commRepositoryProvider);
    this.sMSPresenterProvider = SMSPresenter_Factory.create(MembersInjectors.<SMSPresenter>noOp(), sMSTaskProvider);
    // LoginActivity gets a LoginPresenter and an SMSPresenter, both from unscoped providers.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider, sMSPresenterProvider);
    // AliOssHelper is cached and built from CommAPI and the Context. It must come before the
    // first-login presenter, which takes it.
    this.aliOssHelperProvider = DoubleCheck.provider(AliOssHelper_Factory.create(providerCommAPIProvider, providerContextProvider));
    // FirstLoginPresenter combines AliOssHelper, LocalRepository and UserRepository, all cached.
    this.firstLoginPresenterProvider = FirstLoginPresenter_Factory.create(MembersInjectors.<FirstLoginPresenter>noOp(), aliOssHelperProvider, localRepositoryProvider, userRepositoryProvider);
    // Head RequestOptions are assigned just before the avatar screen's injector, the one binding
    // here that takes them.
    this.providerHeadOptionsProvider = DoubleCheck.provider(DataModule_ProviderHeadOptionsFactory.create(builder.dataModule));
    this.loginSetAvatarAndNickActivityMembersInjector = LoginSetAvatarAndNickActivity_MembersInjector.create(firstLoginPresenterProvider, providerHeadOptionsProvider);
    this.loginSetSexActivityMembersInjector = LoginSetSexActivity_MembersInjector.create(firstLoginPresenterProvider);
    this.loginSetTagActivityMembersInjector = LoginSetTagActivity_MembersInjector.create(firstLoginPresenterProvider);
    // LoginShowPicActivity takes AliOssHelper directly as well as the presenter, so it reaches the
    // same cached helper the presenter holds.
    this.loginShowPicActivityMembersInjector = LoginShowPicActivity_MembersInjector.create(firstLoginPresenterProvider, aliOssHelperProvider);
    // HomePresenter reads the cached AppViewModel and AppConfig.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), provideAppViewModelProvider, providerAppConfigProvider);
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
    this.providerHomeAPIProvider = DoubleCheck.provider(DataModule_ProviderHomeAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    // HomeRepository is cached and needs HomeAPI and LocalRepository. It backs the home act, home
    // room, room page, search, near, system message and image viewer presenters.
    this.homeRepositoryProvider = DoubleCheck.provider(HomeRepository_Factory.create(providerHomeAPIProvider, localRepositoryProvider));
    this.providerPlayAPIProvider = DoubleCheck.provider(DataModule_ProviderPlayAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    this.playRepositoryProvider = DoubleCheck.provider(PlayRepository_Factory.create(providerPlayAPIProvider));
    // HomeActPresenter needs both HomeRepository and PlayRepository, which is why PlayAPI and
    // PlayRepository are assigned just above it.
    this.homeActPresenterProvider = HomeActPresenter_Factory.create(MembersInjectors.<HomeActPresenter>noOp(), homeRepositoryProvider, playRepositoryProvider);
    // HomeActFragment and HomeActHeadFragment draw from the same unscoped presenter provider, and
    // this component gives them no common instance.
    this.homeActFragmentMembersInjector = HomeActFragment_MembersInjector.create(homeActPresenterProvider);
    this.homeActHeadFragmentMembersInjector = HomeActHeadFragment_MembersInjector.create(homeActPresenterProvider);
    // HomeRoomPresenter gets HomeRepository by member injection rather than by its constructor, so
    // its injector is assigned before its factory.
    this.homeRoomPresenterMembersInjector = HomeRoomPresenter_MembersInjector.create(homeRepositoryProvider);
    this.homeRoomPresenterProvider = HomeRoomPresenter_Factory.create(homeRoomPresenterMembersInjector);
    this.homeRoomFragmentMembersInjector = HomeRoomFragment_MembersInjector.create(homeRoomPresenterProvider);
    // Search goes through GetSearchResultListTask to HomeRepository instead of calling the
    // repository from the presenter.
    this.getSearchResultListTaskProvider = GetSearchResultListTask_Factory.create(MembersInjectors.<GetSearchResultListTask>noOp(), homeRepositoryProvider);
    this.searchResultPresenterProvider = SearchResultPresenter_Factory.create(MembersInjectors.<SearchResultPresenter>noOp(), getSearchResultListTaskProvider);
    this.searchResultFragmentMembersInjector = SearchResultFragment_MembersInjector.create(searchResultPresenterProvider);
    // BannerPresenter and RoomBannerPresenter both read the cached CommRepository.
    this.bannerPresenterProvider = BannerPresenter_Factory.create(MembersInjectors.<BannerPresenter>noOp(), commRepositoryProvider);
    this.bannerFragmentMembersInjector = BannerFragment_MembersInjector.create(bannerPresenterProvider);
    this.roomBannerPresenterProvider = RoomBannerPresenter_Factory.create(MembersInjectors.<RoomBannerPresenter>noOp(), commRepositoryProvider);
    this.roomBannerFragmentMembersInjector = RoomBannerFragment_MembersInjector.create(roomBannerPresenterProvider);
    // HomeRoomPagePresenter follows the same pattern as HomeRoomPresenter: an injector carrying
    // HomeRepository, then a factory built from it.
    this.homeRoomPagePresenterMembersInjector = HomeRoomPagePresenter_MembersInjector.create(homeRepositoryProvider);
    this.homeRoomPagePresenterProvider = HomeRoomPagePresenter_Factory.create(homeRoomPagePresenterMembersInjector);
    this.homeRoomPageFragmentMembersInjector = HomeRoomPageFragment_MembersInjector.create(homeRoomPagePresenterProvider);
    // DynamicRepository is cached over DynamicAPI and LocalRepository. DynamicPresenter,
    // DynamicSendPresenter, DynamicDetailPresenter and getDynamicRepository() use it.
    this.providerDynamicAPIProvider = DoubleCheck.provider(DataModule_ProviderDynamicAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    this.dynamicRepositoryProvider = DoubleCheck.provider(DynamicRepository_Factory.create(providerDynamicAPIProvider, localRepositoryProvider));
    // FollowUserTask is created in the first half because DynamicPresenter needs it. The person
    // page, play detail and dynamic detail presenters in initialize2 reuse this provider.
    this.followUserTaskProvider = FollowUserTask_Factory.create(MembersInjectors.<FollowUserTask>noOp(), userRepositoryProvider);
    // DynamicPresenter receives both of its dependencies by member injection, so its factory takes
    // only the injector.
    this.dynamicPresenterMembersInjector = DynamicPresenter_MembersInjector.create(dynamicRepositoryProvider, followUserTaskProvider);
    this.dynamicPresenterProvider = DynamicPresenter_Factory.create(dynamicPresenterMembersInjector);
    this.dynamicFragmentMembersInjector = DynamicFragment_MembersInjector.create(dynamicPresenterProvider);
    // NearPresenter likewise gets HomeRepository only by member injection.
    this.nearPresenterMembersInjector = NearPresenter_MembersInjector.create(homeRepositoryProvider);
    this.nearPresenterProvider = NearPresenter_Factory.create(nearPresenterMembersInjector);
    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(nearPresenterProvider);
    // ChatSquarePresenter combines NeteaseHelper and AliOssHelper, both cached.
    this.chatSquarePresenterProvider = ChatSquarePresenter_Factory.create(MembersInjectors.<ChatSquarePresenter>noOp(), neteaseHelperProvider, aliOssHelperProvider);
    this.chatSquareFragmentMembersInjector = ChatSquareFragment_MembersInjector.create(chatSquarePresenterProvider);
    this.systemMsgPresenterProvider = SystemMsgPresenter_Factory.create(MembersInjectors.<SystemMsgPresenter>noOp(), homeRepositoryProvider);
    this.systemMsgFragmentMembersInjector = SystemMsgFragment_MembersInjector.create(systemMsgPresenterProvider);
    this.providerUnionAPIProvider = DoubleCheck.provider(DataModule_ProviderUnionAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    // UnionRepository is cached over UnionAPI alone. MinePresenter, the union member, manage and
    // apply bindings and getUnionRepository() use it.
    this.unionRepositoryProvider = DoubleCheck.provider(UnionRepository_Factory.create(providerUnionAPIProvider));
    // MinePresenter is split in two ways. The AppViewModel arrives by member injection, while
    // UserRepository, UnionRepository and PlayRepository go to the factory as constructor inputs.
    this.minePresenterMembersInjector = MinePresenter_MembersInjector.create(provideAppViewModelProvider);
    this.minePresenterProvider = MinePresenter_Factory.create(minePresenterMembersInjector, userRepositoryProvider, unionRepositoryProvider, playRepositoryProvider);
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
    this.providerRoomAPIProvider = DoubleCheck.provider(DataModule_ProviderRoomAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    // RoomRepository is cached over RoomAPI and LocalRepository. Room create, the enter and exit
    // tasks, the room theme fragment, both red packet presenters and getRoomRepository() share it.
    this.roomRepositoryProvider = DoubleCheck.provider(RoomRepository_Factory.create(providerRoomAPIProvider, localRepositoryProvider));
    // RoomCreatePresenter takes RoomRepository and AliOssHelper. Its provider is reused by five
    // injectors: RoomCreateActivity here and four dialogs.
    this.roomCreatePresenterProvider = RoomCreatePresenter_Factory.create(MembersInjectors.<RoomCreatePresenter>noOp(), roomRepositoryProvider, aliOssHelperProvider);
    this.roomCreateActivityMembersInjector = RoomCreateActivity_MembersInjector.create(roomCreatePresenterProvider);
    // EnterRoomTask and ExitRoomTask are not cached here. GossipRoom, two lines below, is cached,
    // so it is built once from these providers.
    this.enterRoomTaskProvider = EnterRoomTask_Factory.create(MembersInjectors.<EnterRoomTask>noOp(), roomRepositoryProvider);
    this.exitRoomTaskProvider = ExitRoomTask_Factory.create(MembersInjectors.<ExitRoomTask>noOp(), roomRepositoryProvider);
    this.gossipRoomProvider = DoubleCheck.provider(GossipRoom_Factory.create(enterRoomTaskProvider, exitRoomTaskProvider));
    this.roomPresenterProvider = RoomPresenter_Factory.create(MembersInjectors.<RoomPresenter>noOp(), gossipRoomProvider);
    this.roomActivityMembersInjector = RoomActivity_MembersInjector.create(roomPresenterProvider);
    // RoomMainPresenter has no inputs besides the no-op injector.
    this.roomMainPresenterProvider = RoomMainPresenter_Factory.create(MembersInjectors.<RoomMainPresenter>noOp());
    this.roomMainFragmentMembersInjector = RoomMainFragment_MembersInjector.create(roomMainPresenterProvider);
    // RoomThemePrivateFragment takes AliOssHelper, RoomRepository and AppViewModel straight into
    // its fields, with no presenter.
    this.roomThemePrivateFragmentMembersInjector = RoomThemePrivateFragment_MembersInjector.create(aliOssHelperProvider, roomRepositoryProvider, provideAppViewModelProvider);
    // Two of the four room dialogs that reuse the room-create presenter provider are wired here.
    // The other two follow in initialize2, which runs after this method has assigned that
    // provider.
    this.roomInfoEditDialogMembersInjector = RoomInfoEditDialog_MembersInjector.create(roomCreatePresenterProvider);
    this.roomModelDialogMembersInjector = RoomModelDialog_MembersInjector.create(roomCreatePresenterProvider);
  }

  /**
   * Assigns the rest of the providers, continuing the order of initialize. It reads first-half
   * fields such as roomCreatePresenterProvider, getUserInfoTaskProvider, followUserTaskProvider,
   * userRepositoryProvider, aliOssHelperProvider and sMSPresenterProvider, all of which are set
   * when the constructor calls this.
   */
  private void initialize2(final Builder builder) {
    this.roomPwdDialogMembersInjector = RoomPwdDialog_MembersInjector.create(roomCreatePresenterProvider);
    this.roomOtherSettingDialogMembersInjector = RoomOtherSettingDialog_MembersInjector.create(roomCreatePresenterProvider);
    // FollowUserCancelTask is created here, before the three presenters that take it on the person
    // page, play detail and dynamic detail lines.
    this.followUserCancelTaskProvider = FollowUserCancelTask_Factory.create(MembersInjectors.<FollowUserCancelTask>noOp(), userRepositoryProvider);
    // PersonPagePresenter combines the user-info, follow and unfollow tasks with the AppViewModel.
    this.personPagePresenterProvider = PersonPagePresenter_Factory.create(MembersInjectors.<PersonPagePresenter>noOp(), getUserInfoTaskProvider, followUserTaskProvider, followUserCancelTaskProvider, provideAppViewModelProvider);
    this.personPageActivityMembersInjector = PersonPageActivity_MembersInjector.create(personPagePresenterProvider);
    // PersonEditPresenter takes UserRepository directly and also the GetUserInfoTask that wraps
    // the same cached repository.
    this.personEditPresenterProvider = PersonEditPresenter_Factory.create(MembersInjectors.<PersonEditPresenter>noOp(), userRepositoryProvider, getUserInfoTaskProvider, provideAppViewModelProvider, aliOssHelperProvider);
    this.personEditActivityMembersInjector = PersonEditActivity_MembersInjector.create(personEditPresenterProvider);
    // PlayRepository, cached over PlayAPI, backs the play list, play detail, auth, order detail,
    // order apply and complaint bindings.
    this.playPersonListPresenterProvider = PlayPersonListPresenter_Factory.create(MembersInjectors.<PlayPersonListPresenter>noOp(), playRepositoryProvider);
    this.playPersonListActivityMembersInjector = PlayPersonListActivity_MembersInjector.create(playPersonListPresenterProvider);
    // PlayDetailPresenter takes the follow task before the unfollow task. DynamicDetailPresenter
    // later takes the same two in the opposite order.
    this.playDetailPresenterProvider = PlayDetailPresenter_Factory.create(MembersInjectors.<PlayDetailPresenter>noOp(), playRepositoryProvider, followUserTaskProvider, followUserCancelTaskProvider);
    this.playDetailActivityMembersInjector = PlayDetailActivity_MembersInjector.create(playDetailPresenterProvider);
    this.personAuthPresenterProvider = PersonAuthPresenter_Factory.create(MembersInjectors.<PersonAuthPresenter>noOp(), playRepositoryProvider, aliOssHelperProvider);
    this.personAuthActivityMembersInjector = PersonAuthActivity_MembersInjector.create(personAuthPresenterProvider);
    this.orderDetailPresenterProvider = OrderDetailPresenter_Factory.create(MembersInjectors.<OrderDetailPresenter>noOp(), playRepositoryProvider);
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
    // OrderApplyActionActivity and OrderComplaintActivity inject PlayRepository and AliOssHelper
    // directly, without presenters.
    this.orderApplyActionActivityMembersInjector = OrderApplyActionActivity_MembersInjector.create(playRepositoryProvider, aliOssHelperProvider);
    this.orderComplaintActivityMembersInjector = OrderComplaintActivity_MembersInjector.create(playRepositoryProvider, aliOssHelperProvider);
    this.levelPresenterProvider = LevelPresenter_Factory.create(MembersInjectors.<LevelPresenter>noOp(), userRepositoryProvider);
    this.levelActivityMembersInjector = LevelActivity_MembersInjector.create(levelPresenterProvider);
    // LogoutTask runs over UserRepository, and SettingPresenter needs nothing else.
    this.logoutTaskProvider = LogoutTask_Factory.create(MembersInjectors.<LogoutTask>noOp(), userRepositoryProvider);
    this.settingPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenter>noOp(), logoutTaskProvider);
    // The SystemSettingModel provider is assigned before SettingActivity's injector on the next
    // line, which passes it along with the setting presenter and AppViewModel.
    this.providerSettingModelProvider = DoubleCheck.provider(DataModule_ProviderSettingModelFactory.create(builder.dataModule));
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider, provideAppViewModelProvider, providerSettingModelProvider);
    this.getCurrencyTaskProvider = GetCurrencyTask_Factory.create(MembersInjectors.<GetCurrencyTask>noOp(), userRepositoryProvider);
    // RechargePresenter reaches WXHelper directly, as well as CommRepository and the currency
    // task.
    this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.<RechargePresenter>noOp(), commRepositoryProvider, getCurrencyTaskProvider, wXHelperProvider);
    this.rechargeActivityMembersInjector = RechargeActivity_MembersInjector.create(rechargePresenterProvider);
    // The follow, fan, visitor and foot list presenters each take only UserRepository.
    this.followPresenterProvider = FollowPresenter_Factory.create(MembersInjectors.<FollowPresenter>noOp(), userRepositoryProvider);
    this.followListFragmentMembersInjector = FollowListFragment_MembersInjector.create(followPresenterProvider);
    this.fanPresenterProvider = FanPresenter_Factory.create(MembersInjectors.<FanPresenter>noOp(), userRepositoryProvider);
    this.fanListFragmentMembersInjector = FanListFragment_MembersInjector.create(fanPresenterProvider);
    this.visitorPresenterProvider = VisitorPresenter_Factory.create(MembersInjectors.<VisitorPresenter>noOp(), userRepositoryProvider);
    this.visitorListFragmentMembersInjector = VisitorListFragment_MembersInjector.create(visitorPresenterProvider);
    this.footPresenterProvider = FootPresenter_Factory.create(MembersInjectors.<FootPresenter>noOp(), userRepositoryProvider);
    this.footListFragmentMembersInjector = FootListFragment_MembersInjector.create(footPresenterProvider);
    this.bindPhonePresenterProvider = BindPhonePresenter_Factory.create(MembersInjectors.<BindPhonePresenter>noOp(), userRepositoryProvider);
    // BindPhoneFragment also gets an SMSPresenter, from the same provider LoginActivity uses.
    this.bindPhoneFragmentMembersInjector = BindPhoneFragment_MembersInjector.create(bindPhonePresenterProvider, sMSPresenterProvider);
    // MallRepository is cached over MallAPI. The shop, packet and shop-buy presenters and
    // getMallRepository() use it.
    this.providerMallAPIProvider = DoubleCheck.provider(DataModule_ProviderMallAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    this.mallRepositoryProvider = DoubleCheck.provider(MallRepository_Factory.create(providerMallAPIProvider));
    this.shopPresenterProvider = ShopPresenter_Factory.create(MembersInjectors.<ShopPresenter>noOp(), mallRepositoryProvider);
    this.shopFragmentMembersInjector = ShopFragment_MembersInjector.create(shopPresenterProvider);
    this.packetPresenterProvider = PacketPresenter_Factory.create(MembersInjectors.<PacketPresenter>noOp(), mallRepositoryProvider);
    this.packetFragmentMembersInjector = PacketFragment_MembersInjector.create(packetPresenterProvider);
    // ShopBuyPresenter combines the currency task, MallRepository and UserRepository.
    this.shopBuyPresenterProvider = ShopBuyPresenter_Factory.create(MembersInjectors.<ShopBuyPresenter>noOp(), getCurrencyTaskProvider, mallRepositoryProvider, userRepositoryProvider);
    this.shopBuyDialogMembersInjector = ShopBuyDialog_MembersInjector.create(shopBuyPresenterProvider);
    // EarningsRepository is cached over EarningsAPI. The refund, refund rate, refund record,
    // before-refund, profit, red packet, exchange, withdraw, earnings setting, bind account, bank,
    // Ali and secure-password bindings all read it.
    this.providerEarningsAPIProvider = DoubleCheck.provider(DataModule_ProviderEarningsAPIFactory.create(builder.dataModule, provideRetrofitProvider));
    this.earningsRepositoryProvider = DoubleCheck.provider(EarningsRepository_Factory.create(providerEarningsAPIProvider));
    this.refundTaskProvider = RefundTask_Factory.create(MembersInjectors.<RefundTask>noOp(), earningsRepositoryProvider);
    this.refundPresenterProvider = RefundPresenter_Factory.create(MembersInjectors.<RefundPresenter>noOp(), refundTaskProvider);
    this.refundActivityMembersInjector = RefundActivity_MembersInjector.create(refundPresenterProvider);
    // RefundBindPresenter uses LocalRepository and AliOssHelper rather than EarningsRepository.
    this.refundBindPresenterProvider = RefundBindPresenter_Factory.create(MembersInjectors.<RefundBindPresenter>noOp(), localRepositoryProvider, aliOssHelperProvider);
    this.refundBindFragmentMembersInjector = RefundBindFragment_MembersInjector.create(refundBindPresenterProvider, sMSPresenterProvider);
    this.getRefundRateTaskProvider = GetRefundRateTask_Factory.create(MembersInjectors.<GetRefundRateTask>noOp(), earningsRepositoryProvider);
    // RefundNumberFragment injects GetRefundRateTask itself, and BeforeRefundActivity on the next
    // line injects EarningsRepository itself.
    this.refundNumberFragmentMembersInjector = RefundNumberFragment_MembersInjector.create(getRefundRateTaskProvider);
    this.beforeRefundActivityMembersInjector = BeforeRefundActivity_MembersInjector.create(earningsRepositoryProvider);
    this.refundRecordPresenterProvider = RefundRecordPresenter_Factory.create(MembersInjectors.<RefundRecordPresenter>noOp(), earningsRepositoryProvider);
    this.refundRecordActivityMembersInjector = RefundRecordActivity_MembersInjector.create(refundRecordPresenterProvider);
    // GetFunDisplayTask, over UserRepository, is shared by the profit, red packet, exchange and
    // withdraw presenters.
    this.getFunDisplayTaskProvider = GetFunDisplayTask_Factory.create(MembersInjectors.<GetFunDisplayTask>noOp(), userRepositoryProvider);
    this.userProfitPresenterProvider = UserProfitPresenter_Factory.create(MembersInjectors.<UserProfitPresenter>noOp(), earningsRepositoryProvider, getCurrencyTaskProvider, getFunDisplayTaskProvider);
    this.userProfitActivityMembersInjector = UserProfitActivity_MembersInjector.create(userProfitPresenterProvider);
    this.redPacketPresenterProvider = RedPacketPresenter_Factory.create(MembersInjectors.<RedPacketPresenter>noOp(), earningsRepositoryProvider, userRepositoryProvider, getFunDisplayTaskProvider);
    this.redPacketActivityMembersInjector = RedPacketActivity_MembersInjector.create(redPacketPresenterProvider);
    this.coinExchangePresenterProvider = CoinExchangePresenter_Factory.create(MembersInjectors.<CoinExchangePresenter>noOp(), earningsRepositoryProvider, getCurrencyTaskProvider, getFunDisplayTaskProvider);
    this.coinExchangeActivityMembersInjector = CoinExchangeActivity_MembersInjector.create(coinExchangePresenterProvider);
    this.withdrawPresenterProvider = WithdrawPresenter_Factory.create(MembersInjectors.<WithdrawPresenter>noOp(), earningsRepositoryProvider, getCurrencyTaskProvider, getFunDisplayTaskProvider);
    this.withdrawActivityMembersInjector = WithdrawActivity_MembersInjector.create(withdrawPresenterProvider);
    this.earningsSettingPresenterProvider = EarningsSettingPresenter_Factory.create(MembersInjectors.<EarningsSettingPresenter>noOp(), earningsRepositoryProvider);
    this.earningsSettingActivityMembersInjector = EarningsSettingActivity_MembersInjector.create(earningsSettingPresenterProvider);
    this.bindAccountPresenterProvider = BindAccountPresenter_Factory.create(MembersInjectors.<BindAccountPresenter>noOp(), earningsRepositoryProvider);
    // The bind account, bank, Ali and secure-password activities each pair their own presenter
    // with an SMSPresenter.
    this.bindAccountActivityMembersInjector = BindAccountActivity_MembersInjector.create(bindAccountPresenterProvider, sMSPresenterProvider);
    this.bankChangePresenterProvider = BankChangePresenter_Factory.create(MembersInjectors.<BankChangePresenter>noOp(), earningsRepositoryProvider);
    this.bankChangeActivityMembersInjector = BankChangeActivity_MembersInjector.create(bankChangePresenterProvider, sMSPresenterProvider);
    this.aliChangePresenterProvider = AliChangePresenter_Factory.create(MembersInjectors.<AliChangePresenter>noOp(), earningsRepositoryProvider);
    this.aliChangeActivityMembersInjector = AliChangeActivity_MembersInjector.create(aliChangePresenterProvider, sMSPresenterProvider);
    this.securePwdPresenterProvider = SecurePwdPresenter_Factory.create(MembersInjectors.<SecurePwdPresenter>noOp(), earningsRepositoryProvider);
    this.securePwdActivityMembersInjector = SecurePwdActivity_MembersInjector.create(securePwdPresenterProvider, sMSPresenterProvider);
    this.unionMembersPresenterProvider = UnionMembersPresenter_Factory.create(MembersInjectors.<UnionMembersPresenter>noOp(), unionRepositoryProvider);
    this.unionMembersActivityMembersInjector = UnionMembersActivity_MembersInjector.create(unionMembersPresenterProvider);
    // UnionManageActivity injects UnionRepository and AliOssHelper with no presenter.
    this.unionManageActivityMembersInjector = UnionManageActivity_MembersInjector.create(unionRepositoryProvider, aliOssHelperProvider);
    this.applyMemberPresenterProvider = ApplyMemberPresenter_Factory.create(MembersInjectors.<ApplyMemberPresenter>noOp(), unionRepositoryProvider);
    this.applyMemberActivityMembersInjector = ApplyMemberActivity_MembersInjector.create(applyMemberPresenterProvider);
    // DynamicSendPresenter, DynamicDetailPresenter and ImageViewpagerPresenter each have a real
    // MembersInjector, so for each of them the injector line comes before the factory line.
    this.dynamicSendPresenterMembersInjector = DynamicSendPresenter_MembersInjector.create(dynamicRepositoryProvider, aliOssHelperProvider);
    this.dynamicSendPresenterProvider = DynamicSendPresenter_Factory.create(dynamicSendPresenterMembersInjector);
    this.dynamicSendActivityMembersInjector = DynamicSendActivity_MembersInjector.create(dynamicSendPresenterProvider);
    this.dynamicDetailPresenterMembersInjector = DynamicDetailPresenter_MembersInjector.create(dynamicRepositoryProvider);
    // DynamicDetailPresenter takes the unfollow and follow tasks in its factory, in that order,
    // and DynamicRepository through its injector.
    this.dynamicDetailPresenterProvider = DynamicDetailPresenter_Factory.create(dynamicDetailPresenterMembersInjector, followUserCancelTaskProvider, followUserTaskProvider);
    this.dynamicDetailActivityMembersInjector = DynamicDetailActivity_MembersInjector.create(dynamicDetailPresenterProvider);
    // ImageViewpagerPresenter gets HomeRepository, UserRepository and AppViewModel all by member
    // injection.
    this.imageViewpagerPresenterMembersInjector = ImageViewpagerPresenter_MembersInjector.create(homeRepositoryProvider, userRepositoryProvider, provideAppViewModelProvider);
    this.imageViewpagerPresenterProvider = ImageViewpagerPresenter_Factory.create(imageViewpagerPresenterMembersInjector);
    this.imageViewpagerActivityMembersInjector = ImageViewpagerActivity_MembersInjector.create(imageViewpagerPresenterProvider);
    // UploadImageActivity injects AliOssHelper and UserRepository directly.
    this.uploadImageActivityMembersInjector = UploadImageActivity_MembersInjector.create(aliOssHelperProvider, userRepositoryProvider);
    // BindWXDialog injects a WXHelper from the unscoped provider plus the cached UserRepository
    // and AppViewModel.
    this.bindWXDialogMembersInjector = BindWXDialog_MembersInjector.create(wXHelperProvider, userRepositoryProvider, provideAppViewModelProvider);
    // Both room red packet presenters read the cached RoomRepository.
    this.roomRedPacketPresenterProvider = RoomRedPacketPresenter_Factory.create(MembersInjectors.<RoomRedPacketPresenter>noOp(), roomRepositoryProvider);
    this.roomRedPacketDialogMembersInjector = RoomRedPacketDialog_MembersInjector.create(roomRedPacketPresenterProvider);
    this.redPacketListPresenterProvider = RedPacketListPresenter_Factory.create(MembersInjectors.<RedPacketListPresenter>noOp(), roomRepositoryProvider);
    this.redPacketListDialogMembersInjector = RedPacketListDialog_MembersInjector.create(redPacketListPresenterProvider);
    // ZegoAudioHelper has no inputs. Because it is cached, getZegoAudioHelper() returns one
    // instance per component.
    this.zegoAudioHelperProvider = DoubleCheck.provider(ZegoAudioHelper_Factory.create());
  }

  /**
   * MyApp has nothing to inject, so a no-op injector is used and the call leaves app unchanged.
   */
  @Override
  public void inject(MyApp app) {
    MembersInjectors.<MyApp>noOp().injectMembers(app);
  }

  /**
   * Fills InitHelper with the cached NeteaseHelper and a UmengHelper from the unscoped factory.
   */
  @Override
  public void inject(InitHelper InitHelper) {
    initHelperMembersInjector.injectMembers(InitHelper);
  }

  /**
   * Delivers a SharePresenter, whose three tasks and AppViewModel were wired in initialize.
   */
  @Override
  public void inject(ShareFragment shareFragment) {
    shareFragmentMembersInjector.injectMembers(shareFragment);
  }

  /**
   * Injects both SharePresenter and RoomSharePresenter into the fragment.
   */
  @Override
  public void inject(RoomShareFragment roomShareFragment) {
    roomShareFragmentMembersInjector.injectMembers(roomShareFragment);
  }

  /**
   * Injects a WebPresenter and the cached AppViewModel.
   */
  @Override
  public void inject(WebActivity activity) {
    webActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delivers a P2PPresenter that has no dependencies of its own.
   */
  @Override
  public void inject(P2PActivity activity) {
    p2PActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The dialog receives the cached UserRepository itself.
   */
  @Override
  public void inject(LoginExceptionDialog dialog) {
    loginExceptionDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * LoginActivity gets a LoginPresenter, whose tasks are member-injected when it is built, and an
   * SMSPresenter.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Receives the first-login presenter and the cached head RequestOptions.
   */
  @Override
  public void inject(LoginSetAvatarAndNickActivity activity) {
    loginSetAvatarAndNickActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The sex and tag screens get only the first-login presenter.
   */
  @Override
  public void inject(LoginSetSexActivity activity) {
    loginSetSexActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginSetTagActivity activity) {
    loginSetTagActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Receives the first-login presenter and the cached AliOssHelper.
   */
  @Override
  public void inject(LoginShowPicActivity activity) {
    loginShowPicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delivers a HomePresenter built on the cached AppViewModel and AppConfig.
   */
  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both home act fragments get presenters from one unscoped provider.
   */
  @Override
  public void inject(HomeActFragment homeActFragment) {
    homeActFragmentMembersInjector.injectMembers(homeActFragment);
  }

  @Override
  public void inject(HomeActHeadFragment homeActHeadFragment) {
    homeActHeadFragmentMembersInjector.injectMembers(homeActHeadFragment);
  }

  /**
   * The HomeRoomPresenter delivered here already has HomeRepository member-injected.
   */
  @Override
  public void inject(HomeRoomFragment homeRoomFragment) {
    homeRoomFragmentMembersInjector.injectMembers(homeRoomFragment);
  }

  /**
   * The search presenter reaches HomeRepository through GetSearchResultListTask.
   */
  @Override
  public void inject(SearchResultFragment fragment) {
    searchResultFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The home banner and room banner fragments each get a presenter over CommRepository.
   */
  @Override
  public void inject(BannerFragment bannerFragment) {
    bannerFragmentMembersInjector.injectMembers(bannerFragment);
  }

  @Override
  public void inject(RoomBannerFragment fragment) {
    roomBannerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The HomeRoomPagePresenter delivered here already has HomeRepository member-injected.
   */
  @Override
  public void inject(HomeRoomPageFragment homeRoomPageFragment) {
    homeRoomPageFragmentMembersInjector.injectMembers(homeRoomPageFragment);
  }

  /**
   * The DynamicPresenter delivered here already carries DynamicRepository and FollowUserTask.
   */
  @Override
  public void inject(DynamicFragment fragment) {
    dynamicFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The NearPresenter delivered here already carries HomeRepository.
   */
  @Override
  public void inject(NearFragment near) {
    nearFragmentMembersInjector.injectMembers(near);
  }

  /**
   * Delivers a presenter over NeteaseHelper and AliOssHelper.
   */
  @Override
  public void inject(ChatSquareFragment chatSquareFragment) {
    chatSquareFragmentMembersInjector.injectMembers(chatSquareFragment);
  }

  @Override
  public void inject(SystemMsgFragment systemMsgFragment) {
    systemMsgFragmentMembersInjector.injectMembers(systemMsgFragment);
  }

  /**
   * The MinePresenter delivered here has repositories from its constructor and the AppViewModel
   * from member injection.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * RoomCreateActivity uses the same presenter provider as the four room dialogs below.
   */
  @Override
  public void inject(RoomCreateActivity roomCreateActivity) {
    roomCreateActivityMembersInjector.injectMembers(roomCreateActivity);
  }

  /**
   * RoomActivity's presenter is built around the cached GossipRoom.
   */
  @Override
  public void inject(RoomActivity roomActivity) {
    roomActivityMembersInjector.injectMembers(roomActivity);
  }

  @Override
  public void inject(RoomMainFragment roomMainFragment) {
    roomMainFragmentMembersInjector.injectMembers(roomMainFragment);
  }

  /**
   * No presenter here: the fragment's fields come straight from AliOssHelper, RoomRepository and
   * AppViewModel.
   */
  @Override
  public void inject(RoomThemePrivateFragment fragment) {
    roomThemePrivateFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * This dialog and the next three all draw from roomCreatePresenterProvider.
   */
  @Override
  public void inject(RoomInfoEditDialog dialog) {
    roomInfoEditDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(RoomModelDialog dialog) {
    roomModelDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(RoomPwdDialog dialog) {
    roomPwdDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(RoomOtherSettingDialog dialog) {
    roomOtherSettingDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Delivers a presenter with the user-info, follow and unfollow tasks.
   */
  @Override
  public void inject(PersonPageActivity activity) {
    personPageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonEditActivity activity) {
    personEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlayPersonListActivity activity) {
    playPersonListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlayDetailActivity activity) {
    playDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonAuthActivity activity) {
    personAuthActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets PlayRepository and AliOssHelper directly.
   */
  @Override
  public void inject(OrderApplyActionActivity activity) {
    orderApplyActionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderComplaintActivity activity) {
    orderComplaintActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LevelActivity activity) {
    levelActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SettingActivity gets the setting presenter, the AppViewModel and the SystemSettingModel.
   */
  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delivers a RechargePresenter over CommRepository, the currency task and WXHelper.
   */
  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The four list fragments starting here each get a presenter over UserRepository.
   */
  @Override
  public void inject(FollowListFragment followListFragment) {
    followListFragmentMembersInjector.injectMembers(followListFragment);
  }

  @Override
  public void inject(FanListFragment fanListFragment) {
    fanListFragmentMembersInjector.injectMembers(fanListFragment);
  }

  @Override
  public void inject(VisitorListFragment visitorListFragment) {
    visitorListFragmentMembersInjector.injectMembers(visitorListFragment);
  }

  @Override
  public void inject(FootListFragment footListFragment) {
    footListFragmentMembersInjector.injectMembers(footListFragment);
  }

  /**
   * Gets a BindPhonePresenter and an SMSPresenter.
   */
  @Override
  public void inject(BindPhoneFragment bindPhoneFragment) {
    bindPhoneFragmentMembersInjector.injectMembers(bindPhoneFragment);
  }

  /**
   * Shop, packet and shop-buy screens all sit on the cached MallRepository.
   */
  @Override
  public void inject(ShopFragment fragment) {
    shopFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PacketFragment fragment) {
    packetFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShopBuyDialog dialog) {
    shopBuyDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * The refund presenter reaches EarningsRepository through RefundTask.
   */
  @Override
  public void inject(RefundActivity activity) {
    refundActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a RefundBindPresenter and an SMSPresenter.
   */
  @Override
  public void inject(RefundBindFragment fragment) {
    refundBindFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gets GetRefundRateTask rather than a presenter.
   */
  @Override
  public void inject(RefundNumberFragment fragment) {
    refundNumberFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gets EarningsRepository rather than a presenter.
   */
  @Override
  public void inject(BeforeRefundActivity activity) {
    beforeRefundActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RefundRecordActivity activity) {
    refundRecordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The profit, red packet, exchange and withdraw screens get presenters that share the earnings,
   * currency and display task providers.
   */
  @Override
  public void inject(UserProfitActivity activity) {
    userProfitActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedPacketActivity activity) {
    redPacketActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CoinExchangeActivity activity) {
    coinExchangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WithdrawActivity activity) {
    withdrawActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EarningsSettingActivity activity) {
    earningsSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This method and the next three each supply a screen presenter plus an SMSPresenter.
   */
  @Override
  public void inject(BindAccountActivity activity) {
    bindAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankChangeActivity activity) {
    bankChangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AliChangeActivity activity) {
    aliChangeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SecurePwdActivity activity) {
    securePwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delivers a presenter over UnionRepository.
   */
  @Override
  public void inject(UnionMembersActivity activity) {
    unionMembersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects UnionRepository and AliOssHelper directly.
   */
  @Override
  public void inject(UnionManageActivity activity) {
    unionManageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ApplyMemberActivity activity) {
    applyMemberActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The DynamicSendPresenter delivered here already carries DynamicRepository and AliOssHelper.
   */
  @Override
  public void inject(DynamicSendActivity activity) {
    dynamicSendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The DynamicDetailPresenter delivered here has the follow tasks from its factory and
   * DynamicRepository from its injector.
   */
  @Override
  public void inject(DynamicDetailActivity activity) {
    dynamicDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImageViewpagerActivity activity) {
    imageViewpagerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets AliOssHelper and UserRepository directly.
   */
  @Override
  public void inject(UploadImageActivity activity) {
    uploadImageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets WXHelper, UserRepository and AppViewModel directly.
   */
  @Override
  public void inject(BindWXDialog dialog) {
    bindWXDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Both red packet dialogs get presenters over the cached RoomRepository.
   */
  @Override
  public void inject(RoomRedPacketDialog dialog) {
    roomRedPacketDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(RedPacketListDialog dialog) {
    redPacketListDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * The getters below all read DoubleCheck-wrapped providers, so repeated calls on one component
   * return the same object. A first call may build a chain: for example, getUserRepository() can
   * create the OkHttpClient, Retrofit, UserAPI, AppConfig, Gson, NeteaseHelper and LocalRepository
   * if none exist yet.
   */
  @Override
  public RequestOptions getHeadOptions() {
    return providerHeadOptionsProvider.get();
  }

  /**
   * The same IWXAPI that WXHelper instances from this component hold.
   */
  @Override
  public IWXAPI getIWXAPI() {
    return providerIWXAPIProvider.get();
  }

  /**
   * The same LocalRepository passed into the repositories and presenters wired above.
   */
  @Override
  public LocalRepository getLocalRepository() {
    return localRepositoryProvider.get();
  }

  /**
   * The same AppViewModel that the share, web, home, mine and other bindings receive.
   */
  @Override
  public AppViewModel getAppViewModel() {
    return provideAppViewModelProvider.get();
  }

  @Override
  public AppConfig getAppConfig() {
    return providerAppConfigProvider.get();
  }

  /**
   * Calling this may first create CommAPI, Retrofit, the client and LocalRepository.
   */
  @Override
  public CommRepository getCommRepository() {
    return commRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public HomeRepository getHomeRepository() {
    return homeRepositoryProvider.get();
  }

  @Override
  public RoomRepository getRoomRepository() {
    return roomRepositoryProvider.get();
  }

  @Override
  public DynamicRepository getDynamicRepository() {
    return dynamicRepositoryProvider.get();
  }

  @Override
  public PlayRepository getPlayRepository() {
    return playRepositoryProvider.get();
  }

  @Override
  public UnionRepository getUnionRepository() {
    return unionRepositoryProvider.get();
  }

  @Override
  public MallRepository getMallRepository() {
    return mallRepositoryProvider.get();
  }

  /**
   * The same GossipRoom held by RoomPresenter instances from this component.
   */
  @Override
  public GossipRoom getGossipRoom() {
    return gossipRoomProvider.get();
  }

  @Override
  public NeteaseHelper getNeteaseHelper() {
    return neteaseHelperProvider.get();
  }

  /**
   * Nothing else in the graph uses ZegoAudioHelper, so this getter is the way to obtain it.
   */
  @Override
  public ZegoAudioHelper getZegoAudioHelper() {
    return zegoAudioHelperProvider.get();
  }

  /**
   * Returns the cached SystemSettingModel that SettingActivity also receives.
   */
  @Override
  public SystemSettingModel getSystemSetting() {
    return providerSettingModelProvider.get();
  }

  /**
   * Collects the three module instances before construction. build() fills in defaults, so a
   * caller only has to supply AppModule.
   */
  public static final class Builder {
    /**
     * Null until set. build() creates a default DataModule if none was given.
     */
    private DataModule dataModule;

    /**
     * Has no default: build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Null until set. build() creates a default WXModule if none was given.
     */
    private WXModule wXModule;

    private Builder() {
    }

    /**
     * builder().appModule(m).build() uses m plus new DataModule and WXModule instances.
     * builder().build() throws IllegalStateException whose message is AppModule's canonical name
     * followed by " must be set". The defaults are stored back in the builder, so a second build()
     * reuses the same module objects while creating a separate component with separate caches.
     */
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (wXModule == null) {
        this.wXModule = new WXModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws for null, so null cannot be used to ask for the default;
     * leaving the setter uncalled does that. Calling the setter twice keeps the last module.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Required before build(). Null is rejected here just as in the other setters.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Skipping it makes build() create a default WXModule, and passing null throws.
     */
    public Builder wXModule(WXModule wXModule) {
      this.wXModule = Preconditions.checkNotNull(wXModule);
      return this;
    }
  }
}
