package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.occa.model.NaN;

import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* PURPOSE: CAS is the a container of various Atributes, including
				  1) SourceAttribute.
				  2) RangeAttribute
				  3) StringAttribute
				  4) ShortAttribute
* Functions:
				  CAS()
				  compare(Attribute)
				  demoter(CAS)
				  mergeWith(CAS)
				  promoter(CAS)
				  read(AttributeScanner)
				  remove(CAS t)
				  clone()
				  setAllowedList(Vector)
				  setAllowedList(String)
				  allows(String)
				  getRangeAttributes(Attribute)
				  getSourceAttributes()
*/

public class CAS extends Attribute {
	/**
	 * This is shared by every CAS. mergeWith stores its results here, keyed by the pair of CASes,
	 * so merging the same two CASes again returns the same cached object.
	 */
	private static CASindex map = new CASindex(new MergedComparator());
	AttributeScanner scanner;
	private Vector allowedList;
	private boolean allowEdits;


	/**
	 * A display CAS (allowEdits false) passes the visitor to each node. An editable CAS visits
	 * nothing.
	 */
	public void accept(AttributeVisitor visitor) {
		if (!allowEdits) {
			for (Enumeration e = nodes.elements(); e.hasMoreElements();) {
				Attribute attr = (Attribute) e.nextElement();
				attr.accept(visitor);
			}
		}
	}
	/**
	 * Any non-CAS argument compares as -1.0.
	 */
	public double compare(Attribute attrY){
		if (attrY instanceof CAS)
			return compareNodes(attrY);

		return -1.0;
	}


	/**
	* CreateDisplayCAS looks at the currentValue and builds a new CAS based on the CAS that
	* this method is called on and the currentValue or value associated with the UAC/MAS code.
	*/
	public CAS createDisplayCAS(Object currentValue, NaN[] exceptions, boolean innerRange)
	{
		// A non-Double currentValue gives an empty, non-editable CAS.
		CAS displayCAS = new CAS();

		if (currentValue instanceof Double)
		{
			//hand each node of this CAS to addToDisplayCAS, which keeps only the
			//attributes of ranges that contain the current value
			for (int i = 0; i < nodes.size(); i++)
				displayCAS.addToDisplayCAS(nodes.elementAt(i), (Double)currentValue, exceptions, innerRange);
		}

		// This flag is what makes accept() visit the nodes of the result.
		displayCAS.allowEdits = false;
		return displayCAS;
	}

	public CAS() {
		super("CaS!");
		allowedList = new Vector();
		allowEdits = true;
	}

	//builds the CAS by reading a UAC string into a source of the given name
	public CAS(String uacResourceName, String uacString)
	{
		// A scan failure is only printed, not thrown, so the CAS can end up with no source. The
		// message also calls getNextToken twice, which moves the scanner forward.
		this(); //allowEdits = true and allowedList = new Vector

		scanner = new AttributeScanner(uacString);
		try
		{
			SourceAttribute source = new SourceAttribute(uacResourceName);
			source.read(scanner);
			this.add(source);
		}
		catch (Throwable t)
		{
			System.out.println("CAS: error reading from input string (" + t + " --> " + scanner.getNextToken() + scanner.getNextToken() + "   UAC string in question: " + uacString);
			System.out.println(this.debugString());
			t.printStackTrace();
		}
	}

	public CAS(String uacResourceName, String uacString, CAS defaultCAS)
	{
		this(uacResourceName, uacString);

		// mergeWith returns a cached merge and does not change this object, so its nodes and code
		// are taken over here; the Vector is copied so this CAS does not share the cached one's.
		CAS merged = mergeWith(defaultCAS);
		nodes = (Vector) merged.nodes.clone();
		code = merged.code;
	}

	public CAS(SourceAttribute source)
	{
		this();
		this.add(source);
	}

	public CAS(SourceAttribute source, RangeAttribute range)
	{
		this();
		source.add(range);
		this.add(source);
	}

	/**
	 * The nesting is built inside out: the attribute goes into the range, the range into the
	 * source, and the source into this CAS.
	 */
	public CAS(SourceAttribute source, RangeAttribute range, Attribute attribute)
	{
		this();
		range.add(attribute);
		source.add(range);
		this.add(source);
	}

	public CAS(CAS cas) {
		super(cas);
		allowEdits = cas.allowEdits;
		// The allowed list is cloned so the copy can be changed without affecting the original.
		// The nodes are copied by the Attribute copy constructor.
		allowedList = (Vector) cas.allowedList.clone();
	}

	/**
	 * A null argument returns this object itself; otherwise the result is a modified copy.
	 * promoter and remove follow the same rule.
	 */
	public CAS demoter(CAS other)
	{
		if (other != null) {
			CAS cas = new CAS(this);
			cas.demote(other);
			return cas;
		} else
			return this;
	}


	public CAS mergeWith(CAS newCAS)
	{
		if (newCAS != null) {
			// The result is shared through the static cache. Callers must not edit it, or other
			// holders of the same merge will see the change.
			MergedKey key = new MergedKey(this, newCAS);
			CAS result = (CAS) map.get(key);
				if (result == null) {
					result = new CAS(this);
					result.merge(newCAS);
					map.put(key, result);
				}
			return result;
		} else
			return this;
	}

	public CAS promoter(CAS other) {
		if (other != null) {
			CAS cas = new CAS(this);
			cas.promote(other);
			return cas;
		} else
			return this;
	}

