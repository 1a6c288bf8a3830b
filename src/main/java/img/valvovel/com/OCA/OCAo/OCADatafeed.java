/*
 * Declares the remote data-feed operations as a CORBA object interface. It covers listener
 * registration; settings for partial length, data slice, sparse reading and cell creation; data
 * and attribute reads, either through a listener or returned at once; cell reads and writes; and
 * the valid NaN values. Every operation except free may raise datafeed_abuse.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCADatafeedPackage.datafeed_abuse;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 *
 * The OCADatafeed IDL interface.
 *
 */

public interface OCADatafeed extends CORBject {

    /**
     * Error codes 0 to 3 as shorts. Interface fields are implicitly public, static and final.
     */
    short ERR_UNDEFINED = ((short)0);
    short ERR_NO_ACCESS = ((short)1);
    short ERR_TOO_LARGE = ((short)2);
    short ERR_BAD_ADDR = ((short)3);

    boolean registerDatafeedListener(OCADatafeedListener l)
        throws datafeed_abuse;

    boolean unregisterDatafeedListener(OCADatafeedListener l)
        throws datafeed_abuse;

    short setPartialMaxLength(short maxBytes) throws datafeed_abuse;

    boolean setDataSlice(int[] slice) throws datafeed_abuse;

    boolean isSparse() throws datafeed_abuse;

    boolean getSparseReadPolicy() throws datafeed_abuse;

    void setSparseReadPolicy(boolean s) throws datafeed_abuse;

    boolean getCreateCellPolicy() throws datafeed_abuse;

    void setCreateCellPolicy(boolean c) throws datafeed_abuse;

    /**
     * Returns nothing and takes an OCADataIteratorListener, the callback type whose dataPartial,
     * requestComplete and aborted calls the listener skeleton dispatches.
     */
    void getData(boolean sparse, int[] indices, OCADataIteratorListener l)
        throws datafeed_abuse;

    /**
     * Returns the cell data directly as its result instead of through a listener.
     */
    cellDatum[] getDataImmediate(int[] indices)
        throws datafeed_abuse;

    void clearAllDataRequests()
        throws datafeed_abuse;

    void clearIterDataRequests(OCADataIteratorListener l)
         throws datafeed_abuse;

    cellDatum getCellValue(int[] indices)
        throws datafeed_abuse;

    void setCellValue(int[] indices, cellDatum newDat)
        throws datafeed_abuse;

    boolean hasAttr()
        throws datafeed_abuse;

    void getAttr(boolean sparse, int[] indices, OCAAttrIteratorListener l)
         throws datafeed_abuse;

    WString[] getAttrImmediate(int[] attIndices)
         throws datafeed_abuse;

    void clearAllAttrRequests()
         throws datafeed_abuse;

    void clearIterAttrRequests(OCAAttrIteratorListener l)
         throws datafeed_abuse;

    WString getCellAttr(int[] attIndices)
        throws datafeed_abuse;

    NaN[] getValidNaNs()
        throws datafeed_abuse;

    /**
     * Declares no datafeed_abuse, unlike every other operation here, and is flagged oneway by the
     * constant below.
     */
    void free();

    // marks free() as a oneway operation
    static final boolean free$oneway = true;
}
