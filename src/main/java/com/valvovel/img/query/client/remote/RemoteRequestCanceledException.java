package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.CancelledTypeException;
import com.valvovel.img.query.client.QueryResource;

/**
 * This exception is thrown by the RemoteRequest methods when the
 * user cancels a request in the middle of processing. It carries
 * no ResultInfo instance.
 */
public class RemoteRequestCanceledException 
	extends RemoteRequestException
	implements CancelledTypeException
{
    /**
     * No result info is kept, so the message always comes from a fixed resource key.
     */
    public RemoteRequestCanceledException() {
        // do nothing
    }

    public String getMessage(QueryResource resource) {
        return resource.getString("Msg.RemoteRequestCanceledException");
    }
}
