/*
 * Extends the generic XML serializer for the query data-definition classes, overriding only the
 * class-id mapping and the hooks that read and write object bodies. Class ids are short: four
 * fixed ids for Object, String, Vector and NonTSVector, otherwise the simple name of a class in
 * this package, and classIdToClass reverses that mapping. Enum-like classes are written as the
 * decimal text of their value() and rebuilt through their static from_int. When m_simpleCrVector
 * is set, a NonTSVector is written as a crVector element with a size attribute followed by its
 * elements, so the reading serializer needs the same setting as the writing one. main is a
 * round-trip check: it serializes a sample cube definition, parses the text back, deserializes it
 * and serializes the result again.
 */
package com.valvovel.img.query.datadefinition;

import com.ibm.xml.parser.Parser;
import com.valvovel.img.query.lib.NonTSVector;
import com.valvovel.img.xmlserializer.XMLDeserializeException;
import com.valvovel.img.xmlserializer.XMLNode;
import com.valvovel.img.xmlserializer.XMLNodeInfoDriver;
import com.valvovel.img.xmlserializer.XMLNodeInfoProviderNode;
import com.valvovel.img.xmlserializer.XMLParseTreeNode;
import com.valvovel.img.xmlserializer.XMLSerializer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import org.xml.sax.InputSource;

public class DataDefinitionXMLSerializer extends XMLSerializer
{

	//
	// Mode choices.
	//

	public final static boolean MAP_PRIMITIVE = false;
	public final static boolean MAP_CLASS = true;

	public final static boolean MAP_FIELD_NAME = false;

	//
	// Objects for getting class information.
	//

	protected Object m_dummyObject = new Object();
	protected String m_dummyString = "dummy";
	protected Vector m_dummyVector = new Vector();
	protected NonTSVector m_dummyNonTSVector = new NonTSVector();

	/**
	 * These fifteen instances exist only to supply Class objects for isEnumClass, so adding an
	 * enum-like class takes both a field here and a matching clause there.
	 */
	protected ChartStyleConstants m_dummyChartStyleConstants = new ChartStyleConstants();
	protected ChartSubtype m_dummyChartSubtype = new ChartSubtype();
	protected ChartType m_dummyChartType = new ChartType();
	protected DataChangeType m_dummyDataChangeType = new DataChangeType();
	protected DateCondition m_dummyDateCondition = new DateCondition();
	protected DateHierarchyOptions m_dummyDateHierarchyOptions = new DateHierarchyOptions();
	protected DirectoryItemType m_dummyDirectoryItemType = new DirectoryItemType();
	protected FieldValueType m_dummyFieldValueType = new FieldValueType();
	protected MultiTableLookupType m_dummyMultiTableLookupType = new MultiTableLookupType();
	protected SelectionOperation m_dummySelectionOperation = new SelectionOperation();
	protected SortDirection m_dummySortDirection = new SortDirection();
	protected SpecialFieldType m_dummySpecialFieldType = new SpecialFieldType();
	protected SummaryOperation m_dummySummaryOperation = new SummaryOperation();
	protected TableJoinType m_dummyTableJoinType = new TableJoinType();
	protected UnspecifiedValueType m_dummyUnspecifiedValueType = new UnspecifiedValueType();

	//
	// Lib classes needs special handling.
	//

	// NonTSVector
	public static String
		TAG_crVector = "crVector",
		ATTR_crVector_size = "size";

	/**
	 * Defaults to false; when false, NonTSVector bodies and crVector tags are left entirely to the
	 * super class.
	 */
	protected boolean m_simpleCrVector;

	public DataDefinitionXMLSerializer ()
	{
		setWriteReferenceClassId (false);
	}

	//
	// Set the simple crVector mode.
	//

	public void setSimpleCrVector (boolean simpleCrVector)
	{
		m_simpleCrVector = simpleCrVector;
	}

	//
	// Element and attribute names based on IMG schema.
	//

	protected String getDTDName()
	{
		return super.getDTDName ();
	}

	protected String getDocType()
	{
		return super.getDocType ();
	}

	protected String getEncoding()
	{
		return super.getEncoding ();
	}

	protected String getPrimitiveId (Class primitiveClass)
	{
		return super.getPrimitiveId (primitiveClass);
	}

