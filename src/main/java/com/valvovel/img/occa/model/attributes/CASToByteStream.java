package com.valvovel.img.occa.model.attributes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CASToByteStream {
	private ResourceBundle stringBundle;

	/**
	* Empty constructor that helps build the object
	 */
	public CASToByteStream() {
		// Fails with MissingResourceException if the bundle is absent. Each bundle entry maps an
		// attribute type name to a decimal byte code.
		stringBundle = ResourceBundle.getBundle(
							"com.valvovel.img.occa.model.attributes.CASToByteStreamResources_NoLoc", Locale.getDefault());
	}

	//Scratch pad to create a portion of an attribute group or to through away a group that
	//could not be build fully
	private ExtendedByteArrayOutputStream attributeByteStream = new ExtendedByteArrayOutputStream();
	private ExtendedByteArrayOutputStream finalByteStream = new ExtendedByteArrayOutputStream();

	/**
	* Takes the CAS passed in and builds a WDF string containning all the attributes
	* that were found
	*/
	public CASToByteStream(CAS cas)
	{
		// OMNIPRESENT is the fallback source name, also used by findSource.
		this(cas, "OMNIPRESENT");
	}

	public CASToByteStream(CAS cas, String primaryResourceName)
	{
		this(); //initialize everything

		try
		{
			//Note that the primary source is used for the general range and font
			//attributes
			SourceAttribute primarySource = findSource(cas, primaryResourceName);
			// If findSource returns null, this throws. The catch below then leaves the output
			// empty.
			RangeAttribute generalRange = (RangeAttribute)primarySource.containsAttribute(
																				(new RangeAttribute("GENERAL")));

			//before we can write out other ranges, we have to handle the general range
			if (generalRange != null)
			{
				//first gather the attributes
				read(generalRange);

				//write out the byte length of the attributes we found, then the attributes
				if (attributeByteStream.size() > 0)
				{
					// The length is written as a single byte. write(int) keeps only the low 8
					// bits, so a group of 256 bytes or more gets a wrong length.
					finalByteStream.write(attributeByteStream.size());
					attributeByteStream.writeTo(finalByteStream);
				}
			}

			// Only the ranges directly under the primary source are written, and GENERAL is
			// skipped because it was written above.
			Vector ranges = cas.getRangeAttributes(primarySource);

			for (int i = 0; i < ranges.size(); i++)
			{
				RangeAttribute currentRange = (RangeAttribute)ranges.elementAt(i);

				if (!currentRange.getRangeTypeString().equals("GENERAL"))
				{
					//gather the attributes
					read(currentRange);

					if (attributeByteStream.size() > 0)
					{
						//get the length of the WDF portion of the range (delimiters and name) and write that value first
						ByteArrayOutputStream wdfByteStream = currentRange.getWDFByteStream();
						// The length prefix covers the name bytes plus the attribute bytes. For
						// example, 5 name bytes and 7 attribute bytes give a prefix of 12, also
						// one byte.
						finalByteStream.write(wdfByteStream.size()
												+ attributeByteStream.size());

						//wdfByteStream has a count, the number of bytes with data, so we're good to just
						//	write the entire thing
						wdfByteStream.writeTo(finalByteStream);

						//attributeByteStream also has a count, the number of bytes with data, so we're good to just
						//	write the entire thing
						attributeByteStream.writeTo(finalByteStream);
					}
				}
			}

			//now that we're done, write out a 0(null terminate the byte stream)
			finalByteStream.write(0x0);
		}
		catch (Exception e)
		{
			// On any failure all output is discarded, so toHex returns null rather than a partial
			// stream.
			finalByteStream.reset();
		}
	}

	public String toHex()
	{
		return (finalByteStream.size() > 0)
						? finalByteStream.getHexString().toString() : null;
	}

	/**
	* Takes a RangeAttribute and writes the byte values of the contained String,
	* Byte, Short, ColorName and FontName attributes to the attribute stream,
	* followed by a single zero byte if any attributes were found.
	*/
	private void read(RangeAttribute range) throws IOException
	{
		// If the range has no attributes, no terminating zero is written. The stream stays empty
		// and the caller skips the range.
		boolean writeZeros = false;

		//first reset attributeByteStream
		attributeByteStream.reset();

		if (range != null)
		{
			//turn the attributes into atom strings and save
			Vector attributes = range.getNodeAttributes();
			for (int i = 0; i < attributes.size(); i++)
			{
				Attribute attribute = (Attribute)attributes.elementAt(i);

				// Types missing from the bundle return early without writing anything, yet they
				// still set writeZeros.
				if (attribute instanceof StringAttribute)
					readStringAttribute((StringAttribute)attribute);
				else if (attribute instanceof ByteAttribute)
					readByteAttribute((ByteAttribute)attribute);
				else if (attribute instanceof ColorNameAttribute)
				{
					((ColorNameAttribute)attribute).getWDFByteStream().writeTo(attributeByteStream);
				}
				else if (attribute instanceof FontNameAttribute)
				{
					((FontNameAttribute)attribute).getWDFByteStream().writeTo(attributeByteStream);
				}
				else if (attribute instanceof ShortAttribute)
					readShortAttribute((ShortAttribute)attribute);
				else
					throw new IOException("Encountered unknown attribute type: "
											+ range);

				//we should write zeros later, if we were succesful here
				writeZeros = true;
			}

			//terminate the attribute list with a zero byte
			if (writeZeros)
				attributeByteStream.write(0x0);
		}
	}

	/**
	* Takes a ByteAttribute and comverts its value(bytes) and name to a
	* hex string that represents a byte that goes into a WDF.
	*/
	private void readByteAttribute(ByteAttribute attribute)
			throws IOException
	{
		byte attributeTypeValue;

		if (attribute != null)
		{
			//first check get the value associated with the attribute name
			try
			{
				// The code must fit a signed byte (-128..127), so parseByte rejects a value such
				// as 200.
				attributeTypeValue = Byte.parseByte(stringBundle.getString(attribute.getTypeString()));
			}
			catch (Exception e)
			{
				return; //unknown type or type should be ignored
			}

			//If the boolean is negative, we have to force the top bit to enable the no flag
			if (attribute.isNO())
				attributeTypeValue += 0x80;

			//write out the type value and the value
			attributeByteStream.write(attributeTypeValue);
			// write(int) keeps the low 8 bits of the value.
			attributeByteStream.write(attribute.getValue());
		}
	}

	/**
	* Takes a ShortAttribute and comverts its value and name to a
	* hex string that represents a short that goes into a WDF.
	*/
	private void readShortAttribute(ShortAttribute attribute)
			throws IOException
	{
		byte attributeTypeValue;

		if (attribute != null)
		{
			//first check get the value associated with the attribute name
			try
			{
				attributeTypeValue = Byte.parseByte(stringBundle.getString(attribute.getTypeString()));
			}
			catch (Exception e)
			{
				return; //unknown type
			}

			//If the boolean is negative, we have to force the top bit to enable the no flag
			if (attribute.isNO())
				attributeTypeValue += 0x80;

			//write out the type value and the value, low byte first
			attributeByteStream.write(attributeTypeValue);
			// Written little-endian: 0x1234 becomes 0x34 then 0x12.
			attributeByteStream.write(attribute.getValue() & 0xFF);
			attributeByteStream.write((attribute.getValue() >> 8) & 0xFF);
		}
	}

	/**
	* Takes a StringAttribute and converts its value and name to a
	* hex string that represents the string that goes into a WDF.
	*/
	private void readStringAttribute(StringAttribute attribute)
			throws IOException
	{
		byte attributeTypeValue;

		if (attribute != null)
		{
			//first check get the value associated with the attribute name
			try
			{
				attributeTypeValue = Byte.parseByte(stringBundle.getString(attribute.getTypeString()));
			}
			catch (Exception e)
			{
				return; //unknown type
			}

			//If the boolean is negative, we have to force the top bit to enable the no flag
			if (attribute.isNO())
				attributeTypeValue += 0x80;

			//write out the type value; the length and bytes of the string follow
			attributeByteStream.write(attributeTypeValue);

			//the string could be null if it is a No attribute
			if (attribute.getValue() != null)
			{
				// The string length is written as one byte, so lengths of 256 or more wrap around.
				// The length counts the bytes of the value in 8859_1, the charset ByteStreamToHapi reads.
				byte[] valueBytes = attribute.getValue().getBytes("8859_1");
				attributeByteStream.write(valueBytes.length);

				//now write out values of the string
				if (valueBytes.length != 0)
					attributeByteStream.write(valueBytes);
			}
		}
	}

	/**
	* This method is used to get the source attribute that we should work with.
	* If there is a match between the primarySouceID and a source in the CAS
	* then that source should be used, if there is no match, then look for the
	* omnipresent source, otherwise return the first source in the list returned
	* by getSourceAttributes()
	*/
	private SourceAttribute findSource(CAS cas, String primarySourceID)
	{
		SourceAttribute source = null;

		Vector allSources = cas.getSourceAttributes();
		int sourceNumber = 0;

		//check for a cas with no sources
		if (allSources == null)
			return null;

		//search for the source name that matches primarySourceID first
		sourceNumber = allSources.indexOf(new SourceAttribute(primarySourceID));

		//not found, so look for the OMNIPRESENT source
		if (sourceNumber == -1 && !primarySourceID.equals("OMNIPRESENT"))
			sourceNumber = allSources.indexOf(new SourceAttribute("OMNIPRESENT"));

		//couldn't find a source that matched primarySourceID or OMNIPRESENT
		// so use the first source in the CAS
		if (sourceNumber == -1)
			sourceNumber = 0;

		source = (SourceAttribute)allSources.elementAt(sourceNumber);
		return source;
	}
}
