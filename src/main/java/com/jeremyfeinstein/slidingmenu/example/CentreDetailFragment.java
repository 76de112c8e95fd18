/*
 * Shows one voting centre's details: its name, address, constituency and image, the voter's name
 * and CPR with eligibility icons, and three buttons. The centre bean comes from the constructor or
 * from the saved bundle, and onViewCreated builds the screen from it. When Strings.language is 2,
 * onViewCreated re-aligns the views to the left. onClick dispatches by view ID to a map dialog, a
 * candidate list dialog, a block list dialog and a driving-directions intent. The candidate list
 * is fetched through ElectionApi the first time, comes back in onCandidatesLoaded, and is cached
 * in allCandidates; displayedCandidates holds the filtered subset that candidateAdapter shows.
 * onTouch tints the three main buttons while they are pressed.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gu.adapters.BlockListAdapter;
import com.gu.adapters.CandidateListAdapter;
import com.gu.network.ElectionApi;
import com.gu.db.beans.CandidateBean;
import com.gu.db.beans.CentreInfoParcelBean;
import com.gu.db.beans.CountBean;
import com.gu.db.dao.ElectionDb;
import com.gu.elections.main.R;
import com.gu.support.AppLog;
import com.gu.support.Strings;
import com.gu.support.ThemedAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CentreDetailFragment extends SherlockFragment implements View.OnClickListener, View.OnTouchListener, OnCandidatesLoadedListener {
	/**
	 * Set by the one-argument constructor, or restored in onViewCreated from the
	 * "centreInformation" bundle entry that onSaveInstanceState writes.
	 */
	private CentreInfoParcelBean centre = null;
	/**
	 * Created in showCandidateDialog. The par and mun branches of onClick call it directly, so
	 * those buttons only work after that dialog has been built at least once.
	 */
	private CandidateListAdapter candidateAdapter;
	/**
	 * Holds whichever dialog list was built last, the block list or the candidate list.
	 */
	private ListView listView;
	/**
	 * Found again in each new candidate dialog. Its colours, together with munButton's, mark which
	 * filter is active.
	 */
	private Button parButton;
	private Button munButton;
	/**
	 * The button inside the map dialog, not the main-screen one, which onViewCreated binds to a
	 * local variable of the same name.
	 */
	private Button drivingButton;
	/**
	 * The rows the candidate dialog shows. The parliamentary button and the first open add type 1
	 * entries; the municipal button adds type 2 entries.
	 */
	private ArrayList displayedCandidates=new ArrayList();
	/**
	 * Candidates from the last onCandidatesLoaded. When non-empty, the candidate button reuses
	 * them instead of sending another request.
	 */
	private ArrayList allCandidates=new ArrayList();
	/**
	 * Created non-cancellable in onViewCreated and shown while the candidate request is running.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Package-visible so MapDialogCancelListener can set it to null. Null makes the next map click
	 * look up the map and add the marker again.
	 */
	GoogleMap map;
	
	 @Override
	 public final void onClick(View v){
		 // One listener serves both the main-screen buttons and the buttons inside the dialogs
		 // this class builds, so cases are told apart only by view ID.
		 switch (v.getId()) {
		 
		 	case R.id.rdrivingdirectionsbutton:
		 		try {
		 			// SUCCESS opens the map dialog, and the three recoverable codes show the Play
		 			// services error dialog. Any other status does nothing.
		 			int status =	GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext());
					if(status== ConnectionResult.SUCCESS) {
						final	ThemedAlertDialog mapDialog=new ThemedAlertDialog(getActivity());
					     		 LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					     		 View layout = inflater.inflate(R.layout.map_dialog, null);
					     		 mapDialog.setView(layout);
					     		 mapDialog.setTitle(Strings.getString("LocationOnMap"));
					     		// On cancel, the map fragment is removed and map is reset, so a
					     		// later open starts from a fresh lookup.
					     		mapDialog.setOnCancelListener(new MapDialogCancelListener(this, mapDialog));
					     		 drivingButton =(Button) layout.findViewById(R.id.dialogDrivingButton);
								drivingButton.setOnClickListener(this);
								drivingButton.setOnTouchListener(this);
								drivingButton.setText(Strings.getString("TakeMeThere"));
								
					     		// The marker and camera are set up only when map is null: on the
					     		// first open, or after a cancel cleared it. Reopening without a
					     		// cancel keeps the existing marker instead of adding another.
					     		if ( map == null ) {
									// The map fragment is found by ID in the activity's support
									// fragment manager, so it has to be attached there by the time
									// this line runs.
									map = ((SupportMapFragment) getSherlockActivity().getSupportFragmentManager().findFragmentById(R.id.map2)).getMap();
									double lat=centre.latitude;
									double longz=centre.longitude;
								  LatLng ll=new LatLng(lat,longz);
								  map.addMarker(new MarkerOptions().position(ll).title(centre.centreName));
									// Zoom level 15, centred on the same coordinates as the
									// marker.
									CameraPosition cp=new CameraPosition.Builder().target(new LatLng(lat,longz)).zoom(15).build();
									 map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
										// check if map is created successfully or not
									if (map == null) {
										Log.i("Google Maps -- ***", "***@**@*@*@*@*@**@*@*@*@*@*@* OOPS");
										Toast.makeText(getSherlockActivity(), "Sorry! unable to create maps",
												Toast.LENGTH_SHORT).show();
									}
							}
					     		// Shown whether or not the map lookup above ran.
					     		mapDialog.show();
					   }   
					    else if(status==ConnectionResult.SERVICE_MISSING || status== ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || status==ConnectionResult.SERVICE_DISABLED) {
					    	// let the user install, update or enable Google Play services
					    	int requestCode = 1;
							// Play services supplies the dialog that resolves the status;
							// requestCode is passed through to it.
							Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), requestCode);
							dialog.show();
					    }
		 		}
		 		catch(Exception e) {
		 			// Any exception in this branch is only printed, so the click ends without
		 			// opening a dialog.
		 			e.printStackTrace();
		 		}
			 	break;
			case R.id.rcandidateButton:
				
				// With a cached list, displayedCandidates is rebuilt as a new list of only the
				// type 1 entries, before showCandidateDialog wraps it in a new adapter. For
				// example, cached types [1, 2, 1] give two rows.
				if(allCandidates!=null && allCandidates.size()>0) {
					displayedCandidates=new ArrayList();
					for(Object c:allCandidates) {
						CandidateBean bean=(CandidateBean)c;
						if(bean.getType()==1) {
							displayedCandidates.add(c);
						}
					}
					showCandidateDialog();
				}
		
				else {
					// The progress dialog cannot be cancelled. It stays up until
					// onCandidatesLoaded dismisses it or building the request fails below.
					progressDialog.show();
					// The request body is JSON with username, password, governorate ID and circle
					// ID. This fragment is passed as the callback, so the result arrives in
					// onCandidatesLoaded.
					ElectionApi api=new ElectionApi();
					try {
						JSONObject jo = new JSONObject();
						jo.put("username", android.support.v4.a.ProtectedInfo.getProtectedInfo("vmbEScHKyCU="));
						jo.put("password", android.support.v4.a.ProtectedInfo.getProtectedInfo("BS9CPTQuFPjAfWme+ram2F=="));
						jo.put("govId",centre.governorateId);
						jo.put("cirId",centre.circleId);
						// The JSON text is sent as a string entity; building it can throw, which
						// the catch below handles.
						org.apache.http.entity.StringEntity params =	new org.apache.http.entity.StringEntity(jo.toString());
							api.postCandidatesAlt(getActivity(),ElectionApi.serverUrl("https://www.ballot.example:83/elections2014/REST/getCandidatesApproved"),params,this);
					}
					catch(Exception ex) {
						// When the request cannot be built, the waiting dialog is hidden and a
						// toast is shown; there is no retry.
						progressDialog.hide();
						Toast.makeText(getActivity(), "An error occurrred", Toast.LENGTH_LONG).show();
					}
				}
			
				break;
			case R.id.parButton:
				
				// Runs only when candidates are cached. It clears the adapter, appends the type 1
				// entries to displayedCandidates, fills the parliamentary button with the app
				// colour, and refreshes the list.
				if(allCandidates!=null & allCandidates.size()>0 ) {
					candidateAdapter.clear();
					for(Object c:allCandidates) {
						CandidateBean bean=(CandidateBean)c;
						AppLog.info(bean.getNameAr()+" "+bean.getType());
						
						if(bean.getType()==1) {
							displayedCandidates.add(c);
						}
					}
					munButton.setBackgroundColor(getResources().getColor(R.color.white));
					munButton.setTextColor(getResources().getColor(R.color.mainappcolor));
					parButton.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
					parButton.setTextColor(getResources().getColor(R.color.white));
					candidateAdapter.notifyDataSetChanged();
				}
				// Checked separately from the filter above: if the centre has no parliamentary
				// eligibility, the adapter is cleared and an alert with an Ok button is shown.
				if(centre.parliamentaryEligibility==0) {
					candidateAdapter.clear();
				AlertDialog.Builder adb=new AlertDialog.Builder(getActivity())
				.setTitle("").setMessage(Strings.getString("NoParElection"))
				.setNegativeButton("Ok", new CentreDetailParDialogListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert);
				
				adb.show();
				}
				break;
			case R.id.munButton:
				
				// The municipal counterpart of the parliamentary branch. It appends type 2 entries
				// and swaps the button colours the other way.
				if(allCandidates!=null & allCandidates.size()>0 ) {
					candidateAdapter.clear();
					for(Object c:allCandidates) {
						CandidateBean bean=(CandidateBean)c;
						AppLog.info(bean.getNameAr()+" "+bean.getType());
						if(bean.getType()==2) {
							displayedCandidates.add(c);
						}
					}
					munButton.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
					munButton.setTextColor(getResources().getColor(R.color.white));
					parButton.setBackgroundColor(getResources().getColor(R.color.white));
					parButton.setTextColor(getResources().getColor(R.color.mainappcolor));
					candidateAdapter.notifyDataSetChanged();
				}
				// If the centre has no municipal eligibility, the list is cleared and an alert
				// with an Ok button is shown.
				if(centre.municipalEligibility==0) {
					candidateAdapter.clear();
				AlertDialog.Builder adb=new AlertDialog.Builder(getActivity())
				.setTitle("").setMessage(Strings.getString("NoMunElection"))
				.setNegativeButton("Ok", new CentreDetailMunDialogListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert);
				
				adb.show();
				}
				break;
			case R.id.rblockButton:
				// Blocks are read from the local database by governorate and circle. A null result
				// is treated as empty, which gives a dialog with no rows.
				List<CountBean> blocks = (List<CountBean>) ElectionDb.getBlocks(getActivity(), centre.governorateId,centre.circleId);
				// The array is sized to match the block count. For example, 3 blocks give 3
				// labels, each the localized "Block" word, " - " and the block's value.
				String[] blockArray=new String[(blocks!=null ? blocks.size() : 0)];
				int i=0;
				for(CountBean block:(blocks!=null ? blocks : new ArrayList<CountBean>())) {
					blockArray[i]=Strings.getString("Block")+" - "+block.getValue();
					i++;
				}
			
				 ThemedAlertDialog blockDialog=new ThemedAlertDialog(getActivity());
	     		 LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     		 View layout = inflater.inflate(R.layout.block_list_dialog, null);
	     		blockDialog.setView(layout);
	     		blockDialog.setTitle(Strings.getString("EligibleBlocks"));
	     		BlockListAdapter blockAdapter = new BlockListAdapter(getActivity(), blockArray);
				listView = (ListView) layout.findViewById(R.id.blockListView);
				listView.setAdapter(blockAdapter);
				// Each time, the block dialog replaces the list and listener that listView
				// referred to.
				listView.setOnItemClickListener(new BlockListItemClickListener(this));
				blockDialog.show();
				break;
			// Present only in the map dialog; its listener is attached when that dialog is built.
			case R.id.dialogDrivingButton:
				// Builds an ACTION_VIEW intent for a driving-directions maps address with an empty
				// start point and the centre's coordinates as the destination; whichever app
				// handles that address opens it.
				Intent navigation = new Intent(
			            android.content.Intent.ACTION_VIEW, 
			            Uri.parse("http://maps.google.com/maps?saddr=&daddr="+centre.latitude+","+centre.longitude+"&directionsmode=driving&zoom=17"));


			startActivity(navigation);
			break;
		 }
	 }
	
	
	
	 
	/**
	 * Builds a new dialog on every call and reassigns parButton, munButton, candidateAdapter and
	 * listView, so the filter branches of onClick act on the latest dialog. The parliamentary
	 * button starts out selected, matching callers that fill the list with type 1 entries first.
	 */
	private void showCandidateDialog() {
		    
		       ThemedAlertDialog candidateDialog = new ThemedAlertDialog(getActivity());
	     		 LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     		 View layout = inflater.inflate(R.layout.candidate_list_dialog, null);
	     		candidateDialog.setView(layout);
	     		 candidateDialog.setTitle(Strings.getString("CandidateList"));
	     		 parButton =(Button) layout.findViewById(R.id.parButton);
	     		parButton.setOnClickListener(this);
	     		parButton.setOnTouchListener(this);
	     		parButton.setText(Strings.getString("ParliamentryCandidates"));
	     		munButton =(Button) layout.findViewById(R.id.munButton);
	     		munButton.setOnClickListener(this);
	     		munButton.setOnTouchListener(this);
	     		munButton.setBackgroundColor(getResources().getColor(R.color.white));
	     		munButton.setTextColor(getResources().getColor(R.color.mainappcolor));
	     		munButton.setText(Strings.getString("MunicipalCandidates"));
	     		parButton.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
	     		parButton.setTextColor(getResources().getColor(R.color.white));
	     		// The adapter wraps whatever list object displayedCandidates refers to at this
	     		// moment, so callers must fill or replace that list before calling here.
	     		candidateAdapter = new CandidateListAdapter(getActivity(), displayedCandidates);
				listView = (ListView) layout.findViewById(R.id.candidateListView);
				listView.setAdapter(candidateAdapter);
				listView.setOnItemClickListener(new CandidateListItemClickListener(this));
				candidateDialog.show();
	}



	@Override
     public final void onViewCreated(View v, Bundle savedInstanceState) {
       super.onViewCreated(v, savedInstanceState);
       // After re-creation the no-argument constructor leaves centre null; the parcel saved in
       // onSaveInstanceState supplies it here.
       if(savedInstanceState!=null) {
    	   centre=savedInstanceState.getParcelable("centreInformation");
       }
       // Created here so it already exists before any candidate click shows it.
       progressDialog=new ProgressDialog(getActivity());
       progressDialog.setMessage("Please wait...");
       progressDialog.setCancelable(false);
 	   setHasOptionsMenu(true);
       
		getView().findViewById(R.id.rcentreInfoLayout);
		
		
		Drawable background = getResources().getDrawable(R.drawable.newbg);
	
		// An alpha of 40 out of 255 is about 16 percent opaque.
		background.setAlpha(40);
		
		 TextView centreNameLine=( TextView) getView().findViewById(R.id.rcentreNameLine);
		// Language 2 sets left gravity and English captions. Any other value keeps the layout's
		// own alignment and text.
		if(Strings.language==2) {
			centreNameLine.setGravity(Gravity.LEFT);
				 TextView voterInformation=( TextView) getView().findViewById(R.id.voterInformation);
				 voterInformation.setText("Voter Information");
			 TextView centerVoterInfo=( TextView) getView().findViewById(R.id.centerVoterInfo);
			 centerVoterInfo.setText("Your Voting Centre Is:");
		}
		if(centre.centreType==1)  {
			centreNameLine.setText(centre.centreName);
			
		} else {
			
		    centreNameLine.setText(centre.centreName);
			
		}
		 // if the person has a CPR allocated to him , that means he would be eligible for at least one of 
		// the elections ; so lets check whether he is eligible for parliamntary elections or Municipal elections or both
		if(centre.cprNumber==null || centre.cprNumber.equalsIgnoreCase("")) {
		
			RelativeLayout cadLayout=(RelativeLayout) getView().findViewById(R.id.rcandidateInformationArabicContainer);
			cadLayout.setVisibility(View.GONE);
		}
		else {
		final TextView nameLabel=( TextView) getView().findViewById(R.id.rNameLabel);
		final TextView cprLabel=( TextView) getView().findViewById(R.id.rcprLabel);
			final TextView voterNameLabel = (TextView) getView().findViewById(R.id.rvoterNameLabel);
			voterNameLabel.setText(centre.voterName);
			TextView cprValuLabel=( TextView) getView().findViewById(R.id.rcprValueLabel);
		final TextView eligibilityLabel=( TextView) getView().findViewById(R.id.rEligibilityLabel);
		cprValuLabel.setText(centre.cprNumber);
		
		
		final ImageView parImage=(ImageView) getView().findViewById(R.id.parImage);
		final ImageView munImage=(ImageView) getView().findViewById(R.id.munImage);
		
		// For language 2, the RelativeLayout rules are rebuilt so labels sit on the left and
		// values to their right; passing 0 as a rule's anchor removes the opposite-side rule.
		// Margins are dp times density, so 50 dp at density 2.0 is 100 px.
		if(Strings.language==2) {
			cprLabel.setText(Strings.getString("CPR"));
			nameLabel.setText(Strings.getString("Name"));
			float scale = getActivity().getResources().getDisplayMetrics().density;
			RelativeLayout.LayoutParams nameLp=( RelativeLayout.LayoutParams) nameLabel.getLayoutParams();
			nameLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			nameLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
			
			nameLabel.setGravity(Gravity.LEFT);
			
			RelativeLayout.LayoutParams nameValueLp=( RelativeLayout.LayoutParams) voterNameLabel.getLayoutParams();
			nameValueLp.addRule(RelativeLayout.RIGHT_OF, R.id.rNameLabel);
			nameValueLp.addRule(RelativeLayout.LEFT_OF,0);
			voterNameLabel.setGravity(Gravity.LEFT);
			
			nameValueLp.setMargins((int) (50 * scale), 0, 0, 0);
			RelativeLayout.LayoutParams cprLp=( RelativeLayout.LayoutParams) cprLabel.getLayoutParams();
			
			cprLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.rNameLabel);
			cprLp.addRule(RelativeLayout.ALIGN_RIGHT,0);
			cprLabel.setGravity(Gravity.LEFT);
			cprLp.setMargins( 0,(int) (10 * scale), 0, 0);
			RelativeLayout.LayoutParams cprValuLp=( RelativeLayout.LayoutParams) cprValuLabel.getLayoutParams();
			cprValuLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.rvoterNameLabel);
			cprValuLp.addRule(RelativeLayout.ALIGN_RIGHT,0);
			cprValuLabel.setGravity(Gravity.LEFT);
			RelativeLayout.LayoutParams eligibilityLp=( RelativeLayout.LayoutParams) eligibilityLabel.getLayoutParams();
			eligibilityLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.rcprLabel);
			eligibilityLp.addRule(RelativeLayout.ALIGN_RIGHT,0);
			eligibilityLabel.setGravity(Gravity.LEFT);
			eligibilityLabel.setText("Eligibility");
			eligibilityLp.setMargins( 0,(int)(25 * scale), 0, 0);
			
			RelativeLayout.LayoutParams parImageLp=( RelativeLayout.LayoutParams) parImage.getLayoutParams();
			
			parImageLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.rvoterNameLabel);
			parImageLp.addRule(RelativeLayout.ALIGN_RIGHT,0);
			eligibilityLabel.setGravity(Gravity.LEFT);
			
			RelativeLayout.LayoutParams munImageLp=( RelativeLayout.LayoutParams) munImage.getLayoutParams();
			
			munImageLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.parImage);
			munImageLp.addRule(RelativeLayout.ALIGN_RIGHT,0);
			munImageLp.addRule(RelativeLayout.RIGHT_OF, R.id.parImage);
			munImageLp.addRule(RelativeLayout.LEFT_OF,0);
			// Puts the municipal image 100 dp to the right of the parliamentary image.
			munImageLp.setMargins((int)(100 * scale),(int) (0 * scale) , (int) (0 * scale), 0);
			
		}
		
		AppLog.info("Voter Eligible for "+centre.municipalEligibility+" "+centre.parliamentaryEligibility);
		// With no parliamentary eligibility, its image is hidden and the municipal image's margins
		// are zeroed so it moves into the freed space. For language 1, the image is also aligned
		// to the right edge of the voter name.
		if(centre.parliamentaryEligibility==0) {
			parImage.setVisibility(View.GONE);
			float scale = getActivity().getResources().getDisplayMetrics().density;
			RelativeLayout.LayoutParams munImageLp=( RelativeLayout.LayoutParams) munImage.getLayoutParams();
			
			if(Strings.language==1) {
				munImageLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rvoterNameLabel);
				munImageLp.addRule(RelativeLayout.LEFT_OF,0);
			}
			munImageLp.setMargins(0,(int) ( 0 * scale), (int) (0 * scale), 0);
		}
		if(centre.municipalEligibility==0) {
			munImage.setVisibility(View.GONE);
			
		}
		}
		
		TextView addressLine=( TextView) getView().findViewById(R.id.raddressLine);
		addressLine.setText(centre.address);
	TextView consLine=(TextView) getView().findViewById(R.id.rConsLine);
	// Sets the constituency text by language, but the block that follows overwrites consLine in
	// every case.
	if(Strings.language==2) {
		addressLine.setGravity(Gravity.LEFT);
		consLine.setText(centre.constituencyEnglish);
		consLine.setGravity(Gravity.LEFT);
	}
	else {
	consLine.setText(centre.constituencyArabic);
	}
	// Centre type 1 shows the governorate, " - " and the constituency; type 3 shows only the
	// governorate; any other type leaves the line empty.
	if(Strings.language==1)
	{
		String strGov="";
		String strcons="";
		if(centre.centreType==1) {
			strGov=Strings.getArabicGovernorateName(centre.governorateId)+" - ";
			strcons=centre.constituencyArabic;
		} else if(centre.centreType==3) {
			strGov=Strings.getArabicGovernorateName(centre.governorateId);
		}
		consLine.setText(strGov+strcons);
	}
	else {
		String strGov="";
		String strcons="";
		if(centre.centreType==1) {
			strGov=Strings.getEnglishGovernorateName(centre.governorateId)+" - ";
			strcons=centre.constituencyEnglish;
		} else if(centre.centreType==3) {
			strGov=Strings.getEnglishGovernorateName(centre.governorateId);
		}
		consLine.setText(strGov+strcons);
	}
		String drawableName="";
		ImageView centreImage=(ImageView) getView().findViewById(R.id.rcentreImage2);
		int centreImageResourceId=0;
		// Type 2 centres look up "pub_" plus the public centre ID. Other types look up "scand"
		// plus the governorate and circle IDs, so governorate 3, circle 5 gives "scand3_5".
		// getIdentifier returns 0 when no drawable has that name, which selects the placeholder
		// image.
		if(centre.centreType==2) {
			 drawableName="pub_"+centre.publicCentreId;
			 
			 centreImageResourceId = getActivity().getResources().getIdentifier(drawableName, "drawable", "com.gu.elections.main");

		} else {
			drawableName="scand"+centre.governorateId+"_"+centre.circleId;
			centreImageResourceId = getActivity().getResources().getIdentifier(drawableName, "drawable", "com.gu.elections.main");
		}
		if(centreImageResourceId==0) {
			centreImage.setImageResource(R.drawable.nocentreimage);
		}
		else {
			centreImage.setImageResource(centreImageResourceId);
		}
		
		
		// Each of the three main buttons gets this fragment as both its click listener and its
		// touch listener, which onTouch relies on for the pressed tint.
		Button blockButton =(Button) getView().findViewById(R.id.rblockButton);
		blockButton.setText(Strings.getString("EligibleBlocks"));
		blockButton.setOnClickListener(this);
		blockButton.setOnTouchListener(this);
		Button drivingButton = (Button) getView().findViewById(R.id.rdrivingdirectionsbutton);
		drivingButton.setText(Strings.getString("LocationOnMap"));
		drivingButton.setOnTouchListener(this);
		drivingButton.setOnClickListener(this);
		Button candidateButton =(Button) getView().findViewById(R.id.rcandidateButton);
		candidateButton.setText(Strings.getString("CandidateList"));
		candidateButton.setOnTouchListener(this);
		candidateButton.setOnClickListener(this);
		
    }
	
	@Override 
	 public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
		setHasOptionsMenu(true);
    // Inflated without a parent, so the root's layout params are not resolved against the
    // container.
    return inflater.inflate(R.layout.centre_query_layout, null);
	 }
	/**
	 * Used when the framework re-creates the fragment; centre then comes from the saved bundle in
	 * onViewCreated.
	 */
	public CentreDetailFragment() {
	}

	/**
	 * The bean is stored as given, and kept in the saved state for the fragment that the framework
	 * re-creates. Every later handler dereferences it.
	 */
	public CentreDetailFragment(CentreInfoParcelBean centre) {
		this.centre=centre;
	}

	/**
	 * Writes centre under the same key that onViewCreated reads back.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("centreInformation", centre);
	}

/**
 * The list must be an ArrayList or the cast throws. The progress dialog is dismissed either way. A
 * null or empty list gives a toast and leaves the dialog closed.
 */
