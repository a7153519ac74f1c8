/*
 * Finds MyGoodSourceActivity's refresh layout, RecyclerView and EmptyLayout by id in a view tree,
 * assigns them to the activity's fields, and nulls them again on unbind.
 * Utils.findRequiredViewAsType fails when an id is missing or its view has another type.
 */
package com.cybevo.youcar.ui.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyGoodSourceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyGoodSourceActivity target;

    public MyGoodSourceActivity_ViewBinding(MyGoodSourceActivity target) {
        // With no view given, lookup starts at the window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyGoodSourceActivity_ViewBinding(MyGoodSourceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_source_rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        MyGoodSourceActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind twice throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;

        super.unbind();
    }
}
