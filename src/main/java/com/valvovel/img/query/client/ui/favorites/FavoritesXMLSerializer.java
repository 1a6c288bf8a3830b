package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.datadefinition.DataDefinitionXMLSerializer;

/**
 * This serializer class will take an object and verify it against 
 * the datadefinition classes
 */
public class FavoritesXMLSerializer extends DataDefinitionXMLSerializer
{
  /**
   * Short class id for classes of this package
   */ 
  protected String    getClassId(Class serClass)
  {
    String                  strClassFullName = serClass.getName();
    int                     nLastDotPos = strClassFullName.lastIndexOf('.');
    
    // Classes in this package are written with a short id (simple name); all others defer to the
    // data definition serializer.
    if (    (nLastDotPos == -1)
         || !strClassFullName.substring(0, nLastDotPos).equals("com.valvovel.img.query.client.ui.favorites") )
    {
      return  super.getClassId(serClass);
    }
    
    // Example: "...ui.favorites.FavoriteFolder" becomes "FavoriteFolder", which classIdToClass
    // maps back.
    return strClassFullName.substring(nLastDotPos + 1);
  }

  /**
   * Resolves a class id, trying this package first
   */ 
  protected Class     classIdToClass(String strFullClassName)
  {
    String                  strQualifiedClassName;
    
    strQualifiedClassName =      "com.valvovel.img.query.client.ui.favorites."
                               + strFullClassName;

    try
    {
      // Tries this package first, so a short id that collides with a parent-package class resolves
      // here.
      return Class.forName(strQualifiedClassName);
    }
    catch(ClassNotFoundException shouldNotExist)
    {
    }

    return super.classIdToClass(strFullClassName);
  }
}
