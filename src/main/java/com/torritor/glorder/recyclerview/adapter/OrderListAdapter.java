/*
 * Shows a list of orders, and tapping a row opens OrderInfoActivity for that order. Each row shows
 * the order number, state label, brand, product and quantity totals, and an optional price. Labels
 * and state names come from LanguageUtils. Price visibility, currency symbol and box-count
 * visibility are read from AppPrefs and ConfigManager on every bind, so a settings change shows on
 * the next refresh. OrderViewHolder looks up the row's views once at creation, and binding only
 * fills them.
 */
package com.torritor.glorder.recyclerview.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.order.Order;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Order> orders;

    private String filter;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

        // Field labels are set again on each bind, so rebinding picks up the current language
        // values.
        orderViewHolder.prodNumText.setText(LanguageUtils.getLangValueOrRes("prod_number",R.string.prod_number)+": ");
        orderViewHolder.boxQuantityText.setText(LanguageUtils.getLangValueOrRes("quantity_2",R.string.quantity_2)+": ");
        orderViewHolder.numberText.setText(LanguageUtils.getLangValueOrRes("quantity",R.string.quantity)+": ");

        // The divider line and the price share one flag, so they show and hide together.
        ViewUtils.setVisible(orderViewHolder.lineImage, AppPrefs.isShowPrice());
        ViewUtils.setVisible(orderViewHolder.priceText, AppPrefs.isShowPrice());

        // Declared final so the click listener captures this row's order object.
        final Order order = orders.get(position);
        orderViewHolder.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getId());
                // Only the order id travels to the detail screen, in the extras under the key
                // "order_id".
                LoginFlow.startActivityWithExtras(context, OrderInfoActivity.class, bundle);
            }
        });


        // A format of "1" hides the box count and "2" shows it. Any other value leaves the layout
        // as the recycled holder last had it.
        if (ConfigManager.getConfig().getSale().getStorage_format().equals("1")) { //1 显示件数 2 显示箱数
            orderViewHolder.boxNumLayout.setVisibility(View.GONE);
        } else if (ConfigManager.getConfig().getSale().getStorage_format().equals("2")) {
            orderViewHolder.boxNumLayout.setVisibility(View.VISIBLE);
        }
        orderViewHolder.codeText.setText(order.getApp_sale_order_no());
        String stateStr = "";
        // States other than "2", "4", "5" and "6" match no case, so the label is set to an empty
        // string.
        switch (order.getApp_sale_order_state()) {
            case "2":
                stateStr = LanguageUtils.getLangValueOrRes("approved",R.string.approved);
                break;
            case "4":
                stateStr = LanguageUtils.getLangValueOrRes("sent",R.string.sent);
                break;
            case "5":
                stateStr = LanguageUtils.getLangValueOrRes("cancelled",R.string.cancelled);
                break;
            case "6":
                stateStr = LanguageUtils.getLangValueOrRes("completed",R.string.completed);
                break;
        }
        orderViewHolder.stateText.setText(stateStr);
        orderViewHolder.brandText.setText(order.getPv_name());
        orderViewHolder.productNumText.setText(order.getProduct_qn());
        orderViewHolder.boxNumText.setText(order.getDml_sum_qua());
        orderViewHolder.numText.setText(order.getDml_sum_quantity());
        // The currency symbol is placed in front of the money text exactly as the order supplies
        // it.
        orderViewHolder.priceText.setText(AppPrefs.getCurrencySymbol() + order.getDml_money());

    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Keeps direct references to one row's views so onBindViewHolder does no view lookups.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderLayout;
        TextView codeText, stateText, brandText, productNumText, boxNumText, numText, priceText, prodNumText,boxQuantityText,numberText;
        ImageView lineImage;
        LinearLayout boxNumLayout;

        private OrderViewHolder(View view) {
            super(view);
            orderLayout = (LinearLayout) view.findViewById(R.id.order_layout);
            codeText = (TextView) view.findViewById(R.id.order_code_tv);
            brandText = (TextView) view.findViewById(R.id.order_brand_tv);
            stateText = (TextView) view.findViewById(R.id.order_state_tv);
            productNumText = (TextView) view.findViewById(R.id.product_num_tv);
            prodNumText = (TextView) view.findViewById(R.id.prod_num_tv);
            boxQuantityText = (TextView) view.findViewById(R.id.box_quantity_tv);
            numberText = (TextView) view.findViewById(R.id.number_tv);
            boxNumLayout = (LinearLayout) view.findViewById(R.id.box_num_layout);
            boxNumText = (TextView) view.findViewById(R.id.box_num_tv);
            numText = (TextView) view.findViewById(R.id.num_tv);
            priceText = (TextView) view.findViewById(R.id.price_tv);
            lineImage = (ImageView) view.findViewById(R.id.iv_line);
        }
    }
}
