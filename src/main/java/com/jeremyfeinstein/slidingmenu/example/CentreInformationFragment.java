/*
 * Shows one polling centre from a CentreInfoParcelBean: its name, governorate and constituency
 * line, voter name and CPR when present, address, a bundled picture and a map marker.
 * onViewCreated fills all of this from centreInfo, which comes from the constructor or from the
 * "centreInformation" parcel that onSaveInstanceState writes. The screen buttons and the candidate
 * dialog's buttons share one onClick and one onTouch, which tell them apart by view id. The blocks
 * button lists blocks from the local ElectionDb, and the directions button opens a maps intent.
 * The candidates button either filters the cached allCandidates or posts a request whose reply
 * arrives in onCandidatesReceived; both paths end in showCandidateListDialog, whose parliament and
 * municipal buttons come back through onClick to refilter selectedCandidates by type.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.app.AlertDialog;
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
import android.widget.LinearLayout;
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
import java.util.Iterator;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Implements OnCandidatesReceivedListener so that it can pass itself to ElectionApi.postCandidates
 * as the callback for the candidate reply.
 */
public final class CentreInformationFragment extends SherlockFragment implements View.OnClickListener, View.OnTouchListener, OnCandidatesReceivedListener
{

  /**
   * Non-null after the first successful map setup, which keeps onViewCreated from adding the
   * marker and moving the camera again in the same instance.
   */
  private GoogleMap map;
  /**
   * Also read by onClick for the governorate and circle ids, the coordinates and the two
   * eligibility flags.
   */
  private CentreInfoParcelBean centreInfo = null;
  /**
   * Meaningful only after showCandidateListDialog has run; the parButton and munButton cases
   * recolour this and municipalButton to mark which list is shown.
   */
  private Button parliamentButton;
  private Button municipalButton;
  /**
   * Shared by both dialogs: the block dialog and the candidate dialog each point it at their own
   * list, so it holds whichever opened last.
   */
  private ListView candidateListView;
  /**
   * Data given to candidateAdapter: the candidates of the type being shown. The candidateButton
   * case replaces it with a new list, while the other paths add to the current one.
   */
  private ArrayList selectedCandidates = new ArrayList();
  private CandidateListAdapter candidateAdapter;
  /**
   * Last reply from the candidate request. While it is null or empty, the candidate button sends a
   * new request instead of filtering locally.
   */
  private ArrayList allCandidates = new ArrayList<CandidateBean>();
  /**
   * Read again by the map code for the marker title.
   */
  private String centreName = "";
  private ProgressDialog progressDialog;

  /**
   * Used when the framework re-creates the fragment; centreInfo is then null until onViewCreated
   * reads the saved state.
   */
  public CentreInformationFragment()
  {
  }

  /**
   * Every step of onViewCreated reads this centre, so it must not be null. It is kept in the saved
   * state for the fragment that the framework re-creates.
   */
  public CentreInformationFragment(CentreInfoParcelBean centreInfo)
  {
    this.centreInfo = centreInfo;
  }

  /**
   * Only inflates the layout; every view lookup waits for onViewCreated, which gets the returned
   * view after this.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.setHasOptionsMenu(true);
    return inflater.inflate(R.layout.activity_centre_information, null);
  }

  /**
   * Fills every view from centreInfo in one pass. Labels depend on Strings.language and
   * centreInfo.centreType. The map is set up last inside a try, so a map failure still leaves the
   * rest of the screen filled.
   */
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // A saved parcel replaces centreInfo, which matters most on a re-created fragment where the
    // field would otherwise be null.
    if (savedInstanceState != null)
      this.centreInfo = savedInstanceState.getParcelable("centreInformation");

    // Not cancelable. It is shown before the candidate request and dismissed in onCandidatesReceived,
    // or hidden when building the request fails.
    this.progressDialog = new ProgressDialog(getActivity());
    this.progressDialog.setMessage("Please wait...");
    this.progressDialog.setCancelable(false);

    this.setHasOptionsMenu(true);

