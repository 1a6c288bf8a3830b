package com.valvovel.img.holostools.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A node of a WDF tree: a name, an optional parameter list and optional child items.
 */
public class ConfigItem {
	
	// Values to pass to ConfigItem.nthElement() as the "create" parameter.
	public static final int CREATE_FIRST = 2;
	/**
	 * CREATE appends a missing item at the end of the children; CREATE_FIRST inserts it at the
	 * front.
	 */
	public static final int CREATE = 1;
	public static final int DONT_CREATE = 0;
	
	// Value to pass to ConfigItem.defaultParameterAt() as the "val" parameter.
	public static final Object UNSET = new Integer(-1);
	
	// The quote character of WDF strings.
	static final char QUOTE = '"';
	
	// This is the list of WDF block types.
	static HolosResourceBundle typeBundle = HolosResourceBundle.getResourceBundle("com.valvovel.img.holostools.util.ConfigItemResources", new HolosLocale("holos", "holos"), null);
	
	// This is a simple class to mark a string as quoted. toString() of a QuotedString returns
	// a printable value for the given string, with escaping as in write().
	public static class QuotedString {
		public QuotedString(String s) {
			string = s;
			}
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			if (string != null)
				for (int i = 0; i < string.length(); i++) {
					char c = string.charAt(i);
					if (c == '"') {
						// Embedded quotes are doubled, so a"b prints as "a""b".
						sb.append("\"\"");
						}
					else {
						sb.append(c);
						}
					}
			sb.append("\"");
			return sb.toString();
			}
		public String string;
		}
	
	// The id of this ConfigItem.
	public int id = lastID++;
	// The name of this ConfigItem
	String name;
	// The list of parameters. The parameters can be Strings, QuotedStrings,
	// Integers or Doubles.
	Vector parameters;
	// The list of ConfigItems that are subitems of this one.
	Vector subItems;
	// True if the parameters for this ConfigItem are separated by commas. (This occurs with
	// some WDF structure definitions.)
	boolean commaSeparated;
	// True if this ConfigItem has an end block, even if it has no subitems.
	boolean forceEndBlock;
	
	// An exception to throw when there is a problem with the WDF syntax.
	static class ConfigItemException extends RuntimeException {
		ConfigItemException(String s) {
			super(s);
			}
		}
	
	/**
	 * SearchMethod is used by ConfigItem.find for searching the ConfigItemList
	 * for a particular item.
	 */
	public static interface SearchMethod {
		/**
		 * Execute a search on the given ConfigItem. Return true if found.
		 * When true is returned, the iteration in ConfigItem.find() stops.
		 * @param ci The ConfigItem to search.
		 * @return True if the ConfigItem was found. False otherwise.
		 */
		public boolean execute(ConfigItem ci);
		}
	
	/**
	 * When using ConfigItem.find() this class will search for the ConfigItem with
	 * the given type (name) and Name GP with the given value.
	 */
	public static class FindNamedItem implements SearchMethod {
		String type;
		String name;
		public FindNamedItem(String type, String name) {
			this.type = type;
			this.name = name;
			}
		
		/**
		 * Execute the search on the given ConfigItem
		 * @see SearchMethod#execute(ConfigItem)
		 */
		public boolean execute(ConfigItem ci) {
			if (ci.getName().equals(type)) {
				ConfigItem nci = ci.firstElement("Name");
				// Compares with equals, so a Name whose first parameter is an Integer or Double
				// never matches a String name.
				if ((nci != null) && (nci.getParameter(0).equals(name)))
					return true;
				}
			return false;
			}
		}
	
	// Counter for assigning ids.
	static int lastID = 0;
	
	/**
	 * Create an empty ConfigItem with the given name.
	 * @param name The name of the ConfigItem
	 */
	public ConfigItem(String name) {
		this.name = name;
		commaSeparated = false;
		forceEndBlock = false;
		}
	
	/**
	 * Create a ConfigItem from the given name and parameter list.
	 * @param name The name of the ConfigItem.
	 * @param parameters An array of parameters, as Strings, QuotedStrings,
	 * Integers and Doubles. 
	 */
	public ConfigItem(String name, Object[] parameters) {
		this(name);
		this.makeParameters(parameters);
		}
	
	/**
	 * Parse a WDF input stream into a tree of ConfigItems. The given stream is expected
	 * to be in WDF form. If it is not, parseDefinition will most likely
	 * throw an unexpected exception.
	 * @param inStream The input stream of WDF data
	 * @return The root ConfigItem of the parsed tree.
	 * @throws IOException if there is an error reading from the stream.
	 */
	public static ConfigItem parseDefinition(InputStream inStream) throws IOException {
		HolosStreamTokenizer st = new HolosStreamTokenizer(inStream);
		
		st.eolIsSignificant(true);
		st.commentChar('!');
		st.quoteChar('"');
		// Digits, '-', '+' and '\' are made word characters so numbers reach the parser as words
		// and are converted below, not by the tokenizer.
		st.ordinaryChars('0','9');
		st.wordChars('0','9');
		st.ordinaryChars('-','-');
		st.ordinaryChars(',',',');
		st.wordChars('-','-');
		st.wordChars('+','+');
		st.wordChars('\\','\\');
		
		ConfigItem block = null;
		Vector inputStack = new Vector();
		for (;;) {
			// Blank lines are skipped; any other token that is not a word, such as end of stream,
			// ends parsing.
			if (st.nextToken() == st.TT_EOL)
				continue;
			if (st.ttype != st.TT_WORD) {
				break;
				}
			String s = st.sval;
			if (s.equals(typeBundle.getString("End"))) {
				st.nextToken();
				s = st.sval;
								
				// Searches the stack from the top for the nearest open block of this name that has
				// not been closed yet; a closed block already has a subItems Vector.
				int i = inputStack.size();
				ConfigItem ci = null;
				while (--i >= 0) {
					ci = (ConfigItem)inputStack.elementAt(i);
					if (ci.name.equals(s)) {
						if (ci.subItems == null) break;
						}
					}
				// An End with no matching open block is a syntax error.
				if (i < 0) throw new ConfigItemException("Malformed WDF");
				String attrib = "";
				// For an Attributes block, each line inside was pushed as a nameless block, so
				// their names are joined into one String parameter, e.g. lines "ab" and "cd" give
				// "abcd".
				if (s.equals(typeBundle.getString("Attributes"))) {
					while (inputStack.size() > i+1) {
						ConfigItem aci = (ConfigItem)inputStack.elementAt(i+1);
						attrib += aci.name;
						inputStack.removeElementAt(i+1);
						}
					ci.addParameter(attrib);
					}
				else {
					if (ci.subItems == null) {
						// Created even with no children, which marks the block as closed for the
						// search above.
						ci.subItems = new Vector();
						}
					// Everything pushed after the opening block becomes its children, in input
					// order.
					while (inputStack.size() > i+1) {
						ci.addItem((ConfigItem)inputStack.elementAt(i+1));
						inputStack.removeElementAt(i+1);
						}
					}
				}
			else {
				block = new ConfigItem(s);
				st.nextToken();						
				// Parameters run until a token that is not a word, number, quoted string or comma,
				// normally the end of line.
				while ((st.ttype == st.TT_WORD) || (st.ttype == st.TT_NUMBER) || (st.ttype == '\"') || (st.ttype == ',')) {
					if (st.ttype == ',')
						block.commaSeparated = true;
					else
						try {
							if (st.ttype == '\"') {
								block.addParameter(new QuotedString(st.sval));
							}
							else if (st.ttype == st.TT_NUMBER) {
								block.addParameter(new Double(st.nval));
								}
							else if (st.sval.lastIndexOf('.') == -1) {
								block.addParameter(Integer.valueOf(st.sval));
								}
							else {
								block.addParameter(Double.valueOf(st.sval));
								}
							}
						catch (NumberFormatException e) {
								block.addParameter(st.sval);
							}
					st.nextToken();
					}
				inputStack.addElement(block);
				}
			}
		// The first block pushed is the root; an input with no blocks throws
		// ArrayIndexOutOfBoundsException.
		return (ConfigItem)inputStack.elementAt(0);
		}
	
	/**
	 * Format this ConfigItem and its children to the given output stream in WDF format.
	 * @param outStream The output stream.
	 */
	public void write(OutputStream outStream) 
	{
		write(new PrintStream(outStream), 0);
	}
	
	/**
	 * Set whether or not this ConfigItem's parameters are separated by commas.
	 * Most ConfigItems use spaces as as separators.
	 * @param sep True if this ConfigItem's parameters use commas as separators, false otherwise.
	 */
	public void setCommaSeparated(boolean sep) {
		commaSeparated = sep;
		}
	
	/**
	 * Return whether this ConfigItem's parameters are separated by commas.
	 * @return True if this ConfigItem's parameters use commas as separators, false otherwise.
	 */
	public boolean isCommaSeparated() {
		return commaSeparated;
		}
	
	/**
	 * Set whether this ConfigItem has a child end block even if it has no
	 * child items.
	 * @param end True if this ConfigItem should always have an end block, false otherwise.
	 */
	public void setForceEndBlock(boolean end) {
		forceEndBlock = end;
		}
	
	/**
	 * Return whether this ConfigItem's has an end block even if it has no
	 * child items.
	 * @return True if this ConfigItem should always have an end block, false otherwise.
     */
	public boolean isEndBlockForced() {
		return forceEndBlock;
		}
	
	/**
	 * Return this ConfigItem's name.
	 * @return This ConfigItem's name.
	 */
	public String getName() {
		return name;
		}
	
	/**
	 * Return the number of parameters in this ConfigItem.
	 * @return The number of parameters in this ConfigItem.
	 */
	public int getNumParameters() {
		if (parameters != null)
			return parameters.size();
		else
			return 0;
	}
	
	/**
	 * Return the parameter at the given idx.
	 * @param idx The 0-based index of the requested parameter.
	 * @return The requested parameter. For Strings, the parameter's contents are returned. QuotedStrings return their enclosed String.
	 * @throws IndexOutOfBoundsException if there is no parameter at the given idx.
	 */		
	public Object getParameter(int idx) {
		// No parameters at all also reports as out of bounds, matching an empty list.
		if (parameters == null)
			throw new IndexOutOfBoundsException();
		
		Object o = parameters.elementAt(idx);
		if (o instanceof QuotedString)
			o = ((QuotedString)o).string;
		
		return o;
	}
	
	/**
	 * Add a parameter to this ConfigItem. The parameter is appended to its internal parameter list.
	 * @param o The parameter to add. Must be a Double, Integer, String or QuotedString.
	 */
	public void addParameter(Object o) {
		if (parameters == null)
			parameters = new Vector();
		parameters.addElement(o);
		}
	
	/**
	 * Set the parameter at the given idx.
	 * @param val The value of the parameter. Must be a Double, Integer, String or QuotedString.
	 * @param idx the 0-based index of the parameter to set.
	 */
	public void setParameterAt(Object val, int idx) {
		if (parameters == null)
			parameters = new Vector();
		// Gaps are padded with UNSET, so setting index 3 on an empty item gives UNSET, UNSET,
		// UNSET, val.
		while (parameters.size() < idx)
			parameters.addElement(UNSET);
		if (parameters.size() == idx)
			parameters.addElement(val);
		else
			parameters.setElementAt(val, idx);
		}
	
	/**
	 * Set the given parameter if the existing parameter at the given idx has not explicitly been set.
	 * This is mainly useful for setting default values.
	 * @param val The parameter value to set. Must be a Double, Integer, String or QuotedString.
	 * @param idx The 0-based index of the parameter to set.
	 */
	public void defaultParameterAt(Object val, int idx) {
		if (parameters == null)
			parameters = new Vector();
		while (parameters.size() < idx)
			parameters.addElement(UNSET);
		if (parameters.size() == idx)
			parameters.addElement(val);
		else if (parameters.elementAt(idx) == UNSET)
			parameters.setElementAt(val, idx);
		}
	
	/**
	 * Remove all parameters from this ConfigItem.
	 */
	public void removeAllParameters() {
		// Drops the list; getNumParameters then returns 0 and getParameter throws.
		parameters = null;
		}
	
	/**
	 * Add a ConfigItem to this ConfigItem.
	 * @param toAdd The ConfigItem to add.
	 * @param addAtTop Set to true if toAdd should be added at the beginning of the list.
	 */
    public void addItem(ConfigItem toAdd, boolean addAtTop) {
		if (subItems == null)
			subItems = new Vector();
		if (addAtTop)
			subItems.insertElementAt(toAdd, 0);
		else
			subItems.addElement(toAdd);
		}
    
	/**
	 * Add a ConfigItem to this ConfigItem. Add the ConfigItem at the end of
	 * the child list.
	 * @param toAdd The ConfigItem to add.
	 */
    public void addItem(ConfigItem toAdd) {
    	addItem(toAdd, false);
    }
    
    /**
     * Remove the given ConfigItem as a child of this ConfigItem. This removes
     * all instances of the ConfigItem.
     * @param toRemove The ConfigItem to remove.
     */
    public void removeItem(ConfigItem toRemove) {
		// Walks backwards so removing an element does not shift the ones still to be checked.
		if (subItems == null)
			return;
		
		int i = subItems.size();
		while (i-- > 0) {
			// Matches by identity, not by equals, so only this exact object is removed.
			if (subItems.elementAt(i) == toRemove) {
				subItems.removeElementAt(i);
				}
			}
		}
    
    /**
     * Remove all ConfigItems with the given name from this ConfigItem.
     * @param type The name of the ConfigItems to remove.
     */
    public void removeAll(String type) {
		if (subItems == null)
			return;
		
		int i = subItems.size();
		while (i-- > 0)
			if (((ConfigItem)subItems.elementAt(i)).getName().equals(type))
				subItems.removeElementAt(i);
	}
    
    /**
     * Return the nth (0-based) child of this ConfigItem with the given type (name).
     * If not found, create a new item based on create.
     * @param type The name of the ConfigItem to get.
     * @param idx The 0-based index of the child to return.
     * @param create The value of the cautious creation.
	 * @see ConfigItem#DONT_CREATE DONT_CREATE
	 * @see ConfigItem#CREATE CREATE
	 * @see ConfigItem#CREATE_FIRST CREATE_FIRST
     * @return The nth ConfigItem with the given type, or null if one can't be found or created.
     */
    public ConfigItem nthElement(String type, int idx, int create) {
		Enumeration e = elements(type);
		int i = 0;
		
		while (true) {
			// Stops once the wanted index is passed; reaching here without a return means there
			// were fewer than idx+1 matches.
			if (i > idx)
				return null;
			if (!e.hasMoreElements())
				break;
			ConfigItem ci = (ConfigItem)e.nextElement();
			if (i == idx)
				return ci;
			i++;
			}
		if (create != DONT_CREATE) {
			ConfigItem ci = new ConfigItem(type);
			// A new item is created even when idx is above 0, so the returned item may not be at
			// position idx.
			this.addItem(ci, (create == CREATE_FIRST));
			return ci;
			}
		return null;
		}
    
    /**
     * Return the first child of this ConfigItem with the given type.
     * If that ConfigItem cannot be found, don't create it.
     * @param type The name of the ConfigItem to find.
     * @return The first child ConfigItem with the given type, or null if one cannot be found.
     */
    public ConfigItem firstElement(String type) {
		return nthElement(type, 0, DONT_CREATE);
    }
    
    /**
     * Return the first child of this ConfigItem with the given type.
     * If that ConfigItem cannot be found, cautiously create it based on create.
	 * @see ConfigItem#DONT_CREATE DONT_CREATE
	 * @see ConfigItem#CREATE CREATE
	 * @see ConfigItem#CREATE_FIRST CREATE_FIRST
     * @param type The name of the ConfigItem to find.
     * @param create The value of the cautious creation.
     * @return The first child ConfigItem with the given type, or null if one cannot be found.
     */
   	public ConfigItem firstElement(String type, int create) {
		return nthElement(type, 0, create);
    }
    
    /**
     * Return the first found ConfigItem for which method returns true.
     * @param method A callback for each ConfigItem in the list.
     * @return The first found ConfigItem for which method returns true or null if one can't be
     * 		   found.
     */
    public ConfigItem find(SearchMethod method) {
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			ConfigItem ci = (ConfigItem)e.nextElement();
			if (method.execute(ci))
				return ci;
			}
		return null;
		}
    
    /**
     *  Does same thing as find but if not found, a new item is added at the end of the list
     * @param method Passed to the method find()
     * @param initString The name of the new ConfigItem added to the list
     */ 
    public ConfigItem findOrAdd(SearchMethod method, String initString)
    {
    	ConfigItem ci = find(method);
    	if (ci==null)
    	{
    		ci = new ConfigItem(initString);
    		this.addItem(ci);
    	}
    	return ci;
	}
    
    /**
     * Return an enumeration of the ConfigItems with the given name.
     * @param type The name of the ConfigItem.
     * @return An enumeration of ConfigItems with the given name.
     */
    public Enumeration elements(String type) {
		// The type is mapped through the resource bundle first, so callers can pass a bundle key.
		String s = ConfigItem.typeBundle.getString(type);
		if (s != null) 
			type = s;
		return (Enumeration)new ConfigItemIterator(type);
	   }
    
    /**
     * Return an enumeration of all children ConfigItems.
     * @return An enumeration of all children ConfigItems.
     */
    public Enumeration elements() {
		if (subItems == null)
			return elements("dummy");
		else
			return subItems.elements();
		}
    
    /**
     * Walks the live children, finding matches with indexOf, which uses ConfigItem.equals and so
     * compares names only.
     */
    class ConfigItemIterator implements Enumeration {
		ConfigItem toFind;
		int index;
		public ConfigItemIterator(String type) {
			toFind = new ConfigItem(type);
			index = -1;
			}
		public boolean hasMoreElements() {
			if (subItems == null)
				return false;
			if (subItems.indexOf(toFind, index+1) == -1)
				return false;
			else
				return true;
			}
		public Object nextElement() {
			index = subItems.indexOf(toFind, index+1);
			return subItems.elementAt(index);
	    }
	}
    
    private void makeParameters(Object[] p) {
		// The array's elements are copied one by one; the array itself is not kept.
		this.parameters = new Vector(p.length);
		for (int i = 0; i < p.length; i++)
			parameters.addElement(p[i]);
		}
    
    public boolean equals(Object o) {
		// Equality is by name only, which the name-based searches rely on; a non-ConfigItem
		// argument throws ClassCastException.
		return ((ConfigItem)o).name.equals(this.name);
		}
    
    public int hashCode() {
		return name.hashCode();
		}
    
    private void write(PrintStream out, int indent) 
    {
		writeIndent(out, indent);
		if (name.equals(ConfigItem.typeBundle.getString("Attributes")))
		{
			out.println(name);
			// An Attributes item must hold a String as its first parameter.
			String s = (String)this.getParameter(0);
			int i = 0;
			// The attribute string is written in lines of at most 64 characters; 150 characters
			// give lines of 64, 64 and 22.
			int len = 64;
			while (i < s.length())
			{
				len = 64;
				writeIndent(out, indent+1);
				if (i+len > s.length()) len = s.length()-i;
				out.println(s.substring(i,i+len));
				i += len;
			}
			out.println("");
			writeIndent(out, indent);
			out.println("End " + name);
		} 
		else 
		{
			out.print(name);
			for (int i = 0; i < this.getNumParameters(); i++) 
			{
				Object o = parameters.elementAt(i);
				// The first parameter is always preceded by a space, later ones by a comma if
				// commaSeparated.
				if ((i > 0) && commaSeparated)
					out.print(",");
				else
					out.print(" ");
				if (o == UNSET) {
			            out.print("UNSET");
			            }
				else if (o instanceof QuotedString) {
					out.print(((QuotedString)o).toString());
					}
				else if (o instanceof Double) {
					out.print(((Double)o).doubleValue());
					}
				else {
					out.print(o);
					}
				}
			out.println("");
			// An End line is written when children exist or forceEndBlock is set, so a parsed
			// block without children still round-trips with its End.
			if ((subItems != null) || forceEndBlock) {
				Enumeration e = this.elements();
				while (e.hasMoreElements()) {
					((ConfigItem)e.nextElement()).write(out, indent + 1);
					}
				this.writeIndent(out, indent);
				out.println("End " + name);
				}
			}
		}
    
    private void writeIndent(PrintStream out, int indent) 
    {
		for (int i = 0; i < indent; i++) 
		{
			out.print(" ");
		}
	}
}
