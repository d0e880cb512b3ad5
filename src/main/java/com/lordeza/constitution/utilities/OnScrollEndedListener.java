/*
 * Declares one no-argument callback, onScrollEnded, that passes no data to its implementer.
 */
package com.lordeza.constitution.utilities;

public interface OnScrollEndedListener {
	void onScrollEnded();
}
