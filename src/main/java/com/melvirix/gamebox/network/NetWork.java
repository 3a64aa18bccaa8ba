/*
 * Wraps the app's other server requests, one method per endpoint, for the home, game, comment,
 * mall, task, message, trade, recycle, post and video screens. Each method maps its arguments to
 * named parameters through p and passes them, with a relative path, to get, post or postFiles,
 * handing the callback through unchanged. The callback's type argument fixes the parsed result
 * type per method. No state is kept between calls and results arrive only through the callback, so
 * callers such as DealFragment update their own state there.
 */
package com.melvirix.gamebox.network;

import static com.melvirix.gamebox.network.OkHttpClientManager.get;
import static com.melvirix.gamebox.network.OkHttpClientManager.p;
import static com.melvirix.gamebox.network.OkHttpClientManager.post;

import com.melvirix.gamebox.domain.*;
import com.melvirix.gamebox.ui.VIPActivity;
import com.melvirix.gamebox.ui.post.FansResult;
import com.melvirix.gamebox.ui.post.PostDetailResult;
import com.melvirix.gamebox.ui.post.PostListResult;
import com.melvirix.gamebox.ui.post.ShareResult;
import com.melvirix.gamebox.ui.post.TopicResult;
import com.melvirix.gamebox.ui.treasure.IndexActivity;
import com.melvirix.gamebox.ui.video.VideoResult;

import java.io.File;
import java.util.List;

/**
 * The app's server calls (one HTTP call each under HttpUrl.BASE).
 */
public class NetWork {
    /**
     * Created when the class loads; getInstance always returns this object.
     */
    private static final NetWork instance = new NetWork();

    public static NetWork getInstance() {
        return instance;
    }

    public void requestImg(ResultCallback<ABCResult> callback) {
        get("api/splash", p(), callback);
    }

    public void changeGid(String gid, ResultCallback<ABCResult> callback) {
        get("api/changeGid", p("gid", gid), callback);
    }

    public void getUpdateUrl(ResultCallback<UpdateResult> callback) {
        get("api/update", p(), callback);
    }

    /**
     * Unlike most methods, the callback expects a List<SlideResult> directly rather than a wrapper
     * result.
     */
    public void MainJump(ResultCallback<List<SlideResult>> callback) {
        get("api/mainJump", p(), callback);
    }

    public void getUnreadMessage(ResultCallback<ABCResult> callback) {
        get("api/unread", p(), callback);
    }

    /**
     * edition is sent as an int here, while getAllGameData takes it as text.
     */
    public void getHomeData(int edition, ResultCallback<HomeBean> callback) {
        get("api/home", p("edition", edition), callback);
    }

    public void getServiceList(int page, int type, ResultCallback<ServiceListResult> callback) {
        get("api/servers", p("page", page, "type", type), callback);
    }

    /**
     * order and type are passed as text exactly as given; page is an int.
     */
    public void getAllGameData(String edition, int page, String order, String type, ResultCallback<AllGameResult> callback) {
        get("api/games", p("edition", edition, "page", page, "order", order, "type", type), callback);
    }

    public void getGameTypeAll(ResultCallback<GameTypeResult> callback) {
        get("api/gameTypes", p(), callback);
    }

    public void getCollectionDetail(int id, int page, ResultCallback<CollectionDetailResult> callback) {
        get("api/collection", p("id", id, "page", page), callback);
    }

    public void getBookGameList(int page, ResultCallback<BookGameListResult> callback) {
        get("api/bookGames", p("page", page), callback);
    }

    public void bookingGame(String gid, ResultCallback<Result> callback) {
        // Booking changes state, so it uses post. The gid is text.
        post("api/bookGame", p("gid", gid), callback);
    }

    /**
     * h5 accompanies gid on the detail, welfare, server and comment calls, so the same gid can be
     * requested under either h5 value.
     */
    public void getGameDetailsUrl(boolean h5, String gid, ResultCallback<GameDetail> callback) {
        get("api/game", p("h5", h5, "gid", gid), callback);
    }

    /**
     * Returns a plain List<GameBean>, with phoneType and agentId sent as given.
     */
    public void getGameDetailsChangeGame(String gid, String phoneType, String agentId, ResultCallback<List<GameBean>> callback) {
        get("api/guessGames", p("gid", gid, "phoneType", phoneType, "agentId", agentId), callback);
    }

    public void requestDownloadUrl(String gid, ResultCallback<ABCResult> callback) {
        get("api/download", p("gid", gid), callback);
    }

