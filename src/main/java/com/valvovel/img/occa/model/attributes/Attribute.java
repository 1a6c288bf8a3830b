/*
 * Models an attribute as a tree. Each node has an interned type string, a NO flag taken from a "NO
 * " prefix, child nodes, and a numeric code equal to the hash of its own name plus its children's
 * codes. add replaces any same-type child, merging with it when their flags agree, and stores the
 * instance held by the static CASCache. remove, delete, demote and promote drop or reorder
 * children and keep code in step. addNewAttribute and scanAttributesList build the tree from
 * scanner tokens.
 */
package com.valvovel.img.occa.model.attributes;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/** Abstract class that provides the basic requirements for attributes. These include
  * storage of the parse tree for the attribute only, comparison, merging, 
  * uniquification of common structure, reading and writing.
*
*/
public abstract class Attribute implements AttributeConstants {
   /**
    * This depth counter is shared by all attributes; debugString raises it while printing
    * children, indenting two spaces per level.
    */
   public static int indent = 0;
   public static final String NO = "NO ";
   /**
    * One cache serves every attribute; add stores the cache's instance instead of the object
    * passed in, so children can be shared between trees.
    */
   protected static CASCache cache = new CASCache();
   protected Vector nodes; 
   protected String type;// actual attribute
   /**
    * The hash of the name (with "NO " when negated) plus the codes of all children, kept current
    * by add, remove and recode.
    */
   protected double code=0.0;
   protected boolean off; // "NO " is prepended if neg. Code depends on this.

   protected Attribute(String value) { 
      setType(value);
      nodes = new Vector();
   }
   /**
    * Raised each time add stores this attribute as a child and lowered by remove.
    */
   int references = 0;

   protected Attribute(Attribute a) {
      // setType adds a.type's hash to code and resets off; the next two lines overwrite both, so
      // the copy keeps a's flag and code.
      this.setType(a.type);
      this.off = a.off;
      this.code = a.code;
      // Vector.clone copies the list but not its elements, so the copy holds the same child
      // objects.
      this.nodes = (Vector) a.nodes.clone(); // not very deep
   }
   
   public void accept(AttributeVisitor visitor) {
      visitor.visitAttribute(this);
   }

