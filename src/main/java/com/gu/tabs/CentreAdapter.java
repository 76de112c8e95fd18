/*
 * Draws polling-centre rows. The row count comes from the centreNames array given to ArrayAdapter,
 * and the centre data comes from the parallel centres list. Each row shows a title and address in
 * Arabic or English according to Strings.language, plus an image resource chosen by centre type.
 * For language 2, the layout rules are switched so the image sits on the left with the texts
 * beside it.
 */
package com.gu.tabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gu.db.beans.CentreBean;
import com.gu.elections.main.R;
import com.gu.support.Strings;

import java.util.ArrayList;

public final class CentreAdapter extends ArrayAdapter
{

	private final Activity activity;
	private ArrayList centres;

	/**
	 * centres.get(position) must exist for every position below centreNames.length, because
	 * getView indexes centres with ArrayAdapter positions.
	 */
	public CentreAdapter(Activity context, String centreNames[], ArrayList centres)
	{
		super(context, R.layout.centrelistcell, centreNames);
		activity = context;
		this.centres = centres;
	}

	/**
	 * No view holder is used; each call inflates a fresh row, so the rule changes below always
	 * start from the layout's defaults.
	 */
	public final View getView(int position, View view, ViewGroup parent)
	{
		View rowView = activity.getLayoutInflater().inflate(R.layout.centrelistcell, null, true);
		TextView txtTitle = (TextView)rowView.findViewById(R.id.centreNameTxt);
		TextView address = (TextView)rowView.findViewById(R.id.centreAddressText);
		ImageView imageView = (ImageView)rowView.findViewById(R.id.centreImage);
		CentreBean centre = (CentreBean)centres.get(position);
		if(Strings.language == 2)
		{
			// For type 1, the English title is prefixed with the constituency's English name, and
			// the Arabic title below with its Arabic name.
			if(centre.getType() == 1)
				txtTitle.setText((new StringBuilder(String.valueOf(centre.getEnglishName()))).append(" - ").append(centre.getDescriptionEn()).toString());
			else
				txtTitle.setText(centre.getDescriptionEn());
			address.setText(centre.getLocationDescriptionEn());
		} else
		{
			if(centre.getType() == 1)
				txtTitle.setText((new StringBuilder(String.valueOf(centre.getArabicName()))).append(" - ").append(centre.getDescription()).toString());
			else
				txtTitle.setText(centre.getDescription());
			address.setText(centre.getLocation());
		}
		// Type 2 looks up "pub_" plus the centre id. Other types look up "scand" plus govId, "_"
		// and circuitId, so govId 3 and circuit 7 give "scand3_7". getIdentifier returns 0 when no
		// such drawable exists.
		int id;
		if(centre.getType() == 2)
			id = activity.getResources().getIdentifier((new StringBuilder("pub_")).append(centre.getId()).toString(), "drawable", "com.gu.elections.main");
		else
			id = activity.getResources().getIdentifier((new StringBuilder("scand")).append(centre.getGovId()).append("_").append(centre.getCircuitId()).toString(), "drawable", "com.gu.elections.main");
		if(id == 0)
			imageView.setImageResource(R.drawable.nocentreimage);
		else
			imageView.setImageResource(id);
		// Left-to-right layout: image on the left, texts beside it
		if(Strings.language == 2)
		{
			// At density 1.5 the 84dp left margin becomes 126px; the int cast truncates fractions.
			float scale = activity.getResources().getDisplayMetrics().density;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
			// A second argument of 0 removes a rule.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams = (RelativeLayout.LayoutParams)txtTitle.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams.setMargins((int)(scale * 84F), (int)(5F * scale), (int)(10F * scale), 0);
			layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.centreImage);
			layoutParams = (RelativeLayout.LayoutParams)address.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.centreImage);
			layoutParams.setMargins((int)(scale * 84F), (int)(42F * scale), (int)(scale * 10F), 0);
		}
		return rowView;
	}
}
