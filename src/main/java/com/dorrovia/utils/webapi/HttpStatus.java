/*
 * Status codes held as public static ints; ERROR is negative, so it lies outside the HTTP range
 * and cannot match a real response code.
 */
package com.dorrovia.utils.webapi;

public class HttpStatus {

    public static int OK = 200;
    public static int ERROR = -200;
    public static int BAD_REQUEST = 400;
    public static int UNAUTHORIZED = 401;
    public static int FORBIDDEN = 403;
    public static int NOT_FOUND = 404;
    public static int INTERNAL_SERVER_ERROR = 500;
    public static int NOT_IMPLEMENTED = 501;
    public static int BAD_GATWAY = 502;
}
