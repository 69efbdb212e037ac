package com.valvoria.CorteJamon;

/**
 * The three areas of the app. The top panel highlights the icon of the one on show.
 */
public enum Areas {
	LEARN_TO_CUT,
	TIPS,
	CONCURSOS
}
