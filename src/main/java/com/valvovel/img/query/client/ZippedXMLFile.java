/*
 * Saves and restores one object as an XML file in the user's home directory, named after the entry
 * name. The first instance computes that directory for all instances, and every constructor
 * configures the passed serializer's output options. serializeXMLToZip writes the object and
 * serializeXMLFromZip parses the file back into an object. A SecurityException in either call sets
 * m_bDoNothing, turning all later calls on that instance into no-ops.
 */
package com.valvovel.img.query.client;

import com.ibm.xml.parser.Parser;
import com.valvovel.img.xmlserializer.XMLDeserializeException;
import com.valvovel.img.xmlserializer.XMLParseTreeNode;
import com.valvovel.img.xmlserializer.XMLSerializer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class 
    ZippedXMLFile
{
	public
	ZippedXMLFile(String zipEntryName, XMLSerializer xmlSerializer)
	{
		m_zipEntryName = zipEntryName;
		m_bDoNothing = false;
		
		// Computed once and shared; a separator is appended when missing, e.g. "/home/u" becomes
		// "/home/u/". If reading properties is denied, the path is empty and names resolve
		// relative to the working directory.
		if( sm_zipFilePath == null ) {
			try {
				String separator = System.getProperty("file.separator");
				sm_zipFilePath = System.getProperty("user.home");
				if( sm_zipFilePath.lastIndexOf(separator) != sm_zipFilePath.length() - separator.length() )
					sm_zipFilePath += separator;
			} catch( SecurityException e ) {
				sm_zipFilePath = "";
			}
		}

		m_xmlSerializer = xmlSerializer;

		// These options are set on the passed serializer object itself.
		m_xmlSerializer.setEasyReading(true);
		m_xmlSerializer.setSimpleString(true);
		m_xmlSerializer.setNoHierarchy(true);
		m_xmlSerializer.setDiversifiedField(true);
		m_xmlSerializer.setSpecialEmptyVector(true);
   }
	
	public Object
	serializeXMLFromZip()
	{ 
  		// Once disabled, null is returned without touching the file system.
  		if( m_bDoNothing )
   			return null;

		Object rc = null;

		Parser xmlParser = new Parser(sm_zipFilePath + m_zipEntryName + sm_zipExt);
		xmlParser.setKeepComment(false);
		xmlParser.setProcessExternalDTD(false);
		xmlParser.setProcessNamespace(false);
		xmlParser.setEndBy1stError(false);

		FileInputStream readStream;
		try {
			// Reads the same path plus ".xml" that serializeXMLToZip writes.
			readStream = new FileInputStream(sm_zipFilePath + m_zipEntryName + sm_xmlExt);
		  	XMLParseTreeNode xmlTree = XMLParseTreeNode.CreateNode(xmlParser.readStream(readStream));

			rc = m_xmlSerializer.deserializeSingletone(xmlTree);

			readStream.close();
		}
		catch(IOException e)
		{
			// I/O and deserialization errors print a message and return null but, unlike a
			// SecurityException, do not disable later attempts.
			System.out.println(e.getMessage());
		}
		catch(XMLDeserializeException e)
		{
			System.out.println(e.getMessage());
		}
		catch(SecurityException e)
		{
			System.out.println(e.getMessage());
			m_bDoNothing = true;
		}

   		return rc;
	} 

	public void
	serializeXMLToZip(Object obj)
	{ 
  		if( m_bDoNothing )
		return;

		try {
			// Opening truncates any existing file, so a failed write can leave it partial.
			FileOutputStream writeStream = new FileOutputStream(sm_zipFilePath + m_zipEntryName + sm_xmlExt);
			OutputStreamWriter writer = new OutputStreamWriter(writeStream);

			m_xmlSerializer.serializeSingleton(obj, writer);

			writer.flush();
			writeStream.flush();

			writer.close();
			writeStream.close();
		} catch(IOException eio) {
		} catch( SecurityException e ) {
			m_bDoNothing = true;
		}
	}

	protected final static String
   		sm_zipFilename = "SeagateAnalysis.zip",
   		sm_xmlExt = ".xml",
   		sm_zipExt = ".zip";

	protected static String
   		sm_zipFilePath = null;

	protected XMLSerializer
   		m_xmlSerializer;

	protected String
   		m_zipEntryName;

	/**
	 * Set only on a SecurityException and never cleared for the life of the instance.
	 */
	protected boolean
   		m_bDoNothing;
}
