/*
 * ButterKnife Unbinder for an AddressCountryHolder. The constructor finds R.id.text in the source
 * view and assigns it to the holder, and unbind sets the field back to null. The lookup throws if
 * the view is missing or is not a TextView.
 */
package com.torritor.glorder.recyclerview.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class AddressCountryHolder_ViewBinding implements Unbinder {
	private AddressCountryHolder target;

	@UiThread
	public AddressCountryHolder_ViewBinding(AddressCountryHolder target, View source) {
		this.target = target;

		target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddressCountryHolder target = this.target;
		// target is cleared before the field, so a second unbind throws instead of running twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.text = null;
	}
}
