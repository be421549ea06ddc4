/*
 * Declares the app's server endpoints as a Retrofit service interface, one HTTP request per method
 * with fields taken from its parameters. Most are form-encoded POSTs returning an RxJava
 * Observable<BaseModel>, the type that BaseObserver.onNext casts each item to; the multipart
 * uploads and the file download return a plain Call instead. Paths resolve against the Retrofit
 * base URL, except forgetTraPassword, whose leading slash resolves from the host root. editAddress
 * and makeAddress both post to app/address/edit, with int or String region fields, and
 * rewardPageList shares productPageList's endpoint without typeId.
 */
package com.privetec.ThreeRiverApp.api;

import com.privetec.ThreeRiverApp.netbase.entity.UserBaseInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * API接口列表
 */

public interface ApiServer {




     //发送验证码
     @FormUrlEncoded
     @POST("app/v1/sms/sendVerifyCode")
    Observable<BaseModel> sendSms(@Field("mobile") String mobile,
                                  @Field("smsType") int smsType,
                                  @Field("ticket") String ticket,
                                  @Field("randstr") String randstr);

    /**
     * 创建订单
     * app/order/cartToCreateOrder
     * post
     * userId,cartIds,payType,addressId,leavingMessage
     */
    @FormUrlEncoded
    @POST("app/order/cartToCreateOrder")
    Observable<BaseModel>  cartToCreateOrder(@Field("userId") int userId,
                                             @Field("cartIds") String cartIds,
                                             @Field("payType") String payType,
                                             @Field("addressId") int addressId,
                                             @Field("leavingMessage")String leavingMessage);

    /**
     * 立即购买
     * app/order/directToCreateOrder
     * post
     * userId,productId,productCount,payType,addressId,passportNo,leavingMessage
     */

    @FormUrlEncoded
    @POST("app/order/directToCreateOrder")
    Observable<BaseModel> directToCreateOrder(@Field("userId")int userId,
                                               @Field("productId")int productId,
                                               @Field("productCount")int productCount,
                                               @Field("payType")String payType,
                                               @Field("addressId")int addressId,
                                               @Field("passportNo")String passportNo,
                                              @Field("leavingMessage")String leavingMessage);

    /**
     * 立即购买的创建(支付)订单
     * app/order/confirmOrder
     * post
     * userId,password,orderId
     */
    @FormUrlEncoded
    @POST("app/order/confirmOrder")
    Observable<BaseModel>  confirmOrder(@Field("userId") int userId,
                                        @Field("password") String passWord,
                                        @Field("orderId") int orderId);



    /**
     * 订单
     * app/order/getOrder
     * post
     * page,pageSize,userId,prouctStatus
     */
    @FormUrlEncoded
    @POST("app/order/getOrder")
    Observable<BaseModel>  myOrder(@Field("page") int page,
                                   @Field("pageSize") int pageSize,
                                   @Field("userId") int userId,
                                   @Field("prouctStatus") int prouctStatus);

    /**
     * 购物车添加
     * app/cart/addProduct
     * post
     * productId,userId,num
     */
    @FormUrlEncoded
    @POST("app/cart/addProduct")
    Observable<BaseModel>  addProduct(
            @Field("userId") int userId,
            @Field("productId") long productId,
            @Field("num")  int num
    );

    /**
     * 移除购物车的商品
     * app/cart/deleteProduct
     * post
     * cartId
     */
    @FormUrlEncoded
    @POST("app/cart/deleteProduct")
    Observable<BaseModel>  deleteProduct(@Field("cartId") long cartId);

   /**
     *  更改商品数量
     * app/cart/editProduct
     * post
     * productId,userId,num
     */
    @FormUrlEncoded
    @POST("app/cart/editProduct")
    Observable<BaseModel>  makeProductNumber(
                                                @Field("userId") int userId,
                                                @Field("productId") long productId,
                                                @Field("num")  int num
    );
    /**
     * 获取购物车商品列表
     * app/cart/listProduct
     * post
     * page,pageSize,userId
     */
    @FormUrlEncoded
    @POST("app/cart/listProduct")
    Observable<BaseModel>  cartListProduct(@Field("userId") int userId,
                                            @Field("page") int page,
                                            @Field("pageSize")  int pageSize);

