/*
 * Butter Knife binding that fills the activity's li1 and li2 fields from the required views li_1
 * and li_2. unbind sets those fields back to null.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class CmmonProblemAnswerActivity_ViewBinding implements Unbinder {
  private CmmonProblemAnswerActivity target;

  public CmmonProblemAnswerActivity_ViewBinding(CmmonProblemAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CmmonProblemAnswerActivity_ViewBinding(CmmonProblemAnswerActivity target, View source) {
    this.target = target;

    // A missing view, or a view that is not a LinearLayout, makes this lookup throw, so the
    // activity never sees a null field after binding.
    target.li1 = Utils.findRequiredViewAsType(source, R.id.li_1, "field 'li1'", LinearLayout.class);
    target.li2 = Utils.findRequiredViewAsType(source, R.id.li_2, "field 'li2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CmmonProblemAnswerActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li1 = null;
    target.li2 = null;
  }
}
