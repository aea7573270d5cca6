/*
 * ButterKnife Unbinder for an AddressSelectHolder. The constructor finds R.id.text in the source
 * view and assigns it to the holder, and unbind clears it again. The lookup throws if the view is
 * missing or is not a TextView.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class AddressSelectHolder_ViewBinding implements Unbinder {
    private AddressSelectHolder target;

    @UiThread
    public AddressSelectHolder_ViewBinding(AddressSelectHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectHolder target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text = null;
    }
}
