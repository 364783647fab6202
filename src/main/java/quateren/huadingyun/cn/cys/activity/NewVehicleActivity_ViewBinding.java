/*
 * Connects NewVehicleActivity to its layout through Butter Knife: the constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that all route to the activity's single OnClick, which must tell the views apart by id. Seven
 * clickable views are also kept in private fields so unbind can later detach their listeners. The
 * binding needs the content view already set, since a missing view throws, and unbind may run only
 * once.
 */
package quateren.huadingyun.cn.cys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateren.huadingyun.cn.R;

public class NewVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NewVehicleActivity target;

  /**
   * This and the other view fields hold clicked views only so unbind can remove their listeners.
   */
  private View view7f090201;

  private View view7f090245;

  private View view7f09021b;

  private View view7f09005c;

  private View view7f090104;

  private View view7f090106;

  private View view7f090105;

  public NewVehicleActivity_ViewBinding(NewVehicleActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewVehicleActivity_ViewBinding(final NewVehicleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_driver_start, "field 'tvDriverStart' and method 'OnClick'");
    // castView checks the found view is a TextView and throws, naming the field, if the layout
    // holds another type.
    target.tvDriverStart = Utils.castView(view, R.id.tv_driver_start, "field 'tvDriverStart'", TextView.class);
    view7f090201 = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_type, "field 'tvVehicleType' and method 'OnClick'");
    target.tvVehicleType = Utils.castView(view, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nature_vehicle, "field 'tvNatureVehicle' and method 'OnClick'");
    target.tvNatureVehicle = Utils.castView(view, R.id.tv_nature_vehicle, "field 'tvNatureVehicle'", TextView.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views from here to rvItem are bound as fields only, with no click handling.
    target.etLicensePlateNumber1 = Utils.findRequiredViewAsType(source, R.id.et_license_plate_number1, "field 'etLicensePlateNumber1'", EditText.class);
    target.edTrailerhao = Utils.findRequiredViewAsType(source, R.id.ed_trailerhao, "field 'edTrailerhao'", EditText.class);
    // Bound as TextView, which also accepts an EditText in the layout because EditText extends
    // TextView.
    target.edLoad = Utils.findRequiredViewAsType(source, R.id.ed_load, "field 'edLoad'", TextView.class);
    target.edVolumeCargo = Utils.findRequiredViewAsType(source, R.id.ed_volume_cargo, "field 'edVolumeCargo'", TextView.class);
    target.edIssideDoor = Utils.findRequiredViewAsType(source, R.id.ed_isside_door, "field 'edIssideDoor'", TextView.class);
    target.edWhetherRefrigerated = Utils.findRequiredViewAsType(source, R.id.ed_whether_refrigerated, "field 'edWhetherRefrigerated'", TextView.class);
    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'ivDriverLicense'", ImageView.class);
    target.ivIdcardis = Utils.findRequiredViewAsType(source, R.id.iv_idcardis, "field 'ivIdcardis'", ImageView.class);
    target.ivIdcardback = Utils.findRequiredViewAsType(source, R.id.iv_idcardback, "field 'ivIdcardback'", ImageView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RelativeLayout.class);
    // The next four views get a click listener but no activity field; OnClick separates them by
    // view id.
    view = Utils.findRequiredView(source, R.id.bt_new_address, "method 'OnClick'");
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_driver_license, "method 'OnClick'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_idcardis, "method 'OnClick'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_idcardback, "method 'OnClick'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewVehicleActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even while the activity
    // object lives on.
    target.tvDriverStart = null;
    target.tvVehicleType = null;
    target.tvNatureVehicle = null;
    target.etLicensePlateNumber1 = null;
    target.edTrailerhao = null;
    target.edLoad = null;
    target.edVolumeCargo = null;
    target.edIssideDoor = null;
    target.edWhetherRefrigerated = null;
    target.ivDriverLicense = null;
    target.ivIdcardis = null;
    target.ivIdcardback = null;
    target.rvItem = null;

    // Removing each listener releases the anonymous class that captures target, then the field
    // itself is cleared.
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
