/*
 * Four no-argument notifications, one per menu choice, for the implementer to handle.
 */
package com.valvoria.CorteJamon;

public interface IMenuResponderCallback {
	void LearnToCutClicked();
	void CompraOnlineClicked();
	void TipsClicked();
	void ConcursosPromocionesClicked();
}
