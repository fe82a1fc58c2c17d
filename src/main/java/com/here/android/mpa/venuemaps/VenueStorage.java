package com.here.android.mpa.venuemaps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.nokia.maps.Analytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * SQLite-backed store of venues. Each row holds a gmlid, four bounding-box corner values and an
 * optional JSON description. Every method except the constructor and close() uses database, which
 * stays null until open() is called.
 */
class VenueStorage {
  
  private static final String TAG = VenueStorage.class.getSimpleName();
  
  interface Listener {
    void onVenueReady(Venue venue, String venueId);
  };
  
  /**
   * Parses a venue's JSON off the main thread. onPostExecute runs on the main thread, so the
   * listener is called there, and it gets a null Venue if parsing failed.
   */
  private static class VenueParserTask extends AsyncTask<String, Void, Venue> {
    
    private Listener listener = null;
    private String venueId = null;
    
    public VenueParserTask(Listener listener, String venueId) {
      this.listener = listener;
      this.venueId = venueId;
    }
    
    /**
     * Malformed JSON is printed and swallowed, so callers see null rather than an exception.
     */
    private Venue parseVenue(JSONTokener tokener) {
      JSONObject jo = null;
      Venue v = null;
      try {
        jo = new JSONObject(tokener);
        v = BuildingModelJSONReaderWriter.readVenue(jo); // decode
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
      
      return v;
    }
    
    @Override
    protected Venue doInBackground(String... params) {
      
      // With no listener nobody would receive the result, so parsing is skipped.
      if (listener == null)
        return null;
      // Exactly one JSON string is expected; any other count yields null.
      if (params.length != 1)
        return null;
      return parseVenue(new JSONTokener(params[0]));
    }
    
    @Override
    protected void onPostExecute(Venue venue) {
      if (listener != null) {
        //decoding the JSON might have taken long time
        //call back with the parsed Venue
        listener.onVenueReady(venue, venueId);
      }
    }
  }
  
  private static class VenueStorageHelper extends SQLiteOpenHelper {
    private static final String DATABASE_CREATE = "create table venues (_id integer primary key autoincrement, "
        + "gmlid text not null, " + "bblattl double, " + "bblongtl double, " + "bblatbr double, "
        + "bblongbr double, " + "json text" + ");";

    VenueStorageHelper(Context context) {
      // Schema version 1. Raising it runs onUpgrade, which discards every stored venue.
      super(context, "VenueStorage", null, 1);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL(DATABASE_CREATE);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Upgrades do not migrate data; venues must be inserted again afterwards.
      db.execSQL("DROP TABLE IF EXISTS " + "venues");
      onCreate(db);
    }
  };
  
  private final Context context;
  private VenueStorageHelper helper;
  private SQLiteDatabase database;
  
  public VenueStorage(Context context) {
    this.context = context;
    helper = new VenueStorageHelper(this.context);
  }
  
  private static double readDouble(Cursor c, String colName) {
    return c.getDouble(c.getColumnIndexOrThrow(colName));
  }
  
  /**
   * Utility method
   * 
   * 
   * @param c - query cursor from the venues table
   * @return list of all short VenueInfos that match the query
   */
  private List<VenueInfo> readVenues(Cursor c) {
    List<VenueInfo> vis = new ArrayList<>();
    // A null cursor or an empty result gives an empty list, never null.
    if (c != null && c.moveToFirst()) {
      do {
        VenueInfo vi = new VenueInfo(c.getString(c.getColumnIndexOrThrow("gmlid")),
            new GeoBoundingBox(new GeoCoordinate(readDouble(c, "bblattl"), readDouble(c, "bblongtl")),
                new GeoCoordinate(readDouble(c, "bblatbr"), readDouble(c, "bblongbr"))));
        vis.add(vi);
      } while (c.moveToNext());

    }
    
    return vis;
  }
  
  /**
   * Begins the transaction.
   */
  public void beginTransaction() {
    // Pair with endTransaction() in a finally block. Unless setTransactionSuccessful() was called
    // first, SQLiteDatabase rolls the changes back.
    database.beginTransaction();
  }
  
  
  /**
   * Clears all stored Venues.
   */
  public void clearAllVenues() {
    // Empties the store by rebuilding the table from DATABASE_CREATE instead of deleting rows.
    database.execSQL("DROP TABLE IF EXISTS " + "venues");
    database.execSQL(VenueStorageHelper.DATABASE_CREATE);
  }
  
  /**
   * Closes the storage operation.
   */
  public void close() {
    helper.close();
  }
  
  /**
   * Ends the transaction.
   */
  public void endTransaction() {
    database.endTransaction();
  }
  
  /**
   * Gets the cursor to iterate through all the stored venues.
   * 
   * @return cursor for the venues
   */
  public Cursor getAllVenues() {
    return database.query("venues", new String[] {
        "gmlid", "bblattl", "bblongbr", "bblatbr", "bblongbr"
    }, null, null, null, null, null);
  }

