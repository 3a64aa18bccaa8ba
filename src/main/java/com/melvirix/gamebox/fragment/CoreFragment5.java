/*
 * Shows the comment tab for the current game. A header holds guide links, a score summary and a
 * button to ask a question, and below it is a paged list of comments with nested replies. init
 * builds the header first, then the comment adapter and its click handlers, and finally observes
 * the shared game, whose changes start the first request. The header binding is filled and
 * attached to the adapter only when page 1 arrives, and later pages append comments. Liking a
 * comment requires login and updates the item's counters in place on success.
 */
package com.melvirix.gamebox.fragment;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.adapter.BaseDataBindingAdapter;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentCore4Binding;
import com.melvirix.gamebox.databinding.ItemGameCommentBinding;
import com.melvirix.gamebox.databinding.LayoutGameCommentTopBinding;
import com.melvirix.gamebox.domain.GameDtailsCommentResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.ui.AnswerActivity;
import com.melvirix.gamebox.ui.CommentDetailActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.util.WancmsViewModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Reuses FragmentCore4Binding and the fragment_core_4 layout of the deal list; only that layout's
 * rv list is used here.
 */
public class CoreFragment5 extends BaseFragment<FragmentCore4Binding> {

    int page = 1;
    WancmsViewModel vm;
    BaseDataBindingAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean, ItemGameCommentBinding> commentAdapter;
    LayoutGameCommentTopBinding topBinding;

    @Override
    protected void init() {
        // Resets paging so that a recreated view starts again from the first page.
        page = 1;
        initTop();

        // The binder attaches a reply adapter to the row's inner list only when the comment has at
        // least one reply.
        commentAdapter = new BaseDataBindingAdapter<>(R.layout.item_game_comment, (holder, item) -> {
            if (item.getListscomments() != null && item.getListscomments().size() > 0) {
                holder.getDataBinding().rv.setAdapter(new CommetReplayAdapter(item.getListscomments()));
            }
        });
        mBinding.rv.setAdapter(commentAdapter);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);

        commentAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            // The detail screen receives the h5 flag, the game id and the tapped comment's id.
            intent.putExtra("ish5", vm.getGame().getValue().getH5() == 1);
            intent.putExtra("gid", vm.getGame().getValue().getId());
            intent.putExtra("id", commentAdapter.getItem(position).getId());
            startActivity(intent);
        }));
        // Registers the like button so that taps on it reach the child-click listener below rather
        // than the row click.
        commentAdapter.addChildClickViewIds(R.id.tv_good);
        commentAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (MyApplication.isLogined) {
                praise(position);
            } else {
                Util.skip(getAttachActivity(), LoginActivity.class);
            }
        }));

        vm = new ViewModelProvider(getAttachActivity(), new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);
        vm.getGame().observe(this, bean -> getData());


    }

    void initTop() {
        // Inflates the header against the list's parent with attachToRoot false, so its layout
        // params resolve without the view being added. It becomes the adapter header later, in
        // getData.
        topBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_game_comment_top, (ViewGroup) mBinding.rv.getParent(), false));

        DetailsStrategyAdapter adapter = new DetailsStrategyAdapter(new ArrayList<>());
        topBinding.rv.setAdapter(adapter);

        // Tapping a guide entry hands that entry's openurl to Util.openWeb.
        adapter.setOnItemClickListener(((adapter1, view, position) -> Util.openWeb(getAttachActivity(), adapter.getItem(position).getOpenurl())));

        topBinding.tvAnswer.setOnClickListener(view -> {
            Intent intent = new Intent(getAttachActivity(), AnswerActivity.class);
            intent.putExtra("gid", vm.getGame().getValue().getId() + "");
            intent.putExtra("ish5", vm.getGame().getValue().getH5() == 1);
            // The current game is posted as a sticky event before AnswerActivity starts, so a
            // subscriber that registers after the launch still receives it.
            EventBus.getDefault().postSticky(vm.getGame().getValue());
            startActivity(intent);
        });
    }


    /**
     * Read-only reply rows. Each shows the replier's name and the reply content prefixed with a
     * full-width colon.
     */
    class CommetReplayAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean, BaseViewHolder> implements LoadMoreModule {

        public CommetReplayAdapter(@Nullable List<GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean> data) {
            super(R.layout.item_comments_reply, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean item) {
            helper
                    .setText(R.id.reply_name, item.getFull_name())
                    .setText(R.id.reply_content, "：" + item.getContent())
            ;

        }
    }

    class DetailsStrategyAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.DatanewsBean.GlBean, BaseViewHolder> implements LoadMoreModule {

        public DetailsStrategyAdapter(@Nullable List<GameDtailsCommentResult.CBean.DatanewsBean.GlBean> data) {
            super(R.layout.item_game_activity, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, GameDtailsCommentResult.CBean.DatanewsBean.GlBean item) {

            helper.setText(R.id.activity_name, item.getPost_title()).getView(R.id.activity_name).setSelected(true);

        }
    }

    void getData() {
        // Needs a game in the model. It requests the comment page held in page, with the same h5
        // flag and string id as the other tabs.
        NetWork.getInstance().getH5CommentUrl(vm.getGame().getValue().getH5() == 1, vm.getGame().getValue().getId() + "", page, new ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                commentAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(GameDtailsCommentResult response) {

                if (page == 1) {
                    // The total rating count is the sum of the five per-score counts, stored on
                    // the game before the header binds it. For example, 4+2+0+1+3 gives 10.
                    response.getC().getGame().setAllNumber(response.getC().getGame().getScorenumber1()
                            + response.getC().getGame().getScorenumber2()
                            + response.getC().getGame().getScorenumber3()
                            + response.getC().getGame().getScorenumber4()
                            + response.getC().getGame().getScorenumber5());
                    commentAdapter.setNewInstance(response.getC().getComments().getLists());
                    topBinding.setData(response.getC());
                    // Because the header is set only here, it appears only once the first page has
                    // loaded successfully.
                    commentAdapter.setHeaderView(topBinding.getRoot());
                } else {
                    commentAdapter.addData(response.getC().getComments().getLists());
                }
                page++;
                // For example, now_page 2 with total_page 2 ends loading, while 1 of 2 allows
                // another load-more round.
                if (response.getC().getComments().getNow_page() >= response.getC().getComments().getTotal_page()) {
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    commentAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


    /**
     * Sends a like for the comment at position. The server message is always toasted. Only a
     * result code of 1 marks the item liked and raises its count, so good 7 becomes 8.
     */
    void praise(int position) {
        GetDataImpl.getInstance(getAttachActivity()).praiseComment(vm.getGame().getValue().getH5() == 1, vm.getGame().getValue().getId(), commentAdapter.getItem(position).getId(), new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                if (response.getA() == 1) {
                    commentAdapter.getItem(position).setIsgood(1);
                    commentAdapter.getItem(position).setGood(commentAdapter.getItem(position).getGood() + 1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_core_4;
    }
}
