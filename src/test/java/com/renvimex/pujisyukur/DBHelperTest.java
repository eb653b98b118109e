/*
 * Robolectric tests for how DBHelper fills its rows from the app's asset files, first with the
 * bundled assets and then with a temporary APK of crafted file names.
 */
package com.renvimex.pujisyukur;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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

		// Calling onUpgrade directly must rebuild the same three rows, not add a second copy of
		// them.
		mydb.onUpgrade(mydb.getWritableDatabase(), 1, 2);
		assertEquals(3, mydb.numberOfRows());
		assertEquals(all, mydb.getAllList());
	}

	@Test
	public void badAssetNameSkipsOnlyThatFile() throws Exception {
		// a repeated number and a name without "-" come before entry 2
		File apk = File.createTempFile("assets", ".apk");
		// Entries go under "assets/" because that is where AssetManager looks inside an APK; they
		// stay empty because only the file names are read.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		for(String name:new String[]{"1-Satu.png", "1-Ulang.png", "12.png", "2-Dua.png"}){
			zip.putNextEntry(new ZipEntry("assets/" + name));
			zip.closeEntry();
		}
		zip.close();
		final AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
		// For the repeated number 1 only the first file is kept, and "12" is dropped for lacking
		// "-". "2-Dua" is still read after both, with ".png" removed.
		assertEquals(Arrays.asList("1-Satu", "2-Dua"), new DBHelper(context).getAllList());
	}
}
