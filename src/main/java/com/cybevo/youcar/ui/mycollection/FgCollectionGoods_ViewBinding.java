/*
 * Connects FgCollectionGoods to its layout: the constructor finds the list and refresh views by id
 * and stores them in the fragment's fields, after the base binding has run.
 */
package com.cybevo.youcar.ui.mycollection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FgCollectionGoods_ViewBinding extends BaseFragment_ViewBinding {

    private FgCollectionGoods target;

    public FgCollectionGoods_ViewBinding(FgCollectionGoods target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.fg_shop_order_rv, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.fg_shop_order_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FgCollectionGoods target = this.target;
        // Clearing target makes a second unbind throw; the fragment's fields are nulled before the
        // base class unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        super.unbind();
    }
}
