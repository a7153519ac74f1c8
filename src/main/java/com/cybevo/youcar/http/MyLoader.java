/*
 * Turns each remote call of the Apiservice proxy into a public method that forwards its arguments,
 * may convert the reply, and passes the resulting Observable to observe, inherited from
 * ObjectLoader, whose return value is what callers get. The constructor creates the one proxy kept
 * in mMyService, and every request method goes through that field, so a MyLoader can be used as
 * soon as it is constructed. Most methods map the reply with an identity Function, so subscribers
 * get the very object the service call emitted. The waybill, driving and check-log methods instead
 * get a JsonObject and bind it to a model class with Gson. upLoadFiles alone builds multipart
 * parts from local files before it calls the service.
 */
package com.cybevo.youcar.http;

import com.cybevo.youcar.http.api.Apiservice;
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
import com.cybevo.youcar.model.CheckLogDetailsModel;
import com.cybevo.youcar.model.CheckLogModel;
import com.cybevo.youcar.model.CollectCarsModel;
import com.cybevo.youcar.model.CollectGoodsModel;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.model.DangerousGoodsModel;
import com.cybevo.youcar.model.DeliveryCheckModel;
import com.cybevo.youcar.model.DriverInfoModel;
import com.cybevo.youcar.model.DriverTypeBean;
import com.cybevo.youcar.model.DrivingModel;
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
import com.cybevo.youcar.model.WayBillDetailsModel;
import com.cybevo.youcar.model.WaybillModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 各接口请求的封装，返回经 observe 处理后的 Observable。
 */
public class MyLoader extends ObjectLoader {

    /**
     * Retrofit-generated implementation of Apiservice. It is assigned only in the constructor and
     * read by every request method, so all requests from one MyLoader share this proxy and the
     * Retrofit instance it came from.
     */
    private Apiservice mMyService;

    /**
     * Passes null to the static RetrofitManager.setGetInstance before getInstance is called, so
     * the instance used to create the proxy is fetched only after that null is stored. The step
     * runs on every construction, so each new MyLoader touches the static RetrofitManager state
     * again rather than only its own field.
     */
    public MyLoader() {
        //创建请求处理类
        RetrofitManager.setGetInstance(null);
        // Retrofit's create returns a dynamic implementation of the Apiservice interface; each of
        // its methods yields the request Observable that the wrappers below map and pass to
        // observe.
        mMyService = RetrofitManager.getInstance().create(Apiservice.class);
    }


