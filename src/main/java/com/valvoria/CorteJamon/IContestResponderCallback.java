/*
 * Hands the implementer one ContestData to load when a contest is chosen.
 */
package com.valvoria.CorteJamon;

public interface IContestResponderCallback {

	void LoadContest(ContestData contestData);

}
