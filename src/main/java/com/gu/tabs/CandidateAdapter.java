/*
 * Binds CandidateBean rows to candidate list cells. Each cell shows the name, a details line and a
 * photo fetched by cpr. The view holder is stored as the cell's tag, so recycled cells skip the
 * findViewById lookups. Before binding, a candidate whose downloaded flag is 0 has its cached
 * photo removed, so setImage fetches it again. A CandidateImageCallback tied to the row's position
 * records the download. When Strings.language is 2, the English fields are shown and the rules of
 * the image and both texts are moved to the left side.
 */
package com.gu.tabs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applidium.shutterbug.FetchableImageView;
import com.gu.network.ElectionApi;
import com.gu.db.beans.CandidateBean;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;

import java.util.ArrayList;

public final class CandidateAdapter extends ArrayAdapter
{

	private final Activity activity;
	/**
	 * This is the same list passed to the ArrayAdapter constructor, so ArrayAdapter.clear also
	 * empties it. CandidateImageCallback reads it by position.
	 */
	ArrayList candidates;

	public CandidateAdapter(Activity context, ArrayList candidates)
	{
		super(context, R.layout.candidatelisttabcell, candidates);
		activity = context;
		this.candidates = candidates;
	}

	/**
	 * Reuses the holder from a recycled cell's tag; only a new cell is inflated and has its child
	 * views looked up.
	 */
	public View getView(int position, View view, ViewGroup parent)
	{
		CandidateViewHolder viewHolder;
		if(view == null)
		{
			view = activity.getLayoutInflater().inflate(R.layout.candidatelisttabcell, null, true);
			viewHolder = new CandidateViewHolder();
			viewHolder.nameView = (TextView)view.findViewById(R.id.candidateNameTxt2);
			viewHolder.detailsView = (TextView)view.findViewById(R.id.candidateDetailsTxt);
			viewHolder.image = (FetchableImageView)view.findViewById(R.id.candidateImage2);
			AppLog.info((new StringBuilder("lets see if this isi called multiple times")).append(position).toString());
			view.setTag(viewHolder);
		} else
		{
			viewHolder = (CandidateViewHolder)view.getTag();
		}
		CandidateBean bean = (CandidateBean)candidates.get(position);
		com.applidium.shutterbug.cache.ImageCache imageCache = com.applidium.shutterbug.cache.ImageCache.getSharedImageCache(activity);
		// Drop a stale cached image so that it is fetched again
		if(bean.getDownloaded() == 0)
		{
			AppLog.info("The image is updated or not downloaded, removing from the cache if available");
			imageCache.remove(ElectionApi.serverUrl((new StringBuilder("https://images.example:83/elections2014/imgdwl?cpr=")).append(bean.getCpr()).toString()));
		} else
		{
			AppLog.info("*** The image is already downloaded, Lets use from the cache ****");
		}
		// A fresh listener is set on every bind, so a recycled cell reports to the position it now
		// shows.
		viewHolder.image.setListener(new CandidateImageCallback(this, position));
		// The same URL string built for the cache removal is used here, so the fetch lands on the
		// key that was evicted. nocanimage is the drawable passed with it.
		viewHolder.image.setImage(ElectionApi.serverUrl((new StringBuilder("https://images.example:83/elections2014/imgdwl?cpr=")).append(bean.getCpr()).toString()), R.drawable.nocanimage);
		// With language 2 the details read "extra - detailsEn", for example "A" and "B" give "A -
		// B". Otherwise they read "detailsAr - listName". A null part appears as "null" through
		// String.valueOf.
		if(Strings.language == 2)
		{
			viewHolder.nameView.setText(bean.getNameEn());
			viewHolder.nameView.setGravity(Gravity.LEFT);
			viewHolder.detailsView.setText((new StringBuilder(String.valueOf(bean.getExtra()))).append(" - ").append(bean.getDetailsEn()).toString());
		} else
		{
			viewHolder.nameView.setText(bean.getNameAr());
			viewHolder.detailsView.setText((new StringBuilder(String.valueOf(bean.getDetailsAr()))).append(" - ").append(bean.getListName()).toString());
		}
		// Left-to-right layout: image on the left, texts beside it
		if(Strings.language == 2)
		{
			// Margins are given in dp and converted to pixels. At density 2.0, the 84dp left
			// margin becomes 168px and the 42dp top margin of the details becomes 84px.
			float scale = activity.getResources().getDisplayMetrics().density;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewHolder.image.getLayoutParams();
			// A second argument of 0 removes a rule.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams = (RelativeLayout.LayoutParams)viewHolder.nameView.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams.setMargins((int)(scale * 84F), (int)(5F * scale), (int)(10F * scale), 0);
			layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.centreImage);
			layoutParams = (RelativeLayout.LayoutParams)viewHolder.detailsView.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.centreImage);
			layoutParams.setMargins((int)(scale * 84F), (int)(42F * scale), (int)(scale * 10F), 0);
		}
		return view;
	}

}
