/*
 * Backs a list view with candidate beans, building one candidate_list_cell per row. Each row shows
 * the Arabic or English name, chosen by the shared Strings.language value, and loads the
 * candidate's picture by cpr through ElectionApi.serverUrl, so a configured server replaces the
 * picture host.
 */
package com.gu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.applidium.shutterbug.FetchableImageView;
import com.gu.network.ElectionApi;
import com.gu.support.Strings;
import com.gu.db.beans.CandidateBean;
import com.gu.elections.main.R;

import java.util.ArrayList;

/**This is adapter class for showing the list of Candidates**/

public final class CandidateListAdapter extends ArrayAdapter {
	private final Activity activity;
	private  ArrayList candidates;
	public CandidateListAdapter(Activity activity,
			ArrayList candidateList) {
		super(activity, R.layout.candidate_list_cell, candidateList);
		this.activity = activity;
		this.candidates = candidateList;

	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.candidate_list_cell, null,
				true);
		final TextView candidateNameText = (TextView) view
				.findViewById(R.id.candidateNameText);
		final FetchableImageView candidateImage = (FetchableImageView) view
				.findViewById(R.id.candidateImage);
		// The list holds raw objects, and each element must be a CandidateBean or this cast fails.
		final CandidateBean candidate = (CandidateBean) candidates.get(position);
		// Language 1 keeps the layout's own placement for the Arabic name; every other value shows
		// the English name and moves the text to the left edge.
		if(Strings.language == 1)
        candidateNameText.setText(candidate.getNameAr());
		else {
			candidateNameText.setText(candidate.getNameEn());
			LayoutParams textLayout = (LayoutParams)candidateNameText.getLayoutParams();
			textLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// Passing 0 clears the right-edge rule so it cannot compete with the left alignment.
			textLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			textLayout.setMargins(4, 22, 4, 0);
		}
		// The cpr goes into the image URL as a query value, and nocanimage is passed as the view's
		// default picture.
		candidateImage.setImage(ElectionApi.serverUrl("https://www.ballot.example:83/elections2014/imgdwl?cpr="+candidate.getCpr()), R.drawable.nocanimage);

		return view;
	}

}
