/*
 * Connects the set-password screen's submit button, title bar parts, two password fields and their
 * indicator images to the activity's fields, and nulls them all on unbind. Each lookup requires
 * the view to exist with the expected type, and the one-argument constructor searches under the
 * window's decor view.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception raised when a view is missing or has
        // the wrong type.
        target.butSubmit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'butSubmit'", Button.class);
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.leftBackIv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
        target.tvPassword1 = Utils.findRequiredViewAsType(source, R.id.tv_password1, "field 'tvPassword1'", EditText.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetPasswordActivity target = this.target;
        // Copying the target to a local and nulling this.target first makes a second unbind call
        // throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.butSubmit = null;
        target.titleBgRl = null;
        target.leftBackIv = null;
        target.tvTitle = null;
        target.tvPassword = null;
        target.tvPassword1 = null;
        target.iv1 = null;
        target.iv2 = null;
    }
}
