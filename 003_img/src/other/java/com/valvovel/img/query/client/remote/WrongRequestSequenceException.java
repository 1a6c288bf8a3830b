package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;

/**
 * This exception occurs when a request is made out of the expected sequence.
 */
public class WrongRequestSequenceException extends RemoteRequestException
  {
  public String getMessage(QueryResource queryResource)
    {
    // The message is looked up by resource key so it follows the client's locale.
    return queryResource.getString ("Msg.WrongRequestSequenceException");
    }
  }
