package com.valvovel.img.query.datadefinition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Implements the ISerializer interface.
 * This convenience class helps support Serialization and de-serialization.
 *
 */
public class CSerializer implements ISerializer, Serializable
{


	/**
	 * Save an object to a byte[].
	 * @param object The object to save.
	 * @return A byte[] containing the serialized object
	 * @exception java.io.IOException Errors in the serialization.
	 */
	public byte[] saveToBytes(Object object) throws IOException
	{
		byte[] byteArray;
		ByteArrayOutputStream byteStream;
		ObjectOutputStream objectStream;

		byteStream = new ByteArrayOutputStream();
		// The ObjectOutputStream constructor writes a stream header, so even a null object gives a
		// non-empty array.
		objectStream = new ObjectOutputStream(byteStream);

		objectStream.writeObject(object);
		// ObjectOutputStream buffers its data, and without this flush toByteArray could miss the
		// tail of the object.
		objectStream.flush();
		byteStream.flush();
		byteArray = byteStream.toByteArray();

		return byteArray;
	}

	/**
	 * Load an object from the given byte array.
	 * @param byteArray The byte array to load from.
	 * @return An object that represents the data retrieved from the byte array.
	 * @exception java.io.IOException Errors in the serialization.
	 * @exception java.lang.ClassNotFoundException The class was not found when reading in a serialized object
	 */
	public Object loadFromBytes(byte[] byteArray) throws IOException, ClassNotFoundException
	{
		Object object;
		ByteArrayInputStream byteStream;
		ObjectInputStream objectStream;

		byteStream = new ByteArrayInputStream(byteArray);
		// This constructor reads and checks the stream header. An empty array fails with
		// EOFException, and a null array fails with NullPointerException.
		objectStream = new ObjectInputStream(byteStream);

		object = objectStream.readObject();

		return object;
	}
}
