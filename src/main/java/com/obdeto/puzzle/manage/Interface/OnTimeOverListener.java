/*
 * Callback that Clock invokes each time its countdown of SECONDS runs out.
 */
package com.obdeto.puzzle.manage.Interface;

public interface OnTimeOverListener {
	void onTimeOver();
}
