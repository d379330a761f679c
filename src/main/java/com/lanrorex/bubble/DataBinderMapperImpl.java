/*
 * Resolves a layout to the data-binding object for a view built from that layout, and resolves a
 * tag string back to its layout, for 143 layouts. getDataBinder looks up the incoming layout id in
 * layoutCodes to get a local code from 1 to 143. It then requires the view to carry a tag and
 * passes the code to one of three switch methods, chosen by blocks of 50 codes. That method checks
 * the tag string once more and then constructs the matching binding class. getLayoutId goes the
 * other way, from a tag string to a layout id, through LayoutIds. The static tables are filled
 * once when the class initializes, and they must agree with the case literals for a layout to
 * resolve.
 */
package com.lanrorex.bubble;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.H5WebBindingImpl;
import app.databinding2.TitleRecyclerBindingImpl;
import app.databinding2.RefreshListBindingImpl;
import app.databinding2.ButtonLayoutBindingImpl;
import app.shared.main.databinding.ActivityHostMySkillBindingImpl;
import app.databinding2.ServiceOrderBinding;
import app.databinding2.CornerMarkerBinding;
import app.databinding2.ProfileEditBinding4;
import app.databinding2.RecycleApplyBinding;
import app.databinding2.TopBarBinding;
import app.databinding2.FeedbackBindingImpl;
import app.databinding2.UserFollowFansBindingImpl;
import app.databinding2.ActivityHostDetailsBinding;
import app.databinding2.FragmentHostDetailsBinding;
import app.databinding2.HostDetailsBinding5;
import app.databinding2.OrderDetailBindingImpl;
import app.databinding2.TopBarListBindingImpl;
import app.databinding2.CommonTitleBarBindingImpl;
import app.databinding2.BillBindingImpl;
import app.databinding2.WalletBindingImpl;
import app.databinding2.NobleBinding;
import app.databinding2.TabPagerBindingImpl2;
import app.databinding2.RealNameAuthBinding;
import app.databinding2.ActivityReportBinding;
import app.databinding2.ListPageBinding;
import app.databinding2.RoomSettingsBinding;
import app.databinding2.FragmentSearchBinding;
import app.databinding2.EvaluateBinding;
import app.databinding2.SettingsBindingImpl;
import app.databinding2.ChatBindingImpl;
import app.databinding2.TeenagerPasswordBindingImpl;
import app.databinding2.EditProfileBindingImpl;
import app.databinding2.TabPagerBinding2;
import app.databinding2.HostDetailsBindingImpl;
import app.databinding2.UserProfileBinding;
import app.databinding2.ActivityEditProfileBinding;
import app.databinding2.UserInfoBinding2;
import app.databinding2.HostDetailsBinding4;
import app.databinding2.FragmentUserOrderBinding;
import app.databinding2.ServiceOrderDetailBinding;
import app.databinding2.TagJoinBindingImpl;
import app.databinding2.H5WebBindingImpl2;
import app.databinding2.CommonRefreshRecyclerBindingImpl;
import app.databinding2.BackgroundImageBindingImpl;
import app.databinding2.WebViewBinding;
import app.databinding2.LotteryBindingImpl;
import app.databinding2.RecordDialogBinding;
import app.databinding2.DialogVideoVoiceBinding;
import app.databinding2.ChatItemBinding;
import app.databinding2.DialogInputBinding;
import app.databinding2.FragmentGiftBoxBinding;
import app.databinding2.RecyclerPageBinding;
import app.databinding2.ImageBinding2;
import app.databinding2.RoomPasswordDialogBindingImpl;
import app.databinding2.ImgTitleBtnBinding;
import app.databinding2.OrderConfirmBindingImpl;
import app.databinding2.PayNumberBinding;
import app.databinding2.GiftBoxBindingImpl;
import app.databinding2.AnnouncementEditBinding;
import app.databinding2.DialogTeenagerPwdBinding;
import app.databinding2.ClearCacheBinding;
import app.databinding2.ImageCleanBinding;
import app.databinding2.ViewHeadPairBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.TeenagerDialogBinding;
import app.databinding2.LevelBadgeBindingImpl;
import app.databinding2.RoomActionsBinding;
import app.databinding2.MessageCenterBindingImpl;
import app.databinding2.MessageCenterBinding;
import app.databinding2.AudioEffectBindingImpl;
import app.databinding2.MusicPlayerBinding;
import app.databinding2.HomeBannerBinding;
import app.databinding2.AnimHeaderBinding;
import app.databinding2.ItemAvatarFrameBinding;
import app.databinding2.ChatBubbleBinding;
import app.databinding2.BubbleStoreItemBinding;
import app.databinding2.FragmentFpfBinding;
import app.databinding2.ProfileHeaderBinding;
import app.databinding2.RefreshListBinding4;
import app.databinding2.ChatTabPagerBinding;
import app.databinding2.HostGiftFragmentBindingImpl;
import app.databinding2.HomeBindingImpl;
import app.databinding2.RefreshListBinding2;
import app.databinding2.RefreshListBinding3;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.FragmentUserInfoBinding;
import app.databinding2.RecyclerBinding2;
import app.databinding2.UserDetailBinding;
import app.databinding2.FragmentRefreshListBinding;
import app.databinding2.EarMonitorSwitchBinding;
import app.databinding2.UserCardBinding;
import app.databinding2.VipCardBindingImpl;
import app.databinding2.ConversationBinding;
import app.databinding2.RoomContributionFragmentBindingImpl;
import app.databinding2.RoomContributionItemBindingImpl;
import app.databinding2.UserInfoBinding;
import app.databinding2.EmojiPagerBinding;
import app.databinding2.RoomFunctionBindingImpl;
import app.databinding2.RoomManagementBindingImpl;
import app.databinding2.IncludedRecyclerBinding;
import app.databinding2.WheelPickerBinding;
import app.databinding2.RecyclerDialogBinding;
import app.databinding2.ChatRoomUserDetailsBinding2;
import app.databinding2.ClearListBinding;
import app.databinding2.ServiceFragmentBindingImpl;
import app.databinding2.CenterVideoBinding;
import app.databinding2.PageErrorBinding;
import app.databinding2.TabRecyclerBindingImpl;
import app.databinding2.ChatTabBinding;
import app.databinding2.MainTabBinding;
import app.databinding2.HostBannerBindingImpl;
import app.databinding2.UserProfileBinding2;
import app.databinding2.ShareDialogBinding;
import app.databinding2.SettingItemBinding;
import app.databinding2.ListItemHintBinding;
import app.databinding2.TwoButtonDialogBinding;
import app.databinding2.TitleItemBindingImpl;
import app.databinding2.ResetBinding;
import app.databinding2.SkinAnimBinding;
import app.databinding2.GenderSelectBindingImpl;
import app.databinding2.VideoItemBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.BannerBindingImpl;
import app.databinding2.UserCardBindingImpl;
import app.databinding2.ChatTagsBinding;
import app.databinding2.ContributionBinding;
import app.databinding2.FollowFansTagsBinding;
import app.databinding2.BannerPageBinding;
import app.databinding2.HostTabBinding;
import app.databinding2.CornerTagBindingImpl;
import app.databinding2.TagFollowBinding;
import app.databinding2.CornerMarkerBinding2;
import app.databinding2.CornerMarkerBinding3;
import app.databinding2.CornerItemBinding;
import app.databinding2.RoomInfoBindingImpl;
import app.databinding2.SkinTitleBindingImpl;
import app.databinding2.TitleBinding;
import app.databinding2.TitleOnlyBinding;
import app.databinding2.TitleFrameBinding;
import app.databinding2.UserOrderTabsBinding;
import app.databinding2.TitleBinding2;
import app.databinding2.UserShowHostDetailsBindingImpl;
import app.databinding2.UserTabBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as a DataBinderMapper: the overridden methods are the entry points, and the bind*Group
 * methods and nested tables exist only to serve them. Instances declare no fields of their own, so
 * every call on any instance reads the same static tables. Those tables are filled in static
 * initializers, which run before any method of the class can be called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns a layout id (an R.layout.* int) into a local code from 1 to 143. That code decides both
   * which bind*Group method runs and which case inside it is taken. Each code is used exactly
   * once, and the codes run in the order the layout names sort. A layout id that is not listed
   * reads back as 0, because SparseIntArray.get returns 0 for a missing key. getDataBinder treats
   * that 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutCodes;

  static {
    // The capacity of 143 equals the number of put calls below, so every entry fits in the array
    // as first allocated.
    layoutCodes = new SparseIntArray(143);
    // Codes start at 1 and not 0 because 0 is what get returns for an absent key. A layout given
    // code 0 could not be told apart from an unknown layout, and the > 0 test in getDataBinder
    // would turn it away with null.
    layoutCodes.put(R.layout.activity_adv_web, 1);
    layoutCodes.put(R.layout.activity_apply_host, 2);
    layoutCodes.put(R.layout.activity_ex_change, 3);
    layoutCodes.put(R.layout.activity_feed_back, 4);
    layoutCodes.put(R.layout.activity_follow_fans, 5);
    layoutCodes.put(R.layout.activity_host_details, 6);
    layoutCodes.put(R.layout.activity_host_info_edit, 7);
    // activity_host_me_info (code 8) and activity_host_me_info2 (code 9) are separate keys with
    // separate codes. Their tags, "layout/activity_host_me_info_0" and
    // "layout/activity_host_me_info2_0", are compared whole, so neither tag can select the other's
    // binding.
    layoutCodes.put(R.layout.activity_host_me_info, 8);
    layoutCodes.put(R.layout.activity_host_me_info2, 9);
    layoutCodes.put(R.layout.activity_host_my_skill, 10);
    layoutCodes.put(R.layout.activity_host_order_detail, 11);
    layoutCodes.put(R.layout.activity_level_explain, 12);
    layoutCodes.put(R.layout.activity_my_bill, 13);
    layoutCodes.put(R.layout.activity_my_recharge, 14);
    layoutCodes.put(R.layout.activity_my_wallet, 15);
    layoutCodes.put(R.layout.activity_noble_center, 16);
    layoutCodes.put(R.layout.activity_personal_dress, 17);
    layoutCodes.put(R.layout.activity_real_name, 18);
    layoutCodes.put(R.layout.activity_report, 19);
    layoutCodes.put(R.layout.activity_room_bg_audio, 20);
    layoutCodes.put(R.layout.activity_room_setting, 21);
    layoutCodes.put(R.layout.activity_search_host, 22);
    layoutCodes.put(R.layout.activity_service_evaluate, 23);
    layoutCodes.put(R.layout.activity_setting, 24);
    layoutCodes.put(R.layout.activity_system_news, 25);
    layoutCodes.put(R.layout.activity_teenager_setting, 26);
    layoutCodes.put(R.layout.activity_track_foot, 27);
    layoutCodes.put(R.layout.activity_user_completeinfo, 28);
    layoutCodes.put(R.layout.activity_user_gift_wall, 29);
    // activity_user_index (30) and activity_user_index2 (31) are kept apart by their full tag
    // strings in the same way. They map to different binding classes: UserProfileBinding and
    // HostDetailsBindingImpl.
    layoutCodes.put(R.layout.activity_user_index, 30);
    layoutCodes.put(R.layout.activity_user_index2, 31);
    layoutCodes.put(R.layout.activity_user_info_edit, 32);
    layoutCodes.put(R.layout.activity_user_me_info, 33);
    layoutCodes.put(R.layout.activity_user_me_info2, 34);
    layoutCodes.put(R.layout.activity_user_order, 35);
    layoutCodes.put(R.layout.activity_user_order_detail, 36);
    layoutCodes.put(R.layout.activity_user_tag_edit, 37);
    layoutCodes.put(R.layout.activity_web, 38);
    layoutCodes.put(R.layout.common_recycler, 39);
    layoutCodes.put(R.layout.common_recycler_title_bar, 40);
    layoutCodes.put(R.layout.dialog_adaptive_picture, 41);
    layoutCodes.put(R.layout.dialog_blind_box_help, 42);
    layoutCodes.put(R.layout.dialog_blind_box_lottery, 43);
    layoutCodes.put(R.layout.dialog_bottom_audio_record, 44);
    layoutCodes.put(R.layout.dialog_bottom_video_voice, 45);
    layoutCodes.put(R.layout.dialog_chat_finish_close, 46);
    layoutCodes.put(R.layout.dialog_edit, 47);
    layoutCodes.put(R.layout.dialog_gift_box, 48);
    layoutCodes.put(R.layout.dialog_gift_record, 49);
    // Code 50 is the last code routed to bindFirstGroup, because (50 - 1) / 50 = 0 under integer
    // division.
    layoutCodes.put(R.layout.dialog_item_privile, 50);
    // Code 51 opens the second block: (51 - 1) / 50 = 1, so dialog_live_room_pwd is resolved by
    // bindSecondGroup and not by the first switch.
    layoutCodes.put(R.layout.dialog_live_room_pwd, 51);
    layoutCodes.put(R.layout.dialog_pay_result, 52);
    layoutCodes.put(R.layout.dialog_pay_state, 53);
    layoutCodes.put(R.layout.dialog_pay_wx, 54);
    layoutCodes.put(R.layout.dialog_pickers, 55);
    layoutCodes.put(R.layout.dialog_record_result, 56);
    layoutCodes.put(R.layout.dialog_room_announcement, 57);
    layoutCodes.put(R.layout.dialog_room_setting_password, 58);
    // The three dialog_speed_dating layouts take codes 59, 60 and 61, all in the second block.
    // They sort in the order shown because '2' sorts before '_' in the name.
    layoutCodes.put(R.layout.dialog_speed_dating, 59);
    layoutCodes.put(R.layout.dialog_speed_dating2, 60);
    layoutCodes.put(R.layout.dialog_speed_dating_success, 61);
    layoutCodes.put(R.layout.dialog_svga_show, 62);
    layoutCodes.put(R.layout.dialog_teenager, 63);
    layoutCodes.put(R.layout.dialog_user_level, 64);
    layoutCodes.put(R.layout.dialog_voice_room_back, 65);
    layoutCodes.put(R.layout.drawer_service_paly, 66);
    // This name has a double underscore, and the tag compared in bindSecondGroup keeps both
    // underscores, "layout/fragment__host_chat_0". A tag written with a single underscore would
    // reach the IllegalArgumentException for code 67.
    layoutCodes.put(R.layout.fragment__host_chat, 67);
    layoutCodes.put(R.layout.fragment__user_chat, 68);
    layoutCodes.put(R.layout.fragment_audio_effect, 69);
    layoutCodes.put(R.layout.fragment_background_music, 70);
    layoutCodes.put(R.layout.fragment_blind_box_lottery, 71);
    layoutCodes.put(R.layout.fragment_car_effects, 72);
    layoutCodes.put(R.layout.fragment_car_effects_my, 73);
    layoutCodes.put(R.layout.fragment_chat_bubble, 74);
    layoutCodes.put(R.layout.fragment_chat_bubble_my, 75);
    layoutCodes.put(R.layout.fragment_entry_effects, 76);
    layoutCodes.put(R.layout.fragment_entry_effects_my, 77);
    layoutCodes.put(R.layout.fragment_followfans_base, 78);
    layoutCodes.put(R.layout.fragment_host_chat_follow_fans, 79);
    layoutCodes.put(R.layout.fragment_host_gift, 80);
    layoutCodes.put(R.layout.fragment_host_home, 81);
    layoutCodes.put(R.layout.fragment_host_home_on_line, 82);
    layoutCodes.put(R.layout.fragment_host_home_visit, 83);
    layoutCodes.put(R.layout.fragment_host_liveroom, 84);
    layoutCodes.put(R.layout.fragment_host_me, 85);
    layoutCodes.put(R.layout.fragment_host_skill, 86);
    layoutCodes.put(R.layout.fragment_host_synopsis, 87);
    layoutCodes.put(R.layout.fragment_live_room_list, 88);
    layoutCodes.put(R.layout.fragment_monitor_setting, 89);
    layoutCodes.put(R.layout.fragment_picture_frame, 90);
    layoutCodes.put(R.layout.fragment_picture_frame_my, 91);
    layoutCodes.put(R.layout.fragment_room_chat, 92);
    layoutCodes.put(R.layout.fragment_room_contribution, 93);
    layoutCodes.put(R.layout.fragment_room_contribution_item, 94);
    layoutCodes.put(R.layout.fragment_room_contribution_list, 95);
    layoutCodes.put(R.layout.fragment_room_emoji, 96);
    layoutCodes.put(R.layout.fragment_room_function, 97);
    layoutCodes.put(R.layout.fragment_room_management, 98);
    layoutCodes.put(R.layout.fragment_room_manager, 99);
    // Code 100 still belongs to the second block, since (100 - 1) / 50 = 1.
    layoutCodes.put(R.layout.fragment_room_online_user, 100);
    // Code 101 gives (101 - 1) / 50 = 2 and starts the third block, handled by bindThirdGroup.
    layoutCodes.put(R.layout.fragment_room_seat, 101);
    layoutCodes.put(R.layout.fragment_room_user_details, 102);
    layoutCodes.put(R.layout.fragment_seat_mode, 103);
    layoutCodes.put(R.layout.fragment_service, 104);
    layoutCodes.put(R.layout.fragment_speed_dating, 105);
    layoutCodes.put(R.layout.fragment_splash, 106);
    layoutCodes.put(R.layout.fragment_user_buy_order, 107);
    layoutCodes.put(R.layout.fragment_user_chat_follow_fans, 108);
    layoutCodes.put(R.layout.fragment_user_home, 109);
    layoutCodes.put(R.layout.fragment_user_liveroom, 110);
    layoutCodes.put(R.layout.fragment_user_me, 111);
    layoutCodes.put(R.layout.fragment_wx_share, 112);
    layoutCodes.put(R.layout.item_setting, 113);
    layoutCodes.put(R.layout.item_setting_vg, 114);
    layoutCodes.put(R.layout.msg_dialog_new, 115);
    layoutCodes.put(R.layout.noble_center_tab, 116);
    layoutCodes.put(R.layout.page_error_view, 117);
    layoutCodes.put(R.layout.perm_read_user_dialog, 118);
    layoutCodes.put(R.layout.popu_speed_dating_choose, 119);
    layoutCodes.put(R.layout.rv_item_host_details_banner, 120);
    layoutCodes.put(R.layout.rv_item_uu_banner, 121);
    layoutCodes.put(R.layout.view_banner_bnt, 122);
    layoutCodes.put(R.layout.view_chat_room_user_details, 123);
    layoutCodes.put(R.layout.view_chat_tag, 124);
    layoutCodes.put(R.layout.view_contribution_pic, 125);
    layoutCodes.put(R.layout.view_follow_fans_tag, 126);
    layoutCodes.put(R.layout.view_host_details_banner, 127);
    layoutCodes.put(R.layout.view_host_tab_home, 128);
    layoutCodes.put(R.layout.view_item_chat_tag, 129);
    layoutCodes.put(R.layout.view_item_follow_fans_tag, 130);
    layoutCodes.put(R.layout.view_item_host_tab, 131);
    layoutCodes.put(R.layout.view_item_user_order_tab, 132);
    layoutCodes.put(R.layout.view_item_user_tab, 133);
    // view_item_user_tab (133) and view_item_user_tab1 (134) differ only by the trailing 1. The
    // first name is a prefix of the second, so it sorts first and takes the lower code.
    layoutCodes.put(R.layout.view_item_user_tab1, 134);
    layoutCodes.put(R.layout.view_live_room_frame, 135);
    layoutCodes.put(R.layout.view_live_room_tab, 136);
    layoutCodes.put(R.layout.view_room_contribution_item_tab, 137);
    layoutCodes.put(R.layout.view_room_contribution_tab, 138);
    layoutCodes.put(R.layout.view_user_gift_wall_tab, 139);
    layoutCodes.put(R.layout.view_user_order_tab, 140);
    layoutCodes.put(R.layout.view_user_show_host_details_tab, 141);
    // view_user_show_host_details_tab (141) and view_user_show_tab_host_details (142) use the same
    // words in a different order. They have distinct tags and distinct binding classes,
    // TitleBinding2 and UserShowHostDetailsBindingImpl.
    layoutCodes.put(R.layout.view_user_show_tab_host_details, 142);
    // Code 143 is the highest, and (143 - 1) / 50 = 2 keeps it in bindThirdGroup. A layout added
    // as code 144 would also be routed there. Code 151 would give block 3, for which
    // getDataBinder's switch has no case.
    layoutCodes.put(R.layout.view_user_tab_home, 143);
  }

  /**
   * Builds the binding for local codes 1 to 50. Each case accepts exactly one tag, "layout/" plus
   * the layout name plus "_0", and passes the component and the root view to the binding's
   * constructor. Any other tag for a listed code throws IllegalArgumentException. Callers pass the
   * code from layoutCodes, not the layout id itself. getDataBinder has already rejected a null tag
   * before calling this method.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int layoutCode, Object tag) {
    // Cases 1 through 50 are all present, so any code that getDataBinder's (code - 1) / 50 routing
    // sends here is matched by a case.
    switch (layoutCode) {
      // Trace: getDataBinder receives R.layout.activity_adv_web, layoutCodes gives 1, and (1 - 1)
      // / 50 = 0 selects this method. A view tagged "layout/activity_adv_web_0" then yields an
      // H5WebBindingImpl.
      case 1: {
        // The string literal is the receiver of equals. A tag that is not a String, such as an
        // Integer, compares false and reaches the throw instead of failing inside the comparison.
        // The match is exact and case-sensitive, with no trimming.
        if ("layout/activity_adv_web_0".equals(tag)) {
          return new H5WebBindingImpl(component, view);
        }
        // The message joins the tag by string concatenation, so the tag's toString text appears in
        // the exception. For a listed layout, a wrong tag produces this throw and never a null
        // result.
        throw new IllegalArgumentException("The tag for activity_adv_web is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_apply_host_0".equals(tag)) {
          return new RecycleApplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_host is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_ex_change_0".equals(tag)) {
          return new TopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ex_change is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_follow_fans_0".equals(tag)) {
          return new UserFollowFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_fans is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_host_details_0".equals(tag)) {
          return new ActivityHostDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_details is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_host_info_edit_0".equals(tag)) {
          return new ProfileEditBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_info_edit is invalid. Received: " + tag);
      }
      // Code 8 accepts only the tag without the "2". The next case, code 9, accepts only the tag
      // with it. The exact equals keeps the two pages on their own binding classes.
      case 8: {
        if ("layout/activity_host_me_info_0".equals(tag)) {
          return new FragmentHostDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_me_info is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_host_me_info2_0".equals(tag)) {
          return new HostDetailsBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_me_info2 is invalid. Received: " + tag);
      }
      // This is the only case whose binding class is imported from app.shared.main.databinding.
      // Every other binding in this mapper comes from app.databinding2. Moving or renaming that
      // class affects only this case.
      case 10: {
        if ("layout/activity_host_my_skill_0".equals(tag)) {
          return new ActivityHostMySkillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_my_skill is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_host_order_detail_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host_order_detail is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_level_explain_0".equals(tag)) {
          return new TopBarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_level_explain is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_my_bill_0".equals(tag)) {
          return new CommonTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_my_recharge_0".equals(tag)) {
          return new BillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_recharge is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new WalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_noble_center_0".equals(tag)) {
          return new NobleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noble_center is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_personal_dress_0".equals(tag)) {
          return new TabPagerBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_dress is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new RealNameAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_room_bg_audio_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_bg_audio is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new RoomSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_search_host_0".equals(tag)) {
          return new FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_host is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_service_evaluate_0".equals(tag)) {
          return new EvaluateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_evaluate is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_system_news_0".equals(tag)) {
          return new ChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_news is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_teenager_setting_0".equals(tag)) {
          return new TeenagerPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teenager_setting is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_track_foot_0".equals(tag)) {
          return new TitleRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_foot is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_user_completeinfo_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_completeinfo is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_user_gift_wall_0".equals(tag)) {
          return new TabPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_gift_wall is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_user_index_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_index is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_user_index2_0".equals(tag)) {
          return new HostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_index2 is invalid. Received: " + tag);
      }
      // Codes 28, 32 and 33 lead to three different profile-style bindings
      // (EditProfileBindingImpl, ActivityEditProfileBinding, UserInfoBinding2). Here the layout
      // name alone decides which one is built.
      case 32: {
        if ("layout/activity_user_info_edit_0".equals(tag)) {
          return new ActivityEditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_user_me_info_0".equals(tag)) {
          return new UserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_me_info is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_user_me_info2_0".equals(tag)) {
          return new HostDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_me_info2 is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_user_order_0".equals(tag)) {
          return new FragmentUserOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_order is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_user_order_detail_0".equals(tag)) {
          return new ServiceOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_order_detail is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_user_tag_edit_0".equals(tag)) {
          return new TagJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_tag_edit is invalid. Received: " + tag);
      }
      // activity_web (code 38) and activity_adv_web (code 1) both end in "web", but their tags
      // differ. They construct H5WebBindingImpl2 and H5WebBindingImpl respectively.
      case 38: {
        if ("layout/activity_web_0".equals(tag)) {
          return new H5WebBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // common_recycler (39) and common_recycler_title_bar (40) share a prefix. Since the
      // comparison is over the whole tag, "layout/common_recycler_0" never matches the longer
      // name's tag.
      case 39: {
        if ("layout/common_recycler_0".equals(tag)) {
          return new CommonRefreshRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/common_recycler_title_bar_0".equals(tag)) {
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_recycler_title_bar is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_adaptive_picture_0".equals(tag)) {
          return new BackgroundImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_adaptive_picture is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_blind_box_help_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blind_box_help is invalid. Received: " + tag);
      }
      // dialog_blind_box_lottery is code 43 in this block, while fragment_blind_box_lottery is
      // code 71 and is handled by bindSecondGroup. The two names differ only in their first word
      // and resolve through different methods.
      case 43: {
        if ("layout/dialog_blind_box_lottery_0".equals(tag)) {
          return new LotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blind_box_lottery is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_bottom_audio_record_0".equals(tag)) {
          return new RecordDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_audio_record is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_bottom_video_voice_0".equals(tag)) {
          return new DialogVideoVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_video_voice is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_chat_finish_close_0".equals(tag)) {
          return new ChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_finish_close is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_edit_0".equals(tag)) {
          return new DialogInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_gift_box_0".equals(tag)) {
          return new FragmentGiftBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_box is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_gift_record_0".equals(tag)) {
          return new RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_record is invalid. Received: " + tag);
      }
      // Case 50 is the last case of this method and matches the upper bound of the first block.
      case 50: {
        if ("layout/dialog_item_privile_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_privile is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 1 to 50, which the routing in getDataBinder never passes
    // here. A direct caller with such a code gets null, not an exception.
    return null;
  }

  /**
   * Builds the binding for local codes 51 to 100, using the same tag rule as bindFirstGroup: one
   * exact tag per code, with IllegalArgumentException on a mismatch. The layoutCode argument must
   * already be the local code. Passing a raw layout id would select no case unless its value
   * happened to fall between 51 and 100.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int layoutCode, Object tag) {
    // Cases 51 through 100 are all present, so every code routed to this block finds a case.
    switch (layoutCode) {
      // Trace: R.layout.dialog_live_room_pwd maps to 51, and (51 - 1) / 50 = 1 lands in this
      // method. The tag "layout/dialog_live_room_pwd_0" then yields a
      // RoomPasswordDialogBindingImpl.
      case 51: {
        if ("layout/dialog_live_room_pwd_0".equals(tag)) {
          return new RoomPasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_pwd is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_pay_result_0".equals(tag)) {
          return new ImgTitleBtnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_result is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_pay_state_0".equals(tag)) {
          return new ButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_state is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_pay_wx_0".equals(tag)) {
          return new OrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_wx is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_pickers_0".equals(tag)) {
          return new PayNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pickers is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_record_result_0".equals(tag)) {
          return new GiftBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_result is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_room_announcement_0".equals(tag)) {
          return new AnnouncementEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_announcement is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_room_setting_password_0".equals(tag)) {
          return new DialogTeenagerPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_setting_password is invalid. Received: " + tag);
      }
      // Codes 59, 60 and 61 (dialog_speed_dating, dialog_speed_dating2,
      // dialog_speed_dating_success) each check their own full tag. A view tagged for one of them
      // and mapped to another's code is rejected here.
      case 59: {
        if ("layout/dialog_speed_dating_0".equals(tag)) {
          return new ClearCacheBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_dating is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_speed_dating2_0".equals(tag)) {
          return new ImageCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_dating2 is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_speed_dating_success_0".equals(tag)) {
          return new ViewHeadPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_speed_dating_success is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_svga_show_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_svga_show is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_teenager_0".equals(tag)) {
          return new TeenagerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_teenager is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_user_level_0".equals(tag)) {
          return new LevelBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_level is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_voice_room_back_0".equals(tag)) {
          return new RoomActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_room_back is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/drawer_service_paly_0".equals(tag)) {
          return new ServiceOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_service_paly is invalid. Received: " + tag);
      }
      // Cases 67 and 68 compare against tags with a double underscore after "fragment". This has
      // to match the tag exactly as stored in LayoutIds, where both keys are written the same way.
      case 67: {
        if ("layout/fragment__host_chat_0".equals(tag)) {
          return new MessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment__host_chat is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment__user_chat_0".equals(tag)) {
          return new MessageCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment__user_chat is invalid. Received: " + tag);
      }
      // From here the fragment_* layouts run in name order up to code 100. The remaining
      // fragment_* layouts continue at code 101 in bindThirdGroup.
      case 69: {
        if ("layout/fragment_audio_effect_0".equals(tag)) {
          return new AudioEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_effect is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_background_music_0".equals(tag)) {
          return new MusicPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_background_music is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_blind_box_lottery_0".equals(tag)) {
          return new HomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blind_box_lottery is invalid. Received: " + tag);
      }
      // fragment_car_effects (72) and fragment_car_effects_my (73) are distinct codes with
      // distinct bindings. The "_my" variants of chat_bubble, entry_effects and picture_frame
      // follow the same pattern at 75, 77 and 91.
      case 72: {
        if ("layout/fragment_car_effects_0".equals(tag)) {
          return new AnimHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_effects is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_car_effects_my_0".equals(tag)) {
          return new ItemAvatarFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_effects_my is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_chat_bubble_0".equals(tag)) {
          return new ChatBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_bubble is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_chat_bubble_my_0".equals(tag)) {
          return new BubbleStoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_bubble_my is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_entry_effects_0".equals(tag)) {
          return new FragmentFpfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entry_effects is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_entry_effects_my_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_entry_effects_my is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_followfans_base_0".equals(tag)) {
          return new RefreshListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followfans_base is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_host_chat_follow_fans_0".equals(tag)) {
          return new ChatTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_chat_follow_fans is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_host_gift_0".equals(tag)) {
          return new HostGiftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_gift is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_host_home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_home is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_host_home_on_line_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_home_on_line is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_host_home_visit_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_home_visit is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_host_liveroom_0".equals(tag)) {
          return new SimpleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_liveroom is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/fragment_host_me_0".equals(tag)) {
          return new FragmentUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_me is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_host_skill_0".equals(tag)) {
          return new RecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_skill is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_host_synopsis_0".equals(tag)) {
          return new UserDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host_synopsis is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_live_room_list_0".equals(tag)) {
          return new FragmentRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_room_list is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_monitor_setting_0".equals(tag)) {
          return new EarMonitorSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_setting is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_picture_frame_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_frame is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_picture_frame_my_0".equals(tag)) {
          return new VipCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_frame_my is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_room_chat_0".equals(tag)) {
          return new ConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_chat is invalid. Received: " + tag);
      }
      // Codes 93, 94 and 95 all begin with fragment_room_contribution. Only the full tag,
      // including "_item" or "_list" and the final "_0", selects among
      // RoomContributionFragmentBindingImpl, RoomContributionItemBindingImpl and UserInfoBinding.
      case 93: {
        if ("layout/fragment_room_contribution_0".equals(tag)) {
          return new RoomContributionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_contribution is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_room_contribution_item_0".equals(tag)) {
          return new RoomContributionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_contribution_item is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_room_contribution_list_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_contribution_list is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_room_emoji_0".equals(tag)) {
          return new EmojiPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_emoji is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_room_function_0".equals(tag)) {
          return new RoomFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_function is invalid. Received: " + tag);
      }
      // fragment_room_management (98) and fragment_room_manager (99) differ after "manage". Their
      // tags select RoomManagementBindingImpl and IncludedRecyclerBinding respectively.
      case 98: {
        if ("layout/fragment_room_management_0".equals(tag)) {
          return new RoomManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_management is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_room_manager_0".equals(tag)) {
          return new IncludedRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_manager is invalid. Received: " + tag);
      }
      // Case 100 is the last case of the second block, matching the upper bound produced by (100 -
      // 1) / 50 = 1.
      case 100: {
        if ("layout/fragment_room_online_user_0".equals(tag)) {
          return new WheelPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_online_user is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 51 to 100, which getDataBinder never routes here. A direct
    // caller gets null.
    return null;
  }

  /**
   * Builds the binding for local codes 101 to 143, using the same exact-tag rule as the other two
   * methods. The block holds 43 cases, fewer than the 50 its range allows. Codes 144 to 150 would
   * therefore be routed here but match nothing and return null, unless a case is added for them.
   */
  public final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int layoutCode, Object tag) {
    switch (layoutCode) {
      // Trace: R.layout.fragment_room_seat maps to 101, and (101 - 1) / 50 = 2 selects this
      // method. The tag "layout/fragment_room_seat_0" then yields a RecyclerDialogBinding.
      case 101: {
        if ("layout/fragment_room_seat_0".equals(tag)) {
          return new RecyclerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_seat is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_room_user_details_0".equals(tag)) {
          return new ChatRoomUserDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_user_details is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_seat_mode_0".equals(tag)) {
          return new ClearListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_seat_mode is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new ServiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_speed_dating_0".equals(tag)) {
          return new CenterVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speed_dating is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new PageErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_user_buy_order_0".equals(tag)) {
          return new TabRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_buy_order is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_user_chat_follow_fans_0".equals(tag)) {
          return new ChatTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_chat_follow_fans is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_user_home_0".equals(tag)) {
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_user_liveroom_0".equals(tag)) {
          return new HostBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_liveroom is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_user_me_0".equals(tag)) {
          return new UserProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_me is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_wx_share_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_share is invalid. Received: " + tag);
      }
      // item_setting (113) and item_setting_vg (114) are separate layouts. The shorter tag
      // "layout/item_setting_0" is not a match for the "_vg" layout, because the comparison covers
      // the whole string.
      case 113: {
        if ("layout/item_setting_0".equals(tag)) {
          return new SettingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_setting_vg_0".equals(tag)) {
          return new ListItemHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_vg is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/msg_dialog_new_0".equals(tag)) {
          return new TwoButtonDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_dialog_new is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/noble_center_tab_0".equals(tag)) {
          return new TitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for noble_center_tab is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/page_error_view_0".equals(tag)) {
          return new ResetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_error_view is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/perm_read_user_dialog_0".equals(tag)) {
          return new SkinAnimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for perm_read_user_dialog is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/popu_speed_dating_choose_0".equals(tag)) {
          return new GenderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popu_speed_dating_choose is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/rv_item_host_details_banner_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_host_details_banner is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/rv_item_uu_banner_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_uu_banner is invalid. Received: " + tag);
      }
      // The view_* layouts from code 122 to 143 form the tail of the table. Each one still needs
      // its exact "_0" tag, just as the activity_* and fragment_* layouts do.
      case 122: {
        if ("layout/view_banner_bnt_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner_bnt is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/view_chat_room_user_details_0".equals(tag)) {
          return new UserCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_room_user_details is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/view_chat_tag_0".equals(tag)) {
          return new ChatTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_tag is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/view_contribution_pic_0".equals(tag)) {
          return new ContributionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contribution_pic is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/view_follow_fans_tag_0".equals(tag)) {
          return new FollowFansTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_fans_tag is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/view_host_details_banner_0".equals(tag)) {
          return new BannerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_details_banner is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/view_host_tab_home_0".equals(tag)) {
          return new HostTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_tab_home is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/view_item_chat_tag_0".equals(tag)) {
          return new CornerTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_chat_tag is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/view_item_follow_fans_tag_0".equals(tag)) {
          return new TagFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_follow_fans_tag is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/view_item_host_tab_0".equals(tag)) {
          return new CornerMarkerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_host_tab is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/view_item_user_order_tab_0".equals(tag)) {
          return new CornerMarkerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_user_order_tab is invalid. Received: " + tag);
      }
      // view_item_user_tab (133) expects "layout/view_item_user_tab_0", and view_item_user_tab1
      // (134) expects "layout/view_item_user_tab1_0". They are kept apart by the characters just
      // before "_0".
      case 133: {
        if ("layout/view_item_user_tab_0".equals(tag)) {
          return new CornerMarkerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_user_tab is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/view_item_user_tab1_0".equals(tag)) {
          return new CornerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_user_tab1 is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/view_live_room_frame_0".equals(tag)) {
          return new RoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_room_frame is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/view_live_room_tab_0".equals(tag)) {
          return new SkinTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_room_tab is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/view_room_contribution_item_tab_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_room_contribution_item_tab is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/view_room_contribution_tab_0".equals(tag)) {
          return new TitleOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_room_contribution_tab is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/view_user_gift_wall_tab_0".equals(tag)) {
          return new TitleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_gift_wall_tab is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_user_order_tab_0".equals(tag)) {
          return new UserOrderTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_order_tab is invalid. Received: " + tag);
      }
      // Codes 141 and 142 carry the same words in a different order. A tag built from the wrong
      // ordering fails here with IllegalArgumentException instead of silently picking the other
      // binding.
      case 141: {
        if ("layout/view_user_show_host_details_tab_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_show_host_details_tab is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/view_user_show_tab_host_details_0".equals(tag)) {
          return new UserShowHostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_show_tab_host_details is invalid. Received: " + tag);
      }
      // Case 143 is the highest code in the whole table and the last case of the third block.
      case 143: {
        if ("layout/view_user_tab_home_0".equals(tag)) {
          return new UserTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_tab_home is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 101 to 143. Codes 144 to 150 routed by getDataBinder would
    // end here with null.
    return null;
  }

  /**
   * Returns the mappers for other binding libraries that this mapper declares, so layouts this
   * mapper does not handle can be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five add calls. Each call builds a new list holding newly
    // constructed mappers, so a caller that keeps the result holds its own instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The mappers are added in a fixed order: androidx baseAdapters first, then com.chad.library,
    // then the three com.lanrorex modules. The list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanrorex.bizlib.DataBinderMapperImpl());
    result.add(new com.lanrorex.bubble.core.DataBinderMapperImpl());
    result.add(new com.lanrorex.sharelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a binding id into its name through the single-entry BrIds table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 yields "_all". Any other id, negative ones included, yields null, because
    // SparseArray.get returns null for a missing key. No exception is thrown.
    return BrIds.brNames.get(localId);
  }

  /**
   * Resolves one root view. An unknown layout returns null. A known layout whose view has no tag
   * throws RuntimeException. A known layout with the wrong tag throws IllegalArgumentException
   * from the chosen bind*Group method. Otherwise it returns the binding built for that layout. For
   * example, R.layout.view_user_tab_home gives code 143, which is block 2, and the tag
   * "layout/view_user_tab_home_0" yields a UserTabBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not listed in layoutCodes, such as one belonging to another module, get returns
    // 0. The test below turns that 0 into a null result without touching the view.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed. Views of unlisted layouts
      // therefore pass through with null even when they carry no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException. A tag that is present but wrong raises
        // IllegalArgumentException from the bind*Group method, so the two failures can be told
        // apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the codes in fifties: 1 and 50 give 0, 51 and 100 give 1, 101 and
      // 143 give 2. Each bind*Group method therefore covers at most 50 cases. Adding a layout
      // means placing its case in the method that matches (code - 1) / 50.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 is the highest block any code in layoutCodes produces, since the maximum code
          // is 143 and (143 - 1) / 50 = 2.
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts missing from layoutCodes. It would also be reached for a block index of
    // 3 or more, which no listed code produces.
    return null;
  }

  /**
   * Multi-view variant of getDataBinder, keyed by the same layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag there throws the same RuntimeException
      // message as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id. It returns 0 when the tag is null or not
   * listed. For example, "layout/activity_web_0" returns R.layout.activity_web, while
   * "layout/activity_web_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // get returns null for any tag missing from the table, such as a wrong suffix or another
    // module's layout. The conditional below turns that null into 0, because unboxing null to int
    // would throw NullPointerException.
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse table, keyed by the same 143 tag strings that the bind*Group methods compare
   * against. Each key points to R.layout.* for the same name. Keeping every key identical to its
   * case literal is what makes lookups round-trip. For example,
   * getLayoutId("layout/view_user_tab_home_0") gives R.layout.view_user_tab_home, layoutCodes maps
   * that to 143, and bindThirdGroup accepts that same tag.
   */
  public static class LayoutIds {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 143 rounds up to a table
     * of 256 buckets with a resize threshold of 192. All 143 entries therefore fit without a
     * rehash.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(143);

    static {
      // The entries follow the same order and count as layoutCodes, so this first key is the one
      // whose layout has code 1. Every key is distinct, so no put replaces an earlier entry.
      layoutIds.put("layout/activity_adv_web_0", com.lanrorex.bubble.R.layout.activity_adv_web);
      layoutIds.put("layout/activity_apply_host_0", com.lanrorex.bubble.R.layout.activity_apply_host);
      layoutIds.put("layout/activity_ex_change_0", com.lanrorex.bubble.R.layout.activity_ex_change);
      layoutIds.put("layout/activity_feed_back_0", com.lanrorex.bubble.R.layout.activity_feed_back);
      layoutIds.put("layout/activity_follow_fans_0", com.lanrorex.bubble.R.layout.activity_follow_fans);
      layoutIds.put("layout/activity_host_details_0", com.lanrorex.bubble.R.layout.activity_host_details);
      layoutIds.put("layout/activity_host_info_edit_0", com.lanrorex.bubble.R.layout.activity_host_info_edit);
      layoutIds.put("layout/activity_host_me_info_0", com.lanrorex.bubble.R.layout.activity_host_me_info);
      layoutIds.put("layout/activity_host_me_info2_0", com.lanrorex.bubble.R.layout.activity_host_me_info2);
      layoutIds.put("layout/activity_host_my_skill_0", com.lanrorex.bubble.R.layout.activity_host_my_skill);
      layoutIds.put("layout/activity_host_order_detail_0", com.lanrorex.bubble.R.layout.activity_host_order_detail);
      layoutIds.put("layout/activity_level_explain_0", com.lanrorex.bubble.R.layout.activity_level_explain);
      layoutIds.put("layout/activity_my_bill_0", com.lanrorex.bubble.R.layout.activity_my_bill);
      layoutIds.put("layout/activity_my_recharge_0", com.lanrorex.bubble.R.layout.activity_my_recharge);
      layoutIds.put("layout/activity_my_wallet_0", com.lanrorex.bubble.R.layout.activity_my_wallet);
      layoutIds.put("layout/activity_noble_center_0", com.lanrorex.bubble.R.layout.activity_noble_center);
      layoutIds.put("layout/activity_personal_dress_0", com.lanrorex.bubble.R.layout.activity_personal_dress);
      layoutIds.put("layout/activity_real_name_0", com.lanrorex.bubble.R.layout.activity_real_name);
      layoutIds.put("layout/activity_report_0", com.lanrorex.bubble.R.layout.activity_report);
      layoutIds.put("layout/activity_room_bg_audio_0", com.lanrorex.bubble.R.layout.activity_room_bg_audio);
      layoutIds.put("layout/activity_room_setting_0", com.lanrorex.bubble.R.layout.activity_room_setting);
      layoutIds.put("layout/activity_search_host_0", com.lanrorex.bubble.R.layout.activity_search_host);
      layoutIds.put("layout/activity_service_evaluate_0", com.lanrorex.bubble.R.layout.activity_service_evaluate);
      layoutIds.put("layout/activity_setting_0", com.lanrorex.bubble.R.layout.activity_setting);
      layoutIds.put("layout/activity_system_news_0", com.lanrorex.bubble.R.layout.activity_system_news);
      layoutIds.put("layout/activity_teenager_setting_0", com.lanrorex.bubble.R.layout.activity_teenager_setting);
      layoutIds.put("layout/activity_track_foot_0", com.lanrorex.bubble.R.layout.activity_track_foot);
      layoutIds.put("layout/activity_user_completeinfo_0", com.lanrorex.bubble.R.layout.activity_user_completeinfo);
      layoutIds.put("layout/activity_user_gift_wall_0", com.lanrorex.bubble.R.layout.activity_user_gift_wall);
      layoutIds.put("layout/activity_user_index_0", com.lanrorex.bubble.R.layout.activity_user_index);
      layoutIds.put("layout/activity_user_index2_0", com.lanrorex.bubble.R.layout.activity_user_index2);
      layoutIds.put("layout/activity_user_info_edit_0", com.lanrorex.bubble.R.layout.activity_user_info_edit);
      layoutIds.put("layout/activity_user_me_info_0", com.lanrorex.bubble.R.layout.activity_user_me_info);
      layoutIds.put("layout/activity_user_me_info2_0", com.lanrorex.bubble.R.layout.activity_user_me_info2);
      layoutIds.put("layout/activity_user_order_0", com.lanrorex.bubble.R.layout.activity_user_order);
      layoutIds.put("layout/activity_user_order_detail_0", com.lanrorex.bubble.R.layout.activity_user_order_detail);
      layoutIds.put("layout/activity_user_tag_edit_0", com.lanrorex.bubble.R.layout.activity_user_tag_edit);
      layoutIds.put("layout/activity_web_0", com.lanrorex.bubble.R.layout.activity_web);
      layoutIds.put("layout/common_recycler_0", com.lanrorex.bubble.R.layout.common_recycler);
      layoutIds.put("layout/common_recycler_title_bar_0", com.lanrorex.bubble.R.layout.common_recycler_title_bar);
      layoutIds.put("layout/dialog_adaptive_picture_0", com.lanrorex.bubble.R.layout.dialog_adaptive_picture);
      layoutIds.put("layout/dialog_blind_box_help_0", com.lanrorex.bubble.R.layout.dialog_blind_box_help);
      layoutIds.put("layout/dialog_blind_box_lottery_0", com.lanrorex.bubble.R.layout.dialog_blind_box_lottery);
      layoutIds.put("layout/dialog_bottom_audio_record_0", com.lanrorex.bubble.R.layout.dialog_bottom_audio_record);
      layoutIds.put("layout/dialog_bottom_video_voice_0", com.lanrorex.bubble.R.layout.dialog_bottom_video_voice);
      layoutIds.put("layout/dialog_chat_finish_close_0", com.lanrorex.bubble.R.layout.dialog_chat_finish_close);
      layoutIds.put("layout/dialog_edit_0", com.lanrorex.bubble.R.layout.dialog_edit);
      layoutIds.put("layout/dialog_gift_box_0", com.lanrorex.bubble.R.layout.dialog_gift_box);
      layoutIds.put("layout/dialog_gift_record_0", com.lanrorex.bubble.R.layout.dialog_gift_record);
      layoutIds.put("layout/dialog_item_privile_0", com.lanrorex.bubble.R.layout.dialog_item_privile);
      layoutIds.put("layout/dialog_live_room_pwd_0", com.lanrorex.bubble.R.layout.dialog_live_room_pwd);
      layoutIds.put("layout/dialog_pay_result_0", com.lanrorex.bubble.R.layout.dialog_pay_result);
      layoutIds.put("layout/dialog_pay_state_0", com.lanrorex.bubble.R.layout.dialog_pay_state);
      layoutIds.put("layout/dialog_pay_wx_0", com.lanrorex.bubble.R.layout.dialog_pay_wx);
      layoutIds.put("layout/dialog_pickers_0", com.lanrorex.bubble.R.layout.dialog_pickers);
      layoutIds.put("layout/dialog_record_result_0", com.lanrorex.bubble.R.layout.dialog_record_result);
      layoutIds.put("layout/dialog_room_announcement_0", com.lanrorex.bubble.R.layout.dialog_room_announcement);
      layoutIds.put("layout/dialog_room_setting_password_0", com.lanrorex.bubble.R.layout.dialog_room_setting_password);
      layoutIds.put("layout/dialog_speed_dating_0", com.lanrorex.bubble.R.layout.dialog_speed_dating);
      layoutIds.put("layout/dialog_speed_dating2_0", com.lanrorex.bubble.R.layout.dialog_speed_dating2);
      layoutIds.put("layout/dialog_speed_dating_success_0", com.lanrorex.bubble.R.layout.dialog_speed_dating_success);
      layoutIds.put("layout/dialog_svga_show_0", com.lanrorex.bubble.R.layout.dialog_svga_show);
      layoutIds.put("layout/dialog_teenager_0", com.lanrorex.bubble.R.layout.dialog_teenager);
      layoutIds.put("layout/dialog_user_level_0", com.lanrorex.bubble.R.layout.dialog_user_level);
      layoutIds.put("layout/dialog_voice_room_back_0", com.lanrorex.bubble.R.layout.dialog_voice_room_back);
      layoutIds.put("layout/drawer_service_paly_0", com.lanrorex.bubble.R.layout.drawer_service_paly);
      layoutIds.put("layout/fragment__host_chat_0", com.lanrorex.bubble.R.layout.fragment__host_chat);
      layoutIds.put("layout/fragment__user_chat_0", com.lanrorex.bubble.R.layout.fragment__user_chat);
      layoutIds.put("layout/fragment_audio_effect_0", com.lanrorex.bubble.R.layout.fragment_audio_effect);
      layoutIds.put("layout/fragment_background_music_0", com.lanrorex.bubble.R.layout.fragment_background_music);
      layoutIds.put("layout/fragment_blind_box_lottery_0", com.lanrorex.bubble.R.layout.fragment_blind_box_lottery);
      layoutIds.put("layout/fragment_car_effects_0", com.lanrorex.bubble.R.layout.fragment_car_effects);
      layoutIds.put("layout/fragment_car_effects_my_0", com.lanrorex.bubble.R.layout.fragment_car_effects_my);
      layoutIds.put("layout/fragment_chat_bubble_0", com.lanrorex.bubble.R.layout.fragment_chat_bubble);
      layoutIds.put("layout/fragment_chat_bubble_my_0", com.lanrorex.bubble.R.layout.fragment_chat_bubble_my);
      layoutIds.put("layout/fragment_entry_effects_0", com.lanrorex.bubble.R.layout.fragment_entry_effects);
      layoutIds.put("layout/fragment_entry_effects_my_0", com.lanrorex.bubble.R.layout.fragment_entry_effects_my);
      layoutIds.put("layout/fragment_followfans_base_0", com.lanrorex.bubble.R.layout.fragment_followfans_base);
      layoutIds.put("layout/fragment_host_chat_follow_fans_0", com.lanrorex.bubble.R.layout.fragment_host_chat_follow_fans);
      layoutIds.put("layout/fragment_host_gift_0", com.lanrorex.bubble.R.layout.fragment_host_gift);
      layoutIds.put("layout/fragment_host_home_0", com.lanrorex.bubble.R.layout.fragment_host_home);
      layoutIds.put("layout/fragment_host_home_on_line_0", com.lanrorex.bubble.R.layout.fragment_host_home_on_line);
      layoutIds.put("layout/fragment_host_home_visit_0", com.lanrorex.bubble.R.layout.fragment_host_home_visit);
      layoutIds.put("layout/fragment_host_liveroom_0", com.lanrorex.bubble.R.layout.fragment_host_liveroom);
      layoutIds.put("layout/fragment_host_me_0", com.lanrorex.bubble.R.layout.fragment_host_me);
      layoutIds.put("layout/fragment_host_skill_0", com.lanrorex.bubble.R.layout.fragment_host_skill);
      layoutIds.put("layout/fragment_host_synopsis_0", com.lanrorex.bubble.R.layout.fragment_host_synopsis);
      layoutIds.put("layout/fragment_live_room_list_0", com.lanrorex.bubble.R.layout.fragment_live_room_list);
      layoutIds.put("layout/fragment_monitor_setting_0", com.lanrorex.bubble.R.layout.fragment_monitor_setting);
      layoutIds.put("layout/fragment_picture_frame_0", com.lanrorex.bubble.R.layout.fragment_picture_frame);
      layoutIds.put("layout/fragment_picture_frame_my_0", com.lanrorex.bubble.R.layout.fragment_picture_frame_my);
      layoutIds.put("layout/fragment_room_chat_0", com.lanrorex.bubble.R.layout.fragment_room_chat);
      layoutIds.put("layout/fragment_room_contribution_0", com.lanrorex.bubble.R.layout.fragment_room_contribution);
      layoutIds.put("layout/fragment_room_contribution_item_0", com.lanrorex.bubble.R.layout.fragment_room_contribution_item);
      layoutIds.put("layout/fragment_room_contribution_list_0", com.lanrorex.bubble.R.layout.fragment_room_contribution_list);
      layoutIds.put("layout/fragment_room_emoji_0", com.lanrorex.bubble.R.layout.fragment_room_emoji);
      layoutIds.put("layout/fragment_room_function_0", com.lanrorex.bubble.R.layout.fragment_room_function);
      layoutIds.put("layout/fragment_room_management_0", com.lanrorex.bubble.R.layout.fragment_room_management);
      layoutIds.put("layout/fragment_room_manager_0", com.lanrorex.bubble.R.layout.fragment_room_manager);
      layoutIds.put("layout/fragment_room_online_user_0", com.lanrorex.bubble.R.layout.fragment_room_online_user);
      layoutIds.put("layout/fragment_room_seat_0", com.lanrorex.bubble.R.layout.fragment_room_seat);
      layoutIds.put("layout/fragment_room_user_details_0", com.lanrorex.bubble.R.layout.fragment_room_user_details);
      layoutIds.put("layout/fragment_seat_mode_0", com.lanrorex.bubble.R.layout.fragment_seat_mode);
      layoutIds.put("layout/fragment_service_0", com.lanrorex.bubble.R.layout.fragment_service);
      layoutIds.put("layout/fragment_speed_dating_0", com.lanrorex.bubble.R.layout.fragment_speed_dating);
      layoutIds.put("layout/fragment_splash_0", com.lanrorex.bubble.R.layout.fragment_splash);
      layoutIds.put("layout/fragment_user_buy_order_0", com.lanrorex.bubble.R.layout.fragment_user_buy_order);
      layoutIds.put("layout/fragment_user_chat_follow_fans_0", com.lanrorex.bubble.R.layout.fragment_user_chat_follow_fans);
      layoutIds.put("layout/fragment_user_home_0", com.lanrorex.bubble.R.layout.fragment_user_home);
      layoutIds.put("layout/fragment_user_liveroom_0", com.lanrorex.bubble.R.layout.fragment_user_liveroom);
      layoutIds.put("layout/fragment_user_me_0", com.lanrorex.bubble.R.layout.fragment_user_me);
      layoutIds.put("layout/fragment_wx_share_0", com.lanrorex.bubble.R.layout.fragment_wx_share);
      layoutIds.put("layout/item_setting_0", com.lanrorex.bubble.R.layout.item_setting);
      layoutIds.put("layout/item_setting_vg_0", com.lanrorex.bubble.R.layout.item_setting_vg);
      layoutIds.put("layout/msg_dialog_new_0", com.lanrorex.bubble.R.layout.msg_dialog_new);
      layoutIds.put("layout/noble_center_tab_0", com.lanrorex.bubble.R.layout.noble_center_tab);
      layoutIds.put("layout/page_error_view_0", com.lanrorex.bubble.R.layout.page_error_view);
      layoutIds.put("layout/perm_read_user_dialog_0", com.lanrorex.bubble.R.layout.perm_read_user_dialog);
      layoutIds.put("layout/popu_speed_dating_choose_0", com.lanrorex.bubble.R.layout.popu_speed_dating_choose);
      layoutIds.put("layout/rv_item_host_details_banner_0", com.lanrorex.bubble.R.layout.rv_item_host_details_banner);
      layoutIds.put("layout/rv_item_uu_banner_0", com.lanrorex.bubble.R.layout.rv_item_uu_banner);
      layoutIds.put("layout/view_banner_bnt_0", com.lanrorex.bubble.R.layout.view_banner_bnt);
      layoutIds.put("layout/view_chat_room_user_details_0", com.lanrorex.bubble.R.layout.view_chat_room_user_details);
      layoutIds.put("layout/view_chat_tag_0", com.lanrorex.bubble.R.layout.view_chat_tag);
      layoutIds.put("layout/view_contribution_pic_0", com.lanrorex.bubble.R.layout.view_contribution_pic);
      layoutIds.put("layout/view_follow_fans_tag_0", com.lanrorex.bubble.R.layout.view_follow_fans_tag);
      layoutIds.put("layout/view_host_details_banner_0", com.lanrorex.bubble.R.layout.view_host_details_banner);
      layoutIds.put("layout/view_host_tab_home_0", com.lanrorex.bubble.R.layout.view_host_tab_home);
      layoutIds.put("layout/view_item_chat_tag_0", com.lanrorex.bubble.R.layout.view_item_chat_tag);
      layoutIds.put("layout/view_item_follow_fans_tag_0", com.lanrorex.bubble.R.layout.view_item_follow_fans_tag);
      layoutIds.put("layout/view_item_host_tab_0", com.lanrorex.bubble.R.layout.view_item_host_tab);
      layoutIds.put("layout/view_item_user_order_tab_0", com.lanrorex.bubble.R.layout.view_item_user_order_tab);
      layoutIds.put("layout/view_item_user_tab_0", com.lanrorex.bubble.R.layout.view_item_user_tab);
      layoutIds.put("layout/view_item_user_tab1_0", com.lanrorex.bubble.R.layout.view_item_user_tab1);
      layoutIds.put("layout/view_live_room_frame_0", com.lanrorex.bubble.R.layout.view_live_room_frame);
      layoutIds.put("layout/view_live_room_tab_0", com.lanrorex.bubble.R.layout.view_live_room_tab);
      layoutIds.put("layout/view_room_contribution_item_tab_0", com.lanrorex.bubble.R.layout.view_room_contribution_item_tab);
      layoutIds.put("layout/view_room_contribution_tab_0", com.lanrorex.bubble.R.layout.view_room_contribution_tab);
      layoutIds.put("layout/view_user_gift_wall_tab_0", com.lanrorex.bubble.R.layout.view_user_gift_wall_tab);
      layoutIds.put("layout/view_user_order_tab_0", com.lanrorex.bubble.R.layout.view_user_order_tab);
      layoutIds.put("layout/view_user_show_host_details_tab_0", com.lanrorex.bubble.R.layout.view_user_show_host_details_tab);
      layoutIds.put("layout/view_user_show_tab_host_details_0", com.lanrorex.bubble.R.layout.view_user_show_tab_host_details);
      // The fully qualified R here and the unqualified R in layoutCodes name the same class, since
      // this class sits in that package and no other R is imported. Both tables therefore use the
      // same layout id for a given name.
      layoutIds.put("layout/view_user_tab_home_0", com.lanrorex.bubble.R.layout.view_user_tab_home);
    }
  }

  /**
   * Holds the table behind convertBrIdToString, which has one entry.
   */
  public static class BrIds {
    /**
     * The capacity of 1 matches the single put below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      // Id 0 is the only id convertBrIdToString can translate. Every other id resolves to null.
      brNames.put(0, "_all");
    }
  }
}