    /**
     * 获取收货地址
     * app/address/listAddress
     * post
     * userId
     */
    @FormUrlEncoded
    @POST("app/address/listAddress")
    Observable<BaseModel>  listAddress(@Field("userId") int userId);
    /**
     * 删除收货地址
     * app/address/delete
     * post
     * addressId
     */
    @FormUrlEncoded
    @POST("app/address/delete")
    Observable<BaseModel>  deleteAddress(
            @Field("addressId") int addressId
    );

    /**
     * 新增收货地址
     * app/address/add
     * post
     * addressee,phone,userId,regionProvincial,regionCity,regionDistrict,address
     */
    @FormUrlEncoded
    @POST("app/address/add")
    Observable<BaseModel>  addAddress(
            @Field("addressee") String addressee,
            @Field("phone") String phone,
            @Field("userId") int userId,
            @Field("regionProvincial") String regionProvincial,
            @Field("regionCity") String regionCity,
            @Field("regionDistrict") String regionDistrict,
            @Field("address") String address
    );

    /**
     * 编辑收货地址(地区与地址以数值提交)
     * app/address/edit
     * post
     * addressee,phone,userId,addressId,regionProvincial,regionCity,regionDistrict,address
     */
    @FormUrlEncoded
    @POST("app/address/edit")
    Observable<BaseModel>  editAddress(
            @Field("addressee") String addressee,
            @Field("phone") String phone,
            @Field("userId") int userId,
            @Field("addressId") int addressId,
            @Field("regionProvincial") int regionProvincial,
            @Field("regionCity") int regionCity,
            @Field("regionDistrict") int regionDistrict,
            @Field("address") int address
    );

    /**
     * 编辑收货地址
     * app/address/edit
     * post
     * addressee,phone,userId,addressId,regionProvincial,regionCity,regionDistrict,address
     */
    @FormUrlEncoded
    @POST("app/address/edit")
    Observable<BaseModel>  makeAddress(
            @Field("addressee") String addressee,
            @Field("phone") String phone,
            @Field("userId") int userId,
            @Field("addressId") int addressId,
            @Field("regionProvincial") String regionProvincial,
            @Field("regionCity") String regionCity,
            @Field("regionDistrict") String regionDistrict,
            @Field("address") String address
    );

    /**
     * 设置默认收货地址
     * app/address/defaultAddress
     * post
     * addressId,isTop,userId
     */
    @FormUrlEncoded
    @POST("app/address/defaultAddress")
    Observable<BaseModel>  defaultAddress(
            @Field("addressId") int addressId,
            @Field("isTop") int isTop,
            @Field("userId") int userId
    );

    /**
     * 获取默认收货地址
     * app/address//queryDefaultAddress
     * post
     * userId
     */
    @FormUrlEncoded
    @POST("app/address//queryDefaultAddress")
    Observable<BaseModel>  queryDefaultAddress(
            @Field("userId") int userId
    );

     /**
      * 商品类型列表
      * post
      * productClass
     */
    @FormUrlEncoded
     @POST("app/v1/product/type/find_product_type_page")
     Observable<BaseModel>  productTypePage(
             @Field("productClass") int productClass
     );

