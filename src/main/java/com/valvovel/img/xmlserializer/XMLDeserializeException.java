package com.valvovel.img.xmlserializer;

/**
 * Thrown when an XML document cannot be turned back into objects: a node, attribute, class or
 * value that the serializer expects is missing or malformed.
 */
public class XMLDeserializeException extends Exception {
  public XMLDeserializeException(String message) {
    super(message);
  }
}