    /**
     * Fills WelfareResult, the same type getCouponHall uses.
     */
    public void getGameDateilsFuli(boolean h5, String gid, ResultCallback<WelfareResult> callback) {
        get("api/gameWelfare", p("h5", h5, "gid", gid), callback);
    }

    public void requestGameDetailServerUrl(boolean h5, String gid, ResultCallback<List<NewServerResult>> callback) {
        get("api/gameServers", p("h5", h5, "gid", gid), callback);
    }

    public void getH5CommentUrl(boolean h5, String gid, int page, ResultCallback<GameDtailsCommentResult> callback) {
        get("api/comments", p("h5", h5, "gid", gid, "page", page), callback);
    }

    /**
     * Here gid and id are ints, unlike getH5CommentUrl, where gid is text.
     */
    public void getCommentDetail(boolean h5, int page, int gid, int id, ResultCallback<CommentsResult> callback) {
        get("api/commentDetail", p("h5", h5, "page", page, "gid", gid, "id", id), callback);
    }

    /**
     * The score is posted as text.
     */
    public void GameDetailisScore(boolean h5, String gid, String score, ResultCallback<ABCResult> callback) {
        post("api/score", p("h5", h5, "gid", gid, "score", score), callback);
    }

    public void getAnswerList(int page, String gid, int id, ResultCallback<CommentsResult> callback) {
        get("api/answers", p("page", page, "gid", gid, "id", id), callback);
    }

    /**
     * type is passed through as text. requestYzmbindUrl below sends only a type and no phone.
     */
    public void requestYzmUrl(String phone, String type, ResultCallback<Result> callback) {
        post("api/sms", p("phone", phone, "type", type), callback);
    }

    public void requestYzmbindUrl(String type, ResultCallback<Result> callback) {
        post("api/smsBound", p("type", type), callback);
    }

    public void uploadAvatar(File file, ResultCallback<ABCResult> callback) {
        // The single file is wrapped in a one-element array and sent under the field name file,
        // with no other parameters.
        OkHttpClientManager.postFiles("api/avatar", p(), "file", new File[]{file}, callback);
    }

    public void getMyInfo(ResultCallback<MyResult> callback) {
        get("api/my", p(), callback);
    }

    public void getexchangeGameUrl(ResultCallback<ExchangeGameResult> callback) {
        get("api/voucherGames", p(), callback);
    }

    public void getGoldCoupons(int page, ResultCallback<GoldCouponResult> callback) {
        get("api/goldCoupons", p("page", page), callback);
    }

    public void getMallListUrl(int page, ResultCallback<MallExchangeResult> callback) {
        get("api/mall", p("page", page), callback);
    }

    public void getMallDetailUrl(String id, ResultCallback<MallDetialResult> callback) {
        get("api/mallDetail", p("id", id), callback);
    }

    /**
     * uid is sent explicitly here, as in getMygiftUrl.
     */
    public void getExchageRecordUrl(String uid, int page, ResultCallback<ExchageRecordResult> callback) {
        get("api/mallRecords", p("uid", uid, "page", page), callback);
    }

    public void GetMyCouponRecord(int page, int type, ResultCallback<CouponMyRecordResult> callback) {
        get("api/myCoupons", p("page", page, "type", type), callback);
    }

    public void getCouponPre(ResultCallback<CouponPreResult> callback) {
        get("api/couponPre", p(), callback);
    }

    public void getMygiftUrl(String uid, int page, ResultCallback<MyGift> callback) {
        get("api/myGifts", p("uid", uid, "page", page), callback);
    }

    public void getRebateData(int type, ResultCallback<RebateResult> callback) {
        get("api/rebate", p("type", type), callback);
    }

    public void submitRebateInfo(String h5, String userName, String gid, String time, String zone, String roleId, String roleName, String note, ResultCallback<ABCResult> callback) {
        // h5 is text here, and userName goes out under the lowercase key username.
        post("api/rebateApply", p("h5", h5, "username", userName, "gid", gid, "time", time, "zone", zone, "roleId", roleId, "roleName", roleName, "note", note), callback);
    }

    public void requestTaskList(int type, ResultCallback<TaskResult> callback) {
        get("api/tasks", p("type", type), callback);
    }

    public void getInvateUrl(String uid, ResultCallback<InviteResult> callback) {
        get("api/invite", p("uid", uid), callback);
    }

    public void getInvateMessage(ResultCallback<InvateMessageResult> callback) {
        get("api/inviteMessage", p(), callback);
    }

    public void getGameMessageUrl(int type, int page, ResultCallback<MessageNewsResult> callback) {
        get("api/events", p("type", type, "page", page), callback);
    }

    public void getCoinDetailsNow(String id, ResultCallback<CoinDetailsNowResult> callback) {
        get("api/treasure", p("id", id), callback);
    }

