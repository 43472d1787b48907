/*
 * Declares the server's POST endpoints for Retrofit. Each method sends a prebuilt RequestBody, or
 * two multipart parts for the avatar upload, and emits the raw reply as a JsonObject, which
 * APIInterface hands to a DefaultObserver. APIInterface passes this interface's class to
 * BaseNetWork and calls the endpoints on the instance that getApi returns.
 */
package com.pribenex.thermometer.HttpInterface;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Package-private, so only classes in this package, such as APIInterface, can use it directly.
 * Every path starts with a slash, which Retrofit resolves from the host root of the base URL and
 * which drops any path the base URL carries. Each Observable yields one JsonObject per request,
 * and nothing is sent until it is subscribed.
 */
interface NetApi {

    //注册
    @POST("/index/Login/Register")
    Observable<JsonObject> register(@Body RequestBody body);
    //登录
    @POST("/index/Login/login")
    Observable<JsonObject> login(@Body RequestBody body);
    //绑定邮箱
    @POST("/index/Login/Binding")
    Observable<JsonObject> bindEmail(@Body RequestBody body);
    //发验证码
    @POST("/index/Login/EmailSend")
    Observable<JsonObject> sendCode(@Body RequestBody body);
    //忘记密码
    @POST("/index/Login/Retrieve")
    Observable<JsonObject> forgetPw(@Body RequestBody body);
    //更新头像
    @Multipart
    @POST("/index/User/User_File")
    Observable<JsonObject> upLoadHead(@Part MultipartBody.Part file, @Part MultipartBody.Part  info);
    //用户信息更改
    @POST("/index/User/UserUpdate")
    Observable<JsonObject> updateUserInfo(@Body RequestBody body);
    //提现
    @POST("/index/User/Rmb")
    Observable<JsonObject> getUserRmb(@Body RequestBody body);
    //佣金日志
    @POST("/index/User/Brokerage_Log")
    Observable<JsonObject> getBrokerageLog(@Body RequestBody body);
    //分享日志
    @POST("/index/Personalcenter/Share_Log")
    Observable<JsonObject> shareLogList(@Body RequestBody body);
    //分享日志删除
    @POST("/index/Personalcenter/Share_Log_Del")
    Observable<JsonObject> deleteShareLog(@Body RequestBody body);
    //添加设备
    @POST("/index/Equipment/AddEquipments")
    Observable<JsonObject> addDevice(@Body RequestBody body);
    //删除设备
    @POST("/index/Equipment/DelEquipments")
    Observable<JsonObject> deleteDevice(@Body RequestBody body);
    //设备列表
    @POST("/index/Equipment/EquipmentsList")
    Observable<JsonObject> getDeviceList(@Body RequestBody body);
    //设备设置
    @POST("/index/Equipment/DeviceSettings")
    Observable<JsonObject> reviceDeviceSet(@Body RequestBody body);
    //获取温度数据
    @POST("/index/Equipment/Temperature")
    Observable<JsonObject> getTemperatureDatas(@Body RequestBody body);
    //数据导出
    @POST("/index/Equipment/ExcelExport")
    Observable<JsonObject> exportData(@Body RequestBody body);
    //数据同步
    @POST("/index/Equipment/Synchronization")
    Observable<JsonObject> synchronizationData(@Body RequestBody body);
    //删除数据
    @POST("/index/Equipment/DeleteAllTemperatureData")
    Observable<JsonObject> deleteData(@Body RequestBody body);
}
