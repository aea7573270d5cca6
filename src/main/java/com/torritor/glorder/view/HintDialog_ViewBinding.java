/*
 * Binds the four views that HintDialog uses: it looks each one up by id under the given root view
 * and stores it in the dialog's fields. unbind clears those fields and the stored target. Any
 * later unbind then throws, so each binding can be released only once.
 */
package com.torritor.glorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritor.glorder.R;

public class HintDialog_ViewBinding implements Unbinder {
    private HintDialog target;

    @UiThread
    public HintDialog_ViewBinding(HintDialog target, View view) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The
        // string names the field in that error.
        target.hint_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.hint_tv, "field 'hint_tv'", TextView.class);
        target.cancel_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.OK_tv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.OK_tv, "field 'OK_tv'", TextView.class);
        target.btn_line_iv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_line_iv, "field 'btn_line_iv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the IllegalStateException check above.
        this.target = null;

        target.hint_tv = null;
        target.cancel_tv = null;
        target.OK_tv = null;
        target.btn_line_iv = null;
    }
}
