/*
 * Reads every plain file in a directory into one JSON object keyed by file name, and sends one
 * HTTP request and returns the response body as a string. Both methods give null on any I/O or
 * JSON failure instead of throwing, and dumpSaveGames also gives null for a missing or empty
 * directory.
 */
package com.dreamcortex.DCPortableGameClient.utility;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SysUtils {
  public static String dumpSaveGames(String filesDir) {
    // listFiles gives null when the path is not a readable directory, and the filter drops
    // subdirectories. For example, a.sav holding "one" and b.sav holding "two" give
    // {"a.sav":"one","b.sav":"two"}.
    File[] files = new File(filesDir).listFiles(File::isFile);
    if (files == null || files.length == 0) {
      return null;
    }
    JSONObject dump = new JSONObject();
    try {
      for (File file : files) {
        dump.put(file.getName(), Files.readString(file.toPath()));
      }
    } catch (IOException | JSONException e) {
      return null;
    }
    return dump.toString();
  }

  /**
   * The same timeout, in milliseconds, bounds both connecting and reading.
   */
  public static String getURL(int timeout, String url, String method, String body, String contentType, Map<String, String> headers) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      connection.setRequestMethod(method);
      if (contentType != null) connection.setRequestProperty("Content-Type", contentType);
      if (headers != null) headers.forEach(connection::setRequestProperty);
      // The body is written only for non-GET methods, because setDoOutput makes HttpURLConnection
      // turn a GET into a POST.
      if (body != null && !"GET".equals(method)) {
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes());
      }
      return new String(connection.getInputStream().readAllBytes());
    } catch (IOException e) {
      return null;
    }
  }
}