	protected Class primitiveIdToClass (String primitiveId)
	{
		return super.primitiveIdToClass (primitiveId);
	}

	/**
	 * Matching is by exact class, so a subclass of Vector or NonTSVector falls through to the
	 * package-name rule below.
	 */
	protected String getClassId (Class objectClass)
	{
		if (objectClass.equals (m_dummyObject.getClass ()))
			return "object";

		if (objectClass.equals (m_dummyString.getClass ()))
			return "string";

		if (objectClass.equals (m_dummyVector.getClass ()))
			return "vector";

		if (objectClass.equals (m_dummyNonTSVector.getClass ()))
			return "crVector";

		//
		// The class name has to be in format:
		// com.valvovel.img.query.datadefinition.*
		//
		String className = objectClass.getName ();
		// Only the text before the last '.' is compared. For example,
		// com.valvovel.img.query.datadefinition.CField gives "CField", and the nested TestClass
		// gives "DataDefinitionXMLSerializer$TestClass". A class in a subpackage, or one with no
		// package at all (nPeriod == -1), reaches the InternalError.
		int nPeriod = className.lastIndexOf ('.');
		if ((nPeriod != -1)
		    && (className.substring (0, nPeriod).equals ("com.valvovel.img.query.datadefinition")))
		{
			return className.substring (nPeriod + 1);
		}

		//
		// This shouldn't occur.
		//
		throw new InternalError ("unexpected class: " + className);
	}

	/**
	 * Inverse of getClassId: an id such as "CField" or "DataDefinitionXMLSerializer$TestClass" is
	 * prefixed with this package name and loaded by Class.forName.
	 */
	protected Class classIdToClass (String classId)
	{
		if (classId.equals ("object"))
			return m_dummyObject.getClass ();

		if (classId.equals ("string"))
			return m_dummyString.getClass ();

		if (classId.equals ("vector"))
			return m_dummyVector.getClass ();

		if (classId.equals ("crVector"))
			return m_dummyNonTSVector.getClass ();
			
		//
		// The classId names a class in the datadefinition package.
		//
		String className = "com.valvovel.img.query.datadefinition." + classId;
		try {
			return Class.forName (className);
		}
		catch (ClassNotFoundException e) {
			// An unknown id yields null instead of an exception, so the caller must handle the
			// missing class.
			return null; // not found
		}
	}

	protected String getFieldName (Field objField)
	{
		return super.getFieldName (objField);
	}

	protected Field fieldNameToField (Class objectClass, String fieldName)
			throws NoSuchFieldException
	{
		return super.fieldNameToField (objectClass, fieldName);
	}

	//
	// Support special classes
	//
	protected void writeObjectBody (Class objectClass, Object obj) throws IOException
	{
		//
		// Handle enum classes.
		//
		if (isEnumClass (objectClass)) {
			// For example, DateHierarchyOptions.year has value() 0x01, so its body is the text
			// "1"; readRawTextObjectBody turns that text back into the same constant.
			writeRawText (getEnumValue (obj));
		}

		//
		// Handle the NonTSVector class
		//
		else if (m_simpleCrVector && (objectClass == NonTSVector.class))
		{
			NonTSVector v = (NonTSVector) obj;

			// The size is written ahead of the elements so the reader knows how many to read; a
			// two-element vector becomes a crVector start tag with size="2" and two value
			// children.
			int n = v.size();
			writeStartTag(TAG_crVector, ATTR_crVector_size, Integer.toString(n));

			for (int i = 0; i < n; ++i)
				writeObjectValue (v.elementAt(i));

			writeEndTag();
		}

		//
		// For all others, let the super class do it.
		//
		else
			super.writeObjectBody (objectClass, obj);
	}