   public abstract Object clone();
   public Attribute clone(boolean withNodes) {
      Attribute attr = (Attribute)clone();
      if (!withNodes) {
         attr.nodes = new Vector();
         // With no children, the code is recomputed from the name alone.
         attr.recode();
      }
      return attr;
   }
   public boolean equals(Object o) {
      if (o instanceof Attribute) {
         // Only the type references are compared; the NO flag and children are ignored, so
         // nodes.indexOf finds a same-type node whatever its flag.
         if (this.type==((Attribute)o).type) { return true; }
      }
      // Do not have the same type even if same simple String!
      return false;
   }
   public abstract void read(AttributeScanner scanner) throws IOException;
   public String toString() {
      String toReturn = this.type;
      if (this.off) {
         toReturn = "NO " + this.type;
      }
      return toReturn;
   }
   public String debugString() {
      String s = "";
      Enumeration elements = nodes.elements();
      indent++;
      while (elements.hasMoreElements()) {
         s+="\n";
         for (int i=0; i<indent*2; ++i) { s+=" ";}
         s+=((Attribute)elements.nextElement()).debugString();
      }
      indent--;
      if (nodes.size()>=1) { s+="\n"; }
      return s;
   }
   public abstract String toHapiString();
   public abstract double compare(Attribute other);
   public double compareNodes(Attribute attr) {
      // The difference in child count comes first, so 3 children against 1 gives 2.0. With equal
      // counts, children are compared by object identity, returning 1 at the first mismatch and 0
      // when all match.
      int result = nodes.size() - attr.nodes.size();
      if (result!=0) {
         return result;
      }
      for (int i = 0; i < nodes.size(); ++i) {
         if (nodes.elementAt(i) != attr.nodes.elementAt(i)) { 
            return 1; 
         } 
      }
      return 0; 
   }
   protected void setType(String value) {
      off = false;
      // The hash covers the raw value, including any "NO " prefix, so "NO BOLD" adds the same
      // amount recode later computes for a negated BOLD.
      code += value.hashCode();
      if (value.startsWith(NO)) {
         value = value.substring(NO.length());
         off = true;
      }
      // equals compares these strings with ==, so two types match only when StringCollection
      // returns the same String object.
      type = StringCollection.getStringCollection().getString(value); 
   }
   public String getTypeString() {
      return type;
   }
   public double getCode() {
      return code;
   }
   public boolean isNO() {
      return off;
   }
   public Vector getNodeAttributes() {
      return nodes;
   }
   protected void add(Attribute attribute) {
      add(attribute, -1);
   }
   /**
    * A position of -1 means append, or keep the old index when a child is replaced.
    */
   private void add(Attribute attribute, int position) {
      try {
      int index = nodes.indexOf(attribute); // uses equals method of Attribute/child
      if (index==-1) {// appending if not found in the list.
         attribute = cache.getNode(attribute).getAttribute();
         if (position==-1) {
            nodes.addElement(attribute);
         } else {
            nodes.insertElementAt(attribute, position);
         }
         attribute.references ++;
         code += attribute.code;
      } else {
         Attribute attr = (Attribute)nodes.elementAt(index);
         // For a child with the same flag, the new attribute takes the children of a clone of the
         // old child merged with it; a child with the other flag is simply replaced.
         if (attr.off==attribute.off) {// both are negated or both not
            Attribute attr2 = (Attribute) attr.clone();
            attr2.merge(attribute);
            attribute.nodes = attr2.nodes;
         }
         // The old child is removed before the insert, so its code is subtracted and the new one's
         // added. For example, nodes [BOLD, COLOR] plus a new COLOR leaves COLOR at index 1.
         remove(attr,index);
         if (position==-1) {
            if (index==-1) {
               nodes.addElement(attribute); 
            } else {
               nodes.insertElementAt(attribute, index); 
            }
         } else { // replacing if found in the list and position!=-1
            nodes.insertElementAt(attribute, position);
         }
         attribute.references ++;
         code += attribute.code;
      }
      } catch (Exception exception) { 
         // Any exception is printed and not rethrown, so the caller carries on with whatever
         // changes were made before it.
         System.out.println("Error in Attribute$add"); 
         exception.printStackTrace(); 
      }
   }
   /** Creates the attribute named by the token, reads it and adds it to this attribute.
   */
   protected Attribute addNewAttribute(Token token, AttributeScanner scanner) throws IOException {
      Attribute attr = null;
      // Any token not matched below becomes a StringAttribute with a null second argument.
      if (token.image.equals("RANGE")) { 
         attr = new RangeAttribute(token.image); 
      } else if (token.image.equals(Colour)) { 
         attr = new ColorNameAttribute();
      } else if (token.image.equals(Font)) {
         attr = new FontNameAttribute();
      } else if (
            (token.image.equals(LengthPoints))||(token.image.equals(Style))) {
         attr = new ByteAttribute(token.image);
      } else if (
            (token.image.equals(Scale))||(token.image.equals(Fixed))||
            (token.image.equals(Radix))||(token.image.equals(RadixPosn))||
            (token.image.equals(Width))||(token.image.equals(Underline))||
            (token.image.equals(Triplex))) {
         attr = new ByteAttribute(token.image);
      } else if (
            (token.image.equals(WidthPoints))||(token.image.equals(Max))||
            (token.image.equals(FixedLength))) {
         attr = new ShortAttribute(token.image);
      } else {
         attr = new StringAttribute(token.image, null);
      }
      // The attribute reads its own tokens first, so add compares and caches the completed
      // attribute.
      attr.read(scanner);// recursive descent for attributes after consuming token
      add(attr);
      return attr;
   }
   // look inside a tree, including subtrees
   public Enumeration contains(String attributeType) {
      // Results come from every depth in pre-order, with a matching child listed before the
      // matches inside it.
      Vector results = new Vector();
      Attribute attr = null;
      boolean neg = false;
      if (attributeType.startsWith(NO)) {
         attributeType = attributeType.substring(NO.length());
         neg = true;
      }
      Enumeration e = nodes.elements();
      while (e.hasMoreElements()) {
         attr = (Attribute)e.nextElement();
         // A "NO " request matches only negated nodes, and a plain one only non-negated nodes; a
         // RANGE node matches on its range type string whatever its flag.
         if (attr.type.equals(attributeType) && neg==attr.off) { 
            results.addElement(attr); 
         } else if (attr.type.equals("RANGE")) {
            if (((RangeAttribute)attr).getRangeTypeString().equals(attributeType)) {
               results.addElement(attr);
            }
         }
         // The prefix is put back so that deeper levels apply the same flag rule.
         Enumeration e0 = attr.contains(neg ? NO + attributeType : attributeType);
         while (e0.hasMoreElements()) { 
            results.addElement(e0.nextElement()); 
         }
      }
      return results.elements();
   }
   public boolean containsAttribute(String attributeType) {
      Attribute attr = null;
      boolean neg = false;
      if (attributeType.startsWith(NO)) {
         attributeType = attributeType.substring(NO.length());
         neg = true;
      }
      int i;
      // Only direct children are checked, using the same matching rules as contains.
      for (i=0; i<nodes.size(); ++i) {
         attr = (Attribute)nodes.elementAt(i);
         if (attr.type.equals(attributeType) && neg==attr.off) { 
            return true;
         } else if (attr.type.equals("RANGE")) {
            if (((RangeAttribute)attr).getRangeTypeString().equals(attributeType)) {
               return true;
            }
         }
      }
      return false;
   }
   /** Find attr in nodes by comparing strings and neg.
   */
   public Attribute containsAttribute(boolean neg, String attributeType) {
      Attribute attr = null;
      int i;
      for (i=0; i<nodes.size(); ++i) {
         attr = (Attribute)nodes.elementAt(i);
         if (attr.type.equals(attributeType) && neg==attr.off) { 
            return attr;
         } else if (attr.type.equals("RANGE")) {
            if (((RangeAttribute)attr).getRangeTypeString().equals(attributeType)) {
               return attr;
            }
         }
      }
      return null;
   }
   /** Looks for attr among the direct nodes only.
   */
   public Attribute containsAttribute(Attribute attr) {
      return containsAttribute(attr, false);
   }
   /** Finds a node equal to attr with the same NO flag, searching subtrees if recursive.
   */
   public Attribute containsAttribute(Attribute attr, boolean recursive) {
      // indexOf matches on type alone, so only the first same-type child is checked for the flag;
      // if that flag differs, later siblings at this level are not tried.
      int index = this.nodes.indexOf(attr);
      if (index!=-1) {
         Attribute attribute = (Attribute)this.nodes.elementAt(index);
         if (attribute.off==attr.off) { return attribute; }
      }
      int i;
      if (recursive) {
         for (i=0; i<nodes.size(); ++i) {
            Attribute attribute = ((Attribute)this.nodes.elementAt(i)).containsAttribute(attr, true);
            if (attribute!=null) return attribute;
         }
      }
      return null;
   }
   /** Removes the nodes of attr from the matching nodes of this, dropping nodes left empty.
   */
   protected Attribute delete(Attribute attr) {
      // Walks attr's children from last to first. Each matching child is cloned, the request is
      // removed from the clone recursively, and the clone then replaces the child at the same
      // index or is dropped when left with no children.
      int i=attr.nodes.size();
      while (i > 0) {
         Attribute at = (Attribute)attr.nodes.elementAt(--i);
         Attribute found = containsAttribute(at);
         Attribute ot = found != null ? (Attribute) found.clone() : null;
         if (ot!=null) {
            Attribute result = ot.delete(at);
            if (result.nodes.isEmpty()) {
               remove(ot, nodes.indexOf(result));
            } else {
               int j = nodes.indexOf(result);
               remove(ot, j);
               add(result, j);
            }
         }
      }
      // Recomputes code from scratch after the removals and insertions.
      recode();
      return this;
   }   
   /** Demotes the matching nodes; range attributes move one position earlier.
   */
   protected Attribute demote(Attribute attr) {
      int i = attr.nodes.size();
      while (i > 0) {
         Attribute at = (Attribute)attr.nodes.elementAt(--i);
         Attribute found = containsAttribute(at);
         Attribute ot = found != null ? (Attribute) found.clone() : null;
         if (ot!=null) {
            Attribute result = ot.demote(at);
            // The index is read before removal; a range attribute moves back one place, but one
            // already at 0 stays at 0.
            int j = nodes.indexOf(result);
            if (result instanceof RangeAttribute) {
               remove(ot, j);
               add(result, j > 0 ? j - 1 : 0);
            } else {
               remove(ot, j);
               add(result, j);
            }
         }
      }
      recode();
      return this;
   }   
   protected String hapiAttributes() { // recursive descent
      String toReturn = "";
      Enumeration e = nodes.elements();
      int i=0;
      while (e.hasMoreElements()) {
         // Children are joined by commas with no trailing comma, and no children gives an empty
         // string.
         if (i!=0) {toReturn+=",";}
         toReturn+=((Attribute)e.nextElement()).toHapiString();
         ++i;
      }
      return toReturn;
   }
   public boolean isEmpty() {
      if (nodes.size()!=0) { 
         return false;
      }
      return true;
   }
   /** Adds clones of the nodes of a to this. Returns the last clone added, or a if it has no nodes.
   */
   protected Attribute merge(Attribute a) {
      // add may store the cache's instance instead, so the returned clone need not be the object
      // now in nodes.
      Attribute result = a;
      Enumeration e = a.nodes.elements();
      while (e.hasMoreElements()) {
         result = (Attribute) ((Attribute)e.nextElement()).clone();
         add(result);
      }
      result.recode();
      return result;
   }
   /** Promotes the matching nodes; range attributes move one position later.
   */
   protected Attribute promote(Attribute attr) {
      int i = attr.nodes.size();
      while (i > 0) {
         Attribute at = (Attribute)attr.nodes.elementAt(--i);
         Attribute found = containsAttribute(at);
         Attribute ot = found != null ? (Attribute) found.clone() : null;
         if (ot!=null) {
            Attribute result = ot.promote(at);
            // j+1 is compared with the size after removal: with 3 children, a range at j=0 is
            // inserted at 1, while one at j=2 is appended.
            int j = nodes.indexOf(result);
            if (result instanceof RangeAttribute) {
               remove(ot, j);
               if ((j+1)<nodes.size()) {
                  add(result, j+1);
               } else {
                  add(result);
               }
            } else {
               remove(ot, j);
               add(result, j);
            }
         }
      }
      recode();
      return this;
   }   
   protected void recode() {
      if (off) {
         // For example, a negated type X whose children have codes 5 and 7 gets ("NO
         // X").hashCode() + 12.
         code = new String(NO+type).hashCode();
      } else {
         code = type.hashCode();
      }
      Enumeration e = nodes.elements();
      while (e.hasMoreElements()) {
         code+=((Attribute)e.nextElement()).code;
      }
   }
   protected void remove(Attribute attr, int index) {
      if (index!=-1) {
         attr.references --;
         code -= attr.code;
         nodes.removeElementAt(index);
      }
   }
   /** Reads attribute tokens until token kind 0 or 26, adding each attribute to attribute.
   */
   protected void scanAttributesList(AttributeScanner in, Attribute attribute) throws IOException {
      Token t = in.getNextToken();
      // Kinds 16 and 50 start an attribute and kind 30 is skipped; any other kind throws an Error
      // whose message reads two more tokens from the scanner.
      while (t.kind!=0 && t.kind!=26) {
         switch (t.kind) {
         case 16: case 50:
            // addNewAttribute() consumes the next token
            attribute.addNewAttribute(t,in);
            break;
         case 30:
            break;
         default: 
            throw new Error("Oops. Forgot to deal with this combination(Attribute)."
                  +in.getNextToken()+" "+in.getNextToken()+" "+t);
         }
         t = in.getNextToken();
      }
   }
}
