package jacorb.Orb;

/**
 * AttributeInfo.java
 */

class AttributeInfo {
	
}// AttributeInfo
