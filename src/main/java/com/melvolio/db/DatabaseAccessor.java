/*
 * Static SQLite data-access layer for the app: prayer-time locations, prayer lists, Quran verses
 * with translations, searches and bookmarks, language-package import, alarms, and per-sura and
 * per-ayat detail text. The static handles rdb and wdb are shared by every query. Each initDB or
 * mustInitDB call rebinds them to either the asset-backed helper or the language-file helper, so
 * queries run against whichever database was initialised last. One of those init methods must run
 * before any query. Language import runs through SqliteQuery on a background thread, and on
 * failure it drops the partly built tables and offers a retry dialog. The instance methods serve
 * the alarm table, district and date time tables, and the bn_detail text lookups, all through the
 * same static handles.
 */
package com.melvolio.db;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.items2.DetailItem;
import com.items2.DetailItemHome;
import com.items2.Ramadan;
import com.items2.RamadanHome;
import com.melvolio.R;
import com.melvolio.hafizi_quran.utils.TranslationItem;
import com.melvolio.model.AlarmInfo;
import com.melvolio.model.Cities;
import com.melvolio.model.Countries;
import com.melvolio.model.LocalizedString;
import com.melvolio.model.NamajInfo;
import com.melvolio.model.NamajList;
import com.melvolio.model.PrayerValues;
import com.melvolio.model.TimeZones;
import com.melvolio.quran.QuranActivity;
import com.melvolio.quran.model.Quran;
import com.melvolio.quran.model.QuranDetails;
import com.melvolio.quran.model.QuranSuras;
import com.melvolio.quran.model.QuranTranslator;
import com.melvolio.quran.necessary.Constants;
import com.utils.Utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseAccessor {	
	/**
	 * Read handle shared by every static and instance query. It is reassigned on each init call
	 * and set to null by either close method, so a query made after closeDB or closeDBSD and
	 * before the next init fails.
	 */
	public static SQLiteDatabase rdb;
	/**
	 * Write handle paired with rdb. It comes from the same helper in each init branch, so reads
	 * and writes always target the same database file.
	 */
	public static SQLiteDatabase wdb;
	/**
	 * Helper for the "assets_database" location. It is created once and then reused until closeDB
	 * sets it back to null.
	 */
	public static DatabaseHelper myDbHelper;
	/**
	 * Helper for the language database under "files_database" (or any location other than
	 * "assets_database"). mustInitDB replaces it on every call, while initDB creates it only when
	 * it is null.
	 */
	public static DatabaseHelper myDbHelperSD;
	
	//Alarm table
	public static final String ALARM_TABLE = "alarm_table";
	/**
	 * Column names for alarm_table, used by createAlarmTable and every alarm query below.
	 * Eventname is the key that the lookup, update and delete methods all filter on, while Id is
	 * never read back into AlarmInfo.
	 */
	public static final String COLUMN_ID = "Id";
	public static final String COLUMN_EVENTNAME = "Eventname";
	public  static final String COLUMN_EVENTTIME = "Eventtime";
	public static final String COLUMN_EVENTDATE = "Eventdate";
	public static final String COLUMN_TIMEBEFORE = "Timebefore";
	public static final String COLUMN_REPEATDAYS = "Repeatdays";
	public static final String COLUMN_SOUND = "Alarmsound";
	public static final String COLUMN_AFTER_BEFORE = "AfterBefore";
	public static final String COLUMN_GET_SOUND = "GetSound";
	
	//Dua Constant
	public static String DUA_COLUMN_ID = "id";
	/**
	 * Dua column names, spliced into the dua_details_<language> queries in getCatIdByDuaId and
	 * getDuaCountByCatIdAs. They are mutable statics, so a reassignment changes every later query.
	 */
	public static String DUA_COLUMN_CAT_ID = "cat_id";
	public static String DUA_COLUMN_TITLE = "title";
	public static String DUA_COLUMN_MEANING = "meaning";
	public static String DUA_COLUMN_SOURCE = "source";
	
	/**
	 * Convenience overload that binds the shared handles to the bundled asset database.
	 */
	public static synchronized void initDB(Context context){
		initDB(context, "assets_database");
	}
	
	public static synchronized void initDB(Context context, String database_location){
		// The location string picks both the helper and the file name. "assets_database" uses
		// DBConstants.DB_NAME, and any other value uses the current Constants.LANGUAGE_CODE.
		if(database_location.equals("assets_database")){
			// The helper is built and opened only once per process until closeDB clears it, so
			// later calls just rebind rdb and wdb.
			if(myDbHelper == null){
				String db_name_without_extension = DBConstants.DB_NAME;
				String dbName = db_name_without_extension + ".db";
				String[] allowedConnections = {dbName};
				// Example: a base name of "en" gives an allowed connection of "en.db" and a
				// default file of "en5.db". The same 5 is also passed as the last constructor
				// argument.
				String defaultDb = db_name_without_extension + "5" +".db";
				
				myDbHelper = new DatabaseHelper(context, database_location, allowedConnections, defaultDb, 5);
				
				myDbHelper.openDataBase();
			}
		}else{
			if(myDbHelperSD == null){
				// Because the file name comes from Constants.LANGUAGE_CODE, that code must be set
				// before the first call. A later language change has no effect here until
				// closeDBSD nulls the helper or mustInitDB replaces it.
				String db_name_without_extension = Constants.LANGUAGE_CODE;
				String dbName = db_name_without_extension + ".db";
				String[] allowedConnections = {dbName};
				String defaultDb = db_name_without_extension + "5" +".db";		
				
				myDbHelperSD = new DatabaseHelper(context, database_location, allowedConnections, defaultDb, 5);
				
				myDbHelperSD.openDataBase();
			}
		}
		
		// Rebinding happens on every call, even when the helper already existed, so calling initDB
		// with a different location switches all queries to the other database.
		if(database_location.equals("assets_database")){
			rdb = myDbHelper.getReadableDatabase();
			wdb = myDbHelper.getWritableDatabase();
		}else{
			rdb = myDbHelperSD.getReadableDatabase();
			wdb = myDbHelperSD.getWritableDatabase();
			
			// Only the language database gets its para_no and verse_id columns checked and filled
			// in. This must run after wdb is bound, because setVersesId writes through it.
			setVersesId(context);
		}

		Log.d("DREG_initDB", "rdb, wdb getPath: "+ rdb.getPath() +"   "+wdb.getPath()+" " + rdb.isOpen() + " " + wdb.isOpen());
	}
	
	/**
	 * Unlike initDB, this always builds a new "files_database" helper for Constants.LANGUAGE_CODE
	 * and rebinds the shared handles, discarding any helper held before. Use it after the language
	 * code changes.
	 */
	public static synchronized void mustInitDB(Context context){	
		String db_name_without_extension = Constants.LANGUAGE_CODE;
		
		String dbName = db_name_without_extension + ".db";
		String[] allowedConnections = {dbName};
		String defaultDb = db_name_without_extension + "5"+".db";		
		
		myDbHelperSD = new DatabaseHelper(context, "files_database", allowedConnections, defaultDb, 5);		
		myDbHelperSD.openDataBase();		

		rdb = myDbHelperSD.getReadableDatabase();
		wdb = myDbHelperSD.getWritableDatabase();
		
		Log.d("DREG_initDB", "rdb, wdb getPath: "+ rdb.getPath() + "   "   + wdb.getPath() + " " + rdb.isOpen() + " " + wdb.isOpen());	
		
		setVersesId(context);
	}
	
	/**
	 * Same as the one-argument form but takes the language code explicitly, so it can open a
	 * language database without first changing Constants.LANGUAGE_CODE.
	 */
	public static synchronized void mustInitDB(Context context, String lang_code){
		String db_name_without_extension = lang_code;
		
		String dbName = db_name_without_extension + ".db";
		String[] allowedConnections = {dbName};
		String defaultDb = db_name_without_extension + "5"+".db";		
		
		myDbHelperSD = new DatabaseHelper(context, "files_database", allowedConnections, defaultDb, 5);		
		myDbHelperSD.openDataBase();		

		rdb = myDbHelperSD.getReadableDatabase();
		wdb = myDbHelperSD.getWritableDatabase();
		
		Log.d("DREG_initDB", "rdb, wdb getPath: "+ rdb.getPath() + "   "   + wdb.getPath() + " " + rdb.isOpen() + " " + wdb.isOpen());	
		
		setVersesId(context);
	}
	
	/**
	 * Reports the SQLite library version by opening a throwaway in-memory database. The result
	 * does not depend on rdb being initialised. The loop keeps the last row, and the query yields
	 * exactly one.
	 */
	public static String version(){		
		final SQLiteDatabase mSingleton = SQLiteDatabase.openOrCreateDatabase(":memory:", null);
		final Cursor cursor = mSingleton.rawQuery("select sqlite_version() AS sqlite_version", null);
		String version = "";
		
		while(cursor.moveToNext()) {
			version = cursor.getString(0);
		}
		cursor.close();
		mSingleton.close();
		
		return version;
	}
	
	
	/**
	 * Returns cities for a country, optionally filtered by a substring of the name. Returns an
	 * empty list when nothing matches, and null when the query itself throws.
	 */
	public static ArrayList<Cities> getAllCities(String country_code, String search_city){
		ArrayList<Cities> list = null;		

		try{
			// The Bangladesh table is used only when the country is "bd" (any case) and the UI
			// language is "bn". Any other combination reads all_cities.
			if(country_code.equalsIgnoreCase("bd") && Constants.LANGUAGE_CODE.equals("bn")){
				String selectQuery = "SELECT * FROM bd_cities "
						+ (!search_city.isEmpty() ? " where place_name like ?"
																			+ " or place_name_eng like ?" : "")
						+ " order by division_id asc";
				// An empty search_city omits the LIKE clauses, so no arguments are bound.
				// Otherwise the same %term% pattern is bound to both the local and the English
				// name columns. Example: "dha" becomes "%dha%" twice.
				String[] selectionArgs = !search_city.isEmpty() ? new String[]{"%" + search_city + "%", "%" + search_city + "%"} : null;
				try{
					Cursor cursor = rdb.rawQuery(selectQuery, selectionArgs);
					
					// The list is created only after rawQuery succeeds, so a query failure leaves
					// list null rather than empty.
					list = new ArrayList<Cities>();			
					
					while (cursor.moveToNext()) {
						Cities city = new Cities();
						city.setId(cursor.getInt(cursor.getColumnIndex("id")));
						city.setCountryCode(country_code);
						city.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
						city.setLatitude(cursor.getDouble(cursor.getColumnIndex("lat")));
						city.setLongitude(cursor.getDouble(cursor.getColumnIndex("lng")));
						list.add(city);
					}
		
					cursor.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				// GROUP BY place_name collapses rows sharing a name into one, so duplicate names
				// across regions appear once with the id and coordinates of whichever row SQLite
				// picks. HAVING COUNT(*) >= 1 keeps every group.
				String selectQuery = "SELECT * FROM all_cities where "
						+ "country_code" + " = ?"
						+ (!search_city.isEmpty() ? " and place_name like ?" : "")
						+ " GROUP BY place_name HAVING COUNT(*) >= 1 order by place_name asc";
				// The country code is always the first bound argument. The search pattern is added
				// as the second only when the search text is non-empty, matching the placeholder
				// count in the query.
				String[] selectionArgs = !search_city.isEmpty() ? new String[]{country_code, "%" + search_city + "%"} : new String[]{country_code};
				try{
					Cursor cursor = rdb.rawQuery(selectQuery, selectionArgs);			
					
					list = new ArrayList<Cities>();			
					
					while (cursor.moveToNext()) {
						Cities city = new Cities();
						city.setId(cursor.getInt(cursor.getColumnIndex("id")));
						city.setCountryCode(country_code);
						city.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
						city.setLatitude(cursor.getDouble(cursor.getColumnIndex("lat")));
						city.setLongitude(cursor.getDouble(cursor.getColumnIndex("lng")));
						list.add(city);
					}
		
					cursor.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Combines a city's own name and coordinates with the country row's zone, calculation method,
	 * dst and per-prayer values. Returns null when all_countries has no row for the city's country
	 * code. The cursor is closed in finally even if parsing throws.
	 */
	public static PrayerValues getAllPrayerValues(Cities city){
		Cursor cursor = null;
		PrayerValues prayer = null;

		try{
			String selectQuery = "SELECT * FROM all_countries where "
					+ "country_code" + " = ?";

			cursor = rdb.rawQuery(selectQuery, new String[]{city.getCountryCode()});

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				prayer = new PrayerValues();

				prayer.setCountryCode(city.getCountryCode());
				prayer.setPlaceName(city.getPlaceName());
				prayer.setLatitude(city.getLatitude());
				prayer.setLongitude(city.getLongitude());
				
				prayer.setTimeZone(cursor.getString(cursor.getColumnIndex("zone")));
				
				// A place name containing "Bangkok" forces the "Bangkok" calculation method
				// regardless of what the country row says. The match is case-sensitive and
				// substring-based.
				if(city.getPlaceName().contains("Bangkok")) {
					prayer.setCalculation("Bangkok");
				} else {
					prayer.setCalculation(cursor.getString(cursor.getColumnIndex("calc_method")));
				}
				
				prayer.setDST(cursor.getString(cursor.getColumnIndex("dst")));

				String fajar = cursor.getString(cursor.getColumnIndex("fajr"));
				String shurjoday = cursor.getString(cursor.getColumnIndex("sunrise"));
				String juhor = cursor.getString(cursor.getColumnIndex("dhuhr"));
				String asor = cursor.getString(cursor.getColumnIndex("asr"));
				String magrib = cursor.getString(cursor.getColumnIndex("magrib"));
				String esha = cursor.getString(cursor.getColumnIndex("isha"));

				// Empty or null prayer columns become 0. A non-numeric value throws
				// NumberFormatException out of this method, because there is no catch, only the
				// finally.
				int _fajar = (TextUtils.isEmpty(fajar) ? 0 : Integer.parseInt(fajar));
				int _sunrise = (TextUtils.isEmpty(shurjoday) ? 0 : Integer.parseInt(shurjoday));
				int _jhuhr = (TextUtils.isEmpty(juhor) ? 0 : Integer.parseInt(juhor));
				int _asr = (TextUtils.isEmpty(asor) ? 0 : Integer.parseInt(asor));
				int _magrib = (TextUtils.isEmpty(magrib) ? 0 : Integer.parseInt(magrib));
				int _esha = (TextUtils.isEmpty(esha) ? 0 : Integer.parseInt(esha));

				prayer.setFajr(_fajar);
				prayer.setSunrise(_sunrise);
				prayer.setDhuhr(_jhuhr);
				prayer.setAsr(_asr);
				prayer.setMagrib(_magrib);
				prayer.setIsha(_esha);

			}
		}finally{
			if (cursor != null) cursor.close();
		}
		
		return prayer;
	}
	
	/**
	 * Lists every district row that has a sahri value, ordered by division_id. NULL columns are
	 * mapped to "" and the times are trimmed. Returns null only if the query throws.
	 */
	public static ArrayList<DetailItem> getAllDistricts(){
		ArrayList<DetailItem> list = null;
		String tableName = "district";
		
		// sahri<>'' excludes both empty strings and NULLs, because a NULL comparison is not true
		// in SQL.
		String selectQuery = "SELECT * FROM " + tableName + " WHERE sahri<>'' order by division_id";
		try{
			Cursor cursor = wdb.rawQuery(selectQuery, null);
			list = new ArrayList<DetailItem>();
			while (cursor.moveToNext()) {
				DetailItem section = new DetailItem();
				
				section.setId(cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getString(cursor.getColumnIndex("id")));
				section.setCity(cursor.isNull(cursor.getColumnIndex("city")) ? "" : cursor.getString(cursor.getColumnIndex("city")));
				section.setSahri(cursor.isNull(cursor.getColumnIndex("sahri")) ? "" : cursor.getString(cursor.getColumnIndex("sahri")).trim());
				section.setIftar(cursor.isNull(cursor.getColumnIndex("iftar")) ? "" : cursor.getString(cursor.getColumnIndex("iftar")).trim());
				section.setPlusminus(cursor.isNull(cursor.getColumnIndex("plus_minus")) ? "" : cursor.getString(cursor.getColumnIndex("plus_minus")).trim());
	
				list.add(section);
			}
	
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return list;
	}
	
	/**
	 * Fetches one district by id, again requiring a non-empty sahri. It reads the first row
	 * directly, so it expects the id to match such a row. This static copy logs the id and query,
	 * unlike the instance method getSahriIftarTImeByCityId.
	 */
	public static DetailItem getSahriIftarTImeByCityId1(String cityId){		
		Log.d("MOROG", "id: "+ cityId);
		DetailItem detailItem = null;
		String selectQuery = "SELECT * FROM district where id = ? and sahri<>''";
		Log.d("MOROG", "qry: "+ selectQuery);
		Cursor c = wdb.rawQuery(selectQuery, new String[]{cityId});
		
		if(c != null ){
			    c.moveToFirst();
		    }
		
		detailItem = new DetailItem(
				c.isNull(c.getColumnIndex("id")) ? "" : c.getString(c.getColumnIndex("id")), 
				c.isNull(c.getColumnIndex("city")) ? "" : c.getString(c.getColumnIndex("city")), 
				c.isNull(c.getColumnIndex("sahri")) ? "" : c.getString(c.getColumnIndex("sahri")).trim(),
				c.isNull(c.getColumnIndex("iftar")) ? "" : c.getString(c.getColumnIndex("iftar")).trim(),
				c.isNull(c.getColumnIndex("plus_minus")) ? "" : c.getString(c.getColumnIndex("plus_minus")).trim()
				);		

		c.close();
		
		return detailItem;
	}
	
	/**
	 * Checks sqlite_master for a table with the exact given name and returns false on any error.
	 * Several methods use it to choose between a language-specific table and a fallback.
	 */
	public static boolean doesExistsTable( String tableName) {
    	boolean doesTableExists = false;
    	try{
    		String query = "SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name=?)" +"ORDER BY name;";

    		Cursor c = rdb.rawQuery(query, new String[]{tableName});
    		
    		while (c.moveToNext()) {
    			// COUNT(*) always returns one row, so the loop runs once, and any count above zero
    			// means the table exists.
    			if((Integer.parseInt(c.getString(0))) > 0) 
    				doesTableExists = true;
    		}

    		c.close();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    		
		return doesTableExists;
	}
	
	/**
	 * Looks up the category id of one dua. Returns null when no row matches, "" when the stored
	 * value is NULL, and the last row's value if several rows share the id.
	 */
	public static String getCatIdByDuaId(String id) {  
		String cat_id = null;
		
		try{
			Log.d("DREG", id);
			Log.d("DREG", "lang_code: " + Constants.LANGUAGE_CODE);
			String selectQuery = null;
	
			// Uses dua_details_<language> when that table exists and falls back to dua_details_en
			// otherwise. Example: with code "bn" and no dua_details_bn, the English table is read.
			if(doesExistsTable("dua_details" + "_" + Constants.LANGUAGE_CODE)){
				selectQuery = "SELECT " + DUA_COLUMN_CAT_ID + " FROM " + "dua_details" + "_" + Constants.LANGUAGE_CODE
						   	+ " WHERE " + DUA_COLUMN_ID + " = ?";
			}else{
				selectQuery = "SELECT " + DUA_COLUMN_CAT_ID + " FROM " + "dua_details" + "_" + "en" 
						  + " WHERE " + DUA_COLUMN_ID + " = ?";
			}		
	
			Cursor c = rdb.rawQuery(selectQuery, new String[]{id});
	
			while (c.moveToNext()) {
				cat_id = c.isNull(0) ? "" : c.getString(0);
			}
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return cat_id;
	}	
	
	//Namaj List	
	public static ArrayList<NamajInfo> getAllNamajInfos(){
		// Reads namaj_info ordered by position into id, title and a third column by index, so the
		// table's first three columns must stay in that order. NULLs become "" and text is
		// trimmed.
		ArrayList<NamajInfo> list = null;		
	
		String selectQuery = "SELECT * FROM namaj_info order by position";
		
		try{
			Cursor cursor = rdb.rawQuery(selectQuery, null);
	
			list = new ArrayList<NamajInfo>();
			
			while (cursor.moveToNext()) {
				NamajInfo info = new NamajInfo();
				info.setId(cursor.isNull(0) ? "" : cursor.getString(0));
				info.setTitle(cursor.isNull(1) ? "" : cursor.getString(1).trim());
				info.setFajayel(cursor.isNull(2) ? "" : cursor.getString(2).trim());
	
				list.add(info);
			}
	
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Builds the prayer list, picking localized title columns and keeping only rows relevant to
	 * the "is_salat_on" setting. The setting is read from preferences on every call. Returns null
	 * only if the query throws before the list exists.
	 */
	public static ArrayList<NamajList> getAllNamajLists(Context context){		
		ArrayList<NamajList> list = null;		
		String selectQuery="";
	
		boolean is_salat_on = Utils.getBoolean(context, "is_salat_on");
		// With the setting off, rows need a non-empty start title. With it on, rows need a
		// non-empty end title. Example: a row with only title_start_bn filled is listed when the
		// setting is off and skipped when it is on.
		String option = (!is_salat_on ? "start" : "end");
			
		selectQuery = "SELECT * FROM namaj_list";
		
		try{
			Cursor cursor = rdb.rawQuery(selectQuery, null);
			list = new ArrayList<NamajList>();		
			
			while (cursor.moveToNext()) {
				NamajList namaj = new NamajList();
				namaj.setId(cursor.getString(0));
				namaj.setKey(cursor.getString(1));
				namaj.setScrollsTo(cursor.getInt(2));
				namaj.setFaraj(cursor.getInt(3) == 1 ? true : false);
				
				// Falls back to English when the row has no title in the current language
				String lang_code = null;
				
				// The language choice is made per row from the title_start column alone, and the
				// end and er titles then follow that same language even if their own localized
				// columns are filled.
				if(!TextUtils.isEmpty(Constants.LANGUAGE_CODE)){
					lang_code = (!cursor.isNull(cursor.getColumnIndex("title_start" + "_" + Constants.LANGUAGE_CODE)) ? Constants.LANGUAGE_CODE : "en");
				}else{
					lang_code = "en";
				}
				
				// title_start is trimmed without a null check, so the chosen title_start column
				// must hold a value for every row.
				namaj.setTitleStart(cursor.getString(cursor.getColumnIndex("title_start" + "_" + lang_code)).trim());
				namaj.setTitleEnd(cursor.isNull(cursor.getColumnIndex("title_end" + "_" + lang_code)) ? "" : cursor.getString(cursor.getColumnIndex("title_end" + "_" + lang_code)).trim());
				namaj.setTitleEr(cursor.isNull(cursor.getColumnIndex("title_er" + "_" + lang_code)) ? "" : cursor.getString(cursor.getColumnIndex("title_er" + "_" + lang_code)).trim());
	
				if(option.equals("start")){
					if(!TextUtils.isEmpty(namaj.getTitleStart()))
						list.add(namaj);
					
				}else if(option.equals("end")){
					if(!TextUtils.isEmpty(namaj.getTitleEnd()))
						list.add(namaj);
				}else{
					list.add(namaj);
				}
			}
	
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Counts duas in a category, using the same language-table fallback as getCatIdByDuaId, and
	 * returns the count as a decimal string. Example: 12 rows gives "12", and no rows gives "0".
	 */
	public static String getDuaCountByCatIdAs(String cat_id) { 
		String selectQuery = null;
		
		if(doesExistsTable("dua_details" + "_" + Constants.LANGUAGE_CODE)){
			selectQuery = "SELECT count(*) FROM "+"dua_details"+"_"+Constants.LANGUAGE_CODE
					+" WHERE "+DUA_COLUMN_CAT_ID+" = ?";
		}else{
			selectQuery = "SELECT count(*) FROM "+"dua_details"+"_"+"en"
					+" WHERE "+DUA_COLUMN_CAT_ID+" = ?";
		}	
		
	    // A compiled statement with simpleQueryForLong reads the single COUNT value without a
	    // cursor. The category id is bound, not concatenated.
	    SQLiteStatement statement = rdb.compileStatement(selectQuery);
	    statement.bindString(1, cat_id);
	    long count = statement.simpleQueryForLong();
	    statement.close();
	    
	    return String.valueOf(count);
	}

	
	/**
	 * Returns the given country first, followed by other countries whose verification is 'new',
	 * optionally filtered by name. Example: code "bd" and search "in" lists the bd row, then every
	 * other 'new' country whose name contains "in".
	 */
	public static ArrayList<Countries> getAllCountries(String country_code, String search_country){
		ArrayList<Countries> list = null;
		
		try{
			
			// The two queries run in order into one list, which is what places the selected
			// country at the head. The second query excludes that code so it does not appear
			// twice.
			String[] str_qry = {"SELECT * FROM all_countries where country_code" + " = ?",
					"SELECT * FROM all_countries where country_code" + " != ?" + " and verification"+"="+"'new'" + (search_country.isEmpty() ? "" : " and country_name like ?")};
			// Each argument array matches its query's placeholders. The second array gains the
			// %term% pattern only when the search text is non-empty.
			String[][] str_args = {new String[]{country_code}, search_country.isEmpty() ? new String[]{country_code} : new String[]{country_code, "%"+search_country+"%"}};
			
			list = new ArrayList<Countries>();
			
			for(int i = 0; i<str_qry.length; i++){
				String selectQuery = str_qry[i];
				Cursor cursor = rdb.rawQuery(selectQuery, str_args[i]);
				while (cursor.moveToNext()) {
					Countries countries = new Countries();
					// Columns are read by position as id, code and name, so all_countries must
					// keep those as its first three columns.
					countries.setId(cursor.getInt(0));
					countries.setCountryCode(cursor.getString(1));
					countries.setCountryName(cursor.getString(2));
					list.add(countries);
				}
				cursor.close();
			}
				
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Lists all countries with verification 'new', optionally filtered by a name substring,
	 * without a pinned first entry. An empty search binds no arguments.
	 */
	public static ArrayList<Countries> getAllCountries(String search_country){
		ArrayList<Countries> list = null;
		
		try{
			String selectQuery = "SELECT * FROM all_countries where verification"+"="+"'new'" + (search_country.isEmpty() ? "" : " and country_name like ?");
			String[] selectionArgs = search_country.isEmpty() ? null : new String[]{"%"+search_country+"%"};
			Cursor cursor = rdb.rawQuery(selectQuery, selectionArgs);
			list = new ArrayList<Countries>();
			
			while (cursor.moveToNext()) {
				Countries countries = new Countries();
				countries.setId(cursor.getInt(0));
				countries.setCountryCode(cursor.getString(1));
				countries.setCountryName(cursor.getString(2));
				list.add(countries);
			}		
			
			cursor.close();	
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Returns the time-zone choices stored for one country code. The list is empty when the
	 * country has only the zone in all_countries, and null if the query throws.
	 */
	public static ArrayList<TimeZones> getMultipleTimeZones(String country_code){

		ArrayList<TimeZones> list = null;
		
		try{
			String selectQuery = "SELECT * FROM multiple_timezones where country_code" + " = ?";
			Cursor cursor = rdb.rawQuery(selectQuery, new String[]{country_code});
			list = new ArrayList<TimeZones>();
			
			while (cursor.moveToNext()) {
				TimeZones timezones = new TimeZones();
				timezones.setId(cursor.getInt(cursor.getColumnIndex("id")));
				timezones.setTimeZoneName(cursor.getString(cursor.getColumnIndex("abbreviation_name")));
				timezones.setTimeZoneValue(cursor.getString(cursor.getColumnIndex("timezone")));
	
				list.add(timezones);
			}
				
			cursor.close();	
		}catch(Exception e){
			e.printStackTrace();
		}
	
		return list;
	}

	/**
	 * Returns the first all_countries row for the code as a Countries object, or null when there
	 * is no row or the query fails. The exception is swallowed without logging.
	 */
	public static Countries getCountry(String country_code){
		Log.d("DREG", country_code);
		String selectQuery = null;
		Cursor cursor = null;
		
		try{
			selectQuery = "SELECT * FROM all_countries where "
					+ "country_code" + " = ?";

			cursor = rdb.rawQuery(selectQuery, new String[]{country_code});

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
					Countries country = new Countries();
					country.setId(cursor.getInt(cursor.getColumnIndex("id")));
					country.setCountryCode(country_code);
					country.setCountryName(cursor.getString(cursor.getColumnIndex("country_name")));

					cursor.close();

					return country;
			}
		}catch(Exception e){
			
		}
		
			// Reached only on the no-row or exception paths, because the success path closes the
			// cursor and returns early.
			if(cursor != null)
			cursor.close();
		

		return null;
	}

	/**
	 * Returns each row of trans as a two-element array of code and title. It returns an empty list
	 * rather than null on failure.
	 */
	public static List<String[]> getLanaguages() {

		List<String[]> allList = new ArrayList<String[]>();

		String selectedColumns1[] = {"code", "title"};

		try{
			Cursor curs = rdb.query("trans", selectedColumns1, null, null, null, null, null);

			while (curs.moveToNext()) {
				String[] trans = {curs.getString(0), curs.getString(1)};
				allList.add(trans);
			}
			
			curs.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return allList;
	}

	public static List<String[]> getSuras() {

		List<String[]> allList = new ArrayList<String[]>();

		// The name and meaning columns come from Constants.localizedString, so the sura names
		// follow the current language package. The other five columns are fixed.
		String suraselect[] = {"id", "name_ara", Constants.localizedString.getColumnSurahName(), Constants.localizedString.getColumnSurahNameMeaning(), "verses_count", "is_makki", "verses_start"};

		try{
			Cursor curs = rdb.query("sura", suraselect, null, null, null, null, null);
			while (curs.moveToNext()) {
				// Each array holds seven strings in select order: id, Arabic name, localized name,
				// meaning, verses_count, is_makki and verses_start.
				String[] sura = {curs.getString(0), curs.getString(1), curs.getString(2), curs.getString(3), curs.getString(4), curs.getString(5), curs.getString(6)};
				allList.add(sura);
			}
			
			curs.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return allList;
	}

	/**
	 * Same seven-field layout as getSuras, restricted to one sura id. The list holds one array
	 * when the id exists and is empty otherwise.
	 */
	public static List<String[]> getSura(int sura_id) {

		List<String[]> allList = new ArrayList<String[]>();

		String suraselect[] = {"id", "name_ara", Constants.localizedString.getColumnSurahName(), Constants.localizedString.getColumnSurahNameMeaning(), "verses_count", "is_makki", "verses_start"};
		
		try{
			String whereClause = "id = " + sura_id;
	
			Cursor curs = rdb.query("sura", suraselect, whereClause, null, null, null, null);
			while (curs.moveToNext()) {
				String[] sura = {curs.getString(0), curs.getString(1), curs.getString(2), curs.getString(3), curs.getString(4), curs.getString(5), curs.getString(6)};
				allList.add(sura);
			}
			
			curs.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return allList;
	}

	/**
	 * Returns chapter rows as four strings: Arabic title, chapter number, sura id and cumulative
	 * verse number.
	 */
	public static List<String[]> getChapterList() {

		List<String[]> allList = new ArrayList<String[]>();

		String chapterSelect[] = {"title_ar", "chapter_no", "sura_id", "cumulative_verse_no"};
		
		try{
			Cursor curs = rdb.query("chapter", chapterSelect, null, null, null, null, null);
			while (curs.moveToNext()) {
				String[] sura = {curs.getString(0), curs.getString(1), curs.getString(2), curs.getString(3)};
				allList.add(sura);
			}
			
			curs.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return allList;
	}
	
	/**
	 * Expands a translation setting into translator records. A comma-separated value is split and
	 * each name is looked up in translator_detail, while a single name becomes a placeholder
	 * record without a lookup.
	 */
	public static ArrayList<QuranTranslator> getQuranTranslators(String verses_meanings){
		ArrayList<QuranTranslator> translationTable = new ArrayList<QuranTranslator>();
		
		// Example: "tbl_a,tbl_b" yields up to two looked-up records, and names missing from
		// translator_detail are skipped. "tbl_a" alone always yields exactly one bare record
		// holding only the table name.
		if(verses_meanings.contains(",")){
			String[] verses_meaning = verses_meanings.split(",");
			
			for(String str : verses_meaning){
				QuranTranslator(translationTable, str);
			}
		}else{
			QuranSingleTranslator(translationTable, verses_meanings);
		}
		
		return translationTable;
	}
	
	/**
	 * Like getQuranTranslators, but also reports where Constants.TRANSLATION_TABLE sits. The map
	 * always has one entry whose key is that position and whose value is the translator list.
	 */
	public static HashMap<Integer, ArrayList<QuranTranslator>> getQuranTranslatorsAndPosition(String verses_meanings){
		ArrayList<QuranTranslator> translationTable = new ArrayList<QuranTranslator>();
		int tranPosition = 0;
		
		if(verses_meanings.contains(",")){
			String[] verses_meaning = verses_meanings.split(",");		
			
			// The position is the index in the split input, not in the resulting list, and it
			// stays -1 when the current table is absent. Example: "a,b,c" with current table "b"
			// gives key 1.
			int flag=-1;
			for(int i = 0; i<verses_meaning.length; i++){
				String verse_meaning = verses_meaning[i];
				
				if(verse_meaning.equals(Constants.TRANSLATION_TABLE)){
					flag = i;
				}
				
				QuranTranslator(translationTable, verse_meaning);
			}
			tranPosition = flag;
		}else{
			// A single name always maps to key 0, whether or not it equals the current translation
			// table.
			QuranSingleTranslator(translationTable, verses_meanings);
		}
		
		HashMap<Integer, ArrayList<QuranTranslator>> map = new HashMap<Integer, ArrayList<QuranTranslator>>();
		
		map.put(tranPosition, translationTable);
		
		return map;
	}
	
	/**
	 * Appends the translator_detail row for one table name, if any, to the caller's list. Only the
	 * first matching row is used. The finally block closes the cursor on every path, including
	 * after the early close inside the if.
	 */
	private static void QuranTranslator(ArrayList<QuranTranslator> translationTable, String verse_meaning){
		Cursor localQueryCursor = null;
		
		try{	
			String selectQuery = "SELECT * FROM translator_detail where table_name" + "=" 
					+ "?";
	
			localQueryCursor = rdb.rawQuery(selectQuery, new String[]{verse_meaning});
	
			if (localQueryCursor.getCount() > 0) {
				localQueryCursor.moveToFirst();
	
				QuranTranslator translator = new QuranTranslator();
				translator.setSerial(localQueryCursor.getInt(localQueryCursor.getColumnIndex("serial")));
				translator.setLangCode(localQueryCursor.getString(localQueryCursor.getColumnIndex("lang_code")));
				translator.setTableName(localQueryCursor.getString(localQueryCursor.getColumnIndex("table_name")));
				translator.setTranslator(localQueryCursor.getString(localQueryCursor.getColumnIndex("translator")));
				translator.setLanguage(localQueryCursor.getString(localQueryCursor.getColumnIndex("language")));
	
				translationTable.add(translator);
				localQueryCursor.close();
	
			}
		}finally{
			if(localQueryCursor != null)
				localQueryCursor.close();
		}
	}
	
	/**
	 * Builds a placeholder translator with serial 0 and empty language fields, so callers that
	 * need only the table name work without a translator_detail row.
	 */
	private static void QuranSingleTranslator(ArrayList<QuranTranslator> translationTable, String verse_meaning){	
		QuranTranslator translator = new QuranTranslator();
		translator.setSerial(0);
		translator.setLangCode("");
		translator.setTableName(verse_meaning);
		translator.setTranslator("");
		translator.setLanguage("");
		translationTable.add(translator);
	}

	/**
	 * Loads every verse of a sura with its Arabic text and the content from the given translation
	 * table, ordered by verse id. The table name is formatted directly into the SQL, so it must be
	 * an existing table name.
	 */
	public static ArrayList<QuranDetails> getAllVersesBySuraId(int id, String verseTableName) {
		ArrayList<QuranDetails> list = null;
		
		try{
			String qry = "";
			
			// When bn_transliteration exists, it is joined on verse id and adds a sixth column.
			// The query without it returns five columns.
			if(doesExistsTable("bn_transliteration")){
				qry = "SELECT verses.id,verses.sura_id,verses.verse_id,verses.modified_content,%s.content,bn_transliteration.transliteration FROM verses,%s,bn_transliteration  WHERE ((verses.id=verses_id) AND (verses.id=bn_transliteration.id) AND (verses.sura_id=%d)) ORDER BY verses.id";
			}else{
				qry = "SELECT verses.id,verses.sura_id,verses.verse_id,verses.modified_content,%s.content FROM verses,%s  WHERE ((id=verses_id) AND (sura_id=%d)) ORDER BY id";
			}
	
			// The table name fills both %s slots, once for the content column and once in FROM,
			// and the sura id fills %d. Example: ("tr_en", 2) joins tr_en and filters sura_id=2.
			String QRY2 = String.format(qry,
					verseTableName,verseTableName,id);
	
			Log.i("DREG", "QRY2="+QRY2);
	
			Cursor c = rdb.rawQuery(QRY2,null);
			list = new ArrayList<QuranDetails>();
			while(c.moveToNext()) {
				QuranDetails details = new QuranDetails();
				details.setId(c.isNull(0) ? "" : c.getString(0));
				details.setSura_id(c.isNull(1) ? "" : c.getString(1));
				details.setVerse_id(c.isNull(2) ? "" : c.getString(2));
				details.setArabic_content(c.isNull(3) ? "" : c.getString(3));
				details.setOther_content(c.isNull(4) ? "" : c.getString(4));
				details.setTransliteration(c.isNull(5) ? "" : c.getString(5));
	
				list.add(details);
			}
			
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Like getAllVersesBySuraId, but limited to an inclusive range of global verse ids bound as
	 * strings, and returning only the id, translation and Arabic text for display.
	 */
	public static ArrayList<TranslationItem> getVersesBySuraIdHafiziQuran(int sura_id,String verseTableName, String from, String to) {
		ArrayList<TranslationItem> list = null;
	     

		try{
			String qry = "";
	
			if(doesExistsTable("bn_transliteration")){
				qry = "SELECT verses.id,verses.sura_id,verses.verse_id,verses.modified_content,%s.content,bn_transliteration.transliteration FROM verses,%s,bn_transliteration  WHERE ((verses.id=verses_id) AND (verses.id=bn_transliteration.id) AND (verses.sura_id=%d)) AND verses.id>=? AND verses.id<=?  ORDER BY verses.id";
			}else{
				qry = "SELECT verses.id,verses.sura_id,verses.verse_id,verses.modified_content,%s.content FROM verses,%s  WHERE ((id=verses_id) AND (sura_id=%d)) AND verses.id>=? AND verses.id<=?  ORDER BY id";
			}
	
			String QRY2 = String.format(qry,
					verseTableName,verseTableName,sura_id);
	
			Log.i("DREG", "QRY2="+QRY2);
	
			// from and to are compared against verses.id, the running verse number, not against
			// verse_id within the sura, so callers pass global ids.
			Cursor c = rdb.rawQuery(QRY2,new String[]{from, to});
			list = new ArrayList<TranslationItem>();
			while(c.moveToNext()) {
				TranslationItem details = new TranslationItem();
				details.setId(c.isNull(0) ? "" : c.getString(0));

				details.setNativeTranslation(c.isNull(4) ? "" : c.getString(4));
				details.setArabicTranslation(c.isNull(3) ? "" : c.getString(3));
				
				list.add(details);
			}
			
			c.close();
		}catch(Exception e){
			Log.e("tarikul", "Error-> "+e.getMessage());
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Returns the Arabic and localized name of one sura. The object is empty rather than null when
	 * the id has no row, and null only when the query throws.
	 */
	public static QuranSuras getSuraNameBySuraId( String sura_id) { 
	    String selectQuery = "SELECT * FROM sura where id = ?";
	    QuranSuras suras = null;
	    
	    try{
		    Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_id});
			suras = new QuranSuras();
			while(c.moveToNext()) {
				suras.setSura_id(c.isNull(c.getColumnIndex("id"))?"":c.getString(c.getColumnIndex("id")));
				suras.setName_ar(c.isNull(c.getColumnIndex("name_ara"))?"":c.getString(c.getColumnIndex("name_ara")));
				suras.setName_bn(c.isNull(c.getColumnIndex(Constants.localizedString.getColumnSurahName()))?"":c.getString(c.getColumnIndex(Constants.localizedString.getColumnSurahName())));
			}		
			
			c.close();
	    }catch(Exception e){		
			e.printStackTrace();
		}
	              
		return suras;
	}
	
	/**
	 * Loads the verses whose para_no equals the given value, with Arabic text but no translation.
	 * Those para_no values come from setVersesId, so an unfilled column returns nothing.
	 */
	public static ArrayList<QuranDetails> getAllVersesByParaId(String para_no) {
		
		ArrayList<QuranDetails> list = null;
		String selectQuery = "SELECT * FROM verses WHERE para_no = ?";
		
		try{
			Cursor c = rdb.rawQuery(selectQuery, new String[]{para_no});
			
			list = new ArrayList<QuranDetails>();
			while(c.moveToNext()) {
				QuranDetails details = new QuranDetails();
				details.setId(c.isNull(c.getColumnIndex("id"))?"":c.getString(c.getColumnIndex("id")));
				details.setSura_id(c.isNull(c.getColumnIndex("sura_id"))?"":c.getString(c.getColumnIndex("sura_id")));
				details.setVerse_id(c.isNull(c.getColumnIndex("verse_id"))?"":c.getString(c.getColumnIndex("verse_id")));
				details.setArabic_content(c.isNull(c.getColumnIndex("modified_content"))?"":c.getString(c.getColumnIndex("modified_content")));
	
				list.add(details);
			}
			
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
			
		return list;
	}
	
	// Get ID with Vers with Bookmark
	public static List<String[]> getBookmark(String str)
	{
		// Returns ten-field rows joining verses, sura and the current translation table. The str
		// argument is pasted raw in front of the join conditions.
		List<String[]> arrayList = new ArrayList<String[]>();
		
		try{
			// str must be empty or end with a conjunction. Example: "bookmark=1 and " gives WHERE
			// bookmark=1 and verses.sura_id=sura.id ... while an empty string lists every verse.
			String QRY1 = "SELECT verses.id,verses.modified_content,verses.special_chars,"+Constants.TRANSLATION_TABLE+".content, bookmark,sura_id,sura."+Constants.localizedString.getColumnSurahName()+",sura.verses_start,verses.verse_id,sura.id" + " FROM verses,sura,"+Constants.TRANSLATION_TABLE+"  WHERE "+ str + " verses.sura_id=sura.id and verses.id="+Constants.TRANSLATION_TABLE+".verses_id ORDER BY verses.id" ;
	
			Log.i("DREG", "QRY1="+QRY1);
	
			Cursor c=rdb.rawQuery(QRY1,null);
			while (c.moveToNext())
			{
				// Field order: verse id, Arabic text, special_chars, translation, bookmark,
				// sura_id, localized sura name, verses_start, verse_id and sura id.
				String[] array = new String[10];
		        array[0] = c.getString(0);
		        array[1] = c.getString(1);
		        array[2] = c.getString(2);
		        array[3] = c.getString(3);
		        array[4] = c.getString(4);
		        array[5] = c.getString(5);
		        array[6] = c.getString(6);
		        array[7] = c.getString(7);
		        array[8] = c.getString(8);
		        array[9] = c.getString(9);
		        
		        arrayList.add(array);
			}
			
			c.close();
		}catch(Exception e)
		{
			e.printStackTrace();		
		}
	
			return arrayList;
	}
	/**
	 * Same as getBookmark, with the same raw str prefix rule, but returns only the first eight
	 * fields, without verse_id and the repeated sura id.
	 */
	public static List<String[]> getAllBookmark(String str)
	{
		List<String[]> arrayList = new ArrayList<String[]>();
		try{
			String QRY1 = "SELECT verses.id,verses.modified_content,verses.special_chars,"+Constants.TRANSLATION_TABLE+".content,bookmark,sura_id,sura."+Constants.localizedString.getColumnSurahName()+",sura.verses_start" + " FROM verses,sura,"+Constants.TRANSLATION_TABLE+"  WHERE "+ str + " verses.sura_id=sura.id and verses.id="+Constants.TRANSLATION_TABLE+".verses_id ORDER BY verses.id" ;
			Log.i("DREG", "QRY1="+QRY1);
			Cursor c=rdb.rawQuery(QRY1,null);
			while (c.moveToNext())
			{
				String[] array = new String[8];
		        array[0] = c.getString(0);
		        array[1] = c.getString(1);
		        array[2] = c.getString(2);
		        array[3] = c.getString(3);
		        array[4] = c.getString(4);
		        array[5] = c.getString(5);
		        array[6] = c.getString(6);
		        array[7] = c.getString(7);
		        
		        arrayList.add(array);
			}
			
			c.close();
		}catch(Exception e)
		{
			e.printStackTrace();		
		}
		
	
			return arrayList;
	}

	/**
	 * Returns the verses_start value of a sura, or -1 when the sura has no row or the value cannot
	 * be parsed.
	 */
	public static int getSuraStartVerse(String sura_no) {

		int number = -1;
		try{
			String str = null;
			str = "SELECT verses_start from sura where id=?";
	
			Log.i("DREG", "QRY=" + str);
	
			Cursor c = rdb.rawQuery(str, new String[]{sura_no});
			while (c.moveToNext()) {
				number = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return number;
	}
	/**
	 * Searches one translation table for a substring and returns eleven-field rows ordered by
	 * verse id. The term is bound as a LIKE pattern, while the table name is concatenated into the
	 * SQL.
	 */
	public static List<String[]> getSearchedList(String str, String translationTable)
	{  
		List<String[]> arrayList = new ArrayList<String[]>();
		System.out.println("json table name "+translationTable);
		
		try{
			String QRY1 =  "SELECT verses.id,verses.modified_content,verses.special_chars,bookmark,sura_id,"+translationTable+".content,sura."+Constants.localizedString.getColumnSurahName()+",sura.verses_start,sura.id,verses.verse_id" + " FROM verses,"+translationTable+",sura where verses.id="+translationTable+".verses_id" + " and "+translationTable+".content" + " Like ?" + " and verses.sura_id=sura.id" +" ORDER BY verses.id";
	
	
			Log.i("DREG", "QRY="+QRY1);
			Cursor c=rdb.rawQuery(QRY1,new String[]{"%"+str+"%"});
			while (c.moveToNext())
	
			{
				// Slot 3 is forced to "", and every later slot takes the cursor column one lower.
				// Example: the cursor's bookmark at column 3 lands in array[4], and verse_id at
				// column 9 lands in array[10].
				String[] array = new String[11];
		        array[0] = c.getString(0);
		        array[1] = c.getString(1);
		        array[2] = c.getString(2);
		        array[3] = "";
		        array[4] = c.getString(3);
		        array[5] = c.getString(4);
		        array[6] = c.getString(5);
		        array[7] = c.getString(6);
		        array[8] = c.getString(7);
		        array[9] = c.getString(8);
		        array[10] = c.getString(9);
		        arrayList.add(array);
			}
			
			c.close();	
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return arrayList;
	
	}
	/**
	 * Searches the Arabic text of verses_plain instead of a translation, returning ten-field rows
	 * with the same empty slot 3 shift as getSearchedList but without verse_id.
	 */
	public static List<String[]> getArabicSearchedList(String str, String translationTable)
	{
		List<String[]> arrayList = new ArrayList<String[]>();
		try{
			String QRY1 =  "SELECT verses_plain.id, verses_plain.modified_content, verses_plain.special_chars, bookmark, sura_id, " + translationTable + ".content, sura." + Constants.localizedString.getColumnSurahName() + ", sura.verses_start, sura.id FROM verses_plain," + translationTable + ",sura where verses_plain.id=" + translationTable + ".verses_id and verses_plain.modified_content Like ? and verses_plain.sura_id=sura.id ORDER BY verses_plain.id";
	
	
			Log.i("DREG", "QRY=" + QRY1);
			System.out.println("json query "+QRY1);
			Cursor c=rdb.rawQuery(QRY1,new String[]{"%"+str+"%"});
			while (c.moveToNext())
	
			{
				String[] array = new String[10];
		        array[0] = c.getString(0);
		        array[1] = c.getString(1);
		        array[2] = c.getString(2);
		        array[3] = "";
		        array[4] = c.getString(3);
		        array[5] = c.getString(4);
		        array[6] = c.getString(5);
		        array[7] = c.getString(6);
		        array[8] = c.getString(7);
		        array[9] = c.getString(8);
		        arrayList.add(array);
			}
			
		c.close();
		}catch(Exception e)
		{
			e.printStackTrace();
		}			
		return arrayList;
	
	}

	/**
	 * Returns the first column of the localized word suggestion table, sorted and limited to words
	 * of at least two characters.
	 */
	public static List<String> getAllSearchWords() {
		List<String> allList = new ArrayList<String>();
		
		try{
			String QRY1 = "SELECT * from " + Constants.localizedString.getTableWordSuggestion() + " where length (word) >=2 ORDER BY word ASC";
	
			Cursor c = rdb.rawQuery(QRY1,null);
			Log.i("DREG","Query ="+QRY1);
			while (c.moveToNext()) {
				allList.add(c.getString(0));
			}
			
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
			
		return allList;
	}
	
	/**
	 * Returns, for one exact word, the word followed by one column per configured translation
	 * table, taken from the word suggestion table.
	 */
	public static List<String[]> getSearchCountingList(String word) {
		
		List<String[]> arrayList = new ArrayList<String[]>();
		
		try{
			String table = Constants.localizedString.getTableAyatMeaning();
		
			// The localized ayat-meaning value is used directly as the column list. Example:
			// "tr_a,tr_b" selects word, tr_a and tr_b.
			String QRY1 = "SELECT word,"+table+" FROM "+Constants.localizedString.getTableWordSuggestion()+" WHERE word = ?; ";
			Cursor c = rdb.rawQuery(QRY1, new String[] { word });
			
			System.out.println("json cursor "+c);
			// The array width is the translator count plus one for the word, so it matches the
			// selected columns only when every listed table has a translator_detail row.
			int size = getQuranTranslators(table).size(); 
			
			while(c.moveToNext()) {
				String[] array = new String[size+1];
				for(int i=0; i<=size; i++){
					array[i] = c.getString(i); 
				}
				
				arrayList.add(array);
			}
	
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}		
		
		return arrayList;
	}
	
	/**
	 * Returns the first column of verses_plain_words, sorted and limited to words of at least two
	 * characters, as suggestions for Arabic search.
	 */
	public static List<String> getArabicSearchWords() {
		List<String> allList = new ArrayList<String>();
		
		try{
			String QRY1 = "SELECT * from verses_plain_words where length (word) >=2 ORDER BY word ASC";
	
			Cursor c=rdb.rawQuery(QRY1,null);
			Log.i("DREG","Query ="+QRY1);
			while (c.moveToNext()) {
				allList.add(c.getString(0));
			}
			
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return allList;
	
	}
	
	/**
	 * Sets the bookmark flag of one verse, stored as text, for example "1". It returns true
	 * whenever the update completes without an exception, even if no row matched the id pair.
	 */
	public static boolean addToBookmark(int verses_id, int sura_id, int is_bookmark) {

		boolean add_bookmark = false;
		
		try{
			ContentValues contValues = new ContentValues();
			contValues.put("bookmark", "" + is_bookmark);
			
			int update = wdb.update("verses", contValues, "id=" + verses_id + " and sura_id=" + sura_id, null);
	
			Log.i("DREG", "Update =" + update);
	
			add_bookmark=true;
		}catch(Exception e){
			e.printStackTrace();
		}
			
		return add_bookmark;

	}
	
	/**
	 * Imports a language package from <files dir>/Hafizi_Quran/Sqlite/<code>.sql by running
	 * statements separated by "-----". It returns true only when the file was loaded and every
	 * statement ran.
	 */
	public static boolean insertFromFile(Activity context, ProgressDialog progressDialog, String char_code) {
		boolean success = false;		
		String code_file_path = context.getFilesDir().getAbsolutePath() + "/Hafizi_Quran/";
		String file_path = code_file_path + "Sqlite/";
		String sql = Utils.loadFileFromSdCard(file_path+char_code+".sql");
		
		try {
			// Splitting on the marker, not on semicolons, lets one chunk hold several lines or a
			// full CREATE statement. Example: "CREATE ...-----INSERT ..." runs as two execSQL
			// calls.
			String split_char = "-----";
			String[] queries = new String[0];
			if(sql != null)
				queries = sql.split(split_char);
			for(String query : queries){
				wdb.execSQL(query);
			}
			
			// A missing or unreadable file yields a null sql, so nothing runs and the result is
			// false without the failure dialog.
			success = sql != null;
		} catch (Exception e) {
			e.printStackTrace();
				
			//When Failed then Delete Database
			LocalizedString localizedString = com.melvolio.quran.necessary.Utils.getLocalizedStringValues(char_code);
			// On a failed statement, the tables this package would create are dropped, so a
			// half-imported language does not pass allTableExists later.
			deleteAllTables(localizedString);
			
			progressDialog.dismiss();
			// This runs on the background thread, so the retry dialog is posted to the UI thread.
			// The progress dialog is dismissed first so that the two do not overlap.
			context.runOnUiThread(() -> databaseInsertionFailedTryLater(context, localizedString, char_code));

			success = false;
		}

		return success;
	}
	
	/**
	 * Runs one SQL statement per line from a file and returns how many ran. Beginning with the
	 * 501st statement, it issues COMMIT then BEGIN before every 500th one, so the caller must
	 * already have an open transaction. Example: statement index 500 triggers the first COMMIT.
	 */
	private static int insertFromFile(String sqlLoc) throws IOException {

		FileInputStream inputStream = new FileInputStream(sqlLoc);
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		int counter = 0;
		
		while (reader.ready()) {
			String sql = reader.readLine();
			
			if (counter >= 500) {
				if ((counter % 500) == 0) {
					wdb.execSQL("COMMIT;");
					wdb.execSQL("BEGIN TRANSACTION;");
				}
			}
			
			wdb.execSQL(sql);
			counter++;
		}
		
		reader.close();
		return counter;
	}
	
	/**
	 * Drops the word suggestion table and every translation table listed for the package, inside
	 * one transaction. IF EXISTS makes repeated or partial cleanups harmless. Errors are only
	 * logged.
	 */
	private static void deleteAllTables(LocalizedString localizedString){
		try{
			wdb.execSQL("BEGIN TRANSACTION;");
				wdb.execSQL("DROP TABLE IF EXISTS '" + localizedString.getTableWordSuggestion() + "';");
				for (QuranTranslator quranTranslator : getQuranTranslators(localizedString.getTableAyatMeaning())) {
					wdb.execSQL("DROP TABLE IF EXISTS '" + quranTranslator.getTableName() + "';");
				}
			wdb.execSQL("COMMIT;");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Offers a retry after a failed import. Confirming starts a new SqliteQuery on the thread
	 * pool. Declining closes the activity only when no language has been set yet, leaving a
	 * previously working language in place.
	 */
	private static void databaseInsertionFailedTryLater(final Activity activity, final LocalizedString localizedString, final String char_code){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PauseDialog);
		builder.setMessage("Database Insertion Failed.\nDo you want to try again?");
		builder.setPositiveButton(localizedString.getOk(), (dialog, which) -> {
			dialog.dismiss();
			
			// executeOnExecutor with THREAD_POOL_EXECUTOR lets the retry run in parallel with
			// other AsyncTasks instead of waiting in the serial queue.
			activity.runOnUiThread(() -> {new SqliteQuery(activity, localizedString, char_code)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);});		 
		})
		.setNegativeButton(localizedString.getNo(),(dialog, which) -> {
			dialog.dismiss();
			
			if(Constants.LANGUAGE_CODE.isEmpty()){	
				activity.finish();
			}
		});
		
		builder.create().show();
	}
	
	/**
	 * Background import task: it shows a non-cancelable progress dialog, runs the SQL file import
	 * off the UI thread, and activates the language only when the import succeeded.
	 */
	public static class SqliteQuery extends AsyncTask<String, Integer, Boolean> {
		ProgressDialog mProgressDialog;
		Activity context;
		LocalizedString localizedString;
		String char_code;
		
		SqliteQuery(final Activity context, LocalizedString localizedString, String char_code){
			this.context = context;
			this.localizedString = localizedString;
			this.char_code = char_code;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is created in onPreExecute on the UI thread, before doInBackground passes
			// it to the import code, which may dismiss it on failure.
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setMessage("Preparing Database....");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}
		
		@Override
		protected Boolean doInBackground(String... params) {
			// The params are ignored. The language code comes from the constructor.
			return sqlToDatabase(context, mProgressDialog, char_code);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			
			com.melvolio.quran.necessary.Utils.dismissDialog(context, mProgressDialog);
			
			// On failure nothing is switched. The retry dialog has already been raised from
			// insertFromFile when a statement threw.
			if(result){
				setLanguageCodeAndTableName(context, localizedString, char_code);
			}
		}
	}
	
	//Get Sql To Database
	private static boolean sqlToDatabase(Activity context, ProgressDialog progressDialog, String charCode){
		// Wrapper that turns any uncaught exception from the import into a false result, so
		// doInBackground always returns a value.
		boolean successful = false;
		
		try {
			successful = insertFromFile(context, progressDialog, charCode);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return successful;
	}
	
	/**
	 * Activates an imported language by persisting the code, updating Constants, setting the
	 * locale, and choosing the package's first translation table as the current one. This must run
	 * after import, because the table list comes from translator_detail in the imported data.
	 */
	static void setLanguageCodeAndTableName(Activity context, LocalizedString localizedString, String char_code) {
		com.melvolio.quran.necessary.Utils.putString(context, Constants.PREFS_LANGUAGE_CODE, char_code);
		Constants.LANGUAGE_CODE = char_code;
		Constants.localizedString = localizedString;
		
		com.melvolio.quran.necessary.Utils.setLocale(context, char_code);
		
		ArrayList<QuranTranslator> quranTranslators = getQuranTranslators(localizedString.getTableAyatMeaning());
		// get(0) needs at least one translator. A single table name always yields one, while a
		// comma list yields one only if translator_detail has a matching row.
		String tableName = quranTranslators.get(0).getTableName();
		
		com.melvolio.quran.necessary.Utils.putString(context, Constants.PREFS_TRANSLATION_TABLE, tableName);
		Constants.TRANSLATION_TABLE = tableName;
		
		// Refreshes the visible title only when the caller is the Quran screen, through its static
		// instance.
		if(context instanceof QuranActivity){
			QuranActivity.getInstance().appnameTitle.setText(localizedString.getLocalizedQuranSharif());
		}
	}
	
	/**
	 * Drops the package's tables when any of them is missing or short, so an interrupted import
	 * does not leave a partly filled language in use. The log lines bracket the two steps.
	 */
	public static void deleteIfallTableNotExists(LocalizedString localizedString){
		Log.d("DREG", "beforeAllTableExists");
		boolean allTableExists = allTableExists(localizedString);
		Log.d("DREG", "afterAllTableExists");
		
		if(!allTableExists){
			deleteAllTables(localizedString);
		}
		
		Log.d("DREG", "afterDeleteAllTables");
	}
	
	/**
	 * True only when every translation table of the package holds at least 6236 rows. A missing
	 * table counts as 0 rows, so it fails the check. An empty translator list passes.
	 */
	private static boolean allTableExists(LocalizedString localizedString){
		ArrayList<QuranTranslator> quranTranslators = getQuranTranslators(localizedString.getTableAyatMeaning());
		
		for (QuranTranslator quranTranslator : quranTranslators) {
			int count = getCount(quranTranslator.getTableName());
			if(count < 6236)
				return false;
		}
		
		return true;
	}
	
	/**
	 * Row count of a table, or 0 when it does not exist. The existence check comes first because
	 * counting a missing table would throw.
	 */
	private static int getCount(String tableName){
		int count = 0;
		if(doesExistsTable(tableName)){
			Cursor cursor = rdb.rawQuery("select count(*) from "+ tableName, null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
			cursor.close();
		}
		
		return count;
	}
	
	/**
	 * Closes the asset helper and both shared handles, then nulls them so the next initDB rebuilds
	 * it. rdb and wdb are nulled even if they pointed at the language database.
	 */
	public static final synchronized void closeDB(){	
		if (myDbHelper != null){
			myDbHelper.close();
			if (rdb != null) rdb.close();
			if (wdb != null) wdb.close();
			
			myDbHelper = null;
			rdb = null;
			wdb = null;
			System.out.println("db close");
		}
	}
	
	/**
	 * Same as closeDB for the language helper. After either close, the shared handles are null
	 * until the next init call.
	 */
	public static final synchronized void closeDBSD(){	
		if (myDbHelperSD != null){
			myDbHelperSD.close();
			if (rdb != null) rdb.close();
			if (wdb != null) wdb.close();
			
			myDbHelperSD = null;
			rdb = null;
			wdb = null;
			System.out.println("dbSD close");
		}
	}
	
	/**
	 * Makes sure verses has para_no and verse_id columns filled. Missing columns are added with
	 * default 0, and when the first row still holds 0 in either column, all rows are rewritten
	 * from json_files/verses.json.
	 */
	public static void setVersesId(Context context){
		boolean isParaNoExists = existsColumnInTable("verses", "para_no");
		if(!isParaNoExists){
			wdb.execSQL("ALTER TABLE verses ADD COLUMN para_no INTEGER DEFAULT 0");
		}
		
		boolean isVerseIdExists = existsColumnInTable("verses", "verse_id");
		if(!isVerseIdExists){
			wdb.execSQL("ALTER TABLE verses ADD COLUMN verse_id INTEGER DEFAULT 0");
		}
		
		int parano = getFirstVal("verses", "para_no");
		int verseid = getFirstVal("verses", "verse_id");
		Log.d("DREG", "isParaNoExists: " + isParaNoExists + ", isVerseIdExists: " + isVerseIdExists + ", para_no: " + parano + ", verse_id: " + verseid);
		
		// Only the first row is checked, so a table whose first row is filled but whose others are
		// not is left as it is.
		if(parano == 0 || verseid == 0){
			String response = Utils.loadFromAsset(context, "json_files/verses.json");
			
			try {
				wdb.execSQL("BEGIN TRANSACTION;");
				
				JSONArray jsonArray = new JSONArray(response);
				for(int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					
					int para_no = jsonObj.getInt("para_no");
					int verse_id = jsonObj.getInt("verse_id");
					
					// Commits every 500 updates to keep transactions bounded. Example: i=0..499
					// form the first batch, the commit happens at i=500, and then again at every
					// further multiple of 500.
					if (i >= 500) {
						if ((i % 500) == 0) {
							wdb.execSQL("COMMIT;");
							wdb.execSQL("BEGIN TRANSACTION;");
						}
					}
					
					// The JSON array is positional: element i updates the verse with id i+1.
					// Example: index 0 sets para_no and verse_id for verse 1.
					wdb.execSQL(String.format("UPDATE verses SET para_no=%d, verse_id=%d where id=%d", para_no, verse_id, i+1));
				}
				
				wdb.execSQL("COMMIT;");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns an int column from the first row of a table, or 0 when the table is empty.
	 */
	private static int getFirstVal(String TABLE_NAME, String column_name){
		int number = 0;
		
		Cursor cursor = rdb.rawQuery("select * from "+ TABLE_NAME +" LIMIT 1", null);
		
		if (cursor != null){
		   if  (cursor.moveToFirst()){
			   number = cursor.getInt(cursor.getColumnIndex(column_name));
		   }
		   cursor.close();
		}
		return number;
	}
	
	/**
	 * Checks a column by name without reading data. It returns false on any error, such as a
	 * missing table.
	 */
	private static boolean existsColumnInTable(String inTable, String columnToCheck) {
	    Cursor cursor = null;
	    try {
	        // LIMIT 0 gives a cursor with the column metadata and no rows, which is enough for
	        // getColumnIndex.
	        cursor = rdb.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);
	        return cursor.getColumnIndex(columnToCheck) != -1;
	        
	    } catch (Exception e) {
	        //Something went wrong. Missing the database? The table?
	    	Log.d("DREG_Column", "When checking whether a column exists in the table, an error occurred: " + e.getMessage());
	        return false;
	    } finally {
	        if (cursor != null) cursor.close();
	    }
	}
	
	// ### Get Home Top Items ###
	public static ArrayList<String> getHomeTopItems() {
		// Returns one title per namaj_list row, using title_<language> when it is non-null and
		// title_en otherwise. The English column must then be non-null, because it is trimmed
		// directly.
		ArrayList<String> list = null;		
	
		String selectQuery = "SELECT * FROM namaj_list";
		
		try{
			Cursor cursor = rdb.rawQuery(selectQuery, null);
			list = new ArrayList<String>();		
			
			while (cursor.moveToNext()) {			
				list.add(!cursor.isNull(cursor.getColumnIndex("title" + "_" + Constants.LANGUAGE_CODE)) ?
						cursor.getString(cursor.getColumnIndex("title" + "_" + Constants.LANGUAGE_CODE)).trim()
						: cursor.getString(cursor.getColumnIndex("title" + "_" + "en")).trim());
			}
	
			cursor.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Returns one verse by sura and verse number with the given translation. The object is empty
	 * when nothing matches, and the last row wins if several do.
	 */
	public static QuranDetails getVerse(String transTable, int ayat, int sura_no) {
		QuranDetails quranDetails = new QuranDetails();
		
        try {
        	String qry = "SELECT verses.id,verses.sura_id,verses.verse_id,verses.modified_content,%s.content FROM verses,%s  WHERE ((id=verses_id) AND (sura_id=%d) and (verse_id=%d)) ORDER BY id";
            String QRY2 = String.format(qry, transTable, transTable, sura_no, ayat);

            Log.i("DREG", "QRY2=" + QRY2);

            Cursor c = rdb.rawQuery(QRY2, null);
           
            while (c.moveToNext()) {
                quranDetails.setId(c.isNull(0) ? "" : c.getString(0));
                quranDetails.setSura_id(c.isNull(1) ? "" : c.getString(1));
                quranDetails.setVerse_id(c.isNull(2) ? "" : c.getString(2));
                quranDetails.setArabic_content(c.isNull(3) ? "" : c.getString(3));
                quranDetails.setOther_content(c.isNull(4) ? "" : c.getString(4));

            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quranDetails;
    }
	
	/**
	 * Creates alarm_table if it is absent, with Id as the integer primary key and every other
	 * column as TEXT. Errors are only logged.
	 */
	public void createAlarmTable(){
	      
		 String sql = "CREATE TABLE IF NOT EXISTS "+ALARM_TABLE+"("+COLUMN_ID+" INTEGER PRIMARY KEY,"+COLUMN_EVENTNAME +" TEXT,"+ COLUMN_EVENTTIME + " TEXT,"+ COLUMN_EVENTDATE + " TEXT,"+ COLUMN_TIMEBEFORE +" TEXT, "+COLUMN_REPEATDAYS+" TEXT, "+COLUMN_SOUND+" TEXT, "+COLUMN_AFTER_BEFORE+" TEXT, "+COLUMN_GET_SOUND+" TEXT)";
		try{
			wdb.execSQL(sql);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns every alarm in table order. Id is selected but not carried into AlarmInfo, and the
	 * list is empty when the table has no rows.
	 */
	public ArrayList<AlarmInfo> getAllAlarm(){
	   	 ArrayList<AlarmInfo> myAlarmInfo = new ArrayList<AlarmInfo>();
	   	
	        Cursor cursor = wdb.query(ALARM_TABLE,
	                                new String[] {COLUMN_ID,COLUMN_EVENTNAME, COLUMN_EVENTTIME, COLUMN_EVENTDATE,COLUMN_TIMEBEFORE, COLUMN_REPEATDAYS,COLUMN_SOUND, COLUMN_AFTER_BEFORE, COLUMN_GET_SOUND},
	                                null,
	                                null,
	                                null,
	                                null,
	                                null);
	        if (cursor != null && cursor.getCount() > 0) {
	            cursor.moveToFirst();
	            while (!cursor.isAfterLast()) {
	            	 String eventName = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTNAME)); 
	            	 String eventTime = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTTIME));
	            	 String eventDate = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTDATE));
	            	 String timeBefore = cursor.getString(cursor.getColumnIndex(COLUMN_TIMEBEFORE));
	            	 String repeatDays = cursor.getString(cursor.getColumnIndex(COLUMN_REPEATDAYS));
	            	 String soundAlarm = cursor.getString(cursor.getColumnIndex(COLUMN_SOUND));
	            	 String after_before = cursor.getString(cursor.getColumnIndex(COLUMN_AFTER_BEFORE));
	            	 String get_sound = cursor.getString(cursor.getColumnIndex(COLUMN_GET_SOUND));
	            	 
	                 myAlarmInfo.add(new AlarmInfo(eventName,eventTime,eventDate,timeBefore,repeatDays,soundAlarm, after_before, get_sound));
	                 
	                 cursor.moveToNext();
	            }
	        }
	        cursor.close();
	        return myAlarmInfo;
	       }
	
	/**
	 * Inserts a new alarm row from the AlarmInfo fields. Event name is the key that the other
	 * alarm methods use, and the returned string is a fixed message rather than the insert result.
	 */
	public synchronized String setAlarm(AlarmInfo alarminfo){
		checkIfAlreadySet(alarminfo.getEventname());
		
		System.out.println(alarminfo.getEventname()+" "+alarminfo.getDate());
		
		ContentValues cv = new ContentValues();
		   
		cv.put(COLUMN_EVENTNAME, alarminfo.getEventname());	       
		cv.put(COLUMN_EVENTTIME, alarminfo.getEventtime());
		cv.put(COLUMN_EVENTDATE, alarminfo.getDate());
		cv.put(COLUMN_TIMEBEFORE, alarminfo.getTimebefore());
		cv.put(COLUMN_REPEATDAYS, alarminfo.getRepeatdays());
		cv.put(COLUMN_SOUND, alarminfo.getAlarmsound());
		cv.put(COLUMN_AFTER_BEFORE, alarminfo.getAfter_before());
		cv.put(COLUMN_GET_SOUND, alarminfo.getSound());
	
		wdb.insert(ALARM_TABLE, null, cv);
		
		System.out.println(alarminfo.getEventname()+" "+alarminfo.getEventtime()+" "+alarminfo.getTimebefore()+" "+alarminfo.getRepeatdays());
		Log.d("FFFFsetAlarm", (String) cv.get(COLUMN_AFTER_BEFORE));
	        
		return "Alarm added successfully";
	}
	
	
	/**
	 * Finds the first alarm on the given date whose adjusted trigger time equals currtime. Returns
	 * null when none does.
	 */
	public synchronized AlarmInfo checkForAlarm(String currtime, String currdate){
		
		Cursor cursor = wdb.query(ALARM_TABLE, 
		        new String[] {COLUMN_ID,COLUMN_EVENTNAME, COLUMN_EVENTTIME, COLUMN_EVENTDATE, COLUMN_TIMEBEFORE, COLUMN_REPEATDAYS,COLUMN_SOUND, COLUMN_AFTER_BEFORE, COLUMN_GET_SOUND}, 
		        COLUMN_EVENTDATE + " = ?", 
		        new String[] {currdate}, 
		        null, 
		        null, 
		        null);

		 AlarmInfo alarminfo = new AlarmInfo();
		 
		 if (cursor != null && cursor.getCount() > 0) {
		            cursor.moveToFirst();
		            while (!cursor.isAfterLast()) {
	
		            		String eventName = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTNAME));
		            		String eventTime = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTTIME));
		            		String eventDate = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTDATE));
		            		String timeBefore = cursor.getString(cursor.getColumnIndex(COLUMN_TIMEBEFORE));
		            		String repeatDays = cursor.getString(cursor.getColumnIndex(COLUMN_REPEATDAYS));
		            		String soundAlarm = cursor.getString(cursor.getColumnIndex(COLUMN_SOUND));
		            		String after_before = cursor.getString(cursor.getColumnIndex(COLUMN_AFTER_BEFORE));
		            		String get_sound = cursor.getString(cursor.getColumnIndex(COLUMN_GET_SOUND));
		            		
		            		System.out.println("timebefore =  "+timeBefore);
		            		// The stored event time is adjusted by the before or after offset
		            		// through Utils.getActualAlarmTime. The result must match currtime
		            		// exactly as a string, so both sides need the same format.
		            		String newTime = Utils.getActualAlarmTime(eventTime, timeBefore, after_before);
		            		System.out.println("Currtimedate: "+currtime+ "-"+currdate+"\nAlarmtimedate: "+newTime+"-"+eventDate);
		            		 
		            		Log.d("FFFFcheckForAlarm", newTime);
		            		// The date check repeats the query's filter. On a match the cursor is
		            		// closed before the early return.
		            		if (newTime.equals(currtime) && eventDate.equals(currdate)){
		            			alarminfo.setEventname(eventName);
		            			alarminfo.setEventtime(eventTime);
		            			alarminfo.setTimebefore(timeBefore);
		            			alarminfo.setRepeatdays(repeatDays);
		            			alarminfo.setAlarmsound(soundAlarm);
			            		alarminfo.setAfter_before(after_before);
		            			alarminfo.setSound(get_sound);
		            			
		            			cursor.close();
		  	               return alarminfo; 
		            		}else{ 
		            			 cursor.moveToNext();   
		            		}
		            }
		            
		        }
	    
	        if (cursor != null)
	            cursor.close();
	        
	       return null;
		   }
	
	/**
	 * Returns true when at least one alarm row has the given event name.
	 */
	public boolean checkIfAlreadySet(String eventname)
	{
	      
		Cursor cursor = wdb.query(ALARM_TABLE, 
		        new String[] {COLUMN_EVENTNAME, COLUMN_EVENTDATE}, 
		        COLUMN_EVENTNAME + " = ?", 
		        new String[] {eventname}, 
		        null, 
		        null, 
		        null);
		
		boolean isExists = false;
		
		if (cursor != null && cursor.getCount() > 0){
			isExists = true;
		}
	
	    if (cursor != null)
	        cursor.close();
	    
	  return isExists;		
	}
	
	/**
	 * Returns the AfterBefore value of the first alarm with this name, or null when there is none.
	 */
	public String getBeforeOrAfter(String eventName){
	
		
		Cursor cursor = wdb.query(ALARM_TABLE, 
		        new String[] {COLUMN_EVENTNAME, COLUMN_EVENTDATE, COLUMN_TIMEBEFORE, COLUMN_REPEATDAYS, COLUMN_SOUND, COLUMN_AFTER_BEFORE, COLUMN_GET_SOUND}, 
		        COLUMN_EVENTNAME + " = ?", 
		        new String[] {eventName}, 
		        null, 
		        null, 
		        null);
		String afterBefore = null;
		
		cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
          	afterBefore = cursor.getString(cursor.getColumnIndex(COLUMN_AFTER_BEFORE));
          	
            Log.d("FFFFgetSpecificAlarm", afterBefore);
            cursor.moveToNext();
        }
        
        cursor.close();
	
        return afterBefore;
	}
	
	/**
	 * Returns the GetSound value of the first alarm with this name, or null when there is none.
	 */
	public String getSound(String eventName){	
		
		Cursor cursor = wdb.query(ALARM_TABLE, 
		        new String[] {COLUMN_EVENTNAME, COLUMN_EVENTDATE, COLUMN_TIMEBEFORE, COLUMN_REPEATDAYS, COLUMN_SOUND, COLUMN_AFTER_BEFORE, COLUMN_GET_SOUND}, 
		        COLUMN_EVENTNAME + " = ?", 
		        new String[] {eventName}, 
		        null, 
		        null, 
		        null);
		
		String sound = null;
		  
		cursor.moveToFirst();
	        if (cursor != null && cursor.getCount() > 0){
	          	sound = cursor.getString(cursor.getColumnIndex(COLUMN_GET_SOUND));
	            Log.d("FFFFgetSpecificAlarm", sound);
	            cursor.moveToNext();
	        }
	        
	        cursor.close();
	        
	        return sound;
		}
	
	/**
	 * Returns the first alarm with this name as an AlarmInfo. When no row matches, the object is
	 * returned empty rather than null.
	 */
	public synchronized AlarmInfo getSpecificAlarm(String eventname){
		
		AlarmInfo alarminfo = new AlarmInfo();
		
		Cursor cursor = wdb.query(ALARM_TABLE, 
		        new String[] {COLUMN_EVENTNAME, COLUMN_EVENTDATE, COLUMN_TIMEBEFORE, COLUMN_REPEATDAYS, COLUMN_SOUND, COLUMN_AFTER_BEFORE, COLUMN_GET_SOUND}, 
		        COLUMN_EVENTNAME + " = ?", 
		        new String[] {eventname}, 
		        null, 
		        null, 
		        null);
		
	        cursor.moveToFirst();
	        if (cursor != null && cursor.getCount() > 0) {
	            String timebefore = cursor.getString(cursor.getColumnIndex(COLUMN_TIMEBEFORE));
	            String repeatdays = cursor.getString(cursor.getColumnIndex(COLUMN_REPEATDAYS));
	            String date = cursor.getString(cursor.getColumnIndex(COLUMN_EVENTDATE));
	            String alarmsound = cursor.getString(cursor.getColumnIndex(COLUMN_SOUND));
	            String after_before = cursor.getString(cursor.getColumnIndex(COLUMN_AFTER_BEFORE));
	            String get_sound = cursor.getString(cursor.getColumnIndex(COLUMN_GET_SOUND));
	            
	            Log.d("FFFFgetSpecificAlarm", after_before);
	            
	            alarminfo.setTimebefore(timebefore);
	            alarminfo.setRepeatdays(repeatdays);
	            alarminfo.setDate(date);
	            alarminfo.setAlarmsound(alarmsound);
	            alarminfo.setAfter_before(after_before);
	            alarminfo.setSound(get_sound);
	            
	            cursor.moveToNext();
	        }
	    
	    cursor.close();
	    
	        return alarminfo;
	    }
	
	/**
	 * Rewrites every column except the name for all rows with the alarm's event name. The name
	 * itself cannot be changed here, and the fixed message does not report how many rows changed.
	 */
	public synchronized String updateAlarm(AlarmInfo alarminfo){
		
	    String eventName= alarminfo.getEventname();
	        
		ContentValues cv = new ContentValues();
		
		cv.put(COLUMN_EVENTTIME, alarminfo.getEventtime());
		cv.put(COLUMN_EVENTDATE, alarminfo.getDate());
		cv.put(COLUMN_TIMEBEFORE, alarminfo.getTimebefore());
		cv.put(COLUMN_REPEATDAYS, alarminfo.getRepeatdays());
		cv.put(COLUMN_SOUND, alarminfo.getAlarmsound());
		cv.put(COLUMN_AFTER_BEFORE, alarminfo.getAfter_before());
		cv.put(COLUMN_GET_SOUND, alarminfo.getSound());
		
		wdb.update(ALARM_TABLE, cv, COLUMN_EVENTNAME+ "= ?", new String[]{eventName});
	
		Log.d("FFFFupdateAlarm", (String) cv.get(COLUMN_AFTER_BEFORE));
	
	     return "updated successfully";
	}
	
	/**
	 * Deletes all alarm rows with the given event name and returns a fixed message whether or not
	 * any existed.
	 */
	public synchronized String deleteAlarm(String eventname){
		
		wdb.delete(ALARM_TABLE, COLUMN_EVENTNAME + " = ?", new String[] {eventname});
	    return "Delete successfully";
	}
	
	/**
	 * Instance version of getSahriIftarTImeByCityId1 without logging. It reads the first district
	 * row with that id and a non-empty sahri.
	 */
	public DetailItem getSahriIftarTImeByCityId(String cityId){
		
		String selectQuery = "SELECT * FROM district where id = ? and sahri<>''";
		
		Cursor c = wdb.rawQuery(selectQuery, new String[]{cityId});
		
		if(c != null ){
			    c.moveToFirst();
		    }
		
		DetailItem detailItem = new DetailItem(
			
			c.isNull(c.getColumnIndex("id")) ? "" : c.getString(c.getColumnIndex("id")), 
			c.isNull(c.getColumnIndex("city")) ? "" : c.getString(c.getColumnIndex("city")), 
			c.isNull(c.getColumnIndex("sahri")) ? "" : c.getString(c.getColumnIndex("sahri")).trim(),
			c.isNull(c.getColumnIndex("iftar")) ? "" : c.getString(c.getColumnIndex("iftar")).trim(),
			c.isNull(c.getColumnIndex("plus_minus")) ? "" : c.getString(c.getColumnIndex("plus_minus")).trim()
		);		

		c.close();
		
		return detailItem;
	}	
	
	/**
	 * Lists every row of the time table with a non-null date, in table order. NULL fields become
	 * "" and the times are trimmed.
	 */
	public ArrayList<Ramadan> getAllRamadan() {
		ArrayList<Ramadan> list = null;		

		String tableName = "time";
	
		
		String selectQuery = "SELECT * FROM " + tableName + " WHERE date is not null";
		
		try{
			Cursor c = wdb.rawQuery(selectQuery, null);
	
			list = new ArrayList<Ramadan>();
			
			while (c.moveToNext()) {
				Ramadan section = new Ramadan();
				section.setId(c.isNull(c.getColumnIndex("id")) ? "" : c.getString(c.getColumnIndex("id")));
				section.setDate(c.isNull(c.getColumnIndex("date")) ? "" : c.getString(c.getColumnIndex("date")));				
				section.setSahri(c.isNull(c.getColumnIndex("sahri")) ? "" : c.getString(c.getColumnIndex("sahri")).trim());
				section.setIftar(c.isNull(c.getColumnIndex("iftar")) ? "" : c.getString(c.getColumnIndex("iftar")).trim());
	
				list.add(section);
			}
	
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Lists the districts of one division that have a non-empty sahri, with NULLs as "" and
	 * trimmed times. Returns null only if the query throws.
	 */
	public ArrayList<DetailItem> getDetailsByDivisionId(String divId) {
		ArrayList<DetailItem> list = null;
		
		String tableName = "district";
	
		
		String selectQuery = "SELECT * FROM " + tableName + " WHERE division_id = ? and sahri<>''";
	
		
		try{
			Cursor c = wdb.rawQuery(selectQuery, new String[]{divId});
	
			list = new ArrayList<DetailItem>();
			
			while (c.moveToNext()) {
				DetailItem section = new DetailItem();
				
				section.setId(c.isNull(c.getColumnIndex("id")) ? "" : c.getString(c.getColumnIndex("id")));
				section.setCity(c.isNull(c.getColumnIndex("city")) ? "" : c.getString(c.getColumnIndex("city")));
				
				section.setSahri(c.isNull(c.getColumnIndex("sahri")) ? "" : c.getString(c.getColumnIndex("sahri")).trim());
				section.setIftar(c.isNull(c.getColumnIndex("iftar")) ? "" : c.getString(c.getColumnIndex("iftar")).trim());
				section.setPlusminus(c.isNull(c.getColumnIndex("plus_minus")) ? "" : c.getString(c.getColumnIndex("plus_minus")).trim());
	
				list.add(section);
			}
	
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return list;
	}
	
	/**
	 * Returns the first time row whose date contains the given text, or null when none does.
	 */
	public RamadanHome getRamadaHomenDate(String date){
		Log.d("LLLLLLLLLL",Utils.getCurrentDate1());
		String selectQuery = "SELECT * FROM time where date like ? ";
		// The date is matched as a substring. Example: "05" matches any stored date containing
		// "05", so the caller must pass enough of the date for the first match to be the intended
		// day.
		Cursor c = wdb.rawQuery(selectQuery, new String[]{"%" + date + "%"});
		
		if(c != null ){
			    c.moveToFirst();
			    Log.d("DDDD", c.getPosition()+"");
		    }
		
		RamadanHome ramHome = null;
		if(c!=null && c.getCount() > 0){
			ramHome = new RamadanHome(c.isNull(c.getColumnIndex("id")) ? "" : c.getString(c.getColumnIndex("id")),
					c.isNull(c.getColumnIndex("date")) ? "" : c.getString(c.getColumnIndex("date")),
					c.isNull(c.getColumnIndex("sahri")) ? "" : c.getString(c.getColumnIndex("sahri")).trim(),
					c.isNull(c.getColumnIndex("iftar")) ? "" : c.getString(c.getColumnIndex("iftar")).trim());
		}
		
		if(c!=null){
			c.close();
		}
		return ramHome;
}
	
	/**
	 * Same lookup as getSahriIftarTImeByCityId, but it fills a DetailItemHome.
	 */
	public DetailItemHome getHomeSahriIftarTImeByCityId(String cityId){
	
		String selectQuery = "SELECT * FROM district where id = ? and sahri<>''";
		
		Cursor c = wdb.rawQuery(selectQuery, new String[]{cityId});
		
		if(c != null ){
			    c.moveToFirst();
		    }
		
		DetailItemHome detailItem = new DetailItemHome(
			
			c.isNull(c.getColumnIndex("id")) ? "" : c.getString(c.getColumnIndex("id")), 
			c.isNull(c.getColumnIndex("city")) ? "" : c.getString(c.getColumnIndex("city")), 
			c.isNull(c.getColumnIndex("sahri")) ? "" : c.getString(c.getColumnIndex("sahri")).trim(),
			c.isNull(c.getColumnIndex("iftar")) ? "" : c.getString(c.getColumnIndex("iftar")).trim(),
			c.isNull(c.getColumnIndex("plus_minus")) ? "" : c.getString(c.getColumnIndex("plus_minus")).trim()
		);		

		c.close();
		
		return detailItem;
	}
	
	/**
	 * True when bn_detail has a sura-level row (ayat_no '0') of type 'N' for this sura.
	 */
	public boolean isNamkoronExists(String sura_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no='0' and "
					+ "detail_type = 'N'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no});
			while (c.moveToNext()) {
				// The query selects the constant 1, so any matching row sets the value to 1, and
				// the result is true exactly when at least one row exists.
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when a sura-level row of type 'S' exists.
	 */
	public boolean isSuraShaneNujulExists(String sura_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no='0' and "
					+ "detail_type = 'S'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no});			
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when an ayat-level row of type 'S' exists for this sura and ayat.
	 */
	public boolean isAyatShaneNujulExists(String sura_no, String ayat_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "detail_type = 'S'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});			
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when a row of type 'B' exists for the sura and ayat.
	 */
	public boolean isAyatBaykkhaExists(String sura_no, String ayat_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "detail_type = 'B'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True only for 'T' rows whose tika_text is NULL. isAyatWordTikaExists covers the rows that
	 * have tika_text, and isTikaExists covers both.
	 */
	public boolean isAyatTikaExists(String sura_no, String ayat_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "tika_text is null and detail_type = 'T'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when any 'T' row exists for the sura and ayat, regardless of tika_text.
	 */
	public boolean isTikaExists(String sura_no, String ayat_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "detail_type = 'T'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True only for 'T' rows with a non-null tika_text.
	 */
	public boolean isAyatWordTikaExists(String sura_no, String ayat_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "tika_text is not null and detail_type = 'T'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});			
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when any ayat-level row (ayat_no other than '0') of the sura has a detail_type
	 * containing the given text, because it is matched with LIKE.
	 */
	public boolean isAllAyatExists(String sura_no, String detail_type){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no != '0' and "
					+ "detail_type like ?";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, "%" + detail_type + "%"});			
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}

			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when a row of type 'J' exists for the sura and ayat.
	 */
	public boolean isAyatJogoshutroExists(String sura_no, String ayat_no){
		int version = 0;

		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "detail_type = 'J'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});			
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * True when a row of type 'M' exists for the sura and ayat.
	 */
	public boolean isAyatMulnitiExists(String sura_no, String ayat_no){
		int version = 0;
		
		try {
			String str = "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and "
					+ "detail_type = 'M'";

			Cursor c = rdb.rawQuery(str, new String[]{sura_no, ayat_no});			
			while (c.moveToNext()) {
				version = Integer.parseInt(c.getString(0));
			}
			
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version > 0 ? true : false;
	}
	
	/**
	 * Returns the trimmed detail text of the sura-level 'N' row. It reads the first row directly,
	 * so it expects a match, which isNamkoronExists can confirm.
	 */
	public Quran getNamkoron(String sura_no){
		// These getters match the type with LIKE '%N%', while the exists checks use equality, so a
		// detail_type that merely contains the letter is found here but not there.
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no = '0' and "
				+ "detail_type like '%N%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no});
		
		if(c != null){
			c.moveToFirst();
		}		

		Quran quran = new Quran(
				c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns the sura-level 'S' text. It needs a matching row, which isSuraShaneNujulExists can
	 * confirm.
	 */
	public Quran getSurahShaneNujul(String sura_no){
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no = '0' and "
				+ "detail_type like '%S%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no});
		
		if(c != null){
			c.moveToFirst();
		}
		
		Quran quran = new Quran(c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns the 'S' text for one ayat. It needs a matching row, which isAyatShaneNujulExists can
	 * confirm.
	 */
	public Quran getAyatShaneNujul(String sura_no, String ayat_no){
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "detail_type like '%S%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		if(c != null){
			c.moveToFirst();
		}
				
		Quran quran = new Quran(c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns the 'B' text for one ayat from the first matching row.
	 */
	public Quran getAyatBaykkha(String sura_no, String ayat_no){
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "detail_type like '%B%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		if(c != null){
			c.moveToFirst();
		}
				
		Quran quran = new Quran(c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns the 'T' text for one ayat whose tika_text is NULL, from the first matching row.
	 */
	public Quran getAyatTika(String sura_no, String ayat_no){
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "tika_text is null and "
				+ "detail_type like '%T%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		if(c != null){
			c.moveToFirst();
		}
				
		Quran quran = new Quran(c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns every 'T' row of the ayat that has tika_text, as pairs of tika_text and detail_text.
	 * The list is empty when there are none, because isAfterLast is true for an empty cursor.
	 */
	public List<Quran> getAyatMultiWordTika(String sura_no, String ayat_no){
		List<Quran> list = new ArrayList<Quran>();
		
		String selectQuery = "SELECT * FROM bn_detail "
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "tika_text is not null and "
				+ "detail_type like '%T%'";
		
		Cursor cursor = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	// An empty tika_text becomes "". detail_text is trimmed without a check, so it must be
        	// non-null.
        	Quran quran = new Quran(
					(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("tika_text"))) ? cursor.getString(cursor.getColumnIndex("tika_text")).trim() : "") 
					, cursor.getString(cursor.getColumnIndex("detail_text")).trim());
			list.add(quran);
			cursor.moveToNext();
        }
	        
        cursor.close();
        
        return list;
	}

	/**
	 * Like getAyatMultiWordTika but without the tika_text filter. Rows without tika_text get "" as
	 * their first value.
	 */
	public List<Quran> getAyatMultiTika(String sura_no, String ayat_no){
		List<Quran> list = new ArrayList<Quran>();

		String selectQuery = "SELECT * FROM bn_detail "
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "detail_type like '%T%'";

		Cursor cursor = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Quran quran = new Quran(
					(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("tika_text"))) ? cursor.getString(cursor.getColumnIndex("tika_text")).trim() : "")
					, cursor.getString(cursor.getColumnIndex("detail_text")).trim());
			list.add(quran);
			cursor.moveToNext();
		}

		cursor.close();

		return list;
	}

	/**
	 * Returns the ayat numbers of every ayat-level row of the sura whose type contains
	 * detail_type, ordered by ayat_no. Each Quran holds only the trimmed number.
	 */
	public List<Quran> getAllAyatPiece(String sura_no, String detail_type){
		List<Quran> list = new ArrayList<Quran>();

		String selectQuery = "SELECT * FROM bn_detail "
				+ " where sura_no = ? and "
				+ "ayat_no != '0' and "
				+ "detail_type like ?"
				+ " order by ayat_no";

		Cursor cursor = rdb.rawQuery(selectQuery, new String[]{sura_no, "%" + detail_type + "%"});

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Quran quran = new Quran(cursor.getString(cursor.getColumnIndex("ayat_no")).trim());
			list.add(quran);
			cursor.moveToNext();
		}

		cursor.close();

		return list;
	}
	
	/**
	 * Returns the first 'T' row of the ayat that has tika_text, as a tika_text and detail_text
	 * pair. The query filter guarantees tika_text is non-null.
	 */
	public Quran getAyatWordTika(String sura_no, String ayat_no){
		String selectQuery = "SELECT tika_text, detail_text" + 
				" FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "tika_text is not null and "
				+ "detail_type like '%T%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		if(c != null){
			c.moveToFirst();
		}
				
		Quran quran = new Quran(
				c.getString(c.getColumnIndex("tika_text")).trim(), 
				c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns the 'J' text for one ayat from the first matching row.
	 */
	public Quran getAyatJogoshutro(String sura_no, String ayat_no){
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "detail_type like '%J%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		if(c != null){
			c.moveToFirst();
		}
				
		Quran quran = new Quran(c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
	
	/**
	 * Returns the 'M' text for one ayat from the first matching row.
	 */
	public Quran getAyatMulniti(String sura_no, String ayat_no){
		String selectQuery = "SELECT detail_text FROM bn_detail"
				+ " where sura_no = ? and "
				+ "ayat_no=? and "
				+ "detail_type like '%M%'";
   
		Cursor c = rdb.rawQuery(selectQuery, new String[]{sura_no, ayat_no});
		
		if(c != null){
			c.moveToFirst();
		}
				
		Quran quran = new Quran(c.getString(c.getColumnIndex("detail_text")).trim());
		
		c.close();
		
		return quran;
	}
}
