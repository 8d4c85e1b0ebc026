/*
 * Drives the license lookup screen under Robolectric: each test sets the state spinner and number
 * field, clicks submit or back, then checks toasts, which panel is visible and the last URL the
 * WebView loaded. Ads are counted through the log entries that StartAppAd writes under its own
 * tag, one per showAd call.
 */
package com.galberix.getalllicensedetails;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit builds a new test object for each test method, so every test starts from a freshly
	 * set-up activity.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final Spinner spinner = activity.findViewById(R.id.state_code);
	private final WebView webView = activity.findViewById(R.id.webview);

	private void submit(int state, String number) {
		spinner.setSelection(state);
		((EditText) activity.findViewById(R.id.rto_Code)).setText(number);
		// Selection and text are set before the click because the submit handler reads them.
		activity.findViewById(R.id.submit).performClick();
	}

	private int adsShown() {
		return ShadowLog.getLogsForTag("StartAppAd").size();
	}

	@Test
	public void opensForm() {
		assertEquals(39, spinner.getAdapter().getCount());
		// Position 0 is a placeholder, trailing space included, and the submit check treats it as
		// no state chosen.
		assertEquals("Select State Code ", spinner.getSelectedItem());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.submit).getVisibility());
		assertEquals("https://parivahan.gov.in/rcdlstatus/?pur_cd=101", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void submitWithoutStateShowsAdAndAsksForState() {
		submit(0, "DL123");
		assertEquals("Please Select State Code", ShadowToast.getTextOfLatestToast());
		assertEquals(1, adsShown());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_data).getVisibility());
	}

	@Test
	public void submitWithoutNumberAsksForDetails() {
		submit(2, "");
		assertEquals("Please enter the required details", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_data).getVisibility());
	}

	@Test
	public void submitInjectsEscapedNumber() {
		// The input is trimmed, prefixed with MH for position 2, and its quote and backslash are
		// escaped, giving MHa\'b\\c inside the script.
		submit(2, "  a'b\\c ");
		assertEquals(View.GONE, activity.findViewById(R.id.ll_data).getVisibility());
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals("javascript: {document.getElementById('convVeh_Form:tf_dlNO').value = 'MHa\\'b\\\\c';"
				+ "document.getElementById('convVeh_Form:j_idt20').onclick();};", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void backFinishesAndShowsAd() {
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(1, adsShown());
	}
}
