/*
 * Shows a checkable list of styles, each row with its name and a checkbox icon that mirrors the
 * item's checked flag. The adapter only draws that flag: a tap passes the row position to the
 * presenter's OnStyleCheckedListener, and the adapter itself never changes the flag, so a new
 * state appears only after the rows are rebound, for example through setItems.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.apply.ApplyCodeStylesInfo;
import com.torritor.glorder.presenter.ApplyCodePresenter;
import com.torritor.glorder.recyclerview.viewholder.ApplyCodeStylesHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请编码款式列表
 */
public class ApplyCodeStylesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setItems is called; getItemCount then reports zero rows, so nothing is bound.
     */
    private List<ApplyCodeStylesInfo> items;
    private ApplyCodePresenter.OnStyleCheckedListener listener;

    public ApplyCodeStylesAdapter(Context context) {
        this.context = context;
    }

    public void setOnStyleClickListener(ApplyCodePresenter.OnStyleCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list reference itself, then redraws every row.
     */
    public void setItems(List<ApplyCodeStylesInfo> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * With no list set this returns a new empty list each time, so adding to it does not reach the
     * adapter; otherwise it returns the live list.
     */
    public List<ApplyCodeStylesInfo> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from activity_apply_code_styles.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_apply_code_styles, parent, false);
        return new ApplyCodeStylesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApplyCodeStylesHolder) {
            bindStyle((ApplyCodeStylesHolder) holder, position);
        }
    }

    /**
     * Pv_name_fr supplies the label, and isChecked chooses between the selected and unselected
     * checkbox icons.
     */
    private void bindStyle(ApplyCodeStylesHolder holder, final int position) {
        ApplyCodeStylesInfo info = items.get(position);
        holder.tv_styles_name.setText(info.getPv_name_fr());
        if (info.isChecked()) {
            holder.iv_styles_check.setImageResource(R.mipmap.ic_cb_selected);
        } else {
            holder.iv_styles_check.setImageResource(R.mipmap.ic_cb_unselected);
        }
        // The whole row is the tap target; taps are ignored while no listener is set.
        holder.ll_styles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStyleChecked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
