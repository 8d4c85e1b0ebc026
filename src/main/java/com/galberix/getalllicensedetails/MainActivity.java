/*
 * Looks up a driving licence by letting the user pick a state code from a spinner and type the
 * rest of the number, then filling and submitting the licence-status web form shown in an embedded
 * WebView. The WebView loads the form page when the activity is created. On a valid submit, the
 * input layout is hidden, the WebView is shown, and JavaScript is injected to set the licence
 * field and fire the page's search button. Interstitial ads go through IntAdsManager on every
 * submit click and on back navigation.
 */
package com.galberix.getalllicensedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

public class MainActivity extends Activity {

	private Button submit;
	private LinearLayout main_ll;
	private EditText rto_Code;
	private WebView webView;

	private Spinner spinner;

	/**
	 * Index 0 is a prompt, not a state, and the submit handler rejects it; every other entry must
	 * begin with its two-letter code, because only the first two characters are sent.
	 */
	private String[] code_list = {"Select State Code ", "AP\t     ---   Andhra Pradesh\t", "MH\t     ---   Maharashtra",
			"AS\t     ---   Assam",
			"UK\t     ---   Uttarakhand",
			"KA\t     ---   Karnataka",
			"UP\t     ---   Uttar Pradesh",
			"KL\t     ---   Kerala",
			"WB\t     ---   West Bengal",
			"BR\t     ---   Bihar",
			"MP\t     ---   Madhya Pradesh", "CG\t     ---   Chhattisgarh\t",
			"CH\t     ---   Chandigarh\t",
			"OD\t     ---   Odisha",
			"DL\t     ---   Delhi\t",
			"PB\t     ---   Punjab",
			"RJ\t     ---   Rajasthan",
			"GJ\t     ---   Gujarat",
			"SK\t     ---   Sikkim",
			"HR\t     ---   Haryana",
			"TN\t     ---   Tamil Nadu",
			"HP\t     ---   Himachal Pradesh",
			"TR\t     ---   Tripura",
			"JH\t     ---   Jharkhand",
			"TS\t     ---   Telangana",
			"JK\t     ---   Jammu and Kashmir",
			"MN\t     ---   Manipur",
			"PY\t     ---   Puducherry",
			"AR\t     ---   Arunachal Pradesh\t",
			"MZ\t     ---   Mizoram", "LD\t     ---   Lakshadweep",
			"ML\t     ---   Meghalaya",
			"NL\t     ---   Nagaland", "DD\t     ---   Daman and Diu\t",
			"DN\t     ---   Dadra and Nagar Haveli",
			"GA\t     ---   Goa\t",
			"AN\t     ---   Andaman and Nicobar Islands\t",
			"OR\t     ---   Orissa",
			"UA\t     ---   Uttaranchal"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		submit = findViewById(R.id.submit);
		main_ll = findViewById(R.id.ll_data);
		rto_Code = findViewById(R.id.rto_Code);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Routes through onBackPressed so the back button also triggers the back
				// interstitial.
				onBackPressed();
			}
		});

		spinner = findViewById(R.id.state_code);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item1, code_list);
		adapter.setDropDownViewResource(R.layout.spinner_item1);
		spinner.setAdapter(adapter);

		submit.setVisibility(View.VISIBLE);

		webView = findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Loaded up front so the form page's elements exist by the time the submit handler injects
		// its script.
		webView.loadUrl("https://parivahan.gov.in/rcdlstatus/?pur_cd=101");

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Runs before validation, so an ad is requested even when the input is rejected.
				showIntAds();
				if (spinner.getSelectedItemPosition() == 0) {
					Toast.makeText(MainActivity.this,
							"Please Select State Code", Toast.LENGTH_SHORT)
							.show();
				} else {
					hideKeyboard();

					if (rto_Code.getText().toString().length() > 0) {
						main_ll.setVisibility(View.GONE);

						webView.setVisibility(View.VISIBLE);

						// the chosen state code leads the licence number
						String part_1 = code_list[spinner.getSelectedItemPosition()].substring(0, 2);
						// escape for use inside a single-quoted JavaScript string
						String part_2 = rto_Code.getText().toString().trim()
								.replace("\\", "\\\\").replace("'", "\\'");
						// Depends on the page's element ids; selecting "MH" and typing
						// "1420110012345" sets the field to "MH1420110012345" and then calls the
						// button's onclick handler.
						webView.loadUrl("javascript: {"
								+ "document.getElementById('convVeh_Form:tf_dlNO').value = '"
								+ part_1 + part_2
								+ "';"
								+ "document.getElementById('convVeh_Form:j_idt20').onclick();"
								+ "};");
						// Scrolls to a third of the current content height, which may still
						// describe the page as it was before the search results arrive.
						webView.scrollTo(
								0,
								webView.getContentHeight() / 3);

					} else {
						Toast.makeText(MainActivity.this,
								"Please enter the required details",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});

	}

	private void showIntAds() {
		IntAdsManager.ShowIntAds(this,
				getResources().getString(R.string.int_2));
	}

	private void hideKeyboard() {
		View view = MainActivity.this.getCurrentFocus();
		// With no focused view there is no window token, so nothing is hidden.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) MainActivity.this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onBackPressed() {
		// The activity finishes first, then the interstitial is requested with this activity as
		// its context.
		super.onBackPressed();
		IntAdsManager.ShowIntAds(this,
				getResources().getString(R.string.int_1));
	}
}
