/*
 * Shows a paged list of the user's booked games and opens a game's page when a row is tapped. init
 * builds the adapter over the shared data list, wires load-more to getData, and requests the first
 * page. Each page's rows are appended to that list, and the load-more footer is told whether more
 * pages remain. The page field holds the next page to request: each request passes the current
 * value and advances it, and a failed request puts it back.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityRvBinding;
import com.melvirix.gamebox.domain.BookGameListResult;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 描述: 查看预约游戏列表
 */
public class BookGameActivity extends BaseDataBindingActivity<ActivityRvBinding> {

    private RecyclerView rv;
    private BookGameAdapter adapter;
    /**
     * Backing list shared with the adapter; rows from every page accumulate here in order, and
     * click positions index into it.
     */
    private final List<BookGameListResult.ListsBean> data = new ArrayList<>();

    /**
     * Next page to fetch; starts at 1 and is advanced by the post-increment at each request, so
     * after init it is 2 while page 1 is loading.
     */
    private int page = 1;

    @Override
    protected void init() {
        mBinding.navigation.setTitle(R.string.home_title5);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookGameAdapter(data);
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        adapter.setEmptyView(R.layout.layout_empty);

        // position indexes data directly, which works because the adapter was built over this same
        // list; the booking flag goes along so the game page gets the row's booking state.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, GameActivity.class);
            intent.putExtra("gid", data.get(position).getId());
            intent.putExtra("book", data.get(position).getBooking());
            mContext.startActivity(intent);
        });

        getData(page++);
    }

    /**
     * The parameter shadows the field; it is the page this request asked for, kept so onError can
     * restore it. Example: loading page 3 leaves the field at 4, and a failure sets it back to 3.
     */
    private void getData(int page){
        NetWork.getInstance().getBookGameList(page, new ResultCallback<BookGameListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The field has moved past this page already; a retry asks for it again.
                BookGameActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(BookGameListResult response) {
                if (response.getLists() == null) {
                    return;
                }
                // data is the same list handed to the adapter in init, so new rows go straight
                // into the adapter's backing list, and the adapter is told of them.
                data.addAll(response.getLists());
                adapter.notifyDataSetChanged();

                // Example: now_page 5 of total_page 5 ends loading and shows the no-more footer,
                // while now_page 2 of 5 re-arms load-more for the next scroll.
                if (response.getNow_page() >= response.getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    /**
     * Row adapter for booked games; implementing LoadMoreModule is what lets getLoadMoreModule
     * return a load-more controller for it.
     */
    class BookGameAdapter extends BaseQuickAdapter<BookGameListResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public BookGameAdapter(List<BookGameListResult.ListsBean> data) {
            super(R.layout.game_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookGameListResult.ListsBean item) {
            Glide.with(mContext).load(item.getPic1())
                    .apply(new RequestOptions().error(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.game_item_sdv));
            helper.setText(R.id.tv_game_name, item.getGamename()).setText(R.id.game_intro, item.getExcerpt());

            // An absent or empty discount hides the badge; the text is also cleared so a recycled
            // row keeps none of an earlier row's value.
            if (item.getBox_discount() == null || "".equals(item.getBox_discount())) {
                helper.setText(R.id.game_item_discount, "").setGone(R.id.game_item_discount, true);
            } else {
                helper.setText(R.id.game_item_discount, item.getBox_discount())
                        .setGone(R.id.game_item_discount, false);
            }

            // Booking "1" picks one button label, and any other value, including null, picks the
            // other.
            if ("1".equals(item.getBooking())) {
                helper.setText(R.id.tv_download, R.string.game_text4);
            } else {
                helper.setText(R.id.tv_download, R.string.game_text3);
            }

            // Rows are recycled, so the old benefit words are removed before each entry of fuli is
            // added along with its index.
            LinearLayout ll = helper.getView(R.id.ll_benefit);
            ll.removeAllViews();
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(mContext, i, item.getFuli().get(i), ll);
            }
        }
    }
}
