package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.communication.ICompoundResultInfo;
import com.valvovel.img.query.communication.IDetailResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Class RemoteRequestErrorException represents an error to indicate that a remote method
 * call returns errors. This error can be caught and handled specially.
 *
 */
public class RemoteRequestErrorException extends RemoteRequestException
{
	/**
	 * Loaded lazily on first use and shared by all instances. The check-then-set is not
	 * synchronized.
	 */
	protected static ResourceBundle m_resourceBundle;
	protected IResultInfo m_resultInfo;

	/**
	 * resultInfo may be null. getMessage then falls back to a generic resource string.
	 */
	public RemoteRequestErrorException(IResultInfo resultInfo) {
		m_resultInfo = resultInfo;
	}

	public IResultInfo getResultInfo() {
		return m_resultInfo;
	}

	/**
	 * Return error message.
	 */

	public String getMessage(QueryResource resources) {
		if (m_resultInfo == null) {
			return resources.getString("Msg.RemoteRequestErrorException");
		} else {
			return getResultMessage(m_resultInfo);
		}
	}

	public String getDetailMessage(QueryResource resources) {
		// A null result info has no detail message.
		if (m_resultInfo == null)
			return null;
		return getDetailResultMessage(m_resultInfo);
	}

	public String toString() {
		String str = super.toString();
		if (m_resultInfo != null) {
			str = str + "[";
	
			str = str + "ErrorCode: " + m_resultInfo.getResultCode() + ", ";
	
			if (m_resultInfo.getErrorMsg() != null) {
				str = str + "ErrorMsg: " + m_resultInfo.getErrorMsg();
			}
			str = str + "]";
		}
		return str;
	}

	/**
	 * Extract the message for display to the user: the innermost error message, or the
	 * default message for the result code if that is empty.
	 */
	public static String getResultMessage(IResultInfo resultInfo) {
		// The server's own innermost message wins. The resource text for the code is used only
		// when that message is empty.
		String msg = getInnermostErrorMsg(resultInfo);
		if (msg == null || msg.length() == 0) {
			msg = getDefaultResultCodeMessage(resultInfo.getResultCode());
		}
		return msg;
	}

	protected static String getDefaultResultCodeMessage(int resultCode) {
		// The bundle is resolved for the default locale at the time of first use. Later locale
		// changes do not affect it.
		if (m_resourceBundle == null) {
			m_resourceBundle = ResourceBundle.getBundle("com.valvovel.img.query.client.remote.ResultCode", Locale.getDefault());
		}
		String strCode;
		switch (resultCode) {
			case ResultCode.failed: strCode = "ResultCode.failed" ; break;
			case ResultCode.timeout: strCode = "ResultCode.timeout" ; break;
			case ResultCode.serverUnavailable: strCode = "ResultCode.serverUnavailable" ; break;
			case ResultCode.nullResultInfo: strCode = "ResultCode.nullResultInfo" ; break;
			case ResultCode.serverOutOfMemory: strCode = "ResultCode.serverOutOfMemory" ; break;
			case ResultCode.serverConfigError: strCode = "ResultCode.serverConfigError" ; break;
			case ResultCode.directoryItemLogonFailed: strCode = "ResultCode.directoryItemLogonFailed" ; break;
			case ResultCode.serverProgrammingError: strCode = "ResultCode.serverProgrammingError" ; break;
			case ResultCode.versionTooNew:  strCode = "ResultCode.versionTooNew" ; break;
			case ResultCode.versionTooOld:  strCode = "ResultCode.versionTooOld" ; break;
			case ResultCode.invalidChartType:  strCode = "ResultCode.invalidChartType" ; break;
			case ResultCode.verifyLogonFailed:  strCode = "ResultCode.verifyLogonFailed" ; break;
			case ResultCode.tableLogonFailed:  strCode = "ResultCode.tableLogonFailed" ; break;
			case ResultCode.missingParameterValueError:  strCode = "ResultCode.missingParameterValueWarning" ; break;
			// Code 9 and code -16 share the missing-parameter text.
			case ResultCode.missingParameterValueWarning:  strCode = "ResultCode.missingParameterValueWarning" ; break;
			case ResultCode.warning: strCode = "ResultCode.warning" ; break;
			case ResultCode.formulaParserWarning: strCode = "ResultCode.formulaParserWarning" ; break;
			case ResultCode.logonFailedWarning: strCode = "ResultCode.logonFailedWarning" ; break;
			case ResultCode.linkingWarning: strCode = "ResultCode.linkingWarning" ; break;
			case ResultCode.exceedLicenceLimit: strCode = "ResultCode.exceedLicenceLimit" ; break;
			case ResultCode.newerVersion: strCode = "ResultCode.newerVersion" ; break;
			case ResultCode.olderVersion: strCode = "ResultCode.olderVersion" ; break;
			default:
				// Codes without their own entry fall back to the generic failed or warning
				// message. Other codes get an empty string.
				if (ResultCode.isFailed(resultCode))
					strCode = "ResultCode.failed";
				else if (ResultCode.isWarning(resultCode))
					strCode = "ResultCode.warning";
				else
					// unmapped result codes have no default message
					return "";
		}
		return m_resourceBundle.getString(strCode);
	}

