/*
 * Routes Android data binding requests for this app's layouts to the matching binding classes. A
 * layout resource id is first turned into a local number from 1 to 98 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag string and
 * builds the one binding implementation that fits, throwing when the tag disagrees. getLayoutId
 * runs the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding variable id into its name through InnerBrLookup. All
 * three tables are static and filled in static initialisers, and nothing in the shown code writes
 * to them afterwards, so every instance shares them. collectDependencies returns the mappers of
 * two libraries that this one depends on.
 */
package com.melvirix.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvirix.gamebox.databinding.A1activityExampleBindingImpl;
import com.melvirix.gamebox.databinding.AcT2BindingImpl;
import com.melvirix.gamebox.databinding.ActivityBillBindingImpl;
import com.melvirix.gamebox.databinding.ActivityCancellationBindingImpl;
import com.melvirix.gamebox.databinding.ActivityCardBindingImpl;
import com.melvirix.gamebox.databinding.ActivityCollectionBindingImpl;
import com.melvirix.gamebox.databinding.ActivityCommentDetailBindingImpl;
import com.melvirix.gamebox.databinding.ActivityCouponHallBindingImpl;
import com.melvirix.gamebox.databinding.ActivityDealDetail2BindingImpl;
import com.melvirix.gamebox.databinding.ActivityDealMoreBindingImpl;
import com.melvirix.gamebox.databinding.ActivityDealSellBindingImpl;
import com.melvirix.gamebox.databinding.ActivityEditBindingImpl;
import com.melvirix.gamebox.databinding.ActivityEventBindingImpl;
import com.melvirix.gamebox.databinding.ActivityFansBindingImpl;
import com.melvirix.gamebox.databinding.ActivityForgetPwdBindingImpl;
import com.melvirix.gamebox.databinding.ActivityGameBindingImpl;
import com.melvirix.gamebox.databinding.ActivityGameDownloadBindingImpl;
import com.melvirix.gamebox.databinding.ActivityGameHallBindingImpl;
import com.melvirix.gamebox.databinding.ActivityGoldBindingImpl;
import com.melvirix.gamebox.databinding.ActivityImageDetailBindingImpl;
import com.melvirix.gamebox.databinding.ActivityInviteBindingImpl;
import com.melvirix.gamebox.databinding.ActivityLoginBindingImpl;
import com.melvirix.gamebox.databinding.ActivityMessageBindingImpl;
import com.melvirix.gamebox.databinding.ActivityPersonBindingImpl;
import com.melvirix.gamebox.databinding.ActivityPostBindingImpl;
import com.melvirix.gamebox.databinding.ActivityPostDetailBindingImpl;
import com.melvirix.gamebox.databinding.ActivityPtbBindingImpl;
import com.melvirix.gamebox.databinding.ActivityQuickLoginBindingImpl;
import com.melvirix.gamebox.databinding.ActivityRankBindingImpl;
import com.melvirix.gamebox.databinding.ActivityRebateBindingImpl;
import com.melvirix.gamebox.databinding.ActivityRvBindingImpl;
import com.melvirix.gamebox.databinding.ActivitySafeBindingImpl;
import com.melvirix.gamebox.databinding.ActivityTestBindingImpl;
import com.melvirix.gamebox.databinding.ActivityTopicBindingImpl;
import com.melvirix.gamebox.databinding.ActivityTopicCommentDetailBindingImpl;
import com.melvirix.gamebox.databinding.ActivityTopicListBindingImpl;
import com.melvirix.gamebox.databinding.ActivityVipBindingImpl;
import com.melvirix.gamebox.databinding.ActivityWxPayBindingImpl;
import com.melvirix.gamebox.databinding.DialogGiftBindingImpl;
import com.melvirix.gamebox.databinding.DialogInputTextBindingImpl;
import com.melvirix.gamebox.databinding.DialogScoreBindingImpl;
import com.melvirix.gamebox.databinding.FragmentCore1BindingImpl;
import com.melvirix.gamebox.databinding.FragmentCore2BindingImpl;
import com.melvirix.gamebox.databinding.FragmentCore3BindingImpl;
import com.melvirix.gamebox.databinding.FragmentCore4BindingImpl;
import com.melvirix.gamebox.databinding.FragmentCouponPreBindingImpl;
import com.melvirix.gamebox.databinding.FragmentDealBindingImpl;
import com.melvirix.gamebox.databinding.FragmentEventBindingImpl;
import com.melvirix.gamebox.databinding.FragmentGameHallBindingImpl;
import com.melvirix.gamebox.databinding.FragmentGameHallOldBindingImpl;
import com.melvirix.gamebox.databinding.FragmentGoldCouponBindingImpl;
import com.melvirix.gamebox.databinding.FragmentGoldVoucherBindingImpl;
import com.melvirix.gamebox.databinding.FragmentHomeBindingImpl;
import com.melvirix.gamebox.databinding.FragmentMallBindingImpl;
import com.melvirix.gamebox.databinding.FragmentNewGameBindingImpl;
import com.melvirix.gamebox.databinding.FragmentPostBindingImpl;
import com.melvirix.gamebox.databinding.FragmentRankBindingImpl;
import com.melvirix.gamebox.databinding.FragmentRefreshRvBindingImpl;
import com.melvirix.gamebox.databinding.FragmentRegisterBindingImpl;
import com.melvirix.gamebox.databinding.FragmentRvBindingImpl;
import com.melvirix.gamebox.databinding.FragmentServerBindingImpl;
import com.melvirix.gamebox.databinding.FragmentTabBindingImpl;
import com.melvirix.gamebox.databinding.FragmentTestBindingImpl;
import com.melvirix.gamebox.databinding.FragmentUserBindingImpl;
import com.melvirix.gamebox.databinding.FragmentVideo1BindingImpl;
import com.melvirix.gamebox.databinding.GameLayoutBindingImpl;
import com.melvirix.gamebox.databinding.ItemBillBindingImpl;
import com.melvirix.gamebox.databinding.ItemCardRecordBindingImpl;
import com.melvirix.gamebox.databinding.ItemComplaintGameBindingImpl;
import com.melvirix.gamebox.databinding.ItemComplaintTypeBindingImpl;
import com.melvirix.gamebox.databinding.ItemCouponPreGameBindingImpl;
import com.melvirix.gamebox.databinding.ItemCouponPreGiftBindingImpl;
import com.melvirix.gamebox.databinding.ItemDownloadBindingImpl;
import com.melvirix.gamebox.databinding.ItemEventBindingImpl;
import com.melvirix.gamebox.databinding.ItemGameBindingImpl;
import com.melvirix.gamebox.databinding.ItemGameCommentBindingImpl;
import com.melvirix.gamebox.databinding.ItemGameCouponBindingImpl;
import com.melvirix.gamebox.databinding.ItemGameGiftBindingImpl;
import com.melvirix.gamebox.databinding.ItemGamePic1BindingImpl;
import com.melvirix.gamebox.databinding.ItemGameRecommendBindingImpl;
import com.melvirix.gamebox.databinding.ItemGameServerBindingImpl;
import com.melvirix.gamebox.databinding.ItemGoldCouponBindingImpl;
import com.melvirix.gamebox.databinding.ItemHeadTimeBindingImpl;
import com.melvirix.gamebox.databinding.ItemHomeGameBannerBindingImpl;
import com.melvirix.gamebox.databinding.ItemHomeGameNewBindingImpl;
import com.melvirix.gamebox.databinding.ItemHomePagerBindingImpl;
import com.melvirix.gamebox.databinding.ItemHomeTypeBindingImpl;
import com.melvirix.gamebox.databinding.ItemPermissionListBindingImpl;
import com.melvirix.gamebox.databinding.ItemPopAccountBindingImpl;
import com.melvirix.gamebox.databinding.ItemTaskBindingImpl;
import com.melvirix.gamebox.databinding.ItemTestBindingImpl;
import com.melvirix.gamebox.databinding.LayoutBannerBindingImpl;
import com.melvirix.gamebox.databinding.LayoutCollectionBindingImpl;
import com.melvirix.gamebox.databinding.LayoutGameCommentTopBindingImpl;
import com.melvirix.gamebox.databinding.LayoutHomeCollectionBindingImpl;
import com.melvirix.gamebox.databinding.LayoutRankTopBindingImpl;
import com.melvirix.gamebox.databinding.PostTopicActivityBindingImpl;
import com.melvirix.gamebox.databinding.WeekhotListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup method here answers from static tables, so instances hold no state of their own and
 * any number of them give the same answers. A result of null or 0 from these overrides means the
 * key is not one of this app's layouts or variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as not found. Values only need to be distinct and positive, since the
   * lookup table and the switch both refer to these names and never to the raw numbers.
   */
  private static final int LAYOUT_A1ACTIVITYEXAMPLE = 1;

  /**
   * Each name is the layout file name in capitals with its underscores removed, so ac_t2 becomes
   * ACT2 and a1activity_example becomes A1ACTIVITYEXAMPLE. The link to the file itself is made
   * only in the static block and in the tag string of the matching case.
   */
  private static final int LAYOUT_ACT2 = 2;

  /**
   * The numbering follows the alphabetical order of the layout file names, from a1activity_example
   * to weekhot_list_item. A layout inserted in the middle would shift every later number unless it
   * is given a fresh value at the end.
   */
  private static final int LAYOUT_ACTIVITYBILL = 3;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 4;

  private static final int LAYOUT_ACTIVITYCARD = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOUPONHALL = 8;

  /**
   * activity_deal_detail2 keeps its trailing digit in the constant name, giving
   * ACTIVITYDEALDETAIL2, so names that differ only by a digit stay distinct.
   */
  private static final int LAYOUT_ACTIVITYDEALDETAIL2 = 9;

  private static final int LAYOUT_ACTIVITYDEALMORE = 10;

  private static final int LAYOUT_ACTIVITYDEALSELL = 11;

  private static final int LAYOUT_ACTIVITYEDIT = 12;

  private static final int LAYOUT_ACTIVITYEVENT = 13;

  private static final int LAYOUT_ACTIVITYFANS = 14;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 15;

  private static final int LAYOUT_ACTIVITYGAME = 16;

  private static final int LAYOUT_ACTIVITYGAMEDOWNLOAD = 17;

  private static final int LAYOUT_ACTIVITYGAMEHALL = 18;

  private static final int LAYOUT_ACTIVITYGOLD = 19;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYINVITE = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMESSAGE = 23;

  private static final int LAYOUT_ACTIVITYPERSON = 24;

  private static final int LAYOUT_ACTIVITYPOST = 25;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 26;

  /**
   * PTB is used as it stands and comes from the file activity_ptb.
   */
  private static final int LAYOUT_ACTIVITYPTB = 27;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 28;

  private static final int LAYOUT_ACTIVITYRANK = 29;

  private static final int LAYOUT_ACTIVITYREBATE = 30;

  private static final int LAYOUT_ACTIVITYRV = 31;

  private static final int LAYOUT_ACTIVITYSAFE = 32;

  private static final int LAYOUT_ACTIVITYTEST = 33;

  private static final int LAYOUT_ACTIVITYTOPIC = 34;

  private static final int LAYOUT_ACTIVITYTOPICCOMMENTDETAIL = 35;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 36;

  private static final int LAYOUT_ACTIVITYVIP = 37;

  /**
   * The activity layouts end here at 38. The dialog, fragment, item and layout file names that
   * follow use the same naming rule.
   */
  private static final int LAYOUT_ACTIVITYWXPAY = 38;

  private static final int LAYOUT_DIALOGGIFT = 39;

  private static final int LAYOUT_DIALOGINPUTTEXT = 40;

  private static final int LAYOUT_DIALOGSCORE = 41;

  /**
   * The four fragment_core_ layouts take the consecutive numbers 42 to 45, one constant each,
   * because each has its own binding class.
   */
  private static final int LAYOUT_FRAGMENTCORE1 = 42;

  private static final int LAYOUT_FRAGMENTCORE2 = 43;

  private static final int LAYOUT_FRAGMENTCORE3 = 44;

  private static final int LAYOUT_FRAGMENTCORE4 = 45;

  private static final int LAYOUT_FRAGMENTCOUPONPRE = 46;

  private static final int LAYOUT_FRAGMENTDEAL = 47;

  private static final int LAYOUT_FRAGMENTEVENT = 48;

  private static final int LAYOUT_FRAGMENTGAMEHALL = 49;

  /**
   * fragment_game_hall_old sorts right after fragment_game_hall, so the two hall layouts get 49
   * and 50 and keep separate cases.
   */
  private static final int LAYOUT_FRAGMENTGAMEHALLOLD = 50;

  private static final int LAYOUT_FRAGMENTGOLDCOUPON = 51;

  private static final int LAYOUT_FRAGMENTGOLDVOUCHER = 52;

  private static final int LAYOUT_FRAGMENTHOME = 53;

  private static final int LAYOUT_FRAGMENTMALL = 54;

  private static final int LAYOUT_FRAGMENTNEWGAME = 55;

  private static final int LAYOUT_FRAGMENTPOST = 56;

  private static final int LAYOUT_FRAGMENTRANK = 57;

  private static final int LAYOUT_FRAGMENTREFRESHRV = 58;

  private static final int LAYOUT_FRAGMENTREGISTER = 59;

  private static final int LAYOUT_FRAGMENTRV = 60;

  private static final int LAYOUT_FRAGMENTSERVER = 61;

  private static final int LAYOUT_FRAGMENTTAB = 62;

  private static final int LAYOUT_FRAGMENTTEST = 63;

  private static final int LAYOUT_FRAGMENTUSER = 64;

  private static final int LAYOUT_FRAGMENTVIDEO1 = 65;

  /**
   * game_layout sorts between the fragment_ and item_ names, which is why it sits alone at 66.
   */
  private static final int LAYOUT_GAMELAYOUT = 66;

  /**
   * The item_ layouts run from 67 to 91.
   */
  private static final int LAYOUT_ITEMBILL = 67;

  private static final int LAYOUT_ITEMCARDRECORD = 68;

  private static final int LAYOUT_ITEMCOMPLAINTGAME = 69;

  private static final int LAYOUT_ITEMCOMPLAINTTYPE = 70;

  private static final int LAYOUT_ITEMCOUPONPREGAME = 71;

  private static final int LAYOUT_ITEMCOUPONPREGIFT = 72;

  private static final int LAYOUT_ITEMDOWNLOAD = 73;

  private static final int LAYOUT_ITEMEVENT = 74;

  private static final int LAYOUT_ITEMGAME = 75;

  private static final int LAYOUT_ITEMGAMECOMMENT = 76;

  private static final int LAYOUT_ITEMGAMECOUPON = 77;

  private static final int LAYOUT_ITEMGAMEGIFT = 78;

  private static final int LAYOUT_ITEMGAMEPIC1 = 79;

  private static final int LAYOUT_ITEMGAMERECOMMEND = 80;

  private static final int LAYOUT_ITEMGAMESERVER = 81;

  private static final int LAYOUT_ITEMGOLDCOUPON = 82;

  private static final int LAYOUT_ITEMHEADTIME = 83;

  private static final int LAYOUT_ITEMHOMEGAMEBANNER = 84;

  private static final int LAYOUT_ITEMHOMEGAMENEW = 85;

  private static final int LAYOUT_ITEMHOMEPAGER = 86;

  private static final int LAYOUT_ITEMHOMETYPE = 87;

  private static final int LAYOUT_ITEMPERMISSIONLIST = 88;

  private static final int LAYOUT_ITEMPOPACCOUNT = 89;

  private static final int LAYOUT_ITEMTASK = 90;

  private static final int LAYOUT_ITEMTEST = 91;

  /**
   * Files with the layout_ prefix take 92 to 96. The prefix is part of the file name, which is why
   * these constants read LAYOUT_LAYOUT.
   */
  private static final int LAYOUT_LAYOUTBANNER = 92;

  private static final int LAYOUT_LAYOUTCOLLECTION = 93;

  private static final int LAYOUT_LAYOUTGAMECOMMENTTOP = 94;

  private static final int LAYOUT_LAYOUTHOMECOLLECTION = 95;

  private static final int LAYOUT_LAYOUTRANKTOP = 96;

  private static final int LAYOUT_POSTTOPICACTIVITY = 97;

  /**
   * 98 is the highest number and also the count of layouts, and the starting capacities of both
   * layout tables match it.
   */
  private static final int LAYOUT_WEEKHOTLISTITEM = 98;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A starting capacity of
   * 98 matches the 98 put calls below, so filling the array needs no regrowth. R ids are large,
   * sparse ints, and a SparseIntArray stores them without boxing and finds a key by binary search
   * over its sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // A layout id put twice would keep only the last value; each resource appears in exactly one
    // call here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a1activity_example, LAYOUT_A1ACTIVITYEXAMPLE);
    // The file ac_t2 maps to LAYOUT_ACT2, which has the value 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_t2, LAYOUT_ACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_hall, LAYOUT_ACTIVITYCOUPONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_detail2, LAYOUT_ACTIVITYDEALDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_more, LAYOUT_ACTIVITYDEALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_sell, LAYOUT_ACTIVITYDEALSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_download, LAYOUT_ACTIVITYGAMEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_hall, LAYOUT_ACTIVITYGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold, LAYOUT_ACTIVITYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ptb, LAYOUT_ACTIVITYPTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate, LAYOUT_ACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rv, LAYOUT_ACTIVITYRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    // Test and example layouts such as activity_test are listed like any other, so they resolve to
    // real binding objects when asked for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_comment_detail, LAYOUT_ACTIVITYTOPICCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_list, LAYOUT_ACTIVITYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_pay, LAYOUT_ACTIVITYWXPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_text, LAYOUT_DIALOGINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score, LAYOUT_DIALOGSCORE);
    // Digits in file names such as fragment_core_1 carry through unchanged in the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_1, LAYOUT_FRAGMENTCORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_2, LAYOUT_FRAGMENTCORE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_3, LAYOUT_FRAGMENTCORE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_4, LAYOUT_FRAGMENTCORE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_pre, LAYOUT_FRAGMENTCOUPONPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal, LAYOUT_FRAGMENTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall, LAYOUT_FRAGMENTGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall_old, LAYOUT_FRAGMENTGAMEHALLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_coupon, LAYOUT_FRAGMENTGOLDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_voucher, LAYOUT_FRAGMENTGOLDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game, LAYOUT_FRAGMENTNEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    // fragment_refresh_rv and fragment_rv are separate resources with separate local numbers, 58
    // and 60.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_rv, LAYOUT_FRAGMENTREFRESHRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rv, LAYOUT_FRAGMENTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_1, LAYOUT_FRAGMENTVIDEO1);
    // game_layout maps to 66.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_layout, LAYOUT_GAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_record, LAYOUT_ITEMCARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_game, LAYOUT_ITEMCOMPLAINTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_type, LAYOUT_ITEMCOMPLAINTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_pre_game, LAYOUT_ITEMCOUPONPREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_pre_gift, LAYOUT_ITEMCOUPONPREGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_comment, LAYOUT_ITEMGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_coupon, LAYOUT_ITEMGAMECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_gift, LAYOUT_ITEMGAMEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_pic1, LAYOUT_ITEMGAMEPIC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_recommend, LAYOUT_ITEMGAMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_server, LAYOUT_ITEMGAMESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_coupon, LAYOUT_ITEMGOLDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_time, LAYOUT_ITEMHEADTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_game_banner, LAYOUT_ITEMHOMEGAMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_game_new, LAYOUT_ITEMHOMEGAMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_pager, LAYOUT_ITEMHOMEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type, LAYOUT_ITEMHOMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_list, LAYOUT_ITEMPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_account, LAYOUT_ITEMPOPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection, LAYOUT_LAYOUTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_comment_top, LAYOUT_LAYOUTGAMECOMMENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_collection, LAYOUT_LAYOUTHOMECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_top, LAYOUT_LAYOUTRANKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_topic_activity, LAYOUT_POSTTOPICACTIVITY);
    // The last entry gives weekhot_list_item the number 98, the top of the range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekhot_list_item, LAYOUT_WEEKHOTLISTITEM);
  }

  /**
   * Turns a single inflated root view into its binding object. It maps the resource id to a local
   * number, uses that number to pick one case, checks the tag and then constructs the binding. A
   * layout missing from the table yields null, while a known layout with a missing or wrong tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_game gives 75, which selects the item_game case. A resource id this
    // app did not list, for instance one from a library module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero, the not-found value, skips the whole block and ends at return null, so no tag is read
    // for layouts this mapper does not own.
    if(localizedLayoutId > 0) {
      // getTag returns whatever object was set on the root view; the cases below compare it with a
      // layout tag string.
      final Object tag = view.getTag();
      // An untagged root of a known layout cannot be matched to a binding class, so it ends the
      // call with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a new binding or throws. Cases therefore never fall through into one
      // another, and none of them reaches the return after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_A1ACTIVITYEXAMPLE: {
          // equals is called on the literal, so a tag of another type, such as an Integer, is
          // simply unequal and reaches the exception below instead of failing with a cast error.
          if ("layout/a1activity_example_0".equals(tag)) {
            // A new binding object is built on each call from the component and view passed in;
            // this mapper caches nothing.
            return new A1activityExampleBindingImpl(component, view);
          }
          // The message carries the tag actually found. A view from another layout, say one tagged
          // "layout/activity_bill_0", shows up by name in the error.
          throw new IllegalArgumentException("The tag for a1activity_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ACT2: {
          if ("layout/ac_t2_0".equals(tag)) {
            // Only the exact string "layout/ac_t2_0" is accepted. The name inside the tag is the
            // file name with its underscores, unlike the constant.
            return new AcT2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_t2 is invalid. Received: " + tag);
        }
        // This case shows the general shape of every case: one literal, one constructor and one
        // exception. Adding a layout takes a constant, a put call, a case like this one and a tag
        // entry in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATION: {
          // Trace: layoutId R.layout.activity_cancellation maps to 4. Case 4 compares the tag with
          // "layout/activity_cancellation_0" and, on a match, returns an
          // ActivityCancellationBindingImpl.
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARD: {
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONHALL: {
          if ("layout/activity_coupon_hall_0".equals(tag)) {
            return new ActivityCouponHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALDETAIL2: {
          // The tag keeps the file's own digit before the _0 suffix, giving
          // "layout/activity_deal_detail2_0".
          if ("layout/activity_deal_detail2_0".equals(tag)) {
            return new ActivityDealDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALMORE: {
          if ("layout/activity_deal_more_0".equals(tag)) {
            return new ActivityDealMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALSELL: {
          if ("layout/activity_deal_sell_0".equals(tag)) {
            return new ActivityDealSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if ("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANS: {
          if ("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          // For activity_forget_pwd the tag keeps both underscores of the file name, while the
          // constant FORGETPWD drops them.
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAME: {
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDOWNLOAD: {
          // activity_game_download and activity_game share a prefix but not a tag, because equals
          // compares the whole string.
          if ("layout/activity_game_download_0".equals(tag)) {
            return new ActivityGameDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEHALL: {
          if ("layout/activity_game_hall_0".equals(tag)) {
            return new ActivityGameHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLD: {
          if ("layout/activity_gold_0".equals(tag)) {
            return new ActivityGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSON: {
          if ("layout/activity_person_0".equals(tag)) {
            return new ActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOST: {
          if ("layout/activity_post_0".equals(tag)) {
            return new ActivityPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDETAIL: {
          if ("layout/activity_post_detail_0".equals(tag)) {
            return new ActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTB: {
          // activity_ptb is matched only by its full tag string, and nothing else in this case
          // depends on the name.
          if ("layout/activity_ptb_0".equals(tag)) {
            return new ActivityPtbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ptb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATE: {
          if ("layout/activity_rebate_0".equals(tag)) {
            return new ActivityRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRV: {
          // activity_rv and fragment_rv have different tags. A fragment_rv root passed with the
          // activity_rv id reaches this case and throws.
          if ("layout/activity_rv_0".equals(tag)) {
            return new ActivityRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPIC: {
          if ("layout/activity_topic_0".equals(tag)) {
            return new ActivityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICCOMMENTDETAIL: {
          if ("layout/activity_topic_comment_detail_0".equals(tag)) {
            return new ActivityTopicCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICLIST: {
          if ("layout/activity_topic_list_0".equals(tag)) {
            return new ActivityTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXPAY: {
          // As in every case, a mismatch here is not handed on to another mapper; the exception
          // ends the call.
          if ("layout/activity_wx_pay_0".equals(tag)) {
            return new ActivityWxPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          // Dialog layouts go through the same tag check as activities, and nothing in this mapper
          // treats them differently.
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTTEXT: {
          if ("layout/dialog_input_text_0".equals(tag)) {
            return new DialogInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCORE: {
          if ("layout/dialog_score_0".equals(tag)) {
            return new DialogScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORE1: {
          // For fragment_core_1 the tag is "layout/fragment_core_1_0". A tag without the final _0,
          // such as "layout/fragment_core_1", fails the comparison and throws.
          if ("layout/fragment_core_1_0".equals(tag)) {
            return new FragmentCore1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_core_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORE2: {
          if ("layout/fragment_core_2_0".equals(tag)) {
            return new FragmentCore2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_core_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORE3: {
          if ("layout/fragment_core_3_0".equals(tag)) {
            return new FragmentCore3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_core_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORE4: {
          if ("layout/fragment_core_4_0".equals(tag)) {
            return new FragmentCore4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_core_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONPRE: {
          if ("layout/fragment_coupon_pre_0".equals(tag)) {
            return new FragmentCouponPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEAL: {
          if ("layout/fragment_deal_0".equals(tag)) {
            return new FragmentDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHALL: {
          if ("layout/fragment_game_hall_0".equals(tag)) {
            return new FragmentGameHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHALLOLD: {
          // A root tagged "layout/fragment_game_hall_0" that arrives with
          // R.layout.fragment_game_hall_old reaches this case and throws, because the two tags
          // differ by the _old part.
          if ("layout/fragment_game_hall_old_0".equals(tag)) {
            return new FragmentGameHallOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_hall_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDCOUPON: {
          if ("layout/fragment_gold_coupon_0".equals(tag)) {
            return new FragmentGoldCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDVOUCHER: {
          if ("layout/fragment_gold_voucher_0".equals(tag)) {
            return new FragmentGoldVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAME: {
          if ("layout/fragment_new_game_0".equals(tag)) {
            return new FragmentNewGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESHRV: {
          // fragment_refresh_rv has its own binding class, distinct from the one returned for
          // fragment_rv below.
          if ("layout/fragment_refresh_rv_0".equals(tag)) {
            return new FragmentRefreshRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRV: {
          if ("layout/fragment_rv_0".equals(tag)) {
            return new FragmentRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVER: {
          if ("layout/fragment_server_0".equals(tag)) {
            return new FragmentServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO1: {
          if ("layout/fragment_video_1_0".equals(tag)) {
            return new FragmentVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELAYOUT: {
          // game_layout follows the same pattern even though its name has no activity_, fragment_
          // or item_ prefix.
          if ("layout/game_layout_0".equals(tag)) {
            return new GameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILL: {
          if ("layout/item_bill_0".equals(tag)) {
            return new ItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDRECORD: {
          if ("layout/item_card_record_0".equals(tag)) {
            return new ItemCardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINTGAME: {
          if ("layout/item_complaint_game_0".equals(tag)) {
            return new ItemComplaintGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complaint_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINTTYPE: {
          if ("layout/item_complaint_type_0".equals(tag)) {
            return new ItemComplaintTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complaint_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONPREGAME: {
          if ("layout/item_coupon_pre_game_0".equals(tag)) {
            return new ItemCouponPreGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_pre_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONPREGIFT: {
          if ("layout/item_coupon_pre_gift_0".equals(tag)) {
            return new ItemCouponPreGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_pre_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAME: {
          // This ends the worked example from the table lookup: number 75 reaches this case and,
          // with the tag "layout/item_game_0", an ItemGameBindingImpl comes back.
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOMMENT: {
          if ("layout/item_game_comment_0".equals(tag)) {
            return new ItemGameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOUPON: {
          if ("layout/item_game_coupon_0".equals(tag)) {
            return new ItemGameCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEGIFT: {
          if ("layout/item_game_gift_0".equals(tag)) {
            return new ItemGameGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEPIC1: {
          // The tag for item_game_pic1 puts the file's digit right before the _0 suffix.
          if ("layout/item_game_pic1_0".equals(tag)) {
            return new ItemGamePic1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_pic1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMERECOMMEND: {
          if ("layout/item_game_recommend_0".equals(tag)) {
            return new ItemGameRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESERVER: {
          if ("layout/item_game_server_0".equals(tag)) {
            return new ItemGameServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDCOUPON: {
          if ("layout/item_gold_coupon_0".equals(tag)) {
            return new ItemGoldCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADTIME: {
          if ("layout/item_head_time_0".equals(tag)) {
            return new ItemHeadTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGAMEBANNER: {
          if ("layout/item_home_game_banner_0".equals(tag)) {
            return new ItemHomeGameBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_game_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGAMENEW: {
          if ("layout/item_home_game_new_0".equals(tag)) {
            return new ItemHomeGameNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_game_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGER: {
          if ("layout/item_home_pager_0".equals(tag)) {
            return new ItemHomePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETYPE: {
          if ("layout/item_home_type_0".equals(tag)) {
            return new ItemHomeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONLIST: {
          if ("layout/item_permission_list_0".equals(tag)) {
            return new ItemPermissionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPACCOUNT: {
          if ("layout/item_pop_account_0".equals(tag)) {
            return new ItemPopAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          // Item layouts are matched by a single tag string per layout, like all others; this
          // mapper accepts no alternative tags for any of them.
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          // For file names that start with layout_, the tag repeats the word, as in
          // "layout/layout_banner_0".
          if ("layout/layout_banner_0".equals(tag)) {
            return new LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLECTION: {
          if ("layout/layout_collection_0".equals(tag)) {
            return new LayoutCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMECOMMENTTOP: {
          if ("layout/layout_game_comment_top_0".equals(tag)) {
            return new LayoutGameCommentTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_comment_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOLLECTION: {
          // layout_home_collection and layout_collection are separate cases whose tags differ by
          // the home_ part.
          if ("layout/layout_home_collection_0".equals(tag)) {
            return new LayoutHomeCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKTOP: {
          if ("layout/layout_rank_top_0".equals(tag)) {
            return new LayoutRankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_top is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTTOPICACTIVITY: {
          // post_topic_activity ends in activity instead of starting with it, yet it is handled
          // exactly like the others.
          if ("layout/post_topic_activity_0".equals(tag)) {
            return new PostTopicActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_topic_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEEKHOTLISTITEM: {
          // This is the last case, number 98. A layout added to the table without a matching case
          // here would leave the switch and return null.
          if ("layout/weekhot_list_item_0".equals(tag)) {
            return new WeekhotListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weekhot_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in the table; null tells the caller that this
    // mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views instead of one. A null or
   * empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a missing or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-number step as the single-view overload, with the same rule that 0 means
    // unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other roots are not inspected.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws on this path too.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a case here, so any known layout with a tagged first view
      // leaves the switch and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Every call that gets this far returns null, whether the layout was unknown or known.
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag string such as "layout/item_game_0" back to
   * R.layout.item_game through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, so an untagged view yields 0
    // instead of an exception.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is built on the
    // first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the map, for example "layout/item_game_1", makes get return null, which becomes
    // 0 here. A hit is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup; an id outside 0 to 65 makes SparseArray.get return null.
   * Example: 41 returns "name" and 0 returns "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup and fills its 66 entries.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the mappers this one depends on: the base adapters mapper from androidx.databinding
   * and the mapper in com.chad.library. Each call builds a new list holding fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The order of the add calls fixes the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The caller gets a new, modifiable ArrayList each time, and no mapper instance is kept in a
    // field.
    return result;
  }

  /**
   * Maps numeric binding variable ids to their names for convertBrIdToString. The ids run without
   * gaps from 0 to 65, and the starting capacity of 66 equals that count.
   */
  private static class InnerBrLookup {
    /**
     * As a private nested holder, this class is initialised, and its static block run, only when
     * sKeys is first read.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(66);

    static {
      // Id 0 is "_all", so 0 is a real key here, unlike in INTERNAL_LAYOUT_ID_LOOKUP, where 0
      // means not found.
      sKeys.put(0, "_all");
      // Names are case-sensitive and kept as written: "OnClick" at 1 and "onClick" at 43 are
      // different variables with different ids.
      sKeys.put(1, "OnClick");
      sKeys.put(2, "apkname");
      sKeys.put(3, "avatar");
      sKeys.put(4, "book");
      sKeys.put(5, "checked");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "collect");
      sKeys.put(8, "content");
      sKeys.put(9, "currentSize");
      sKeys.put(10, "dark");
      sKeys.put(11, "data");
      sKeys.put(12, "downloadText");
      sKeys.put(13, "exp");
      sKeys.put(14, "fans");
      sKeys.put(15, "first");
      sKeys.put(16, "flb");
      // Names with underscores, such as flb_endtime, are stored unchanged.
      sKeys.put(17, "flb_endtime");
      sKeys.put(18, "fraction");
      sKeys.put(19, "game");
      sKeys.put(20, "gameList");
      sKeys.put(21, "gameName");
      sKeys.put(22, "getgood");
      sKeys.put(23, "gold");
      sKeys.put(24, "good");
      sKeys.put(25, "height");
      sKeys.put(26, "hideLine");
      sKeys.put(27, "hideMore");
      sKeys.put(28, "icon");
      sKeys.put(29, "isH5");
      sKeys.put(30, "isHot");
      // is_good (31), isgood (33) and good (24) are three separate entries, and a lookup returns
      // exactly the spelling stored.
      sKeys.put(31, "is_good");
      sKeys.put(32, "iscollect");
      sKeys.put(33, "isgood");
      sKeys.put(34, "level");
      sKeys.put(35, "listener");
      sKeys.put(36, "login");
      // login and login2 are separate ids, 36 and 37.
      sKeys.put(37, "login2");
      sKeys.put(38, "manager");
      sKeys.put(39, "money");
      sKeys.put(40, "more");
      sKeys.put(41, "name");
      sKeys.put(42, "nicename");
      sKeys.put(43, "onClick");
      sKeys.put(44, "password");
      sKeys.put(45, "phone");
      sKeys.put(46, "position");
      sKeys.put(47, "price");
      sKeys.put(48, "progress");
      sKeys.put(49, "read");
      sKeys.put(50, "score");
      sKeys.put(51, "selected");
      sKeys.put(52, "show");
      sKeys.put(53, "speed");
      sKeys.put(54, "star");
      sKeys.put(55, "status");
      sKeys.put(56, "supermemberlevel");
      sKeys.put(57, "text");
      sKeys.put(58, "time");
      sKeys.put(59, "title");
      sKeys.put(60, "totalSize");
      sKeys.put(61, "uinfo");
      sKeys.put(62, "url");
      sKeys.put(63, "user");
      sKeys.put(64, "username");
      // The last id, 65, is the upper end of the range that convertBrIdToString can resolve.
      sKeys.put(65, "width");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It holds the same 98 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and every key is the same literal that the matching case in
   * getDataBinder compares with. A round trip from tag to id to local number therefore ends in the
   * case that accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys call for a HashMap. Like the BR table, it is built on first access of its holder
     * class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      sKeys.put("layout/a1activity_example_0", com.melvirix.gamebox.R.layout.a1activity_example);
      sKeys.put("layout/ac_t2_0", com.melvirix.gamebox.R.layout.ac_t2);
      sKeys.put("layout/activity_bill_0", com.melvirix.gamebox.R.layout.activity_bill);
      sKeys.put("layout/activity_cancellation_0", com.melvirix.gamebox.R.layout.activity_cancellation);
      sKeys.put("layout/activity_card_0", com.melvirix.gamebox.R.layout.activity_card);
      sKeys.put("layout/activity_collection_0", com.melvirix.gamebox.R.layout.activity_collection);
      sKeys.put("layout/activity_comment_detail_0", com.melvirix.gamebox.R.layout.activity_comment_detail);
      sKeys.put("layout/activity_coupon_hall_0", com.melvirix.gamebox.R.layout.activity_coupon_hall);
      // Example round trip: "layout/activity_deal_detail2_0" gives R.layout.activity_deal_detail2,
      // which the layout table maps to 9, and case 9 accepts this very string.
      sKeys.put("layout/activity_deal_detail2_0", com.melvirix.gamebox.R.layout.activity_deal_detail2);
      sKeys.put("layout/activity_deal_more_0", com.melvirix.gamebox.R.layout.activity_deal_more);
      sKeys.put("layout/activity_deal_sell_0", com.melvirix.gamebox.R.layout.activity_deal_sell);
      sKeys.put("layout/activity_edit_0", com.melvirix.gamebox.R.layout.activity_edit);
      sKeys.put("layout/activity_event_0", com.melvirix.gamebox.R.layout.activity_event);
      sKeys.put("layout/activity_fans_0", com.melvirix.gamebox.R.layout.activity_fans);
      sKeys.put("layout/activity_forget_pwd_0", com.melvirix.gamebox.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_game_0", com.melvirix.gamebox.R.layout.activity_game);
      sKeys.put("layout/activity_game_download_0", com.melvirix.gamebox.R.layout.activity_game_download);
      sKeys.put("layout/activity_game_hall_0", com.melvirix.gamebox.R.layout.activity_game_hall);
      sKeys.put("layout/activity_gold_0", com.melvirix.gamebox.R.layout.activity_gold);
      sKeys.put("layout/activity_image_detail_0", com.melvirix.gamebox.R.layout.activity_image_detail);
      sKeys.put("layout/activity_invite_0", com.melvirix.gamebox.R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", com.melvirix.gamebox.R.layout.activity_login);
      sKeys.put("layout/activity_message_0", com.melvirix.gamebox.R.layout.activity_message);
      sKeys.put("layout/activity_person_0", com.melvirix.gamebox.R.layout.activity_person);
      sKeys.put("layout/activity_post_0", com.melvirix.gamebox.R.layout.activity_post);
      sKeys.put("layout/activity_post_detail_0", com.melvirix.gamebox.R.layout.activity_post_detail);
      sKeys.put("layout/activity_ptb_0", com.melvirix.gamebox.R.layout.activity_ptb);
      sKeys.put("layout/activity_quick_login_0", com.melvirix.gamebox.R.layout.activity_quick_login);
      sKeys.put("layout/activity_rank_0", com.melvirix.gamebox.R.layout.activity_rank);
      sKeys.put("layout/activity_rebate_0", com.melvirix.gamebox.R.layout.activity_rebate);
      sKeys.put("layout/activity_rv_0", com.melvirix.gamebox.R.layout.activity_rv);
      sKeys.put("layout/activity_safe_0", com.melvirix.gamebox.R.layout.activity_safe);
      sKeys.put("layout/activity_test_0", com.melvirix.gamebox.R.layout.activity_test);
      sKeys.put("layout/activity_topic_0", com.melvirix.gamebox.R.layout.activity_topic);
      sKeys.put("layout/activity_topic_comment_detail_0", com.melvirix.gamebox.R.layout.activity_topic_comment_detail);
      sKeys.put("layout/activity_topic_list_0", com.melvirix.gamebox.R.layout.activity_topic_list);
      sKeys.put("layout/activity_vip_0", com.melvirix.gamebox.R.layout.activity_vip);
      sKeys.put("layout/activity_wx_pay_0", com.melvirix.gamebox.R.layout.activity_wx_pay);
      sKeys.put("layout/dialog_gift_0", com.melvirix.gamebox.R.layout.dialog_gift);
      sKeys.put("layout/dialog_input_text_0", com.melvirix.gamebox.R.layout.dialog_input_text);
      sKeys.put("layout/dialog_score_0", com.melvirix.gamebox.R.layout.dialog_score);
      // The tags of the fragment_core_ files differ only in the digit, so each gets its own key
      // and its own resource.
      sKeys.put("layout/fragment_core_1_0", com.melvirix.gamebox.R.layout.fragment_core_1);
      sKeys.put("layout/fragment_core_2_0", com.melvirix.gamebox.R.layout.fragment_core_2);
      sKeys.put("layout/fragment_core_3_0", com.melvirix.gamebox.R.layout.fragment_core_3);
      sKeys.put("layout/fragment_core_4_0", com.melvirix.gamebox.R.layout.fragment_core_4);
      sKeys.put("layout/fragment_coupon_pre_0", com.melvirix.gamebox.R.layout.fragment_coupon_pre);
      sKeys.put("layout/fragment_deal_0", com.melvirix.gamebox.R.layout.fragment_deal);
      sKeys.put("layout/fragment_event_0", com.melvirix.gamebox.R.layout.fragment_event);
      sKeys.put("layout/fragment_game_hall_0", com.melvirix.gamebox.R.layout.fragment_game_hall);
      sKeys.put("layout/fragment_game_hall_old_0", com.melvirix.gamebox.R.layout.fragment_game_hall_old);
      sKeys.put("layout/fragment_gold_coupon_0", com.melvirix.gamebox.R.layout.fragment_gold_coupon);
      sKeys.put("layout/fragment_gold_voucher_0", com.melvirix.gamebox.R.layout.fragment_gold_voucher);
      sKeys.put("layout/fragment_home_0", com.melvirix.gamebox.R.layout.fragment_home);
      sKeys.put("layout/fragment_mall_0", com.melvirix.gamebox.R.layout.fragment_mall);
      sKeys.put("layout/fragment_new_game_0", com.melvirix.gamebox.R.layout.fragment_new_game);
      sKeys.put("layout/fragment_post_0", com.melvirix.gamebox.R.layout.fragment_post);
      sKeys.put("layout/fragment_rank_0", com.melvirix.gamebox.R.layout.fragment_rank);
      sKeys.put("layout/fragment_refresh_rv_0", com.melvirix.gamebox.R.layout.fragment_refresh_rv);
      sKeys.put("layout/fragment_register_0", com.melvirix.gamebox.R.layout.fragment_register);
      sKeys.put("layout/fragment_rv_0", com.melvirix.gamebox.R.layout.fragment_rv);
      sKeys.put("layout/fragment_server_0", com.melvirix.gamebox.R.layout.fragment_server);
      sKeys.put("layout/fragment_tab_0", com.melvirix.gamebox.R.layout.fragment_tab);
      sKeys.put("layout/fragment_test_0", com.melvirix.gamebox.R.layout.fragment_test);
      sKeys.put("layout/fragment_user_0", com.melvirix.gamebox.R.layout.fragment_user);
      sKeys.put("layout/fragment_video_1_0", com.melvirix.gamebox.R.layout.fragment_video_1);
      // The tag of game_layout is "layout/game_layout_0", which matches case 66.
      sKeys.put("layout/game_layout_0", com.melvirix.gamebox.R.layout.game_layout);
      sKeys.put("layout/item_bill_0", com.melvirix.gamebox.R.layout.item_bill);
      sKeys.put("layout/item_card_record_0", com.melvirix.gamebox.R.layout.item_card_record);
      sKeys.put("layout/item_complaint_game_0", com.melvirix.gamebox.R.layout.item_complaint_game);
      sKeys.put("layout/item_complaint_type_0", com.melvirix.gamebox.R.layout.item_complaint_type);
      sKeys.put("layout/item_coupon_pre_game_0", com.melvirix.gamebox.R.layout.item_coupon_pre_game);
      sKeys.put("layout/item_coupon_pre_gift_0", com.melvirix.gamebox.R.layout.item_coupon_pre_gift);
      sKeys.put("layout/item_download_0", com.melvirix.gamebox.R.layout.item_download);
      sKeys.put("layout/item_event_0", com.melvirix.gamebox.R.layout.item_event);
      // The tag for item_game maps back to R.layout.item_game, the id used in the example in
      // getDataBinder.
      sKeys.put("layout/item_game_0", com.melvirix.gamebox.R.layout.item_game);
      sKeys.put("layout/item_game_comment_0", com.melvirix.gamebox.R.layout.item_game_comment);
      sKeys.put("layout/item_game_coupon_0", com.melvirix.gamebox.R.layout.item_game_coupon);
      sKeys.put("layout/item_game_gift_0", com.melvirix.gamebox.R.layout.item_game_gift);
      sKeys.put("layout/item_game_pic1_0", com.melvirix.gamebox.R.layout.item_game_pic1);
      sKeys.put("layout/item_game_recommend_0", com.melvirix.gamebox.R.layout.item_game_recommend);
      sKeys.put("layout/item_game_server_0", com.melvirix.gamebox.R.layout.item_game_server);
      sKeys.put("layout/item_gold_coupon_0", com.melvirix.gamebox.R.layout.item_gold_coupon);
      sKeys.put("layout/item_head_time_0", com.melvirix.gamebox.R.layout.item_head_time);
      sKeys.put("layout/item_home_game_banner_0", com.melvirix.gamebox.R.layout.item_home_game_banner);
      sKeys.put("layout/item_home_game_new_0", com.melvirix.gamebox.R.layout.item_home_game_new);
      sKeys.put("layout/item_home_pager_0", com.melvirix.gamebox.R.layout.item_home_pager);
      sKeys.put("layout/item_home_type_0", com.melvirix.gamebox.R.layout.item_home_type);
      sKeys.put("layout/item_permission_list_0", com.melvirix.gamebox.R.layout.item_permission_list);
      sKeys.put("layout/item_pop_account_0", com.melvirix.gamebox.R.layout.item_pop_account);
      sKeys.put("layout/item_task_0", com.melvirix.gamebox.R.layout.item_task);
      sKeys.put("layout/item_test_0", com.melvirix.gamebox.R.layout.item_test);
      // "layout/layout_banner_0" is the fixed layout/ prefix followed by the file name
      // layout_banner.
      sKeys.put("layout/layout_banner_0", com.melvirix.gamebox.R.layout.layout_banner);
      sKeys.put("layout/layout_collection_0", com.melvirix.gamebox.R.layout.layout_collection);
      sKeys.put("layout/layout_game_comment_top_0", com.melvirix.gamebox.R.layout.layout_game_comment_top);
      sKeys.put("layout/layout_home_collection_0", com.melvirix.gamebox.R.layout.layout_home_collection);
      sKeys.put("layout/layout_rank_top_0", com.melvirix.gamebox.R.layout.layout_rank_top);
      sKeys.put("layout/post_topic_activity_0", com.melvirix.gamebox.R.layout.post_topic_activity);
      // This is the last key. A tag accepted in getDataBinder but missing here would make
      // getLayoutId return 0 for it.
      sKeys.put("layout/weekhot_list_item_0", com.melvirix.gamebox.R.layout.weekhot_list_item);
    }
  }
}
