/*
 * Writes Java object graphs to XML through a Writer using reflection, and rebuilds them from a
 * parsed XMLNode tree. A write run is beginSerialize, then any number of serializeObject calls,
 * then endSerialize. Each object gets a sequential reference id when it is first written, and
 * later occurrences become objRef elements naming that id. A read run is beginDeserialize, then
 * deserialize on each value node (getNextValueNode steps between them), then endDeserialize; every
 * recreated object is appended to a list in the order the writer numbered it, so a reference id is
 * an index into that list. The option setters change the element layout and the reading methods
 * consult the same flags, so reading back needs the flags used when writing; field values move
 * through public reflection, an object's own direct hooks, or per-package XMLSerializeInterface
 * callbacks bracketed by a caller-id token.
 */
package com.valvovel.img.xmlserializer;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every run keeps its state in instance fields (writer, open-tag stack, reference map or
 * recreated-object list, caches, caller token), so an instance handles one run at a time and the
 * option setters apply to the runs that follow them.
 */
public class XMLSerializer {
  private static final boolean DEBUG_REFERENCE = false;
  private static final boolean VERBOSE = false;
  /**
   * Escapes text for an attribute or element body in two passes. First each ReplaceMap entry is
   * applied over the whole string in table order, its first character being replaced by the rest
   * of the entry; & comes first so the entities added by later entries are not escaped again, e.g.
   * a<b&c becomes a&lt;b&amp;c. Then every code point above 0x7f becomes a decimal character
   * reference.
   */
  public static String GetPrintValue(String s) {
    for (int j = 0; j < ReplaceMap.length; j++) {
      String from = ReplaceMap[j].substring(0, 1);
      String to = ReplaceMap[j].substring(1);
      StringBuffer sb = new StringBuffer();
      int fromLength = from.length();
      int length = s.length();
      // Copies the text between matches and the replacement for each match; pos jumps past the
      // match, and the loop stops early once pos reaches the end because nothing is left to copy.
      // With x& the match is at 1, x and &amp; are appended, and pos becomes 2, which equals the
      // length.
      for (int pos = 0; ; ) {
        int idx = s.indexOf(from, pos);
        if (idx == -1) {
          sb.append(s.substring(pos));
          break;
        }
        sb.append(s.substring(pos, idx));
        sb.append(to);
        pos = idx+fromLength;
        if (pos >= length) break;
      }
      s = sb.toString();
    }
    // The document is declared US-ASCII, so any other character goes out as a character reference.
    StringBuffer ascii = new StringBuffer();
    // Steps by code point, so a surrogate pair becomes one reference: U+1F600 is written as
    // &#128512; rather than two halves, and é as &#233;.
    for (int i = 0; i < s.length(); i += Character.charCount(s.codePointAt(i))) {
      int c = s.codePointAt(i);
      if (c > 0x7f) {
        ascii.append("&#").append(c).append(';');
      } else {
        ascii.append((char) c);
      }
    }
    return ascii.toString();
  }

  protected static String TAG_value = "value";
  protected static String TAG_primitive = "primitive";
  protected static String TAG_null = "null";
  protected static String TAG_object = "object";
  protected static String TAG_objectReference = "objRef";
  protected static String TAG_string = "string";
  protected static String TAG_primitiveArray = "primArray";
  protected static String TAG_array = "array";
  protected static String TAG_objectContent = "objContent";
  
  protected static String TAG_fieldValue = "fieldVal";
  protected static String TAG_rawText = "rawText";
  protected static String TAG_vector = "vector";
  protected static String TAG_hashtable = "hashtable";
  protected static String ATTR_primitive_id = "id";
  protected static String ATTR_primitive_value = "val";
  protected static String ATTR_object_id = "id";
  protected static String ATTR_object_referenceId = "refId";
  protected static String ATTR_objectReference_id = "id";
  protected static String ATTR_fieldValue_name = "name";
  protected static String ATTR_primitiveArray_size = "size";
  protected static String ATTR_primitiveArray_id = "id";
  protected static String ATTR_array_size = "size";
  protected static String ATTR_array_id = "id";
  protected static String ATTR_vector_size = "size";
  protected static String ATTR_string_value = "val";

  protected static String TAG_primitiveField = "primField";
  protected static String ATTR_primitiveField_name = "name";
  protected static String ATTR_primitiveField_id = "id";
  protected static String ATTR_primitiveField_value = "val";
  protected static String TAG_stringField = "strField";
  protected static String ATTR_stringField_name = "name";
  protected static String ATTR_stringField_id = "id";
  protected static String ATTR_stringField_value = "val";
  protected static String TAG_arrayField = "arrayField";
  protected static String ATTR_arrayField_name = "name";
  protected static String TAG_nullField = "nullField";
  protected static String ATTR_nullField_name = "name";
  protected static String TAG_objectReferenceField = "objFieldRef";
  protected static String ATTR_objectReferenceField_name = "name";
  protected static String ATTR_objectReferenceField_referenceId = "refId";
  protected static String TAG_objectField = "objField";
  protected static String ATTR_objectField_name = "name";
  protected static String ATTR_objectField_id = "id";

  protected static String TAG_emptyVector = "emptyVector";

  /**
   * Booleans are stored as 1 and 0; StringToBoolean reads only exactly 1 as true, so any other
   * text, including true, gives false.
   */
  public static String BooleanToString(boolean b) {
    return b? "1" : "0";
  }

  public static boolean StringToBoolean(String s) {
    return s.equals("1");
  }

  /**
   * Encodes a char for a val attribute or primitive array text. The quote character itself becomes
   * four quotes; a char from space up to but not including 0xd7ff is put between quotes, so A
   * gives 'A'; anything else, such as a newline or 0xd7ff itself, is written as its decimal code,
   * so a newline gives 10.
   */
  public static String CharToString(char c) {
    if (c == CHAR_ENCLOSING_CHAR)
      return CHAR_ENCLOSING_CHAR_STRING;
    
    if (c >= ' ' && c < 0xd7ff)
      return CHAR_ENCLOSING_CHAR + new Character(c).toString() + CHAR_ENCLOSING_CHAR;
    else
      return Integer.toString((int)c);
  }

  /**
   * Decodes the text from offset to the end in the three forms CharToString writes: four quotes,
   * exactly quote-char-quote, or a decimal number cast to char, which keeps only the low 16 bits,
   * so 65601 reads as A. An empty remainder, an offset past the end, or any other text throws
   * XMLDeserializeException.
   */
  public static char StringToChar(String enc, int offset) throws XMLDeserializeException {
    String got = null;
    if (enc.length() > offset) {
      got = enc.substring(offset);
      if (got.equals(CHAR_ENCLOSING_CHAR_STRING)) {
        return CHAR_ENCLOSING_CHAR;
      }
      if (got.length() == 3 && got.charAt(0) == CHAR_ENCLOSING_CHAR && got.charAt(2) == CHAR_ENCLOSING_CHAR) {
        return got.charAt(1);
      } else {
        try {
          return (char) Integer.parseInt(got);
        } catch (Exception e) {

        }
      }
    }
    throw new XMLDeserializeException("failed to parse char [" + got + "]");
  }

  public static char StringToChar(String enc) throws XMLDeserializeException {
    return StringToChar(enc, 0);
  }

  /**
   * Gives the width of a quoted char at offset so that createValueArray takes it whole even when
   * the quoted char is the comma separator: 4 for the four-quote form, 3 for quote-char-quote, and
   * 0 for a number or anything else, which tells the caller to scan for the next comma. The
   * four-quote test comes first because that form's first and third characters are quotes as well,
   * and a width of 3 would cut it.
   */
  public static int GetCharLength(String enc, int offset) {
    String got = null;
    if (enc.length() > offset) {
      got = enc.substring(offset);
      if (got.startsWith(CHAR_ENCLOSING_CHAR_STRING)) {
        return CHAR_ENCLOSING_CHAR_STRING.length();
      } else if ( got.length() >= 3 && got.charAt(0) == CHAR_ENCLOSING_CHAR && got.charAt(2) == CHAR_ENCLOSING_CHAR) {
        return 3;
      }
    }
    return 0;
  }

  /**
   * Formats a Date in local time through the Date field accessors as year|month|day, with the full
   * year and a 1-based month. Hour, minute and second follow only when one of them or the
   * milliseconds is nonzero, and milliseconds only when nonzero, so a midnight value has three
   * fields and one at 14:07:09.250 has seven, ending 14|7|9|250.
   */
  public static String DateToString(Date d) {
    int year = d.getYear();
    int month = d.getMonth();
    int date = d.getDate();


    int hr = d.getHours();
    int min = d.getMinutes();
    int sec = d.getSeconds();

    Date temp = new Date(year, month, date, hr, min, sec);
    // The sub-second part is what remains after rebuilding the same local time without
    // milliseconds, e.g. 250 for a time of 14:07:09.250.
    int extraMsec = (int)(d.getTime() - temp.getTime());

    year += 1900;
    month += 1;

    String ret = year + "|" + month + "|" + date;
    if (hr != 0 || min != 0 || sec != 0 || extraMsec != 0) {
      ret += "|" + hr + "|" + min + "|" + sec;
      if (extraMsec != 0) {
        ret += "|" + extraMsec;
      }
    }
    return ret;
  }

  /**
   * Parses the DateToString form into the given Date through setTime and returns that same Date; a
   * three-field string means midnight. Two fields, four or five fields, or a non-numeric field
   * give null, and readRawTextObjectBody turns that null into an exception.
   */
  public static Date ParseDate(String d, Date clone) {
    StringTokenizer st = new StringTokenizer(d, "|", false);
    try {
      int year = Integer.parseInt(st.nextToken()) - 1900;
      int month = Integer.parseInt(st.nextToken()) - 1;
      int date = Integer.parseInt(st.nextToken());
      int hr = 0;
      int min = 0;
      int sec = 0;
      int extraMsec = 0;
      if (st.hasMoreTokens()) {
        hr = Integer.parseInt(st.nextToken());
        min = Integer.parseInt(st.nextToken());
        sec = Integer.parseInt(st.nextToken());
        if (st.hasMoreTokens()) {
          extraMsec = Integer.parseInt(st.nextToken());
        }
      }

      Date temp = new Date(year, month, date, hr, min, sec);

      clone.setTime(temp.getTime() + (long)extraMsec);
      return clone;
    } catch (NoSuchElementException e) {
      
    } catch (NumberFormatException e) {
      
    }
    return null;
  }

  //
  // Serialization
  //
  private static class SerializedObject {
    protected static SerializedObject Temp = new SerializedObject(null);
    public static SerializedObject GetTemp(Object o) {
      return new SerializedObject(o);
    }
    protected Object m_obj;
    public SerializedObject(Object o) {
      m_obj = o;
    }
    /**
     * Keys in m_serializeReferenceMap compare the wrapped object by identity and hash it with
     * identityHashCode, so two equal but distinct objects, such as two equal Strings, get separate
     * ids, and the object's own hashCode and equals are never called. equals assumes the other key
     * is a SerializedObject too, which holds for every key in that map.
     */
    public int hashCode() {
      return System.identityHashCode(m_obj);
    }
    public boolean equals(Object o) {
      return ((SerializedObject)o).m_obj == m_obj;
    }
  }


  /**
   * Returns the Integer id given when the object was first written, or null when it has not been
   * written in this run or when references are off; with them off every occurrence of a shared
   * object is written in full and read back as separate copies.
   */
  protected final Object getObjectReferenceId(Object o) {
    if (m_noReference) {
      return null;
    }
    return m_serializeReferenceMap.get(SerializedObject.GetTemp(o));
  }

  /**
   * Numbers objects 0, 1, 2 in the order they are first written. Callers take the id before
   * writing the object's body, so a reference back to the object from inside it already resolves,
   * and the numbering follows the order in which the reader registers objects.
   */
  protected final void acquireNewObjectReferenceId(Object o) {
    if (m_noReference) {
      return ;
    }
    m_serializeReferenceMap.put(new SerializedObject(o), new Integer(m_serializeReference++));
  }

