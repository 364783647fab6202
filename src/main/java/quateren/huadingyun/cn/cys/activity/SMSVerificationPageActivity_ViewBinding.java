/*
 * Connects the activity's annotated fields and click handlers to views in its layout. The
 * one-argument constructor binds against the window's decor view, and the two-argument one looks
 * up each required view by id, assigns it to the target field and attaches click listeners that
 * forward to onViewClicked or OnClick. The three view fields keep the clickable views so unbind
 * can detach their listeners. unbind works once; a second call throws IllegalStateException.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class SMSVerificationPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private SMSVerificationPageActivity target;

  /**
   * Each of these fields keeps one view that has a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131296838;

  private View view2131296358;

  private View view2131296494;

  public SMSVerificationPageActivity_ViewBinding(SMSVerificationPageActivity target) {
    // Looks views up in the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SMSVerificationPageActivity_ViewBinding(final SMSVerificationPageActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description if no view with that id is
    // present.
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.illnessEd = Utils.findRequiredViewAsType(source, R.id.illness_ed, "field 'illnessEd'", EditText.class);
    // This view both fills a field and gets a listener, so its description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view2131296838 = view;
    // The debouncing listener drops repeat clicks that come in quick succession before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = Utils.castView(view, R.id.but_submit, "field 'butSubmit'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
    target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    // The show-password icon forwards to OnClick, not onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'ivShowPass' and method 'OnClick'");
    target.ivShowPass = Utils.castView(view, R.id.iv_show_pass, "field 'ivShowPass'", ImageView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSVerificationPageActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice reaches the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.edNumber = null;
    target.illnessEd = null;
    target.tvVerificationCode = null;
    target.butSubmit = null;
    target.titleBgRl = null;
    target.leftBackIv = null;
    target.tvTitle = null;
    target.tvPassword = null;
    target.ivShowPass = null;

    // Listeners come off the stored views so they no longer call into the activity.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
