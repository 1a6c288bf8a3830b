/*
 * Carries the result info of a failed server reply and turns it into localized text. getMessage
 * formats a resource pattern with the text for the result code and, when the innermost result in
 * the chain has one, that result's error message. getResultMessage returns just one of those two
 * texts. getDefaultResultCodeMessage maps result codes to resource keys, and getInnermostErrorMsg
 * follows the previous-result links to the end of the chain. RemoteQueryReportChannel.requestEx
 * catches this exception to recover the result info.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;

import java.text.MessageFormat;

/**
 * This exception is thrown by the RemoteRequest methods when an
 * error (failure) result comes back from the server.
 */
public class RemoteRequestErrorException
    extends RemoteRequestException
{
    /**
     * May be null; getMessage then returns a generic message and toString adds no details.
     */
    protected IResultInfo m_resultInfo;

    public RemoteRequestErrorException(IResultInfo resultInfo) {
        m_resultInfo = resultInfo;
    }

    public IResultInfo getResultInfo () { return m_resultInfo; }

    public String getMessage(QueryResource resource) {
        if (m_resultInfo == null) {
            return resource.getString("Msg.RemoteRequestErrorException");
        }
        // Starts with the two-argument key: args[0] gets the code's default text and args[1] the
        // numeric code.
        String msgKey = "Msg.RemoteRequestErrorException2";

        Object[] args = new Object[2];
        args[1] = new Integer(m_resultInfo.getResultCode());

        // try to find in the resources a message corresponding to the result code
        String defaultResultCodeMessage = getDefaultResultCodeMessage(resource, m_resultInfo.getResultCode());
        args[0] = defaultResultCodeMessage;

        // if there is an additional error message in the IResultInfo list, use that.
        String errorMsg = getInnermostErrorMsg(m_resultInfo);
        // When the innermost result has a message, the three-argument key is used and the message
        // becomes args[2]. Example: code -2 with innermost message "disk full" gives key
        // Msg.RemoteRequestErrorException3 with args [timeout text, -2, "disk full"].
        if (errorMsg != null && errorMsg.length() != 0) {
            msgKey = "Msg.RemoteRequestErrorException3";
            Object[] tmpArgs = new Object[3];
            for (int i = 0; i < args.length; i++)
                tmpArgs[i] = args[i];
            tmpArgs[2] = errorMsg;
            args = tmpArgs;
        }
        return MessageFormat.format(resource.getString(msgKey), args);
    }

    public String toString() {
        // Uses the top-level result's error message, not the innermost one that getMessage uses.
        String str = super.toString();
        if (m_resultInfo != null) {
            str += "[";
            str += "ErrorCode: " + m_resultInfo.getResultCode() + ", ";
            if (m_resultInfo.getErrorMsg() != null)
                str += "ErrorMsg: " + m_resultInfo.getErrorMsg();
            str += "]";
        }
        return str;
    }

    public static String getResultMessage(QueryResource resource, IResultInfo resultInfo) {

        // Prefers the innermost error message and falls back to the result code's text; for
        // example code -6 with no message gives the ResultCode.serverOutOfMemory resource text.
        // resultInfo must not be null, since its chain is read directly.
        String errorMsg = getInnermostErrorMsg(resultInfo);
        if (errorMsg == null || errorMsg.length() == 0)
            errorMsg = getDefaultResultCodeMessage(resource, resultInfo.getResultCode());
        return errorMsg;
    }

    protected static String getDefaultResultCodeMessage(QueryResource resource, int resultCode) {
        String resultCodeKey;

        // Each listed code selects one resource key that is then looked up. Any code without its
        // own case returns an empty string without a resource lookup.
        switch (resultCode) {
        case -1:
            resultCodeKey = "ResultCode.failed";
            break;
        case -2:
            resultCodeKey = "ResultCode.timeout";
            break;
        case -3:
            resultCodeKey = "ResultCode.serverUnavailable";
            break;
        case -6:
            resultCodeKey = "ResultCode.serverOutOfMemory";
            break;
        case -13:
            resultCodeKey = "ResultCode.verifyLogonFailed";
            break;
        case -10:
            resultCodeKey = "ResultCode.versionTooNew";
            break;
        case -11:
            resultCodeKey = "ResultCode.versionTooOld";
            break;
        case -14:
            resultCodeKey = "ResultCode.tableLogonFailed";
            break;
        case -8:
            resultCodeKey = "ResultCode.directoryItemLogonFailed";
            break;
        case -7:
            resultCodeKey = "ResultCode.serverConfigError";
            break;
        case -15:
            resultCodeKey = "ResultCode.serverProgrammingError";
            break;
        case -12:
            resultCodeKey = "ResultCode.invalidChartType";
            break;
        case -5:
            resultCodeKey = "ResultCode.nullResultInfo";
            break;
        case 7:
            resultCodeKey = "ResultCode.exceedLicenceLimit";
            break;
        case 1:
            resultCodeKey = "ResultCode.warning";
            break;
        case 2:
            resultCodeKey = "ResultCode.linkingWarning";
            break;
        case 3:
            resultCodeKey = "ResultCode.formulaParserWarning";
            break;
        case 4:
            resultCodeKey = "ResultCode.logonFailedWarning";
            break;
        case 5:
            resultCodeKey = "ResultCode.olderVersion";
            break;
        case 6:
            resultCodeKey = "ResultCode.newerVersion";
            break;
        default:
            if (ResultCode.isFailed(resultCode))
                resultCodeKey = "ResultCode.failed";
            else if (ResultCode.isWarning(resultCode))
                resultCodeKey = "ResultCode.warning";
            return "";
        }
        return resource.getString(resultCodeKey);
    }

    /**
     * Get the error message of the innermost (last) result info
     * in the given result info chain, or "" if it has none.
     */
    public static String getInnermostErrorMsg(IResultInfo resultInfo) {
        IResultInfo info = resultInfo;
        // Follows getPreviousResult until it returns null; a result with no previous link is its
        // own innermost result.
        IResultInfo previousResult = info.getPreviousResult();
        while (previousResult != null) {
            info = previousResult;
            previousResult = info.getPreviousResult();
        }
        String errorMsg = info.getErrorMsg();
        if (errorMsg == null)
            errorMsg = "";
        return errorMsg;
    }
}
