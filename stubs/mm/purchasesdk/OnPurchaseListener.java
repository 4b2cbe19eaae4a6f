/* Stand-in for the MM billing SDK (a billing service, not rebuilt): init answers, every order answers unpaid. */
package mm.purchasesdk;

import java.util.HashMap;

/** The callbacks that the stand-in makes. */
public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);
}
