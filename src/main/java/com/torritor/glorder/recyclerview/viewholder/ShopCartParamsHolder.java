/*
 * Declares the views of a cart row for one parameter entry of a product: a selection checkbox, two
 * parameter texts, a number text, a quantity stepper with subtract and add controls, and a swipe
 * menu holding collection and delete icons. Each public field carries its layout id in the
 * annotation, and the matching binding class assigns and clears it.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

public class ShopCartParamsHolder extends BaseViewHolder {
    /**
     * Fields stay public and non-final because the binding class writes and nulls them from
     * outside this class.
     */
    @BindView(R.id.select_layout) public RelativeLayout select_layout;
    @BindView(R.id.ll_shop_cart_params) public LinearLayout ll_shop_cart_params;
    @BindView(R.id.param_select_cb) public CheckBox param_select_cb;
    @BindView(R.id.product_param_tv1) public TextView product_param_tv1;
    @BindView(R.id.product_param_tv2) public TextView product_param_tv2;
    @BindView(R.id.product_num_tv) public TextView product_num_tv;
    @BindView(R.id.num_tv) public TextView num_tv;
    @BindView(R.id.num_control_layout) public RelativeLayout num_control_layout;
    @BindView(R.id.sub_num_tv) public TextView sub_num_tv;
    @BindView(R.id.select_num_tv) public TextView select_num_tv;
    @BindView(R.id.add_num_tv) public TextView add_num_tv;
    @BindView(R.id.sml_shop_cart_params) public SwipeMenuLayout sml_shop_cart_params;
    @BindView(R.id.collection_iv) public ImageView collection_iv;
    @BindView(R.id.delete_iv) public ImageView delete_iv;

    protected ShopCartParamsHolder() {
        super(null);
    }
}