    /**
     * 上传位置信息
     *
     * @param latitude
     * @param longitude
     * @return
     */
    public Observable<JsonObject> upMessage(double latitude, double longitude) {
        // The arguments reach the service in the order (longitude, latitude), the reverse of this
        // method's own parameters: upMessage(31.2, 121.5) calls mMyService.upMessage(121.5, 31.2).
        // Callers must still pass latitude first, as the signature says.
        return observe(mMyService.upMessage(longitude, latitude).map(new Function<JsonObject, JsonObject>() {
            // Each anonymous Function in this class is an inner class created in an instance
            // method, so it keeps a reference to this MyLoader for as long as the Observable chain
            // holds it.
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                // Identity mapping: the same JsonObject reference is returned, so this map adds no
                // conversion, and any upstream error passes straight on to the subscriber.
                return jsonObject;
            }
        }));
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type
     * @return
     */
    public Observable<JsonObject> getCode(String mobile, String type) {
        // mobile and type go to the service unchanged and in declared order. The reply stays an
        // untyped JsonObject, so callers read its fields by name.
        return observe(mMyService.getCode(mobile, type).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 获取填写资料的参数
     *
     * @param type
     * @return
     */
    public Observable<ArgumentModel> getArguments(String type) {
        // Only the type string is sent. The ArgumentModel that subscribers receive is the object
        // the service call produced, because the map step returns its input.
        return observe(mMyService.getArguments(type).map(new Function<ArgumentModel, ArgumentModel>() {
            @Override
            public ArgumentModel apply(ArgumentModel argumentModel) throws Exception {
                return argumentModel;
            }
        }));
    }

    /**
     * 文章详情
     *
     * @param id
     * @return
     */
    public Observable<ArticleDetailsModel> getArticleDetails(int id) {
        // The numeric id is forwarded as it is. No range check happens here, so a zero or negative
        // id goes to the server and any rejection comes back through the Observable.
        return observe(mMyService.getArticleDetails(id).map(new Function<ArticleDetailsModel, ArticleDetailsModel>() {
            @Override
            public ArticleDetailsModel apply(ArticleDetailsModel articleDetailsModel) throws Exception {
                return articleDetailsModel;
            }
        }));
    }

    /**
     * 通知公告详情
     *
     * @param id
     * @return
     */
    public Observable<ArticleDetailsModel> getNoticeDetails(int id) {
        // Emits the same ArticleDetailsModel type as getArticleDetails, so code that handles one
        // reply can take the other; only the service method called differs.
        return observe(mMyService.getNoticeDetails(id).map(new Function<ArticleDetailsModel, ArticleDetailsModel>() {
            @Override
            public ArticleDetailsModel apply(ArticleDetailsModel articleDetailsModel) throws Exception {
                return articleDetailsModel;
            }
        }));
    }


    /**
     * 积分明细
     *
     * @param params
     * @return
     */
    public Observable<ScoreModel> getScoreRecord(Map<String, Object> params) {
        // The params map is handed to the service without being read or changed here. Its keys and
        // values are entirely the caller's choice, and the ScoreModel reply passes through
        // unchanged.
        return observe(mMyService.getScoreRecord(params).map(new Function<ScoreModel, ScoreModel>() {
            @Override
            public ScoreModel apply(ScoreModel data) throws Exception {
                return data;
            }
        }));
    }


    /**
     * 个人中心
     *
     * @return
     */
    public Observable<UCenterModel> getUcenterInfo() {
        // No arguments are sent from this method. The UCenterModel emitted is the service's own
        // object, passed through the identity map to observe.
        return observe(mMyService.getUcenterInfo().map(new Function<UCenterModel, UCenterModel>() {
            @Override
            public UCenterModel apply(UCenterModel ucenterModel) throws Exception {
                return ucenterModel;
            }
        }));
    }

    /**
     * 获取个人信息
     *
     * @return
     */
    public Observable<UserInfoModel> getUserInfo() {
        // Like getUcenterInfo, this takes no parameters and emits the service's UserInfoModel
        // unchanged, but it uses its own service method and reply type.
        return observe(mMyService.getUserInfo().map(new Function<UserInfoModel, UserInfoModel>() {
            @Override
            public UserInfoModel apply(UserInfoModel userInfoModel) throws Exception {
                return userInfoModel;
            }
        }));
    }

    /**
     * 获取汽车知识详情
     *
     * @param id
     * @return
     */
    public Observable<EducationDetailsModel> getEducationDetails(int id) {
        // Forwards the id in the same way as the article and notice lookups, but emits an
        // EducationDetailsModel for the education endpoint.
        return observe(mMyService.getEducationDetails(id).map(new Function<EducationDetailsModel, EducationDetailsModel>() {
            @Override
            public EducationDetailsModel apply(EducationDetailsModel educationDetailsModel) throws Exception {
                return educationDetailsModel;
            }
        }));
    }

    /**
     * 验证验证码
     *
     * @param mobile
     * @param code
     * @param type
     * @return
     */
    public Observable<JsonObject> checkCode(String mobile, String code, String type) {
        // mobile, code and type are forwarded in that order. The verification result comes back as
        // a raw JsonObject, so the outcome has to be read from its fields by the caller.
        return observe(mMyService.checkCode(mobile, code, type).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 修改手机号
     *
     * @param mobile
     * @param code
     * @return
     */
    public Observable<JsonObject> alterMobile(String mobile, String code) {
        // Sends the new mobile and code together in one call. No earlier checkCode call is made
        // here, so any checking order between the two is left to the caller.
        return observe(mMyService.alterMobile(mobile, code).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 首页轮播
     *
     * @param type
     * @return
     */
    public Observable<MainModel> getMainData(String type) {
        // The type string is the only selector sent. The MainModel is emitted unchanged; the map
        // call sits on its own line but does the same identity pass-through as the other methods.
        return observe(mMyService.getMainData(type)
                .map(new Function<MainModel, MainModel>() {
                    @Override
                    public MainModel apply(MainModel mainModel) throws Exception {
                        return mainModel;
                    }
                }));
    }

    /**
     * Requests a HideModel for the given type string and emits it unchanged through the identity
     * map and observe.
     */
    public Observable<HideModel> getHide(String type) {
        return observe(mMyService.getHide(type).map(new Function<HideModel, HideModel>() {
            @Override
            public HideModel apply(HideModel hideModel) throws Exception {
                return hideModel;
            }
        }));
    }

    /**
     * 新闻分类
     *
     * @return
     */
    public Observable<NewsCateBean> newsCate() {
        // Takes no parameters; the category list comes back as one NewsCateBean object rather than
        // a Java list, exactly as the service returned it.
        return observe(mMyService.newsCate().map(new Function<NewsCateBean, NewsCateBean>() {
            @Override
            public NewsCateBean apply(NewsCateBean newsCateBeans) throws Exception {
                return newsCateBeans;
            }
        }));
    }


    /**
     * 新闻列表
     *
     * @return
     */
    public Observable<NewsBean> getNews(int cate_id, int page, int per_page) {
        // Delegates to the service method named news. cate_id, page and per_page keep their order
        // and go out without bounds checks, e.g. getNews(2, 1, 10) calls news(2, 1, 10).
        return observe(mMyService.news(cate_id, page, per_page).map(new Function<NewsBean, NewsBean>() {
            @Override
            public NewsBean apply(NewsBean newsBean) throws Exception {
                return newsBean;
            }
        }));
    }

    /**
     * 搜索新闻
     *
     * @return
     */
    public Observable<NewsBean> searchNews(String title, int cate_id, int page, int per_page) {
        // Puts the title filter ahead of the same three arguments getNews sends and emits the same
        // NewsBean type, so search results and plain listings can share handling code.
        return observe(mMyService.searchNews(title, cate_id, page, per_page).map(new Function<NewsBean, NewsBean>() {
            @Override
            public NewsBean apply(NewsBean newsBean) throws Exception {
                return newsBean;
            }
        }));
    }


    /**
     * 汽车知识分类
     *
     * @return
     */
    public Observable<EducationCateModel> getEducationCate() {
        // The public name getEducationCate maps to the service method educationCate. Renaming
        // either one means updating this call site.
        return observe(mMyService.educationCate().map(new Function<EducationCateModel, EducationCateModel>() {
            @Override
            public EducationCateModel apply(EducationCateModel educationCateModel) throws Exception {
                return educationCateModel;
            }
        }));
    }

    /**
     * 获取培训场列表
     *
     * @return
     */
    public Observable<TrainModel> getTrainData() {
        // Parameterless fetch; the TrainModel emitted is whatever the service produced, unchanged
        // by the map.
        return observe(mMyService.getTrainData().map(new Function<TrainModel, TrainModel>() {
            @Override
            public TrainModel apply(TrainModel trainModel) throws Exception {
                return trainModel;
            }
        }));
    }

    /**
     * 发布页选项
     *
     * @return
     */
    public Observable<PublishSelectorModel> getPublishSelector() {
        // Parameterless fetch of the publish-page options; the PublishSelectorModel is passed
        // through as is.
        return observe(mMyService.getPublishSelector().map(new Function<PublishSelectorModel, PublishSelectorModel>() {
            @Override
            public PublishSelectorModel apply(PublishSelectorModel publishSelectorModel) throws Exception {
                return publishSelectorModel;
            }
        }));
    }


    /**
     * 货源中心列表
     *
     * @return
     */
    public Observable<OrderCenterGoods> getGoodsSource(Map<String, Object> params) {
        // Emits OrderCenterGoods, the same type getSourceSearch emits, so a filtered listing and a
        // name search give interchangeable results. The params map is passed on untouched.
        return observe(mMyService.getGoodsSource(params).map(new Function<OrderCenterGoods, OrderCenterGoods>() {
            @Override
            public OrderCenterGoods apply(OrderCenterGoods orderCenterGoods) throws Exception {
                return orderCenterGoods;
            }
        }));
    }

    /**
     * 车源中心列表
     *
     * @return
     */
    public Observable<OrderCenterCar> getCarSource(Map<String, Object> params) {
        // The car-side counterpart of getGoodsSource. It forwards the caller's params map and
        // emits OrderCenterCar unchanged.
        return observe(mMyService.getCarSource(params).map(new Function<OrderCenterCar, OrderCenterCar>() {
            @Override
            public OrderCenterCar apply(OrderCenterCar orderCenterCar) throws Exception {
                return orderCenterCar;
            }
        }));
    }

    /**
     * 车源数据详情
     *
     * @param id
     * @return
     */
    public Observable<CarSourceEditBean> geCarSourseData(int id) {
        // The public method geCarSourseData delegates to the service method getCarSourseData; the
        // two spellings differ, so a rename on either side must update this call.
        return observe(mMyService.getCarSourseData(id).map(new Function<CarSourceEditBean, CarSourceEditBean>() {
            @Override
            public CarSourceEditBean apply(CarSourceEditBean carSourceEditBean) throws Exception {
                return carSourceEditBean;
            }
        }));
    }

    /**
     * 编辑货源数据详情
     *
     * @param id
     * @return
     */
    public Observable<GoodSourceEditBean> getGoodSourseData(int id) {
        // Same shape as geCarSourseData but for goods: the id is forwarded and a
        // GoodSourceEditBean is emitted for editing.
        return observe(mMyService.getGoodSourseData(id).map(new Function<GoodSourceEditBean, GoodSourceEditBean>() {
            @Override
            public GoodSourceEditBean apply(GoodSourceEditBean goodSourceEditBean) throws Exception {
                return goodSourceEditBean;
            }
        }));
    }

    /**
     * 发布车源
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> publishCars(Map<String, Object> params) {
        // The whole request content is the caller's params map. This method adds and checks
        // nothing, and the reply is an untyped JsonObject.
        return observe(mMyService.publishCars(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 发布货源
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> publishGoods(Map<String, Object> params) {
        // Mirrors publishCars for goods. The params map goes out untouched and the JsonObject
        // reply is passed through.
        return observe(mMyService.publishGoods(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 编辑车源
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> editPublishCars(Map<String, Object> params) {
        // Unlike the delete methods, which take an int id, the edit takes only a map, so any
        // record id for the edit has to be placed inside params by the caller.
        return observe(mMyService.editPublishCars(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 编辑货源
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> editPublishGoods(Map<String, Object> params) {
        // The goods counterpart of editPublishCars. The record id, if any, travels inside params,
        // and the JsonObject reply is unchanged.
        return observe(mMyService.editPublishGoods(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 获取附近的加气站
     *
     * @param lat
     * @param lng
     * @return
     */
    public Observable<GasStationModel> getGasStation(double lat, double lng) {
        // Here lat precedes lng in the forwarded call, matching this method's own parameter order,
        // whereas upMessage sends longitude first.
        return observe(mMyService.getGasStation(lat, lng).map(new Function<GasStationModel, GasStationModel>() {
            @Override
            public GasStationModel apply(GasStationModel gasStationModel) throws Exception {
                return gasStationModel;
            }
        }));
    }

    /**
     * 我的车源
     *
     * @return
     */
    public Observable<CarSourceModel> getMyCarSource(int page) {
        // Only the page number is sent; no page size is passed from here, so the size per page is
        // whatever the service side applies.
        return observe(mMyService.getMyCarSource(page).map(new Function<CarSourceModel, CarSourceModel>() {
            @Override
            public CarSourceModel apply(CarSourceModel carSourceModel) throws Exception {
                return carSourceModel;
            }
        }));
    }


    /**
     * 我的货源
     *
     * @return
     */
    public Observable<GoodSourceModel> getMyGoodSource(int page) {
        // Goods counterpart of getMyCarSource. It pages by number alone and emits GoodSourceModel
        // unchanged.
        return observe(mMyService.getMyGoodSource(page).map(new Function<GoodSourceModel, GoodSourceModel>() {
            @Override
            public GoodSourceModel apply(GoodSourceModel goodSourceModel) throws Exception {
                return goodSourceModel;
            }
        }));
    }

    /**
     * 货源下单
     *
     * @return
     */
    public Observable<JsonObject> getGoodsSourceOrder(int goods_id) {
        // goods_id is forwarded unchanged. The JsonObject reply carries the order outcome, which
        // callers must read by field name.
        return observe(mMyService.getGoodsSourceOrder(goods_id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 车源下单,一键联系
     *
     * @return
     */
    public Observable<JsonObject> contactOrder(int id) {
        // Takes a single id, like getGoodsSourceOrder, and returns the service's JsonObject
        // without conversion.
        return observe(mMyService.contactOrder(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 车源详情
     *
     * @param params
     * @return
     */
    public Observable<CarSourceDetailsBean> getCarSourceDetails(Map<String, Object> params) {
        // The lookup criteria travel in the params map rather than in a single id, unlike the
        // edit-data methods above, and the CarSourceDetailsBean is passed through.
        return observe(mMyService.getCarSourceDetails(params).map(new Function<CarSourceDetailsBean, CarSourceDetailsBean>() {
            @Override
            public CarSourceDetailsBean apply(CarSourceDetailsBean carSourceDetailsBean) throws Exception {
                return carSourceDetailsBean;
            }
        }));
    }


    /**
     * 货源详情
     *
     * @param params
     * @return
     */
    public Observable<GoodSourceDetailsBean> getGoodSourceDetails(Map<String, Object> params) {
        // Delegates to the service method getGoodSoursDetails, spelled differently from this
        // public name, and emits the GoodSourceDetailsBean unchanged.
        return observe(mMyService.getGoodSoursDetails(params).map(new Function<GoodSourceDetailsBean, GoodSourceDetailsBean>() {
            @Override
            public GoodSourceDetailsBean apply(GoodSourceDetailsBean goodSourceDetailsBean) throws Exception {
                return goodSourceDetailsBean;
            }
        }));
    }


    /**
     * 删除车源
     *
     * @return
     */
    public Observable<JsonObject> delCarSource(int id) {
        // The id is sent as it is; the deletion result is an untyped JsonObject that the caller
        // must inspect.
        return observe(mMyService.delCarSource(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 删除货源
     *
     * @param id
     * @return
     */
    public Observable<JsonObject> delGoodsSource(int id) {
        // Goods counterpart of delCarSource. It also takes a bare int id and returns the raw
        // JsonObject.
        return observe(mMyService.delGoodsSource(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 投诉分类
     *
     * @return
     */
    public Observable<JuBaoModel> getJuBaoType() {
        // Parameterless fetch of complaint categories. doJuBaoCar and doJuBaoGoods take a reason
        // string that callers may pick from this list.
        return observe(mMyService.getJuBaoType().map(new Function<JuBaoModel, JuBaoModel>() {
            @Override
            public JuBaoModel apply(JuBaoModel data) throws Exception {
                return data;
            }
        }));
    }


    /**
     * 车源收藏
     *
     * @return
     */
    public Observable<JsonObject> carSourceCollected(int id) {
        // Adding and removing a favourite are separate service calls, so there is no toggle here:
        // the caller must know the current state to choose between carSourceCollected and
        // carSourceCancleCollected.
        return observe(mMyService.carSourceCollected(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 货源收藏
     *
     * @param id
     * @return
     */
    public Observable<JsonObject> goodSourceCollected(int id) {
        // Adds a goods favourite by id. goodSourceCancleCollected is the matching removal and must
        // be called on its own.
        return observe(mMyService.goodSourceCollected(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 取消车源收藏
     *
     * @param id
     * @return
     */
    public Observable<JsonObject> carSourceCancleCollected(int id) {
        // Removes a car favourite by id. Calling it for an id that was never added is not guarded
        // against here; the server's answer comes back in the JsonObject.
        return observe(mMyService.carSourceCancleCollected(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 取消货源收藏
     *
     * @param id
     * @return
     */
    public Observable<JsonObject> goodSourceCancleCollected(int id) {
        // Goods counterpart of carSourceCancleCollected. It has the same single id and the same
        // raw JsonObject reply.
        return observe(mMyService.goodSourceCancleCollected(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 上传二手车信息
     *
     * @param info
     * @return
     */
    public Observable<JsonObject> uploadUsedCar(String info) {
        // The used-car data is sent as one pre-built String, so any formatting of the fields
        // inside it is the caller's job.
        return observe(mMyService.uploadUsedCar(info).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }




    /**
     * 汽车知识列表
     *
     * @param cate_id
     * @param page
     * @param per_page
     * @return
     */
    public Observable<EducationModel> getEducations(int cate_id, int page, int per_page) {
        // cate_id, page and per_page are forwarded in declared order. getArticleSearch emits the
        // same EducationModel type, so browse and search results are interchangeable.
        return observe(mMyService.getEducations(cate_id, page, per_page).map(new Function<EducationModel, EducationModel>() {
            @Override
            public EducationModel apply(EducationModel educationModel) throws Exception {
                return educationModel;
            }
        }));
    }

    /**
     * 注册
     *
     * @return
     */
    public Observable<RegistBean> register(Map<String, String> params) {
        // Takes Map<String, String> rather than Map<String, Object>, so every value must already
        // be text before the call. The RegistBean reply is passed through unchanged.
        return observe(mMyService.register(params).map(new Function<RegistBean, RegistBean>() {
            @Override
            public RegistBean apply(RegistBean registBean) throws Exception {
                return registBean;
            }
        }));
    }


    /**
     * 忘记密码
     *
     * @param daten
     * @return
     */
    public Observable<JsonObject> findPwd(Map<String, String> daten) {
        // The daten map is typed Map<String, String> like register's, and the result is an untyped
        // JsonObject.
        return observe(mMyService.findPwd(daten).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 密码登录
     *
     * @return
     */
    public Observable<LoginBean> loginByPwd(String mobile, String password) {
        // mobile and password are forwarded in that order. The LoginBean reply is emitted as the
        // service produced it; nothing from it is stored by this class.
        return observe(mMyService.loginByPwd(mobile, password).map(new Function<LoginBean, LoginBean>() {
            @Override
            public LoginBean apply(LoginBean loginBean) throws Exception {
                return loginBean;
            }
        }));
    }


    /**
     * 开通vip
     *
     * @param point
     * @return
     */
    public Observable<JsonObject> createVip(String point) {
        // The point value is sent as a String; no numeric parsing or checking happens here.
        return observe(mMyService.createVip(point).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 错题本
     *
     * @param course_type
     * @param page
     * @return
     */
    public Observable<ErrorTestModel> errorTest(int course_type, int page) {
        // The service receives (page, course_type), the reverse of this method's (course_type,
        // page) parameters: errorTest(1, 3) calls mMyService.errorTest(3, 1). Callers keep using
        // course_type first.
        return observe(mMyService.errorTest(page, course_type).map(new Function<ErrorTestModel, ErrorTestModel>() {
            @Override
            public ErrorTestModel apply(ErrorTestModel errorTestModel) throws Exception {
                return errorTestModel;
            }
        }));
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param code
     * @return
     */
    public Observable<LoginBean> loginByCode(String mobile, String code) {
        // Returns the same LoginBean type as loginByPwd, so both login paths can share result
        // handling; only the credential sent differs.
        return observe(mMyService.loginByCode(mobile, code).map(new Function<LoginBean, LoginBean>() {
            @Override
            public LoginBean apply(LoginBean loginBean) throws Exception {
                return loginBean;
            }
        }));
    }

    /**
     * 单文件上传
     *
     * @param file
     * @return
     */
    public Observable<UploadResultBean> upload(MultipartBody.Part file) {
        // Takes a ready-made MultipartBody.Part, so the caller chooses the form field name,
        // filename and content type. upLoadFiles instead builds its parts itself.
        return observe(mMyService.upload(file).map(new Function<UploadResultBean, UploadResultBean>() {
            @Override
            public UploadResultBean apply(UploadResultBean uploadResultBean) throws Exception {
                return uploadResultBean;
            }
        }));
    }

    /**
     * 上传文件
     *
     * @param type
     * @param remark
     * @param files
     * @return
     */
    public Observable<UpLoadFilesModel> upLoadFiles(int type, String remark, List<File> files) {
        // One part per file, in an array sized to the list. An empty list gives a zero-length
        // array, so the request then carries only the type and remark parts; a null list throws
        // NullPointerException here, before any request exists.
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            // j always equals i in this loop, so the parts array is filled in the same order as
            // the files list.
            int j = i;
            File file = files.get(i);
            // Each file body is labelled multipart/form-data. OkHttp wraps the File rather than
            // reading it here, so the file must still exist and be readable when the request body
            // is written.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the same field name file[] and the file's own name as filename, e.g.
            // a file at /sdcard/a.jpg becomes a part named file[] with filename a.jpg.
            parts[j] = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
        }

        // type is sent as its decimal text, e.g. 3 becomes a part whose content is the characters
        // 3.
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(type));
        // The remark string is wrapped as its own text part with the same multipart/form-data
        // media type as the file parts.
        RequestBody remark1 = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        // The service receives the parts in the order type, remark, then the file array, and the
        // UpLoadFilesModel reply is passed through.
        return observe(mMyService.upLoadFiles(type1, remark1, parts).map(new Function<UpLoadFilesModel, UpLoadFilesModel>() {
            @Override
            public UpLoadFilesModel apply(UpLoadFilesModel upLoadFilesModel) throws Exception {
                return upLoadFilesModel;
            }
        }));
    }


    /**
     * 编辑个人资料
     *
     * @param params
     * @return
     */
    public Observable<EditModel> editUserInfo(Map<String, String> params) {
        // Uses a Map<String, String> like register, so values must be text already. The reply is
        // an EditModel, the same type editAliAccount emits.
        return observe(mMyService.editUserInfo(params).map(new Function<EditModel, EditModel>() {
            @Override
            public EditModel apply(EditModel editModel) throws Exception {
                return editModel;
            }
        }));
    }


    /**
     * 系统公告/通知
     *
     * @param status
     * @param page
     * @return
     */
    public Observable<SysNoticeModel> systemNotice(int status, int page) {
        // status and page are forwarded in declared order with no defaults filled in here, and the
        // SysNoticeModel is emitted unchanged.
        return observe(mMyService.systemNotice(status, page).map(new Function<SysNoticeModel, SysNoticeModel>() {
            @Override
            public SysNoticeModel apply(SysNoticeModel sysNoticeModel) throws Exception {
                return sysNoticeModel;
            }
        }));
    }

    /**
     * 业务通知
     *
     * @param status
     * @return
     */
    public Observable<BusinessNoticeModel> businessNotice(int status) {
        // Unlike systemNotice, no page argument is sent, so each call selects by status alone.
        return observe(mMyService.businessNotice(status).map(new Function<BusinessNoticeModel, BusinessNoticeModel>() {
            @Override
            public BusinessNoticeModel apply(BusinessNoticeModel businessNoticeModel) throws Exception {
                return businessNoticeModel;
            }
        }));
    }

    /**
     * 业务通知,系统公告
     *
     * @param id
     * @return
     */
    public Observable<JsonObject> sysNoticeDetails(int id) {
        // A single id-based call serves both notice kinds named in the doc comment, and the
        // details come back as a raw JsonObject rather than a typed model.
        return observe(mMyService.sysNoticeDetails(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * APP自传分类
     *
     * @return
     */
    public Observable<CateModel> uploadCate() {
        // Parameterless fetch of upload categories; the CateModel is passed through unchanged.
        return observe(mMyService.uploadCate().map(new Function<CateModel, CateModel>() {
            @Override
            public CateModel apply(CateModel cateModels) throws Exception {
                return cateModels;
            }
        }));
    }

    /**
     * 提交app自传
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> addUpload(Map<String, Object> params) {
        // The caller's params map is the entire submission content. Nothing is added here, and the
        // outcome is an untyped JsonObject.
        return observe(mMyService.addUpload(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * app自传详情
     *
     * @param id
     * @return
     */
    public Observable<UploadDetailsModel> getUploadDetails(int id) {
        // Fetches one upload record by id and emits the UploadDetailsModel as the service produced
        // it.
        return observe(mMyService.getUploadDetails(id).map(new Function<UploadDetailsModel, UploadDetailsModel>() {
            @Override
            public UploadDetailsModel apply(UploadDetailsModel uploadDetailsModel) throws Exception {
                return uploadDetailsModel;
            }
        }));
    }


    /**
     * app自传列表
     *
     * @param status
     * @return
     */
    public Observable<UploadModel> uploadList(int status) {
        // Filters by status only; no page argument exists, so the listing is whatever the service
        // returns for that status.
        return observe(mMyService.uploadList(status).map(new Function<UploadModel, UploadModel>() {
            @Override
            public UploadModel apply(UploadModel uploadModel) throws Exception {
                return uploadModel;
            }
        }));
    }


    /**
     * 反馈意见类型
     *
     * @return
     */
    public Observable<FeedBackTypeModel> getFeedBackType() {
        // Parameterless fetch of feedback categories, which callers may use to fill the params of
        // feedback.
        return observe(mMyService.getFeedBackType().map(new Function<FeedBackTypeModel, FeedBackTypeModel>() {
            @Override
            public FeedBackTypeModel apply(FeedBackTypeModel feedBackTypeModel) throws Exception {
                return feedBackTypeModel;
            }
        }));
    }


    /**
     * 意见反馈
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> feedback(Map<String, Object> params) {
        // params goes to the service untouched, and the reply is a raw JsonObject.
        return observe(mMyService.feedback(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 保存司机信息
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> saveDriver(Map<String, Object> params) {
        // saveDriver and authDriver take the same kind of params map but call separate service
        // methods, so choosing between them decides which endpoint receives the data.
        return observe(mMyService.saveDriver(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 提交司机信息认证
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> authDriver(Map<String, Object> params) {
        // Same input shape as saveDriver but a different service method. The JsonObject reply is
        // not inspected here.
        return observe(mMyService.authDriver(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 提交货主信息
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> shipper(Map<String, Object> params) {
        // Forwards the caller's params map to the shipper service method and returns the
        // JsonObject unchanged.
        return observe(mMyService.shipper(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 获取司机类型
     *
     * @return
     */
    public Observable<DriverTypeBean> drivertype(String key, int page, int size) {
        // key, page and size are forwarded in order. companyList takes the same three-argument
        // shape and emits the same DriverTypeBean type.
        return observe(mMyService.drivertype(key, page, size).map(new Function<DriverTypeBean, DriverTypeBean>() {
            @Override
            public DriverTypeBean apply(DriverTypeBean driverTypeBean) throws Exception {
                return driverTypeBean;
            }
        }));
    }

    /**
     * 错题详情
     *
     * @return
     */
    public Observable<ErrorRecordModel> getErrorRecord(int record_id) {
        // record_id is forwarded unchanged and the ErrorRecordModel is emitted as received.
        return observe(mMyService.getErrorRecord(record_id).map(new Function<ErrorRecordModel, ErrorRecordModel>() {
            @Override
            public ErrorRecordModel apply(ErrorRecordModel errorRecordModel) throws Exception {
                return errorRecordModel;
            }
        }));
    }


    /**
     * 添加个人运力
     *
     * @return
     */
    public Observable<JsonObject> addPersonalTransport(Map<String, Object> params) {

        // params is passed straight to the service; the result is an untyped JsonObject.
        return observe(mMyService.addPersonalTransport(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 个人运力详情
     *
     * @return
     */
    public Observable<PersonalTransportBean> getPersonalTransportDetails(int id) {
        // Looks up one record by id and emits PersonalTransportBean, the single-item type, as
        // opposed to the PersonalTransportModel list type.
        return observe(mMyService.getPersonalTransportDetails(id).map(new Function<PersonalTransportBean, PersonalTransportBean>() {
            @Override
            public PersonalTransportBean apply(PersonalTransportBean personalTransportBean) throws Exception {
                return personalTransportBean;
            }
        }));
    }


    /**
     * 编辑个人运力
     *
     * @return
     */
    public Observable<JsonObject> editPersonalTransport(Map<String, Object> params) {
        // As with the other edit methods, there is no separate id argument, while
        // delPersonalTransport takes one, so the id has to be inside params.
        return observe(mMyService.editPersonalTransport(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 删除个人运力
     *
     * @return
     */
    public Observable<JsonObject> delPersonalTransport(int id) {
        // The id is sent as it is, and the deletion outcome is read by the caller from the
        // JsonObject.
        return observe(mMyService.delPersonalTransport(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 个人运力列表
     *
     * @return
     */
    public Observable<PersonalTransportModel> getPersonalTransportList(int page, int per_page) {
        // page and per_page are forwarded in that order; the list comes back as a
        // PersonalTransportModel.
        return observe(mMyService.getPersonalTransportList(page, per_page).map(new Function<PersonalTransportModel, PersonalTransportModel>() {
            @Override
            public PersonalTransportModel apply(PersonalTransportModel personalTransportModel) throws Exception {
                return personalTransportModel;
            }
        }));
    }

    /**
     * 获取支付宝账号
     *
     * @return
     */
    public Observable<AliAccountBean> getAliAccount() {
        // Parameterless fetch; the AliAccountBean is passed through the identity map to observe.
        return observe(mMyService.getAliAccount().map(new Function<AliAccountBean, AliAccountBean>() {
            @Override
            public AliAccountBean apply(AliAccountBean aliAccountBean) throws Exception {
                return aliAccountBean;
            }
        }));
    }


    /**
     * 获取支付宝账号
     *
     * @return
     */
    public Observable<AliAccountBean> doCash() {
        return observe(mMyService.getAliAccount().map(new Function<AliAccountBean, AliAccountBean>() {
            @Override
            public AliAccountBean apply(AliAccountBean aliAccountBean) throws Exception {
                return aliAccountBean;
            }
        }));
    }

    /**
     * 编辑支付宝账号
     *
     * @param account
     * @return
     */
    public Observable<EditModel> editAliAccount(String account) {

        // The account string is sent unchanged. The reply uses EditModel, the same type
        // editUserInfo emits.
        return observe(mMyService.editAliAccount(account).map(new Function<EditModel, EditModel>() {
            @Override
            public EditModel apply(EditModel editModel) throws Exception {
                return editModel;
            }
        }));
    }


    /**
     * 获取货主信息
     *
     * @return
     */
    public Observable<HuoZhuInfoModel> getHuoZhuInfo() {
        // Parameterless fetch; the HuoZhuInfoModel is emitted as the service produced it.
        return observe(mMyService.getHuoZhuInfo().map(new Function<HuoZhuInfoModel, HuoZhuInfoModel>() {
            @Override
            public HuoZhuInfoModel apply(HuoZhuInfoModel huoZhuInfoModel) throws Exception {
                return huoZhuInfoModel;
            }
        }));
    }


    /**
     * 获取司机信息
     *
     * @return
     */
    public Observable<DriverInfoModel> getDriverInfo() {
        // Parameterless fetch of the driver profile, emitted unchanged as DriverInfoModel.
        return observe(mMyService.getDriverInfo().map(new Function<DriverInfoModel, DriverInfoModel>() {
            @Override
            public DriverInfoModel apply(DriverInfoModel driverInfoModel) throws Exception {
                return driverInfoModel;
            }
        }));
    }


    /**
     * 司机获取考核所需数据
     *
     * @return
     */
    public Observable<KaoHeModel> getKaoHeData() {
        // Parameterless fetch; the KaoHeModel is passed on for the caller to read.
        return observe(mMyService.getKaoHeData().map(new Function<KaoHeModel, KaoHeModel>() {
            @Override
            public KaoHeModel apply(KaoHeModel kaoHeModel) throws Exception {
                return kaoHeModel;
            }
        }));
    }


    /**
     * 司机提交答题
     *
     * @param params
     * @return
     */
    public Observable<DaTiModel> submitDaTi(Map<String, Object> params) {
        // Unlike most submit calls here, which return raw JsonObject, the answers submission emits
        // a typed DaTiModel.
        return observe(mMyService.submitDaTi(params).map(new Function<DaTiModel, DaTiModel>() {
            @Override
            public DaTiModel apply(DaTiModel daTiModel) throws Exception {
                return daTiModel;
            }
        }));
    }

    /**
     * 车队列表
     *
     * @return
     */
    public Observable<DriverTypeBean> companyList(String key, int page, int size) {
        // Shares the DriverTypeBean reply type and the (key, page, size) argument shape with
        // drivertype, so both pickers can use the same result handling.
        return observe(mMyService.companyList(key, page, size).map(new Function<DriverTypeBean, DriverTypeBean>() {
            @Override
            public DriverTypeBean apply(DriverTypeBean driverTypeBean) throws Exception {
                return driverTypeBean;
            }
        }));
    }

    /**
     * 获取我的货源收藏
     *
     * @return
     */
    public Observable<CollectGoodsModel> getMyGoodsCollection(int page, String tag) {
        // page and tag are forwarded in declared order, and the CollectGoodsModel is emitted
        // unchanged.
        return observe(mMyService.getMyGoodsCollection(page, tag).map(new Function<CollectGoodsModel, CollectGoodsModel>() {
            @Override
            public CollectGoodsModel apply(CollectGoodsModel collectGoodsModel) throws Exception {
                return collectGoodsModel;
            }
        }));
    }


    /**
     * 获取我的车源收藏
     *
     * @return
     */
    public Observable<CollectCarsModel> getMyCarsCollection(int page, String tag) {
        // Same argument shape as getMyGoodsCollection but emits CollectCarsModel.
        return observe(mMyService.getMyCarsCollection(page, tag).map(new Function<CollectCarsModel, CollectCarsModel>() {
            @Override
            public CollectCarsModel apply(CollectCarsModel collectCarsModel) throws Exception {
                return collectCarsModel;
            }
        }));
    }

    /**
     * 货主获取订货源
     *
     * @return
     */
    public Observable<OrderCarsModel> getOrderCars(int status, int type) {
        // status and type are forwarded in order. The reply type OrderCarsModel is shared with
        // getOrdeGoods.
        return observe(mMyService.getOrderCars(status, type).map(new Function<OrderCarsModel, OrderCarsModel>() {
            @Override
            public OrderCarsModel apply(OrderCarsModel orderCarsModel) throws Exception {
                return orderCarsModel;
            }
        }));
    }


    /**
     * 司机获取的货源
     *
     * @return
     */
    public Observable<OrderCarsModel> getOrdeGoods(int status, int type) {
        // Calls the service method getOrdeGoods with status and type in declared order and emits
        // the same OrderCarsModel type as getOrderCars.
        return observe(mMyService.getOrdeGoods(status, type).map(new Function<OrderCarsModel, OrderCarsModel>() {
            @Override
            public OrderCarsModel apply(OrderCarsModel orderCarsModel) throws Exception {
                return orderCarsModel;
            }
        }));
    }

    /**
     * 货主取消货源
     *
     * @param id
     * @return
     */
    public Observable<OrderHandleModel> cancleCarsOrder(int id) {
        // The order actions below, cancel, arrive, deliver, customer service, receipt and confirm,
        // each take one int id and emit OrderHandleModel, so their results can go through one
        // handler.
        return observe(mMyService.cancleCarsOrder(id).map(new Function<OrderHandleModel, OrderHandleModel>() {
            @Override
            public OrderHandleModel apply(OrderHandleModel orderHandleModel) throws Exception {
                return orderHandleModel;
            }
        }));
    }

    /**
     * 货主/司机订单送达
     *
     * @param id
     * @return
     */
    public Observable<OrderHandleModel> orderCarArrive(int id) {
        // The id is forwarded unchanged and the OrderHandleModel reply passes through as is.
        return observe(mMyService.orderCarArrive(id).map(new Function<OrderHandleModel, OrderHandleModel>() {
            @Override
            public OrderHandleModel apply(OrderHandleModel orderHandleModel) throws Exception {
                return orderHandleModel;
            }
        }));
    }


    /**
     * 货主/司机订单交付
     *
     * @param id
     * @return
     */
    public Observable<OrderHandleModel> deliverCarOrder(int id) {
        // Same single-id shape as the other order actions; no state check on the order is made
        // before the request.
        return observe(mMyService.deliverCarOrder(id).map(new Function<OrderHandleModel, OrderHandleModel>() {
            @Override
            public OrderHandleModel apply(OrderHandleModel orderHandleModel) throws Exception {
                return orderHandleModel;
            }
        }));
    }


    /**
     * 货主/司机客服介入
     *
     * @param id
     * @return
     */
    public Observable<OrderHandleModel> serviceCarOrder(int id) {
        // Forwards the order id to serviceCarOrder and emits its OrderHandleModel unchanged.
        return observe(mMyService.serviceCarOrder(id).map(new Function<OrderHandleModel, OrderHandleModel>() {
            @Override
            public OrderHandleModel apply(OrderHandleModel orderHandleModel) throws Exception {
                return orderHandleModel;
            }
        }));
    }


    /**
     * 订单回单
     *
     * @param id
     * @return
     */
    public Observable<OrderHandleModel> receiptOrder(int id) {
        // The id is sent as it is, and the OrderHandleModel from the service is passed through.
        return observe(mMyService.receiptOrder(id).map(new Function<OrderHandleModel, OrderHandleModel>() {
            @Override
            public OrderHandleModel apply(OrderHandleModel orderHandleModel) throws Exception {
                return orderHandleModel;
            }
        }));
    }


    /**
     * 司机接单详情
     *
     * @param params
     * @return
     */
    public Observable<OrderDetailsModel> getOrderGoodsSourceDetails(Map<String, Object> params) {
        // The lookup criteria travel in params instead of a single id, and the OrderDetailsModel
        // is emitted unchanged.
        return observe(mMyService.getOrderGoodsSourceDetails(params).map(new Function<OrderDetailsModel, OrderDetailsModel>() {
            @Override
            public OrderDetailsModel apply(OrderDetailsModel orderDetailsModel) throws Exception {
                return orderDetailsModel;
            }
        }));
    }

    /**
     * 货主同意接单
     *
     * @param id
     * @return
     */
    public Observable<OrderHandleModel> orderConfirm(int id) {
        // Takes the order id like the other action methods and emits the service's
        // OrderHandleModel.
        return observe(mMyService.orderConfirm(id).map(new Function<OrderHandleModel, OrderHandleModel>() {
            @Override
            public OrderHandleModel apply(OrderHandleModel orderHandleModel) throws Exception {
                return orderHandleModel;
            }
        }));
    }


    /**
     * 行驶中、未完成、已完成的数据
     *
     * @param status
     * @param page
     * @param size
     * @return
     */
    public Observable<DrivingModel> getDrivingList(int status, int page, int size) {
        // Here the service emits a raw JsonObject, and the map binds it to DrivingModel with a
        // new, default-configured Gson for each emission, so no custom Gson settings apply.
        return observe(mMyService.getDrivingList(status, page, size).map(new Function<JsonObject, DrivingModel>() {
            @Override
            public DrivingModel apply(JsonObject jsonObject) throws Exception {
                // Gson ignores JSON keys that have no matching field and leaves fields with no
                // JSON key unset. A type mismatch makes fromJson throw, and RxJava sends that
                // exception to the subscriber's onError instead of a DrivingModel.
                return new Gson().fromJson(jsonObject, DrivingModel.class);
            }
        }));
    }


    /**
     * 货源中心搜索
     *
     * @return
     */
    public Observable<OrderCenterGoods> getSourceSearch(int tag, String name) {
        // tag and name are forwarded in order; the OrderCenterGoods result has the same type as
        // getGoodsSource's listing.
        return observe(mMyService.getSourceSearch(tag, name).map(new Function<OrderCenterGoods, OrderCenterGoods>() {
            @Override
            public OrderCenterGoods apply(OrderCenterGoods orderCenterGoods) throws Exception {
                return orderCenterGoods;
            }
        }));
    }


    /**
     * 汽车知识文章搜索
     *
     * @param tag
     * @param name
     * @return
     */
    public Observable<EducationModel> getArticleSearch(int tag, String name) {
        // Same (tag, name) shape as getSourceSearch, but emits EducationModel, the type
        // getEducations also emits.
        return observe(mMyService.getArticleSearch(tag, name).map(new Function<EducationModel, EducationModel>() {
            @Override
            public EducationModel apply(EducationModel educationModel) throws Exception {
                return educationModel;
            }
        }));
    }


    /**
     * 获取危险品货源类表
     *
     * @param tag
     * @param name
     * @return
     */
    public Observable<DangerousGoodsModel> getDangerousGoodsList(int tag, String name, int page) {

        // Adds a page argument after tag and name. The JsonObject reply is bound to
        // DangerousGoodsModel with a fresh Gson, so a type mismatch in the JSON reaches the
        // subscriber as an error.
        return observe(mMyService.getDangerousGoodsList(tag, name, page).map(new Function<JsonObject, DangerousGoodsModel>() {
            @Override
            public DangerousGoodsModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, DangerousGoodsModel.class);
            }
        }));
    }


    /**
     * 接单装货信息
     *
     * @return
     */
    public Observable<WaybillModel> getWaybillInfo() {
        // Parameterless. The raw JsonObject is converted to WaybillModel with default Gson rules
        // in the map step.
        return observe(mMyService.getWaybillInfo().map(new Function<JsonObject, WaybillModel>() {
            @Override
            public WaybillModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, WaybillModel.class);
            }
        }));
    }

    /**
     * 车型选择
     *
     * @param tag
     * @param page
     * @return
     */
    public Observable<CarTypeModel> getCarType(int tag, int page, int size) {
        // tag, page and size are forwarded in declared order and the CarTypeModel passes through
        // unchanged.
        return observe(mMyService.getCarType(tag, page, size).map(new Function<CarTypeModel, CarTypeModel>() {
            @Override
            public CarTypeModel apply(CarTypeModel carTypeModel) throws Exception {
                return carTypeModel;
            }
        }));
    }


    /**
     * 提交接、装货信息
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> submitWaybill(Map<String, Object> params) {

        // params goes to the service untouched; the submission result is an untyped JsonObject.
        return observe(mMyService.submitWaybill(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 修改接、装货信息
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> updateWaybill(Map<String, Object> params) {
        // Same input and output shape as submitWaybill but a different service method, so the
        // caller's choice of method decides between creating and changing the record.
        return observe(mMyService.updateWaybill(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 获取货单详情
     *
     * @param id
     * @return
     */
    public Observable<WayBillDetailsModel> getWaybillDetails(int id) {
        // The id is forwarded, and the JsonObject reply is bound to WayBillDetailsModel by a new
        // Gson in the map step.
        return observe(mMyService.getWaybillDetails(id).map(new Function<JsonObject, WayBillDetailsModel>() {
            @Override
            public WayBillDetailsModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, WayBillDetailsModel.class);
            }
        }));
    }

    /**
     * 异常详情
     *
     * @param id
     * @return
     */
    public Observable<JsonObject> getAbnormalWaybillDetails(int id) {
        // Unlike getWaybillDetails, the reply is left as a raw JsonObject, so no model binding or
        // Gson errors happen here.
        return observe(mMyService.getAbnormalWaybillDetails(id).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 开始运输
     *
     * @param id
     * @return
     */
    public Observable<DrivingModel> startWaybill(int id) {
        // startWaybill, closeWaybill and completeWaybill all bind their replies to DrivingModel,
        // the type getDrivingList emits, so a status change result can be read with the list's
        // model.
        return observe(mMyService.startWaybill(id).map(new Function<JsonObject, DrivingModel>() {
            @Override
            public DrivingModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, DrivingModel.class);
            }
        }));
    }

    /**
     * 关闭运单
     *
     * @param id
     * @return
     */
    public Observable<DrivingModel> closeWaybill(int id) {
        // Sends the id to closeWaybill and converts the JsonObject reply to DrivingModel with a
        // new Gson, like startWaybill.
        return observe(mMyService.closeWaybill(id).map(new Function<JsonObject, DrivingModel>() {
            @Override
            public DrivingModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, DrivingModel.class);

            }
        }));
    }


    /**
     * 车源投诉
     *
     * @return
     */
    public Observable<JsonObject> doJuBaoCar(int id, String reason, String content) {
        // id, reason and content are forwarded in that order, and the JsonObject reply is passed
        // through unchanged.
        return observe(mMyService.doJuBaoCar(id, reason, content).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 货源投诉
     *
     * @return
     */
    public Observable<JsonObject> doJuBaoGoods(int id, String reason, String content) {
        // Same three-argument shape as doJuBaoCar but for goods; reason and content are sent as
        // given, with no length or empty check.
        return observe(mMyService.doJuBaoGoods(id, reason, content).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 获取缺货单个数
     *
     * @return
     */
    public Observable<JsonObject> getIncompleteNum() {
        // No typed model is bound here, so the count has to be read from the JsonObject by field
        // name.
        return observe(mMyService.getIncompleteNum().map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 司机提货
     *
     * @param id
     * @return
     */
    public Observable<DrivingModel> completeWaybill(int id) {
        // Sends the id and binds the JsonObject reply to DrivingModel with default Gson rules, the
        // same conversion startWaybill uses.
        return observe(mMyService.completeWaybill(id).map(new Function<JsonObject, DrivingModel>() {
            @Override
            public DrivingModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, DrivingModel.class);
            }
        }));
    }

    /**
     * 获取配送清点和抽检弹窗数据
     *
     * @param id
     * @return
     */
    public Observable<DeliveryCheckModel> getCheckedContent(int id) {
        // The JsonObject reply is converted to DeliveryCheckModel with a fresh Gson; keys with no
        // matching field are dropped.
        return observe(mMyService.getCheckedContent(id).map(new Function<JsonObject, DeliveryCheckModel>() {
            @Override
            public DeliveryCheckModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, DeliveryCheckModel.class);
            }
        }));
    }

    /**
     * 提交清点
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> submitChecked(Map<String, Object> params) {
        // params is passed through untouched, and the reply stays a raw JsonObject.
        return observe(mMyService.submitChecked(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }

    /**
     * 配送清单、抽检列表
     *
     * @param id
     * @return
     */
    public Observable<CheckLogModel> getDeliveryList(int id, int page, int size) {
        // id, page and size are forwarded in order. The JsonObject reply becomes a CheckLogModel
        // through Gson in the map step.
        return observe(mMyService.getDeliveryList(id, page, size).map(new Function<JsonObject, CheckLogModel>() {
            @Override
            public CheckLogModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, CheckLogModel.class);
            }
        }));
    }

    /**
     * 获取配送清单详情、抽检详情
     *
     * @param id
     * @return
     */
    public Observable<CheckLogDetailsModel> getCheckedDetails(int id) {
        // Fetches one entry by id and binds the JsonObject reply to CheckLogDetailsModel with a
        // new Gson.
        return observe(mMyService.getCheckedDetails(id).map(new Function<JsonObject, CheckLogDetailsModel>() {
            @Override
            public CheckLogDetailsModel apply(JsonObject jsonObject) throws Exception {
                return new Gson().fromJson(jsonObject, CheckLogDetailsModel.class);
            }
        }));
    }

    /**
     * 分享出去的内容信息
     *
     * @param type
     * @param record_id
     * @return
     */
    public Observable<ShareDataModel> getShareData(String type, int record_id) {
        // type and record_id are forwarded in order and the ShareDataModel is emitted as received.
        return observe(mMyService.getShareData(type, record_id).map(new Function<ShareDataModel, ShareDataModel>() {
            @Override
            public ShareDataModel apply(ShareDataModel shareDataModel) throws Exception {
                return shareDataModel;
            }
        }));
    }


    /**
     * 检测接纸条的时候，订单是否在装货之前被取消
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> checkJieZhii(Map<String, Object> params) {
        // params goes to the service untouched; the result comes back as an untyped JsonObject for
        // the caller to inspect.
        return observe(mMyService.checkJieZhii(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 获取开通VIP所需要的金额
     *
     * @return
     */
    public Observable<JsonObject> getVipMoney() {
        // Parameterless; the amount is not parsed here and stays inside the raw JsonObject.
        return observe(mMyService.getVipMoney().map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 车辆认证
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> authUpdate(Map<String, Object> params) {
        // params is forwarded unchanged and the JsonObject reply is passed through.
        return observe(mMyService.authUpdate(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 车脸识别逻辑
     *
     * @param params
     * @return
     */
    public Observable<JsonObject> checkFace(Map<String, Object> params) {
        // The face-check data travels in params; no conversion of the JsonObject reply happens
        // here.
        return observe(mMyService.checkFace(params).map(new Function<JsonObject, JsonObject>() {
            @Override
            public JsonObject apply(JsonObject jsonObject) throws Exception {
                return jsonObject;
            }
        }));
    }


    /**
     * 提醒接口
     *
     * @return
     */
    public Observable<RemindModel> checkRemind() {
        // Parameterless; the RemindModel is emitted unchanged through the identity map.
        return observe(mMyService.checkRemind().map(new Function<RemindModel, RemindModel>() {
            @Override
            public RemindModel apply(RemindModel remindModel) throws Exception {
                return remindModel;
            }
        }));
    }


    /**
     * 绑定车辆前，检测车辆信息
     *
     * @return
     */
    public Observable<CarBindInfoModel> getBindInfo() {
        // Parameterless check; the CarBindInfoModel the service returns is passed on unchanged.
        return observe(mMyService.getBindInfo().map(new Function<CarBindInfoModel, CarBindInfoModel>() {
            @Override
            public CarBindInfoModel apply(CarBindInfoModel infoModel) throws Exception {
                return infoModel;
            }
        }));
    }


}
