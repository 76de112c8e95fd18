/*
 * One-method callback taking a raw List: element types go unchecked at compile time and each
 * receiver casts.
 */
package com.jeremyfeinstein.slidingmenu.example;

import java.util.List;

/**
 * Receives the candidates that ElectionApi.postCandidates fetched: an empty list when the request
 * failed or the server had none.
 */
public interface OnCandidatesReceivedListener {
	void onCandidatesReceived(List candidates);
}
