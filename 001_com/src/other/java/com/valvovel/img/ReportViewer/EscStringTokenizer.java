package com.valvovel.img.ReportViewer;

import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * An EscStringTokenizer separates Vector Elements from a single big String.
 * <p>
 * EscStringTokenizer supports handling of delimeter Strings where the Tokens themselves
 * can contain escaped delimeters.  
 *
 * @see	    ViewerUtilities
 */
public class EscStringTokenizer
{
    /**
     * Contains resulting list of individually escaped Strings.
     */
    protected Vector elements = new Vector();        // contains resulting list of escaped delimeted strings
    /**
     * Contains escape character.
     */
    protected char esc;                                     // Which character is the escape character
    /**
     * Contains Sequence of Characters used to delimit Tokens.
     */
    protected String delimeter;                                   // What is the String to be used as delimeter



    /**
     * If the delimiter equals the escape character as a one-character string, nothing is tokenized
     * and there are zero tokens.
     */
    public EscStringTokenizer ( char esc_char, String escstr, String delstr )
    {
        esc = esc_char;
        delimeter = delstr;
        String default_escape = new String();
        if ( !(delimeter.equals(String.valueOf(esc_char))) )
            tokenizeElements(escstr);
    }


    /**
     * Find Number of Tokens left in EscStringTokenizer.
     *
     * @return Number of Elements returned by nextElement methods.
     */
    public int countTokens()
    {
        return elements.size();
    }


    /**
     * Find Whether any more Tokens exist.
     * <p>
     * Method permits looping over all tokens without knowing how many Tokens there are. 
     *
     * @return  <code>true</code>  if there are more tokens; else returns <code>false</code>.
     *
     * @see EscStringTokenizer
    <pre>
        EscStringTokenizer et = new EscStringTokenizer('\\',",,,", ","); //null Strings are now "" !

        while (et.hasMoreElements()) 
        {
            String tok= (String) et.nextElement();
        }
    </pre>
     *
     */
    public boolean hasMoreElements()
    {
            if (elements.size() <= 0)
                    return(false);
            else
                    return(true);
    }


    /**
     * Find Whether any more Tokens exist.
     * <p>
     * Method permits looping over all tokens without knowing how many Tokens there are. 
     *
     * @return  <code>true</code>  if there are more tokens; else returns <code>false</code>.
     *
     * @see EscStringTokenizer
     */
    public boolean hasMoreTokens()
    {
            return(hasMoreElements());
    }


    /**
     * Gets next Token from Tokenizer
     * <p>
     * Thrown exception is a no-no unless caller knows how many times to call this method.
     *
     * @return  Object   Next Token made into an Object for general compatibility.
     * @exception NoSuchElementException  indicates no more Elements in Tokenizer.
     */
    public Object nextElement()
    throws NoSuchElementException
    {
        Object element = null;

        // firstElement throws NoSuchElementException when no tokens remain. Tokens come back in
        // input order.
        element = (Object)elements.firstElement();
        // removeElement drops the first equal entry, which is the one just taken. Each call
        // therefore shrinks countTokens by one.
        elements.removeElement(element);
        return element;
    }


    /**
     * Gets next Token from Tokenizer
     * <p>
     * Thrown exception is a no-no unless caller knows how many times to call this method.
     *
     * @return  Next Token.
     * @exception NoSuchElementException  indicates no more Elements in Tokenizer.
     */
    public String nextToken()
    throws NoSuchElementException
    {
        return (String)nextElement();
    }


    /**
     * Splits on every unescaped delimiter. An escape character is dropped and the character after
     * it is kept literally. With '\\' and ",", "a\\,b,c" gives "a,b" and "c", and ",,," gives four
     * empty strings.
     */
    protected void tokenizeElements(String escstr)
    throws NoSuchElementException
    {
        int i, places = 0;
        int len = escstr.length();
        char[] holder_array;
        char[] escstr_chars = escstr.toCharArray();      // quicker access than .charAt() or substring()

        // make array big enough to contain escstr
        holder_array = new char[len+1];
        // holder_array has one slot per input character plus one. Each step adds at most one
        // character, so it cannot overflow.
        i = 0;

        // loop building tokens delimited by unescaped delimeter
        while (i < len)
        {
            // An escape consumes the next character with ++i, so a delimiter starting there is
            // never tested. Escaping only the delimiter's first character is enough.
            if (startsWith(escstr_chars, i, delimeter))
            {
                elements.addElement(new String(holder_array,0,places));
                places = 0;
                // move to next space after current delim (-1 for i++)
                i += (delimeter.length()-1);
            }
            else if (escstr_chars[i] == esc && i + 1 < len)
                holder_array[places++] = escstr_chars[(++i)];
            else
                holder_array[places++] = escstr_chars[i];
            i++;
        }
        // The last token is always added, even when empty. A trailing delimiter therefore gives a
        // final "" and an empty input gives one "" token.
        elements.addElement(new String(holder_array,0,places));
    }


    /**
     * Finds out whether the character array holds the given String at an offset.
     *
     * @param   escstr_chars	Character array to compare with String.
     * @param   i		Offset to use (start char location).
     * @param   delimeter	String to match with the array.
     * @return <code>true</code> 	if String and the array at the offset are identical; else returns <code>false</code>.
     */
    protected boolean startsWith(char[] escstr_chars, int i, String delimeter)
    {
        int sz = delimeter.length();

        // guard against early end of array
        if (escstr_chars.length - i < sz)
        {
            return(false);
        }
        // check for mismatch
        for (int j=0; j < sz; j++)
        {
            if (delimeter.charAt(j) != escstr_chars[i+j])
            {
                return(false);
            }
        }
        return(true);
    }
}
