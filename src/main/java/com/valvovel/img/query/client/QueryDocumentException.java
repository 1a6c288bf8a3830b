/*
 * Abstract base for document exceptions; declares no members of its own.
 */
package com.valvovel.img.query.client;

abstract public class QueryDocumentException extends QueryException
{
}
