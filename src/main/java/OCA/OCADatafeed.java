/*
 * Remote data-source interface. Clients register or unregister OCADatafeedListener callbacks,
 * choose a slice of index dimensions and read cell data or attributes, either at once as arrays or
 * by delivery to an iterator listener passed to getData or getAttr. Pending requests can be
 * cleared for one iterator or for all of them. Sparse-read and create-cell policies are read and
 * set through paired getters and setters. free is the only operation that declares no
 * datafeed_abuse.
 */
package OCA;

import jacorb.Orb.WString;

public interface OCADatafeed extends org.omg.CORBA.CORBject
{
	//	Constants:
	short ERR_UNDEFINED = 0;
	/**
	 * The error codes are distinct short values from 0 to 3.
	 */
	short ERR_NO_ACCESS = 1;
	short ERR_TOO_LARGE = 2;
	short ERR_BAD_ADDR = 3;
	boolean free$oneway = true;
	
	//	Operations:
	boolean registerDatafeedListener(OCADatafeedListener listener)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	boolean unregisterDatafeedListener(OCADatafeedListener listener)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	short setPartialMaxLength(short maxLength)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	boolean setDataSlice(int idim[])
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	boolean isSparse()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	boolean getSparseReadPolicy()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void setSparseReadPolicy(boolean sparseRead)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	boolean getCreateCellPolicy()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void setCreateCellPolicy(boolean createCell)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	/**
	 * Returns nothing; results can reach the caller only through iter, whose calls the data
	 * iterator listener skeleton dispatches.
	 */
	void getData(boolean sparse, int idim[], OCADataIteratorListener iter)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	/**
	 * The synchronous counterpart of getData for the same index array.
	 */
	cellDatum[] getDataImmediate(int idim[])
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void clearAllDataRequests()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void clearIterDataRequests(OCADataIteratorListener iter)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	cellDatum getCellValue(int idim[])
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void setCellValue(int idim[], cellDatum cellValue)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	boolean hasAttr()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	/**
	 * The attribute counterpart of getData, delivering to an OCAAttrIteratorListener.
	 */
	void getAttr(boolean sparse, int idim[], OCAAttrIteratorListener iter)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	WString[] getAttrImmediate(int idim[])
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void clearAllAttrRequests()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void clearIterAttrRequests(OCAAttrIteratorListener iter)
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	WString getCellAttr(int idim[])
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	OCA.NaN[] getValidNaNs()
		throws OCA.OCADatafeedPackage.datafeed_abuse;
	void free();
}
