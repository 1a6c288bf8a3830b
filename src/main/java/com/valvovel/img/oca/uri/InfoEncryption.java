/*
 * Reversibly scrambles a string in two steps. encrypt XORs each char with a key-table entry chosen
 * by its position, then packs the result into chars in 0x30–0x6F behind a "z" marker. decrypt
 * undoes both steps, and input without the marker is taken as unpacked XOR output. The packed form
 * starts with a four-char, 24-bit length header so asciiToBin can detect truncated input. Only the
 * low eight bits of each char survive packing.
 */
package com.valvovel.img.oca.uri;

public class InfoEncryption implements URIEncryption {


    
    public String decrypt(String str) {
        
        // Strings from encrypt always start with "z"; asciiToBin returns null when the rest is not
        // a well-formed packed string.
        if (str.startsWith("z")) {
            return decryptPassword( asciiToBin(str.substring(1)) );
        } else {
            return decryptPassword( str );
        }
    }        
    
    public String encrypt(String str) {
        
        str = encryptPassword(str);

        return "z"+binToAscii(str);
    }

    /**
     * ~(~k ^ c) reduces to k ^ c, the same XOR that encryptPassword applies, so each of the two
     * methods undoes the other.
     */
    private static String decryptPassword(String p) {

        char[] passwordChars = p.toCharArray();
        short[] dummy = dummy();

        for (int i=0; i<passwordChars.length; i++) {

            // The key position depends only on i: for i = 0, x = 1 + 0 + 10 = 11 and the index is
            // (11 + 32) % 128 = 43; for i = 43, x = 1 + 19 + 10 = 30, giving index 62.
            int x = ((i+1) % 43) + 19*(i / 43) + 10;
            while (x < 0) {
                x += 128;
            }

            passwordChars[i] = (char)~(~dummy[(x+32)%128] ^ passwordChars[i]);
        }

        return new String (passwordChars);
    }

    private static String encryptPassword(String p) {

        char[] passwordChars = p.toCharArray();
        short[] dummy = dummy();

        for (int i=0; i<passwordChars.length; i++) {

            int x = ((i+1) % 43) + 19*(i / 43) + 10;
            while (x < 0) {
                x += 128;
            }

            // ~c ^ ~k equals c ^ k, and the cast keeps the low 16 bits, so decryptPassword
            // recovers the char exactly.
            passwordChars[i] = (char)(~passwordChars[i] ^ ~dummy[(x+32)%128]);
        }

        return new String (passwordChars);

    }

    /**
    * XOR key table, indexed modulo 128
    */
    private static short [] dummy() {
        // A fresh array is built on each call; its 128 entries match the modulo-128 index used by
        // both XOR loops.
        short[] dummy= {

                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 

                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 

                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                   
                   
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00,
                  

                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                  
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00,
                  

                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                  
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00, 
                0x00, 0x00, 0x00, 0x00
                
            };

            return dummy;
    }


    /**
    * unpacks 4 ascii chars into 3 binary chars
    */
    private static void unpack3 (
        char[] src, 
        int src_off, 
        char[] dst, 
        int dst_off) 
    {
        // Works on a copy so the 0x30 offset can be removed without changing src; the caller
        // checks the range first with isAscii4.
        char[] chars = new char[4];

        System.arraycopy(src, src_off, chars, 0, 4);

        chars[0] -= 0x30;
        chars[1] -= 0x30;
        chars[2] -= 0x30;
        chars[3] -= 0x30;

        // Bits 4-5 of chars[1] become bits 6-7 of the first output; its low nibble becomes the
        // second output's low nibble, and chars[2] supplies that output's high nibble and the
        // third output's bits 6-7.
        dst[dst_off++] = (char)((chars[0] << 0) |  ((chars[1] & 0x30) << 2));  
        dst[dst_off++] = (char)(((chars[1] & 0x0f) << 0) | ((chars[2] & 0x0f) << 4));  
        dst[dst_off] = (char)((chars[3] << 0) |  ((chars[2] & 0x30) << 2));  
    }   

