/*
 * Binds the views of NormalWaybillActivity's waybill form to the activity's fields, and routes
 * taps on the tappable ones to the activity's single onViewClicked handler. The constructor finds
 * each view by resource id under the source view, casts it to the declared widget type and stores
 * it on the target. The nineteen clickable views are also kept in this object's own fields so
 * their listeners can be removed later. unbind undoes this exactly once: it clears the activity's
 * fields, detaches every click listener and then hands over to the base binding.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class NormalWaybillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields this object fills; unbind sets it to null, and that null is the
   * marker that the bindings were already cleared.
   */
  private NormalWaybillActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's own fields first, so
   * these are the only references left for calling setOnClickListener(null) on each one.
   */
  private View truckTypeView;
  private View truckType2View;
  private View shipmentAddressView;
  private View destinationAddressView;
  private View viaAddressView;
  private View consignorInfoView;
  private View loadingInfoView;
  private View dischargerInfoView;
  private View transportOutView;
  private View transportIntoView;
  private View dangerGoodsCodeView;
  private View dangerGoodsNameView;
  private View dangerGoodsDescribeView;
  private View dispatchDateView;
  private View stoppingTimeView;
  private View startTransportTimeView;
  private View overhaulTimeView;
  private View publishCarBtnView;
  private View stoppingAddressView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the content view must already be set, or the first required lookup fails.
   */
  public NormalWaybillActivity_ViewBinding(NormalWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The same target and root go to the base binding first, before any of this class's fields are
   * bound.
   */
  public NormalWaybillActivity_ViewBinding(final NormalWaybillActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view so the very same instance is cast into the activity's field,
    // kept in the retained field and given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text names the
    // field in the exception raised when the id is missing or the view has another type.
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.trailerLicensePlate = Utils.findRequiredViewAsType(source, R.id.trailerLicensePlate, "field 'trailerLicensePlate'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driverPhone, "field 'driverPhone'", TextView.class);
    target.driverQCCCode = Utils.findRequiredViewAsType(source, R.id.driverQCCCode, "field 'driverQCCCode'", TextView.class);
    target.escort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'escort'", TextView.class);
    target.escortPhone = Utils.findRequiredViewAsType(source, R.id.escortPhone, "field 'escortPhone'", TextView.class);
    target.escortQCCCode = Utils.findRequiredViewAsType(source, R.id.escortQCCCode, "field 'escortQCCCode'", TextView.class);
    // Clickable views use the two-step lookup then castView, and the message names both the field
    // and the click method, so a missing id is reported against both bindings.
    view = Utils.findRequiredView(source, R.id.truckType, "field 'truckType' and method 'onViewClicked'");
    target.truckType = Utils.castView(view, R.id.truckType, "field 'truckType'", TextView.class);
    truckTypeView = view;
    // ButterKnife's debouncing listener ignores a second click delivered before the first has been
    // handled on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler and passes itself as v, so the activity
        // must tell the sources apart by v.getId(); a new clickable field needs a matching case
        // there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.truckType2, "field 'truckType2' and method 'onViewClicked'");
    target.truckType2 = Utils.castView(view, R.id.truckType2, "field 'truckType2'", TextView.class);
    truckType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipmentAddress, "field 'shipmentAddress' and method 'onViewClicked'");
    target.shipmentAddress = Utils.castView(view, R.id.shipmentAddress, "field 'shipmentAddress'", TextView.class);
    shipmentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.destinationAddress, "field 'destinationAddress' and method 'onViewClicked'");
    target.destinationAddress = Utils.castView(view, R.id.destinationAddress, "field 'destinationAddress'", TextView.class);
    destinationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viaAddress, "field 'viaAddress' and method 'onViewClicked'");
    target.viaAddress = Utils.castView(view, R.id.viaAddress, "field 'viaAddress'", TextView.class);
    viaAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id and the activity field both use the capitalised name ConsignorInfo, while the
    // retained view field here is lower case; renaming one of them means updating the id, the cast
    // and the message string together.
    view = Utils.findRequiredView(source, R.id.ConsignorInfo, "field 'ConsignorInfo' and method 'onViewClicked'");
    target.ConsignorInfo = Utils.castView(view, R.id.ConsignorInfo, "field 'ConsignorInfo'", TextView.class);
    consignorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadingInfo, "field 'loadingInfo' and method 'onViewClicked'");
    target.loadingInfo = Utils.castView(view, R.id.loadingInfo, "field 'loadingInfo'", TextView.class);
    loadingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dischargerInfo, "field 'dischargerInfo' and method 'onViewClicked'");
    target.dischargerInfo = Utils.castView(view, R.id.dischargerInfo, "field 'dischargerInfo'", TextView.class);
    dischargerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transportOut, "field 'transportOut' and method 'onViewClicked'");
    target.transportOut = Utils.castView(view, R.id.transportOut, "field 'transportOut'", TextView.class);
    transportOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transportInto, "field 'transportInto' and method 'onViewClicked'");
    target.transportInto = Utils.castView(view, R.id.transportInto, "field 'transportInto'", TextView.class);
    transportIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dangerGoodsCode, "field 'dangerGoodsCode' and method 'onViewClicked'");
    target.dangerGoodsCode = Utils.castView(view, R.id.dangerGoodsCode, "field 'dangerGoodsCode'", TextView.class);
    dangerGoodsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dangerGoodsName, "field 'dangerGoodsName' and method 'onViewClicked'");
    target.dangerGoodsName = Utils.castView(view, R.id.dangerGoodsName, "field 'dangerGoodsName'", TextView.class);
    dangerGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dangerGoodsDescribe, "field 'dangerGoodsDescribe' and method 'onViewClicked'");
    target.dangerGoodsDescribe = Utils.castView(view, R.id.dangerGoodsDescribe, "field 'dangerGoodsDescribe'", TextView.class);
    dangerGoodsDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Radio buttons and edit texts are bound as plain fields with no click routing here; the
    // layout must provide each id with a RadioButton or EditText, or the cast fails.
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtn_yes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtn_no, "field 'radioBtnNo'", RadioButton.class);
    target.editLoadingNum = Utils.findRequiredViewAsType(source, R.id.editLoadingNum, "field 'editLoadingNum'", EditText.class);
    target.editMileage = Utils.findRequiredViewAsType(source, R.id.editMileage, "field 'editMileage'", EditText.class);
    target.editTransportPrice = Utils.findRequiredViewAsType(source, R.id.editTransportPrice, "field 'editTransportPrice'", EditText.class);
    target.editDispatcher = Utils.findRequiredViewAsType(source, R.id.editDispatcher, "field 'editDispatcher'", EditText.class);
    target.radioBtnHas = Utils.findRequiredViewAsType(source, R.id.radioBtn_has, "field 'radioBtnHas'", RadioButton.class);
    target.radioBtnNos = Utils.findRequiredViewAsType(source, R.id.radioBtn_nos, "field 'radioBtnNos'", RadioButton.class);
    // The date and time views from here on follow the same clickable pattern, each adding one more
    // retained view that unbind must release.
    view = Utils.findRequiredView(source, R.id.dispatchDate, "field 'dispatchDate' and method 'onViewClicked'");
    target.dispatchDate = Utils.castView(view, R.id.dispatchDate, "field 'dispatchDate'", TextView.class);
    dispatchDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stoppingTime, "field 'stoppingTime' and method 'onViewClicked'");
    target.stoppingTime = Utils.castView(view, R.id.stoppingTime, "field 'stoppingTime'", TextView.class);
    stoppingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTransportTime, "field 'startTransportTime' and method 'onViewClicked'");
    target.startTransportTime = Utils.castView(view, R.id.startTransportTime, "field 'startTransportTime'", TextView.class);
    startTransportTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editStoppingReason = Utils.findRequiredViewAsType(source, R.id.editStoppingReason, "field 'editStoppingReason'", EditText.class);
    target.radioBtnQualified = Utils.findRequiredViewAsType(source, R.id.radioBtn_qualified, "field 'radioBtnQualified'", RadioButton.class);
    target.radioBtnUnqualified = Utils.findRequiredViewAsType(source, R.id.radioBtn_unqualified, "field 'radioBtnUnqualified'", RadioButton.class);
    target.radioBtnHappen = Utils.findRequiredViewAsType(source, R.id.radioBtn_happen, "field 'radioBtnHappen'", RadioButton.class);
    target.radioBtnNoHappen = Utils.findRequiredViewAsType(source, R.id.radioBtn_noHappen, "field 'radioBtnNoHappen'", RadioButton.class);
    target.editRoadConditions = Utils.findRequiredViewAsType(source, R.id.editRoadConditions, "field 'editRoadConditions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.overhaulTime, "field 'overhaulTime' and method 'onViewClicked'");
    target.overhaulTime = Utils.castView(view, R.id.overhaulTime, "field 'overhaulTime'", TextView.class);
    overhaulTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.editRemarks, "field 'editRemarks'", EditText.class);
    // The layout id publish_car_btn differs from the field name publishCarBtn, and the cast is to
    // Button rather than TextView, so the view in the layout must be a Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.publish_car_btn, "field 'publishCarBtn' and method 'onViewClicked'");
    target.publishCarBtn = Utils.castView(view, R.id.publish_car_btn, "field 'publishCarBtn'", Button.class);
    publishCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stoppingAddress, "field 'stoppingAddress' and method 'onViewClicked'");
    target.stoppingAddress = Utils.castView(view, R.id.stoppingAddress, "field 'stoppingAddress'", TextView.class);
    stoppingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups have no listener, so they add nothing to the release list in unbind.
    target.radioBtnChecked = Utils.findRequiredViewAsType(source, R.id.radioBtn_checked, "field 'radioBtnChecked'", RadioButton.class);
    target.radioBtnNoChecked = Utils.findRequiredViewAsType(source, R.id.radioBtn_noChecked, "field 'radioBtnNoChecked'", RadioButton.class);
    // The title bar is cast to the custom MyTitleBar type, so the layout must declare that widget
    // class under this id.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  /**
   * Must be called at most once per binding; a second call finds target null and throws instead of
   * clearing again.
   */
  @Override
  public void unbind() {
    NormalWaybillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call hits the null check above
    // even if something later in this method throws.
    this.target = null;

    // Dropping the activity's references to its views means any activity code that reads these
    // fields after unbind sees null.
    target.licensePlate = null;
    target.trailerLicensePlate = null;
    target.driverName = null;
    target.driverPhone = null;
    target.driverQCCCode = null;
    target.escort = null;
    target.escortPhone = null;
    target.escortQCCCode = null;
    target.truckType = null;
    target.truckType2 = null;
    target.shipmentAddress = null;
    target.destinationAddress = null;
    target.viaAddress = null;
    target.ConsignorInfo = null;
    target.loadingInfo = null;
    target.dischargerInfo = null;
    target.transportOut = null;
    target.transportInto = null;
    target.dangerGoodsCode = null;
    target.dangerGoodsName = null;
    target.dangerGoodsDescribe = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.editLoadingNum = null;
    target.editMileage = null;
    target.editTransportPrice = null;
    target.editDispatcher = null;
    target.radioBtnHas = null;
    target.radioBtnNos = null;
    target.dispatchDate = null;
    target.stoppingTime = null;
    target.startTransportTime = null;
    target.editStoppingReason = null;
    target.radioBtnQualified = null;
    target.radioBtnUnqualified = null;
    target.radioBtnHappen = null;
    target.radioBtnNoHappen = null;
    target.editRoadConditions = null;
    target.overhaulTime = null;
    target.editRemarks = null;
    target.publishCarBtn = null;
    target.stoppingAddress = null;
    target.radioBtnChecked = null;
    target.radioBtnNoChecked = null;
    target.myTitleBar = null;

    // Each listener is an anonymous class that captures the activity as target, so until it is
    // removed the view would keep the activity reachable; the order is listener first, then the
    // retained reference.
    truckTypeView.setOnClickListener(null);
    truckTypeView = null;
    truckType2View.setOnClickListener(null);
    truckType2View = null;
    shipmentAddressView.setOnClickListener(null);
    shipmentAddressView = null;
    destinationAddressView.setOnClickListener(null);
    destinationAddressView = null;
    viaAddressView.setOnClickListener(null);
    viaAddressView = null;
    consignorInfoView.setOnClickListener(null);
    consignorInfoView = null;
    loadingInfoView.setOnClickListener(null);
    loadingInfoView = null;
    dischargerInfoView.setOnClickListener(null);
    dischargerInfoView = null;
    transportOutView.setOnClickListener(null);
    transportOutView = null;
    transportIntoView.setOnClickListener(null);
    transportIntoView = null;
    dangerGoodsCodeView.setOnClickListener(null);
    dangerGoodsCodeView = null;
    dangerGoodsNameView.setOnClickListener(null);
    dangerGoodsNameView = null;
    dangerGoodsDescribeView.setOnClickListener(null);
    dangerGoodsDescribeView = null;
    dispatchDateView.setOnClickListener(null);
    dispatchDateView = null;
    stoppingTimeView.setOnClickListener(null);
    stoppingTimeView = null;
    startTransportTimeView.setOnClickListener(null);
    startTransportTimeView = null;
    overhaulTimeView.setOnClickListener(null);
    overhaulTimeView = null;
    publishCarBtnView.setOnClickListener(null);
    publishCarBtnView = null;
    stoppingAddressView.setOnClickListener(null);
    stoppingAddressView = null;

    // The base binding is released last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
