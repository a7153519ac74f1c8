package com.cybevo.youcar.http.api;

import com.cybevo.youcar.model.AliAccountBean;
import com.cybevo.youcar.model.ArgumentModel;
import com.cybevo.youcar.model.ArticleDetailsModel;
import com.cybevo.youcar.model.BusinessNoticeModel;
import com.cybevo.youcar.model.CarBindInfoModel;
import com.cybevo.youcar.model.CarSourceDetailsBean;
import com.cybevo.youcar.model.CarSourceEditBean;
import com.cybevo.youcar.model.CarSourceModel;
import com.cybevo.youcar.model.CarTypeModel;
import com.cybevo.youcar.model.CateModel;
import com.cybevo.youcar.model.CollectCarsModel;
import com.cybevo.youcar.model.CollectGoodsModel;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.model.DriverInfoModel;
import com.cybevo.youcar.model.DriverTypeBean;
import com.cybevo.youcar.model.EditModel;
import com.cybevo.youcar.model.EducationCateModel;
import com.cybevo.youcar.model.EducationDetailsModel;
import com.cybevo.youcar.model.EducationModel;
import com.cybevo.youcar.model.ErrorRecordModel;
import com.cybevo.youcar.model.ErrorTestModel;
import com.cybevo.youcar.model.FeedBackTypeModel;
import com.cybevo.youcar.model.GasStationModel;
import com.cybevo.youcar.model.GoodSourceDetailsBean;
import com.cybevo.youcar.model.GoodSourceEditBean;
import com.cybevo.youcar.model.GoodSourceModel;
import com.cybevo.youcar.model.HideModel;
import com.cybevo.youcar.model.HuoZhuInfoModel;
import com.cybevo.youcar.model.JuBaoModel;
import com.cybevo.youcar.model.KaoHeModel;
import com.cybevo.youcar.model.LoginBean;
import com.cybevo.youcar.model.MainModel;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.OrderCarsModel;
import com.cybevo.youcar.model.OrderCenterCar;
import com.cybevo.youcar.model.OrderCenterGoods;
import com.cybevo.youcar.model.OrderDetailsModel;
import com.cybevo.youcar.model.OrderHandleModel;
import com.cybevo.youcar.model.PersonalTransportBean;
import com.cybevo.youcar.model.PersonalTransportModel;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.model.RegistBean;
import com.cybevo.youcar.model.RemindModel;
import com.cybevo.youcar.model.ScoreModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.model.SysNoticeModel;
import com.cybevo.youcar.model.TrainModel;
import com.cybevo.youcar.model.UCenterModel;
import com.cybevo.youcar.model.UpLoadFilesModel;
import com.cybevo.youcar.model.UploadDetailsModel;
import com.cybevo.youcar.model.UploadModel;
import com.cybevo.youcar.model.UploadResultBean;
import com.cybevo.youcar.model.UserInfoModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Apiservice {

    /**
     * 首页获取信息
     *
     * @param city 城市
     * @return 首页信息
     */
    @FormUrlEncoded
    @POST("/api/index/index")
    Observable<MainModel> getMainData(@Field("city") String city);


    /**
     * 资讯分类
     *
     * @return 资讯分类数据
     */
    @GET("/api/article/cate")
    Observable<NewsCateBean> newsCate();

    /**
     * 资讯列表
     *
     * @param cid
     * @param page
     * @param limit
     * @return 资讯数据
     */
    @GET("/api/article/lst")
    Observable<NewsBean> news(@Query("cid") int cid, @Query("page") int page, @Query("limit") int limit);

    /**
     * 资讯列表
     *
     * @param keyword
     * @param cid
     * @param page
     * @param limit
     * @return 资讯数据
     */
    @GET("/api/article/lst")
    Observable<NewsBean> searchNews(@Query("keyword") String keyword, @Query("cid") int cid,
            @Query("page") int page, @Query("limit") int limit);

    /**
     * 提交驾照
     *
     * @param map 参数
     * @return 提交驾照信息
     */
    @FormUrlEncoded
    @POST("/api/realname/driver")
    Observable<JsonObject> authDriver(@FieldMap Map<String, Object> map);

    /**
     * 更新驾照信息
     *
     * @param map 参数
     * @return 更新驾照信息
     */
    @FormUrlEncoded
    @POST("/api/realname/updateDriver")
    Observable<JsonObject> authUpdate(@FieldMap Map<String, Object> map);

    /**
     * 获取驾照信息
     *
     * @return 驾照数据
     */
    @GET("/api/realname/driverinfo")
    Observable<DriverInfoModel> getDriverInfo();

    /**
     * 行驶证
     *
     * @param map 参数
     * @return 行驶证
     */
    @FormUrlEncoded
    @POST("/api/realname/driver_draft")
    Observable<JsonObject> saveDriver(@FieldMap Map<String, Object> map);

    /**
     * 完成货运
     *
     * @param id 运单id
     * @return 货运
     */
    @FormUrlEncoded
    @POST("/api/order/complete")
    Observable<JsonObject> completeWaybill(@Field("id") int id);

    /**
     * 货源首页
     *
     * @param map 查询参数
     * @return 货源首页
     */
    @GET("/api/goods_source/goodsSourceList")
    Observable<OrderCenterGoods> getGoodsSource(@QueryMap Map<String, Object> map);

    /**
     * 货车首页
     *
     * @param map 查询参数
     * @return 货车首页
     */
    @GET("/api/car_source/carSourceList")
    Observable<OrderCenterCar> getCarSource(@QueryMap Map<String, Object> map);

    /**
     * 上传文件
     *
     * @param type     类型
     * @param pathname 路径
     * @param body     图片
     * @return 图片地址
     */
    @Multipart
    @POST("/api/Common/upload")
    Observable<UpLoadFilesModel> upLoadFiles(
            @Part("type") RequestBody type,
            @Part("pathname") RequestBody pathname,
            @Part MultipartBody.Part[] body);

    /**
     * 上传单个文件
     *
     * @param part 文件
     * @return 上传结果
     */
    @Multipart
    @POST("/api/common/uploadBak")
    Observable<UploadResultBean> upload(@Part MultipartBody.Part part);

    /**
     * 提交运单
     *
     * @param fields 参数
     * @return 提交运单
     */
    @FormUrlEncoded
    @POST("/api/order/add")
    Observable<JsonObject> submitWaybill(
            @FieldMap Map<String, Object> fields
    );

    /**
     * 运单列表
     *
     * @return 运单列表
     */
    @GET("/api/order/index")
    Observable<JsonObject> getWaybillInfo();

    /**
     * 更新运单
     *
     * @param fields 参数
     * @return 更新运单
     */
    @FormUrlEncoded
    @POST("/api/order/update")
    Observable<JsonObject> updateWaybill(
            @FieldMap Map<String, Object> fields
    );

    /**
     * 运单详情
     *
     * @param id 运单id
     * @return 运单详情
     */
    @GET("/api/order/get")
    Observable<JsonObject> getWaybillDetails(@Query("id") int id);

    /**
     * 上传紧急求助信息
     *
     * @param fields 参数
     * @return 上传紧急求助信息
     */
    @FormUrlEncoded
    @POST("/api/emergency/add")
    Observable<JsonObject> addUpload(
            @FieldMap Map<String, Object> fields
    );

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<LoginBean> loginByPwd(@Field("account") String account, @Field("password") String password);

    /**
     * 验证码登录
     *
     * @param mobile  手机号
     * @param captcha 验证码
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/user/mobilelogin")
    Observable<LoginBean> loginByCode(@Field("mobile") String mobile, @Field("captcha") String captcha);

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param event  事件
     * @return 结果
     */
    @GET("/api/sms/send")
    Observable<JsonObject> getCode(@Query("mobile") String mobile, @Query("event") String event);

    /**
     * 检测验证码
     *
     * @param mobile  手机号
     * @param event   事件
     * @param captcha code
     * @return 结果
     */
    @GET("/api/sms/check")
    Observable<JsonObject> checkCode(@Query("mobile") String mobile, @Query("event") String event, @Query("captcha") String captcha);

    /**
     * 忘记密码--重设密码
     *
     * @param fields 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/user/resetpwd")
    Observable<JsonObject> findPwd(
            @FieldMap Map<String, String> fields
    );

    /**
     * 修改手机号
     *
     * @param mobile  手机号
     * @param captcha code
     * @return 结果
     */
    @GET("/api/user/changemobile")
    Observable<JsonObject> alterMobile(@Query("mobile") String mobile, @Query("captcha") String captcha);


    /**
     * 注册
     *
     * @param fields 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<RegistBean> register(
            @FieldMap Map<String, String> fields
    );

    /**
     * 资讯详情
     *
     * @return 资讯信息
     */
    @GET("/api/article/get")
    Observable<ArticleDetailsModel> getArticleDetails(@Query("id") int id);

    /**
     * 首页公告
     *
     * @return 公告
     */
    @GET("/api/announce/get")
    Observable<ArticleDetailsModel> getNoticeDetails(@Query("id") int id);

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @GET("/api/user/index")
    Observable<UserInfoModel> getUserInfo();

    /**
     * 修改用户资料
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/user/profile")
    Observable<EditModel> editUserInfo(@FieldMap Map<String, String> map);

    /**
     * 修改支付宝
     *
     * @param alipay 支付宝
     * @return 支付宝账号
     */
    @FormUrlEncoded
    @POST("/api/alipay/bind")
    Observable<EditModel> editAliAccount(@Field("alipay") String alipay);

    /**
     * 发布货源
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/goods_source/publishGoodsSource")
    Observable<JsonObject> publishGoods(@FieldMap Map<String, Object> map);

    /**
     * 查询支付宝账号
     *
     * @return 支付宝账号
     */
    @GET("/api/draw/ready")
    Observable<AliAccountBean> getAliAccount();

    /**
     * 获取货源
     *
     * @param map 参数
     * @return 货源
     */
    @GET("/api/goods_source/goodsSourceDetail")
    Observable<GoodSourceDetailsBean> getGoodSoursDetails(@QueryMap Map<String, Object> map);

    /**
     * 课程提醒
     */
    @GET("/api/course/Remind")
    Observable<RemindModel> checkRemind();

    /**
     * 获取车源
     *
     * @param map 参数
     * @return 车源
     */
    @GET("/api/car_source/carSourceDetail")
    Observable<CarSourceDetailsBean> getCarSourceDetails(@QueryMap Map<String, Object> map);

    /**
     * @param keyword
     * @param page
     * @param limit
     * @return
     */
    @GET("/api/realname/drivertype")
    Observable<DriverTypeBean> drivertype(@Query("keyword") String keyword, @Query("page") int page, @Query("limit") int limit);

    /**
     * @param keyword
     * @param page
     * @param limit
     * @return
     */
    @GET("/api/realname/companylist")
    Observable<DriverTypeBean> companyList(@Query("keyword") String keyword, @Query("page") int page, @Query("limit") int limit);

    /**
     * 货主认证
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/realname/shipper")
    Observable<JsonObject> shipper(@FieldMap Map<String, Object> map);

    /**
     * 获取货主信息
     *
     * @return 货主信息
     */
    @GET("/api/realname/shipperinfo")
    Observable<HuoZhuInfoModel> getHuoZhuInfo();

    /**
     * 获取培训试题
     */
    @GET("/api/induction/getTest")
    Observable<TrainModel> getTrainData();

    /**
     * 获取考核数据
     */
    @GET("/api/answer/index")
    Observable<KaoHeModel> getKaoHeData();

    /**
     * 根据版本号查询
     *
     * @param version 版本号
     * @return
     */
    @GET("/api/system/androidVersion")
    Observable<HideModel> getHide(@Query("version") String version);

    /**
     * 个人中心信息
     */
    @GET("/api/my/index")
    Observable<UCenterModel> getUcenterInfo();

    /**
     * @param id
     * @return
     */
    @GET("/api/course/detail")
    Observable<EducationDetailsModel> getEducationDetails(@Query("id") int id);

    /**
     * 课程分类
     *
     * @return
     */
    @GET("/api/course/getCat")
    Observable<EducationCateModel> educationCate();

    /**
     * @param cid
     * @param page
     * @param limit
     * @return
     */
    @GET("/api/course/ArticleList")
    Observable<EducationModel> getEducations(@Query("catid") int cid, @Query("page") int page, @Query("limit") int limit);

    /**
     * 获取错题记录
     *
     * @return
     */
    @GET("/api/answer/testList")
    Observable<ErrorRecordModel> getErrorRecord(@Query("page") int page);

    /**
     * 获取专项练习
     *
     * @param page
     * @param type
     * @return
     */
    @GET("/api/answer/testList")
    Observable<ErrorTestModel> errorTest(@Query("page") int page, @Query("type") int type);

    /**
     * 提交答题
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/answer/postanswer")
    Observable<DaTiModel> submitDaTi(@FieldMap Map<String, Object> map);

    /**
     * 反馈类型
     *
     * @return
     */
    @GET("/api/system/getFeedbackType")
    Observable<FeedBackTypeModel> getFeedBackType();

    /**
     * 提交反馈
     *
     * @param map 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("/api/Feedback/feedback")
    Observable<JsonObject> feedback(@FieldMap Map<String, Object> map);

    /**
     * 绑定车辆信息
     *
     * @return
     */
    @GET("/api/user/getBindInfo")
    Observable<CarBindInfoModel> getBindInfo();

    /**
     * 学分详情
     *
     * @return
     */
    @GET("/api/answer/scorelog")
    Observable<ScoreModel> getScoreRecord(@QueryMap Map<String, Object> map);

    /**
     * @param type
     * @return
     */
    @GET("/api/order/Inspect")
    Observable<JsonObject> getCheckedContent(@Query("type") int type);

    /**
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/Outandin")
    Observable<JsonObject> submitChecked(@FieldMap Map<String, Object> map);

    /**
     * Shares its path with businessNotice below, but posts coordinates instead of a page and
     * returns the raw JsonObject. Longitude is the first argument and latitude the second.
     */
    @FormUrlEncoded
    @POST("/api/user/getCompanyNotice")
    Observable<JsonObject> upMessage(@Field("lon") double lon, @Field("lat") double lat);

    /**
     * 公司通知
     *
     * @param page 分页
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/getCompanyNotice")
    Observable<BusinessNoticeModel> businessNotice(@Field("page") int page);

    /**
     * 企业货源
     *
     * @param page 页数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/shipperOrder")
    Observable<OrderCarsModel> getOrdeGoods(@Field("page") int page, @Field("status") int status);

    /**
     * 订单详情-发布的货源
     *
     * @param map 参数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/orderDetail")
    Observable<OrderDetailsModel> getOrderGoodsSourceDetails(@FieldMap Map<String, Object> map);

    /**
     * 操作——发布的货源
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/confirmOrder")
    Observable<OrderHandleModel> orderConfirm(@Field("order_id") int orderId);

    /**
     * 操作——发布的货源
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/serviceOrder")
    Observable<OrderHandleModel> serviceCarOrder(@Field("order_id") int orderId);

    /**
     * 操作——发布的货源
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/cancelOrder")
    Observable<OrderHandleModel> cancleCarsOrder(@Field("order_id") int orderId);

    /**
     * 我接的单
     *
     * @param page 页数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/driverOrder")
    Observable<OrderCarsModel> getOrderCars(@Field("page") int page, @Field("status") int status);

    /**
     * 操作-我接的单
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/receiptOrder")
    Observable<OrderHandleModel> receiptOrder(@Field("order_id") int orderId);

    /**
     * 操作-我接的单
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/contactOrder")
    Observable<JsonObject> contactOrder(@Field("order_id") int orderId);

    /**
     * 操作-我接的单
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/deliverOrder")
    Observable<OrderHandleModel> deliverCarOrder(@Field("order_id") int orderId);

    /**
     * 操作-我接的单
     *
     * @param orderId 订单id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/arriveLoadingPoint")
    Observable<OrderHandleModel> orderCarArrive(@Field("order_id") int orderId);

    /**
     * 获取已发布货源
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/my")
    Observable<GoodSourceModel> getMyGoodSource(@Field("page") int page);

    /**
     * 货源取消收藏
     *
     * @param id id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/cancelCollectionGoodsSource")
    Observable<JsonObject> goodSourceCancleCollected(@Field("goods_source_id") int id);

    /**
     * 编辑发布的货源
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/edit")
    Observable<JsonObject> editPublishGoods(@FieldMap Map<String, Object> map);

    /**
     * 编辑货源-获取信息
     *
     * @param id 货源id
     * @return
     */
    @GET("/api/goods_source/editDetail")
    Observable<GoodSourceEditBean> getGoodSourseData(@Query("goods_source_id") int id);

    /**
     * 删除货源
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/delMySource")
    Observable<JsonObject> delGoodsSource(@Field("goods_source_id") int id);

    /**
     * 获取已发布货车
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/car_source/my")
    Observable<CarSourceModel> getMyCarSource(@Field("page") int page);

    /**
     * 车源取消收藏
     *
     * @param id id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/car_source/cancelCollectionCarSource")
    Observable<JsonObject> carSourceCancleCollected(@Field("car_source_id") int id);

    /**
     * 编辑发布的车源
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/car_source/edit")
    Observable<JsonObject> editPublishCars(@FieldMap Map<String, Object> map);

    /**
     * 编辑车源-获取信息
     *
     * @param id 车源id
     * @return
     */
    @GET("/api/car_source/editDetail")
    Observable<CarSourceEditBean> getCarSourseData(@Query("car_source_id") int id);

    /**
     * 删除车源
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/car_source/delMySource")
    Observable<JsonObject> delCarSource(@Field("car_source_id") int id);

    /**
     * 货主收藏的车源
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/getMyCollection")
    Observable<CollectCarsModel> getMyCarsCollection(@Field("page") int page, @Field("mode") String mode);

    /**
     * 收藏的货源
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/getMyCollection")
    Observable<CollectGoodsModel> getMyGoodsCollection(@Field("page") int page, @Field("mode") String mode);

    /**
     * 车源搜索
     *
     * @param page
     * @param keywords
     * @return
     */
    @GET("/api/index/search")
    Observable<OrderCenterGoods> getSourceSearch(@Query("page") int page, @Query("keywords") String keywords);

    /**
     * 发布车源
     *
     * @param fields 参数
     * @return 额结果
     */
    @FormUrlEncoded
    @POST("/api/car_source/publishCarSource")
    Observable<JsonObject> publishCars(
            @FieldMap Map<String, Object> fields
    );

    /**
     * 获取未完成运单数量
     *
     * @return
     */
    @GET("/api/order/getIncompleteNum")
    Observable<JsonObject> getIncompleteNum();

    /**
     * 课程搜索
     *
     * @param page
     * @param keywords
     * @return
     */
    @GET("/api/course/search")
    Observable<EducationModel> getArticleSearch(@Query("page") int page, @Query("keywords") String keywords);

    /**
     * 获取车辆型号、类型
     *
     * @param type
     * @return
     */
    @GET("/api/system/VehicleType")
    Observable<CarTypeModel> getCarType(@Query("type") int type, @Query("page") int page, @Query("limit") int limit);

    /**
     * 收藏货源
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/collectionGoodsSource")
    Observable<JsonObject> goodSourceCollected(@Field("id") int id);

    /**
     * 收藏车源
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/car_source/collectionCarSource")
    Observable<JsonObject> carSourceCollected(@Field("id") int id);

    /**
     * 货车、货物发货
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/createGoodsSourceOrder")
    Observable<JsonObject> getGoodsSourceOrder(@Field("goods_source_id") int id);

    /**
     * 获取会员费用
     *
     * @return
     */
    @GET("/api/common/getVipMoney")
    Observable<JsonObject> getVipMoney();

    /**
     * 上传企业信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/company/save")
    Observable<JsonObject> addPersonalTransport(@FieldMap Map<String, Object> map);

    /**
     * 私人承运列表
     *
     * @param page
     * @param limit
     * @return
     */
    @GET("/api/company/lst")
    Observable<PersonalTransportModel> getPersonalTransportList(@Query("page") int page, @Query("limit") int limit);

    /**
     * 删除私人承运
     *
     * @param id
     * @return
     */
    @GET("/api/company/del")
    Observable<JsonObject> delPersonalTransport(@Query("id") int id);

    /**
     * 查询私人承运信息
     *
     * @param id
     * @return
     */
    @GET("/api/company/get")
    Observable<PersonalTransportBean> getPersonalTransportDetails(@Query("id") int id);

    /**
     * 编辑私人承运
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/company/update")
    Observable<JsonObject> editPersonalTransport(@FieldMap Map<String, Object> map);

    /**
     * 获取助手列表
     *
     * @param page
     * @return
     */
    @GET("/api/emergency/lst")
    Observable<UploadModel> uploadList(@Query("page") int page);

    /**
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/getMySupervisionMsg")
    Observable<SysNoticeModel> systemNotice(@Field("page") int page, @Field("type") int type);

    /**
     * 获取分享配置
     *
     * @param type
     * @param id
     * @return
     */
    @GET("/api/share/getShare")
    Observable<ShareDataModel> getShareData(@Query("type") String type, @Query("id") int id);

    /**
     * 获取分类
     *
     * @return
     */
    @GET("/api/emergency/cate")
    Observable<CateModel> uploadCate();

    /**
     * 获取附件
     *
     * @param id
     * @return
     */
    @GET("/api/emergency/get")
    Observable<UploadDetailsModel> getUploadDetails(@Query("id") int id);

    /**
     * 校验紧急求助功能是否开启
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/checkJieZhii")
    Observable<JsonObject> checkJieZhii(@FieldMap Map<String, Object> mobile);

    /**
     * 系统消息详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/getMySystemMsgDetail")
    Observable<JsonObject> sysNoticeDetails(@Field("id") int id);

    /**
     * 举报类型
     *
     * @return
     */
    @GET("/api/system/getReportType")
    Observable<JuBaoModel> getJuBaoType();

    /**
     * 货物举报
     *
     * @param id
     * @param reportType
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/goods_source/goodsSourceReport")
    Observable<JsonObject> doJuBaoGoods(@Field("id") int id,
                                        @Field("report_type") String reportType,
                                        @Field("content") String content);

    /**
     * 车辆举报
     *
     * @param id
     * @param reportType
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/car_source/carSourceReport")
    Observable<JsonObject> doJuBaoCar(@Field("id") int id,
                                      @Field("report_type") String reportType,
                                      @Field("content") String content);

    /**
     * 提交二手车信息
     *
     * @param pubInfo
     * @return
     */
    @FormUrlEncoded
    @POST("/api/usedcar/add")
    Observable<JsonObject> uploadUsedCar(@Field("pub_info") String pubInfo);

    /**
     * 关闭用车证
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/stop")
    Observable<JsonObject> closeWaybill(@Field("id") int id);

    /**
     * 开始用车
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/start")
    Observable<JsonObject> startWaybill(@Field("id") int id);

    /**
     * 运单消息
     *
     * @param page
     * @param type
     * @param limit
     * @return
     */
    @GET("/api/order/lst")
    Observable<JsonObject> getDrivingList(@Query("page") int page, @Query("driving_status") int type,
                                          @Query("limit") int limit);

    /**
     * @param page
     * @param type
     * @param limit
     * @return
     */
    @GET("/api/order/checklog")
    Observable<JsonObject> getDeliveryList(@Query("page") int page, @Query("type") int type, @Query("limit") int limit);

    /**
     * @return
     */
    @GET("/api/order/abnormal")
    Observable<JsonObject> getAbnormalWaybillDetails(@Query("id") int id);

    /**
     * @param page
     * @param keyword
     * @param limit
     * @return
     */
    @GET("/api/system/carriermedium")
    Observable<JsonObject> getDangerousGoodsList(@Query("page") int page, @Query("keyword") String keyword,
                                                 @Query("limit") int limit);

    /**
     * @param id
     * @return
     */
    @GET("/api/order/checkinfo")
    Observable<JsonObject> getCheckedDetails(@Query("id") int id);

    /**
     * 获取发布分类
     *
     * @return
     */
    @GET("/api/System/getSystemType")
    Observable<PublishSelectorModel> getPublishSelector();

    /**
     * @param weizhi 经度
     * @param lat 纬度
     * @return
     */
    @GET("/api/common/gasStation")
    Observable<GasStationModel> getGasStation(@Query("lon") double weizhi, @Query("lat") double lat);

    /**
     * 获取协议
     *
     * @param id
     * @return
     */
    @GET("/api/contracts/get")
    Observable<ArgumentModel> getArguments(@Query("id") String id);

    /**
     * 支付会员
     *
     * @param mode
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/buyVip")
    Observable<JsonObject> createVip(@Field("mode") String mode);

    /**
     * 修改密码
     *
     * @param phone
     * @param code
     * @return
     */
    @GET("/api/user/changemobile")
    Observable<JsonObject> alterPwd(@Query("mobile") String phone, @Query("captcha") String code);

    /**
     * 对接人信息验证
     *
     * @param weizhi
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/checkFace")
    Observable<JsonObject> checkFace(@FieldMap Map<String, Object> weizhi);
}
