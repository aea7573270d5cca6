/*
 * Connects OrderMsgActivity's bound fields and its two click methods to the views under the given
 * root view, and undoes all of it in unbind. The constructor finds each view by id. It fails with
 * the quoted field or method name when an id is absent, so the layout must contain every id used
 * here. unbind nulls the activity's view fields and removes both click listeners. It may run once
 * per binding, because it clears target first and throws on a second call.
 */
package com.torritor.glorder.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.RefreshLayout;

/**
 * Binds the views and click handlers of OrderMsgActivity from the layout. It holds the activity
 * until unbind() releases it.
 */
public class OrderMsgActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign it already ran.
     */
    private OrderMsgActivity target;

    private View viewBackBtn;
    private View viewClearUnreadOrder;

    @UiThread
    public OrderMsgActivity_ViewBinding(OrderMsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts to the given class, so a view of another type under
        // this id fails here rather than later.
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_time, "field 'tv_time'", TextView.class);
        target.rfl_order_message = Utils.findRequiredViewAsType(source, R.id.rfl_order_message, "field 'rfl_order_message'", RefreshLayout.class);
        target.rv_order_msg_list = Utils.findRequiredViewAsType(source, R.id.rv_order_msg_list, "field 'rv_order_msg_list'", RecyclerView.class);
        // Both click targets are kept in fields so unbind() can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        viewBackBtn = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_clear_unread_order, "method 'clearUnreadOrder'");
        viewClearUnreadOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearUnreadOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMsgActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_layout = null;
        target.top_view = null;
        target.mTitleTv = null;
        target.tv_order_num = null;
        target.tv_state = null;
        target.tv_time = null;
        target.rfl_order_message = null;
        target.rv_order_msg_list = null;

        // The anonymous listeners capture target, so removing them lets the activity be released
        // even if these views stay referenced.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewClearUnreadOrder.setOnClickListener(null);
        viewClearUnreadOrder = null;
    }
}
