/*
 * Caches the three child views of a candidate cell. CandidateAdapter stores it as the cell's tag
 * so that reuse skips the lookups.
 */
package com.gu.tabs;

import android.widget.TextView;

import com.applidium.shutterbug.FetchableImageView;

final class CandidateViewHolder
{

	FetchableImageView image;
	TextView detailsView;
	TextView nameView;

}