	protected Object readObjectBody (Class objectClass, Object instance,
		Class checkClass, XMLNode thisNode, boolean checkNotNull)
			throws XMLDeserializeException
	{
		//
		// Handle the NonTSVector class.
		//
		if (m_simpleCrVector && verifyNodeTag (thisNode, TAG_crVector, false))
		{
			// A non-null instance would mean a subclass body is being filled in, which this layout
			// cannot represent.
			if (instance != null)
				throw new InternalError ("unexpected inheritance of NonTSVector");

			// The size attribute alone bounds the loop: exactly n value nodes are read, and any
			// further children are not visited.
			int n = GetIntAttribute(thisNode, ATTR_crVector_size);

			XMLNode childNode = thisNode.advanceToFirstChild ();
			NonTSVector v = new NonTSVector (n);
			instance = v;

			// Registering before the loop puts the vector ahead of every object recreated for its
			// elements.
			registerRecreatedObject(instance);

			for (int i = 0; i < n; ++i) {
				XMLNode xmlTheValueNode = GetFirstElementSibling (childNode);
				Object objGottenValue = recreateNullableObjectEx (xmlTheValueNode);
				v.addElement (objGottenValue);
				// childNode is moved past the value just read, so the next iteration searches from
				// after it.
				childNode = xmlTheValueNode.advanceToNextSibling ();
			}
		}

		//
		// For all others, let the super class do it.
		//
		else
			instance = super.readObjectBody (objectClass, instance, checkClass, thisNode, checkNotNull);

		return instance;
	}

	/**
	 * Counterpart of the enum branch in writeObjectBody, which wrote the value as raw text.
	 */
	protected Object readRawTextObjectBody (String characters, Class objectClass,
		Object instance, Class checkClass)
			throws XMLDeserializeException
	{
		//
		// Handle enum's.
		//
		if (isEnumClass (objectClass)) {
			if (instance != null)
				throw new InternalError ("unexpected");

			// Because from_int returns the shared static instances, a value read back is the same
			// object as the constant; "1" read as DateHierarchyOptions gives
			// DateHierarchyOptions.year itself.
			instance = getEnumObject (objectClass, characters);
			registerRecreatedObject (instance);
		}

		//
		// For all others, let the super class do it.
		//
		else
			instance = super.readRawTextObjectBody (characters, objectClass, instance, checkClass);

		return instance;
	}

	//
	// Miscellaneous helpers.
	//

	private boolean isEnumClass (Class objectClass)
	{
		// Comparison is by exact class, so only these fifteen classes, and none of their
		// subclasses, take the raw-text enum path.
		if (objectClass.equals (m_dummyChartStyleConstants.getClass ())
			|| objectClass.equals (m_dummyChartSubtype.getClass ())
			|| objectClass.equals (m_dummyChartType.getClass ())
			|| objectClass.equals (m_dummyDataChangeType.getClass ())
			|| objectClass.equals (m_dummyDateCondition.getClass ())
			|| objectClass.equals (m_dummyDateHierarchyOptions.getClass ())
			|| objectClass.equals (m_dummyDirectoryItemType.getClass ())
			|| objectClass.equals (m_dummyFieldValueType.getClass ())
			|| objectClass.equals (m_dummyMultiTableLookupType.getClass ())
			|| objectClass.equals (m_dummySelectionOperation.getClass ())
			|| objectClass.equals (m_dummySortDirection.getClass ())
			|| objectClass.equals (m_dummySpecialFieldType.getClass ())
			|| objectClass.equals (m_dummySummaryOperation.getClass ())
			|| objectClass.equals (m_dummyTableJoinType.getClass ())
			|| objectClass.equals (m_dummyUnspecifiedValueType.getClass ()))
		{
			return true;
		}
		else
			return false;
	}

	private String getEnumValue (Object obj)
	{
		Class objectClass = obj.getClass ();

		//
		// String result = obj.value();
		//
		try {
			// Passing null as the parameter types selects the no-argument value() method, and
			// passing null as the arguments calls it with none.
			Method valueMethod = objectClass.getMethod ("value", null);
			Object result = valueMethod.invoke (obj, null);
			// The int result is boxed by reflection, so toString gives its decimal form;
			// DirectoryItemType.UNKNOWN yields "-1".
			return result.toString ();
		}
		catch (Exception e) {
			// this shouldn't occur.
			throw new InternalError ("unexpected -- " + e); 
		}
	}

	/**
	 * Any failure is reported as an XMLDeserializeException. Text such as "abc" fails in parseInt,
	 * and "3" read as DateHierarchyOptions makes from_int throw IndexOutOfBoundsException, which
	 * reflection wraps and the catch block reports in the same way.
	 */
	private Object getEnumObject (Class objectClass, String characters)
			throws XMLDeserializeException
	{
		//
		// Object result = objectClass.from_int (Integer.parseInt (characters))
		//
		try {
			int nValue = Integer.parseInt (characters);
			Class [] argTypes = { int.class };
			Method fromIntMethod = objectClass.getMethod ("from_int", argTypes);
			Integer arg0 = new Integer (nValue);
			Object [] args = { arg0 };
			// from_int is static, so the invoke target is null.
			Object result = fromIntMethod.invoke (null, args);
			return result;
		}
		catch (Exception e) {
			throw new XMLDeserializeException ("unexpected -- " + e);
		}
	}

