/*
 * Lists recorded network requests, each row showing the URL, start and end times, parameters and
 * response. Tapping any of these five texts copies it to the clipboard and shows a localized
 * toast. Separate show and hide labels expand or collapse the response and the parameters within
 * the row, without touching the item.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.RequestData;
import com.torritor.glorder.recyclerview.BaseRecyclerAdapter;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.recyclerview.viewholder.RequestDataHolder;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ToastUtils;

import java.util.Objects;

public class RequestDataAdapter extends BaseRecyclerAdapter {
    /**
     * The casts require the base adapter to hold only RequestData items and holders made by
     * createRequestDataHolder; anything else throws a ClassCastException.
     */
    @Override
    protected void onBindItem(BaseViewHolder holder, Object item, int position) {
        bindRequestData((RequestDataHolder) holder, (RequestData) item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRequestDataHolder(parent, viewType);
    }

    public RequestDataAdapter(Context context) {
        super(context);
    }

    /**
     * Which toggle label shows is taken from the current visibility of the text itself, not from
     * the item, so the expanded or collapsed state stays with the recycled holder: a response
     * expanded in one row still shows expanded when that holder is bound to another request.
     */
    protected void bindRequestData(RequestDataHolder holder, RequestData item, int position) {
        holder.tv_url.setText(item.getUrl());
        holder.tv_start_time.setText(item.getStart_time());
        holder.tv_params.setText(item.getParams());
        holder.tv_end_time.setText(item.getEnd_time());
        holder.tv_response.setText(item.getResponse());

        if (holder.tv_response.getVisibility() == View.VISIBLE) {
            holder.tv_no_show.setVisibility(View.VISIBLE);
            holder.tv_show.setVisibility(View.GONE);
        } else {
            holder.tv_no_show.setVisibility(View.GONE);
            holder.tv_show.setVisibility(View.VISIBLE);
        }

        if (holder.tv_params.getVisibility() == View.VISIBLE) {
            holder.tv_no_show_params.setVisibility(View.VISIBLE);
            holder.tv_show_params.setVisibility(View.GONE);
        } else {
            holder.tv_no_show_params.setVisibility(View.GONE);
            holder.tv_show_params.setVisibility(View.VISIBLE);
        }

        // With empty parameters both labels are hidden, leaving the parameter text in whatever
        // visibility the holder already had.
        if (TextUtils.isEmpty(item.getParams())) {
            holder.tv_no_show_params.setVisibility(View.GONE);
            holder.tv_show_params.setVisibility(View.GONE);
        }

        // One listener serves all five texts; it copies the text of whichever view was tapped.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard((TextView) v);
                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("to_the_clipboard", R.string.to_the_clipboard));
            }
        };
        holder.tv_url.setOnClickListener(onClickListener);
        holder.tv_start_time.setOnClickListener(onClickListener);
        holder.tv_params.setOnClickListener(onClickListener);
        holder.tv_end_time.setOnClickListener(onClickListener);
        holder.tv_response.setOnClickListener(onClickListener);

        // Each hide and show handler keeps exactly one of its two labels visible, and that label
        // is always the one that reverses the text's current state.
        holder.tv_no_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_response.setVisibility(View.GONE);
                holder.tv_show.setVisibility(View.VISIBLE);
                holder.tv_no_show.setVisibility(View.GONE);
            }
        });
        holder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_response.setVisibility(View.VISIBLE);
                holder.tv_no_show.setVisibility(View.VISIBLE);
                holder.tv_show.setVisibility(View.GONE);
            }
        });

        holder.tv_no_show_params.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_params.setVisibility(View.GONE);
                holder.tv_show_params.setVisibility(View.VISIBLE);
                holder.tv_no_show_params.setVisibility(View.GONE);
            }
        });
        holder.tv_show_params.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_params.setVisibility(View.VISIBLE);
                holder.tv_no_show_params.setVisibility(View.VISIBLE);
                holder.tv_show_params.setVisibility(View.GONE);
            }
        });
    }

    @NonNull
    public RequestDataHolder createRequestDataHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_url_request, parent, false);
        return new RequestDataHolder(view);
    }

    /**
     * requireNonNull throws a NullPointerException at once if the clipboard service is not
     * available, rather than failing later on setPrimaryClip.
     */
    private void copyToClipboard(TextView tv) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text", tv.getText());
        Objects.requireNonNull(cmb).setPrimaryClip(mClipData);
    }

}
