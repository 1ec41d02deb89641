/*
 * Shows a feedback form, fills in its recipient and subject on creation, and on button press hands
 * the recipient, subject and typed message to an email app the user picks from a chooser. The
 * subject carries the app name, the fixed versionName, and English or Hindi depending on
 * SharedImeiNo.GetEnglish. The background image is looked up by the theme name from SharedImeiNo,
 * and the action bar's up arrow goes back through onBackPressed.
 */
package com.up.sss.class12thbiologynoets;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Feedback extends AppCompatActivity {

	EditText textTo;
	EditText textSubject;
	EditText textMessage;
	Button mBtnFeedback;

	TextView feedbackDetails;
	private String language;

	private RelativeLayout themes;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Window features must be requested before setContentView below, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);


		//Now making notification bar transparent

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// Lets the layout extend under the status bar, which changeStatusBarColor then makes
			// transparent.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}

		// Assigned here because the subject line built below reads it.
		versionName ="1.0.1";

		setContentView(R.layout.feedback);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		if(SharedImeiNo.GetEnglish())
			language="English";

		else
			language="Hindi";


		textTo = (EditText) findViewById(R.id.brikhuEmail);
		textTo.setText("feedback@app.example");
		// The recipient is filled in but hidden, so the user cannot see or edit it, yet the click
		// handler still reads it.
		textTo.setVisibility(View.INVISIBLE);
		textSubject = (EditText) findViewById(R.id.senderSubject);
		// For example, with version 1.0.1 and English, the subject becomes the app name followed
		// by "(1.0.1)(English) Feedback".
		textSubject.setText(getString(R.string.app_name)+"("+versionName+")("+language+") Feedback");
		textMessage = (EditText) findViewById(R.id.senderMessage);

		textMessage.setHint("Briefly describe your problem/ suggestion or anything");

		mBtnFeedback = (Button) findViewById(R.id.mBtnFeedback);

		feedbackDetails= (TextView) findViewById(R.id.feedbackDetails);

		feedbackDetails.setText("@ Send us your suggestions/ queries/ feature requests or anything  you would like.");

		//// SEND EMAIL ONCLICK
		mBtnFeedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String myEmail = textTo.getText().toString();
				String message = textMessage.getText().toString();
				String subject = textSubject.getText().toString();


				Intent i = new Intent(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { myEmail });
				i.putExtra(Intent.EXTRA_SUBJECT, subject);
				i.putExtra(Intent.EXTRA_TEXT, message);

				// This MIME type narrows the chooser toward email clients rather than every app
				// that accepts text.
				i.setType("message/rfc822");
				startActivity(Intent.createChooser(i, "Choose an email client to send your feedback!"));

			}

		});
		themes = (RelativeLayout) findViewById(R.id.themes);

		String myThemes= SharedImeiNo.GetThemes();

		// Resolves the theme name to a drawable; getIdentifier returns 0 when none matches, which
		// leaves the layout without a background image.
		int resourceId = this.getResources().getIdentifier(myThemes, "drawable", this.getPackageName());

		themes.setBackgroundResource(resourceId);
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



	private String versionName;


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}



}
