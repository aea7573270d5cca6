/*
 * Row holder with a container, a check icon and a name text bound by ButterKnife. The field names
 * shorten their ids; for example, ll_styles binds R.id.ll_apply_code_styles.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.BaseViewHolder;

public class ApplyCodeStylesHolder extends BaseViewHolder {

    @BindView(R.id.ll_apply_code_styles)
    public LinearLayout ll_styles;
    @BindView(R.id.iv_apply_code_styles_check)
    public ImageView iv_styles_check;
    @BindView(R.id.tv_apply_code_styles_name)
    public TextView tv_styles_name;

    public ApplyCodeStylesHolder(View itemView) {
        super(itemView);
    }
}
