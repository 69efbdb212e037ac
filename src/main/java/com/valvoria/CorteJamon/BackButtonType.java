package com.valvoria.CorteJamon;

/**
 * Plain enum with no data of its own; values differ only by name and declaration order.
 */
public enum BackButtonType {
	AMARILLO,
	MARRON,
	BLANCO
}
