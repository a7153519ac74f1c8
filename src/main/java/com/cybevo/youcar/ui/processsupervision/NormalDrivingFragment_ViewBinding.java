/*
 * Looks up the fragment's list view and refresh layout by id in the inflated view and assigns them
 * to its fields. The lookup fails if either view is missing or has the wrong type. unbind clears
 * both fields and then the base bindings.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NormalDrivingFragment_ViewBinding extends BaseFragment_ViewBinding {

    private NormalDrivingFragment target;

    public NormalDrivingFragment_ViewBinding(NormalDrivingFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView=Utils.findRequiredViewAsType(source,R.id.normal_driving_rv,"field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout=Utils.findRequiredViewAsType(source,R.id.normal_driving_smart_refresh,"field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NormalDrivingFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        super.unbind();
    }
}
