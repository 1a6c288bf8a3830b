package com.valvovel.img.occa.model.attributes;

/**
* A visitor to traverse an attribute containment tree, executing an operation on each node.
*/
public abstract class AttributeVisitor {

   public void visitAttribute(Attribute attribute) {};

  public void visitByteAttribute(ByteAttribute attribute) {};
  public void visitShortAttribute(ShortAttribute attribute) {};
  
  public void visitStringAttribute(StringAttribute attribute) {}; 
  public void visitColorNameAttribute(ColorNameAttribute attribute) {}; 
  public void visitFontNameAttribute(FontNameAttribute attribute) {}; 
  public void visitNotesAttribute(NotesAttribute attribute) {}; 
}
