/*
 * Holds a field's namespace, names, category, scope and required/hidden flags. The constructor
 * derives the qualified name, prefixing the namespace only for SCOPE_1, and a display name that
 * wraps the qualified name in braces. getIndex orders two descriptors by scope, then namespace,
 * then simple name.
 */
package com.valvovel.img.ReportViewer;

/**
 * FieldDescriptor.java
 *
 * A class for tracking field names and meta-data.
 */

public class FieldDescriptor implements ObjectIndexer {
	protected String namespace;
	protected String qualifiedName;
	protected String simpleName;
	protected String displayName;
	protected int category;
	protected int scope;
	protected boolean required;
	protected boolean hidden;

	// categories
	public static final int	CATEGORY_0 = 0;
	public static final int	CATEGORY_1 = 1;
	public static final int	CATEGORY_2 = 2;
	public static final int	CATEGORY_3 = 3;
	public static final int	CATEGORY_4 = 4;
	public static final int	CATEGORY_5 = 5;
	public static final int	CATEGORY_6 = 6;
	public static final int CATEGORY_7 = 7;

	// scopes
	public static final int	SCOPE_0 = 0;
	public static final int	SCOPE_1 = 1;
	public static final int SCOPE_2 = 2;

	public FieldDescriptor( String namespace, String name, int category, int scope, boolean required, boolean hidden ) {
		this.namespace = namespace;
		simpleName = name;
		this.category = category;
		this.scope = scope;
		this.required = required;
		this.hidden = hidden;

		qualifiedName = simpleName;
		// For example, namespace "orders", name "total" and SCOPE_1 give "orders.total" and a
		// display name of "{orders.total}". Any other scope gives "total" and "{total}".
		if ( this.scope == SCOPE_1 ) qualifiedName = namespace + "." + simpleName;

		displayName = "{" + qualifiedName + "}";
	}

	public String getNamespace() {
		return namespace;
	}

	public String getQualifiedName() {
		return qualifiedName;
	}

	public String getSimpleName() {
		return simpleName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getCategory() {
		return category;
	}

	public int getScope() {
		return scope;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Returns a negative, zero or positive value in the manner of compareTo. For example, scope 0
	 * against scope 2 gives -2. The argument must be a FieldDescriptor, or the cast throws
	 * ClassCastException. A null namespace or name makes compareTo throw NullPointerException once
	 * the earlier keys tie.
	 */
	public int getIndex( Object fieldDescriptor ) {
    	int result = scope - ( (FieldDescriptor)fieldDescriptor ).scope;
		if ( result == 0 ) result = namespace.compareTo( ( (FieldDescriptor)fieldDescriptor ).namespace );
		if ( result == 0 ) result = simpleName.compareTo( ( (FieldDescriptor)fieldDescriptor ).simpleName );
    	return result;
	}
}
