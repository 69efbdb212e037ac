/*
 * Declares no methods, so implementing it adds no obligations beyond the type.
 */
package com.valvoria.CorteJamon;

public interface IConcursosPromocionesResponderCallback {
}