public final void onCandidatesLoaded( List allCandidates)
{
			this.allCandidates=(ArrayList) allCandidates;
			progressDialog.dismiss();
			if(allCandidates!=null && allCandidates.size()>0) {
				// Appends the type 1 entries to displayedCandidates without clearing it first,
				// then builds the dialog over that list.
				for(Object c:allCandidates) {
					CandidateBean bean=(CandidateBean)c;
					if(bean.getType()==1) {
						displayedCandidates.add(c);
					}
				}
			
			showCandidateDialog();
			}
		
			else {
				progressDialog.hide();
				Toast.makeText(getSherlockActivity(), "Sorry! No Candidate Data Available Now, Please check again later", Toast.LENGTH_LONG).show();
			}
			
			
}
/**
 * Darkens the three main-screen buttons on press and restores the app colour on release. Dialog
 * buttons keep their colour. Returning false lets the click listener still run.
 */
@Override
public final boolean onTouch(View v, MotionEvent event) {
	 switch (v.getId()) {
	
	 
	 
	 	case R.id.rdrivingdirectionsbutton:
	 		if(event.getAction()==MotionEvent.ACTION_DOWN){
	 			
	 			v.setBackgroundColor(getResources().getColor(R.color.darkGray));
	 		}
	 		else if(event.getAction()==MotionEvent.ACTION_UP){
	 			v.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
	 		}
	 		break;
	 	case R.id.rcandidateButton:
	 		if(event.getAction()==MotionEvent.ACTION_DOWN){
	 			
	 			v.setBackgroundColor(getResources().getColor(R.color.darkGray));
	 		}
	 		else if(event.getAction()==MotionEvent.ACTION_UP){
	 			v.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
	 		}
	 		break;
	 	case R.id.rblockButton:
	 		if(event.getAction()==MotionEvent.ACTION_DOWN){
	 			
	 			v.setBackgroundColor(getResources().getColor(R.color.darkGray));
	 		}
	 		else if(event.getAction()==MotionEvent.ACTION_UP){
	 			v.setBackgroundColor(getResources().getColor(R.color.mainappcolor));
	 		}
	 		break;
	 }
	return false;
}
}
