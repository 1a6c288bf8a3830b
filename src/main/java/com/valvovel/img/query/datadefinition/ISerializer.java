package com.valvovel.img.query.datadefinition;

import java.io.IOException;

/**
 * Interface for saving/retrieving image (in byte array) to/from an object.
 */
public interface ISerializer
{
    /**
     * Turns an object into bytes; loadFromBytes must read the same format back.
     */
    byte[] saveToBytes(Object obj) throws IOException;
    /**
     * Throws ClassNotFoundException when the class in the bytes cannot be loaded.
     */
    Object loadFromBytes(byte[] imageBytes) throws IOException, ClassNotFoundException;
}
