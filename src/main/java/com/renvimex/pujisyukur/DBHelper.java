/*
 * Builds and queries one SQLite table of numbered entries, filled once from the app's asset file
 * names when the database is first created. onCreate makes the table and inserts one row per asset
 * name, split into a number and a title; onUpgrade drops the table and reruns onCreate. getData
 * finds a row by its exact number, getprevData and getnextData find the neighbouring row in
 * numeric order, and getAllList returns every row as "number-title". The context given to the
 * constructor is kept for reading assets and showing toasts.
 */
package com.renvimex.pujisyukur;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
 
	  public static final String DATABASE_NAME = "ps.db";	  
	  public static final String CONTACTS_TABLE_NAME = "m_ps";
	  public static final String CONTACTS_COLUMN_TITLE = "judul";
	  public static final String CONTACTS_COLUMN_PIC = "nomor_pic";
	  public static final String CONTACTS_COLUMN_NO = "nomor";
	  private Context context; 
	  List<String> list;
	  private HashMap hp;
	  
 
	  public DBHelper(Context context)
	  {
	    // Version 1 is passed here; raising it makes SQLiteOpenHelper call onUpgrade, which
	    // rebuilds the table from the assets.
	    super(context, DATABASE_NAME , null, 1);
	    this.context = context;
	  }

 
	  @Override
	  public void onCreate(SQLiteDatabase db)
	  {
	    // nomor is the primary key, so two asset files with the same number cannot both be stored.
	    db.execSQL(
	    "create table " + CONTACTS_TABLE_NAME +
	    " (" +CONTACTS_COLUMN_NO+" text primary key," 
	    + CONTACTS_COLUMN_TITLE+" text," + 
       	CONTACTS_COLUMN_PIC+" text"
	    + ") "
	    );
	    
	    
	        try
	        {
		    	// asset file names have the form "<no>-<title>.png"
		    	final String[] files = context.getAssets().list("");
		    	
		    	// A failing file, such as a name without "-" or a repeated number that hits the
		    	// primary key, is skipped, and the files after it are still inserted.
		    	for(String fileName:files){
	    				// These three asset entries are passed over without being parsed as
	    				// entries.
	    				if(fileName.equalsIgnoreCase("images")){
		    			}else if(fileName.equalsIgnoreCase("sounds")){
		    			}else if(fileName.equalsIgnoreCase("webkit")){
		    			}else{
			    			try{
			    			// Example: "12-Some_Title.png" becomes "12-Some_Title", splits into
			    			// "12" and "Some_Title", and is stored as nomor "12", judul "Some
			    			// Title" and the full file name. Only the text between the first and
			    			// second hyphen becomes the title.
			    			final String str = fileName.replaceAll(".png", "")
			    					.replaceAll("'", "");
			    		   String[] tokens=str.split("-");    
			    		   String no=tokens[0];
				    		String title=tokens[1];
				    		title= title.replaceAll("_", " ");
				    		// Values are bound in the column order the table was created with:
				    		// nomor, judul, nomor_pic.
				    		db.execSQL("INSERT INTO "+ CONTACTS_TABLE_NAME +
				       	    		" VALUES(?,?,?)",
				       	    		new Object[]{no, title, fileName}
				       	    		);
			    			} catch (Exception e) {
			    				Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
			    				e.printStackTrace();
			    			}
			    		}
		    	}
			    } catch (Exception e) {
			    	// Reached if listing the assets fails, leaving the created table empty.
			    	Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
			    	e.printStackTrace();
	        }
	  }
	  
	  @Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	  {
	    db.execSQL("DROP TABLE IF EXISTS " + CONTACTS_TABLE_NAME);
	    onCreate(db);
	  }
	  
	  /**
	   * The returned cursor is empty when no row matches, and the caller must close it.
	   */
	  public Cursor getData(String id){
		  	SQLiteDatabase db = this.getReadableDatabase();
		  	return db.rawQuery( "select * from m_ps where nomor=?", new String[]{String.valueOf(id)} );
		  }
	  
	  /**
	   * Returns at most one row, the highest number below id. With rows 9, 10 and 11 and id "10"
	   * it gives 9, and it gives an empty cursor for the lowest number.
	   */
	  public Cursor getprevData(String id){
		  	SQLiteDatabase db = this.getReadableDatabase();
		  	// nomor is text, so it is cast to a number here, and "9" comes before "10".
		  	return db.rawQuery( "select * from m_ps where CAST(nomor AS INTEGER) < CAST(? AS INTEGER) ORDER BY CAST(nomor AS INTEGER) DESC LIMIT 1", new String[]{String.valueOf(id)} );
		  }
	  
	  /**
	   * The mirror of getprevData: with rows 9, 10 and 11 and id "10" it gives 11, and it gives an
	   * empty cursor for the highest number.
	   */
	  public Cursor getnextData(String id){
		  	SQLiteDatabase db = this.getReadableDatabase();
		  	return db.rawQuery( "select * from m_ps where CAST(nomor AS INTEGER) > CAST(? AS INTEGER) ORDER BY CAST(nomor AS INTEGER) ASC LIMIT 1", new String[]{String.valueOf(id)} );
		  }

	  public int numberOfRows(){
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	// queryNumEntries returns a long, which is narrowed to int.
	    	return (int) DatabaseUtils.queryNumEntries(db, CONTACTS_TABLE_NAME);
	    }
	 
	    /**
	     * Getting all entries as "nomor-judul"
	     * */
	   public List<String> getAllList() {
	    		// A new list is made on each call, so a list returned earlier is not changed by a
	    		// later call.
	    		list = new ArrayList<String>();
		        // Select All Query	
		        Cursor res =  getReadableDatabase().rawQuery("select * from m_ps", null);
	 
		        // On an empty table isAfterLast is already true, so the loop is skipped and an
		        // empty list is returned.
		        res.moveToFirst();

				while(res.isAfterLast() == false){
					 // There is no ORDER BY, so entries come in the order SQLite returns them.
					 list.add(res.getString(res.getColumnIndex(CONTACTS_COLUMN_NO))+"-"+res.getString(res.getColumnIndex(CONTACTS_COLUMN_TITLE)));
				      res.moveToNext();  
				} 
				res.close();
				
		     return list;
		}
}
