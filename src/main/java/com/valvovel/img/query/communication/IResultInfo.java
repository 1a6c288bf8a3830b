package com.valvovel.img.query.communication;

/**
 * <p>
 * The IResultInfo interface defines the result returned by the query server
 * to the client through the query server communication adapter.
 * </p>
 * <p>
 * The result contains a result code, an error message, a result object,
 * a source and a previous result.
 * </p> */

public interface IResultInfo
{
    // ================================================================
    // === Access routines ===
    // ================================================================
	int	getResultCode();
	/**
	 * Values follow ResultCode.isFailed and isWarning: negative fails, positive warns, zero
	 * succeeds.
	 */
	void setResultCode(int resultCode);

	String getErrorMsg();
	void setErrorMsg(String errorMsg);

	Object getObject();
	void setObject(Object object);

	/**
	 * Gets or sets user's communication source descriptor string.
	 */
	String getSource();
	void setSource(String source);
	
	IResultInfo getPreviousResult();
	/**
	 * Results link into a chain that CResultInfo.toString walks, so the chain must not loop back.
	 */
	void setPreviousResult(IResultInfo previousResult);

}
