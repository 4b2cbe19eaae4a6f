/* Stand-in for the MM billing SDK (a billing service, not rebuilt): init answers, every order answers unpaid. */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Answers on the main Looper. An order answers unpaid (a failure code and no map) unless a test's
 * own call to payNextOrderForTest made the next one succeed.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static Purchase sInstance;
	private static boolean sNextOrderPaid;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mOrderCount;

	public static Purchase getInstance() {
		if (sInstance == null) {
			sInstance = new Purchase();
		}
		return sInstance;
	}

	/** For tests only: the next order answers a success with its paycode. */
	public static void payNextOrderForTest() {
		sNextOrderPaid = true;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, final OnPurchaseListener listener) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public String order(Context context, final String paycode, final OnPurchaseListener listener) {
		final boolean paid = sNextOrderPaid;
		sNextOrderPaid = false;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					final HashMap<String, String> result = new HashMap<String, String>();
					result.put("Paycode", paycode);
					listener.onBillingFinish(ORDER_OK, result);
				} else {
					listener.onBillingFinish(ORDER_UNPAID, null);
				}
			}
		});
		return "order-" + (++mOrderCount);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case ORDER_OK:
			return "order ok";
		case ORDER_UNPAID:
			return "not paid (billing stand-in)";
		default:
			return "code " + code;
		}
	}
}
