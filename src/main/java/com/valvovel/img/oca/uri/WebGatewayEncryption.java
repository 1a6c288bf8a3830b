package com.valvovel.img.oca.uri;

/**
 * Implements the web gateway's 'Z' encryption and lightly encoded format.
 * 
 */

public class WebGatewayEncryption implements URIEncryption
{
  public WebGatewayEncryption() { }

  /**
   * Text starting with "z" is first unpacked from the 4-to-3 alphabet and then decrypted; any
   * other text is decrypted as it stands. asciiToBin returns null for malformed "z" input.
   */
  public String decrypt(String text)
  {
       /*
	* 'Z' encoded credentials. encrypt does encryption and then does an encode
	* of the data using a 4 to 3 encoding method.
	*/
	if (text.startsWith("z"))
	{
	    return decryptPassword(asciiToBin(text.substring(1)));
	}

	return decryptPassword(text);
  }

  /**
    * The WG doesn't understand a few of the printable ascii
	* characters. So, the web gateway encryption scheme uses its own 
	* encoding scheme. The encoding is a 4 to 3 encoding.
	*/
  public String encrypt(String text)
  {
	String res = encryptPassword(text);

	System.out.println("bin: ");
	for(int i=0; i < res.length() ; i++) {
      System.out.print(" " + Integer.toString(res.charAt(i), 16));
	}
	System.out.println("");

	return "z" + binToAscii(res);
  }

   private static String decryptPassword(String pwd)
	{
	char chipher[] = pwd.toCharArray();
	char ret[] = new char [chipher.length];
	short dummy[] = dummy();
	for (int i = 0 ; i < ret.length ; i++) {
	    // The key offset depends only on the position. For example, i=0 gives 11, i=42 gives 10,
	    // and i=43 gives 1+19+10=30.
	    int ofs = ((i + 1) % 43) + (19 * (i / 43)) + 10;
	    for (; ofs < 0 ; ofs += 128) ;  // wrap negative offsets

	    // The two complements cancel, so this is cipher XOR table entry, which undoes
	    // encryptPassword's step.
	    ret[i] =  (char) ~ (~ dummy[(ofs + 64) % 128] ^ chipher[i]);
	}
	return new String(ret);
   }
	
   private static String encryptPassword(String pwd)
	{
	char ret[] = pwd.toCharArray();

	short dummyTbl[] = dummy();

	for (int i = 0 ; i < ret.length ; i++) {
	    int ofs = ((i + 1) % 43) + (19 * (i / 43)) + 10;
	    for (; ofs < 0 ; ofs += 128) ;  // wrap negative offsets

	    ret[i] =  (char) ( ~ret[i] ^ ~ dummyTbl[(ofs + 64) % 128]);

	}
	return new String(ret);
	}

  private static short[] dummy()
  {
    // placeholder key table; 128 entries are indexed
    short d[] = new short[128];

    return d;
  }

  /**
    * Converts from one special alphabet to another.
    */
  private static String asciiToBin(String data) {
    char b[] = data.toCharArray();
    int bptr = 0;
    int binlen;
  
    if (isAscii4(b, bptr)) {
      char[] binrec = new char[3];

      unpack3(b, bptr, binrec, 0);
      bptr += 4;
      // The first 4-char group is a header holding the binary length as 24 bits, high byte first.
      binlen = binrec[0] << 0x10 | binrec[1] << 0x08 | binrec[2];
      // The total length must match what binToAscii would produce for binlen; otherwise the input
      // is rejected.
      if (b.length != lengthInAscii(binlen)) return null;

      // The slack lets the last group's unpack3 write 3 chars past binlen without overflowing.
      char c[] = new char[binlen+3]; // round up to next multiple of 3
      for (int cptr=0; bptr < b.length; cptr+=3) {
        if (isAscii4(b, bptr)) {
          unpack3(b, bptr, c, cptr);
          bptr += 4;
        } else return null;
      }
      return new String(c).substring(0, binlen);
    } else return null;
  }
  
  private static String binToAscii(String data) {
    char[] b = data.toCharArray();
    char[] c = new char[lengthInAscii(b.length)];
    char[] binrec = new char[3];
    
    // Only the low 24 bits of the length go into the header.
    binrec[0] = (char)((b.length & 0x00FF0000) >> 0x10);
    binrec[1] = (char)((b.length & 0x0000FF00) >> 0x08);
    binrec[2] = (char)(b.length & 0x000000FF);
    pack4(binrec, 0, c, 0);
    for (int cptr=0, bptr=4; cptr < b.length; cptr+=3, bptr+=4) {
      // This zero-pads a short final group; byte 0 is always overwritten because at least one char
      // is copied.
      binrec[1] = 0;
      binrec[2] = 0;
      System.arraycopy(b, cptr, binrec, 0, Math.min(3, b.length - cptr));
      pack4(binrec, 0, c, bptr);
    }
    return new String(c);
  }
  
  private static boolean isAscii4(char[] c, int ptr) {
    if (c.length - ptr < 4) return false;
    for (int i = ptr; i < ptr + 4; i++) {
      // Valid chars run from 48 to 48+63. Anything below 48 goes negative and sets the masked
      // bits.
      if (((c[i] - 48) & 0xC0) > 0) return false;
    }
    return true;
  }
  
  /**
   *
   * Converts a set of 4 ASCII characters into 3 characters using
   * a special alphabet.
   *
   */

  private static void unpack3(char[] c, int ptr, char[] b, int bptr) {
    char a[] = new char[4];

    System.arraycopy(c, ptr, a, 0, 4);
    a[0] -= 48;
    a[1] -= 48;
    a[2] -= 48;
    a[3] -= 48;
    b[bptr++] = (char)(a[0] | (a[1] & 0x30) << 2);
    b[bptr++] = (char)((a[1] & 0x0F) | (a[2] & 0x0F) << 4);
    b[bptr++] = (char)(a[3] | (a[2] & 0x30) << 2);
  }

  /**
   *
   * Converts 3 characters into 4 ASCII characters using
   * a special alphabet.
   *
   */

  private static void pack4(char[] a, int ptr, char[] b, int bptr) {
    // Each output char carries 6 bits plus 48. Only the low 8 bits of each input char survive.
    b[bptr++] = (char)((a[ptr] & 0x3F) + 48);
    b[bptr++] = (char)(((a[ptr] & 0xC0) >> 2) + (a[ptr + 1] & 0x0F) + 48);
    b[bptr++] = (char)(((a[ptr + 1] & 0xF0) >> 4) + ((a[ptr + 2] & 0xC0) >> 2) + 48);
    b[bptr++] = (char)((a[ptr + 2] & 0x3F) + 48);
  }
    
  /**
   * This is 4 header chars plus 4 per started group of 3; for example, n=5 gives 8+4=12.
   */
  private static int lengthInAscii(int n) {
    int len = n + 2;
    len = len / 3 * 4;
    len = len + 4;
    return len;
  }

}
