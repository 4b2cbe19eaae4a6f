/*
 * Receives the purchase SDK's callbacks and forwards two of them. Billing results go to the MMSDK
 * callback set through setCallBack. Init results are posted as a Message to the IAPHandler given
 * at construction. The download, apply, unsubscribe and query callbacks do nothing.
 */
package com.obdeto.puzzle.mm;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 用于接收计费返回结果
 */
public class IAPListener implements OnPurchaseListener {
    private final String TAG = "TAG";
    private Activity context;

    private MMSDK.MMSDKCallBack callBack;
    public void setCallBack(MMSDK.MMSDKCallBack callBack) {
        this.callBack = callBack;
    }

    private IAPHandler iapHandler;
    public IAPListener(Context context, IAPHandler iapHandler) {
        // The Context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        this.context = (Activity)context;
        this.iapHandler = iapHandler;
    }

    public void onAfterApply() {
    }

    public void onAfterDownload() {
    }

    public void onBeforeApply() {
    }

    public void onBeforeDownload() {
    }

    /*** 计费结果回调, 成功时把Paycode交给回调, 否则交给失败原因*/
    public void onBillingFinish(int code, HashMap arg1) {
        String message = "订购结果：订购成功";
        iapHandler.obtainMessage(10001);
        // Codes 102, 104 and 1001 count as success; any other code goes to payFailed with the
        // SDK's reason text for that code.
        if(102 == code || 104 == code  || 1001 == code) {
            // On a success code with a null map, neither paySuccess nor payFailed runs, so the
            // caller gets no result.
            if(arg1 != null) {
                String Paycode = (String)arg1.get("Paycode");
                if(Paycode != null && !"".equals(Paycode.trim())) message += (",Paycode:"+Paycode);

                callBack.paySuccess(Paycode);
            }
        }else{
            message = "订购结果："+Purchase.getReason(code);
            callBack.payFailed(message);
        }
        System.out.println(message);
    }

    /*** 初始化的结果回调*/
    public void onInitFinish(int code) {
        // The reason text travels as msg.obj under INIT_FINISH, and sendToTarget queues it for the
        // handler's own thread.
        Message msg = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
        String message = "初始化结果：" + Purchase.getReason(code);
        msg.obj = message;
        msg.sendToTarget();
    }

    /*** 取消订阅的回调函数*/
    public void onUnsubscribeFinish(int code) {
    }

    /*** 查询的回调函数*/
    public void onQueryFinish(int code, HashMap arg1) {
    }
}
