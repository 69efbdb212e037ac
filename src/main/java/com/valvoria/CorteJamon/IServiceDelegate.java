/*
 * Reports loading start and end, then either a ContestData list or an error.
 */
package com.valvoria.CorteJamon;

import java.util.ArrayList;

public interface IServiceDelegate {
	void ServiceLoaded(ArrayList<ContestData> result);
	void ServiceError();
	void ServiceStartLoading();
	void ServiceEndLoading();
}
