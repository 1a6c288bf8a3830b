package com.valvovel.img.query.client;

/**
 * A QueryDocumentFactory creates an empty document into which the
 * user can begin entering search text, or creates a document
 * from scratch based on a string of search text.
 */
public interface QueryDocumentFactory
{
    QueryDocument createDocument() throws QueryDocumentException;

    /**
     * Builds a document that already holds sSearch as its search text.
     */
    QueryDocument createDocument(String sSearch) throws QueryDocumentException;
}
