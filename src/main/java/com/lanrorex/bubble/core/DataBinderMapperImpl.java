/*
 * Maps layout resources and view tags to binding classes for androidx data binding. A static table
 * turns each of sixteen R.layout ids into a local index from 1 to 16. getDataBinder switches on
 * that index and builds the matching binding only when the root view's tag equals
 * "layout/<name>_0" for that layout. getLayoutId does the reverse lookup from tag to resource id
 * through InnerLayoutIdLookup. collectDependencies lists the mappers of the other libraries so
 * their layouts can be resolved alongside these.
 */
package com.lanrorex.bubble.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AimatLayoutBinding;
import app.databinding.CallScreenBinding;
import app.databinding.CarEffectsNotifBindingImpl;
import app.databinding.AnimPlayerBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.EntryEffectsNotifBindingImpl;
import app.databinding.GiftNotifiBindingImpl;
import app.databinding.GiftPanelBinding;
import app.databinding.ImageFrameBindingImpl;
import app.databinding.MemberNotifiBinding;
import app.databinding.RechargeAltBindingImpl;
import app.databinding.RechargeBinding;
import app.databinding.RechargeBindingImpl;
import app.databinding.RoomActivityBindingImpl;
import app.databinding.UserLevelBinding;
import app.databinding.VideoPlayBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Indices, lookup tables and switch cases must stay in step: adding a layout means a new constant,
 * a put in both static blocks and a new case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not one
   * of these layouts".
   */
  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 1;

  private static final int LAYOUT_AUDIOCALLACTIVITYCALLMAIN = 2;

  private static final int LAYOUT_CHATEMPTY = 3;

  private static final int LAYOUT_DIALOGPALYBUBBLE = 4;

  private static final int LAYOUT_DIALOGPALYBUBBLEOPEN = 5;

  private static final int LAYOUT_DIALOGPALYBUBBLERENEW = 6;

  private static final int LAYOUT_TOASTSVGASHOW = 7;

  private static final int LAYOUT_TOASTVIDEOSHOW = 8;

  private static final int LAYOUT_TRTCVOICEROOMACTIVITYMAIN = 9;

  private static final int LAYOUT_VIEWCAREFFECTSNOTIFI = 10;

  private static final int LAYOUT_VIEWENTRYEFFECTSNOTIFI = 11;

  private static final int LAYOUT_VIEWGIFT = 12;

  private static final int LAYOUT_VIEWGIFTNOTIFI = 13;

  private static final int LAYOUT_VIEWLAYOUTAIMAT = 14;

  private static final int LAYOUT_VIEWMEMBERNOTIFI = 15;

  private static final int LAYOUT_VIEWUSERLEVEL = 16;

  /**
   * Sized for its sixteen entries; keys are R.layout ids and values are the local indices above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audiocall_activity_call_main2, LAYOUT_AUDIOCALLACTIVITYCALLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_empty, LAYOUT_CHATEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paly_bubble, LAYOUT_DIALOGPALYBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paly_bubble_open, LAYOUT_DIALOGPALYBUBBLEOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paly_bubble_renew, LAYOUT_DIALOGPALYBUBBLERENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_svga_show, LAYOUT_TOASTSVGASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_video_show, LAYOUT_TOASTVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trtcvoiceroom_activity_main, LAYOUT_TRTCVOICEROOMACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_car_effects_notifi, LAYOUT_VIEWCAREFFECTSNOTIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_entry_effects_notifi, LAYOUT_VIEWENTRYEFFECTSNOTIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift, LAYOUT_VIEWGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_notifi, LAYOUT_VIEWGIFTNOTIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_layout_aimat, LAYOUT_VIEWLAYOUTAIMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_member_notifi, LAYOUT_VIEWMEMBERNOTIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_level, LAYOUT_VIEWUSERLEVEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.chat_empty looks up 3 and reaches the chat_empty case, while a layout
    // from another library looks up 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Views from the known layouts are expected to carry a tag, so a missing tag throws at once
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          // The tag must match exactly, including the _0 suffix; any other tag throws
          // IllegalArgumentException rather than returning null, so a wrong view fails loudly.
          if("layout/activity_video_play_0".equals(tag)) {
            return new VideoPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCALLACTIVITYCALLMAIN: {
          if("layout/audiocall_activity_call_main2_0".equals(tag)) {
            return new CallScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for audiocall_activity_call_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATEMPTY: {
          if("layout/chat_empty_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPALYBUBBLE: {
          if("layout/dialog_paly_bubble_0".equals(tag)) {
            return new RechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paly_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPALYBUBBLEOPEN: {
          if("layout/dialog_paly_bubble_open_0".equals(tag)) {
            return new RechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paly_bubble_open is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPALYBUBBLERENEW: {
          if("layout/dialog_paly_bubble_renew_0".equals(tag)) {
            return new RechargeAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paly_bubble_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTSVGASHOW: {
          if("layout/toast_svga_show_0".equals(tag)) {
            return new ImageFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_svga_show is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTVIDEOSHOW: {
          if("layout/toast_video_show_0".equals(tag)) {
            return new AnimPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_TRTCVOICEROOMACTIVITYMAIN: {
          if("layout/trtcvoiceroom_activity_main_0".equals(tag)) {
            return new RoomActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trtcvoiceroom_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAREFFECTSNOTIFI: {
          if("layout/view_car_effects_notifi_0".equals(tag)) {
            return new CarEffectsNotifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_car_effects_notifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWENTRYEFFECTSNOTIFI: {
          if("layout/view_entry_effects_notifi_0".equals(tag)) {
            return new EntryEffectsNotifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_entry_effects_notifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFT: {
          if("layout/view_gift_0".equals(tag)) {
            return new GiftPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTNOTIFI: {
          if("layout/view_gift_notifi_0".equals(tag)) {
            return new GiftNotifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_notifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLAYOUTAIMAT: {
          if("layout/view_layout_aimat_0".equals(tag)) {
            return new AimatLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_layout_aimat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMBERNOTIFI: {
          if("layout/view_member_notifi_0".equals(tag)) {
            return new MemberNotifiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_member_notifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERLEVEL: {
          if("layout/view_user_level_0".equals(tag)) {
            return new UserLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_level is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no case builds a binding here, so
    // every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_gift_0" gives R.layout.view_gift, and any tag not in the table
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanrorex.bizlib.DataBinderMapperImpl());
    result.add(new com.lanrorex.sharelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties used by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse table used by getLayoutId, keyed by the same tag strings that getDataBinder
   * compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for its sixteen entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/audiocall_activity_call_main2_0", R.layout.audiocall_activity_call_main2);
      sKeys.put("layout/chat_empty_0", R.layout.chat_empty);
      sKeys.put("layout/dialog_paly_bubble_0", R.layout.dialog_paly_bubble);
      sKeys.put("layout/dialog_paly_bubble_open_0", R.layout.dialog_paly_bubble_open);
      sKeys.put("layout/dialog_paly_bubble_renew_0", R.layout.dialog_paly_bubble_renew);
      sKeys.put("layout/toast_svga_show_0", R.layout.toast_svga_show);
      sKeys.put("layout/toast_video_show_0", R.layout.toast_video_show);
      sKeys.put("layout/trtcvoiceroom_activity_main_0", R.layout.trtcvoiceroom_activity_main);
      sKeys.put("layout/view_car_effects_notifi_0", R.layout.view_car_effects_notifi);
      sKeys.put("layout/view_entry_effects_notifi_0", R.layout.view_entry_effects_notifi);
      sKeys.put("layout/view_gift_0", R.layout.view_gift);
      sKeys.put("layout/view_gift_notifi_0", R.layout.view_gift_notifi);
      sKeys.put("layout/view_layout_aimat_0", R.layout.view_layout_aimat);
      sKeys.put("layout/view_member_notifi_0", R.layout.view_member_notifi);
      sKeys.put("layout/view_user_level_0", R.layout.view_user_level);
    }
  }
}
