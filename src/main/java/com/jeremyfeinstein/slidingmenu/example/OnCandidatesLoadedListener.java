/*
 * Single-callback contract whose List is raw, so the compiler checks no element type and receivers
 * must cast.
 */
package com.jeremyfeinstein.slidingmenu.example;

import java.util.List;

/**
 * Receives the candidates that ElectionApi.postCandidatesAlt fetched: an empty list when the
 * request failed or the server had none.
 */
public interface OnCandidatesLoadedListener {
	void onCandidatesLoaded(List candidates);
}
