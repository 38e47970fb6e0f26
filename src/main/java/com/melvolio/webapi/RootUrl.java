/*
 * Holds the base address of the web API as a public static string that other code can reassign.
 */
package com.melvolio.webapi;

public class RootUrl {

  public  static String BASE_URL = "http://api.softhouse.example/quran-hadith/api/";

}
