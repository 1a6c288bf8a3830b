package com.valvovel.img.query.client;

import com.valvovel.img.query.datadefinition.DataDefinitionXMLSerializer;

public class ClientXMLSerializer extends DataDefinitionXMLSerializer {

	/**
	 * Classes in this package map to their simple name, for example
	 * com.valvovel.img.query.client.CDocumentSettings gives "CDocumentSettings"; classes in
	 * subpackages or elsewhere go to the parent.
	 */
	protected String getClassId(Class clazz)
	{
		String clazzName = clazz.getName();
		
		int start;
		if ((start = clazzName.lastIndexOf('.')) == -1 ||
			!clazzName.substring(0, start).equals("com.valvovel.img.query.client")
			)
		{
			// we don't recognize the namespace, let our parents try to handle it...
			return super.getClassId(clazz);
		}
		
		return clazzName.substring(start + 1);
	}

	protected Class classIdToClass(String idName)
	{
		// let's try to load a class that matches our namespace name...
		String computedClassName = "com.valvovel.img.query.client." + idName;
		
		try
		{
			// Maps an id back by prefixing this package; ids this package does not hold fall
			// through to the parent.
			return Class.forName(computedClassName);		
		}
		catch (ClassNotFoundException cnf)
		{
			// we probably don't live in this namespace, so
			// just default to our parents
			return super.classIdToClass(idName);
		}
	}
}
