/*
 * Declares the education screens' contract: category, paged list and detail loads, a JieZhi check
 * sent as a parameter map, and share data, each answered by one View callback. Category and list
 * results reach the view as whole models, while details and share data arrive as their DataBean.
 * The JieZhi check is answered with a raw Gson JsonObject, so the view reads its fields by name.
 */
package com.cybevo.youcar.presenter.contract;

import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.base.BaseView;
import com.cybevo.youcar.model.EducationCateModel;
import com.cybevo.youcar.model.EducationDetailsModel;
import com.cybevo.youcar.model.EducationModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.google.gson.JsonObject;

import java.util.Map;

public interface EducationContract {

    interface View extends BaseView {
        void loadEducationsCate(EducationCateModel model);

        void loadEducations(EducationModel model);

        void loadEducationDetails(EducationDetailsModel.DataBean dataBean);

        /**
         * 检查结业请求
         */
        void loadJieZhiTips(JsonObject jsonObject);

        void loadShareData(ShareDataModel.DataBean dataBean);

    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取文章分类
         */
        public abstract void getEducationCate();

        /**
         * 获取文章列表
         *
         * @param typeId   需要展示的文章分类ID
         * @param pageNum  页码
         * @param pageSize 每页数量
         */
        public abstract void getEducations(int typeId, int pageNum, int pageSize);

        /**
         * 获取文章详情
         *
         * @param id 文章ID
         */
        public abstract void getEducationDetails(int id);

        /**
         * 结业请求
         */
        public abstract void checkJieZhii(Map<String, Object> map);

        /**
         * 获取分享文章
         *
         * @param type 分享类型
         * @param id   文章ID/学车ID
         */
        public abstract void getShareData(String type, int id);
    }

}
