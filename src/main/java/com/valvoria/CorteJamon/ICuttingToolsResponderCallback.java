package com.valvoria.CorteJamon;

/**
 * The host shows an image enlarged by resource id, or opens cutting tools.
 */
public interface ICuttingToolsResponderCallback {
	void OpenLargeImage(int imageRes);
	void OpenCuttingTools();
}
