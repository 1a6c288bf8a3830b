package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.StringHolder;
import com.valvovel.img.OCA.oca_abuse;

public interface ReportSourceOperations
{
    /**
     * session_cookie is an unsigned long in requests but a Java int here, so values above
     * 2147483647 appear negative.
     */
    void initializeSecure(int session_cookie,
        String num_file,
        ReportPageListener listener)// raises (oca_abuse);
        throws oca_abuse;

    /**
     * Like initializeSecure but takes no session cookie. The listener may be null if the caller
     * sent a nil reference.
     */
    void initializeInsecure(String num_file,
        ReportPageListener listener)// raises (oca_abuse);
        throws oca_abuse;

    // post() may throw oca_abuse exception;
    boolean post(int session_cookie, String url)// raises (oca_abuse);
        throws oca_abuse;

    // postSynchronous() may throw oca_abuse exception;
    boolean postSynchronous(String url, StringHolder answer)// raises (oca_abuse);
        throws oca_abuse;

    void free();
}
