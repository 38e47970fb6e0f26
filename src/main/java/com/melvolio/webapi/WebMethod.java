package com.melvolio.webapi;

/**
 * Define url sector here
 */

class WebMethod {

    static final String RECITER_COUNT = "reciter";
    /**
     * No leading slash, so this path resolves beneath the base URL's api/ segment.
     */
    static final String RECITER_DATA = "reciters?order=sequence&direction=asc";

}