	//
	// Test classes.
	//

	public static class TestClass
	{
		/**
		 * The only state; main uses it to tell apart the instances in test_array.
		 */
		public String m_string;

		public TestClass () {}
		public TestClass (String string) {
			m_string = string;
		}
	}
	
	//
	// Verification test code.
	//

	public static boolean
		Singletone = true,
		UseParseTree = false,
		SaveSpace = true,
		SimpleCrVector = true,
		DiversifiedField = true;

	/**
	 * Runs only with the flags above. Singletone selects one root object; otherwise three values
	 * are written in sequence, and the read side below must take them in that same order: array,
	 * data info, cube definition.
	 */
	public static void main (String arg[]) {
		String
			inFileName = "test.xml",
			outFileName = "test2.xml";

		TestClass TestClass_Same = new TestClass (new String ("same"));

		// Two separate instances with equal content and one instance listed twice, so the output
		// holds both distinct objects and a repeated reference to one object.
		Object test_array[] = {
			new TestClass (new String ("diff")),
			new TestClass (new String ("diff")),
			TestClass_Same,
			TestClass_Same
		};

		CCubeDataInfo dataInfo = new CCubeDataInfo ();
		{
			dataInfo.setUID ("CCubeDataInfo uid");
			dataInfo.setURI ("TEST URI");
		}
		CField aField = new CField ("_", ".", "a_field", FieldValueType.stringField, 0);

		CGroupOptions aGroupOptions = new CGroupOptions();
		aGroupOptions.setOption(123);

		CGroup aGroup = new CGroup (aField);
		aGroup.setOptions(aGroupOptions);	

		CSummaryField aSummaryField = new CSummaryField (SummaryOperation.maximum, aField, aGroup);

		CHierarchyLevel aLevel = new CHierarchyLevel();
		aLevel.setName("a_hierarchy_level");
		aLevel.setDateHierarchyOptions(123);

		CHierarchy aHierarchy = new CHierarchy ();
		aHierarchy.setName("a_hierarchy");
		aHierarchy.addHierarchyLevel(aLevel);
		aHierarchy.setDateHierarchyOptions(456);
		aHierarchy.addDateHierarchyOptions (DateHierarchyOptions.year);
		aHierarchy.addDateHierarchyOptions (DateHierarchyOptions.year);

		CDimension aDimension = new CDimension();
		aDimension.setName("a_dimension");
		aDimension.addHierarchy(aHierarchy);

		CMeasure aMeasure = new CMeasure();
		aMeasure.setName("a_measure");
		aMeasure.setSummaryField(aSummaryField);

		CCubeDefinition cubeDefinition = new CCubeDefinition ();
		cubeDefinition.setName ("test cube");
		cubeDefinition.addDimension(aDimension);
		cubeDefinition.addMeasure(aMeasure);

		//
		// Serialize testObject to a file.
		//
		DataDefinitionXMLSerializer serializer = new DataDefinitionXMLSerializer ();
		serializer.setEasyReading (8);
		// SaveSpace drives both the simple-string and no-hierarchy modes.
		serializer.setSimpleString (SaveSpace);
		serializer.setNoHierarchy (SaveSpace);
		// The same serializer object later reads the text back, so writing and reading use one
		// crVector setting.
		serializer.setSimpleCrVector (SimpleCrVector);
		serializer.setDiversifiedField (DiversifiedField);
		serializer.registerPackageSerializeInterface (new DataDefinitionXMLPackageSerializeInterface());

		try {
			StringWriter memAll = new StringWriter ();
			long lTime;
			lTime = System.currentTimeMillis ();

			System.out.println ("<<< serialize");
			if (Singletone)
				serializer.serializeSingleton (cubeDefinition, memAll);
			else {
				serializer.beginSerialize (memAll);
				serializer.serializeObject (test_array);
				serializer.serializeObject (dataInfo);
				serializer.serializeObject (cubeDefinition);
				serializer.endSerialize ();
			}
			System.out.println ("    done in " + (System.currentTimeMillis () - lTime) + " ms >>>");

			//
			// Save into file...
			//
			memAll.getBuffer ();
			String strAll = memAll.toString ();

			memAll.close ();

			// The first serialization goes to test.xml and the re-serialization to test2.xml, so
			// the two files can be compared after the round trip.
			FileWriter outFile = new FileWriter (inFileName);
			outFile.write (strAll);
			outFile.close ();

			//
			// Prepare to read XML into a parse tree,
			// or setup to read XML into a stream.
			//
			Parser parser = new Parser ("temp");
			parser.setKeepComment (false);
			parser.setProcessExternalDTD (false);
			parser.setProcessNamespace (false);

			InputStream inMemAll = new StringBufferInputStream (strAll);
			// Stays null on the parse-tree path, which is why the parse-exception check below
			// tests for null.
			XMLNodeInfoDriver nodeInfoDriver = null;
			XMLNode rootNode;
			if (UseParseTree) {
				//
				// Read XML into a parse tree.
				//
				lTime = System.currentTimeMillis ();
				System.out.println ("<<< parse");
				rootNode = XMLParseTreeNode.CreateNode (parser.readStream (inMemAll));
				System.out.println ("    done in " + (System.currentTimeMillis () - lTime) + " ms >>>");
			}
			else {
				//
				// Set up to read XML via a stream...
				//
				InputSource inputSource = new InputSource (inMemAll);
				nodeInfoDriver = XMLNodeInfoDriver.StartDriving (inputSource);
				rootNode = new XMLNodeInfoProviderNode (nodeInfoDriver);
			}

			//
			// Deserialize the XML node into an memory object.
			//
			try {
				lTime = System.currentTimeMillis ();

				System.out.println ("<<< deserialize");
				CCubeDefinition thawedCubeDefinition;
				if (Singletone)
					thawedCubeDefinition = (CCubeDefinition) serializer.deserializeSingletone (rootNode);
				else {
					XMLNode beginNode = serializer.beginDeserialize (rootNode);
					test_array = (Object[]) serializer.deserialize (beginNode);
					// Each following value node is found from the previous one, so the reads must
					// keep the order in which the values were written.
					XMLNode crtNode = serializer.getNextValueNode (beginNode);
					dataInfo = (CCubeDataInfo) serializer.deserialize (crtNode);
					crtNode = serializer.getNextValueNode (crtNode);
					thawedCubeDefinition = (CCubeDefinition) serializer.deserialize (crtNode);
				}

				//
				// If there was a parse exception, nodeInfoDriver will have the exception.
				// If that exception was silently suppressed by SAX, make sure we detect it!
				//
				final Throwable eParse = (nodeInfoDriver == null) ? null : nodeInfoDriver.getParseException();
				if (eParse != null)
					throw new XMLDeserializeException ("Parse Exception: " + eParse.getMessage());

				System.out.println ("    done in " + (System.currentTimeMillis () - lTime) + " ms >>>");

				//
				// Reserialize back into some string.
				//
				new StringWriter ();
				lTime = System.currentTimeMillis ();

				System.out.println ("<<< serialize again");
				// Written with the same serializer settings as the first pass, so its output is
				// comparable with test.xml.
				StringWriter memAll3 = new StringWriter ();
				if (Singletone)
					serializer.serializeSingleton (thawedCubeDefinition, memAll3);
				else {
					serializer.beginSerialize (memAll3);
					serializer.serializeObject (test_array);
					serializer.serializeObject (dataInfo);
					serializer.serializeObject (thawedCubeDefinition);
					serializer.endSerialize ();
				}
				System.out.println ("    done in " + (System.currentTimeMillis () - lTime) + " ms >>>");

				memAll3.getBuffer ();
				String strAll2 = memAll3.toString ();
				memAll3.close ();

				FileWriter outfile2 = new FileWriter (outFileName);
				outfile2.write (strAll2);
				outfile2.close ();
			}
			catch (XMLDeserializeException e) {
				System.err.println (e.getMessage ());
			}

			inMemAll.close ();
		}
		catch (IOException e) {
			System.err.println (e.getMessage ());
		}
	}
}
