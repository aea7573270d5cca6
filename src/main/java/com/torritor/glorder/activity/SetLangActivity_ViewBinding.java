/*
 * Connects SetLangActivity to its inflated layout. The constructor looks up each view by id,
 * assigns the activity's fields and attaches click listeners that call the activity's handlers,
 * and unbind reverses all of it. The clickable views are also kept in this object's own fields,
 * because the back button has no field on the activity and unbind must still reach every view to
 * remove its listener. unbind may run only once.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class SetLangActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private SetLangActivity target;

    /**
     * Each view that got a click listener is held here only so unbind can detach that listener.
     */
    private View sysView;
    private View cnView;
    private View enView;
    private View itView;
    private View saveView;
    private View backView;

    @UiThread
    public SetLangActivity_ViewBinding(final SetLangActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source; the quoted text names the
        // missing field or method in the exception message.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        View view;
        // One lookup serves both the radio button field and its click handler, so the description
        // names both; castView then checks that the view is a RadioButton.
        view = Utils.findRequiredView(source, R.id.rbt_follow_sys, "field 'rbt_follow_sys' and method 'changeToSys'");
        target.rbt_follow_sys = Utils.castView(view, R.id.rbt_follow_sys, "field 'rbt_follow_sys'", RadioButton.class);
        sysView = view;
        // DebouncingOnClickListener drops further clicks that arrive before its posted reset runs,
        // so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeToSys();
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_follow_cn, "field 'rbt_follow_cn' and method 'changeToCn'");
        target.rbt_follow_cn = Utils.castView(view, R.id.rbt_follow_cn, "field 'rbt_follow_cn'", RadioButton.class);
        cnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeToCn();
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_follow_en, "field 'rbt_follow_en' and method 'changeToEn'");
        target.rbt_follow_en = Utils.castView(view, R.id.rbt_follow_en, "field 'rbt_follow_en'", RadioButton.class);
        enView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeToEn();
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_follow_it, "field 'rbt_follow_it' and method 'changeToIt'");
        target.rbt_follow_it = Utils.castView(view, R.id.rbt_follow_it, "field 'rbt_follow_it'", RadioButton.class);
        itView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changeToIt();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'saveSetting'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveSetting();
            }
        });
        // The back button is looked up only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetLangActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.top_layout = null;
        target.title_tv = null;
        target.rbt_follow_sys = null;
        target.rbt_follow_cn = null;
        target.rbt_follow_en = null;
        target.rbt_follow_it = null;
        target.tv_save = null;

        // Removing each listener stops clicks from reaching the activity after unbinding and drops
        // the listener's reference to it.
        sysView.setOnClickListener(null);
        sysView = null;
        cnView.setOnClickListener(null);
        cnView = null;
        enView.setOnClickListener(null);
        enView = null;
        itView.setOnClickListener(null);
        itView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
