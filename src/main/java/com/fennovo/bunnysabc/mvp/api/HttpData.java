/*
 * Wraps the two Retrofit service interfaces behind one shared object so callers pass an Observer
 * and plain arguments instead of building requests. Each method gets the service Observable and
 * passes it to setSubscribe, which subscribes on a background scheduler and delivers results to
 * the Observer on the Android main thread. Most methods that take a token replace a null or empty
 * token with DEFAULTTOKEN before the call. The two payment methods pass the token through
 * unchanged.
 */
package com.fennovo.bunnysabc.mvp.api;

import android.text.TextUtils;

import com.fennovo.bunnysabc.common.ApiManager;
import com.fennovo.bunnysabc.common.RetrofitUtils;
import com.fennovo.bunnysabc.mvp.entry.BannerBean;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.CheckUpdateBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;
import com.fennovo.bunnysabc.mvp.entry.IndexCourseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function:网络数据调用
 */
public class HttpData extends RetrofitUtils {

    /**
     * 用来判断一些接口获取网络数据时的缺省值
     */
    public static String DEFAULTTOKEN="aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeee";

    /**
     * Built in the constructor from the same base URL as dataServices.
     */
    protected LoginServices loginServices;
    protected DataServices dataServices;
    //返回实例对象
    public static HttpData getInstance(){
        // Holder idiom: INSTANCE is built when SingletonHolder is first touched, and class
        // initialisation makes that happen once across threads. The constructor is still public,
        // so new HttpData() builds a separate instance with its own services.
        return HttpData.SingletonHolder.INSTANCE;
    }

    //静态内部类创建实例对象
    private static class SingletonHolder{
        private static final HttpData INSTANCE=new HttpData();
    }

    public HttpData() {
        loginServices = getRetrofit(ApiManager.BASE_URL).create(LoginServices.class);
        dataServices=getRetrofit(ApiManager.BASE_URL).create(DataServices.class);
    }

    //    验证码登录//
    public void loginByCode(Observer<BaseBean> subscriber, String phone,String code) {
        // Kept as a raw Observable so the BaseBean<UserLoginResult> result can be handed to an
        // Observer<BaseBean>; the generic types are not checked here.
        Observable observable = loginServices.userLogin(phone, code);
        setSubscribe(observable, subscriber);
    }

    //    退出登录
    public void logout(Observer<BaseBean> subscriber, String token) {

        // TextUtils.isEmpty is true for both null and "", so either falls back to DEFAULTTOKEN;
        // most token-taking methods below repeat this check.
        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }
        Observable observable = loginServices.logout(token);
        setSubscribe(observable, subscriber);
    }

    //    检查版本更新//
    public void checkUpdate(Observer<BaseBean<CheckUpdateBean>> subscriber, String type, String token) {
        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }
        // Argument order is type then token, matching LoginServices.checkUpdate rather than this
        // method's own parameter order.
        Observable observable = loginServices.checkUpdate(type,token);
        setSubscribe(observable, subscriber);
    }

    //    获取登录验证码//
    public void sendCode(Observer<BaseBean> subscriber, String phone,String type) {
        Observable observable = loginServices.sendMessage(phone, type);
        setSubscribe(observable, subscriber);
    }

    //    获取登录验证码(测试用的接口)//
    public void sendCode2(Observer<BaseBean> subscriber, String phone, String type) {
        // Same arguments as sendCode but goes to LoginServices.sendMessage2, a different endpoint
        // path.
        Observable observable = loginServices.sendMessage2(phone, type);
        setSubscribe(observable, subscriber);
    }

    //   注册用户//
    public void regist(Observer<BaseBean> subscriber, String nick, String mobile,
                    String birthday, String phoneCode) {
        Observable observable = loginServices.userregister(nick, mobile, birthday, phoneCode);
        setSubscribe(observable, subscriber);
    }


    //    获取首页banner数据//
    public void getBanner(Observer<BaseBean<List<BannerBean>>> subscriber, String token, String type) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }
        Observable observable = dataServices.getBanner(token,type);
        setSubscribe(observable, subscriber);
    }

    //    首页数据//
    public void getIndexData(Observer<BaseBean<IndexCourseBean>> subscriber, String token) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getIndexData(token);
        setSubscribe(observable, subscriber);
    }

    //    用户信息//
    public void getUserInfo(Observer<BaseBean<UserInfoBean>> subscriber, String token) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getUserInfo(token);
        setSubscribe(observable, subscriber);
    }

    //   课程分类//
    public void getVideoType(Observer<BaseBean<List<VideoTypeInfoBean>>> subscriber, String token) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getVideoType(token);
        setSubscribe(observable, subscriber);
    }

    //    热门列表数据//
    public void getVideoList(Observer<BaseBean<List<LessonBean>>> subscriber, String token,
                             String type, String page, String cid) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getVideoList(token,type,page,cid);
        setSubscribe(observable, subscriber);
    }

    //    分类列表数据//
    public void getClassifyVideoList(Observer<BaseBean<ClassifyDataBean>> subscriber, String token,
                                     String typeId, String page, String limit) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getClassifyVideoList(token,typeId,page,limit);
        setSubscribe(observable, subscriber);
    }

   //    我的订单//
    public void getMyOrderList(Observer<BaseBean<List<LessonBean>>> subscriber, String token,
                               String page, String limit) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getMyOrderList(token,page,limit);
        setSubscribe(observable, subscriber);
    }

    //    视频详情//
    public void getVideoDetail(Observer<BaseBean<VideoDetailsBean>> subscriber, String token, String vid) {

        if (TextUtils.isEmpty(token)){
            token=DEFAULTTOKEN;
        }

        Observable observable = dataServices.getVideoDetail(token,vid);
        setSubscribe(observable, subscriber);
    }

    //    微信支付信息//
    public void getWxAppPayInfo(Observer<BaseBean<WxPayEntity>> subscriber, String token,
                                String type, String vid) {

        // No DEFAULTTOKEN fallback here: Retrofit leaves a null token out of the form, and an
        // empty one is sent empty.
        Observable observable = dataServices.getWxAppPayInfo(token,type,vid);
        setSubscribe(observable, subscriber);
    }

    //    支付宝支付信息//
    public void getZFBPay(Observer<BaseBean> subscriber, String token,
                                String type, String vid) {

        Observable observable = dataServices.getZFBPay(token,type,vid);
        setSubscribe(observable, subscriber);
    }

    /**
     * 对数据进行分发线程管理
     */
    public static <T> void setSubscribe(Observable<T> observable,Observer<T> observer){
        // The request starts on this subscribe call, and observeOn moves onNext, onError and
        // onCompleted to the main thread so the Observer can update views. No Subscription is
        // returned, so callers cannot unsubscribe through this method.
        observable
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程处理请求结果
                .subscribe(observer);
    }

}
