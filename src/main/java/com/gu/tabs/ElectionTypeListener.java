/*
 * Reacts to the choice between the two election-type radio buttons in CandidateListFragment. It
 * sets the fragment's electionType, empties the adapter, reloads and refreshes the list. It also
 * warns with an alert when the municipal type is picked on tab 1.
 */
package com.gu.tabs;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import com.gu.elections.main.R;
import com.gu.support.Strings;

final class ElectionTypeListener
	implements android.widget.RadioGroup.OnCheckedChangeListener
{

	private CandidateListFragment fragment;

	ElectionTypeListener(CandidateListFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch(checkedId)
		{
		case R.id.RadioButton_Par:
			fragment.electionType = 1;
			// Must come before loadCandidates, which appends; clear also empties candidateItems,
			// the list the adapter wraps.
			fragment.adapter.clear();
			fragment.loadCandidates();
			fragment.adapter.notifyDataSetChanged();
			break;

		case R.id.RadioButton_Mun:
			fragment.electionType = 2;
			fragment.adapter.clear();
			fragment.loadCandidates();
			fragment.adapter.notifyDataSetChanged();
			// The second tab has no municipal election
			if(fragment.tabIndex == 1)
				(new AlertDialog.Builder(fragment.getActivity())).setTitle("").setMessage(Strings.getString("NoMunElection")).setNegativeButton("Ok", new NoMunDialogClickListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
			break;

		default:
			break;
		}
	}
}
