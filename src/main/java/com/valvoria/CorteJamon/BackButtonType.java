package com.valvoria.CorteJamon;

/**
 * Colour of the back button that a screen shows: yellow, brown or white.
 */
public enum BackButtonType {
	AMARILLO,
	MARRON,
	BLANCO
}
