package tdg;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tdg.draw.IdentObj;
import tdg.model3d.Matrix3d;

/** TDGProperties:

    This is the class TDGProperties. One hashtable contains Keys.
    Keys are the identification for Java Object. They will be Series, Group,
    Stack, or Property. These Java objects are the Properties.
    
    Two methods are needed in order to read and write this class.


*/
public class TDGProperties
    extends Hashtable implements Serializable
{
    Perspective m_Perspective;
    String m_ChartObjectName;
// *******************************
// private data (save/load parsing)
// *******************************
    public static final int NB_IDENTOBJ_PARAMS = 6;
    IdentObj m_identObj = new IdentObj(IdentObj.OBJECT_NA);
    String m_szMethodName;
    String m_szParamObj;
    public static final int ANY_EXPECTED = 0;
    public static final int NEXTPARAM_EXPECTED = 1;
    public static final int SEPARATOR_EXPECTED = 2;
    public static final int OPEN_PARENTHESES_EXPECTED = 3;
    Vector m_Tokens = new Vector();
    int m_nIndex;
    TDGToken m_Token;
    transient Method[] m_Methods; // used in load (set from the chart class on each load)
    int m_nCurrentSeries; // used in load
    FileOutputStream m_fos;
    boolean m_bDebugToFile;
    boolean m_bDebugToConsole;
    static final char LINEBREAK = '\n';


    /** TDGProperties constructor

        Part of reading and writing this class.
    */
    public TDGProperties( Perspective perspective )
    {
        super(400);
        m_Perspective = perspective;
        m_bDebugToFile = false;
        m_bDebugToConsole = false;
        if(m_bDebugToFile == true) {
            try {
                m_fos = new FileOutputStream("debug.log");
            } catch(IOException e) {
                e.printStackTrace();
            } 
        }
    }

    /** boolean parseObject(Object obj)

        method finds the object's type and stores its text form.

        return: true means the object's type is currently handled.

        Part of writing this class.
    */
    private boolean parseObject( Object obj )
    {
        boolean bValidParameter = true;

        // Object is either a Double, Boolean or Integer
        if (    obj.getClass().getName().equals("java.lang.Integer") ||
                obj.getClass().getName().equals("java.lang.Double")  ||
                obj.getClass().getName().equals("java.lang.Boolean")
            )
        {
            m_szParamObj = obj.toString();
        }
        else
        // Object is a String
        if (obj.getClass().getName().equals("java.lang.String"))
        {
            m_szParamObj = "\"" + escapeQuoted(obj.toString()) + "\"";
            m_szParamObj = ReplaceMacro(m_szParamObj, "\n", "\\n");
        }
        else                                                                            
        // Object is a Color object
        if (obj.getClass().getName().equals("java.awt.Color"))
        {
            Color c = (Color)obj;
            Integer r = new Integer(c.getRed());
            Integer g = new Integer(c.getGreen());
            Integer b = new Integer(c.getBlue());
            m_szParamObj = "new Color(" + r.toString()
                + "," + g.toString() + "," + b.toString()
                + ")";
        }
        else
        // Object is a Rectangle Object
        if (obj.getClass().getName().equals("java.awt.Rectangle"))
        {
            Rectangle r = (Rectangle)obj;
            Integer x = new Integer(r.x);
            Integer y = new Integer(r.y);
            Integer width = new Integer(r.width);
            Integer height = new Integer(r.height);
            m_szParamObj = "new Rectangle(" + x.toString()
                          + "," + y.toString() + "," + width.toString()
                          + "," + height.toString() + ")";
        }
        else                                                                            
        // Object is a Matrix Object
        if (obj.getClass().getName().equals("tdg.model3d.Matrix3d"))
        {
            Matrix3d m3d = (Matrix3d)obj;
            Double m00 = new Double(m3d.m00);
            Double m01 = new Double(m3d.m01);
            Double m02 = new Double(m3d.m02);
            Double m10 = new Double(m3d.m10);
            Double m11 = new Double(m3d.m11);
            Double m12 = new Double(m3d.m12);
            Double m20 = new Double(m3d.m20);
            Double m21 = new Double(m3d.m21);
            Double m22 = new Double(m3d.m22);
            m_szParamObj = m00.toString()
                            + "," + m01.toString() + "," + m02.toString()
                            + "," + m10.toString() + "," + m11.toString()
                            + "," + m12.toString() + "," + m20.toString()
                            + "," + m21.toString() + "," + m22.toString();
        }
        else    // Type not supported
            bValidParameter = false;

        return bValidParameter;
    }

    /** writes backslashes and double quotes as Unicode escapes read back by UnicodeTranslation;
        their backslash is doubled, as the tokenizer reads a quoted string's escapes first */
    private static String escapeQuoted( String s )
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\\')
                sb.append("\\\\u005C");
            else if (c == '"')
                sb.append("\\\\u0022");
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /** void parseKey(LookKeyObj key)

        method takes the method name and the IdentObj
            describing the chart element from the key.

        Part of writing this class.
    */
    private void parseKey( LookKeyObj key )
    {
        int nIdentObjParam = 0;

        m_szMethodName = key.getAttr().toString();
        m_identObj = key.getIdentObj();
    }

    /** void writeLine(OutputStream out)

        Part of writing this class.
    */
    private void writeLine( OutputStream out )
        throws IOException
    {
        String szLine = new String();

        if( isProperty() )
        {
            if( m_ChartObjectName.equals("") )
                szLine = "set" + m_szMethodName
                    + "(" + m_szParamObj + ");\r\n";
            else
                szLine = m_ChartObjectName + ".set"
                    + m_szMethodName + "(" + m_szParamObj + ");\r\n";
        }
        else
        {
            String szIdentObjMethod = m_identObj.getIdentObjMethod();
            String szParam;
            if( !m_identObj.isMISC_NA() )
            {
                Integer p = new Integer(m_identObj.getMiscID());
                szParam = new String(",");
                szParam = szParam + p.toString();
            }
            else
                szParam = new String("");
            if( szIdentObjMethod.equals("GLOBAL_SCALAR_PROPERTY") )
            {
                szLine = "set" + m_szMethodName + "("
                    + m_szParamObj + szParam + ");\r\n";
            }
            else
            {
                if( m_ChartObjectName.equals("") )
                    szLine = "set" + m_szMethodName + "("
                        + szIdentObjMethod + "," + m_szParamObj + szParam
                        + ");\r\n";
                else
                    szLine = m_ChartObjectName + ".set" + m_szMethodName
                        + "(" + m_ChartObjectName + "." + szIdentObjMethod
                        + "," + m_szParamObj + szParam + ");\r\n";
            }
        }
        out.write(szLine.getBytes());
    }

    /** boolean isProperty()

        return: does the current IdentObj describe a plain property ?

        Part of writing this class.
    */
    private boolean isProperty()
    {   // true when object, series, group, stack and misc are all not applicable
        return(m_identObj.isOBJECT_NA() && m_identObj.isSERIES_NA() &&
            m_identObj.isGROUP_NA() && m_identObj.isSTACK_NA() && m_identObj.isMISC_NA() );
    }

    /** void save(OutputStream out, String ChartObjectName)

        save TDGProperties to OutputStream out, prefixing calls with ChartObjectName

        Part of writing this class.
    */
    public void save(OutputStream out, String ChartObjectName)
        throws IOException
    {
        m_ChartObjectName = ChartObjectName;
        _save( out );
    }

    /** void save(OutputStream out)

        save TDGProperties to OutputStream out

        Part of writing this class.
    */
    public void save(OutputStream out)
        throws IOException
    {
        m_ChartObjectName = "";
        _save( out );
    }

    /** void _save(OutputStream out)

        Part of writing this class.
    */
    public void _save(OutputStream out)
        throws IOException
    {
        Enumeration e = keys();

        while (e.hasMoreElements())
        {
            Object objKey = e.nextElement();
            String szClassName = objKey.getClass().getName();

            if( !(szClassName.equals("java.lang.String")) ) // skip the String keys
            {
                LookKeyObj key = (LookKeyObj)objKey;
                Object obj = get(key);

                debugPrintln("key = " + key);

                parseKey(key);

                if( parseObject(obj) )  // test if type is handled
                {
                    debugPrintln("Parameter = " + m_szParamObj);
                    writeLine(out);
                }
                else    // save of object failed
                    debugPrintln("saving of : " + m_szMethodName
                        + " object : " + obj.getClass().getName()
                        + " failed!!!!!!!!!");
            }
        }
    }

    /** void load(InputStream in)

        load TDGProperties from InputStream in

        Part of reading this class.
    */
    public void load( InputStream in )
    {
        in = initialization( in, m_Perspective.getClass() );

        // Build All Tokens
        parsePass1(in);
        if((m_bDebugToFile == true) || (m_bDebugToConsole == true)) {
            Enumeration e = m_Tokens.elements();
            while(e.hasMoreElements()) {
                TDGToken token = (TDGToken)e.nextElement();
                String szTemp = token.toString();
                debugPrintln(szTemp);
            }
        }
        // Parse all Tokens and invoke Constructors and Methods
        parsePass2();

        if( !m_Perspective.getUseSampleData() )
            m_Perspective.setDataRangeToExtent();
    }

    /** <p>Phase one of the parsing: Gather all tokens of the TDG input stream and
        build a list of them. Phase two will then analyze these tokens.</p>
    */
    private void parsePass1( InputStream in )
    {
        Reader r = new BufferedReader(new InputStreamReader(in));
        TDGTokenizer st = new TDGTokenizer(r);
        int nextTokenExpected = NEXTPARAM_EXPECTED;

        /*
        The stream tokenizer has now these syntax rules

        - words are alpha
        - whitespace chars are all chars up to blank space (incl. CR, LF and TAB)
        - comments start with '/' then '*' and end with '*' then '/'
        - numbers are Double
        - text strings are between double quotes
        - characters rest; mostly braces and sign for i.e. ','
        */

        st.resetSyntax();
        st.wordChars('a', 'z');
        st.wordChars('A', 'Z');
        st.wordChars(0xA0, 0xFF);
        st.whitespaceChars(0, ' ');
        st.slashStarComments(true);
        st.quoteChar('"');
        st.parseNumbers();

        m_Tokens.removeAllElements();
        try {
            do {
                TDGToken token = null;

                switch (st.nextToken()) {
                    case StreamTokenizer.TT_NUMBER:
                    {
                        token = new TDGToken(9, new Double(st.nval)); // number
                        // only close braces or commas are expected after a number
                        nextTokenExpected = SEPARATOR_EXPECTED;
                    }
                    break;
                    
                    case StreamTokenizer.TT_WORD:
                    {
                        String szWord = new String(st.sval);
                        if(szWord.equals("new")) {
                            token = new TDGToken(1); // new
                            nextTokenExpected = NEXTPARAM_EXPECTED;
                        } else if(szWord.equals("true")) {
                            token = new TDGToken(2, new Boolean(true)); // boolean
                            nextTokenExpected = SEPARATOR_EXPECTED;
                        } else if(szWord.equals("false")) {
                            token = new TDGToken(2, new Boolean(false)); // boolean
                            nextTokenExpected = SEPARATOR_EXPECTED;
                        } else if(szWord.equals("null")) {
                            token = new TDGToken(10); // null
                            nextTokenExpected = SEPARATOR_EXPECTED;
                        } else {
                            token = new TDGToken(3, szWord); // word
                            // this should be an open parentheses expected
                            nextTokenExpected = OPEN_PARENTHESES_EXPECTED;
                        }
                    }
                    break;
                    
                    case '\t':
                    case ' ':
                    break;
                    
                    case '"':
                    {
                        String szString = new String(st.sval);
                        szString = ReplaceMacro(szString, "\\n", "\n");
                        szString = ReplaceMacro(szString, "[QUOTE]", "'");
                        szString = UnicodeTranslation(szString);
                        token = new TDGToken(8, szString); // string
                        // only braces or commas expected
                        nextTokenExpected = SEPARATOR_EXPECTED;
                    }
                    break;
                    
                    case '(':
                    {
                        token = new TDGToken(4); // open parentheses
                        nextTokenExpected = NEXTPARAM_EXPECTED;
                        }
                    break;
                    
                    case ')':
                    {
                        token = new TDGToken(5); // close parentheses
                        nextTokenExpected = SEPARATOR_EXPECTED;
                    }
                    break;
                    
                    case ';':
                    {
                        token = new TDGToken(6); // semicolon
                        nextTokenExpected = NEXTPARAM_EXPECTED;
                    }
                    break;
                    
                    case ',':
                    {
                        token = new TDGToken(7); // comma
                        nextTokenExpected = NEXTPARAM_EXPECTED;
                    }
                    
                    break;
                    default:
                        {
                        debugPrintln("st.ttype = " + st.ttype);
                        debugPrintln("Unknown String ->[" + st.sval + "]");
                        debugPrintln("Unknown Number ->[" + st.nval + "]");

                        }
                    break;
                }
                if(token != null)   m_Tokens.addElement(token);

            } while (st.ttype != StreamTokenizer.TT_EOF);
            in.close();
        } catch (Exception error) {
            debugPrintln("Exception in parsePass1");
            error.printStackTrace();
        }
}

    private void parsePass2() 
    {
        m_nIndex = 0;

        while( m_nIndex < m_Tokens.size() )
        {
            parseParameter();

            m_Token = getToken(1);
            if( m_Token == null )
            {
                debugPrintln(";");
                debugPrintln("Parsing Done");
                break;
            }
            else if( m_Token.getType() == 6 ) // semicolon
                debugPrintln(";");
            else
            {
                debugPrintln("Wrong token encountered");
                while( (m_nIndex < m_Tokens.size()) && m_Token.getType() != 6 )
                    m_Token = getToken(1);
            }
            m_Token = getToken(1);
        }
    }

    private Object parseParameter()
    {
        debugPrint("[");
        Vector params = new Vector();

        m_Token = getToken(0);
        switch( m_Token.getType() )
        {
            case 1: // new
            {
                m_Token = getToken(1);
                // is this a valid Constructor token?
                if (m_Token != null && m_Token.getType() == 3)
                {
                    String szConstructorName = (String) m_Token.getObject();
                    // skip the open parentheses
                    getToken(1);

                    if( m_Token == null )
                        return null;
                    m_Token = getToken(1);
                    if( m_Token == null )
                        return null;
                    // m_Token is the first token after the open parentheses
                    // parse next parameter until full params found
                    debugPrint("new " + szConstructorName + "(");
                    while( m_Token.isNewParameter() )
                    {
                        params.addElement(parseParameter());
                        m_Token = getToken(1);
                        if( m_Token == null )
                            return null;
                        if( m_Token.getType() == 7 ) // comma
                        {
                            m_Token = getToken(1);
                            if( m_Token == null )
                                return null;
                            debugPrint(",");
                        }
                    }
                    // m_Token should be close parentheses
                    if( m_Token.getType() != 5 )
                        throw new AssertionException("Parser Error: open parentheses expected");

                    // create the object from the constructor token and return it
                    debugPrint(")");
                    return invokeConstructor(szConstructorName, params);
                }
                return null;
            }
            case 3: // method name
            {
                String szMethodName = (String) m_Token.getObject();
                // skip the open parentheses
                getToken(1);

                if( m_Token == null )
                    return null;
                m_Token = getToken(1);
                if( m_Token == null )
                    return null;
                // m_Token is the first token after the open parentheses
                // parse next parameter until full params found
                debugPrint(szMethodName + "(");
                while( m_Token.isNewParameter() )
                {
                    params.addElement(parseParameter());
                    m_Token = getToken(1);
                    if( m_Token == null )
                        return null;
                    if( m_Token.getType() == 7 ) // comma
                    {
                        m_Token = getToken(1);
                        if( m_Token == null )
                            return null;
                        debugPrint(",");
                    }
                }
                // m_Token should be close parentheses
                if( m_Token.getType() != 5 )
                    return null;

                // invoke the method and return its result
                debugPrint(")");
                return invokeMethod(szMethodName, params);
            }
            case 9: // number
            case 2: // boolean
            case 8: // string
                {
                debugPrint(m_Token.getObject().toString() + "]");
                return m_Token.getObject();
                }
            case 10: // null
                debugPrint("NULL]");
                return null;
            default:
            {
                return null;
            }
        }
    }

    /** <p> The vector m_Tokens is browsed sequentially
        to retrieve all tokens.</p>

        <p>getToken() moves the current token index <i>m_nIndex</i>
        by <i>offset</i>: 0 returns the current token, 1 advances to
        the next one.</p>

        <p>If the new position is past the end of the vector, the index
        is left unchanged and null is returned.</p>

        @param offset     number of positions to move the index

        @return the selected TDGToken, or null
    */
    private TDGToken getToken(int offset)
    {
        if (m_nIndex + offset < m_Tokens.size()) {
            m_nIndex += offset;
            TDGToken token = (TDGToken) m_Tokens.elementAt(m_nIndex);
            return token;
        } else {
            return null;
        }
    }
    /*
    ################################################################
        Convert parameters and invoke method
    ################################################################
    */
    private Object invokeMethod(String szMethodName, Vector params) 
    {
        boolean bSuccess = false;
        Object retObject = null;

        // Create array of parameter objects
        Object[] obj = new Object[params.size()];
        for(int i = 0; i < params.size(); i++)  obj[i] = params.elementAt(i);

        for( int i = 0; i < m_Methods.length; i++ )
        {
            // Find the Method in Perspective with the same name and same number of arguments as
            // the parsed method token
            if( m_Methods[i].getName().equals(szMethodName) )
            {
                // check if parameters match
                Class[] paramClass = m_Methods[i].getParameterTypes();
                // if number of parameters match -- check type
                if( params.size() == paramClass.length )
                {
                    for( int j = 0; j < paramClass.length; j++ )
                    {
                        // test if an int is asked and a double is given
                        if( obj[j] == null )
                            return null;
                        if( paramClass[j].getName().equals("int") && 
                            obj[j].getClass().getName().equals("java.lang.Double") ) 
                            obj[j] = new Integer(((Double)obj[j]).intValue());
                    }
                    // invoke the method after the possible data conversions
                    try {
                        retObject = m_Methods[i].invoke(m_Perspective, obj);
                        bSuccess = true;
                        break;  // exit parsing of all methods
                    } catch( InvocationTargetException ite ) {
                    } catch( IllegalAccessException ile ) {
                    } catch( IllegalArgumentException iae ) {
                    }
                }
            }
        }
        // The method can be externally handled.
        if( !bSuccess )
        {
            if( szMethodName.equals("setSeriesLabelArray") )
            {
                if( m_Perspective.getUseSampleData() )
                    m_Perspective.setUseSampleData( false );
                for( int i = 0; i < params.size(); i++ )
                {
                    Object o = params.elementAt(i);
                    if( o instanceof String )
                        m_Perspective.setSeriesLabel( i, (String)o );
                }
                bSuccess = true;
            }
            else if( szMethodName.equals("setGroupLabelArray") )
            {
                if( m_Perspective.getUseSampleData() )
                    m_Perspective.setUseSampleData( false );
                for( int i = 0; i < params.size(); i++ )
                {
                    Object o = params.elementAt(i);
                    if( o instanceof String )
                        m_Perspective.setGroupLabel( i, (String)o );
                }
                bSuccess = true;
            }
            else if( szMethodName.equals("setDataSeries") )
            {
                if( m_Perspective.getUseSampleData() )
                    m_Perspective.setUseSampleData( false );
                for( int i = 0; i < params.size(); i++ )
                {
                    Object o = params.elementAt(i);
                    if( (o == null) || o.getClass().getName().equals("java.lang.Double") ||
                        o.getClass().getName().equals("java.lang.String") )
                        m_Perspective.setData( m_nCurrentSeries, i, o );
                }
                m_nCurrentSeries++;
                bSuccess = true;
            }
        }

        if( bSuccess )
            debugPrint("]"+'"'+"invoke ok"+'"');
        else
            debugPrint("]"+'"'+"invoke failed!!!!!!!!!!!!"+'"');
        return retObject;
    }

    private Object invokeConstructor(String szConstructorName, Vector params) 
    {
        Object retObject = null;

        // Create array of parameter objects
        Object[] obj = new Object[params.size()];
        for(int i = 0; i < params.size(); i++)  obj[i] = params.elementAt(i);

        // only new Color(...) and new Rectangle(int, int, int, int)
        // are implemented at the moment.
        if( szConstructorName.equals("Color") )
        {
            if( params.size() == 1 && obj[0].getClass().getName().equals("java.lang.Double") )
                retObject = new Color(((Double)obj[0]).intValue());
            else if( params.size() == 3 )
            {
                if( obj[0].getClass().getName().equals("java.lang.Double") &&
                    obj[1].getClass().getName().equals("java.lang.Double") &&
                    obj[2].getClass().getName().equals("java.lang.Double") &&
                    ((((Double)obj[0]) > 1.0) || (((Double)obj[1]) > 1.0) || (((Double)obj[2]) > 1.0)) )
                    retObject = new Color(((Double)obj[0]).intValue(), ((Double)obj[1]).intValue(),
                        ((Double)obj[2]).intValue());
                else
                    retObject = new Color(((Double)obj[0]).floatValue(), ((Double)obj[1]).floatValue(),
                        ((Double)obj[2]).floatValue());
            }
            else
                retObject = Color.white;
        }
        else if( szConstructorName.equals("Rectangle") )
        {
            if( (params.size() == 4) &&
                    obj[0].getClass().getName().equals("java.lang.Double") &&
                    obj[1].getClass().getName().equals("java.lang.Double") &&
                    obj[2].getClass().getName().equals("java.lang.Double") &&
                    obj[3].getClass().getName().equals("java.lang.Double") )
                retObject = new Rectangle(((Double)obj[0]).intValue(), ((Double)obj[1]).intValue(),
                        ((Double)obj[2]).intValue(), ((Double)obj[3]).intValue());
            else
                retObject = new Rectangle();
        }
        if( retObject != null )
            debugPrint("]"+'"'+"invoke ok"+'"');
        else
            debugPrint("]"+'"'+"invoke failed!!!!!!!!!!!!"+'"');
        return retObject;
    }

    /** UnicodeTranslation
        Searches the given String for Unicode escape characters (in the form "\ u 4HexDigits")
        If the Unicode escape is found it is converted to the Unicode character
        together with the rest of the String up to the end

        @param SourceString String to be parsed (Unicode escapes are replaced by their characters)
        @return              converted String
    */
    public String UnicodeTranslation (String SourceString)
    {
        String  aProcessedString = new String("");
        String  aMacro = "\\u";
        String  testString;
        int             aPosition;

        aProcessedString = SourceString;
        while ((aPosition = aProcessedString.indexOf (aMacro)) != -1)
        {
            // copy initial String to aPosition
            testString = aProcessedString.substring(0, aPosition);

            // convert the Unicode escape to its character
            testString += makeUnicodeChar (aProcessedString.substring (aPosition + 2, aPosition + 6));
            // advance to the end of Unicode escape
            aPosition += aMacro.length() + 4;

            // copy the rest of the original String after the escape
            testString += aProcessedString.substring (aPosition, aProcessedString.length());

            aProcessedString = testString;
        }

        return aProcessedString;
    }

    /**
     *  makeUnicodeChar()
     *  transforms a string of 4 hex digits into the character that these hex numbers
     *      represent as unicode character.
     *
     * @param aUnicodeEscape String (containing 4 chars)
     * @return a char that is ready to be displayed
     */
    char makeUnicodeChar (String aUnicodeEscape)
    {
        aUnicodeEscape = aUnicodeEscape.toUpperCase();
        char[] charArray = aUnicodeEscape.toCharArray();

        int  anInt = hex2Int (charArray[3])
                   + hex2Int (charArray[2]) * 16
                   + hex2Int (charArray[1]) * 256
                   + hex2Int (charArray[0]) * 4096;

        char  resultChar = (char)anInt;

        return  resultChar;
    }

    /**
     * decode one Hex char into an integer
     *
     * @param aChar hex char to be interpreted
     * @return  the integer 0-15 that shows the hex value (0 for other chars)
     */
    int  hex2Int (char aChar)
    {
        int  resultInt = 0;

        switch (aChar)
        {
            case '0':   {   resultInt = 0;   } break;
            case '1':   {   resultInt = 1;   } break;
            case '2':   {   resultInt = 2;   } break;
            case '3':   {   resultInt = 3;   } break;
            case '4':   {   resultInt = 4;   } break;
            case '5':   {   resultInt = 5;   } break;
            case '6':   {   resultInt = 6;   } break;
            case '7':   {   resultInt = 7;   } break;
            case '8':   {   resultInt = 8;   } break;
            case '9':   {   resultInt = 9;   } break;

            case 'A':   {   resultInt = 10;   } break;
            case 'B':   {   resultInt = 11;   } break;
            case 'C':   {   resultInt = 12;   } break;
            case 'D':   {   resultInt = 13;   } break;
            case 'E':   {   resultInt = 14;   } break;
            case 'F':   {   resultInt = 15;   } break;
        }

        return  resultInt;
    }

    /** ReplaceMacro
        Searches the given String for the Macro given as parameter aMacro.
        Every occurrence of aMacro is replaced with Replacement.

        @param SourceString String to be parsed
        @param aMacro         Macro to search for
        @param Replacement  String that replaces the Macro (if found)
        @return              converted String
    */
    public static String ReplaceMacro(String SourceString, String aMacro, String Replacement)
    {
        String  aProcessedString = new String("");
        String  testString;
        int             aPosition;

        aProcessedString = SourceString;
        while ((aPosition = aProcessedString.indexOf (aMacro)) != -1)
        {
            testString =                            aProcessedString.substring(0, aPosition);
            testString += Replacement;
            aPosition += aMacro.length();
            testString += aProcessedString.substring (aPosition, aProcessedString.length());

            aProcessedString = testString;
        }

        return aProcessedString;
    }

    private InputStream initialization( InputStream in, Class c )
    {
        // used in load
        m_nCurrentSeries = 0;
        // used in invokeMethod
        m_Methods = c.getMethods();

        // put the entire file into memory
        byte[] b = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            int nCount = 0;
            while( (nCount = in.read(b)) > 0 )
            {
                out.write(b, 0, nCount);
            }
            in.close();
        } catch( IOException ioe ) {
        }
        String szBuffer = new String( out.toByteArray() );
        szBuffer = ReplaceMacro( szBuffer, "&quot;", "\"" );
        return new ByteArrayInputStream(szBuffer.getBytes());
    }

    private void debugPrint( String str )
    {
        if( m_bDebugToConsole )
            System.out.print( str );
        if( m_bDebugToFile )
            try {
                m_fos.write(str.getBytes());
            } catch( IOException exc ) {
            }
    }

    private void debugPrintln( String str ) 
    {
        if( m_bDebugToConsole )
            System.out.println( str );
        if( m_bDebugToFile )
            try {
                str = str + "\n\r";
                m_fos.write(str.getBytes());
            } catch( IOException exc ) {
            }
    }
}
