package com.pribenex.thermometer.HttpInterface;

import com.pribenex.thermometer.base.network.BaseNetWork;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Thin wrapper over the Retrofit interface NetApi. Each method builds one call and passes it, with
 * the observer, to setSubscribe. Results arrive only through the DefaultObserver callbacks, never
 * as a return value.
 */
public class APIInterface extends BaseNetWork<NetApi> {

    public APIInterface(String baseUrl) {
        // NetApi.class names the interface the base class works with. Its paths start with "/", so
        // they are resolved from the host root of baseUrl.
        super(baseUrl, NetApi.class);
    }

    /**
     * 注册
     * @param requestBody
     */
    public void register(RequestBody requestBody, DefaultObserver observer) {
        // The body is sent exactly as the caller built it; this class neither checks nor adds
        // fields.
        setSubscribe(getApi().register(requestBody), observer);
    }

    /**
     * 登录
     * @param requestBody
     * @param observer
     */
    public void login(RequestBody requestBody, DefaultObserver observer) {
        setSubscribe(getApi().login(requestBody), observer);
    }

    /**
     * 绑定邮箱
     */
    public void bindEmail(RequestBody requestBody, DefaultObserver observer) {
        setSubscribe(getApi().bindEmail(requestBody), observer);
    }
    /**
     * 发验证码
     */
    public void sendCode(RequestBody requestBody, DefaultObserver observer) {
        setSubscribe(getApi().sendCode(requestBody), observer);
    }
    /**
     * 忘记密码
     */
    public void forgetPw(RequestBody requestBody, DefaultObserver observer) {
        setSubscribe(getApi().forgetPw(requestBody), observer);
    }

    /**
     * 上传头像
     * @param file
     * @param info
     * @param observer
     */
    public void upLoadHead( MultipartBody.Part file, MultipartBody.Part info,DefaultObserver observer){

        // Both parts are built by the caller and sent in this order, file then info, as one
        // multipart body.
        setSubscribe(getApi().upLoadHead(file,info), observer);
    }
    /**
     * 用户信息更改
     * @param requestBody
     * @param observer
     */
    public void updateUserInfo(RequestBody requestBody, DefaultObserver observer) {
        setSubscribe(getApi().updateUserInfo(requestBody), observer);
    }

    /**
     * 提现
     * @param requestBody
     * @param observer
     */
    public void getUserRmb(RequestBody requestBody,DefaultObserver observer){

        setSubscribe(getApi().getUserRmb(requestBody),observer);
    }
    /**
     * 佣金日志
     * @param requestBody
     * @param observer
     */
    public void getBrokerageLog(RequestBody requestBody,DefaultObserver observer){

        setSubscribe(getApi().getBrokerageLog(requestBody),observer);
    }
    /**
     * 分享日志列表
     * @param requestBody
     * @param observer
     */
    public void shareLogList(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().shareLogList(requestBody),observer);
    }
    /**
     * 分享日志删除
     * @param requestBody
     * @param observer
     */
    public void deleteShareLog(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().deleteShareLog(requestBody),observer);
    }
    /**
     * 添加设备
     * @param requestBody
     * @param observer
     */
    public void addDevice(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().addDevice(requestBody),observer);
    }
    /**
     * 删除设备
     * @param requestBody
     * @param observer
     */
    public void deleteDevice(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().deleteDevice(requestBody),observer);
    }
    /**
     * 设备列表
     * @param requestBody
     * @param observer
     */
    public void getDevcieList(RequestBody requestBody,DefaultObserver observer){
        // This public name keeps its own spelling. Callers use getDevcieList, while the NetApi
        // method it forwards to is getDeviceList.
        setSubscribe(getApi().getDeviceList(requestBody),observer);
    }
    /**
     * 设备设置
     * @param requestBody
     * @param observer
     */
    public void reviceDeviceSet(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().reviceDeviceSet(requestBody),observer);
    }
    /**
     * 获取设备温度数据
     * @param requestBody
     * @param observer
     */
    public void getTemperatureDatas(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().getTemperatureDatas(requestBody),observer);
    }
    /**
     * 数据导出
     * @param requestBody
     * @param observer
     */
    public void exportData(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().exportData(requestBody),observer);
    }
    /**
     * 同步数据
     * @param requestBody
     * @param observer
     */
    public void synchronizationData(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().synchronizationData(requestBody),observer);
    }
    /**
     * 删除温度数据
     * @param requestBody
     * @param observer
     */
    public void deleteData(RequestBody requestBody,DefaultObserver observer){
        setSubscribe(getApi().deleteData(requestBody),observer);
    }
}
