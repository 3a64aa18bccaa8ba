/*
 * A ListView-style adapter for rebate lines. getView builds a new single-line TextView on every
 * call and does not reuse convertView. Each line is the home_text3 string, filled with the
 * username, game name and money and then parsed as HTML; lines too long to fit end in an ellipsis.
 */
package com.melvirix.gamebox.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRebateAdapter extends BaseAdapter {

    /**
     * Starts empty. setData may replace it with null, and getCount then reports 0.
     */
    private List<HomeBean.RebateBean> data = new ArrayList<>();
    private final Context mContext;

    public HomeRebateAdapter(Context c) {
        super();
        mContext = c;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public HomeBean.RebateBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The arguments are inserted into home_text3 before parsing, so any HTML markup in the
        // username or game name is parsed along with the string's own markup.
        Spanned text = Html.fromHtml(mContext.getResources().getString(R.string.home_text3, getItem(position).getUsername(), getItem(position).getGamename(), String.valueOf(getItem(position).getMoney())));
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public List<HomeBean.RebateBean> getData() {
        return data;
    }

    /**
     * Only stores the list reference; the caller must notify the owning view for new data to be
     * drawn.
     */
    public void setData(List<HomeBean.RebateBean> data) {
        this.data = data;
    }
}
