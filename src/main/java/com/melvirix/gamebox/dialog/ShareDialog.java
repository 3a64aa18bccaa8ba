/*
 * Builds a share dialog that lists five fixed targets in a four-column grid. On a tap it dismisses
 * and sends the collected ShareInfo to QQ, Qzone, WeChat chat or WeChat timeline, or copies its
 * URL. The chainable setters fill one ShareInfo created in the constructor, and the click handler
 * reads it only at tap time. Values set after construction but before the tap are therefore the
 * ones shared.
 */
package com.melvirix.gamebox.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.ShareInfo;
import com.melvirix.gamebox.util.ShareUtil;
import com.melvirix.gamebox.util.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/*
游戏分享弹窗
 */
public class ShareDialog extends BaseDialogFragment.Builder<ShareDialog> {
    private final ShareInfo shareInfo;
    private final RecyclerView rvShare;
    private final ShareAdapter shareAdapter;
    /**
     * Filled by initData and handed to the adapter as its list.
     */
    private List<ShareListBean> data;

    public ShareDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_share);

        shareInfo = new ShareInfo();

        rvShare = findViewById(R.id.rv_share);

        // Must run before the adapter is built, because data is still null until then.
        initData();
        shareAdapter = new ShareAdapter(R.layout.item_share, data);
        rvShare.setAdapter(shareAdapter);
        // Four columns: the four share targets fill one row, copy starts the next.
        rvShare.setLayoutManager(new GridLayoutManager(activity, 4));

        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dismissed first, whichever target is chosen, including copy.
            dismiss();
            // Dispatches on the item's id, not its position, and an id with no case only
            // dismisses.
            switch (shareAdapter.getItem(position).getId()) {
                case 1:
                    ShareUtil.shareToQq(activity, shareInfo);
                    break;
                case 2:
                    ShareUtil.shareToQzone(activity, shareInfo);
                    break;
                case 3:
                    ShareUtil.shareToWechat(activity, shareInfo, SendMessageToWX.Req.WXSceneSession);
                    break;
                case 4:
                    ShareUtil.shareToWechat(activity, shareInfo, SendMessageToWX.Req.WXSceneTimeline);
                    break;
                case 5:
                    // Copies only the URL; the title, description and image are not used here.
                    Util.copy(getActivity(), shareInfo.getUrl());
                    break;
            }
        });

    }

    /**
     * Ids must match the click handler's cases: 1 QQ, 2 Qzone, 3 WeChat with 0, 4 WeChat with 1, 5 copy.
     * List order is grid order.
     */
    private void initData() {
        data = new ArrayList<>();
        data.add(new ShareListBean(1, R.mipmap.share_qq, getString(R.string.share_text1)));
        data.add(new ShareListBean(2, R.mipmap.share_qzone, getString(R.string.share_text2)));
        data.add(new ShareListBean(3, R.mipmap.share_wechat, getString(R.string.share_text3)));
        data.add(new ShareListBean(4, R.mipmap.share_timeline, getString(R.string.share_text4)));
        data.add(new ShareListBean(5, R.mipmap.share_copy, getString(R.string.copy)));
    }

    /**
     * Each setter writes into the shared ShareInfo and returns this for chaining, e.g. new
     * ShareDialog(a).setTitle(t).setUrl(u).
     */
    public ShareDialog setTitle(String title) {
        shareInfo.setTitle(title);
        return this;
    }

    public ShareDialog setDescribe(String describe) {
        shareInfo.setDescribe(describe);
        return this;
    }

    public ShareDialog setUrl(String url) {
        shareInfo.setUrl(url);
        return this;
    }

    public ShareDialog setImgUrl(String imgUrl) {
        shareInfo.setImgUrl(imgUrl);
        return this;
    }
}
