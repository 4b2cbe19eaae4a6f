package com.obdeto.puzzle.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Takes the billing SDK's messages on the activity's thread: 10000 carries the init result text.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;

	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Log.d("IAPHandler", (String) msg.obj);
		}
	}
}
