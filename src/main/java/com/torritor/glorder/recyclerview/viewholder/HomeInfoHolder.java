/*
 * Row holder with nine public views bound by ButterKnife: name and time texts, an ExpandTextView
 * with a more button and its container, a SimpleDraweeView, a nested RecyclerView, an ImageView
 * and a plain View.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.ExpandTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeInfoHolder extends BaseViewHolder {

    @BindView(R.id.tv_home_info_item_name)
    public TextView tv_item_name;
    @BindView(R.id.tv_home_info_item_time)
    public TextView tv_item_time;
    /**
     * The field is typed as ExpandTextView, so the view at this id must be that class for the
     * binding to succeed.
     */
    @BindView(R.id.tv_home_info_item_text)
    public ExpandTextView tv_item_text;
    @BindView(R.id.sdv_home_info_item_pic)
    public SimpleDraweeView sdv_item_pic;
    /**
     * A nested RecyclerView inside the row, which needs its own adapter and layout manager from
     * whoever binds the row.
     */
    @BindView(R.id.rv_home_info_item_pic)
    public RecyclerView rv_item_pic;
    @BindView(R.id.iv_home_info_item_top)
    public ImageView iv_item_top;
    @BindView(R.id.view_home_info_item)
    public View view_item;
    @BindView(R.id.ib_home_info_item_text_more)
    public ImageButton ib_item_text_more;
    @BindView(R.id.ll_home_info_item_text)
    public LinearLayout ll_item_text;

    public HomeInfoHolder(View itemView) {
        super(itemView);
    }
}