    /**
    * reverse of unpack3()
    */
    private static void pack4(
        char[] src, 
        int src_off, 
        char[] dst, 
        int dst_off) 
    {
        // Only the low eight bits of each source char are used; each output char carries six bits
        // plus 0x30.
        dst[dst_off++] = (char)(((src[src_off+0] & 0x3F) <<0) + 0x30);
        dst[dst_off++] = (char)((((src[src_off+0] & 0xC0) >>2) + (src[src_off+1] & 0x0F)) +0x30);
        dst[dst_off++] = (char)((((src[src_off+1] & 0xF0) >>4) + ((src[src_off+2] & 0xC0) >> 2)) +0x30);
        dst[dst_off++] = (char)(((src[src_off+2] & 0x3F)) + 0x30);
    }


    /**
    * Generates a string that represents arbitrary binary chars
    * using 7 bit ASCII to represent 6 bits of data per char,
    * offset by 0x30.
    * The ascii format is variable length (divisible by four):
    * four chars holding the 24 bit length of the binary data,
    * followed by four chars for every three binary chars.
    */
    private static String binToAscii(String src) {

        char[] b = src.toCharArray();

        char[] data = new char[lengthInAscii(b.length)];

        char[] pack3 = new char[3];

        //
        // length of binary data
        //
        pack3[0] = (char)((b.length & 0xff0000) >> 16);
        // The header holds three bytes, so a length above 0xFFFFFF keeps only its low 24 bits.
        pack3[1] = (char)((b.length & 0x00ff00) >> 8);
        pack3[2] = (char)(b.length & 0x0000ff);

        pack4(pack3, 0, data, 0);

        int i=0, w=4;

        while (i < b.length) {

            // clear the tail of a partial last group
            pack3[1] = 0;
            pack3[2] = 0;

            // A five-char input packs as a full group at i = 0 and a two-char group at i = 3 with
            // pack3[2] zeroed, filling data up to w = 12 = lengthInAscii(5).
            System.arraycopy(b, i, pack3, 0, Math.min(3, b.length-i));
            
            pack4(pack3, 0, data, w);

            i += 3;
            w += 4;
        }

        return new String(data);

    }

    /**
    * @return ascii length that results when converting
    * binary data of length = length of binary data
    */
    private static int lengthInAscii(int length) {
        // Four chars per started group of three, plus the header: length 5 gives 4 * 2 + 4 = 12,
        // and length 0 gives 4.
        return 4*( (length+2)/3 ) + 4;
    }


    /**
    * reverse of binToAscii(). 
    */
    private static String asciiToBin(String data) {

        //
        // make sure we have an ascii string with 4*n chars
        //
        char[] ascii = data.toCharArray();

        if (!isAscii4(ascii, 0)) {
            return null;
        }

        char[] buf = new char[3];

        unpack3(ascii, 0, buf, 0);

        int clength = (buf[0] << 16) | (buf[1] << 8) | (buf[2]);

        //
        // make sure data is not truncated
        //
        if (ascii.length != lengthInAscii(clength)) {
            return null;
        }

        // Three spare chars let the last unpack3 write a whole group when clength is not a
        // multiple of three; the substring below drops that padding.
        buf = new char[3+clength];

        int i=0, r=4;

        while (r < ascii.length) {

            if (!isAscii4(ascii, r)) {
                return null;
            }

            unpack3(ascii, r, buf, i);

            i += 3;
            r += 4;
        }


        String n = new String(buf);
        return n.substring(0, clength);
    }


    /**
    * Checks that the four chars at index are in the range 0x30 to 0x6F
    */
    private static boolean isAscii4(char[] c, int index) {
        if (c.length - index < 4) {
            return false;
        }

        for (int i = index; i < index+4; i++) {
            if (((c[i]-0x30) & 0xc0) > 0) {
                return false;
            }
        }

        return true;
    }

}