    /**
     * 商品列表查询
     * post
     *
     */
    @FormUrlEncoded
    @POST("app/v1/product/find_product_page")
    Observable<BaseModel>  productPageList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("typeId") int typeId,
            @Field("productClass") int productClass
    );
    /**
     * 商品列表查询豪赠篇
     * post
     *
     */
    @FormUrlEncoded
    @POST("app/v1/product/find_product_page")
    Observable<BaseModel>  rewardPageList(
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("productClass") int productClass
    );

      /**
     * 商品列表详情
      * app/v1/product/find_product_by_id
      * post
      * productId
     */
    @FormUrlEncoded
    @POST("app/v1/product/find_product_by_id")
    Observable<BaseModel>  productDetail(
            @Field("productId") int productId
    );

    /**
     * 登录
     * post
     * username    password      equipment
     */
    @FormUrlEncoded
    @POST("app/v1/user/login")
    Observable<BaseModel> loginUser(@Field("username") String username,
                                    @Field("password") String password,
                                    @Field("equipment") String equipment);

    /**
     * 修改个人头像
     * post
     * - "userId"
     */
    @Multipart
    @POST("app/v1/user/uploadAvator")
    Call<BaseModel<UserBaseInfo>>upLoadImg(@PartMap Map<String, RequestBody> files, @Part("userId")int userId);

    /**
     * 修改登录密码
     * post
     * passWord    newPassWord      userId
     */
    @FormUrlEncoded
    @POST("app/v1/user/editLoginPassWord")
    Observable<BaseModel> passwordLogin(@Field("passWord") String passWord,
                                   @Field("newPassWord") String newPassWord,
                                   @Field("userId") int userId);



    /**
     * 退出登录
     * post
     * - "userId"
     */
    @FormUrlEncoded
    @POST("app/v1/user/logout")
    Observable<BaseModel> loginOut(@Field("userId") int userId);

    /**
     * app/v1/user/getBalance
     * 获取余额
     * post
     * userId
     */
    @FormUrlEncoded
    @POST("app/v1/user/getBalance")
    Observable<BaseModel> getBalance(@Field("userId") int userId);

    /**
     *  获取个人信息userId
     * post
     * userId不能为空
     */

    @FormUrlEncoded
    @POST("app/v1/user/get_user_base_info")
    Observable<BaseModel> userBaseInfo(@Field("userId") int userId);

    /**
     *  是否设置支付密码
     * post
     * userId不能为空
     */

    @FormUrlEncoded
    @POST("app/v1/user/is_set_safe_pwd")
    Observable<BaseModel> isSetSafePwd(@Field("userId") int userId);

    /**
     *  提现接口
     * post
     * "amount"                                 // 金额
     * "bankId"                                 //银行编号
     *userId
     */

    @FormUrlEncoded
    @POST("app/v1/pay/createWithdrawCashOrder")
    Observable<BaseModel> withDrawCash(@Field("payType") String payType,
                                       @Field("userId") int userId,
                                       @Field("amount") String amount,
                                       @Field("bankId") int bankId,
                                       @Field("safePwd") String safePwd);

    /**
     * 用户反馈
     * 内容，反馈人id
     */

    @FormUrlEncoded
    @POST("app/v1/user/feedback/addUserFeedback")
     Observable<BaseModel> addUserFeedBack(@Field("userId") int userId,
                                          @Field("feedbackContent") String feedbackContent,
                                          @Field("imgUrl") String imgUrl,
                                          @Field("mobile") String mobile
    );

    /**
     * 设置支付密码
     * 密码，userId
     */

    @FormUrlEncoded
    @POST("app/v1/user/setPayWord")
    Observable<BaseModel> setPayPassword(@Field("passWord") String passWord,
                                         @Field("userId") int userId
    );

    /**
     * 编辑支付密码
     */
    @FormUrlEncoded
    @POST("app/v1/user/editPayWord")
    Observable<BaseModel> editPassWord(@Field("passWord") String passWord,
                                       @Field("newPassWord") String newPassWord,
                                       @Field("userId") int userId);

    /**
     * 微信充值接口
     * amount
     * payType
     * userId
     */
    @FormUrlEncoded
    @POST("app/v1/pay/createRechargeOrder")
    Observable<BaseModel> wxRecharge(@Field("payType") String payType,
                                       @Field("userId") int userId,
                                       @Field("amount") String amount
    );
    /**
     * 新闻列表
     * page,pageSize
     */
    @FormUrlEncoded
    @POST("app/v1/news/list_news")
    Observable<BaseModel> findNews(@Field("page") int page,
                                   @Field("pageSize") int pageSize);

    /**
     * 首页查询收益
     * userId
     */
    @FormUrlEncoded
    @POST("app/v1/user/findRebateStat")
    Observable<BaseModel> findRebateStat(@Field("userId") int userId);
    /**
     * 金额详情表
     * userId
     * balanceType
     */
    @FormUrlEncoded
    @POST("app/v1/user/fundslog/find_user_fundslog_page")
    Observable<BaseModel> detailRevenue(@Field("page") int page,
                                        @Field("pageSize") int pageSize,
                                        @Field("userId") int userId,
                                        @Field("balanceType") String balanceType);
    /**
     *
     *app/v1/user/certification
     * 实名认证
     */
    @FormUrlEncoded
    @POST("app/v1/user/certification")
    Observable<BaseModel> certification(
                           @Field("idCard") String idCard,
                           @Field("name") String name,
                           @Field("userId") int userId);

    //退货申请
    @FormUrlEncoded
    @POST("app/orderReturns/applyOrderReturns")
    Observable<BaseModel> applyOrderReturns(@Field("userNo") int userNo,
                             @Field("orderInfoId") String orderId,
                             @Field("reason") String reason);

    //退货申请列表
    @FormUrlEncoded
    @POST("app/orderReturns/listReturnsOrderInfo")
    Observable<BaseModel> listReturnsOrderInfo(@Field("userNo") int userNo,
                                                 @Field("handleState") int handleState,
                                                 @Field("page") int page,
                                                 @Field("pageSize") int pageSize);
    /**
     *忘记支付密码
     *
     * 用户名，密码，验证码
     */
    @FormUrlEncoded
    @POST("/app/v1/user/editPayWordByUserName")
    Observable<BaseModel> forgetTraPassword(@Field("userName") String userName,
                                   @Field("newPassWord") String newPassWord,
                                   @Field("verifyCode") String verifyCode
    );

    /*
    *忘记登录密码
     */
    @FormUrlEncoded
    @POST("app/v1/user/update_login_pwd")
     Observable<BaseModel> updateLoginPwd(@Field("mobile") String mobile,
                                    @Field("verifyCode") String verifyCode,
                                    @Field("newPassWord") String newPassWord);



    /*
     *注册
     * 用户名.密码、手机、验证码，邀请码
     */
    @FormUrlEncoded
    @POST("app/v1/user/register")
    Observable<BaseModel> register(@Field("username") String username,
                                   @Field("password") String password,
                                   @Field("mobile") String mobile,
                                   @Field("verifyCode") String verifyCode,
                                   @Field("equipment") String equipment,
                                   @Field("upInviteCode") String upInviteCode);

    /*
   购物车确认购买
     */
    @FormUrlEncoded
    @POST("app/order/cartToCreateOrderAndPay")
    Observable<BaseModel> orderPayment(  @Field("userId") int userId,
                                      @Field("safePwd") String safePwd,
                                      @Field("addressId") int addressId,
                                      @Field("balanceType") String balanceType,
                                         @Field("cartIds")String cartIds,
                                         @Field("leavingMessage")String leavingMessage

    );
    /*
    版本更新
     */
    @FormUrlEncoded
    @POST("app/v1/version/compareVersion")
    Observable<BaseModel> compareVersion(@Field("appType") int appType,
                                         @Field("versionNumber") String versionNumber
    );
    /*
  提醒发货
   */
    @FormUrlEncoded
    @POST("app/order/remindShipped")
    Observable<BaseModel> remindShipped(@Field("orderId") int orderId
                                   );
    /*
    绑定银行卡
     */
    @FormUrlEncoded
    @POST("app/bank/bindBank")
    Observable<BaseModel> bindBank(@Field("name") String name,
                                   @Field("bankAccount") String bankAccount,
                                   @Field("bankName") String bankName,
                                   @Field("cardType") int cardType,
                                   @Field("deBankId") String deBankId,
                                   @Field("phone") String phone,
                                   @Field("verifyCode") String verifyCode,
                                   @Field("userId") int userId);
    /*
    解绑
     */
    @FormUrlEncoded
    @POST("app/bank/untyBank")
    Observable<BaseModel> untyBank(@Field("bankAccount") String bankAccount,
                                   @Field("password") String password,
                                   @Field("userId") int userId);
    /*
   银行列表
    */
    @POST("app/bank/listBankName")
    Observable<BaseModel> listBankName();
    /*
    查询持卡信息
     */
    @FormUrlEncoded
    @POST("app/bank//getBankCard")
    Observable<BaseModel> listBank(@Field("userId") int userId);

    /*
    首页资产
     */
    @FormUrlEncoded
    @POST("app/v1/home/getAssets")
    Observable<BaseModel> homeAssets(@Field("token") String token);

    /**
     * 首页热门商品类型
     */
    @POST("app/v1/home/get_hot_product_type")
    Observable<BaseModel> homeHotProduct();


    /**
     * 首页热销商品
     */
    @POST("app/v1/home/get_hot_product")
    Observable<BaseModel> homeRecommendProduct();

    /**
     * 首页豪赠馆精品
     */
    @POST("app/v1/home/get_hot_give_product")
    Observable<BaseModel> homeGiveProduct();
    /**
     * 首页智能馆精品
     */
    @POST("app/v1/home/get_hot_exchange_product")
    Observable<BaseModel> homeExchangeProduct();

    /**
     * 首页热点
     */
    @FormUrlEncoded
    @POST("app/v1/home/get_rotation_chart")
    Observable<BaseModel> homeHot(@Field("page") int page,
                                  @Field("pageSize") int pageSize);
    /**
     * 首页轮播图
     * page,pageSize,type
    */
    @FormUrlEncoded
    @POST("app/v1/home/get_rotation_chart?")
    Observable<BaseModel> homeRotationChart(@Field("page") int page,
                                            @Field("pageSize") int pageSize,
                                            @Field("type") int type);

    /**
     * 多文件上传
     */
    @Multipart
    @POST("app/v1/upload/upload_file")
    Call<BaseModel<String>>upload(@PartMap Map<String, RequestBody> files);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 邀请注册信息
     */
    @POST("app/chart/getInvitRegInfo")
    Observable<BaseModel> shareInfo();


    /**
     *选购商品支付
     */
    @FormUrlEncoded
    @POST("app/order/directToCreateOrderAndPay")
    Observable<BaseModel> orderAndPay(
            @Field("userId") int userId,
            @Field("productId") int productId,
            @Field("productCount") int productCount,
            @Field("safePwd") String safePwd,
            @Field("addressId") int addressId,
            @Field("balanceType") String balanceType,
            @Field("passportNo") String passportNo,
            @Field("leavingMessage") String leavingMessage
    );

    //复购币兑换接口调用
    @FormUrlEncoded
    @POST("app/v1/user/couponExchangeBalance")
    Observable<BaseModel> couponExchangeBalance(@Field("userId") int userId,
                                                @Field("exchangeBalance") int exchangeBalance,
                                                @Field("SafePwd") String safePwd,
                                                @Field("appMoney") String appMoney
                                  );

    //可用复购币
    @FormUrlEncoded
    @POST("app/v1/user/getExchangeBalance")
    Observable<BaseModel> getExchangeBalance(@Field("userId") int userId);
    //복구코인의총액
    @FormUrlEncoded
    @POST("app/v1/user/getTotalExchangeMoney")
    Observable<BaseModel> getTotalExchangeMoney(@Field("userId") int userId);

    //质押币存入
    @FormUrlEncoded
    @POST("app/v1/user/userBalanceToMoneyPass")
    Observable<BaseModel> userBalanceToMoneyPass(@Field("userId") int userId,
                                                 @Field("safePwd") String safePwd,
                                                 @Field("money") int money);

    //质押币退出
    @FormUrlEncoded
    @POST("app/v1/user/moneyPassToUserBalance")
    Observable<BaseModel> moneyPassToUserBalance(@Field("userId") int userId,
                                                 @Field("safePwd") String safePwd,
                                                 @Field("money") int money);
    //质押币头部数据
    @FormUrlEncoded
    @POST("app/v1/user/findUserMoneyPassHead")
    Observable<BaseModel> moneyPassHead(@Field("userId") int userId);


    //取消退货申请
    @FormUrlEncoded
    @POST("app/orderReturns/cancelReturns")
    Observable<BaseModel> cancelReturns(@Field("orderInfoId") int orderInfoId,
                                        @Field("userNo") int userNo
                                       );



    /**
     *汇率信息
     */
    @POST("app/v1/user/getExchangeRatioVal")
    Observable<BaseModel> exchangeRatioVal();

    /**
     * 开启质押币接口
     */

    @FormUrlEncoded
    @POST("app/v1/user/turnOnMoneyPass")
    Observable<BaseModel> turnOnMoneyPass(@Field("userId") int userId);




}
