/*
 * Wraps account, comment, claim, mall and payment requests, one method per endpoint. Each method
 * maps its arguments to named parameters through p and hands them to get or post with a path
 * relative to the server base, passing the caller's callback straight through. No state is kept
 * between calls, and results reach the caller only through that callback, typed per endpoint.
 * Reads such as checkUser, getBindStatus, getCheckOrder and searchPtbOrder use get, while calls
 * that change something use post.
 */
package com.melvirix.gamebox.network;

import static com.melvirix.gamebox.network.OkHttpClientManager.get;
import static com.melvirix.gamebox.network.OkHttpClientManager.p;
import static com.melvirix.gamebox.network.OkHttpClientManager.post;

import android.content.Context;

import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.CheckBindResult;
import com.melvirix.gamebox.domain.CheckResult;
import com.melvirix.gamebox.domain.GiftCode;
import com.melvirix.gamebox.domain.PayRecordsResult;
import com.melvirix.gamebox.domain.RealLoginResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.domain.ResultCode;

/**
 * The account, comment, claim and payment calls (one HTTP call each under HttpUrl.BASE).
 */
public class GetDataImpl {
    /**
     * Created eagerly when the class loads, so every getInstance call returns this one object.
     */
    private static final GetDataImpl instance = new GetDataImpl();

    public static GetDataImpl getInstance(Context context) {
        return instance;
    }

    public void tokenLogin(String token, ResultCallback<RealLoginResult> callback) {
        post("api/tokenLogin", p("loginToken", token), callback);
    }

    public void getNewToken(ResultCallback<ABCResult> callback) {
        post("api/newToken", p(), callback);
    }

    public void checkUser(ResultCallback<Result> callback) {
        get("api/checkUser", p(), callback);
    }

    public void resetPassword(String phone, String password, String password2, String code, ResultCallback<Result> callback) {
        post("api/resetPassword", p("phone", phone, "password", password, "password2", password2, "code", code), callback);
    }

    public void getBindStatus(ResultCallback<CheckBindResult> callback) {
        get("api/bindStatus", p(), callback);
    }

    public void modifyNickname(String nickname, ResultCallback<Result> callback) {
        post("api/nickname", p("nickname", nickname), callback);
    }

    public void modifyPassword(String old, String now, ResultCallback<Result> callback) {
        // The new password goes out under the key password and the current one under old.
        post("api/password", p("old", old, "password", now), callback);
    }

    public void bindPhone(String phone, String code, ResultCallback<Result> callback) {
        post("api/bindPhone", p("phone", phone, "code", code), callback);
    }

    public void unbindPhone(String code, ResultCallback<Result> callback) {
        post("api/unbindPhone", p("code", code), callback);
    }

    public void setAuthentication(String name, String idcard, ResultCallback<Result> callback) {
        post("api/realName", p("name", name, "idcard", idcard), callback);
    }

    public void getAuthentication(ResultCallback<CheckResult> callback) {
        get("api/realNameInfo", p(), callback);
    }

    public void sendComment(boolean h5, String gid, String pid, String content, ResultCallback<Result> callback) {
        // h5 is passed as a boolean, and gid and pid as text. The int overload below converts both
        // ids by string concatenation, so 12 becomes "12".
        post("api/comment", p("h5", h5, "gid", gid, "pid", pid, "content", content), callback);
    }

    public void sendComment(boolean h5, int gid, int pid, String content, ResultCallback<Result> callback) {
        sendComment(h5, gid + "", pid + "", content, callback);
    }

    public void praiseComment(boolean h5, String gid, int id, ResultCallback<Result> callback) {
        // The comment id stays an int here while gid is text. The overload below accepts an int
        // gid and converts only that.
        post("api/commentGood", p("h5", h5, "gid", gid, "id", id), callback);
    }

    public void praiseComment(boolean h5, int gid, int id, ResultCallback<Result> callback) {
        praiseComment(h5, gid + "", id, callback);
    }

    public void sendQuestion(boolean h5, String gid, int id, String content, ResultCallback<Result> callback) {
        // Sends the same h5, gid and id parameters as praiseComment, plus the question text.
        post("api/question", p("h5", h5, "gid", gid, "id", id, "content", content), callback);
    }

    public void getCoupon(String id, ResultCallback<Result> callback) {
        post("api/claimCoupon", p("id", id), callback);
    }

    public void getGift(String id, boolean h5, ResultCallback<GiftCode> callback) {
        // The callback receives a GiftCode rather than a plain Result.
        post("api/claimGift", p("id", id, "h5", h5), callback);
    }

    public void exchangeGift(String id, ResultCallback<Result> callback) {
        post("api/mallExchange", p("id", id), callback);
    }

    public void submitAddress(String lid, String name, String phone, String address, ResultCallback<Result> callback) {
        post("api/mallAddress", p("lid", lid, "name", name, "phone", phone, "address", address), callback);
    }

    public void gold2Voucher(String amount, String count, String gid, ResultCallback<Result> callback) {
        post("api/goldToVoucher", p("amount", amount, "count", count, "gid", gid), callback);
    }

    public void payForPtb(boolean alipay, double money, ResultCallback<ResultCode> callback) {
        // payType is chosen by the alipay flag, true giving "zfb" and false giving "wx". The
        // payment calls return a ResultCode instead of the plain Result used by other writes.
        post("api/payPtb", p("payType", alipay ? "zfb" : "wx", "money", money), callback);
    }

    public void payForCard(boolean alipay, String price, String name, ResultCallback<ResultCode> callback) {
        // Uses the same payType choice as payForPtb. price and name are passed through as text.
        post("api/payCard", p("payType", alipay ? "zfb" : "wx", "price", price, "name", name), callback);
    }

    /**
     * orderId is sent under the lowercase key orderid.
     */
    public void getCheckOrder(String orderId, ResultCallback<Result> callback) {
        get("api/order", p("orderid", orderId), callback);
    }

    public void getFlb(ResultCallback<Result> callback) {
        post("api/cardReward", p(), callback);
    }

    /**
     * page and type are sent as ints, with no bounds check here.
     */
    public void searchPtbOrder(int page, int type, ResultCallback<PayRecordsResult> callback) {
        get("api/payRecords", p("page", page, "type", type), callback);
    }

    public void achieveTask(String tid, String id, ResultCallback<Result> callback) {
        post("api/taskReward", p("tid", tid, "id", id), callback);
    }

    public void register(String username, String password, ResultCallback<Result> callback) {
        // Credentials are sent exactly as given; RegisterFragment validates them before calling.
        post("api/register", p("username", username, "password", password), callback);
    }

    public void payForDeal(boolean alipay, String id, ResultCallback<ResultCode> callback) {
        // Uses the same payType choice as the other payment calls and sends the listing id.
        post("api/payDeal", p("payType", alipay ? "zfb" : "wx", "id", id), callback);
    }
}