  /**
   * Resolves an objRef id as an index into the list of recreated objects; ids outside it throw.
   */
  protected final Object getReferencedObject(int id) throws XMLDeserializeException {
    if (id >=0 && id < m_deserializeObjects.size()) {
      return m_deserializeObjects.elementAt(id);
    }
    throw new XMLDeserializeException("reference id [" + id + "] out of valid range");
  }


  protected final void writeObject(Class type, Object o) throws IOException {
    Object refId = getObjectReferenceId(o);
    if (refId != null) {
      // The class id on a reference lets recreateObject check the referenced object's class;
      // arrays never carry one, and setWriteReferenceClassId(false) leaves it off for all
      // references.
      if (type.isArray() || !m_writeReferenceClassId) {
        writeStartTag(TAG_object);
      } else {
        writeStartTag(TAG_object, ATTR_object_id, getClassIdFromClass(type));
      }
      writeEmptyTag(TAG_objectReference, ATTR_objectReference_id, refId.toString());
      writeEndTag();
    } else {
      // The id is taken before any content is written, matching the reader, which registers
      // arrays, strings and wrappers as soon as they exist and other objects before their fields.
      acquireNewObjectReferenceId(o);
      if (type.isArray()) {
        writeStartTag(TAG_object);
        writeArray(type.getComponentType(), o);
        writeEndTag();
      }
      else if (type == StringClass) {
        writeStartTag(TAG_object);
        writeStartTag(TAG_string);
        writeContent((String)o);
        writeEndTag();
        writeEndTag();
      } else {

        writeStartTag(TAG_object, ATTR_object_id, getClassIdFromClass(type));
        // A wrapper is written as a primitive element with the unwrapped type's id, e.g. Integer 5
        // gives an object with class id java.lang.Integer around a primitive with id int and val
        // 5; any other class returns null here and is written field by field.
        String primitiveValue = getPrimitiveValueOfWrapper(o);

        if (primitiveValue != null) {
          String id = getPrimitiveIdFromClass(getPrimitiveClassFromWrapperClass(type));
          writeEmptyTag(TAG_primitive, ATTR_primitive_id, id, ATTR_primitive_value, primitiveValue);
        } else {
          // The beforeSerialize hook runs after the id is taken and before any field is read, so
          // changes it makes to the object are what gets written.
          if (o instanceof XMLSerializeNotifyInterface) {
            ((XMLSerializeNotifyInterface)o).beforeSerialize();
          }
          writeObjectContent(type, o);
        }
        writeEndTag();
      }
    }
  }


  /**
   * In hierarchy mode each class level gets its own objContent element, the parent's nested at the
   * end of the subclass's. In flat mode the type must be the exact runtime class, because
   * _getFieldsToWrite then returns every level's fields in one list.
   */
  protected void writeObjectContent(Class type, Object o) throws IOException {
    if (m_noHierarchy) {
      if (type != o.getClass()) {
        throw new InternalError("not expecting object hierarchy");
      }
      writeObjectBody(type, o);
    } else {
      writeStartTag(TAG_objectContent);
      writeObjectBody(type, o);
      writeEndTag();
    }
  }

  /**
   * Date values and objects whose raw-text hook returns data are written through this element.
   */
  protected final void writeRawText(String text) throws IOException {
    writeStartTag(TAG_rawText);
    writeContent(text);
    writeEndTag();
  }

  
  /**
   * Chooses the body by exact class, so subclasses of Vector, Hashtable or Date take the field
   * path. Vector, Hashtable and Date bodies stop here and never write a parent level, and
   * readObjectBody likewise returns right after reading them.
   */
  protected void writeObjectBody(Class type, Object o) throws IOException {
    if (type == VectorClass) {
      Vector vec = (Vector)o;
      int s = vec.size();
      // With the option on, an empty Vector becomes a single emptyVector element without a size.
      if (m_specialEmptyVector && s == 0) {
        writeEmptyTag(this.TAG_emptyVector);
        return;
      }
      // Each element is written by its runtime class, or as a null element, after the size
      // attribute.
      writeStartTag(TAG_vector, ATTR_vector_size, s);
      for (int i = 0; i < s; ++i) {
        writeObjectValue(vec.elementAt(i));
      }
      writeEndTag();
    } else if (type == HashtableClass) {
      // Keys and values alternate with no count; the reader stops at the first node that is not an
      // object element. A Hashtable holds no null keys or values, so each one is written as an
      // object.
      writeStartTag(TAG_hashtable);
      Hashtable map = (Hashtable)o;
      Enumeration keys = map.keys();
      while (keys.hasMoreElements()) {
        Object k = keys.nextElement();
        Object v = map.get(k);
        writeObjectValue(k);
        writeObjectValue(v);
      }
      writeEndTag();
    }
    else if (type == DateClass) {
      writeRawText(DateToString((Date)o));
    }
    else {
      // A raw-text hook can replace this level's fields with text. When it returns data the fields
      // of this level are skipped and the parent is written only if the data asks to continue with
      // it; without data the fields are written and the parent follows, except in flat mode, where
      // the field list already covered every level.
      XMLRawTextObjectInterface.RawTextData rawTextData = null;
      if (o instanceof XMLRawTextObjectInterface) {
        rawTextData = ((XMLRawTextObjectInterface)o).getSerializeRawText(type);
        if (rawTextData != null) {
          writeRawText(rawTextData.m_text);
        }
      }
      if (rawTextData == null) {
        writeFields(type, o);
        if (m_noHierarchy) return;
      }
      if (rawTextData == null || rawTextData.m_continueWithParent) {
        Class parent = type.getSuperclass();
        // Recursion stops below Object, whose level is never written.
        if (parent != null && parent != this.ObjectClass) {
          writeObjectContent(parent, o);
        }
      }
    }
  }

  /**
   * Writes each field from the cached list; static and transient ones are dropped in
   * printValueOfField.
   */
  protected final void writeFields(Class type, Object object) throws IOException {
    Field[] fields = getFieldsToWrite(type);
    for (int i = 0; i < fields.length; ++i) {
      printValueOfField(fields[i], object);
    }
  }


  /**
   * Every top-level value is wrapped in a value element, which is what recreateValue requires when
   * reading it back.
   */
  protected final void printValueOfObject(Class fieldType, Object value) throws IOException {
    writeStartTag(TAG_value);
    writeObjectValue(fieldType, value);
    writeEndTag();
  }

  protected final void printValueOfField(Field field, Object containingObject) throws IOException {
    int modifiers;
    if (!(Modifier.isTransient(modifiers = field.getModifiers()) ||
          Modifier.isStatic(modifiers)))
      writeFieldValue(field, containingObject);
  }

  /**
   * Dispatches on the runtime class; null has none and becomes a null element.
   */
  protected final void writeObjectValue(Object fieldObj) throws IOException {
    writeObjectValue((fieldObj == null)? null : fieldObj.getClass(), fieldObj);
  }
  protected void writeObjectValue(Class fieldType, Object fieldObj) throws IOException {
    if (fieldObj != null) {
      writeObject(fieldType, fieldObj);
    } else {
      writeEmptyTag(TAG_null);
    }
  }

  /**
   * Primitive arrays go out as one comma-separated text with size and primitive id, e.g. new
   * int[]{1,2,3} gives a primArray element with size 3, id int and text 1,2,3. Any other array,
   * including an array of arrays, gets size, component class id and one object or null element per
   * item.
   */
  protected final void writeArray(Class componentType, Object array) throws IOException {
    boolean isPrimitive = componentType.isPrimitive();
    int length = Array.getLength(array);
    if (isPrimitive) {
      writeStartTag(TAG_primitiveArray, ATTR_primitiveArray_size, Integer.toString(length), ATTR_primitiveArray_id, getPrimitiveIdFromClass(componentType));
      writePrimitiveArrayBody(array);
      writeEndTag();
    } else {
      writeStartTag(TAG_array, ATTR_array_size, Integer.toString(length), ATTR_array_id, getClassIdFromClass(componentType));
      writeObjectArrayBody(array);
      writeEndTag();
    }
  }
  protected static final char PRIMITIVE_ARRAY_SEPARATOR = ',';
  protected static final char CHAR_ENCLOSING_CHAR = '\'';
  /**
   * Four quote characters, the form CharToString and StringToChar use for the quote character
   * itself.
   */
  protected static final String CHAR_ENCLOSING_CHAR_STRING = "" + CHAR_ENCLOSING_CHAR + CHAR_ENCLOSING_CHAR + CHAR_ENCLOSING_CHAR + CHAR_ENCLOSING_CHAR;

