/*
 * Robolectric tests that open Main for one entry number through the "the_param" extra. They check
 * the page it loads, the neighbour labels and arrows, the first-run hint and the menu actions.
 * Every test works on the three bundled assets, numbered 1 to 3.
 */
package com.renvimex.pujisyukur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main open(String no) {
		Intent intent = new Intent().putExtra("the_param", no);
		// setup() runs create, start and resume, so the views are laid out and filled when the
		// test reads them.
		return Robolectric.buildActivity(Main.class, intent).setup().get();
	}

	private String text(Main main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void viewShowsPageAndNeighbours() {
		Main main = open("2");
		WebView webView = (WebView) main.findViewById(R.id.webView1);
		// The asset file name keeps the underscores that the list shows as spaces: "Halaman_Dua"
		// here, "Halaman Dua" in SearchTest.
		assertEquals("file:///android_asset/2-Halaman_Dua.png", shadowOf(webView).getLastLoadedUrl());
		// The 22-character previous title is cut to its first 12 characters plus "...", while the
		// 9-character "Lagu Tiga" is shown whole.
		assertEquals("Halaman Pert...", text(main, R.id.txtprev));
		assertEquals("Lagu Tiga", text(main, R.id.txtnext));

		Main lowest = open("1");
		// Entry 1 has no lower neighbour, so the previous arrow and its label are both hidden
		// while next stays visible; entry 3 mirrors this on the other side.
		assertEquals(View.GONE, lowest.findViewById(R.id.prev).getVisibility());
		assertEquals(View.GONE, lowest.findViewById(R.id.txtprev).getVisibility());
		assertEquals(View.VISIBLE, lowest.findViewById(R.id.next).getVisibility());
		Main highest = open("3");
		assertEquals(View.GONE, highest.findViewById(R.id.next).getVisibility());
		assertEquals(View.GONE, highest.findViewById(R.id.txtnext).getVisibility());
	}

	@Test
	public void prevAndNextOpenNeighbour() {
		Main main = open("2");
		main.findViewById(R.id.prev).performClick();
		assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("the_param"));
		// Main starts the neighbour and finishes itself, so paging replaces the current page
		// instead of stacking pages.
		assertTrue(main.isFinishing());

		main = open("2");
		main.findViewById(R.id.next).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals("3", started.getStringExtra("the_param"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void hintShowsOnFirstRunOnly() {
		View hint = open("1").findViewById(R.id.top_layout);
		assertEquals(View.VISIBLE, hint.getVisibility());
		hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.INVISIBLE, hint.getVisibility());
		// Dismissing the hint is remembered beyond the activity, so a newly opened Main shows it
		// hidden.
		assertEquals(View.INVISIBLE, open("1").findViewById(R.id.top_layout).getVisibility());
	}

	@Test
	public void menuItems() {
		Main main = open("1");
		shadowOf(main).clickMenuItem(R.id.action_settings);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Tentang", shadowOf(dialog).getTitle());
		assertEquals(main.getString(R.string.tentangkami), shadowOf(dialog).getMessage());

		shadowOf(main).clickMenuItem(R.id.action_search);
		assertEquals(Search.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		shadowOf(main).clickMenuItem(R.id.action_share);
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Only the prefix of the share text is checked.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check Out This !"));

		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(main.isFinishing());
	}
}
