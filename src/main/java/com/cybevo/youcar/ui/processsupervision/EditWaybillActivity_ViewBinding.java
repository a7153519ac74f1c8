/*
 * Connects the widgets of a waybill-editing screen to the matching fields of EditWaybillActivity,
 * and routes taps on eighteen of them to that activity's single onViewClicked method. The
 * constructor looks up each widget by resource id under a root view and assigns it to the
 * activity. For clickable widgets it also keeps a reference here and installs a debouncing
 * listener. unbind reverses this: it nulls the activity's fields, detaches and drops every stored
 * listener view, and only then hands off to the base binding, so it must run at most once per
 * instance.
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

/**
 * Its lifetime runs from construction to one call of unbind; after that the instance cannot be
 * reused, because the target reference it checks is gone.
 */
public class EditWaybillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private EditWaybillActivity target;

  /**
   * Each of these eighteen fields holds a view that received a click listener, kept only so unbind
   * can remove that listener later; widgets bound without a listener have no field here.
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
  private View overhaulTimeView;
  private View publishCarBtnView;
  private View stoppingAddressView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the window must already hold the inflated layout, otherwise the required
   * lookups below fail.
   */
  public EditWaybillActivity_ViewBinding(EditWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it and calls back into
   * it.
   */
  public EditWaybillActivity_ViewBinding(final EditWaybillActivity target, View source) {
    // The base binding is set up before any field here is assigned, which mirrors unbind, where
    // the base is released last.
    super(target, source);

    this.target = target;

    // Reused scratch variable: each clickable widget is fetched as a plain View, stored, and given
    // its listener before the variable is overwritten by the next lookup.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // under source or the view is not the requested type, so a layout change that drops one of
    // these ids breaks construction rather than leaving a null field.
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.trailerLicensePlate = Utils.findRequiredViewAsType(source, R.id.trailerLicensePlate, "field 'trailerLicensePlate'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driverPhone, "field 'driverPhone'", TextView.class);
    target.driverQCCCode = Utils.findRequiredViewAsType(source, R.id.driverQCCCode, "field 'driverQCCCode'", TextView.class);
    target.escort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'escort'", TextView.class);
    target.escortPhone = Utils.findRequiredViewAsType(source, R.id.escortPhone, "field 'escortPhone'", TextView.class);
    target.escortQCCCode = Utils.findRequiredViewAsType(source, R.id.escortQCCCode, "field 'escortQCCCode'", TextView.class);
    // Clickable widgets take two steps: findRequiredView fetches the untyped view, whose
    // description names both the field and the handler, and castView narrows it to the field's
    // type, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.truckType, "field 'truckType' and method 'onViewClicked'");
    target.truckType = Utils.castView(view, R.id.truckType, "field 'truckType'", TextView.class);
    // Stored so unbind can clear this exact view's listener after the activity's own field has
    // been nulled.
    truckTypeView = view;
    // DebouncingOnClickListener swallows a second tap that arrives before the first has been
    // processed, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen listeners call this same method and pass the tapped view, so onViewClicked
        // has to tell the widgets apart itself, usually by the view's id.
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
    // Paired radio buttons and edit texts are bound for reading and writing only; they receive no
    // click listener here, so they have no stored view field and need no listener cleanup.
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtn_yes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtn_no, "field 'radioBtnNo'", RadioButton.class);
    target.editLoadingNum = Utils.findRequiredViewAsType(source, R.id.editLoadingNum, "field 'editLoadingNum'", EditText.class);
    target.editMileage = Utils.findRequiredViewAsType(source, R.id.editMileage, "field 'editMileage'", EditText.class);
    target.editTransportPrice = Utils.findRequiredViewAsType(source, R.id.editTransportPrice, "field 'editTransportPrice'", EditText.class);
    target.editDispatcher = Utils.findRequiredViewAsType(source, R.id.editDispatcher, "field 'editDispatcher'", EditText.class);
    target.radioBtnHas = Utils.findRequiredViewAsType(source, R.id.radioBtn_has, "field 'radioBtnHas'", RadioButton.class);
    target.radioBtnNos = Utils.findRequiredViewAsType(source, R.id.radioBtn_nos, "field 'radioBtnNos'", RadioButton.class);
    // The three time widgets (dispatchDate, stoppingTime, overhaulTime) are wired the same way as
    // the address and info widgets, so choosing a value for them also goes through onViewClicked.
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
    // editStoppingReason is plain input, so it is bound like the other edit texts with a single
    // typed lookup.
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
    // The resource id uses underscores while the field is camel case; the quoted description uses
    // the field name, so an error message reports publishCarBtn even though the lookup is for
    // publish_car_btn.
    view = Utils.findRequiredView(source, R.id.publish_car_btn, "field 'publishCarBtn' and method 'onViewClicked'");
    // Cast to Button rather than TextView, so the activity's publishCarBtn field must be declared
    // as Button or a supertype of it.
    target.publishCarBtn = Utils.castView(view, R.id.publish_car_btn, "field 'publishCarBtn'", Button.class);
    publishCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // stoppingAddress is bound after the publish button but is treated like any other clickable
    // widget; the order of lookups does not affect behaviour, only which missing id is reported
    // first.
    view = Utils.findRequiredView(source, R.id.stoppingAddress, "field 'stoppingAddress' and method 'onViewClicked'");
    target.stoppingAddress = Utils.castView(view, R.id.stoppingAddress, "field 'stoppingAddress'", TextView.class);
    stoppingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four lookups are plain typed bindings; myTitleBar must be an instance of the app's
    // MyTitleBar view, or the typed lookup fails.
    target.radioBtnChecked = Utils.findRequiredViewAsType(source, R.id.radioBtn_checked, "field 'radioBtnChecked'", RadioButton.class);
    target.radioBtnNoChecked = Utils.findRequiredViewAsType(source, R.id.radioBtn_noChecked, "field 'radioBtnNoChecked'", RadioButton.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
    target.startTransportTime = Utils.findRequiredViewAsType(source, R.id.startTransportTime, "field 'startTransportTime'", TextView.class);
  }

  /**
   * Releases in three stages: activity fields, then stored listener views, then the base binding;
   * each stage depends on the target check passing first.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the activity's fields are still
    // reachable through the local.
    EditWaybillActivity target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry still fails fast
    // instead of running cleanup twice.
    this.target = null;

    // Nulling every bound field stops the activity from holding widgets after unbind; code that
    // touches these fields later will see null.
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
    target.startTransportTime = null;

    // Removing each listener matters because every anonymous listener captures the activity; a
    // view that outlives this binding would otherwise keep the activity reachable and could still
    // call onViewClicked on it.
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
    overhaulTimeView.setOnClickListener(null);
    overhaulTimeView = null;
    publishCarBtnView.setOnClickListener(null);
    publishCarBtnView = null;
    stoppingAddressView.setOnClickListener(null);
    stoppingAddressView = null;

    // Runs last, after this class has dropped its own references, matching the constructor, where
    // the base binding is set up first.
    super.unbind();
  }
}
