/*
 * Serves the game's save data through a content provider whose only response is a one-column
 * cursor built from native save-game dumping. The static block loads the native libraries when the
 * class is first initialized, so the SysUtils calls run with them in place. onCreate registers the
 * ".savegame" authority, and query reads the app's files directory, asks SysUtils for a dump
 * string and returns it as a single row. Delete, insert and update change nothing and return 0 or
 * null. The nested task performs a GET request off the calling thread.
 */
package com.miviria.google.hellokittycarnival;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.dreamcortex.DCPortableGameClient.utility.SysUtils;

public class SaveDataProvider extends ContentProvider {
  static {
    System.loadLibrary("jansson");
    System.loadLibrary("main");
  }
  
  private UriMatcher mUriMatcher = null;
  private static String package_name = "com.miviria.google.hellokittycarnival";

  public static String getPackageName() {
    return package_name;
  }

  @Override
  public boolean onCreate() {
    mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    mUriMatcher.addURI(getContext().getPackageName() + ".savegame", "profile", 1);
    return true;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    // Every URI gets the same single-item MIME type, built from the runtime package name.
    return "vnd.android.cursor.item/vnd." + getContext().getPackageName() + ".savegame";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    mUriMatcher.match(uri);
    String files_dir = getContext().getFilesDir().getPath();
    // The dump is built from whatever save files live under the app's private files directory.
    String save_json = SysUtils.dumpSaveGames(files_dir);
    String[] columns = new String[] { "savedump" };
    MatrixCursor mc = new MatrixCursor(columns);
    // When the dump is null the cursor still has the "savedump" column but zero rows, so callers
    // must check the count before reading.
    if (save_json != null) {
      String[] row = new String[] { save_json };
      mc.addRow(row);
    }
    return mc;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
  
  private class TransferLoggerTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... urls) {
      // Only the first argument is used, sent as a GET with "{}" as the body; the result is
      // dropped.
      SysUtils.getURL(0, urls[0], "GET", "{}", null, null);
      return null;
    }
  }

}
