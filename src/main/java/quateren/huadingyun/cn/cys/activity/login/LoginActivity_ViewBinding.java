/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout, and
 * detaches them again. The constructor looks up each id in the source view, assigns the five
 * fields and gives seven views a debouncing listener that forwards to LoginActivity.OnClick.
 * unbind reverses this and may run only once.
 */
package quateren.huadingyun.cn.cys.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;
import quateren.huadingyun.cn.utils.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private LoginActivity target;

  /**
   * Each view field keeps one clicked view so unbind can remove its listener.
   */
  private View view7f0900ee;

  private View view7f09005b;

  private View view7f09005a;

  private View view7f09024c;

  private View view7f090065;

  private View view7f090207;

  private View view7f09024e;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions name the field or method and appear in the exception if a required
    // view is missing.
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", ClearEditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    // Views that are both fields and click targets are found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'ivShowPass' and method 'OnClick'");
    target.ivShowPass = Utils.castView(view, R.id.iv_show_pass, "field 'ivShowPass'", ImageView.class);
    view7f0900ee = view;
    // The debouncing listener filters rapid repeated clicks; every view routes to the same
    // OnClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_yinsi, "field 'boxYinsi' and method 'OnClick'");
    target.boxYinsi = Utils.castView(view, R.id.box_yinsi, "field 'boxYinsi'", CheckBox.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'OnClick'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining four views take clicks but have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'OnClick'");
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_login, "method 'OnClick'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'OnClick'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yisi, "method 'OnClick'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbinding.
    target.tvPass = null;
    target.tvPassword = null;
    target.ivShowPass = null;
    target.boxYinsi = null;
    target.box = null;

    // Listeners are removed so the views stop calling back into the activity.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
