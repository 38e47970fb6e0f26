/*
 * Endpoint paths relative to the base URL, with the query parameters written into the path string.
 */
package com.dorrovia.utils.webapi;

class WebMethod {

    static final String RECITER_DATA = "reciters?order=sequence&direction=asc";
    static final String RECITER_COUNT = "reciter";
}
