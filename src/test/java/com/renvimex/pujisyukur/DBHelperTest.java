package com.renvimex.pujisyukur;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	@Test
	public void buildsRowsFromAssetsAndRebuildsOnUpgrade() {
		DBHelper mydb = new DBHelper(RuntimeEnvironment.getApplication());
		List<String> all = Arrays.asList("1-Halaman Pertama Contoh", "2-Halaman Dua", "3-Lagu Tiga");
		assertEquals(3, mydb.numberOfRows());
		assertEquals(all, mydb.getAllList());

		mydb.onUpgrade(mydb.getWritableDatabase(), 1, 2);
		assertEquals(3, mydb.numberOfRows());
		assertEquals(all, mydb.getAllList());
	}
}
