package tdg;

/** Gives the key byte (0..255) of an object at a position, for RadixSort. */
public interface RadixCompare
{
  int getKeyByteAt(Object key, int byteIndex);
}