	/**
	* Not supported: attributes should be read in using specific children
	* @param scanner Object that contains the object attributes
	*/
	public void read(AttributeScanner scanner) throws IOException {
		throw new IOException("Please do not call this method!");
	}

	public CAS remove(CAS cas)
	{
		if (cas != null) {
			CAS result = new CAS(this);
			result.delete(cas);
			// If the deletion leaves no nodes, null is returned rather than an empty CAS.
			if (result.nodes.isEmpty())
				return null;
			else
				return result;
		} else
			return this;
	}

	public Object clone() { return new CAS(this); }


	public String debugString()
	{
		String result = "CAS(" + type + ")\n";
		result += super.debugString();
		return result;
	}

	public String toHapiString()
	{
		String result = "";

		return result;
	}

	public Enumeration contains(String resourceName, String attributeName)
	{
		Enumeration temp = contains(resourceName);
		// Only the first match for resourceName is searched for attributeName.
		if (temp.hasMoreElements())
			return ((Attribute)temp.nextElement()).contains(attributeName);
		else
			return temp;
	}

	public Vector getSourceAttributes()
	{
		Vector vec = new Vector();

		for (int i = 0; i < nodes.size(); i++)
		{
			if (nodes.elementAt(i) instanceof SourceAttribute)
				vec.addElement(nodes.elementAt(i));
		}

		return vec;
	}

	public Vector getRangeAttributes(Attribute source)
	{
		//if source is null, then look over all sources and return any un-dup'ed
		//RangeAttributes, if source is not null, then use its nodes (RangeAttributes) only
		if (source == null)
			return getRangeAttributes(false);

		Vector rangesToReturn = new Vector();
		for (int i = 0; i < source.nodes.size(); i++)
		{
			if (source.nodes.elementAt(i) instanceof RangeAttribute)
			{
				rangesToReturn.addElement(source.nodes.elementAt(i));
			}
		}

		return rangesToReturn;
	}

	//this method returns a Vector containing any RangeAttributes in the whole CAS
	public Vector getRangeAttributes(boolean includeDuplicates)
	{
		Vector sources = getSourceAttributes();

		Vector rangesToReturn = new Vector();
		for (int i = 0; i < sources.size(); i++)
		{
			Attribute currentSource = (SourceAttribute)sources.elementAt(i);

			//look through currentSource's contents for RangeAttributes and add these
			//to rangesToReturn
			for (int j = 0; j < currentSource.nodes.size(); j++)
			{
				if (currentSource.nodes.elementAt(j) instanceof RangeAttribute)
				{
					// Without includeDuplicates, a range that equals one already collected is
					// skipped, using the equals of the range.
					if (!rangesToReturn.contains(currentSource.nodes.elementAt(j)) || includeDuplicates)
					{
						rangesToReturn.addElement(currentSource.nodes.elementAt(j));
					}
				}
			}
		}

		return rangesToReturn;
	}

	//takes a comma-delimited string of strings to be allowed
	public void setAllowedList(String incomingAllowedList)
	{
		// A null list keeps the current list. Any other string replaces the whole list. Tokens are
		// not trimmed, so "a, b" yields " b".
		if (incomingAllowedList == null)
			return;

		allowedList = new Vector();

		for (StringTokenizer tokenizer = new StringTokenizer(incomingAllowedList, ","); tokenizer.hasMoreTokens(); )
			allowedList.addElement(tokenizer.nextToken());
	}

	public void setAllowedList(Vector incomingAllowedList)
	{
		// The caller's Vector is kept by reference, not copied.
		allowedList = incomingAllowedList;
	}

	public boolean allows(String name)
	{
		if(allowedList.contains(name))
			return true;
		else
			return false;
	}

	private void mergeAllowedLists(Vector incomingListToAdd)
	{
		for (int i = 0; i < incomingListToAdd.size(); i++)
		{
			String checkMe = (String)incomingListToAdd.elementAt(i);
			// Only names not yet in the list are added, so a listed name is not added again.
			if (!allows(checkMe))
			{
				allowedList.addElement(checkMe);
			}
		}
	}

	private void addToDisplayCAS(Object currentObject, Double currentValue, NaN[] exceptions, boolean innerRange)
	{
		//if it is a RangeAttribute, its contents are only added when the value
		//lies in the range
		if (currentObject instanceof RangeAttribute)
		{
			RangeAttribute currentRange = (RangeAttribute)currentObject;

			// Nested ranges are filtered the same way, so the leaves of a range are kept only if
			// the value lies in every enclosing range.
			if (currentRange.isInRange(currentValue, exceptions, innerRange))
			{
				//current range is valid for given value, so check for other RangeAttribute(s) in its contents
				for (int i = 0; i < currentRange.nodes.size(); i++)
					addToDisplayCAS(currentRange.nodes.elementAt(i), currentValue, exceptions, innerRange);
			}
		}
		else if (currentObject instanceof SourceAttribute)
		{
			SourceAttribute currentSource = (SourceAttribute)currentObject;
			for (int i = 0; i < currentSource.nodes.size(); i++)
				addToDisplayCAS(currentSource.nodes.elementAt(i), currentValue, exceptions, innerRange);
		}
		else
		{
			//add whatever type of Attribute currentObject is to the displayCAS
			this.add((Attribute)currentObject);
		}
	}
}
