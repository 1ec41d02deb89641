/*
 * Settings screen with two switches whose states are kept by SharedImeiNo and saved through its
 * StoreToPref, gated by values in the "myloginapp" preferences. The first switch can be turned off
 * freely, but turning it on goes through permission, which allows it only when the stored pro flag
 * is "1". The second switch is forced on or off by the special-pass flag read when the screen
 * opens. When a mobile number is stored but the pro flag is still "0", getProData fetches the
 * account with Volley and showJSON writes the reply back into the same preferences, so later
 * permission checks see it.
 */
package com.up.sss.class12thbiologynoets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class OfferOrProPage extends AppCompatActivity {

	Switch switch_button;

	EditText myfilter;

	Switch spl_pass_button;

	private RelativeLayout themes;

	boolean requestAlert= false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);


		//Now making notification bar transparent

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.list_page);

		SharedPreferences sharedpreferences =   getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
		// Defaults matter: no saved pro flag counts as "0", no mobile as "0" (not logged in), and
		// no special-pass flag as "1", which lets the special-pass switch turn on.
		final String pro_user= sharedpreferences.getString("pro_version","0");
		String mobileStr = sharedpreferences.getString("mobile","0");
		// Read once, so both special-pass listeners keep this value even if showJSON stores a
		// newer one while the screen is open.
		final String splPassQ= sharedpreferences.getString("splPassQ","1");

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		myfilter = (EditText) findViewById(R.id.myFilter);

		switch_button = ( Switch) findViewById(R.id.simpleSwitch1);
		if(SharedImeiNo.GetRegister())
		{
			switch_button.setChecked(  true);

			switch_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Turning off needs no check; the new state is saved at once.
					switch_button.setChecked(false);
					SharedImeiNo.SetRegister(false);
					SharedImeiNo.StoreToPref();


				}
			});

		}
		else
		{
			switch_button.setChecked(false);
			switch_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// permission sets the checked state itself either way, overriding the toggle
					// the click already made.
					permission();




				}
			});

		}


		 spl_pass_button = ( Switch) findViewById(R.id.simpleSwitch2);
		if(SharedImeiNo.GetSpecialPass())
		{
			spl_pass_button.setChecked(  true);

			spl_pass_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Both special-pass listeners act the same: "0" forces the switch off and
					// saves false, any other value forces it on and saves true, whichever way the
					// user flipped it.
					if(splPassQ.equals("0"))
					{
						spl_pass_button.setChecked(  false);
						SharedImeiNo.SetSpecialPass(false);
						SharedImeiNo.StoreToPref();
						Toast.makeText(OfferOrProPage.this, "Please plant a Tree and post your picture with that tree...", Toast.LENGTH_SHORT).show();


					}

					else
					{
						spl_pass_button.setChecked(  true);
						SharedImeiNo.SetSpecialPass(true);
						SharedImeiNo.StoreToPref();
						Toast.makeText(OfferOrProPage.this, "Thank you for helping our Earth.", Toast.LENGTH_SHORT).show();

					}

				}
			});

		}
		else
		{
			spl_pass_button.setChecked(false);
			spl_pass_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if(splPassQ.equals("0")){
						spl_pass_button.setChecked(  false);
						SharedImeiNo.SetSpecialPass(false);
						SharedImeiNo.StoreToPref();
						Toast.makeText(OfferOrProPage.this, "Please plant a Tree and post your picture with that tree...", Toast.LENGTH_SHORT).show();

					}
					else
					{
						spl_pass_button.setChecked(  true);
						SharedImeiNo.SetSpecialPass(true);
						SharedImeiNo.StoreToPref();
						Toast.makeText(OfferOrProPage.this, "Thank you for helping our Earth.", Toast.LENGTH_SHORT).show();

					}
				}
			});
		}

		themes = (RelativeLayout) findViewById(R.id.themes);

		String myThemes= SharedImeiNo.GetThemes();

		int resourceId = this.getResources().getIdentifier(myThemes, "drawable", this.getPackageName());

		themes.setBackgroundResource(resourceId);


		// Fetches only when logged in and not yet pro, so pro users make no network call here.
		if(!mobileStr.equals("0")&&
				pro_user.equals("0"))
		{
			getProData();
		}

		changeStatusBarColor();

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void changeStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);

		}
	}



	public void permission() {
		SharedPreferences sharedpreferences =   getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
		String proStatus= sharedpreferences.getString("pro_version","0");

		// Reads the preference afresh on each click, so a pro flag saved by showJSON after the
		// screen opened is honored.
		if(proStatus.equals("1")){
			switch_button.setChecked(  true);
			SharedImeiNo.SetRegister(true);
			SharedImeiNo.StoreToPref();
		}
		else
		{
			Toast.makeText(OfferOrProPage.this, "Please Subscribe the app.", Toast.LENGTH_SHORT).show();
			switch_button.setChecked(false);

		}

	}


	//******************************** syn  GetProData******************


	private void getProData() {

		SharedPreferences sharedpreferences =   getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
		String mobileStr = sharedpreferences.getString("mobile","0");

		// With no stored mobile number, shows a message and sends no request.
		if(mobileStr.equals("0") ) {
			Toast.makeText(OfferOrProPage.this, "You are not logged in.", Toast.LENGTH_LONG).show();
			return;
		}

		// The stored number is trimmed before being appended as the query parameter.
		final String url = "https://api.example/apps/pcm/biologyNotegetProData.php?mobile_no="
				+ mobileStr.trim();

		// Creating a string request to get the json from our api
		StringRequest stringRequest = new StringRequest(url, new com.android.volley.Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				//Calling method to parse json
				showJSON(response);

			}
		}, new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// String.valueOf turns a null error message into the text "null" instead of
				// throwing.
				Toast.makeText(OfferOrProPage.this, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();

			}
		});

		//Creating a request queue
		RequestQueue requestQueue = Volley.newRequestQueue(this);

		//Adding the created request to the queue
		requestQueue.add(stringRequest);

	}

	/**
	 * Expects an object whose "result" array holds the account as its first element; a non-JSON
	 * reply, a missing key or an empty array raises JSONException, and then nothing is saved.
	 */
	private void showJSON(String json) {
		String name = "";
		String emailpro = "";
		String mobile="";
		String pro_user_phy="";
		String splPass_phy="";
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray result = jsonObject.getJSONArray("result");
			JSONObject jo = result.getJSONObject(0);
			name = jo.getString("name");
			emailpro = jo.getString("emailpro");
			mobile = jo.getString("mobile_no");
			pro_user_phy= jo.getString("pro_user_phy");
			splPass_phy= jo.getString("spl_pass_phy");

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		// All five values are written together and committed synchronously, so the stored pro flag
		// and login details always come from one reply.
		SharedPreferences spref = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spref.edit();
		editor.putString("pro_version", pro_user_phy);
		editor.putString("username", name);
		editor.putString("emailpro", emailpro);
		editor.putString("mobile", mobile);
		editor.putString("splPassQ",splPass_phy);
		editor.commit();



	}


	//***********************************Menu settings**********************

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		Intent f= new Intent(this, Feedback.class);

		switch (id) {
			case android.R.id.home:
				finish();
				return  true;

			case  R.id.feedback_menu:
				startActivity(f);
				// Finishing here drops this screen from the back stack, so leaving Feedback
				// returns past it.
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
