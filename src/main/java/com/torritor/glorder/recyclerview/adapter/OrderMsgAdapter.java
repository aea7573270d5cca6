/*
 * Lists order notifications, one row per OrderMessageList. Each row shows the order number, state
 * text and push time, plus a dot while the message is unread. A tap reports the row position to an
 * OnMessageClickListener. setMessages replaces the list and redraws; a null list shows no rows.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.glorder.R;
import com.torritor.glorder.entity.order.message.OrderMessageList;
import com.torritor.glorder.recyclerview.viewholder.OrderMsgListHolder;

import java.util.List;

public class OrderMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderMessageList> messages;

    private OnMessageClickListener listener;

    public OrderMsgAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<OrderMessageList> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_msg, parent, false);
        return new OrderMsgListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderMsgListHolder) {
            bindMessage((OrderMsgListHolder) holder, position);
        }
    }

    private void bindMessage(OrderMsgListHolder holder, final int position) {
        OrderMessageList item = messages.get(position);
        holder.tv_item_order_num.setText(item.getApp_sale_order_no());
        holder.tv_item_state.setText(item.getDd_app_sale_order_state());
        holder.tv_item_time.setText(item.getPush_time());
        // Only an is_read value of exactly "0" shows the dot. Any other value hides it with GONE,
        // which also removes its space.
        if(item.getIs_read().equals("0")){
            holder.tv_item_dot.setVisibility(View.VISIBLE);
        }else {
            holder.tv_item_dot.setVisibility(View.GONE);
        }
        // Handlers are attached only if a listener exists at bind time. Rows bound before
        // setListener have none until they are rebound.
        if(listener!=null){
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reported position is the one captured at bind time, an index into
                    // messages.
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public interface OnMessageClickListener {
        void onItemClick(int position);
    }
}