    LinearLayout linearLayout = (LinearLayout)this.getView().findViewById(R.id.centreInfoLayout);
    Drawable imageDrawable = this.getResources().getDrawable(R.drawable.newbg);
    // Alpha 40 out of 255 draws the background at roughly 16% opacity.
    imageDrawable.setAlpha(40);
    linearLayout.setBackgroundDrawable(imageDrawable);

    TextView centreNameLine = (TextView)this.getView().findViewById(R.id.centreNameLine);
    this.centreName = centreInfo.centreName;
    // Language 2 left-aligns the text.
    if (Strings.language == 2)
    {
      centreNameLine.setGravity(Gravity.LEFT);
    }
    if (centreInfo.centreType == 1)
    {
      centreNameLine.setText(centreName);
    }
    else
    {
      centreNameLine.setText(centreInfo.centreName);
    }

    TextView consLine = (TextView)this.getView().findViewById(R.id.consLineInfo);
    // Language 1 takes the Arabic governorate name and constituency; any other language value
    // takes the English ones.
    if (Strings.language == 1)
    {
      String govName = "";
      String consName = "";

      // Type 1 gives "governorate - constituency" and type 3 only the governorate; any other type,
      // such as 2, leaves the line as an empty string.
      if (centreInfo.centreType == 1)
      {
        govName = Strings.getArabicGovernorateName(centreInfo.governorateId) + " - ";
        consName = centreInfo.constituencyArabic;
      }
      else if (centreInfo.centreType == 3)
      {
        govName = Strings.getArabicGovernorateName(centreInfo.governorateId);
      }

      consLine.setText(govName + consName);
    }
    else
    {
      String govName = "";
      String consName = "";

      // Same type rules as the language 1 branch, using the English names.
      if (centreInfo.centreType == 1)
      {
        govName = Strings.getEnglishGovernorateName(centreInfo.governorateId) + " - ";
        consName = centreInfo.constituencyEnglish;
      }
      else if (centreInfo.centreType == 3)
      {
        govName = Strings.getEnglishGovernorateName(centreInfo.governorateId);
      }
      consLine.setText(govName + consName);
    }

    // Voter name and CPR are filled only when the CPR number is non-null and not empty; otherwise
    // the else branch hides the candidateInformationArabicContainer view.
    if ((centreInfo.cprNumber != null) && (!centreInfo.cprNumber.equalsIgnoreCase("")))
    {
      TextView nameLabel = (TextView)this.getView().findViewById(R.id.NameLabel);
      TextView cprLabel = (TextView)this.getView().findViewById(R.id.cprLabel);

      TextView voterNameLabel = (TextView)this.getView().findViewById(R.id.voterNameLabel);
      voterNameLabel.setText(centreInfo.voterName);

      TextView cprValueLabel = (TextView)this.getView().findViewById(R.id.cprValueLabel);
      cprValueLabel.setText(centreInfo.cprNumber);

      // Only language 2 replaces the label texts and moves the labels; other languages keep the
      // texts and alignment from the layout file.
      if (Strings.language == 2)
      {
        cprLabel.setText(Strings.getString("CPR"));
        nameLabel.setText(Strings.getString("Name"));

        // Density turns dp into pixels, e.g. 70 dp at density 2.0 gives a 140 px left margin for
        // the voter name.
        float scale = this.getActivity().getResources().getDisplayMetrics().density;

        // Mirrors the label layout for language 2. Passing 0 as the anchor removes that rule.
        RelativeLayout.LayoutParams nameLabelLayoutParams = (RelativeLayout.LayoutParams)nameLabel.getLayoutParams();
        nameLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        nameLabel.setGravity(Gravity.LEFT);

        RelativeLayout.LayoutParams voterNameLabelLayoutParams = (RelativeLayout.LayoutParams)voterNameLabel.getLayoutParams();
        voterNameLabelLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.NameLabel);
        voterNameLabelLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
        voterNameLabel.setGravity(Gravity.LEFT);
        voterNameLabelLayoutParams.setMargins((int)(70.0F * scale), 0, 0, 0);

        RelativeLayout.LayoutParams cprLabelLayoutParams = (RelativeLayout.LayoutParams)cprLabel.getLayoutParams();
        cprLabelLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.NameLabel);
        cprLabelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        cprLabel.setGravity(Gravity.LEFT);
        cprLabelLayoutParams.setMargins(0, (int)(0.0F * scale), 0, 0);

