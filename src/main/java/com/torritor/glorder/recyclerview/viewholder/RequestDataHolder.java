/*
 * Holds nine text views for one listed request: url, params, start and end time, response, and the
 * show and no-show labels for the response and the params. RequestDataHolder_ViewBinding binds
 * them from the annotated ids.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class RequestDataHolder extends BaseViewHolder {
    @BindView(R.id.tv_url)
    public TextView tv_url;
    @BindView(R.id.tv_params)
    public TextView tv_params;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_show)
    public TextView tv_show;
    @BindView(R.id.tv_response)
    public TextView tv_response;

    /**
     * These show and no-show labels are bound like the rest, so the item layout must contain their
     * ids as well.
     */
    @BindView(R.id.tv_no_show)
    public TextView tv_no_show;
    @BindView(R.id.tv_show_params)
    public TextView tv_show_params;
    @BindView(R.id.tv_no_show_params)
    public TextView tv_no_show_params;



    public RequestDataHolder(View itemView) {
        super(itemView);
    }
}
