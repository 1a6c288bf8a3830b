package com.valvovel.img.query.client;

/**
 * A QueryException specifies one or more resource IDs which the
 * application can use to present information about the exception to
 * the end-user.
 */
abstract public class QueryException extends Exception
{
    /**
     * Resolves the user-facing text through resource, which holds the localized strings.
     */
    abstract public String
    getMessage(QueryResource resource);
}