    public void getCoinDetailsHistory(String id, int page, ResultCallback<CoinDetailsHistoryResult> callback) {
        get("api/treasureHistory", p("id", id, "page", page), callback);
    }

    public void getNewsList(int page, ResultCallback<MessageResult> callback) {
        get("api/messages", p("page", page), callback);
    }

    public void setNewsRead(String id, ResultCallback<Result> callback) {
        post("api/messageRead", p("id", id), callback);
    }

    public void getPlayedGame(int page, ResultCallback<AllGameResult> callback) {
        get("api/playedGames", p("page", page), callback);
    }

    public void getMyComplaintDatas(String page, ResultCallback<MyComplaintResult> callback) {
        get("api/complaints", p("page", page), callback);
    }

    /**
     * This full form sends every filter. DealFragment calls it with h5 false, its own uid, and "0"
     * for status and order.
     */
    public void requestDealList(boolean h5, String gamename, String uid, String status, String order, String page, ResultCallback<DealBean> callback) {
        get("api/deals", p("h5", h5, "gamename", gamename, "uid", uid, "status", status, "order", order, "page", page), callback);
    }

    /**
     * Same as the full form with h5 fixed to false.
     */
    public void requestDealList(String gamename, String uid, String status, String order, String page, ResultCallback<DealBean> callback) {
        requestDealList(false, gamename, uid, status, order, page, callback);
    }

    public void requestGameList(String key, ResultCallback<FilterGameBean> callback) {
        get("api/dealGames", p("key", key), callback);
    }

    /**
     * uid comes first here, while requestDealsealOff takes id before uid.
     */
    public void requestDealDetail(String uid, String id, ResultCallback<DealDetail> callback) {
        get("api/deal", p("uid", uid, "id", id), callback);
    }

    public void requestDealsealOff(String id, String uid, ResultCallback<ABCResult> callback) {
        post("api/dealOff", p("id", id, "uid", uid), callback);
    }

    public void requestDealsellGame(String uid, int page, ResultCallback<DealsellGame> callback) {
        get("api/sellGames", p("uid", uid, "page", page), callback);
    }

    public void requestDealsellXiaohao(String uid, String gid, String username, ResultCallback<DealsellXiaohao> callback) {
        get("api/sellAccounts", p("uid", uid, "gid", gid, "username", username), callback);
    }

    public void requestDealsellYZM(String uid, ResultCallback<ABCResult> callback) {
        post("api/sellSms", p("uid", uid), callback);
    }

    public void getAccountDetail(String gid, String username, ResultCallback<AccountDetailResult> callback) {
        get("api/account", p("gid", gid, "username", username), callback);
    }

    public void submitRecycle(String gameId, String xiaohaoId, String device, String price, String earning, String title, String des, String secondPwd, String zone, String yzm, String oldId, File[] files, ResultCallback<Result> callback) {
        // Sends the text fields and the chosen files together as one multipart upload under the
        // field files. gameId goes out as gid.
        OkHttpClientManager.postFiles("api/recycle", p("gid", gameId, "xiaohaoId", xiaohaoId, "device", device, "price", price, "earning", earning,
                "title", title, "des", des, "secondPwd", secondPwd, "zone", zone, "yzm", yzm, "oldId", oldId), "files", files, callback);
    }

    public void getPostTopicList(ResultCallback<TopicResult> callback) {
        get("api/postTopics", p(), callback);
    }

    public void getPostList(int page, String topicId, int type, ResultCallback<PostListResult> callback) {
        get("api/posts", p("page", page, "topicId", topicId, "type", type), callback);
    }

    public void collectPost(int action, String id, ResultCallback<Result> callback) {
        post("api/postCollect", p("action", action, "id", id), callback);
    }

    public void report(String id, ResultCallback<Result> callback) {
        post("api/postReport", p("id", id), callback);
    }

    public void deletePostDetail(String id, ResultCallback<PostDetailResult> callback) {
        post("api/postDelete", p("id", id), callback);
    }

    /**
     * share and deletePostDetail are posts that return typed results, ShareResult and
     * PostDetailResult, instead of Result.
     */
    public void share(String id, ResultCallback<ShareResult> callback) {
        post("api/postShare", p("id", id), callback);
    }

    public void getPastTopic(ResultCallback<PastTopicResult> callback) {
        get("api/pastTopics", p(), callback);
    }

    public void setTopicCommentGood(String id, ResultCallback<Result> callback) {
        post("api/topicCommentGood", p("id", id), callback);
    }

    public void getVideoList(int page, ResultCallback<VideoResult> callback) {
        get("api/videos", p("page", page), callback);
    }

