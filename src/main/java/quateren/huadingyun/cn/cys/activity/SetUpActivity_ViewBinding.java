/*
 * Connects SetUpActivity to its layout. The constructor looks up li and tvBanben and assigns them
 * to the activity's fields. It then gives each of the five tappable views a debouncing listener
 * that calls target.OnClick, which switches on the view id. Each tappable view is also kept in a
 * field so unbind can detach its listener. unbind clears everything and may run only once.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * These five fields exist only so unbind can reach each tappable view again and remove its
   * listener.
   */
  private View view2131296537;

  private View view2131296538;

  private View view2131296540;

  private View view2131296773;

  private View view2131296539;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // With only the activity given, lookups search the whole window starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type; the quoted
    // string names the field or method in that error.
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_pass, "method 'OnClick'");
    view2131296537 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'OnClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszc, "method 'OnClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'OnClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "method 'OnClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li = null;
    target.tvBanben = null;

    // Detaching each listener stops these views from keeping a reference to the activity through
    // the anonymous listener.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
