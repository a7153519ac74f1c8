/*
 * Connects the views under a layout root to UcenterFragment's fields and sends their clicks to the
 * fragment's single onViewClicked(View) method, using ButterKnife's Utils helpers. The constructor
 * first chains to BaseFragment_ViewBinding. It then looks up each required id and casts the views
 * the fragment keeps as fields to ImageView, TextView or RecyclerView. Each clickable view gets a
 * DebouncingOnClickListener and is also held in a private field, so the listener can be removed
 * later. unbind reverses this once: it nulls the fragment's fields, detaches every listener and
 * then lets the base class clean up, so calls must go constructor then unbind, with no second
 * unbind.
 */
package com.cybevo.youcar.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;

/**
 * Every clickable view calls the same onViewClicked(View), so the fragment must tell clicks apart
 * by the view it receives, for example by comparing its id against the R.id values bound here.
 */
public class UcenterFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value is the only record
     * that unbind has already run.
     */
    private UcenterFragment target;

    /**
     * Each of these fields holds one view that got a click listener. The reference is kept only so
     * unbind can remove that listener. Each field must stay paired with the same view in the
     * constructor and in unbind, or a listener would be left attached.
     */
    private View view2131230813;
    private View view2131230815;
    private View view2131230817;
    private View view2131230801;
    private View view2131230802;
    private View view2131230808;
    private View view2131230809;
    private View view2131230810;
    private View view2131230811;
    private View view2131230812;
    private View view2131230803;
    private View view2131230804;
    private View view2131230805;
    private View view2131230806;
    private View view2131230818;
    private View view2131230819;
    private View view2131230820;
    private View view2131230821;
    private View view2131230825;
    private View view2131230826;
    private View view2131230827;
    private View view2131230828;
    private View view2131230823;
    private View view2131230814;
    private View view2131230822;

    /**
     * source is the root searched for every id. If any id below is absent, Utils.findRequiredView
     * throws, and the description string becomes part of the message. Binding is all-or-nothing: a
     * missing view stops the constructor partway, with some fields already assigned.
     */
    public UcenterFragment_ViewBinding(final UcenterFragment target, View source) {
        // Runs before this class's lookups, so the base class's own bindings exist before the
        // subclass adds its fields and listeners.
        super(target, source);

        // Kept only for unbind; the click listeners below use the final parameter instead.
        this.target = target;

        // Scratch reference reused for each lookup; after a lookup it is stored in both the
        // fragment field and the private view field.
        View view;
        // The description names both the field and the handler because this one view serves both.
        // The text only appears in error messages.
        view = Utils.findRequiredView(source, R.id.fg_center_photo, "field 'fgCenterPhoto' and method 'onViewClicked'");
        // castView checks the found view against ImageView, so a layout that puts another widget
        // type under this id fails here, not later in fragment code.
        target.fgCenterPhoto = Utils.castView(view, R.id.fg_center_photo, "field 'fgCenterPhoto'", ImageView.class);
        // Stored so unbind can detach the listener set on the next line.
        view2131230813 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the reset it posts
        // to the main thread has run. As a result, a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This call uses the captured constructor parameter, not this.target. Clearing
                // this.target in unbind therefore does not stop clicks; only removing the listener
                // does.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_center_name, "field 'fgCenterName' and method 'onViewClicked'");
        target.fgCenterName = Utils.castView(view, R.id.fg_center_name, "field 'fgCenterName'", TextView.class);
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_center_vip, "field 'fgCenterVip' and method 'onViewClicked'");
        target.fgCenterVip = Utils.castView(view, R.id.fg_center_vip, "field 'fgCenterVip'", ImageView.class);
        view2131230817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bio and money are display-only: they are typed-bound with no listener, so no private
        // view field is needed for them.
        target.fgCenterBio = Utils.findRequiredViewAsType(source, R.id.fg_center_bio, "field 'fgCenterBio'", TextView.class);
        target.fgCenterMoney = Utils.findRequiredViewAsType(source, R.id.fg_center_money, "field 'fgCenterMoney'", TextView.class);
        // The wallet entry is both a field and a click source; the same three steps apply: lookup,
        // cast, then keep the view and attach a listener.
        view = Utils.findRequiredView(source, R.id.fg_center_wallet, "field 'fgCenterWallet' and method 'onViewClicked'");
        target.fgCenterWallet = Utils.castView(view, R.id.fg_center_wallet, "field 'fgCenterWallet'", TextView.class);
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_center_order_driver, "field 'fgCenterOrderDriver' and method 'onViewClicked'");
        target.fgCenterOrderDriver = Utils.castView(view, R.id.fg_center_order_driver, "field 'fgCenterOrderDriver'", TextView.class);
        view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_center_order_shipper, "field 'fgCenterOrderShipper' and method 'onViewClicked'");
        target.fgCenterOrderShipper = Utils.castView(view, R.id.fg_center_order_shipper, "field 'fgCenterOrderShipper'", TextView.class);
        view2131230808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The eight "mine" entries follow the same pattern. All of them reach the one handler,
        // which must branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine1, "field 'fgUcenterMine1' and method 'onViewClicked'");
        target.fgUcenterMine1 = Utils.castView(view, R.id.fg_ucenter_mine1, "field 'fgUcenterMine1'", TextView.class);
        view2131230809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine2, "field 'fgUcenterMine2' and method 'onViewClicked'");
        target.fgUcenterMine2 = Utils.castView(view, R.id.fg_ucenter_mine2, "field 'fgUcenterMine2'", TextView.class);
        view2131230810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine3, "field 'fgUcenterMine3' and method 'onViewClicked'");
        target.fgUcenterMine3 = Utils.castView(view, R.id.fg_ucenter_mine3, "field 'fgUcenterMine3'", TextView.class);
        view2131230811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine4, "field 'fgUcenterMine4' and method 'onViewClicked'");
        target.fgUcenterMine4 = Utils.castView(view, R.id.fg_ucenter_mine4, "field 'fgUcenterMine4'", TextView.class);
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine5, "field 'fgUcenterMine5' and method 'onViewClicked'");
        target.fgUcenterMine5 = Utils.castView(view, R.id.fg_ucenter_mine5, "field 'fgUcenterMine5'", TextView.class);
        // The private field chosen for each view here must be the one cleared in unbind; the field
        // names do not follow the mine1 to mine8 order.
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine6, "field 'fgUcenterMine6' and method 'onViewClicked'");
        target.fgUcenterMine6 = Utils.castView(view, R.id.fg_ucenter_mine6, "field 'fgUcenterMine6'", TextView.class);
        view2131230804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine7, "field 'fgUcenterMine7' and method 'onViewClicked'");
        target.fgUcenterMine7 = Utils.castView(view, R.id.fg_ucenter_mine7, "field 'fgUcenterMine7'", TextView.class);
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_mine8, "field 'fgUcenterMine8' and method 'onViewClicked'");
        target.fgUcenterMine8 = Utils.castView(view, R.id.fg_ucenter_mine8, "field 'fgUcenterMine8'", TextView.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The plain company text has no listener, unlike company1 to company8 below, so it needs
        // no private view field.
        target.fgUcenterCompany = Utils.findRequiredViewAsType(source, R.id.fg_ucenter_company, "field 'fgUcenterCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company1, "field 'fgUcenterCompany1' and method 'onViewClicked'");
        target.fgUcenterCompany1 = Utils.castView(view, R.id.fg_ucenter_company1, "field 'fgUcenterCompany1'", TextView.class);
        view2131230818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company2, "field 'fgUcenterCompany2' and method 'onViewClicked'");
        target.fgUcenterCompany2 = Utils.castView(view, R.id.fg_ucenter_company2, "field 'fgUcenterCompany2'", TextView.class);
        view2131230819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company3, "field 'fgUcenterCompany3' and method 'onViewClicked'");
        target.fgUcenterCompany3 = Utils.castView(view, R.id.fg_ucenter_company3, "field 'fgUcenterCompany3'", TextView.class);
        view2131230820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company4, "field 'fgUcenterCompany4' and method 'onViewClicked'");
        target.fgUcenterCompany4 = Utils.castView(view, R.id.fg_ucenter_company4, "field 'fgUcenterCompany4'", TextView.class);
        view2131230821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From company5 on, the stored fields again differ in order from the company numbering;
        // unbind clears exactly these same fields.
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company5, "field 'fgUcenterCompany5' and method 'onViewClicked'");
        target.fgUcenterCompany5 = Utils.castView(view, R.id.fg_ucenter_company5, "field 'fgUcenterCompany5'", TextView.class);
        view2131230825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company6, "field 'fgUcenterCompany6' and method 'onViewClicked'");
        target.fgUcenterCompany6 = Utils.castView(view, R.id.fg_ucenter_company6, "field 'fgUcenterCompany6'", TextView.class);
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company7, "field 'fgUcenterCompany7' and method 'onViewClicked'");
        target.fgUcenterCompany7 = Utils.castView(view, R.id.fg_ucenter_company7, "field 'fgUcenterCompany7'", TextView.class);
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company8, "field 'fgUcenterCompany8' and method 'onViewClicked'");
        target.fgUcenterCompany8 = Utils.castView(view, R.id.fg_ucenter_company8, "field 'fgUcenterCompany8'", TextView.class);
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two RecyclerViews and the status images are typed-bound only. Status images exist
        // only for companies 1, 2, 6 and 7, so fragment code may not assume a status view for
        // every company entry.
        target.rvDriver = Utils.findRequiredViewAsType(source, R.id.fg_center_rv_driver, "field 'rvDriver'", RecyclerView.class);
        target.fgCenterStatus = Utils.findRequiredViewAsType(source, R.id.fg_center_status, "field 'fgCenterStatus'", ImageView.class);
        target.fgUcenterCompany1Status = Utils.findRequiredViewAsType(source, R.id.fg_ucenter_company1_status, "field 'fgUcenterCompany1Status'", ImageView.class);
        target.fgUcenterCompany2Status = Utils.findRequiredViewAsType(source, R.id.fg_ucenter_company2_status, "field 'fgUcenterCompany2Status'", ImageView.class);
        target.fgUcenterCompany6Status = Utils.findRequiredViewAsType(source, R.id.fg_ucenter_company6_status, "field 'fgUcenterCompany6Status'", ImageView.class);
        target.fgUcenterCompany7Status = Utils.findRequiredViewAsType(source, R.id.fg_ucenter_company7_status, "field 'fgUcenterCompany7Status'", ImageView.class);
        target.rvShipper = Utils.findRequiredViewAsType(source, R.id.fg_center_rv_shipper, "field 'rvShipper'", RecyclerView.class);
        // Setting, message and company9 are clickable but never assigned to fragment fields; the
        // description mentions only the method. The private field is the only reference this class
        // keeps to each of these views.
        view = Utils.findRequiredView(source, R.id.fg_center_setting, "method 'onViewClicked'");
        view2131230823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_center_message, "method 'onViewClicked'");
        view2131230814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_ucenter_company9, "method 'onViewClicked'");
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must follow a completed constructor and may run only once. Fields are cleared before
     * listeners, and the base class goes last, mirroring construction in reverse.
     */
    @Override
    public void unbind() {
        UcenterFragment target = this.target;
        // A second call fails fast instead of silently nulling fields that may belong to a newer
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any other work, so later calls hit the check above
        // even though the rest of cleanup is still running.
        this.target = null;

        // Nulling every bound field keeps the fragment from holding views after the layout is
        // gone. Fragment code that touches these fields after unbind sees null and must guard
        // against it.
        target.fgCenterPhoto = null;
        target.fgCenterName = null;
        target.fgCenterVip = null;
        target.fgCenterBio = null;
        target.fgCenterMoney = null;
        target.fgCenterWallet = null;
        target.fgCenterOrderDriver = null;
        target.fgCenterOrderShipper = null;
        target.fgUcenterMine1 = null;
        target.fgUcenterMine2 = null;
        target.fgUcenterMine3 = null;
        target.fgUcenterMine4 = null;
        target.fgUcenterMine5 = null;
        target.fgUcenterMine6 = null;
        target.fgUcenterMine7 = null;
        target.fgUcenterMine8 = null;
        target.fgUcenterCompany = null;
        target.fgUcenterCompany1 = null;
        target.fgUcenterCompany2 = null;
        target.fgUcenterCompany3 = null;
        target.fgUcenterCompany4 = null;
        target.fgUcenterCompany5 = null;
        target.fgUcenterCompany6 = null;
        target.fgUcenterCompany7 = null;
        target.fgUcenterCompany8 = null;
        target.rvDriver = null;
        target.fgCenterStatus = null;
        target.fgUcenterCompany1Status = null;
        target.fgUcenterCompany2Status = null;
        target.fgUcenterCompany6Status = null;
        target.fgUcenterCompany7Status = null;
        target.rvShipper = null;

        // Each listener captures the fragment, so a view that outlives the binding would still
        // call onViewClicked. Removing the listener and dropping the reference ends that path.
        // Every view field set in the constructor needs a matching pair of lines here, or its view
        // keeps calling into the fragment.
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131230809.setOnClickListener(null);
        view2131230809 = null;
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
        view2131230821.setOnClickListener(null);
        view2131230821 = null;
        view2131230825.setOnClickListener(null);
        view2131230825 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        // These last three views have no fragment field, so this is the only place their listeners
        // can be removed.
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
        view2131230822.setOnClickListener(null);
        view2131230822 = null;

        // The base class is unbound last, after this subclass has released everything it added on
        // top of the base bindings.
        super.unbind();
    }
}
