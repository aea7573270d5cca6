/*
 * ButterKnife Unbinder for an ApplyCodeStylesHolder. The constructor looks up the three ids in the
 * source view and assigns them to the holder's fields, and unbind sets them back to null.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ApplyCodeStylesHolder_ViewBinding implements Unbinder {
    private ApplyCodeStylesHolder target;

    @UiThread
    public ApplyCodeStylesHolder_ViewBinding(ApplyCodeStylesHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the given class, so a
        // layout change that drops or retypes one of these views fails here.
        target.ll_styles = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_styles, "field 'll_styles'", LinearLayout.class);
        target.iv_styles_check = Utils.findRequiredViewAsType(source, R.id.iv_apply_code_styles_check, "field 'iv_styles_check'", ImageView.class);
        target.tv_styles_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_styles_name, "field 'tv_styles_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCodeStylesHolder target = this.target;
        if (target == null) {
            // target is cleared before the fields, so calling unbind twice throws instead of
            // running again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_styles = null;
        target.iv_styles_check = null;
        target.tv_styles_name = null;
    }
}
