package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;

/**
 * This exception class is the superclass for all exception classes
 * thrown by RemoteQueryDocument request methods when something
 * other than a successful result comes from the communication
 * adapter.
 */
public
abstract class RemoteRequestException
    extends QueryException
{
    /**
     * Checks for error result and throws the right exception.
     */
    public static void checkError(IResultInfo resultInfo) throws RemoteRequestException
    {
        // A missing result is treated as failure code -5, so callers always get an exception
        // rather than silent success.
        if (resultInfo == null) {
            resultInfo = new CResultInfo(ResultCode.nullResultInfo, null, null);
        }
        if (ResultCode.isFailed(resultInfo.getResultCode())) {
            throw create(resultInfo);
        }
    }

    public static RemoteRequestException create(IResultInfo resultInfo)
    {
        RemoteRequestException ex = null;

        int resultCode = resultInfo.getResultCode();
        switch (resultCode) {
        case ResultCode.cancelled:
            ex = new RemoteRequestCanceledException();
            break;
        case ResultCode.agentTimeout:
            Debug.TRACE("XXX Agent timeout XXX");
            ex = new AgentTimeoutException(resultInfo);
            break;
        default:
            // Non-negative codes produce no exception and this method returns null. It is reached
            // through checkError only for failed codes.
            if (resultCode < 0)
                ex = new RemoteRequestErrorException(resultInfo);
            // else not an error (shouldn't be here)
            break;
        }
        return ex;
    }
}