  /**
   * Gets the venue associated with the specified geold.
   * 
   * @param geold - the key associated with the required venue
   * @param listener - if not null, is called back with the Venue once it is
   *          ready to use
   * @return true if the JSON description of the venue was found and the
   *         listener will be called to report the parsed Venue API object.
   */
  public boolean getVenue(String geold, Listener listener) {

    boolean aok = false;

    if (listener != null) {
      // gmlid is not declared unique in the schema, so the first matching row decides the result.
      Cursor cursor = database.query(true, "venues", new String[] {"gmlid", "json"}, "gmlid=?",
          new String[] {String.valueOf(geold)}, null, null, null, null);
      
      if (cursor != null) {
        if (cursor.moveToFirst()) 
        {
          int idxJson = cursor.getColumnIndex("json");
          if (idxJson >= 0)
          {
            String json = cursor.getString(idxJson);
            // A row added by insertVenue has no JSON until setJSON is called. Until then this
            // returns false and the listener is never called.
            if (json != null && !json.isEmpty())
            {
              // Parsing is asynchronous. Returning true only means a callback is pending, not that
              // parsing succeeded.
              new VenueParserTask(listener, geold).execute(new String[] {json});
              aok = true;
            }
          }
        }
        cursor.close();
      }
    }
    return aok;
  }
  
  /**
   * Returns a list of venues (short form, bounding boxes) bounding a specific
   * lat-long coordinate.
   * 
   * @param lat - latitude
   * @param longt - longitude
   * @return list of venues
   */
  public List<VenueInfo> getVenuesAt(double lat, double longt) {
    // Matches boxes containing the point: bblatbr <= lat <= bblattl and bblongtl <= longt <=
    // bblongbr. Example: corners (52.6, 13.3) and (52.4, 13.5) match lat 52.5, longt 13.4.
    Cursor cursor = database.query(true, "venues", new String[] {"gmlid", "bblattl", "bblongtl", "bblatbr",
        "bblongbr"}, "bblattl>=" + Double.toString(lat) + " and bblongtl<=" + Double.toString(longt)
        + " and bblatbr<=" + Double.toString(lat) + " and bblongbr>=" + Double.toString(longt), null, null,
        null, null, null);
    List<VenueInfo> lst = readVenues(cursor);
    if (cursor != null)
      cursor.close();
    Analytics.a().b();
    return lst;
  }
  
  /**
   * Returns a list of venues (short form, bounding boxes) that lie inside the
   * box outlined by the bounding box coordinates.
   * 
   * @param nlat
   * @param wlong
   * @param slat
   * @param elong
   * @return list of venues
   */
  public List<VenueInfo> getVenuesInside(double nlat, double wlong, double slat, double elong) {
    Cursor cursor = database.query(true, "venues", new String[] {"gmlid", "bblattl", "bblongtl", "bblatbr",
        "bblongbr"}, "bblattl<=" + Double.toString(nlat) + " and bblongtl>=" + Double.toString(wlong)
        + " and bblatbr>=" + Double.toString(slat) + " and bblongbr<=" + Double.toString(elong), null,
        null, null, null, null);
    List<VenueInfo> lst = readVenues(cursor);
    if (cursor != null)
      cursor.close();

    Analytics.a().b();

    return lst;
  }
  
  /**
   * Inserts a venue into this storage. Important fields are stored individually
   * for a more efficient lookup while the venue proper is in a JSON format.
   * 
   * @param geold - the unique global ID associated with this venue
   * @param minlat
   * @param minlong
   * @param maxlat
   * @param maxlong are combined to form a bounding box for this venue
   * @return the rowId or -1 if the operation failed
   */
  public long insertVenue(String geold, double minlat, double minlong, double maxlat, double maxlong) {
    
    ContentValues values = new ContentValues();
    // The json column is left null here; setJSON fills it in later.
    values.put("gmlid", geold);
    values.put("bblattl", minlat);
    values.put("bblongtl", minlong);
    values.put("bblatbr", maxlat);
    values.put("bblongbr", maxlong);
    
    // SQLiteDatabase.insert returns -1 on failure instead of throwing.
    return database.insert("venues", null, values);
  }
  
  /**
   * Opens the storage for operations.
   * 
   * @return this storage, opened
   */
  public VenueStorage open() {
    // On first use this creates the file and runs onCreate, or runs onUpgrade on a version change.
    // It may do disk I/O.
    database = helper.getWritableDatabase();
    return this;
  }
  
  /**
   * Stores the JSON description of a venue.
   * 
   * @param geold - global id of the venue to associate the JSON content with
   * @param json - JSON string
   * @return true on success
   */
  public boolean setJSON(String geold, String json) {
    ContentValues values = new ContentValues();
    values.put("json", json);
    // Updates every row sharing this gmlid. Returns false when no such row exists.
    return database.update("venues", values, "gmlid=?", new String[] {String.valueOf(geold)}) > 0;
  }
  
  /**
   * Sets the transaction as successful.
   * 
   */
  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }
  
  /**
   * Indicates if this storage has venues in it.
   * 
   * @return true if venues are present.
   */
  public boolean venuesExist() {
    boolean ret = false;
    Cursor cursor = getAllVenues();
    if (cursor != null) {
      // Only the presence of a first row matters.
      ret = cursor.moveToFirst();
      cursor.close();
    }
    return ret;
  }
}
