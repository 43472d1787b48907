/*
 * Turns each JSON reply from the NetApi observables into callbacks. onNext reads "code", "msg" and
 * "value" and sends code 200 to onSuccess. For any other code it toasts the message when enabled,
 * then calls onResponseMsg, onUnSuccessFinish and onOther in that order, and a 401 also logs the
 * user out and broadcasts "check_Token". A null reply or a parse failure only triggers
 * onUnSuccessFinish, while onComplete and onError both end in onFinish.
 */
package com.pribenex.thermometer.HttpInterface;

import android.content.Intent;

import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.LogUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.Utils.StrUtils;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.app.App;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Http回调处理
 */

public abstract class DefaultObserver implements Observer<JsonObject> {

    /**
     * Gson returns null for an absent key, so value can reach onSuccess or onOther as null.
     */
    private final String DATAS = "value";
    private final String CODE = "code";//Http返回代码
    private final String MSG = "msg";//Htp返回的信息

    //是否通过Toast显示错误信息
    private boolean showToken = true;

    public abstract void onSuccess(int code, JsonElement value, JsonObject jsonObject);

    protected DefaultObserver() {
        showToken = true;
    }

    protected DefaultObserver(boolean showToken) {
        this.showToken = showToken;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 网络连接结束时回调，不管网络连接是否成功，此方法都有回调
     */
    public void onFinish() {
    }

    /**
     * 网络返回数据时回调，但是并不代表接口处理就成功
     *
     * @param code       Http返回代码
     * @param value      发送数据返回所携带的数据
     * @param jsonObject Http返回数据
     */
    public void onOther(int code, JsonElement value, JsonObject jsonObject) {
    }

    /**
     * 网络连接错误时回调
     *
     * @param e
     */
    public void onFailure(Throwable e) {
    }

    /**
     * 未处理成功时回调
     */
    public void onUnSuccessFinish() {
    }

    /**
     * 处理返回的错误信息，比如错误代码等
     *
     * @param errorCode
     * @param msg
     */
    public void onResponseMsg(int errorCode, String msg) {
    }

    @Override
    public void onNext(JsonObject jsonObject) {
        if (jsonObject != null) {
            LogUtils.logD(JsonUtils.toJson(jsonObject));
            // A missing "code" or "msg" makes these get calls throw and lands in the catch, so
            // such a reply never reaches onSuccess.
            try {
                //返回数据内容
                JsonElement value = jsonObject.get(DATAS);
                //返回接口代码
                int errorCode = jsonObject.get(CODE).getAsInt();
                //返回提示信息
                String msg = jsonObject.get(MSG).getAsString();

                // For example {"code":200,"msg":"ok"} calls only onSuccess: there is no toast and
                // no onResponseMsg.
                if (errorCode == 200) {
                    onSuccess(errorCode, value, jsonObject);//接口处理成功时，返回的数据
                }

                if (errorCode != 200) {
                    //如果返回Error Code为401，清除登录信息并发送广播
                    if (errorCode == 401) {
                        // Clears the cached user and empties the stored token before any other
                        // hook runs, so handlers already see the logged-out state.
                        App.setUserInfo(null);

                        //清除token
                        SPUtil.getInstance().putString("token", "");

                        //发送广播
                        Intent intent = new Intent();
                        intent.setAction("check_Token");
                        App.getInstance().sendBroadcast(intent);
                    }

                    //显示Toast
                    if (showToken && !StrUtils.isEmpty(msg)) {
                        // With showToken false the toast is skipped, but onResponseMsg still
                        // fires.
                        ToastUtils.show(msg);
                    }

                    //错误信息回调处理
                    if (!StrUtils.isEmpty(msg)) {
                        onResponseMsg(errorCode, msg);
                    }

                    onUnSuccessFinish();

                    //其它错误状态回调
                    onOther(errorCode, value, jsonObject);
                }
            } catch (Exception exception) {
                // An exception thrown inside onSuccess is caught here too, so the subclass can get
                // onUnSuccessFinish after a partly handled success.
                onUnSuccessFinish();
                LogUtils.logE("DefaultObsetver------->OnNext:Exception:" + exception);
            }
        } else {
            onUnSuccessFinish();
        }
    }

    /**
     * 网络加载正常结束时回调
     */
    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logE("DefaultObserver------>onError:" + e);
        // onUnSuccessFinish fires before onFailure, and onFinish closes the call last.
        onUnSuccessFinish();
        onFailure(e);
        onFinish();
    }
}
