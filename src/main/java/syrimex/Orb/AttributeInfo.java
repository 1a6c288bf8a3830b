package syrimex.Orb;

/**
 * AttributeInfo.java
 */

class AttributeInfo {
	
}// AttributeInfo
