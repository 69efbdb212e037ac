/*
 * One method per LearnToCut button; LearnToCut calls the matching method when that button is
 * tapped.
 */
package com.valvoria.CorteJamon;

public interface ILearnToCutResponderCallback {
	void EmpezarloClicked();
	void PrimerCorteClicked();
	void ComoLimpiarloClicked();
	void PartesJamonClicked();
	void CorteBabillaClicked();
	void CorteMazaClicked();
	void RemateJamonClicked();
	void CuttingToolsClicked();
}
