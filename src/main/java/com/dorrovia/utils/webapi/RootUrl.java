/*
 * Web API base address; its trailing slash lets relative paths resolve beneath api/.
 */
package com.dorrovia.utils.webapi;

public class RootUrl {

    public static String BASE_URL = "https://api.vendor.example/quran-hadith/api/";
}
