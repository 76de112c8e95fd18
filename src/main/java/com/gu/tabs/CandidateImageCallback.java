/*
 * Fetch listener for one candidate row. When the photo arrives and the bean's downloaded flag is
 * still 0, it marks the bean and hands the cpr to BackgroundExecutor with task code 1, so later
 * binds keep the cached copy. Failures are only logged.
 */
package com.gu.tabs;

import com.gu.db.beans.CandidateBean;
import com.gu.support.AppLog;
import com.gu.support.BackgroundExecutor;

final class CandidateImageCallback
	implements com.applidium.shutterbug.FetchableImageView.FetchableImageViewListener
{

	private CandidateAdapter adapter;
	private final int position;

	CandidateImageCallback(CandidateAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public void onImageFetched()
	{
		CandidateBean candidate = (CandidateBean)adapter.candidates.get(position);
		// A flag of 1 means CandidateAdapter kept the cached copy, so nothing is recorded again.
		if(candidate.getDownloaded() == 0)
		{
			AppLog.info((new StringBuilder("#### ### Image successfully downloaded - now setting download status in db ")).append(candidate.getCpr()).append(" position ").append(position).toString());
			candidate.markDownloaded(1);
			BackgroundExecutor.runInBackground(1, candidate.getCpr(), adapter.getContext());
		} else
		{
			AppLog.info((new StringBuilder("$$$$ GOT THE IMAGE FROM THE CACHE $$$$ ")).append(candidate.getCpr()).append(" position ").append(position).toString());
		}
	}

	public void onImageFailure()
	{
		AppLog.info("*** Image cannot be downloaded ****");
	}
}