    public void getVideoLikeList(int page, ResultCallback<VideoResult> callback) {
        get("api/videoLikes", p("page", page), callback);
    }

    public void searchGame(String key, ResultCallback<AllGameResult> callback) {
        get("api/search", p("key", key), callback);
    }

    /**
     * RankFragment supplies edition from editionCode and hot from its isHot argument.
     */
    public void getRankList(int edition, boolean hot, ResultCallback<AllGameResult> callback) {
        get("api/rank", p("edition", edition, "hot", hot), callback);
    }

    /**
     * NewGameFragment groups these games by start time, so it relies on them arriving in that
     * order.
     */
    public void getNewGameList(ResultCallback<AllGameResult> callback) {
        get("api/newGames", p(), callback);
    }

    /**
     * Shares WelfareResult with getGameDateilsFuli.
     */
    public void getCouponHall(ResultCallback<WelfareResult> callback) {
        get("api/couponHall", p(), callback);
    }

    /**
     * Returns one page of VoucherResult, whose now_page and total_page drive paging.
     */
    public void getVouchers(int page, ResultCallback<VoucherResult> callback) {
        get("api/vouchers", p("page", page), callback);
    }

    public void getTryTasks(int page, ResultCallback<TaskRecordResult> callback) {
        get("api/tryTasks", p("page", page), callback);
    }

    public void getServiceInfo(ResultCallback<ABCResult> callback) {
        get("api/service", p(), callback);
    }

    /**
     * The result types of this call and getTreasureList are nested classes of VIPActivity and
     * IndexActivity.
     */
    public void getVipLevels(ResultCallback<VIPActivity.VipResult> callback) {
        get("api/vip", p(), callback);
    }

    public void getTreasureList(ResultCallback<IndexActivity.TreasureResult> callback) {
        get("api/treasures", p(), callback);
    }

    /**
     * gid is an int and type is text.
     */
    public void submitComplaint(int gid, String type, String content, ResultCallback<Result> callback) {
        post("api/complaint", p("gid", gid, "type", type, "content", content), callback);
    }

    public void getRecycleGame(ResultCallback<RecycleGameResult> callback) {
        get("api/recycleGames", p(), callback);
    }

    public void getRecycleRecord(int page, ResultCallback<RecycleRecordResult> callback) {
        get("api/recycleRecords", p("page", page), callback);
    }

    public void getDealRecord(int page, ResultCallback<DealRecordBean> callback) {
        get("api/dealRecords", p("page", page), callback);
    }

    public void redeemRecycle(String id, ResultCallback<ABCResult> callback) {
        post("api/recycleRedeem", p("id", id), callback);
    }

    public void submitDealSell(String gameId, String xiaohaoId, String title, String des, String secondPwd, String zone, String price, String yzm, String oldId, File[] files, ResultCallback<Result> callback) {
        // Works like submitRecycle but without device and earning, and price comes after zone.
        OkHttpClientManager.postFiles("api/dealSell", p("gid", gameId, "xiaohaoId", xiaohaoId, "title", title, "des", des, "secondPwd", secondPwd,
                "zone", zone, "price", price, "yzm", yzm, "oldId", oldId), "files", files, callback);
    }

    public void getPostDetail(String id, ResultCallback<PostDetailResult> callback) {
        get("api/postDetail", p("id", id), callback);
    }

    public void sendPost(String content, String topicId, File[] files, ResultCallback<Result> callback) {
        // Posts the content and topic id as fields and the images under files in one upload.
        OkHttpClientManager.postFiles("api/postSend", p("content", content, "topicId", topicId), "files", files, callback);
    }

    public void getPostReplies(String id, ResultCallback<PostListResult> callback) {
        get("api/postReplies", p("id", id), callback);
    }

    public void replyPost(String id, String content, ResultCallback<Result> callback) {
        post("api/postReply", p("id", id, "content", content), callback);
    }

    /**
     * The uid is sent under the key id, as in getPersonPosts and follow.
     */
    public void getPersonInfo(String uid, ResultCallback<MyResult> callback) {
        get("api/person", p("id", uid), callback);
    }

    public void getPersonPosts(String uid, int page, ResultCallback<PostListResult> callback) {
        get("api/personPosts", p("id", uid, "page", page), callback);
    }

    public void follow(String uid, ResultCallback<Result> callback) {
        post("api/follow", p("id", uid), callback);
    }

    /**
     * type and page are ints, and type is passed as given.
     */
    public void getFansList(int type, int page, ResultCallback<FansResult> callback) {
        get("api/fans", p("type", type, "page", page), callback);
    }
}
