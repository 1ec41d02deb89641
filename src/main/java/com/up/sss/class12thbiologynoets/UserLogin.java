package com.up.sss.class12thbiologynoets;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Stores the mobile number that every screen reads as "mobile" in the "myloginapp" preferences.
 * The sign-in service itself is not part of this app.
 */
public class UserLogin extends AppCompatActivity {

	EditText mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);

		mobile = (EditText) findViewById(R.id.mobile);
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobileStr = mobile.getText().toString().trim();
				if (mobileStr.isEmpty()) {
					Toast.makeText(UserLogin.this, "Please enter your mobile number.", Toast.LENGTH_SHORT).show();
					return;
				}
				getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit()
						.putString("mobile", mobileStr).commit();
				finish();
			}
		});
	}
}
