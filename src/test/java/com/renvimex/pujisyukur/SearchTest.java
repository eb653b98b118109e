/*
 * Robolectric tests for the Search screen, started the way the launcher starts it. They check the
 * full list at start, case-insensitive narrowing as text is set, and a tap that opens Main with
 * the tapped row's number.
 */
package com.renvimex.pujisyukur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private Search launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Asserting the launch intent's class checks that the manifest makes Search the launcher
		// activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Search.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Search.class, intent).setup().get();
	}

	private List<String> shown(Search search) {
		ListAdapter adapter = ((ListView) search.findViewById(R.id.list)).getAdapter();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Items are read back in adapter order, so the assertions also check their order.
			items.add((String) adapter.getItem(i));
		}
		return items;
	}

	@Test
	public void startListsEveryEntry() {
		assertEquals(Arrays.asList("1-Halaman Pertama Contoh", "2-Halaman Dua", "3-Lagu Tiga"), shown(launch()));
	}

	@Test
	public void typingNarrowsTheList() {
		Search search = launch();
		EditText query = (EditText) search.findViewById(R.id.search);
		query.setText("TIGA");
		assertEquals(Arrays.asList("3-Lagu Tiga"), shown(search));
		query.setText("zzz");
		assertEquals(0, shown(search).size());
		// Clearing the text brings back all three rows, which shows that the filter refills from
		// the untouched source list.
		query.setText("");
		assertEquals(3, shown(search).size());
	}

	@Test
	public void tapOpensMain() {
		Search search = launch();
		// Position 1 is "2-Halaman Dua", so Main receives "2".
		shadowOf((ListView) search.findViewById(R.id.list)).performItemClick(1);
		Intent started = shadowOf(search).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals("2", started.getStringExtra("the_param"));
	}
}
