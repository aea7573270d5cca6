package com.torritor.glorder.recyclerview.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.recyclerview.BaseViewHolder;
import com.torritor.glorder.view.SwipeMenuLayout;

/**
 * Holds the views of one parameter row in the shop cart. Fields are filled by
 * ShopCartParamsHolder_ViewBinding from ids with the same names.
 */
public class ShopCartParamsHolder extends BaseViewHolder {
    @BindView public RelativeLayout select_layout;
    @BindView public LinearLayout ll_shop_cart_params;
    @BindView public CheckBox param_select_cb;
    @BindView public TextView product_param_tv1;
    @BindView public TextView product_param_tv2;
    @BindView public TextView product_num_tv;
    @BindView public TextView num_tv;
    @BindView public RelativeLayout num_control_layout;
    @BindView public TextView sub_num_tv;
    @BindView public TextView select_num_tv;
    @BindView public TextView add_num_tv;
    @BindView public SwipeMenuLayout sml_shop_cart_params;
    @BindView public ImageView collection_iv;
    @BindView public ImageView delete_iv;

    /**
     * Passes null as the item view to the base class. Only subclasses in this package can call it.
     */
    protected ShopCartParamsHolder() {
        super(null);
    }
}