	/**
	 * Extract the innermost error message from the result object received
	 * from the server.
	 * @return The innermost error message, or empty string if there is none.
	 */
	public static String getInnermostErrorMsg(IResultInfo resultInfo) {
		String strErrorMsg;

		// First check the detail results of a compound result.
		IResultInfo firstFailedResult = resultInfo;
		// For a compound result, the first detail whose code counts as failed is used. If none has
		// failed, the compound result itself is used.
		if (firstFailedResult instanceof ICompoundResultInfo) {
			// Find the first failed detail result.
			ICompoundResultInfo compoundResult = (ICompoundResultInfo) firstFailedResult;
			int detailResultCount = compoundResult.getDetailResultCount();
			for (int i = 0; i < detailResultCount; i++) {
				IResultInfo detailResult = compoundResult.getDetailResults(i);
				if (detailResult != null && ResultCode.isFailed(detailResult.getResultCode())) {
					firstFailedResult = detailResult;
					break;
				}
			}
		}
		// Get the innermost result
		for ( ; ; ) {
			IResultInfo prevResult = firstFailedResult.getPreviousResult();
			if (prevResult != null) {
				firstFailedResult = prevResult;
			} else {
				break;
			}
		}
		strErrorMsg = firstFailedResult.getErrorMsg();
		if (strErrorMsg == null)
			return "";
		return strErrorMsg;
	}

	/**
	 * Build the detail message from the default message for the result code and the
	 * detail messages of the chain of results received from the server.
	 */
	public static String getDetailResultMessage(IResultInfo resultInfo) {
		// The detail text starts with the default text for the chosen result's code. Each detail
		// message along the previous-result chain follows, separated by blank lines.
		IResultInfo currentResult = resultInfo;
		if (currentResult instanceof ICompoundResultInfo) {
			// Find the first failed detail result.
			ICompoundResultInfo compoundResult = (ICompoundResultInfo) currentResult;
			int detailResultCount = compoundResult.getDetailResultCount();
			for (int i = 0; i < detailResultCount; i++) {
				IResultInfo detailResult = compoundResult.getDetailResults(i);
				if (detailResult != null && ResultCode.isFailed(detailResult.getResultCode())) {
					currentResult = detailResult;
					break;
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		// This may append an empty string for unmapped codes, so the first detail then gets no
		// leading separator.
		sb.append(getDefaultResultCodeMessage(currentResult.getResultCode()));
		while (currentResult != null) {
			if (currentResult instanceof IDetailResultInfo) {
				IDetailResultInfo detailResult = (IDetailResultInfo) currentResult;
				String detailMsg = detailResult.getDetailMsg();
				if (detailMsg != null) {
					if (sb.length() > 0) {
						sb.append("\n\n");
					}
					sb.append(detailMsg);
				}
			}
			currentResult = currentResult.getPreviousResult();
		}
		// Returns null, not an empty string, when there is no default text and no detail message.
		if (sb.length() == 0)
			return null;
		return sb.toString();
	}
}
