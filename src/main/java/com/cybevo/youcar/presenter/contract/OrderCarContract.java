/*
 * Declares order handling for car bookings and goods shipments: two paged record lists, six
 * state-changing actions and a detail query that takes a parameter map. Each action takes the
 * record's id plus its list position, and its View callback takes an OrderHandleModel together
 * with a position, so the view can update the matching row without searching. Both lists are
 * delivered as OrderCarsModel.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.OrderCarsModel;
import com.cybevo.youcar.model.OrderDetailsModel;
import com.cybevo.youcar.model.OrderHandleModel;

import java.util.Map;

public interface OrderCarContract {

    interface View extends BaseView {

        void loadOrderCarList(OrderCarsModel orderCarsModel);

        /**
         * The position pairs with the one given to the matching action method, so it indexes the
         * view's list, not the server record.
         */
        void loadOrderConfirm(OrderHandleModel orderHandleModel, int position);

        void loadOrderCarCancle(OrderHandleModel orderHandleModel, int position);

        void loadOrderCarArrive(OrderHandleModel orderHandleModel, int position);

        void loadOrderCarService(OrderHandleModel orderHandleModel, int position);

        void loadOrderGoodsList(OrderCarsModel orderCarsModel);

        void loadOrderCarDeliver(OrderHandleModel orderHandleModel, int position);

        void loadOrderReceipt(OrderHandleModel orderHandleModel, int position);

        void loadOrderGoodsSourceDetails(OrderDetailsModel orderDetailsModel);

    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取司机订车记录
         *
         * @param pageNum
         * @param pageSize
         */
        public abstract void getOrderCars(int pageNum, int pageSize);

        /**
         * 获取订货记录
         *
         * @param pageNum
         * @param pageSize
         */
        public abstract void getOrdeGoods(int pageNum, int pageSize);

        /**
         * 订车确认
         */
        public abstract void orderConfirm(int id, int position);

        /**
         * 订车取消
         */
        public abstract void orderCarCancle(int id, int position);

        /**
         * 车主到达确认
         */
        public abstract void orderCarArrive(int id, int position);

        /**
         * 车主服务完成确认
         */
        public abstract void orderCarService(int id, int position);

        /**
         * 发货人发货确认
         */
        public abstract void orderCarDeliver(int id, int position);

        /**
         * 收货人确认
         */
        public abstract void orderCarReceipt(int id, int position);

        /**
         * 获取订车详情
         */
        public abstract void getOrderGoodsSourceDetails(Map<String, Object> map);
    }
}
