package com.melvirix.gamebox.ui;

import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityMessageBinding;
import com.melvirix.gamebox.domain.MessageReadBean;
import com.melvirix.gamebox.domain.MessageResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseDataBindingActivity<ActivityMessageBinding> {
    private int page = 1;
    private MessageAdapter messageAdapter;
    private int unReadNumber = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        initRV();
        getData();
    }

    private void initRV() {
        mBinding.refresh.setRefreshing(true);
        mBinding.refresh.setOnRefreshListener(() -> {
            messageAdapter.setNewInstance(null);
            page = 1;
            unReadNumber = 0;
            getData();
        });
        messageAdapter = new MessageAdapter();
        mBinding.rv.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.openWeb(mContext, messageAdapter.getItem(position).getTitle(), messageAdapter.getItem(position).getUrl());
            setNewsRead(messageAdapter.getItem(position).getId());
            if(messageAdapter.getItem(position).getStatus() == 0){
                messageAdapter.getItem(position).setStatus(1);
                adapter.notifyItemChanged(position);
                unReadNumber --;
                if(unReadNumber == 0){
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                }
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        messageAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData() {
        NetWork.getInstance().getNewsList(page, new ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                mBinding.refresh.setRefreshing(false);
                messageAdapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MessageResult response) {
                mBinding.refresh.setRefreshing(false);
                if (response.getA() == -1) {
                    Toast.makeText(MessageActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                    messageAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                for(MessageResult.CBean message :response.getC()){
                    if(message.getStatus() == 0){
                        unReadNumber ++;
                    }
                }
                if(unReadNumber == 0){
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                }else{
                    EventBus.getDefault().postSticky(new MessageReadBean(false));
                }
                if (page == 1) {
                    messageAdapter.setNewInstance(response.getC());
                } else {
                    messageAdapter.addData(response.getC());
                }
                page++;
                if (response.getNowpage() >= response.getAllnum()) {
                    messageAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    messageAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });
    }

    private void setNewsRead(String id) {
        NetWork.getInstance().setNewsRead(id, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Result response) {
                LogUtils.e(response.getB());
            }
        });
    }
    @Override
    protected void getUnreadMessage() {
        NotificationManagerCompat.from(this).cancelAll();
    }
}
