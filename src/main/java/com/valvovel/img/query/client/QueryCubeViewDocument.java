package com.valvovel.img.query.client;

import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;

/**
 * Interface for Query documents based on CubeView documents.
 */
public interface QueryCubeViewDocument extends QueryDocumentBase
{
	/**
	 * Returns the CubeView associated with the document.
	 *
	 * @return the CubeView associated with the document.
	 */
	public ICubeViewDocument getCubeViewDocument();

	/**
	 * Gets the Web Development Format (or WDF) used for browser-based documents.
	 *
	 * @return A byte array containing the WDF.
	 */
	public IByteArray getWDF();

	/**
	 * Sets the Web Development Format (or WDF) used for browser-based documents.
	 *
	 * @param wdfNew A byte array containing the WDF.
	 */
	public void setWDF(IByteArray wdfNew);

	/**
	 * Gets the cube URI string.
	 *
	 * @returns The URI string referencing the cube.
	 */
	public String getCubeURI();

	/**
	 * Sets the cube URI string.
	 *
	 * @param sCubeURI The URI string referencing the cube.
	 */
	public void setCubeURI(String sCubeURI);

	/**
	 * Returns the name service IOR string for communicating with IIOP servers.
	 *
	 * @return The IOR string for the name service.
	 */
	public String getNameServiceIOR();

	/**
	 * Sets the name service IOR string for communicating with IIOP servers.
	 *
	 * @param sNameServiceIOR The IOR string for the name service.
	 */
	public void setNameServiceIOR(String sNameServiceIOR);

	/**
	 * Updates the current document cube URI, and pass the change to the server.
	 */
	public void updateCubeURI() throws QueryDocumentException;
}
