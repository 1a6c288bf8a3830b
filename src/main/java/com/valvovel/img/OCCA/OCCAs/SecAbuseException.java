/*
 * CORBA user exception carrying an error text and an integer error code; each constructor passes
 * the repository ID from SecAbuseExceptionHelper to UserException as the message.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.UserException;

public final class SecAbuseException extends UserException
{

    public String errorString;
    public int error;

    public SecAbuseException()
    {
        super(SecAbuseExceptionHelper.id());
    }

    public SecAbuseException(String errorString, int error)
    {
        super(SecAbuseExceptionHelper.id());
        this.errorString = errorString;
        this.error = error;
    }

    public SecAbuseException(String reason, String errorString, int error)
    {
        // The reason is appended to the ID after a single space.
        super(SecAbuseExceptionHelper.id() + " " + reason);
        this.errorString = errorString;
        this.error = error;
    }
}
