/*
 * Builds one confirmation dialog from layout_dialog_get_order and reuses it. getInstance creates
 * it once, showAtCenter fills its text views from an OrderCenterGoods.DataBean and shows it, and
 * either button closes it. The AlertDialog sits in a static field, so it and its views stay
 * referenced until destoryDialog clears the dialog, the instance and the Context. The confirm
 * listener has a single slot, so a later setOnDialogClickLinstener replaces the earlier one.
 */
package com.cybevo.youcar.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.OrderCenterGoods;

/**
 * Shared "take this order" dialog: shows a goods source's summary (title, route, weight and
 * freight, contact) with cancel and confirm; confirm calls the listener, then closes.
 */
public class GetOrderDialog {

    private Context mContext;
    private TextView titleTv, startTv, endTv, infoTv, contactTv;
    private TextView cancleBtn, subBtn;

    private static AlertDialog dialog;
    private static GetOrderDialog instance;

    private OnDialogClickLinstener onDialogClickLinstener;

    private GetOrderDialog(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_get_order, null);
        titleTv = view.findViewById(R.id.get_order_title);
        startTv = view.findViewById(R.id.get_order_start);
        endTv = view.findViewById(R.id.get_order_end);
        infoTv = view.findViewById(R.id.get_order_info);
        contactTv = view.findViewById(R.id.get_order_contact);
        cancleBtn = view.findViewById(R.id.get_order_cancle);
        subBtn = view.findViewById(R.id.get_order_submit);
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing; with no
                // listener set, confirm just closes the dialog.
                if (onDialogClickLinstener != null) {
                    onDialogClickLinstener.onClick(v);
                }
                dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        // Only taps outside are blocked; setCancelable is not called, so the back key can still
        // cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * While an instance exists, the Context passed on later calls is ignored.
     */
    public synchronized static GetOrderDialog getInstance(Context context) {
        if (instance == null)
            instance = new GetOrderDialog(context);
        return instance;
    }

    /**
     * Passes the model's fields as they are; a null model throws NullPointerException, and null
     * fields read as "null" in the joined lines.
     */
    public void showAtCenter(OrderCenterGoods.DataBean model) {
        show(model.getTitle(), model.getDeparture_title(), model.getDeparture_address(),
                model.getDestination_title(), model.getDestination_address(),
                model.getWeight(), model.getTotal_price(), model.getContacts());
    }

    private void show(String title, String sname, String saddr, String ename, String eaddr,
                      String weight, String price, String contacts) {
        // A call while the dialog is showing is ignored, so its text never changes under an open
        // dialog.
        if (dialog != null && !dialog.isShowing()) {
            titleTv.setText(title);
            startTv.setText("起：" + sname + " " + saddr);
            endTv.setText("终：" + ename + " " + eaddr);
            // Weight and price are shown exactly as the model gives them; no units or formatting
            // are added.
            infoTv.setText("共" + weight + "   运费：" + price);
            contactTv.setText("联系人：" + contacts);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Closes the dialog if showing and clears the instance, so the next getInstance builds a new
     * one on the then current Context.
     */
    public void destoryDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the static fields drops the references to the dialog and its Context. Until a
        // new instance is built, show and dismiss on this object do nothing because dialog is
        // null.
        dialog = null;
        instance = null;
        mContext = null;
    }

    public void setOnDialogClickLinstener(OnDialogClickLinstener linstener) {
        this.onDialogClickLinstener = linstener;
    }

    public interface OnDialogClickLinstener {
        void onClick(View cView);
    }
}
