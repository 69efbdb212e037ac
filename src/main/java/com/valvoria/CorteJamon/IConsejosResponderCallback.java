/*
 * Lets a caller ask the implementer to load a subarea given by integer index.
 */
package com.valvoria.CorteJamon;

public interface IConsejosResponderCallback {
	void LoadSubarea(int subarea);
}
