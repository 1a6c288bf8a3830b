package com.valvovel.img.query.client;

/**
 * Interface for a factory to create QueryDocument instances.
 *
 */
public interface QueryDocumentFactory
{
	/**
	 * Returns an array of document descriptions for all document types
	 * supported by the factory.
	 * @return The document descriptions for the supported types.
	 */
	public DocumentDesc[] getSupportedDocumentDescs();

	/**
	 * Returns the DocumentDesc for reports.
	 * @return The document description of default document type.
	 */
	public DocumentDesc getReportDocumentDesc();

	/**
	 * Returns the DocumentDesc for OLAP documents.
	 * @return The document description of default document type.
	 */
	public DocumentDesc getOlapDocumentDesc();

	/**
	 * Returns the default extension for the specified type of document.
	 * @param doc The document whose extension is requested.
	 * @return The default file extension.
	 */
	public String getDefaultExt(QueryDocumentBase doc) throws QueryDocumentException;

	/**
	 * Creates a new document object of the type specified by the DocumentDesc.
	 * @param sDocumentDescType String descriptor for the document to be created.
	 * @return The new document object.
	 */
	public QueryDocumentBase createDocument(String sDocumentDescType) throws QueryDocumentException;

	/**
	 * Creates a new document from an existing file
	 * @param sPath The path of the existing file.
	 * @param left The left connection token.
	 * @param sDocumentDescType String descriptor for the document if known.
	 * @return The new document object.
	 */
	public QueryDocumentBase createDocument(String sPath, String left, String sDocumentDescType)
		throws QueryDocumentException;

	/**
	 * Creates a new document from an local file
	 * @param sLocalPath The path of the local file.
	 * @param sDocumentDescType String descriptor for the document if known.
	 * @return The new document object.
	 */
	public QueryDocumentBase createLocalDocument(String sLocalPath, String sDocumentDescType)
		throws QueryDocumentException;
}
