/*
 * Screen contract: take a callback, return a layout id for an activity, then wire views.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;

public interface IFirstResponder {
	void SetResponder(Object callback);
	int Init(Activity activity);
	void RegisterEvents();
}
