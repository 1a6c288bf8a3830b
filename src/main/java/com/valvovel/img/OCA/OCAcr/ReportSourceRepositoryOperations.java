/*
 * Declares three repository operations; getReportSource returns its cookie and source through
 * IntHolder and ReportSourceHolder out-parameters.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.IntHolder;
import com.valvovel.img.OCA.oca_abuse;

public interface ReportSourceRepositoryOperations
{
    void getReportSource(String iid,
        IntHolder cookie,
        ReportSourceHolder pRSource)// raises (oca_abuse);
        throws oca_abuse;

    ReportSource getOpenReportSource(int cookie)// raises (oca_abuse);
        throws oca_abuse;

    void free();
}
