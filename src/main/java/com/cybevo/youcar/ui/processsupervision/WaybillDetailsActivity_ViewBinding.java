/*
 * Connects each view field of WaybillDetailsActivity to the view with the same-named id, using
 * ButterKnife's Utils lookups after the base binding has run. The constructors bind, and unbind
 * reverses the work by nulling the same fields, then delegates to the base. The target field is
 * shared state that marks whether bindings are live, so unbind may succeed only once per binding.
 * The field list here, the one in unbind and the activity's @BindView fields must stay in step.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class WaybillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private WaybillDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so views are searched in the whole activity
     * window.
     */
    public WaybillDetailsActivity_ViewBinding(WaybillDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base binding runs first so the inherited BaseActivity fields are bound before this
     * activity's own fields.
     */
    public WaybillDetailsActivity_ViewBinding(WaybillDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; a missing
        // view or wrong type makes ButterKnife throw, and the quoted field name is used in that
        // error message.
        target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
        target.trailerLicensePlate = Utils.findRequiredViewAsType(source, R.id.trailerLicensePlate, "field 'trailerLicensePlate'", TextView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
        target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driverPhone, "field 'driverPhone'", TextView.class);
        target.driverQCCCode = Utils.findRequiredViewAsType(source, R.id.driverQCCCode, "field 'driverQCCCode'", TextView.class);
        target.escort = Utils.findRequiredViewAsType(source, R.id.escort, "field 'escort'", TextView.class);
        target.escortPhone = Utils.findRequiredViewAsType(source, R.id.escortPhone, "field 'escortPhone'", TextView.class);
        target.escortQCCCode = Utils.findRequiredViewAsType(source, R.id.escortQCCCode, "field 'escortQCCCode'", TextView.class);
        target.truckType = Utils.findRequiredViewAsType(source, R.id.truckType, "field 'truckType'", TextView.class);
        target.truckType2 = Utils.findRequiredViewAsType(source, R.id.truckType2, "field 'truckType2'", TextView.class);
        target.shipmentAddress = Utils.findRequiredViewAsType(source, R.id.shipmentAddress, "field 'shipmentAddress'", TextView.class);
        target.destinationAddress = Utils.findRequiredViewAsType(source, R.id.destinationAddress, "field 'destinationAddress'", TextView.class);
        target.viaAddress = Utils.findRequiredViewAsType(source, R.id.viaAddress, "field 'viaAddress'", TextView.class);
        target.ConsignorInfo = Utils.findRequiredViewAsType(source, R.id.ConsignorInfo, "field 'ConsignorInfo'", TextView.class);
        target.loadingInfo = Utils.findRequiredViewAsType(source, R.id.loadingInfo, "field 'loadingInfo'", TextView.class);
        target.dischargerInfo = Utils.findRequiredViewAsType(source, R.id.dischargerInfo, "field 'dischargerInfo'", TextView.class);
        target.transportOut = Utils.findRequiredViewAsType(source, R.id.transportOut, "field 'transportOut'", TextView.class);
        target.transportInto = Utils.findRequiredViewAsType(source, R.id.transportInto, "field 'transportInto'", TextView.class);
        target.dangerGoodsCode = Utils.findRequiredViewAsType(source, R.id.dangerGoodsCode, "field 'dangerGoodsCode'", TextView.class);
        target.dangerGoodsName = Utils.findRequiredViewAsType(source, R.id.dangerGoodsName, "field 'dangerGoodsName'", TextView.class);
        target.dangerGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.dangerGoodsDescribe, "field 'dangerGoodsDescribe'", TextView.class);
        target.editHeavyGoods = Utils.findRequiredViewAsType(source, R.id.editHeavyGoods, "field 'editHeavyGoods'", TextView.class);
        target.editLoadingNum = Utils.findRequiredViewAsType(source, R.id.editLoadingNum, "field 'editLoadingNum'", TextView.class);
        target.editMileage = Utils.findRequiredViewAsType(source, R.id.editMileage, "field 'editMileage'", TextView.class);
        target.editTransportPrice = Utils.findRequiredViewAsType(source, R.id.editTransportPrice, "field 'editTransportPrice'", TextView.class);
        target.editDispatcher = Utils.findRequiredViewAsType(source, R.id.editDispatcher, "field 'editDispatcher'", TextView.class);
        target.editDistribution = Utils.findRequiredViewAsType(source, R.id.editDistribution, "field 'editDistribution'", TextView.class);
        target.dispatchDate = Utils.findRequiredViewAsType(source, R.id.dispatchDate, "field 'dispatchDate'", TextView.class);
        target.editStoppingAddress = Utils.findRequiredViewAsType(source, R.id.editStoppingAddress, "field 'editStoppingAddress'", TextView.class);
        target.stoppingTime = Utils.findRequiredViewAsType(source, R.id.stoppingTime, "field 'stoppingTime'", TextView.class);
        target.editStoppingReason = Utils.findRequiredViewAsType(source, R.id.editStoppingReason, "field 'editStoppingReason'", TextView.class);
        target.editQualified = Utils.findRequiredViewAsType(source, R.id.editQualified, "field 'editQualified'", TextView.class);
        target.editHappenFault = Utils.findRequiredViewAsType(source, R.id.editHappenFault, "field 'editHappenFault'", TextView.class);
        target.editRoadConditions = Utils.findRequiredViewAsType(source, R.id.editRoadConditions, "field 'editRoadConditions'", TextView.class);
        target.editCarOverhaul = Utils.findRequiredViewAsType(source, R.id.editCarOverhaul, "field 'editCarOverhaul'", TextView.class);
        target.overhaulTime = Utils.findRequiredViewAsType(source, R.id.overhaulTime, "field 'overhaulTime'", TextView.class);
        target.editRemarks = Utils.findRequiredViewAsType(source, R.id.editRemarks, "field 'editRemarks'", TextView.class);
        target.editOrderNumber = Utils.findRequiredViewAsType(source, R.id.editOrderNumber, "field 'editOrderNumber'", TextView.class);
        // Only imgQRcode is requested as ImageView; if its layout view changes type, the cast
        // check fails here, before any image is loaded.
        target.imgQRcode = Utils.findRequiredViewAsType(source, R.id.imgQRcode, "field 'imgQRcode'", ImageView.class);
        target.startTransportTime = Utils.findRequiredViewAsType(source, R.id.startTransportTime, "field 'startTransportTime'", TextView.class);
    }

    /**
     * Releases the view references so the activity no longer holds its views after teardown; this
     * is valid once per binding.
     */
    @Override
    public void unbind() {
        WaybillDetailsActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException, rather than
        // clearing fields again or calling super.unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target before clearing fields, so even partial clearing leaves it
        // in the unbound state.
        this.target = null;

        // Clears the same fields in the same order they were bound; a field added in the
        // constructor needs a matching line here or it keeps its view.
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
        target.editHeavyGoods = null;
        target.editLoadingNum = null;
        target.editMileage = null;
        target.editTransportPrice = null;
        target.editDispatcher = null;
        target.editDistribution = null;
        target.dispatchDate = null;
        target.editStoppingAddress = null;
        target.stoppingTime = null;
        target.editStoppingReason = null;
        target.editQualified = null;
        target.editHappenFault = null;
        target.editRoadConditions = null;
        target.editCarOverhaul = null;
        target.overhaulTime = null;
        target.editRemarks = null;
        target.editOrderNumber = null;
        target.imgQRcode = null;
        target.startTransportTime = null;

        // The base class is unbound last, after this activity's fields, which mirrors the
        // constructor calling super first.
        super.unbind();
    }
}
