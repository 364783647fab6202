/*
 * Finds the magic_indicator view under the given root, or under the activity's decor view, and
 * stores it in MainActivity.magicIndicator. unbind clears that field and throws if called a second
 * time.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
  }
}
