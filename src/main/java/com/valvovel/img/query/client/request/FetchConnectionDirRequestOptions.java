/*
 * Options for fetching a connection directory; the nonzero values are distinct powers of two and
 * so can be combined with bitwise OR.
 */
package com.valvovel.img.query.client.request;

import java.io.Serializable;

public class FetchConnectionDirRequestOptions implements Serializable {
    public static final int FOLDERSONLY = 0;
    public static final int REPORTS = 1;
    public static final int CONNECTIONS = 2;
    public static final int CUBES = 4;
    public static final int CUBEVIEWS = 8;
    public static final int CUBEDEFS = 16;
}