  /**
   * Values are formatted by getPrimitiveValueOfWrapper, so chars appear in quoted form: a char
   * array holding a and a comma becomes 'a',',' which createValueArray splits correctly through
   * GetCharLength.
   */
  protected final void writePrimitiveArrayBody(Object array) throws IOException {
    int length = Array.getLength(array);
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < length; ++i) {
      if (i > 0) {
        buf.append(PRIMITIVE_ARRAY_SEPARATOR);
      }
      buf.append(getPrimitiveArrayValue(array, i));
    }
    writeContent(buf.toString());
  }

  /**
   * Elements are written by runtime class, so a mixed Object[] keeps each element's own type.
   */
  protected final void writeObjectArrayBody(Object array) throws IOException {
    int length = Array.getLength(array);
    for (int i = 0; i < length; ++i) {
      writeObjectValue(Array.get(array, i));
    }
  }

  
  /**
   * Values are kept raw here; _writeTag escapes them when the tag is written.
   */
  protected static class Attribute {
    public String m_name;
    public String m_value;
    public Attribute(String name, String val) {
      m_name = name;
      m_value = val;
    }
    public Attribute(String name, int val) {
      m_name = name;
      m_value = Integer.toString(val);
    }
  }

  /**
   * Tag kinds passed to _writeTag; only start tags are pushed on the open-tag stack.
   */
  public static final int StartTag = 0;
  public static final int EndTag = 1;
  public static final int EmptyTag = 2;

  protected final void writeEmptyTag(String tag, Attribute[] attributes) throws IOException {
    _writeTag(EmptyTag, tag, attributes);
  }
  protected final void writeStartTag(String tag, Attribute[] attributes) throws IOException {
    _writeTag(StartTag, tag, attributes);
  }
  protected final void writeStartTag(String tag, String attr0Name, String attr0Value) throws IOException {
    writeStartTag(tag,
               new Attribute[] {
               new Attribute(attr0Name, attr0Value)
               });
  }
  protected final void writeStartTag(String tag, String attr0Name, String attr0Value, String attr1Name, String attr1Value) throws IOException {
    writeStartTag(tag,
               new Attribute[] {
               new Attribute(attr0Name, attr0Value),
               new Attribute(attr1Name, attr1Value)
               });
  }
  protected final void writeStartTag(String tag, String attr0Name, String attr0Value, String attr1Name, String attr1Value, String attr2Name, String attr2Value) throws IOException {
    writeStartTag(tag,
               new Attribute[] {
               new Attribute(attr0Name, attr0Value),
               new Attribute(attr1Name, attr1Value),
               new Attribute(attr2Name, attr2Value)
               });
  }
  protected final void writeEmptyTag(String tag, String attr0Name, String attr0Value) throws IOException {
    writeEmptyTag(tag,
               new Attribute[] {
               new Attribute(attr0Name, attr0Value)
               });
  }
  protected final void writeEmptyTag(String tag, String attr0Name, String attr0Value, String attr1Name, String attr1Value) throws IOException {
    writeEmptyTag(tag,
               new Attribute[] {
               new Attribute(attr0Name, attr0Value),
               new Attribute(attr1Name, attr1Value)
               });
  }
  protected final void writeEmptyTag(String tag, String attr0Name, String attr0Value, String attr1Name, String attr1Value, String attr2Name, String attr2Value) throws IOException {
    writeEmptyTag(tag,
               new Attribute[] {
               new Attribute(attr0Name, attr0Value),
               new Attribute(attr1Name, attr1Value),
               new Attribute(attr2Name, attr2Value)
               });
  }
  protected final void writeEmptyTag(String tag) throws IOException {
    // A null attribute array writes the tag with no attributes.
    writeEmptyTag(tag, null);
  }
  protected final void writeStartTag(String tag) throws IOException {
    // The cast selects the attribute-array overload over the ones taking names and values.
    writeStartTag(tag, (Attribute[])null);
  }
  protected final void writeStartTag(String tag, String attrName, int val) throws IOException {
    writeStartTag(tag, attrName, Integer.toString(val));
  }

  /**
   * End tags take their name from the open-tag stack, so every writeStartTag must be matched by
   * exactly one writeEndTag, in reverse order.
   */
  protected final void writeEndTag() throws IOException {
    _writeTag(EndTag, null, null);
  }

  /**
   * Writes one tag and, in easy-reading mode, the line break and indent before it. The break is
   * left out right after text content, so element text is written exactly and its end tag stays on
   * the same line; the indent equals the open-tag depth, one less for an end tag. Depth splits
   * into tabs of m_easyReadingTabSize levels plus leftover spaces, so with size 8 a depth of 10
   * gives one tab and two spaces, and size 0 gives line breaks with no indent.
   */
  protected final void _writeTag(int type, String tag, Attribute[] attributes) throws IOException {
    if (m_easyReadingTabSize >= 0 && !m_justPrintedContent) {
      m_writer.write('\n');
      int level = m_printedTags.size();
      if (type == EndTag) {
        --level;
      }
      if (m_easyReadingTabSize > 0) {
        int tabs = level / m_easyReadingTabSize;
        int spaces = level % m_easyReadingTabSize;
        for (int i = 0; i < tabs; ++i) {
          m_writer.write('\t');
        }
        for (int i = 0; i < spaces; ++i) {
          m_writer.write(' ');
        }
      }
    }
    m_justPrintedContent = false;

    if (type == EndTag) {
      String tag2 = popPrintedTag();
      m_writer.write("</" + tag2 + ">");
      return ;
    } else {
      m_writer.write("<" + tag);
    }
    if (attributes != null) {
      for (int i = 0; i < attributes.length; ++i) {
        Attribute attr = attributes[i];
        m_writer.write(" " + attr.m_name + "=\"");
        // Attribute values are escaped, so a quote inside a value becomes &quot; and cannot end
        // the attribute.
        m_writer.write(GetPrintValue(attr.m_value));
        m_writer.write("\"");
      }
    }
    if (type == StartTag) {
      m_writer.write(">");
      pushPrintedTag(tag);
    } else {
      m_writer.write("/>");
      // this tag when an empty tag -- do not put it on the stack
    }
  }

  /**
   * Marks that content was just written so the following end tag gets no line break or indent.
   */
  protected final void writeContent(String s) throws IOException {
    m_justPrintedContent = true;
    m_writer.write(getContentValue(s));
  }

  /**
   * Pure-ASCII strings longer than 50 characters go into a CDATA section; shorter ones, and any
   * with a character above 0x7f, are escaped through GetPrintValue. A ]]> inside long text is
   * split out and escaped as ]]&gt;, and the parts on either side pass through this method again,
   * so a 60-character ASCII string with ]]> at position 30 gives 30 escaped characters, ]]&gt; and
   * 27 more.
   */
  protected final String getContentValue(String s) {
    boolean ascii = true;       // a CDATA section cannot hold character references
    for (int i = 0; i < s.length() && ascii; i++)
      ascii = s.charAt(i) <= 0x7f;
    if (s.length() > 50 && ascii) {
      int sep = s.indexOf(CDATA_END);
      if (sep == -1) {
        return CDATA_START + s + CDATA_END;
      } else {
        String firstPart = s.substring(0, sep);
        String secondPart = CDATA_END;
        String thirdPart = s.substring(sep + CDATA_END.length());
        return getContentValue(firstPart) + getContentValue(secondPart) + getContentValue(thirdPart);
      }
    }
    else {
      return GetPrintValue(s);
    }
  }

  /**
   * Adapts a recreated value to a field's type when conversion is on. Null and assignable values
   * pass through; otherwise, if the field is a primitive or wrapper type and the value a wrapper,
   * the value's text form is parsed as the target type, so Integer 7 for a long field gives Long 7
   * and Character A for an int field gives Integer 65. Text that does not parse, such as Float 1.5
   * for an int field, throws.
   */
  protected final Object convertValue(Object value, Class fieldType) throws XMLDeserializeException {
    if (value == null) {
      return value;
    }
    Class valueClass = value.getClass();
    if (fieldType.isAssignableFrom(valueClass)) {
      return value;
    }
    Class primType = fieldType.isPrimitive()?
      fieldType : getPrimitiveClassFromWrapperClass(fieldType);
    String pv = getPrimitiveValueOfWrapper(value);
    if (primType != null && pv != null) {
      Object nvalue = createPrimitiveWrapperForPrimitive(pv, primType, false);
      if (nvalue != null)
        return nvalue;
    }
    throw new XMLDeserializeException("cannot convert from [" + valueClass.getName() + "] to [" + fieldType.getName() + "]");
  }

  /**
   * Stores a value read for a field. An object with direct hooks gets the first chance, and a true
   * answer ends the call; otherwise the value is converted if the option is on and set through
   * reflection or a package interface. A failed set is reported as false rather than thrown, and
   * readObjectFieldValues does not look at the result, so such a field keeps the value its
   * constructor gave it.
   */
  protected final boolean setObjectValue(Field field, Object object, Object value) throws XMLDeserializeException {
    if (object instanceof XMLSerializeDirectInterface) {
      if (((XMLSerializeDirectInterface)object).setSerializeValue(field, value)) {
        return true;
      }
    }

    if (m_doConversion) {
      value = convertValue(value, field.getType());
    }

    return interSetObjectValue(field, object, value, false);
  }

  /**
   * Reports a failed set as false unless throwOnFailure is set, in which case it becomes an
   * InternalError naming the declaring class and field.
   */
  private final boolean interSetObjectValue(Field field, Object object, Object value, boolean throwOnFailure) {
    try {
      _setObjectValue(field, object, value);
    } catch (Exception e) {
      if (throwOnFailure) {
        String reason;
        if (e instanceof IllegalAccessException) reason = "failed to access ";
        else reason = "exception in accessing ";
        throw new InternalError(reason + "[" +
                                field.getDeclaringClass().getName() + "." + field.getName() + "] -- " + e);
      } else {
        return false;
      }
    }
    return true;
  }

  /**
   * Reads a field for writing. An object with direct hooks may answer itself; the
   * XMLDirectNotSupported sentinel means it declines, so a null answer is still a real value.
   * Otherwise reflection or a package interface is used, and any failure becomes an InternalError.
   */
  protected final Object getObjectValue(Field field, Object object) {
    if (object instanceof XMLSerializeDirectInterface) {
      Object result = ((XMLSerializeDirectInterface)object).getSerializeValue(field);
      if (result != XMLSerializeDirectInterface.XMLDirectNotSupported) {
        return result;
      }
    }

    try {
      return _getObjectValue(field, object);
    } catch (Exception e) {
      throw new InternalError(((e instanceof IllegalAccessException)? "failed to access " : "exception in accessing ") + "[" +
                              field.getDeclaringClass().getName() + "." + field.getName() + "] -- " + e);
    }
  }

  /**
   * Maps a primitive Class to its wrapper Class by identity; void or any non-primitive gives null.
   */
  protected final Class getWrapperClassFromPrimitiveClass(Class prim) {
    if (prim == Boolean.TYPE)
      return BooleanClass;
    if (prim == Character.TYPE)
      return CharacterClass;
    if (prim == Byte.TYPE)
      return ByteClass;
    if (prim == Short.TYPE)
      return ShortClass;
    if (prim == Integer.TYPE)
      return IntegerClass;
    if (prim == Long.TYPE)
      return LongClass;
    if (prim == Float.TYPE)
      return FloatClass;
    if (prim == Double.TYPE)
      return DoubleClass;
    return null;
  }

  /**
   * Inverse of the method above; any class that is not one of the eight wrappers gives null, which
   * callers use to tell wrappers apart from other classes.
   */
  protected final Class getPrimitiveClassFromWrapperClass(Class wrapper) {
    if (wrapper == this.BooleanClass)
      return Boolean.TYPE;
    if (wrapper == this.CharacterClass)
      return Character.TYPE;
    if (wrapper == this.ByteClass)
      return Byte.TYPE;
    if (wrapper == this.ShortClass)
      return Short.TYPE;
    if (wrapper == this.IntegerClass)
      return Integer.TYPE;
    if (wrapper == this.LongClass)
      return Long.TYPE;
    if (wrapper == this.FloatClass)
      return Float.TYPE;
    if (wrapper == this.DoubleClass)
      return Double.TYPE;
    return null;
  }

  /**
   * Reflection returns a primitive field boxed, so its text comes from the wrapper formatter, e.g.
   * an int field holding 3 gives 3 and a char field holding x gives 'x'.
   */
  protected final String getPrimitiveValueOfField(Field field, Object containing) {
    Object value = getObjectValue(field, containing);
    String retval = getPrimitiveValueOfWrapper(value);
    if (retval == null) {
      throw new InternalError("unexpected primitive type: " + value.getClass().getName() + "  for field" + field.getName());
    }
    return retval;
  }

  /**
   * Array.get boxes each primitive element the same way, so array text uses the same forms as
   * single values.
   */
  protected final String getPrimitiveArrayValue(Object array, int pos) {
    Object value = Array.get(array, pos);
    String retval = getPrimitiveValueOfWrapper(value);
    if (retval == null) {
      throw new InternalError("unexpected primitive type: " + value.getClass().getName() + " for array");
    }
    return retval;
  }

  // return null if obj is not primitive wrapper
  protected final String getPrimitiveValueOfWrapper(Object obj) {
    Class objClass = obj.getClass();
    if (objClass == BooleanClass)
      return BooleanToString(((Boolean)obj).booleanValue());
    if (objClass == CharacterClass)
      return CharToString(((Character)obj).charValue());
    if (objClass == ByteClass)
      return Byte.toString(((Byte)obj).byteValue());
    if (objClass == ShortClass)
      return Short.toString(((Short)obj).shortValue());
    if (objClass == IntegerClass)
      return Integer.toString(((Integer)obj).intValue());
    if (objClass == LongClass)
        return Long.toString(((Long)obj).longValue());
    if (objClass == FloatClass)
        return Float.toString(((Float)obj).floatValue());
    if (objClass == DoubleClass)
      return Double.toString(((Double)obj).doubleValue());
    return null;
  }

  /**
   * Parses val text into a wrapper of the given primitive type; chars always go through
   * StringToChar. With conversion on, a quoted char given for another type is first turned into
   * its code, so 'A' read as an int gives 65. A parse error throws XMLDeserializeException when
   * throwOnFailure is set and gives null otherwise; an unknown class with throwOnFailure raises
   * InternalError, which the catch below does not intercept because it is an Error.
   */
  protected final Object createPrimitiveWrapperForPrimitive(String value, Class primClass, boolean throwOnFailure) throws XMLDeserializeException {
    try {
      if (primClass == Character.TYPE)
        return new Character(StringToChar(value));
      if (m_doConversion) {
        if (value.length() > 0 && value.charAt(0) == CHAR_ENCLOSING_CHAR) {
          value = Integer.toString((int)StringToChar(value));
        }
      }
      if (primClass == Boolean.TYPE)
        return new Boolean(StringToBoolean(value));
      if (primClass == Byte.TYPE)
        return Byte.valueOf(value);
      if (primClass == Short.TYPE)
        return Short.valueOf(value);
      if (primClass == Integer.TYPE)
        return Integer.valueOf(value);
      if (primClass == Long.TYPE)
        return Long.valueOf(value);
      if (primClass == Float.TYPE)
        return Float.valueOf(value);
      if (primClass == Double.TYPE)
        return Double.valueOf(value);
      if (throwOnFailure) {
        throw new InternalError("unexpected primitive class: " + primClass.getName());
      }
    } catch (Exception e) {
      if (throwOnFailure) {
        throw new XMLDeserializeException("failed to parse primitive value [" + primClass.getName() + "=" + value + "] -- " + e.getMessage());
      }
    }
    return null;
  }

  protected static final String CDATA_START = "<![CDATA[";
  protected static final String CDATA_END = "]]>";
  private static final String ReplaceMap[] = {
    "&" + "&" + "amp;",
    "<" + "&" + "lt;",
    ">" + "&" + "gt;",
    "\"" + "&" + "quot;",
  };

  /**
   * Initial capacity of the reference map built by beginSerialize, and initial size and growth
   * step of the recreated-object list built by beginDeserialize.
   */
  protected static final int INIT_MAP_SIZE = 500;
  protected static final int INIT_VECTOR_SIZE = 500;
  protected static final int VECTOR_SIZE_INC = 500;
  protected static final String DEF_DTD_NAME = "XMLSerialization.dtd";
  protected static final String DEF_ENCODING = "US-ASCII";
  protected static final String DEF_DOC_TYPE = "CRXMLSerialization";

  /**
   * Returning null leaves the SYSTEM identifier out of the DOCTYPE; a subclass can return a DTD
   * name to add one.
   */
  protected String getDTDName() {
    return null;
  }
  /**
   * The root element name, written by beginSerialize and required by beginDeserialize.
   */
  protected String getDocType() {
    return DEF_DOC_TYPE;
  }
  /**
   * Text escaping does not read this value, so non-ASCII text is written as character references
   * whatever encoding is declared.
   */
  protected String getEncoding() {
    return DEF_ENCODING;
  }

  protected String getClassId(Class cl) {
    return cl.getName();
  }
  protected String getPrimitiveId(Class cl) {
    return cl.getName();
  }
  /**
   * A class that cannot be found gives null, which getClassOfClassId turns into an
   * XMLDeserializeException.
   */
  protected Class classIdToClass(String cid) {
    String className = classIdToClassName(cid);
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {

    }
    return null;
  }

  protected String classIdToClassName(String cid) {
    return cid;
  }

  /**
   * Maps the names getPrimitiveId writes for the eight primitive types back to their Class;
   * anything else gives null.
   */
  protected Class primitiveIdToClass(String pid) {
    if (pid.equals("boolean"))
      return Boolean.TYPE;
    if (pid.equals("char"))
      return Character.TYPE;
    if (pid.equals("byte"))
      return Byte.TYPE;
    if (pid.equals("short"))
      return Short.TYPE;
    if (pid.equals("int"))
      return Integer.TYPE;
    if (pid.equals("long"))
      return Long.TYPE;
    if (pid.equals("float"))
      return Float.TYPE;
    if (pid.equals("double"))
      return Double.TYPE;
    return null;
  }

  /**
   * Starts a write run. optimize turns on the per-run caches of field lists, class ids and
   * primitive ids; reference numbering restarts at 0, so ids only have meaning within one run.
   * Writes the XML declaration and DOCTYPE and opens the root element named by getDocType, which
   * endSerialize closes; serializeObject needs the writer set here.
   */
  public void beginSerialize(Writer w, boolean optimize) throws IOException {
    String doc = getDocType();
    String enc = getEncoding();
    String dtd = getDTDName();

    if (optimize) {
      m_classInfoCache = new Hashtable();
      m_classIdCache = new Hashtable();
      m_primitiveIdCache = new Hashtable();
    } else {
      m_classInfoCache = null;
      m_classIdCache = null;
      m_primitiveIdCache = null;

    }

    m_serializeReferenceMap = new Hashtable(INIT_MAP_SIZE);
    m_serializeReference = 0;

    m_writer = w;
    m_writer.write("<?xml version=\"1.0\" encoding=\"" + enc + "\" standalone=\"yes\"?>\n");
    m_writer.write("<!DOCTYPE " + doc + (dtd != null? (" SYSTEM \"" + dtd + "\"") : "") + ">\n");
    writeStartTag(doc);
  }

  public void beginSerialize(Writer w) throws IOException {
    beginSerialize(w, true);
  }

  /**
   * Closes the root element, flushes the Writer without closing it, and drops the writer,
   * reference map and caches.
   */
  public void endSerialize() throws IOException {
    writeEndTag();
    m_writer.write("\n\n");
    m_writer.flush();
    m_writer = null;

    m_serializeReference = 0;
    m_serializeReferenceMap = null;
    m_classInfoCache = null;
    m_classIdCache = null;
    m_primitiveIdCache = null;
  }

  /**
   * Writes one value element. It can be called several times in a run, and an object already
   * reached by an earlier call is written as a reference to it. object must not be null.
   */
  public void serializeObject(Object object) throws IOException {
    printValueOfObject(object.getClass(), object);
  }

  /**
   * Complete run for one object: begin, serialize, end.
   */
  public void serializeSingleton(Object object, Writer w, boolean optimize) throws IOException {
    beginSerialize(w, optimize);
    serializeObject(object);
    endSerialize();
  }

  public void serializeSingleton(Object object, Writer w) throws IOException {
    serializeSingleton(object, w, true);
  }

  /**
   * A tab size of 0 or more turns on line breaks, each tab standing for that many nesting levels
   * with the remainder written as spaces; a negative size adds no line breaks between tags.
   */
  public void setEasyReading(int tabSize) {
    m_easyReadingTabSize = tabSize;
  }
  public void setEasyReading(boolean flag) {
    // true means one tab per 8 levels; false turns line breaks off.
    m_easyReadingTabSize = flag? 8 : -1;
  }
  /**
   * With false, object references carry no class id, and the reader skips its class check on them.
   */
  public void setWriteReferenceClassId(boolean flag) {
    m_writeReferenceClassId = flag;
  }
  /**
   * Affects reading only: values are adapted to the field's type, primitive and primitive-array
   * element types follow the expected type, and a reference to any wrapper is accepted where
   * another wrapper class is named.
   */
  public void setDoConversion(boolean flag) {
    m_doConversion = flag;
  }

  // optimization
  public void setSimpleString(boolean flag) {
    // Strings held directly in fields become attribute values with no reference id on either side,
    // so a repeated string is written out each time; the reader needs the flag set to read them.
    m_simpleString = flag;
  }
  /**
   * Fields are written with one element per kind (primField, nullField, strField, objFieldRef,
   * arrayField, objField) instead of a fieldVal around a value; values that do not fit those forms
   * still use fieldVal.
   */
  public void setDiversifiedField(boolean flag) {
    m_diversifiedField = flag;
  }
  /**
   * Empty Vectors become a bare emptyVector element, which the reader recognises only with the
   * flag set.
   */
  public void setSpecialEmptyVector(boolean flag) {
    m_specialEmptyVector = flag;
  }
  /**
   * Null object fields are left out, and the reader then leaves such fields as the constructor set
   * them.
   */
  public void setBypassNullField(boolean flag) {
    m_bypassNullField = flag;
  }
  /**
   * Every occurrence of an object is written in full and no objRef element is produced.
   */
  public void setNoReference(boolean flag) {
    m_noReference = flag;
  }
  /**
   * Writes every class level's fields in one flat body without objContent elements, and reading
   * then looks field names up through the superclass chain.
   */
  public void setNoHierarchy(boolean flag) {
    m_noHierarchy = flag;
  }

  /**
   * Starts a read run: clears the recreated-object list, sets up caches when flag is true, checks
   * that root is the element named by getDocType, and returns its first child, the first value
   * node for deserialize.
   */
  public XMLNode beginDeserialize(XMLNode root, boolean flag) throws XMLDeserializeException {
    m_deserializeObjects = new Vector(INIT_VECTOR_SIZE, VECTOR_SIZE_INC);

    if (flag) {
      m_classInfoCache = new Hashtable();
      m_classIdCache = new Hashtable();
      m_primitiveIdCache = new Hashtable();
    } else {
      m_classInfoCache = null;
      m_classIdCache = null;
      m_primitiveIdCache = null;
    }

    String docType = getDocType();
    String name = root.getNodeName();
    if (!docType.equals(name)) {
      throw new XMLDeserializeException("document type [" + name + "] not recognized; expecting [" + docType + "]");
    }
    root = GetFirstElementSibling(root.advanceToFirstChild());
    return root;
  }

  public XMLNode beginDeserialize(XMLNode root) throws XMLDeserializeException {
    return beginDeserialize(root, true);
  }

  /**
   * Drops the recreated-object list and caches, so references cannot reach objects of a finished
   * run.
   */
  public void endDeserialize() {
    m_deserializeObjects = null;
    m_classInfoCache = null;
    m_classIdCache = null;
    m_primitiveIdCache = null;
  }

  /**
   * Moves to the next value node of a document written with several serializeObject calls; each
   * deserialize call takes one such node.
   */
  public XMLNode getNextValueNode(XMLNode node) {
    return GetFirstElementSibling(node.advanceToNextSibling());
  }


  /**
   * Reads one value element; a null element gives null, and objects registered by earlier calls in
   * the run can be referenced.
   */
  public Object deserialize(XMLNode node) throws XMLDeserializeException {
    return recreateNullableValue(node);
  }


  /**
   * Complete read of a single-object document.
   */
  public Object deserializeSingletone(XMLNode root, boolean flag) throws XMLDeserializeException {
    Object obj = deserialize(beginDeserialize(root, flag));
    endDeserialize();
    return obj;
  }

  public Object deserializeSingletone(XMLNode root) throws XMLDeserializeException {
    return deserializeSingletone(root, true);
  }


  
  /**
   * One interface per package, keyed by the package of the interface object's own class, not of
   * the classes it handles; a later registration for the same package replaces the earlier one,
   * and registrations persist across runs. It is consulted to read and set fields of classes in
   * that package and, if it is an XMLPackageSerializeInterface, to create instances the no-arg
   * constructor cannot.
   */
  public final void registerPackageSerializeInterface(XMLSerializeInterface packageInterface) {
    String packageName = _getPackageNameOfClass(packageInterface.getClass());
    m_packageSerializeInterfaces.put(packageName, packageInterface);
  }

  /**
   * Option flags set by the public setters; of these only m_writeReferenceClassId starts true.
   */
  protected transient boolean m_writeReferenceClassId = true;
  protected transient boolean m_doConversion;
  protected transient boolean m_noHierarchy = false;
  protected transient boolean m_simpleString = false;
  protected transient boolean m_diversifiedField = false;
  protected transient boolean m_noReference = false;
  protected transient boolean m_specialEmptyVector = false;
  protected transient boolean m_bypassNullField = false;

  private transient Hashtable m_packageSerializeInterfaces = new Hashtable();

  protected transient Writer m_writer;
  /**
   * Starts at 0, so line breaks without indentation are written unless setEasyReading changes it.
   */
  protected transient int m_easyReadingTabSize;
  /**
   * True right after text content; suppresses the line break before the next tag.
   */
  protected transient boolean m_justPrintedContent;
  /**
   * Names of open elements; its size is the indent depth and its top supplies each end tag's name.
   */
  protected transient Vector m_printedTags = new Vector();


  /**
   * Identity-keyed map from each written object to its Integer reference id, built by
   * beginSerialize and dropped by endSerialize.
   */
  private transient Hashtable m_serializeReferenceMap;
  /**
   * Objects recreated in this run, in registration order; the index of each is its reference id.
   */
  private transient Vector m_deserializeObjects;
  /**
   * The next reference id to hand out.
   */
  private transient int m_serializeReference;
  /**
   * Expected type of the value body being read, set by recreateValueBody and cleared when it
   * returns; recreatePrimitiveArray uses it under conversion to pick the element type.
   */
  protected transient Class m_deserializingTypeHint;


  private final void pushPrintedTag(String tag) {
    m_printedTags.addElement(tag);
  }
  /**
   * Throws when more end tags are written than start tags.
   */
  private final String popPrintedTag() {
    if (m_printedTags.size() == 0) {
      throw new IndexOutOfBoundsException("no printed tag to pop");
    }
    String tag = (String)m_printedTags.lastElement();
    m_printedTags.removeElementAt(m_printedTags.size()-1);
    return tag;
  }

  /**
   * Returned by readRawTextObjectBody when the raw text restored only one class level, so
   * readObjectBody goes on to read the parent levels into the wrapped object.
   */
  public static final class ContinueWithParentResult {
    protected Object m_resultObj;
    public ContinueWithParentResult(Object o) {
      m_resultObj = o;
    }
  }

  private transient String m_debug_waitToRecreateObjectCID;


  //---------------------------------------------------------------//
  //                                                               //
  //            Start Serializer/DeSerializer Methods              //
  //                                                               //
  //---------------------------------------------------------------//
  protected final Object recreateValue(XMLNode node, Class expectedType, boolean required) throws XMLDeserializeException {
    // Reads one value element whose first child is the body: a null element, a primitive, or an
    // object. A null element comes back as the Null sentinel so it can be told apart from nothing
    // found; when required and nothing was read, it throws.
    Object obj = null;
    node = GetFirstElementSibling(node);
    if (verifyNodeTag(node, TAG_value, required)) {
      obj = recreateValueBody(node.advanceToFirstChild(), expectedType, true);
    }
    if (obj == null && required) {
      throw new XMLDeserializeException("failed to recreated value");
    }
    return obj;
  }

  protected final Object recreateNullableValue(XMLNode node) throws XMLDeserializeException {
    Object obj = recreateValue(node, null, true);
    // Callers of this variant get a real null for a null element.
    if (obj == Null) return null;
    return obj;
  }

  protected final Object recreateNullableValue(XMLNode node, Class expectedType) throws XMLDeserializeException {
    Object obj = recreateValue(node, expectedType, true);
    if (obj == Null) return null;
    return obj;
  }

  protected final Object recreateValueBody(XMLNode node, Class expectedType, boolean required, String cid) throws XMLDeserializeException {
    // With cid null the body starts at an element and is tried as null, then primitive, then
    // object. A non-null cid means the caller already handled the enclosing element, as for the
    // arrayField form with its empty cid and the objField form, so the body nodes are read as an
    // object of that class id directly. The type hint is cleared in finally even when reading
    // throws.
    Object obj;
    try {
      m_deserializingTypeHint = expectedType;
      obj = null;
      if (cid == null) {
        node = GetFirstElementSibling(node);
        if (verifyNodeTag(node, TAG_null, false)) {
          obj = Null;
          return Null;
        }
        obj = recreatePrimitive(node, false);
      }
      if (obj == null) {
        obj = recreateObject(node, false, cid);
      }
      if (obj == null && required) {
        throw new XMLDeserializeException("failed to recreated value body");
      }
      return obj;
    }
    finally {
      m_deserializingTypeHint = null;
    }
  }

  protected final Object recreateValueBody(XMLNode node, Class expectedType, boolean required) throws XMLDeserializeException {
    return recreateValueBody(node, expectedType, required, null);
  }

  protected final Object recreateNullableValueBody(XMLNode node, Class expectedType, String cid) throws XMLDeserializeException {
    Object obj = recreateValueBody(node, expectedType, true, cid);
    if (obj == Null) return null;
    return obj;
  }

  protected final Object recreateNullableValueBody(XMLNode node, Class expectedType) throws XMLDeserializeException {
    Object obj = recreateValueBody(node, expectedType, true, null);
    if (obj == Null) return null;
    return obj;
  }

  protected final Object recreateArray(XMLNode node, boolean required) throws XMLDeserializeException {
    // Tries an object array and then a primitive array element; null when the node is neither.
    node = GetFirstElementSibling(node);
    if (verifyNodeTag(node, TAG_array, required)) {
      return recreateObjectArray(node, ATTR_array_size, ATTR_array_id);
    } else if (verifyNodeTag(node, TAG_primitiveArray, required)) {
      return recreatePrimitiveArray(node, ATTR_primitiveArray_size, ATTR_primitiveArray_id);
    }
    return null;
  }

  protected final Object recreateObjectArray(XMLNode node, String sizeName, String cidName) throws XMLDeserializeException {
    // Rebuilds an object array from its size, component class id and one child per element; a
    // negative size throws. Registering the array before its elements mirrors the writer, which
    // numbered the array before writing them, so an element that refers back to the array
    // resolves.
    int size = GetIntAttribute(node, sizeName);
    VerifyNonNegative(size);
    Class componentClass = getClassOfClassId(GetAttribute(node, cidName));

    Object[] array = (Object[])Array.newInstance(componentClass, size);

    registerRecreatedObject(array);                                                     // must register before recreate elements

    node = node.advanceToFirstChild();
    for (int i = 0; i < size; ++i) {
      node = GetFirstElementSibling(node);
      // Each element must be an object or null element; anything else throws.
      Object element = recreateNullableObjectEx(node);
      array[i] = element;

      node = node.advanceToNextSibling();
    }
    return array;
  }

  protected final Object recreatePrimitiveWrapper(XMLNode node, boolean required, Class expectedType) throws XMLDeserializeException {
    // Reads a primitive element inside an object element as a wrapper. expectedType is the class
    // named by the object's class id; under conversion the wrapper is built as that class's
    // primitive, so an object marked java.lang.Long holding an int primitive gives a Long.
    if (verifyNodeTag(node, TAG_primitive, required)) {
      Object obj = recreatePrimitive(node, true, expectedType);           // must gauranteed to recreate value
      registerRecreatedObject(obj);                                                     // There is no subobject to a primitive wrapper so we must register it now.
      return obj;
    }
    return null;
  }

  protected static final void VerifyNonNegative(int val) throws XMLDeserializeException {
    if (val < 0) {
      throw new XMLDeserializeException("unexpected negative value: " + val);
    }
  }

  /**
   * Rebuilds a primitive array from its size, primitive id and comma-separated text. Under
   * conversion with an array type hint the hint's component type replaces the id, so text 1,2
   * marked int can fill a long[] field. The text is split into exactly size items, the array is
   * registered to keep ids in line with the writer's numbering, and each item is parsed as the
   * array's component type.
   */
  protected final Object recreatePrimitiveArray(XMLNode node, String sizeName, String cidName) throws XMLDeserializeException {
    int size = GetIntAttribute(node, sizeName);
    VerifyNonNegative(size);

    String cid;
    Class primitiveClass;

    cid = GetAttribute(node, cidName);
    if (m_doConversion && m_deserializingTypeHint != null && m_deserializingTypeHint.isArray()) {
      primitiveClass = m_deserializingTypeHint.getComponentType();
    } else {
      primitiveClass = getClassFromPrimitiveId(cid);
      if (primitiveClass == null) {
        throw new XMLDeserializeException("unknown primitive id: " + cid);
      }
    }
    String arrayValue = GetTextOfNode(node, true);

    String arrayValues[] = createValueArray(arrayValue, size);

    Object array = createPrimitiveArray(primitiveClass, size);

    registerRecreatedObject(array);

    for (int i = 0; i < size; ++i) {
      setPrimitiveArrayValue(array, i, primitiveClass, arrayValues[i]);
    }
    return array;
  }

  protected final Object recreatePrimitive(XMLNode node, boolean required, Class expectedType) throws XMLDeserializeException {
    node = GetFirstElementSibling(node);
    if (verifyNodeTag(node, TAG_primitive, required)) {
      return _recreatePrimitive(node, ATTR_primitive_id, ATTR_primitive_value, expectedType);
    }
    return null;
  }

  /**
   * Takes the primitive class from the id attribute, or under conversion from the expected wrapper
   * class, then parses the value attribute; an unknown id or an unparseable value throws.
   */
  protected final Object _recreatePrimitive(XMLNode node, String cidAttr, String valueAttr, Class expectedType) throws XMLDeserializeException {
    String cid;
    Class cl;
    cid = GetAttribute(node, cidAttr);
    if (m_doConversion && expectedType != null) {
      cl = getPrimitiveClassFromWrapperClass(expectedType);
    } else {

      cl = getClassFromPrimitiveId(cid);
      if (cl == null) {
        throw new XMLDeserializeException("unknown primitive id: " + cid);
      }
    }

    String value = GetAttribute(node, valueAttr);

    Object obj = createPrimitiveWrapperForPrimitive(value, cl, true);
    return obj;
  }

  protected final Object recreatePrimitive(XMLNode node, boolean required) throws XMLDeserializeException {
    return recreatePrimitive(node, required, null);
  }

  /**
   * Reads an object element, or with a given cid its already-entered body. The body is tried as an
   * array, a string, a reference, then by class: a primitive child makes a wrapper, otherwise
   * objContent or flat fields fill a new instance. afterDeserialize runs only after the object's
   * contents are fully read; null is returned when no object element is there and required is
   * false.
   */
  protected final Object recreateObject(XMLNode node, boolean required, String cid) throws XMLDeserializeException {
    Object obj = null;
    node = GetFirstElementSibling(node);
    boolean hasCid = cid != null;
    cid = hasCid? cid : GetOptionalAttribute(node, ATTR_object_id, null);
    if (hasCid || verifyNodeTag(node, TAG_object, required)) {
      GetOptionalAttribute(node, ATTR_object_referenceId, "");
      // Without a given cid the body is the object element's first child; with one, node already
      // is the body.
      node = GetFirstElementSibling(hasCid? node : node.advanceToFirstChild());
      obj = recreateArray(node, false);
      if (obj == null) {
        if (verifyNodeTag(node, TAG_string, false)) {
          // A string element with no text gives an empty string, and it is registered like any
          // other object so later ids stay in step.
          obj = GetOptionalTextOfNode(node);
          registerRecreatedObject(obj);
        }
      }
      if (obj == null) {
        if (verifyNodeTag(node, TAG_objectReference, false)) {
          int objId = GetIntAttribute(node, ATTR_objectReference_id);
          obj = getReferencedObject(objId);
          // References are checked against the class id when one was written. With conversion, a
          // wrapper passes for any wrapper class, e.g. a reference to an Integer where
          // java.lang.Long is named; the value itself is converted only when it is stored in a
          // field.
          if (cid != null) {
            Class refClass = getClassOfClassId(cid);
            boolean validRef = refClass.isInstance(obj);
            if (!validRef) {
              String err = "object reference [" + objId + "] is not of class [" + refClass.getName() + "] but [" + obj.getClass().getName() + "]";
              if (m_doConversion) {
                if (getPrimitiveClassFromWrapperClass(refClass) != null && getPrimitiveClassFromWrapperClass(obj.getClass()) != null) {
                  validRef = true;
                }
              }
              if (!validRef) {
                throw new XMLDeserializeException(err);
              }
            }
          }
          } else {
            // Objects other than arrays and strings are written with a class id, and without one
            // the element cannot be read here.
            if (cid == null) {
              throw new XMLDeserializeException("expecting class id");
            }
            Class cl = getClassOfClassId(cid);
            obj = recreatePrimitiveWrapper(node, false, cl);
            if (obj == null) {

              // The class id names the runtime class, which is both instantiated and used as the
              // first level whose fields are read.
              if ((obj = readObjectContent(cl, null, cl, node, true)) != null) {
                if (obj instanceof XMLSerializeNotifyInterface) {
                  ((XMLSerializeNotifyInterface)obj).afterDeserialize();
                }
              }
            }
          }
      }
    }
    return obj;
  }

  protected final Object recreateObject(XMLNode node, boolean required) throws XMLDeserializeException {
    return recreateObject(node, required, null);
  }

  /**
   * Accepts an object or a null element, returning the Null sentinel for the latter. Any other
   * node, or none, gives null when required is false, which the Vector reader uses as its end
   * marker.
   */
  protected final Object recreateObjectEx(XMLNode node, boolean required) throws XMLDeserializeException {
    XMLNode firstNode = GetFirstElementSibling(node);
    if (verifyNodeTag(firstNode, TAG_null, false)) {
      return Null;
    } else {
      return recreateObject(firstNode, required);
    }
  }

  /**
   * Returns its argument as is, so every call site uses nodes exactly as the XMLNode advance
   * methods yield them.
   */
  protected static final XMLNode GetFirstElementSibling(XMLNode node) {
    return node;
  }

  /**
   * Requires an object or null element and returns null for the latter; used for array elements
   * and Hashtable values.
   */
  protected final Object recreateNullableObjectEx(XMLNode node) throws XMLDeserializeException {
    Object obj = recreateObjectEx(node, true);
    if (obj == Null) return null;
    return obj;
  }

  /**
   * Per-run caches, present only when the run was begun with caching on. m_classInfoCache holds
   * Field arrays per class while writing and name-to-Field tables per class while reading; the id
   * caches map Class to id while writing and id to Class while reading, the key types keeping the
   * two directions apart.
   */
  private transient Hashtable m_classInfoCache;
  private transient Hashtable m_classIdCache;
  private transient Hashtable m_primitiveIdCache;

  /**
   * With caching on the list is computed once per class per run.
   */
  protected final Field[] getFieldsToWrite(Class cl) {
    if (m_classInfoCache == null) {
      return _getFieldsToWrite(cl);
    }
    else {
      Field[] fields = (Field[])m_classInfoCache.get(cl);
      if (fields != null) {
        return fields;
      }
      fields = _getFieldsToWrite(cl);
      m_classInfoCache.put(cl, fields);
      return fields;
    }
  }

  /**
   * Without flat mode, only the fields the class itself declares. In flat mode the declared fields
   * of the class and then of each superclass, up to and including Object, are joined into one
   * array with subclass fields first. Static and transient fields are included here and skipped
   * later.
   */
  protected final Field[] _getFieldsToWrite(Class cl) {
    Field fields[] = cl.getDeclaredFields();
    if (m_noHierarchy) {
      int s;
      Vector v = new Vector();
      for (s = 0; ; ) {
        Field[] fs;
        if (fields.length > 0) {
          fs = fields;
          v.addElement(fs);
          s += fs.length;
        }
        cl = cl.getSuperclass();
        if (cl == null) {
          break;
        }
        fields = cl.getDeclaredFields();
      }
      fields = new Field[s];
      int idx = 0;
      for (int i = 0; i < v.size(); ++i) {
        Field[] fs = (Field[])v.elementAt(i);
        System.arraycopy(fs, 0, fields, idx, fs.length);
        idx += fs.length;
      }
    }

    return fields;
  }


  /**
   * Cached per class as a name-to-Field table; only found fields are stored, so a missing name
   * throws NoSuchFieldException on every lookup.
   */
  protected final Field findField(Class cl, String fieldName) throws NoSuchFieldException {
    if (m_classInfoCache == null) {
      return _findField(cl, fieldName);
    }
    else {
      Hashtable fmap = (Hashtable)m_classInfoCache.get(cl);
      Field f;
      if (fmap != null) {
        f = (Field)fmap.get(fieldName);
        if (f != null) {
          return f;
        }
      }
      f = _findField(cl, fieldName);
      if (f != null) {
        if (fmap == null) {
          fmap = new Hashtable();
          m_classInfoCache.put(cl, fmap);
        }
        fmap.put(fieldName, f);
      }
      return f;
    }
  }

  /**
   * In flat mode a name the class does not declare is looked up in each superclass in turn, so the
   * nearest declaration wins; when no class declares it, the exception from the top of the chain
   * is rethrown.
   */
  protected final Field _findField(Class cl, String fieldName) throws NoSuchFieldException {
    if (m_noHierarchy) {
      try {
        return cl.getDeclaredField(fieldName);
      }
      catch (NoSuchFieldException e) {
        Class parent = cl.getSuperclass();
        if (parent == null) {
          throw e;
        }
        return findField(parent, fieldName);
      }
    }
    else {
      return cl.getDeclaredField(fieldName);
    }
  }

  /**
   * This and the three lookups below store only non-null results, so a class or id that fails to
   * resolve is looked up again on each request.
   */
  protected final String getClassIdFromClass(Class cl) {
    if (m_classIdCache == null) {
      return getClassId(cl);
    }
    else {
      String cid = (String)m_classIdCache.get(cl);
      if (cid != null) {
        return cid;
      }
      cid = getClassId(cl);
      if (cid != null) {
        m_classIdCache.put(cl, cid);
      }
      return cid;
    }
  }

  protected final String getPrimitiveIdFromClass(Class cl) {
    if (m_primitiveIdCache == null) {
      return getPrimitiveId(cl);
    }
    else {
      String pid = (String)m_primitiveIdCache.get(cl);
      if (pid != null) {
        return pid;
      }
      pid = getPrimitiveId(cl);
      if (pid != null) {
        m_primitiveIdCache.put(cl, pid);
      }
      return pid;
    }
  }

  protected final Class getClassFromClassId(String cid) {
    if (m_classIdCache == null) {
      return classIdToClass(cid);
    }
    else {
      Class cl = (Class)m_classIdCache.get(cid);
      if (cl != null) {
        return cl;
      }
      cl = classIdToClass(cid);
      if (cl != null) {
        m_classIdCache.put(cid, cl);
      }
      return cl;
    }
  }

  protected final Class getClassFromPrimitiveId(String pid) {
    if (m_primitiveIdCache == null) {
      return primitiveIdToClass(pid);
    }
    else {
      Class cl = (Class)m_primitiveIdCache.get(pid);
      if (cl != null) {
        return cl;
      }
      cl = primitiveIdToClass(pid);
      if (cl != null) {
        m_primitiveIdCache.put(pid, cl);
      }
      return cl;
    }
  }


  /**
   * Hook for the name written in field elements; it must stay consistent with fieldNameToField so
   * reading finds the field again.
   */
  protected String getFieldName(Field field) {
    return field.getName();
  }


  protected Field fieldNameToField(Class cl, String fieldName) throws NoSuchFieldException {
    return findField(cl, fieldName);
  }

  /**
   * Writes one field, choosing a compact element per kind when diversified fields are on and
   * falling back to a fieldVal element otherwise. In the compact forms a primitive becomes
   * primField with name, id and val, e.g. an int count of 3; null becomes nullField unless null
   * fields are bypassed; a String field under simple strings becomes strField with a val
   * attribute; an object already written becomes objFieldRef; and anything new becomes arrayField,
   * strField with text, or objField with its runtime class id.
   */
  protected void writeFieldValue(Field field, Object object) throws IOException {
    String name = getFieldName(field);
    Class fieldType = field.getType();

    if (m_diversifiedField) {
      if (fieldType.isPrimitive()) {
        String value = getPrimitiveValueOfField(field, object);
        writeEmptyTag(TAG_primitiveField,
                            ATTR_primitiveField_name, name,
                            ATTR_primitiveField_id, getPrimitiveIdFromClass(fieldType),
                            ATTR_primitiveField_value, value);

        return;
      }
      Object fieldObj = getObjectValue(field, object);
      boolean processed = false;
      if (fieldObj == null) {
        if (m_bypassNullField) return;
        writeEmptyTag(TAG_nullField,
                            ATTR_nullField_name, name);
        processed = true;
      }
      else if (fieldType == StringClass && m_simpleString) {
        writeEmptyTag(TAG_stringField,
                            ATTR_stringField_name, name,
                            ATTR_stringField_value, (String)fieldObj);
        processed = true;
      }
      else {
        Object refId = getObjectReferenceId(fieldObj);
        if (refId != null) {
          writeEmptyTag(TAG_objectReferenceField,
                              ATTR_objectReferenceField_name, name,
                              ATTR_objectReferenceField_referenceId, refId.toString());
          processed = true;
        }
        else {
          Class objClass = fieldObj.getClass();
          boolean useNormal = false;
          // The compact forms pick their shape from the declared field type, so a value whose
          // runtime kind differs from it, or a wrapper that needs a primitive element, goes
          // through fieldVal, which writes it by runtime class.
          if (objClass == StringClass && fieldType != StringClass)                // if field is not string, obj is, then field can be enclosed with string value
            useNormal = true;
          else if (objClass.isArray() && !fieldType.isArray())                    // same as above with string case, this time with an array
            useNormal = true;
          else if (getPrimitiveValueOfWrapper(fieldObj) != null)              // wrapped primitives go through the normal path
            useNormal = true;

          if (!useNormal) {
            // Taken before the body is written, as in writeObject, so the reader's registration
            // order still matches.
            acquireNewObjectReferenceId(fieldObj);
            if (fieldType.isArray()) {
              writeStartTag(TAG_arrayField, ATTR_arrayField_name, name);
              writeArray(fieldType.getComponentType(), fieldObj);
              writeEndTag();
              processed = true;
            }
            else if (fieldType == StringClass) {
              writeStartTag(TAG_stringField, ATTR_stringField_name, name);
              writeContent((String)fieldObj);
              writeEndTag();
              processed = true;
            }
            else {
              if (fieldObj instanceof XMLSerializeNotifyInterface) {
                ((XMLSerializeNotifyInterface)fieldObj).beforeSerialize();
              }
              writeStartTag(TAG_objectField, ATTR_objectField_name, name,
                            ATTR_objectField_id, getClassIdFromClass(fieldObj.getClass()));
              writeObjectContent(fieldObj.getClass(), fieldObj);
              writeEndTag();
              processed = true;
            }
          }
        }

      }

      if (processed) {
        return;
      }
    }

    // General form: a fieldVal holding a primitive element for primitive fields; for objects, a
    // string element with a val attribute under simple strings, else an object or null element.
    if (fieldType.isPrimitive()) {
      writeStartTag(TAG_fieldValue, ATTR_fieldValue_name, name);
      String value = getPrimitiveValueOfField(field, object);
      writeEmptyTag(TAG_primitive, ATTR_primitive_id, getPrimitiveIdFromClass(fieldType), ATTR_primitive_value, value);
      writeEndTag();
    } else {
      Object obj = getObjectValue(field, object);
      if (m_bypassNullField && obj == null) return;

      writeStartTag(TAG_fieldValue, ATTR_fieldValue_name, name);
      if (obj != null && obj instanceof String && m_simpleString) {               // for simple string -- since we will not make any reference
        writeEmptyTag(TAG_string, ATTR_string_value, (String)obj);
      } else {
        writeObjectValue(obj);
      }
      writeEndTag();
    }
  }


  /**
   * Unknown field names give null instead of an exception.
   */
  protected final Field getField(Class cl, String fieldName) throws XMLDeserializeException {
    try {
      return fieldNameToField(cl, fieldName);
    }
    catch (NoSuchFieldException e) {
      return null;
    }
  }

  /**
   * Reads one field element and returns its Field, putting the value in fieldObj[0]; null means
   * the node is not a field element, which ends the field loop. Compact elements carrying their
   * value in attributes or as a reference are settled here; arrayField and objField, like
   * fieldVal, go on to read their child nodes, with an empty class id for arrayField, the
   * objField's class id, or null for fieldVal.
   */
  protected Field readFieldValue(Class cl, XMLNode node, Object[] fieldObj) throws XMLDeserializeException {

    XMLNode firstNode = GetFirstElementSibling(node);
    String fieldNameAttr = null;
    String classId = "";
    if (m_diversifiedField) {
      Object nobj = null;
      if (verifyNodeTag(firstNode, TAG_nullField, false)) {
        fieldNameAttr = ATTR_nullField_name;
        nobj = Null;
      } else if (verifyNodeTag(firstNode, TAG_primitiveField, false)) {
        fieldNameAttr = ATTR_primitiveField_name;
        nobj = _recreatePrimitive(firstNode, ATTR_primitiveField_id, ATTR_primitiveField_value, null);
      } else if (verifyNodeTag(firstNode, TAG_stringField, false)) {
        fieldNameAttr = ATTR_stringField_name;
        if (m_simpleString) {
          nobj = GetAttribute(firstNode, ATTR_stringField_value);
        } else {
          nobj = GetOptionalTextOfNode(firstNode);
          // Text strings took an id when written, so they are registered here to keep ids aligned.
          registerRecreatedObject(nobj);
        }
      } else if (verifyNodeTag(firstNode, TAG_objectReferenceField, false)) {
        fieldNameAttr = ATTR_objectReferenceField_name;
        nobj = getReferencedObject(GetIntAttribute(firstNode, ATTR_objectReferenceField_referenceId));
        // Turning null into the sentinel keeps the branch below taken, since a null nobj means no
        // compact element matched.
        if (nobj == null) nobj = Null;
      }

      if (nobj != null) {
        if (nobj == Null) nobj = null;
        Field field = getField(cl, GetAttribute(firstNode, fieldNameAttr));
        fieldObj[0] = nobj;
        return field;
      } else if (verifyNodeTag(firstNode, TAG_arrayField, false)) {
        fieldNameAttr = ATTR_arrayField_name;
      } else if (verifyNodeTag(firstNode, TAG_objectField, false)) {
        fieldNameAttr = ATTR_objectField_name;
        classId = GetAttribute(firstNode, ATTR_objectField_id);
      }
    }

    if (fieldNameAttr == null && verifyNodeTag(firstNode, TAG_fieldValue, false)) {
      fieldNameAttr = ATTR_fieldValue_name;
      classId = null;
    }

    if (fieldNameAttr != null) {
      String fieldName = GetAttribute(firstNode, fieldNameAttr);
      Object retOb = null;
      Field field = getField(cl, fieldName);
      // In the general form an unknown field name is an error.
      if (field == null) {
        throw new XMLDeserializeException("unknown field [" + fieldName + "] in class [" + cl.getName() + "]");
      }
      Class fieldType = field.getType();
      XMLNode valueNode = GetFirstElementSibling(firstNode.advanceToFirstChild());
      // Only a fieldVal element can hold the attribute-only string form, hence the null class id
      // test.
      if (classId == null && m_simpleString && verifyNodeTag(valueNode, TAG_string, false)) {
        retOb = GetAttribute(valueNode, ATTR_string_value);
      }
      if (retOb == null) {
        retOb = recreateNullableValueBody(valueNode, fieldType, classId);
      }
      fieldObj[0] = retOb;
      return field;
    }
    return null;
  }

  /**
   * Sets fields from consecutive field elements of one class level and returns the first node that
   * is not one, where the parent level's content begins.
   */
  protected final XMLNode readObjectFieldValues(Object obj, Class cl, XMLNode node) throws XMLDeserializeException {
    Field field;
    Object value[] = new Object[1];
    for (;;) {
      field = readFieldValue(cl, node, value);
      if (field == null) {
        break;
      }
      setObjectValue(field, obj, value[0]);
      node = node.advanceToNextSibling();
    }
    return node;
  }

  /**
   * declaredClass is the class to instantiate and cl the level whose fields are read. In hierarchy
   * mode the level must be an objContent element, except that for parent levels it is optional and
   * its absence returns obj unchanged, ending the walk up the hierarchy. In flat mode the two
   * classes must match and one body holds all fields.
   */
  protected final Object readObjectContent(Class declaredClass, Object obj, Class cl, XMLNode node, boolean required) throws XMLDeserializeException {
    node = GetFirstElementSibling(node);
    if (m_noHierarchy) {
      if (declaredClass != cl) {
        throw new InternalError("unexpected object hierarchy");
      }
      return readObjectBody(declaredClass, obj, cl, node, true);
    }
    else {
      if (verifyNodeTag(node, TAG_objectContent, required)) {
        node = node.advanceToFirstChild();
        return readObjectBody(declaredClass, obj, cl, GetFirstElementSibling(node), true);
      }
    }
    return obj;
  }

  /**
   * Returns obj when a lower level already created it, so parent levels fill the same instance.
   * Otherwise it tries the no-arg constructor through Class.newInstance and then the package
   * interface for the class's package; the new object is registered at once, before its fields are
   * read, so a field referring back to it resolves. If both fail it throws.
   */
  protected final Object recreateInstance(Class fieldClass, Object obj) throws XMLDeserializeException {
    if (obj != null) {
      return obj;
    }
    else {

      try {
        obj = fieldClass.newInstance();
        if (obj != null) {
          registerRecreatedObject(obj);
          return obj;
        }
      }
      catch (InstantiationException e) {

      }
      catch (IllegalAccessException e) {}
    }
    String packageName = _getPackageNameOfClass(fieldClass);
    XMLPackageSerializeInterface packageInterface = null;
    XMLSerializeInterface tempInterface = (XMLSerializeInterface)m_packageSerializeInterfaces.get(packageName);
    if (tempInterface instanceof XMLPackageSerializeInterface) {
      packageInterface = (XMLPackageSerializeInterface)tempInterface;
    }
    if (packageInterface != null) {
      try {
        obj = _instantiateClassThroughInterface(packageInterface, fieldClass);
        if (obj != null) {
          registerRecreatedObject(obj);
          return obj;
        }
      }
      catch (InstantiationException e) {
        // ignore and throw exception below
      }
      catch (IllegalAccessException e) {}
    }
    throw new XMLDeserializeException("failed to create instance for [" + fieldClass.getName() + "]");
  }

  /**
   * A raw-text hook answers 2 when the text restored the whole object, 1 when parent class levels
   * follow, and anything else lets the Date check run; a Date is created through its no-arg
   * constructor and then set from the text. Other classes without a handled answer throw.
   */
  protected Object readRawTextObjectBody(String rawText, Class declaredClass, Object obj, Class cl) throws XMLDeserializeException {
    Object retob = recreateInstance(declaredClass, obj);
    if (retob instanceof XMLRawTextObjectInterface) {
      int result = ((XMLRawTextObjectInterface)retob).setDeserializeRawText(cl, rawText);
      if (result == 2) {                                  // object fully restored from the raw text
        return retob;
      }
      else if (result == 1) {                             // parent class content follows
        return new ContinueWithParentResult(retob);
      }
    }
    if (cl == DateClass) {
      Date d = ParseDate(rawText, (Date)retob);
      if (d == null) {
        throw new XMLDeserializeException("invalid Date format [" + rawText + "]");
      }
      return retob;
    }
    throw new XMLDeserializeException("unexpected 'rawText' object: " + cl.getName());
  }

  /**
   * Reads one class level's body, dispatched on its first node: raw text, an empty Vector, a
   * Vector, a Hashtable, or a list of fields. Vector and Hashtable return at once, matching
   * writeObjectBody, which writes no parent level for them; after fields, or raw text that
   * continues with the parent, the parent class level is read from the next node in hierarchy
   * mode.
   */
  protected Object readObjectBody(Class declaredClass, Object obj, Class cl, XMLNode node, boolean required) throws XMLDeserializeException {
    Object pobj;
    node = GetFirstElementSibling(node);
    if (verifyNodeTag(node, TAG_rawText, false)) {
      obj = readRawTextObjectBody(GetOptionalTextOfNode(node), declaredClass, obj, cl);
      if (obj instanceof ContinueWithParentResult) {
        pobj = ((ContinueWithParentResult)obj).m_resultObj;
        node = node.advanceToNextSibling();
      } else {
        return obj;
      }
    } else if (m_specialEmptyVector && verifyNodeTag(node, TAG_emptyVector, false)) {
      return recreateInstance(declaredClass, obj);
    } else if (verifyNodeTag(node, TAG_vector, false)) {
      Object ret;
      Vector vec;
      // A plain Vector is created with its recorded size as capacity and registered before its
      // elements, like other objects; a missing or bad size attribute gives capacity 0.
      if (obj == null && declaredClass == VectorClass) {
        int size = GetOptionalIntAttribute(node, ATTR_vector_size, 0);
        vec = new Vector(size);
        ret = vec;
        registerRecreatedObject(ret);
      } else {
        ret = recreateInstance(declaredClass, obj);
        vec = (Vector)ret;
      }
      node = node.advanceToFirstChild();
      // Elements are read until a node that is neither an object nor a null element; null elements
      // become null entries.
      for (;;) {
        node = GetFirstElementSibling(node);
        Object elem = recreateObjectEx(node, false);
        if (elem == null) {
          break;
        } else {
          if (elem == Null) {
            elem = null;
          }
          vec.addElement(elem);
        }
        node = node.advanceToNextSibling();
      }
      return ret;
    } else if (verifyNodeTag(node, TAG_hashtable, false)) {
      Object ret = recreateInstance(declaredClass, obj);
      Hashtable map = (Hashtable)ret;
      node = node.advanceToFirstChild();
      // Keys and values alternate; a node that is not an object element where a key is expected
      // ends the table, and each value must follow its key as an object or null element.
      for (;;) {
        XMLNode keyNode = GetFirstElementSibling(node);
        Object keyObj = recreateObject(keyNode, false);
        if (keyObj == null) {
          break;
        } else {
          XMLNode valueNode = GetFirstElementSibling(keyNode.advanceToNextSibling());
          Object valueObj = recreateNullableObjectEx(valueNode);
          map.put(keyObj, valueObj);
          node = valueNode.advanceToNextSibling();
        }
      }
      return ret;
    } else {
      pobj = recreateInstance(declaredClass, obj);
      node = readObjectFieldValues(pobj, cl, node);
    }

    // The parent level is optional here, so an object with no parent content simply ends.
    if (!m_noHierarchy && pobj != null) {
      pobj = readObjectContent(declaredClass, pobj,cl.getSuperclass(), node, false);
    }
    return pobj;
  }

  /**
   * The list index becomes the reference id, so every object the writer numbered has to be
   * registered exactly once and in the same order.
   */
  protected final void registerRecreatedObject(Object o) {
    m_deserializeObjects.addElement(o);
  }

  protected final Class getClassOfClassId(String cid) throws XMLDeserializeException {
    Class cl = getClassFromClassId(cid);
    if (cl == null) {
      throw new XMLDeserializeException("failed to find class class: " + cid);
    }
    return cl;
  }

  /**
   * Sentinel for a null element, distinct from every real value, so that null can still mean
   * nothing matched.
   */
  protected static final Object Null = new Object();
  /**
   * Class constants compared by identity throughout the dispatch code.
   */
  protected static final Class ObjectClass = new Object().getClass();
  protected static final Class StringClass = new String().getClass();
  protected static final Class BooleanClass = new Boolean(true).getClass();
  protected static final Class CharacterClass = new Character('a').getClass();
  protected static final Class ByteClass = new Byte((byte)0).getClass();
  protected static final Class ShortClass = new Short((short)0).getClass();
  protected static final Class IntegerClass = new Integer(0).getClass();
  protected static final Class LongClass = new Long((long)0).getClass();
  protected static final Class FloatClass = new Float((float)0.0).getClass();
  protected static final Class DoubleClass = new Double(0.0).getClass();
  protected static final Class VectorClass = new Vector().getClass();
  protected static final Class HashtableClass = new Hashtable().getClass();
  protected static final Class DateClass = new Date().getClass();



  /**
   * Exact name test; a missing node counts as a mismatch. Returns false or throws, as required
   * says.
   */
  protected final boolean verifyNodeTag(XMLNode node, String tagName, boolean required) throws XMLDeserializeException {
    if (
        node == null) {
      if (required) {
        throw new XMLDeserializeException("expecting node [" + tagName + "]");
      } else {
        return false;
      }
    } else if (!node.getNodeName().equals(tagName)) {
      if (required) {
        throw new XMLDeserializeException("expecting node [" + tagName + "] found [" + node.getNodeName() + "]");
      } else {
        return false;
      }
    }
    return true;
  }


  /**
   * Splits primitive array text into exactly size items. A quoted char is taken at its
   * GetCharLength width and the comma after it skipped; any other item runs to the next comma, and
   * the last may run to the end. So 1,2,3 with size 3 gives 1, 2 and 3, and 'a',',' with size 2
   * gives 'a' and ','; too few items throws, and items past size are ignored.
   */
  protected String[] createValueArray(String value, int size) throws XMLDeserializeException {
    int length = value.length();
    String values[] = new String[size];

    int start;
    int idx;
    for (start = 0, idx = 0; idx < size; ++idx) {
      int end;
      boolean notFound = false;
      int charLength = GetCharLength(value, start);
      if (charLength > 0) {
        end = start + charLength;
      } else {
        end = value.indexOf(PRIMITIVE_ARRAY_SEPARATOR, start);
        if (end == -1) {
          if (idx < size-1) {
            notFound = true;
          } else {
            end = length;
          }
        }
      }
      if (notFound) {
        throw new XMLDeserializeException("invalid array value (size:" + size + ") [" + value + "]");
      }
      String v = value.substring(start, end);
      values[idx] = v;
      start = end+1;
    }
    return values;
  }

  protected final Object createPrimitiveArray(Class primitiveClass, int size) {
    Object array = null;
    try {
      array = Array.newInstance(primitiveClass, size);
    }
    catch (Exception e) {
      throw new InternalError("failed to instantiate primitive array for primitive type: " + primitiveClass);
    }
    return array;
  }

  /**
   * Parses by the array's own component type; cl appears only in the error message.
   */
  protected final void setPrimitiveArrayValue(Object array, int idx, Class cl, String value) throws XMLDeserializeException {
    Object obj;
    obj = createPrimitiveWrapperForPrimitive(value, array.getClass().getComponentType(), true);

    try {
      Array.set(array, idx, obj);
    }
    catch (Exception e) {
      throw new XMLDeserializeException("failed to set primitive value of type [" + cl + "] -- " + e.getMessage());
    }
  }

  /**
   * A missing attribute throws through GetAttribute, and text that is not an int throws here.
   */
  protected static final int GetIntAttribute(XMLNode node, String attrName) throws XMLDeserializeException {
    String attr = GetAttribute(node, attrName);
    int val = 0;
    try {
      val = Integer.parseInt(attr);
    }
    catch (NumberFormatException e) {
      throw new XMLDeserializeException("expecting integer attribute [" + attrName + "], got [" + attr + "]");
    }
    return val;
  }

  /**
   * A missing or non-numeric attribute gives def.
   */
  protected static final int GetOptionalIntAttribute(XMLNode node, String attrName, int def) {
    String attr = GetOptionalAttribute(node, attrName, Integer.toString(def));
    int val = 0;
    try {
      val = Integer.parseInt(attr);
    }
    catch (NumberFormatException e) {
      val = def;
    }
    return val;
  }

  protected static final String NonNull(String str) {
    return (str != null)? str : "";
  }
  /**
   * A present node without the attribute throws; a null node gives an empty string instead.
   */
  protected static final String GetAttribute(XMLNode node, String attrName) throws XMLDeserializeException {
    String retval = "";
    if (node != null) {
      retval = node.getNodeAttribute(attrName);
    }
    if (retval != null) {
      return retval;
    }
    throw new XMLDeserializeException("expecting attribute [" + attrName + "] of [" + node.getNodeName() + "]");
  }

  protected static final String GetOptionalAttribute(XMLNode node, String attrName, String def) {
    String value = null;
    if (node != null) {
      value = node.getNodeAttribute(attrName);
    }
    if (value != null) {
      return value;
    }
    return def;
  }

  /**
   * Text of an element, or an empty string when it has none.
   */
  protected static final String GetOptionalTextOfNode(XMLNode node) throws XMLDeserializeException {
    String value = GetTextOfNode(node, false);
    if (value != null) {
      return value;
    }
    return "";
  }

  protected static final String GetTextOfNode(XMLNode node, boolean required) throws XMLDeserializeException {
    String value = node.getNodeText();
    if (value == null && required) {
      throw new XMLDeserializeException("expecting text value for node [" + node.getNodeName() + "]");
    }
    return value;
  }

  /**
   * Callback for reading a field. The token is stored before the call so the interface can hand it
   * back to verifySerializeCall with the same method, target and arguments, and it is cleared in
   * finally whether the call returns or throws.
   */
  private final Object _getObjectValueThroughInterface(XMLSerializeInterface intf, Method method, Object object, Object params[]) throws IllegalAccessException, InvocationTargetException {
    try {
      m_serializeCallerId = new SerializeCallerId(method, object, params);
      return intf.getSerializeValue(method, object, params, this, m_serializeCallerId);
    } finally {
      m_serializeCallerId = null;
    }
  }

  /**
   * Same bracketing for setting a field through an interface.
   */
  private final void _setObjectValueThroughInterface(XMLSerializeInterface intf, Method method, Object object, Object params[]) throws IllegalAccessException, InvocationTargetException {
    try {
      m_serializeCallerId = new SerializeCallerId(method, object, params);
      intf.setSerializeValue(method, object, params, this, m_serializeCallerId);
    } finally {
      m_serializeCallerId = null;
    }
  }

  /**
   * Any exception from the interface, or a NoSuchMethodError, gives null, which recreateInstance
   * reports as a failure to create the instance.
   */
  private final Object _instantiateClassThroughInterface(XMLPackageSerializeInterface intf, Class cl) throws IllegalAccessException, InstantiationException {
    try {
      m_serializeCallerId = new InstantiateCallerId(cl);
      return intf.deserializeInstantiateClass(cl, this, m_serializeCallerId);
    }
    catch (NoSuchMethodError e) {
      return null;
    }
    catch (Exception e) {
      return null;
    }
    finally {
      m_serializeCallerId = null;
    }
  }

  /**
   * Token of the interface callback in progress, null at all other times.
   */
  private transient Object m_serializeCallerId;
  private static final boolean SECURE = true;

  /**
   * Records one callback's method, target and a copy of its arguments; verify compares each by
   * identity, so equal but distinct arguments do not match.
   */
  private final static class SerializeCallerId {
    private Method m_method;
    private Object m_obj;
    private Object m_params[];
    public SerializeCallerId(Method method, Object obj, Object params[]) {
      m_method = method;
      m_obj = obj;
      // The copy keeps later changes to the caller's array from altering what verify compares
      // against.
      m_params = params.clone();
    }

    public final boolean verify(Method method, Object obj, Object params[]) {
      if (m_method == method && m_obj == obj && m_params.length == params.length) {
        for (int i = 0; i < m_params.length; ++i) {
          if (m_params[i] != params[i]) {
            return false;
          }
        }
      } else {
        return false;
      }
      return true;
    }
  }

  /**
   * Records the class being instantiated; verify compares it by identity.
   */
  private final static class InstantiateCallerId {
    private Class m_cls;
    public InstantiateCallerId(Class cls) {
      m_cls = cls;
    }

    public final boolean verify(Class cls) {
      if (m_cls != cls) {
        return false;
      }
      return true;
    }
  }

  /**
   * Returns only when callerId is the token of the callback now running and describes the same
   * call; otherwise, including once the callback has returned and the token is cleared, it throws
   * Error.
   */
  public final void verifySerializeCall(Method method, Object obj, Object params[], Object callerId) {
    if (m_serializeCallerId != null && m_serializeCallerId == callerId && callerId instanceof SerializeCallerId && ((SerializeCallerId)callerId).verify(method, obj, params)) return ;
    throw new Error("unknown caller");
  }

  /**
   * Same check for an instantiation callback.
   */
  public final void verifyInstantiateCall(Class cl, Object callerId) {
    if (m_serializeCallerId != null && m_serializeCallerId == callerId && callerId instanceof InstantiateCallerId && ((InstantiateCallerId)callerId).verify(cl)) return ;
    throw new Error("unknown caller");
  }


  /**
   * Looks up Field.get(Object) on the Field class; this Method, the Field as target and the object
   * as argument describe the read handed to an interface.
   */
  private final Method _getGetValueMethod(Field field) {
    Method method;
    try {
      method = field.getClass().getMethod("get", new Class[] {ObjectClass});
      }
    catch (NoSuchMethodException e) {
      throw new InternalError("failed to get method get()");
    }
    return method;
  }

  /**
   * Looks up Field.set(Object, Object), used the same way with the object and the value as
   * arguments.
   */
  private final Method _getSetValueMethod(Field field) {
    Method method;
    try {
      method = field.getClass().getMethod("set", new Class[] {ObjectClass, ObjectClass});
      }
    catch (NoSuchMethodException e) {
      throw new InternalError("failed to get method get()");
    }
    return method;
  }

  private final void _setObjectValue(Field field, Object obj, Object value) throws IllegalAccessException, InvocationTargetException {
    if (Modifier.isPublic(field.getDeclaringClass().getModifiers()) && Modifier.isPublic(field.getModifiers())) {
      field.set(obj, value);
    }

    // Next come, in turn, the object itself if it implements XMLSerializeInterface, the interface
    // registered for the declaring class's package, and plain Field.set; the first interface that
    // returns without throwing ends the call.
    Method method = _getSetValueMethod(field);
    XMLSerializeInterface interfaceObj;

    Object params[] = new Object[] {obj, value};
    if (obj instanceof XMLSerializeInterface && _interSetObjectValue((XMLSerializeInterface)obj, method, field, params)) {
      return ;
    }

    String packageName = _getPackageNameOfClass(field.getDeclaringClass());
    interfaceObj = (XMLSerializeInterface)m_packageSerializeInterfaces.get(packageName);
    if (_interSetObjectValue(interfaceObj, method, field, params)) {
      return ;
    }

    field.set(obj, value);
  }

  /**
   * A missing interface, or one that throws, reports false so the next option is tried.
   */
  private final boolean _interSetObjectValue(XMLSerializeInterface interfaceObj, Method method, Field field, Object params[]) {
    if (interfaceObj != null) {
      try {
        _setObjectValueThroughInterface(interfaceObj, method, field, params);
        return true;
      }
      catch (Exception e) {}
    }
    return false;
  }

  /**
   * A public field of a public class is read directly. Otherwise the object itself is tried if it
   * implements XMLSerializeInterface, then the registered interface for the package of the
   * declaring class and of each superclass in turn; the first callback that returns without
   * throwing supplies the value, even a null one, and Field.get is the last resort.
   */
  private final Object _getObjectValue(Field field, Object obj) throws IllegalAccessException, InvocationTargetException{
    if (Modifier.isPublic(field.getDeclaringClass().getModifiers()) && Modifier.isPublic(field.getModifiers())) {
      return field.get(obj);
    }

    XMLSerializeInterface interfaceObj;
    Method method = _getGetValueMethod(field);
    Object params[] = new Object[] {obj};
    Object value = null;
    Class cl = null;

    do {
      interfaceObj = null;
      if (cl == null) {
        if (obj instanceof XMLSerializeInterface) {
          interfaceObj = (XMLSerializeInterface)obj;
        }
        cl = field.getDeclaringClass();
      }
      else {
        String packageName = _getPackageNameOfClass(cl);
        if (value == null || !(packageName.equals(packageName))) {
          interfaceObj = (XMLSerializeInterface)m_packageSerializeInterfaces.get(packageName);
        }
        cl = cl.getSuperclass();
      }
      if (interfaceObj != null) {
        try {
            value = _getObjectValueThroughInterface(interfaceObj, method, field, params);
          return value;
        }
        catch (Exception e) {}                                                                  // just swallow the exception -- since we will try field.get() anyway
      }
    }
    while (cl != null);
    return field.get(obj);
  }


  /**
   * Text before the last dot of the class name, e.g. a.b for a.b.Outer$Inner, or an empty string
   * for a class in the default package.
   */
  private final String _getPackageNameOfClass(Class cl) {
    String fullName = cl.getName();
    int idx = fullName.lastIndexOf('.');
    String packageName = "";
    if (idx != -1) {
      packageName = fullName.substring(0, idx);
    }
    return packageName;
  }
}