        RelativeLayout.LayoutParams cprValueLabelLayoutParams = (RelativeLayout.LayoutParams)cprValueLabel.getLayoutParams();
        cprValueLabelLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.voterNameLabel);
        cprValueLabelLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        cprValueLabel.setGravity(Gravity.LEFT);
      }
    }
    else
    {
      RelativeLayout imageContainer = (RelativeLayout)this.getView().findViewById(R.id.candidateInformationArabicContainer);
      imageContainer.setVisibility(View.GONE);
    }

    TextView addressLine = (TextView)this.getView().findViewById(R.id.addressLine);
    addressLine.setText(centreInfo.address);

    if (Strings.language == 2)
    {
      addressLine.setGravity(Gravity.LEFT);
      consLine.setGravity(Gravity.LEFT);
    }
    String drawableName = "";
    int imageResouceId = 0;
    // Type 2 looks up a drawable named "pub_" plus publicCentreId. Other types use
    // "scand<govId>_<cirId>", e.g. govId 3 and cirId 5 give "scand3_5".
    if (centreInfo.centreType == 2)
    {
      drawableName = "pub_" + centreInfo.publicCentreId;
      // getIdentifier returns 0 when no drawable of that name exists in the com.gu.elections.main
      // package, and 0 selects the nocentreimage fallback below.
      imageResouceId = this.getActivity().getResources().getIdentifier(drawableName, "drawable", "com.gu.elections.main");
    }
    else
    {
      drawableName = "scand" + centreInfo.governorateId + "_" + centreInfo.circleId;
      imageResouceId = this.getActivity().getResources().getIdentifier(drawableName, "drawable", "com.gu.elections.main");
    }

    ImageView imageView = (ImageView)this.getView().findViewById(R.id.centreImage);
    if (imageResouceId == 0)
      imageView.setImageResource(R.drawable.nocentreimage);
    else
      imageView.setImageResource(imageResouceId);

    // Each action button uses this fragment for both clicks and touches, and onClick and onTouch
    // tell them apart by view id.
    Button blockButton = (Button)this.getView().findViewById(R.id.blockButton);
    blockButton.setText(Strings.getString("EligibleBlocks"));
    blockButton.setOnClickListener(this);
    blockButton.setOnTouchListener(this);

    Button drivingDirectionsButton = (Button)this.getView().findViewById(R.id.drivingdirectionsbutton);
    drivingDirectionsButton.setText(Strings.getString("TakeMeThere"));
    drivingDirectionsButton.setOnTouchListener(this);
    drivingDirectionsButton.setOnClickListener(this);

    Button candidateButton = (Button)this.getView().findViewById(R.id.candidateButton);
    candidateButton.setText(Strings.getString("CandidateList"));
    candidateButton.setOnTouchListener(this);
    candidateButton.setOnClickListener(this);

    if (centreInfo.centreType != 1)
    {
      RelativeLayout buttonContainer = (RelativeLayout)this.getView().findViewById(R.id.buttonContainer);
      buttonContainer.setVisibility(View.GONE);
    }

    // Any exception from Play services or the map fragment is caught and printed, so the screen
    // keeps everything filled in above.
    try
    {
      // Only SUCCESS sets up the map. The missing, update-required and disabled statuses get Play
      // services' own error dialog with request code 1, and any other status shows nothing.
      int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext());
      if (status == ConnectionResult.SUCCESS)
      {
        // Getting reference to the SupportMapFragment
        if (map == null)
        {
          // The map fragment is looked up through the activity's support fragment manager under
          // R.id.map, not through a child manager of this fragment.
          map = ((SupportMapFragment) getSherlockActivity().getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

          double latitude = centreInfo.latitude;
          double longitude = centreInfo.longitude;

          LatLng cordinates = new LatLng(latitude, longitude);

          MarkerOptions marker = new MarkerOptions().position(cordinates).title(
            "Loc: " + this.centreName);
          map.addMarker(marker);
          // The camera animates to the marker's own point at zoom level 15.
          CameraPosition cameraPosition = new CameraPosition.Builder().target(
            new LatLng(latitude, longitude)).zoom(15.0F).build();

          map.animateCamera(CameraUpdateFactory
            .newCameraPosition(cameraPosition));

          if (map == null)
          {
            Log.i("Google Maps -- ***", "***@**@*@*@*@*@**@*@*@*@*@*@* OOPS");

            Toast.makeText(getSherlockActivity(),
              "Sorry! unable to create maps", Toast.LENGTH_SHORT)
              .show();
          }

        }
      }
      else if ((status == ConnectionResult.SERVICE_MISSING) || (status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) || (status == ConnectionResult.SERVICE_DISABLED))
      {
        GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 1).show();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Writes the key that onViewCreated reads back, so the two names must stay the same.
   */
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putParcelable("centreInformation", this.centreInfo);
  }

  // Darkens the action buttons while they are pressed
  public boolean onTouch(View v, MotionEvent event)
  {
    // A press darkens the button and a release restores it; any other action leaves the colour as
    // it is. The candidate dialog's buttons also use this listener but match no case here.
    switch (v.getId())
    {
      case R.id.drivingdirectionsbutton:
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
          v.setBackgroundColor(this.getResources().getColor(R.color.darkGray));
        }
        else
        {
          if (event.getAction() != MotionEvent.ACTION_UP)
            break;
          v.setBackgroundColor(this.getResources().getColor(R.color.mainappcolor));
        }break;
      case R.id.blockButton:
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
          v.setBackgroundColor(this.getResources().getColor(R.color.darkGray));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
          v.setBackgroundColor(this.getResources().getColor(R.color.mainappcolor));
        }break;
      case R.id.candidateButton:
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
          v.setBackgroundColor(this.getResources().getColor(R.color.darkGray));
        }
        else
        {
          if (event.getAction() != MotionEvent.ACTION_UP)
            break;
          v.setBackgroundColor(this.getResources().getColor(R.color.mainappcolor));
        }break;
    }
    // Returning false leaves the event unconsumed, so the button still handles it itself and its
    // click listener fires on release.
    return false;
  }

  /**
   * One handler for the three screen buttons and the two candidate dialog buttons, dispatched on
   * view id; an id that matches no case does nothing.
   */
  public void onClick(View v)
  {
    // Write index into the blocks array in the blockButton case.
    int i = 0;

    switch (v.getId())
    {
      case R.id.drivingdirectionsbutton:
        // The destination is the centre's coordinates with an empty start address, e.g. latitude
        // 26.2 and longitude 50.5 give daddr=26.2,50.5. The view intent goes to whatever app
        // handles that link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("http://maps.google.com/maps?saddr=&daddr=").append(centreInfo.latitude).append(",").append(centreInfo.longitude).append("&directionsmode=driving&zoom=17").toString()));
        startActivity(intent);
        break;
      case R.id.blockButton:
        // Blocks are read from the local database by governorate and circle. A null result gives a
        // zero-length array, so the dialog still opens with no rows.
        List blockArray = ElectionDb.getBlocks(getActivity(), centreInfo.governorateId, centreInfo.circleId);

        int blockSize = (blockArray != null) ? blockArray.size() : 0;
        String[] blocks = new String[blockSize];
        if (blockArray != null)
        {
          for (Iterator localIterator = blockArray.iterator(); localIterator.hasNext(); )
          {
            CountBean block = (CountBean)localIterator.next();
            // Each row is the localized Block label plus the bean's value, e.g. a value of 12 with
            // the label "Block" gives "Block - 12".
            blocks[(i++)] = (Strings.getString("Block") + " - " + block.getValue());
          }
        }

        // A new dialog is built on every click and is not kept in a field.
        ThemedAlertDialog alertDialog = new ThemedAlertDialog(getActivity());
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.block_list_dialog, null);
        alertDialog.setView(dialogView);
        alertDialog.setTitle(Strings.getString("EligibleBlocks"));
        BlockListAdapter blockAdapter = new BlockListAdapter(getActivity(), blocks);
        // After this, candidateListView points at the block list and no longer at any candidate
        // dialog's list.
        this.candidateListView = ((ListView)dialogView.findViewById(R.id.blockListView));
        this.candidateListView.setAdapter(blockAdapter);
        this.candidateListView.setOnItemClickListener(new BlockItemClickListener(this));
        alertDialog.show();
        break;
      // Reachable only from the candidate dialog's buttons. Candidates of type 1 are listed under
      // this button, and it is highlighted.
      case R.id.parButton:
        if ((this.allCandidates != null) & (this.allCandidates.size() > 0))
        {
          this.candidateAdapter.clear();
          for (Iterator localIterator = this.allCandidates.iterator(); localIterator.hasNext(); )
          {
            CandidateBean candidate = (CandidateBean)localIterator.next();
            AppLog.info(candidate.getNameAr() + " " + candidate.getType());
            if (candidate.getType() == 1)
            {
              this.selectedCandidates.add(candidate);
            }
          }

          this.municipalButton.setBackgroundColor(this.getResources().getColor(R.color.white));
          this.municipalButton.setTextColor(this.getResources().getColor(R.color.mainappcolor));

          this.parliamentButton.setBackgroundColor(this.getResources().getColor(R.color.mainappcolor));
          this.parliamentButton.setTextColor(this.getResources().getColor(R.color.white));
          this.candidateAdapter.notifyDataSetChanged();
        }

        // Apart from the list, a parliamentaryEligibility of 0 empties the adapter and shows the
        // NoParElection alert; any other value leaves the list as it was built.
        if (this.centreInfo.parliamentaryEligibility != 0)
          break;
        this.candidateAdapter.clear();
        new AlertDialog.Builder(getActivity()).setTitle("").setMessage(Strings.getString("NoParElection")).setNegativeButton("Ok", new ParElectionDialogListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
        break;
      case R.id.munButton:
        // Reachable only from the candidate dialog's buttons. Candidates of type 2 are listed
        // under this button, and it is highlighted.
        if ((this.allCandidates != null) & (this.allCandidates.size() > 0))
        {
          this.candidateAdapter.clear();
          for (Iterator localIterator = this.allCandidates.iterator(); localIterator.hasNext(); )
          {
            CandidateBean candidate = (CandidateBean)localIterator.next();
            AppLog.info(candidate.getNameAr() + " " + candidate.getType());
            if (candidate.getType() == 2)
            {
              this.selectedCandidates.add(candidate);
            }
          }

          this.municipalButton.setBackgroundColor(this.getResources().getColor(R.color.mainappcolor));
          this.municipalButton.setTextColor(this.getResources().getColor(R.color.white));

          this.parliamentButton.setBackgroundColor(this.getResources().getColor(R.color.white));
          this.parliamentButton.setTextColor(this.getResources().getColor(R.color.mainappcolor));
          this.candidateAdapter.notifyDataSetChanged();
        }

        // Same rule for municipalEligibility, showing the NoMunElection alert when it is 0.
        if (this.centreInfo.municipalEligibility != 0)
          break;
        this.candidateAdapter.clear();
        new AlertDialog.Builder(getActivity()).setTitle("").setMessage(Strings.getString("NoMunElection")).setNegativeButton("Ok", new MunElectionDialogListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();

        break;
      case R.id.candidateButton:

        // A cached, non-empty candidate set opens the dialog without any network call.
        if ((this.allCandidates != null) && (this.allCandidates.size() > 0))
        {
          // A fresh list keeps repeated opens from adding the same candidates twice. It starts
          // with type 1 to match the highlighted parliament button.
          this.selectedCandidates = new ArrayList();
          for (Iterator localIterator = this.allCandidates.iterator(); localIterator.hasNext(); )
          {
            CandidateBean candidate = (CandidateBean)localIterator.next();
            if (candidate.getType() == 1)
            {
              this.selectedCandidates.add(candidate);
            }
          }

          showCandidateListDialog();
        }
        else
        {
          // The spinner stays up until onCandidatesReceived dismisses it. This fragment is passed
          // to postCandidates as the listener for the reply.
          this.progressDialog.show();
          ElectionApi api = new ElectionApi();
          try
          {
            // The request body is a JSON object with username, password, govId and cirId, sent as
            // a string entity.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", android.support.v4.a.ProtectedInfo.getProtectedInfo("vmbEScHKyCU="));
            jsonObject.put("password", android.support.v4.a.ProtectedInfo.getProtectedInfo("BS6HCCPsPXtUbIve+cjv3V=="));
            jsonObject.put("govId", centreInfo.governorateId);
            jsonObject.put("cirId", centreInfo.circleId);
            // JSONObject.put and the StringEntity constructor can both throw, and either exception
            // lands in the catch below.
            StringEntity entity = new StringEntity(jsonObject.toString());
            AppLog.info("govId=" + centreInfo.governorateId + ", cirId=" + centreInfo.circleId);
            api.postCandidates(getActivity(), ElectionApi.serverUrl("https://api.polling.example:83/elections2014/REST/getCandidatesApproved"), entity, this);
          }
          catch (Exception e)
          {
            // Building the request failed, so the spinner is dismissed and no dialog appears.
            this.progressDialog.hide();
            Toast.makeText(getActivity(), "An error occurrred", Toast.LENGTH_LONG).show();
          }
        }
    }

  }

  /**
   * Each call builds a new dialog and rebinds the parliament and municipal button fields to its
   * views. Parliament starts highlighted, matching the type 1 list that is already selected.
   */
  private void showCandidateListDialog()
  {
    ThemedAlertDialog alertDialog = new ThemedAlertDialog(getActivity());
    LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View dialogView = inflater.inflate(R.layout.candidate_list_dialog, null);

    alertDialog.setView(dialogView);
    alertDialog.setTitle(Strings.getString("CandidateList"));

    this.parliamentButton = ((Button)dialogView.findViewById(R.id.parButton));
    this.parliamentButton.setOnClickListener(this);
    this.parliamentButton.setOnTouchListener(this);
    this.parliamentButton.setText(Strings.getString("ParliamentryCandidates"));
    this.municipalButton = ((Button)dialogView.findViewById(R.id.munButton));
    this.municipalButton.setOnClickListener(this);
    this.municipalButton.setOnTouchListener(this);
    this.municipalButton.setBackgroundColor(this.getResources().getColor(R.color.white));
    this.municipalButton.setTextColor(this.getResources().getColor(R.color.mainappcolor));
    this.municipalButton.setText(Strings.getString("MunicipalCandidates"));

    this.parliamentButton.setBackgroundColor(this.getResources().getColor(R.color.mainappcolor));
    this.parliamentButton.setTextColor(this.getResources().getColor(R.color.white));
    // A new adapter is made for each dialog from selectedCandidates; the parButton and munButton
    // cases later clear and refresh this adapter.
    this.candidateAdapter = new CandidateListAdapter(getActivity(), this.selectedCandidates);
    this.candidateListView = ((ListView)dialogView.findViewById(R.id.candidateListView));
    this.candidateListView.setAdapter(this.candidateAdapter);
    // Row clicks go to a CandidateItemClickListener built with this fragment.
    this.candidateListView.setOnItemClickListener(new CandidateItemClickListener(this));
    alertDialog.show();
  }

  /**
   * Callback for the candidate request. It stores the reply as the new cache and dismisses the
   * spinner on every call, then opens the dialog with the type 1 candidates, or shows a toast when
   * the reply is null or empty. The reply must be an ArrayList or null, because it is cast before
   * any check.
   */
  public void onCandidatesReceived(List candidates)
  {
    this.allCandidates = ((ArrayList)candidates);
    this.progressDialog.dismiss();
    if ((candidates != null) && (candidates.size() > 0))
    {
      // Filters to type 1, as the candidateButton case does for a cached set, so the dialog opens
      // on the parliament list.
      for (Iterator localIterator = candidates.iterator(); localIterator.hasNext(); )
      {
        CandidateBean candidate = (CandidateBean)localIterator.next();
        if (candidate.getType() == 1)
        {
          this.selectedCandidates.add(candidate);
        }
      }

      showCandidateListDialog();
    }
    else
    {
      this.progressDialog.hide();
      Toast.makeText(getSherlockActivity(), "Sorry! No Candidate Data Available Now, Please check again later", Toast.LENGTH_LONG).show();
    }
  }
}
