/*
 * Lazily created singleton that wraps the purchase SDK. initSDK stores the activity, builds one
 * IAPHandler and IAPListener, then sets the app info and initialises the static Purchase instance.
 * buy attaches the caller's callback to that listener, places an order and keeps the returned ID
 * for getBuyID. initSDK must run before buy, because buy relies on the listener and purchase it
 * creates. The code tables come in equal-length pairs: seven entries each in APP_CODE and
 * GOLD_CODE, and eight each in LiBao_CODE and GOLD_LiBao.
 */
package com.obdeto.puzzle.mm;

import com.obdeto.engine.activity.SingleScreenActivity;

import mm.purchasesdk.Purchase;

public class MMSDK {
    public static final String[] APP_CODE = new String[]{
        "30000901797801",
        "30000901797802",
        "30000901797803",
        "30000901797804",
        "30000901797805",
        "30000901797806",
        "30000901797807",
    };
    
    public static final int[] GOLD_CODE = new int[]{
        1000, 
        2000, 
        4000, 
        5000, 
        6000, 
        8000, 
        10000,
    };
    
    //MM礼包
    public static final String[] LiBao_CODE = new String[]{
            "30000901797808",
            "30000901797809",
            "30000901797810",
            "30000901797811",
            "30000901797812",
            "30000901797813",
            "30000901797814",
            "30000901797815",
        };
    
    public static final int[] GOLD_LiBao = new int[]{
        10, 
        20, 
        30, 
        40,
        400,
        450,
        500,
        550,
    };
    
    private SingleScreenActivity activity;
    private IAPListener mIAPListener;

    private static final String APPID = "YOUR_MM_APP_ID";
    private static final String APPKEY = "YOUR_MM_APP_KEY";

    public static Purchase purchase;

    private static MMSDK instance;
    public static MMSDK getInstance() {
        if (instance == null) {
            instance = new MMSDK();
        }
        return instance;
    }

    private MMSDK() {
    }

    public void initSDK(SingleScreenActivity pActivity) {
        this.activity = pActivity;
        IAPHandler iapHandler = new IAPHandler(pActivity);
        mIAPListener = new IAPListener(this.activity, iapHandler);
        purchase = Purchase.getInstance();

        // Failures from setAppInfo and init are only printed, so initSDK returns normally even
        // when the SDK did not start.
        try {
            purchase.setAppInfo(APPID, APPKEY);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        //把IAPlistener 作为初始化函数的参数传入.
        try {
            purchase.init(this.activity, mIAPListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param paycode
     *            计费点的paycode.
     * @param callBack
     *            支付结果回调, 为空时不发起计费.
     */
    public void buy(String paycode,MMSDKCallBack callBack) {

        // With a null callback no order is placed, and buyID keeps its previous value.
        if(callBack!=null){
            // There is only one listener, so each buy replaces the callback that a still-pending
            // earlier order would report to.
            mIAPListener.setCallBack(callBack);
            this.buyID = purchase.order(this.activity, paycode, mIAPListener);
        }

    }
    public static interface MMSDKCallBack{
        void paySuccess(String payCode);
        void payFailed(String failedMSG);
    }

    private String buyID;
    
    public String getBuyID() {
        return buyID;
    }
    
    public void onDestroy() {

    }
}
