/*
 * Lists the four governorates and opens LeftAndRightActivity when one is tapped. onViewCreated
 * lays a faded background on the container and chooses the names: Arabic when Strings.language is
 * 1, English for any other value. It then attaches a CentreItemClickListener that is given this
 * fragment. openCentreScreen sends the tapped position in the extras, so list order must match
 * what the receiving activity expects.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.gu.elections.main.R;
import com.gu.support.Strings;

public final class GovtListFragment extends SherlockFragment {
    private GovtListAdapter adapter = null;
    private ListView listView;

    /**
     * The position is passed unchanged as selectedTab, and centreType is always 1 from this
     * screen.
     */
    public final void openCentreScreen(int position) {
        Intent centreIntent = new Intent(getActivity(), LeftAndRightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectedTab", position);
        bundle.putInt("centreType", 1);
        centreIntent.putExtras(bundle);
        startActivity(centreIntent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.govt_list, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        RelativeLayout container = (RelativeLayout) getView().findViewById(R.id.govtListContainer);
        Drawable myImage = getResources().getDrawable(R.drawable.newbg);
        myImage.setAlpha(40);
        container.setBackgroundDrawable(myImage);
        // Only 1 selects table 1. Language 2, 4 or any other value falls to table 3, so tables 2
        // and 4 are never chosen here.
        if (Strings.language == 1) {
            this.adapter = new GovtListAdapter(getActivity(), getGovernorateNames(1));
        } else {
            this.adapter = new GovtListAdapter(getActivity(), getGovernorateNames(3));
        }
        this.listView = (ListView) getView().findViewById(R.id.govtListView);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new CentreItemClickListener(this));
    }

    /**
     * Every known table holds four names in the same order, so a list position means the same
     * governorate in each language. An unknown code yields an empty array, and the list then shows
     * no rows.
     */
    private static String[] getGovernorateNames(int language) {
        switch (language) {
            case 1:
                return new String[]{"محافظة العاصمة", "محافظة المحرق", "المحافظة الشمالية", "المحافظة الجنوبية"};
            case 2:
                return new String[]{"محافظة العاصمة", "محافظة المحرق", "محافظة الشمالية", "محافظة الجنوبية"};
            case 3:
                return new String[]{"Capital Governorate", "Muharraq Governorate", "Northern Governorate", "Southern Governorate"};
            case 4:
                return new String[]{"Capital Governorate", "Muharraq Governorate", "Northern Governorate", "Southern Governorate"};
            default:
                return new String[0];
        }
    }
}
