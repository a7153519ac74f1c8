/*
 * Drives the order screens: paged car-order and goods-order lists, goods-source details, and the
 * order actions confirm, cancel, arrive, deliver, service and receipt. Each method sends a fresh
 * MyLoader request bound to the view lifecycle and treats code 1 as success. The two list calls
 * wrap the request with showLoading and hideLoading. The action calls take a list position that
 * never goes to the server but is handed back with the result. Failed list, details and confirm
 * replies show the message through showErrorMsg, while the other five actions use ToastUtils
 * directly; thrown errors always go through ExceptionHandle to showErr.
 */
package com.cybevo.youcar.presenter;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.OrderCarsModel;
import com.cybevo.youcar.model.OrderDetailsModel;
import com.cybevo.youcar.model.OrderHandleModel;
import com.cybevo.youcar.presenter.contract.OrderCarContract;
import com.cybevo.youcar.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class OrderCarPresenter extends OrderCarContract.Presenter {
    /**
     * showLoading fires in doOnSubscribe before the request starts, and doFinally calls
     * hideLoading after success, error or disposal, so the indicator is cleared even when the
     * lifecycle binding ends the request early.
     */
    @Override
    public void getOrderCars(int page, int page_size) {
        new MyLoader().getOrderCars(page, page_size)
                .compose(getView().bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This also runs when bindLifecycle disposes the request, so showLoading
                        // and hideLoading stay paired.
                        getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<OrderCarsModel>() {
                    @Override
                    public void accept(OrderCarsModel orderCarsModel) throws Exception {
                        if (1 == orderCarsModel.getCode()) {
                            // The whole OrderCarsModel goes to loadOrderCarList; only the code is
                            // tested, so a code-1 reply with no orders still reaches the view.
                            getView().loadOrderCarList(orderCarsModel);
                        } else {
                            getView().showErrorMsg(orderCarsModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every method in this class converts the error through ExceptionHandle,
                        // so showErr never receives a raw Throwable.
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * The params map goes to MyLoader as the caller built it; this method adds no keys and shows
     * no loading indicator.
     */
    @Override
    public void getOrderGoodsSourceDetails(Map<String, Object> params) {
        new MyLoader().getOrderGoodsSourceDetails(params)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderDetailsModel>() {
                    @Override
                    public void accept(OrderDetailsModel orderDetailsModel) throws Exception {
                        if (1 == orderDetailsModel.getCode()) {
                            // The whole OrderDetailsModel reaches the view, not only its data, and
                            // with code 1 it is passed without a null check on the data.
                            getView().loadOrderGoodsSourceDetails(orderDetailsModel);
                        } else {
                            getView().showErrorMsg(orderDetailsModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * order_id is the only value sent to the server; the anonymous consumer captures position and
     * passes it back, so a reply for position 4 calls loadOrderConfirm with 4 even if the list
     * changed in the meantime.
     */
    @Override
    public void orderConfirm(int order_id,int position) {
        new MyLoader().orderConfirm(order_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderHandleModel>() {
                    @Override
                    public void accept(OrderHandleModel orderHandleModel) throws Exception {
                        // With code 1, the full OrderHandleModel and the position go to
                        // loadOrderConfirm together.
                        if(1 == orderHandleModel.getCode()){
                            getView().loadOrderConfirm(orderHandleModel,position);
                        }else{
                            // Confirm differs from the other actions here: its failure goes
                            // through the view's showErrorMsg rather than a direct toast.
                            getView().showErrorMsg(orderHandleModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * The MyLoader call is cancleCarsOrder; the success callback receives the same position the
     * caller passed in.
     */
    @Override
    public void orderCarCancle(int order_id,int position) {
        new MyLoader().cancleCarsOrder(order_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderHandleModel>() {
                    @Override
                    public void accept(OrderHandleModel orderHandleModel) throws Exception {
                        if(1 == orderHandleModel.getCode()){
                            getView().loadOrderCarCancle(orderHandleModel,position);
                        }else{
                            // A failed cancel reply is shown with ToastUtils.showToast, which
                            // bypasses the view, so view code that overrides showErrorMsg does not
                            // see this message.
                            ToastUtils.showToast(orderHandleModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Follows the same pattern as cancel, calling orderCarArrive on the loader and
     * loadOrderCarArrive on the view with the captured position.
     */
    @Override
    public void orderCarArrive(int order_id,int position) {
        new MyLoader().orderCarArrive(order_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderHandleModel>() {
                    @Override
                    public void accept(OrderHandleModel orderHandleModel) throws Exception {
                        if(1 == orderHandleModel.getCode()){
                            getView().loadOrderCarArrive(orderHandleModel,position);
                        }else{
                            ToastUtils.showToast(orderHandleModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Follows the same pattern through deliverCarOrder and loadOrderCarDeliver; a failure message
     * is toasted directly.
     */
    @Override
    public void orderCarDeliver(int order_id,int position) {
        new MyLoader().deliverCarOrder(order_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderHandleModel>() {
                    @Override
                    public void accept(OrderHandleModel orderHandleModel) throws Exception {
                        if(1 == orderHandleModel.getCode()){
                            getView().loadOrderCarDeliver(orderHandleModel,position);
                        }else{
                            ToastUtils.showToast(orderHandleModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Follows the same pattern through serviceCarOrder and loadOrderCarService.
     */
    @Override
    public void orderCarService(int order_id,int position) {
        new MyLoader().serviceCarOrder(order_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderHandleModel>() {
                    @Override
                    public void accept(OrderHandleModel orderHandleModel) throws Exception {
                        if(1 == orderHandleModel.getCode()){
                            // Success passes position unchanged, as every action method here does.
                            getView().loadOrderCarService(orderHandleModel,position);
                        }else{
                            ToastUtils.showToast(orderHandleModel.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Follows the same pattern through receiptOrder; success reaches the view's loadOrderReceipt.
     */
    @Override
    public void orderCarReceipt(int order_id,int position) {
        new MyLoader().receiptOrder(order_id)
                .compose(getView().bindLifecycle())
                .subscribe(new Consumer<OrderHandleModel>() {
                    @Override
                    public void accept(OrderHandleModel orderHandleModel) throws Exception {
                        if(1 == orderHandleModel.getCode()){
                            getView().loadOrderReceipt(orderHandleModel,position);
                        }else{
                            ToastUtils.showToast(orderHandleModel.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * This is the goods-list counterpart of getOrderCars: it has the same loading wrapper and
     * OrderCarsModel reply type, but a different MyLoader request and loadOrderGoodsList on
     * success.
     */
    @Override
    public void getOrdeGoods(int page, int page_size) {
        new MyLoader().getOrdeGoods(page,page_size)
                .compose(getView().bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<OrderCarsModel>() {
                    @Override
                    public void accept(OrderCarsModel orderCarsModel) throws Exception {
                        if(1 == orderCarsModel.getCode()){
                            // Only the code is tested before loadOrderGoodsList receives the whole
                            // model.
                            getView().loadOrderGoodsList(orderCarsModel);
                        }else{
                            getView().showErrorMsg(orderCarsModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
