package com.valvoria.CorteJamon;

/**
 * The host shows an image enlarged by resource id, or records that a tool's details opened.
 */
public interface ICuttingToolsResponderCallback {
	void OpenLargeImage(int imageRes);
	void OpenCuttingToolDetails();
}
