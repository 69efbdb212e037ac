/*
 * ExplanationResponder calls OpenVideo with the current step's video file name.
 */
package com.valvoria.CorteJamon;

public interface IExplanationResponderCallback {
	void OpenVideo(String videoURI);
}
