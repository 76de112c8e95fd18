/*
 * Shows a bare View painted with one colour resource. The id is written to saved state under
 * "colorRes" and read back in onCreate, so the colour survives when the framework recreates the
 * fragment through its no-argument constructor.
 */
package com.jeremyfeinstein.slidingmenu.example.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page filled with one colour.
 */
public class ColorFragment extends Fragment {
	private int colorRes;

	public ColorFragment() {
	}

	public ColorFragment(int colorRes) {
		this.colorRes = colorRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the bundle is null and the value given to the constructor stays.
		if (savedInstanceState != null) {
			colorRes = savedInstanceState.getInt("colorRes");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View page = new View(getActivity());
		page.setBackgroundColor(getResources().getColor(colorRes));
		return page;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("colorRes", colorRes);
		setUserVisibleHint(true);
	}
}
