package com.renvimex.pujisyukur;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Test host only: Robolectric lists each file inside the framework's asset folders as an entry of
 * the folder it lists ("images/clock_font.png"), where a device lists the folder ("images"). This
 * lists them as a device does, so that DBHelper reads the asset root that it is written for.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetRoot extends ShadowArscAssetManager14 {

	@Implementation
	protected static String[] nativeList(long ptr, String path) throws IOException {
		Set<String> names = new LinkedHashSet<String>();
		for(String name:ShadowArscAssetManager10.nativeList(ptr, path)){
			names.add(name.split("/")[0]);
		}
		return names.toArray(new String[0]);
	}
}
