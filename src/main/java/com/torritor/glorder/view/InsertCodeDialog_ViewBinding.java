/*
 * Connects InsertCodeDialog's annotated fields and handlers to the views of its content layout,
 * and disconnects them again. The constructor looks up each view by id in source, writes it into
 * the dialog's package-private field and keeps a private reference. It then installs listeners
 * that forward to clickNumber, cancelDialog, forgetPwd, delete or deleteAll. unbind reverses this
 * by nulling the dialog's fields and clearing every listener it set, and it works only once.
 * ButterKnife.bind(this) in the dialog's onCreate creates this object and hands it back as the
 * dialog's Unbinder.
 */
package com.torritor.glorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritor.glorder.R;

public class InsertCodeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private InsertCodeDialog target;

  /**
   * Private copies of each clickable view, so unbind can still remove listeners after the dialog's
   * own fields are nulled.
   */
  private View num1View;
  private View num2View;
  private View num3View;
  private View num4View;
  private View num5View;
  private View num6View;
  private View num7View;
  private View num8View;
  private View num9View;
  private View num0View;
  private View cancelView;
  private View forgetPwdView;
  private View deleteView;

  /**
   * Must run on the UI thread; when bound from a Dialog, source is its window's decor view,
   * searched by id.
   */
  @UiThread
  public InsertCodeDialog_ViewBinding(InsertCodeDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time instead of as a later null.
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_insert_code_title, "field 'tv_title'", TextView.class);
    target.rv_dot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_insert_code_dot, "field 'rv_dot'", RecyclerView.class);
    View view;
    // The description names both the field and the handler, so a failed lookup says which binding
    // broke; castView then checks that the view is a Button.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num1, "field 'btn_num1' and method 'clickNumber'");
    target.btn_num1 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num1, "field 'btn_num1'", Button.class);
    num1View = view;
    // The debounced listener drops rapid repeat taps and passes the clicked view on, and
    // clickNumber picks the digit from that view's id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num2, "field 'btn_num2' and method 'clickNumber'");
    target.btn_num2 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num2, "field 'btn_num2'", Button.class);
    num2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num3, "field 'btn_num3' and method 'clickNumber'");
    target.btn_num3 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num3, "field 'btn_num3'", Button.class);
    num3View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num4, "field 'btn_num4' and method 'clickNumber'");
    target.btn_num4 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num4, "field 'btn_num4'", Button.class);
    num4View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num5, "field 'btn_num5' and method 'clickNumber'");
    target.btn_num5 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num5, "field 'btn_num5'", Button.class);
    num5View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num6, "field 'btn_num6' and method 'clickNumber'");
    target.btn_num6 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num6, "field 'btn_num6'", Button.class);
    num6View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num7, "field 'btn_num7' and method 'clickNumber'");
    target.btn_num7 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num7, "field 'btn_num7'", Button.class);
    num7View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num8, "field 'btn_num8' and method 'clickNumber'");
    target.btn_num8 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num8, "field 'btn_num8'", Button.class);
    num8View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num9, "field 'btn_num9' and method 'clickNumber'");
    target.btn_num9 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num9, "field 'btn_num9'", Button.class);
    num9View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_insert_code_num0, "field 'btn_num0' and method 'clickNumber'");
    target.btn_num0 = butterknife.internal.Utils.castView(view, R.id.btn_insert_code_num0, "field 'btn_num0'", Button.class);
    num0View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNumber(v);
      }
    });
    // The cancel label has no digit logic; its tap simply closes the dialog.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_insert_code_cancel, "field 'tv_cancel' and method 'cancelDialog'");
    target.tv_cancel = butterknife.internal.Utils.castView(view, R.id.tv_insert_code_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    // Bound like the others, so the view must exist in the layout even though the handler does
    // nothing.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_insert_code_forget_pwd, "field 'tv_forget_pwd' and method 'forgetPwd'");
    target.tv_forget_pwd = butterknife.internal.Utils.castView(view, R.id.tv_insert_code_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPwd();
      }
    });
    // One view carries two handlers, so the description lists both methods.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_insert_code_delete, "field 'tv_delete', method 'delete', and method 'deleteAll'");
    target.tv_delete = butterknife.internal.Utils.castView(view, R.id.tv_insert_code_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    // A short tap removes one digit, or closes the dialog when nothing is typed.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    // A plain listener without debouncing; it returns deleteAll's true so the long press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.deleteAll();
      }
    });
  }

  /**
   * Clears the state the constructor set up; afterwards the dialog's view fields are null and any
   * handler touching them would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    InsertCodeDialog target = this.target;
    // A second call throws here, which is why the dialog must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as cleared before any fields are touched.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order.
    target.tv_title = null;
    target.rv_dot = null;
    target.btn_num1 = null;
    target.btn_num2 = null;
    target.btn_num3 = null;
    target.btn_num4 = null;
    target.btn_num5 = null;
    target.btn_num6 = null;
    target.btn_num7 = null;
    target.btn_num8 = null;
    target.btn_num9 = null;
    target.btn_num0 = null;
    target.tv_cancel = null;
    target.tv_forget_pwd = null;
    target.tv_delete = null;

    // Listeners are removed through the private copies, since target's fields were already nulled
    // above.
    num1View.setOnClickListener(null);
    num1View = null;
    num2View.setOnClickListener(null);
    num2View = null;
    num3View.setOnClickListener(null);
    num3View = null;
    num4View.setOnClickListener(null);
    num4View = null;
    num5View.setOnClickListener(null);
    num5View = null;
    num6View.setOnClickListener(null);
    num6View = null;
    num7View.setOnClickListener(null);
    num7View = null;
    num8View.setOnClickListener(null);
    num8View = null;
    num9View.setOnClickListener(null);
    num9View = null;
    num0View.setOnClickListener(null);
    num0View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    // This view needs both of its listeners removed, matching the two set in the constructor.
    deleteView.setOnClickListener(null);
    deleteView.setOnLongClickListener(null);
    deleteView = null;
  }
}
