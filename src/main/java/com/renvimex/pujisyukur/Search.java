/*
 * Lists every DBHelper entry as a "number-title" string and narrows the list as the user types.
 * The field list keeps the unfiltered entries, while the adapter holds a separate copy that each
 * keystroke clears and refills. A tap sends the number before the first "-" of the tapped row to
 * Main as "the_param".
 */
package com.renvimex.pujisyukur;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Search extends ActionBarActivity {

	private DBHelper mydb ;
	private List<String> list;
	private ArrayAdapter<String> adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		//semua entri sebagai "nomor-judul"
		mydb = new DBHelper(this);
		list = mydb.getAllList();
		// A copy is passed because ArrayAdapter works on the list it is given, so adapter.clear()
		// would otherwise empty list too, and later searches would find nothing.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>(list));
		final ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		
		//menyaring daftar saat mengetik
		final EditText search = (EditText) findViewById(R.id.search);
		search.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				final String query = s.toString().toLowerCase();
				adapter.clear();
				for(String item:list){
					// Both sides are lowercased, so "TIGA" matches "3-Lagu Tiga"; an empty query
					// is contained in every item, which restores the full list.
					if(item.toLowerCase().contains(query)){
						adapter.add(item);
					}
				}
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			public void afterTextChanged(Editable s) {
			}
		});
		
		//membuka entri yang dipilih
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), Main.class);
				// Position indexes the filtered adapter, not list; "2-Halaman Dua" gives "2", and
				// hyphens later in a title do not matter.
				intent.putExtra("the_param", adapter.getItem(position).split("-")[0]);
				startActivity(intent);
			}
		});
	}
}
