package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.datadefinition.DataDefinitionXMLPackageSerializeInterface;
import com.valvovel.img.xmlserializer.XMLSerializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This package defines the interface between the Favorites data model
 * and the XMLSerializer. The XMLSerializer uses this class to 
 * verify operations that serialize or deserialize this package's classes.
 * Calls that fail here are passed on to DataDefinitionXMLPackageSerializeInterface.
 */
public class FavoritesXMLPackageSerializeInterface extends DataDefinitionXMLPackageSerializeInterface
{
  public Object                 invokeSerializeMethodCall(
                                  Method                       serializeMethod,
                                  Object                       nonStaticObj,
                                  Object[]                     args,
                                  XMLSerializer                xmlSerializer,
                                  Object                       context)
                                  throws IllegalAccessException, InvocationTargetException
  {
    // Call the method on the object, and verify the call and its results
    xmlSerializer.verifySerializeCall(serializeMethod, nonStaticObj, args, context);

    try
    {
      // see if current package works
      return serializeMethod.invoke(nonStaticObj, args);
    }
    catch(Exception shouldBeException)
    {
      // current package didn't work
      return super.invokeSerializeMethodCall(serializeMethod, nonStaticObj, args, xmlSerializer, context);
    }
  }
  
  // Instantiate the class using the default constructor
  // NOTE: The deserialization tools will instantiate an empty object and set
  // the data from memeber functions
  public Object    deserializeInstantiateClass(Class cls, // Any class
                                               XMLSerializer serializer,
                                               Object context)
                                               throws IllegalAccessException, InstantiationException
  {
    // Verify that you should call newInstance on this class
    serializer.verifyInstantiateCall(cls, context);
    
    try
    {
      // see if current package works
      return cls.newInstance();
    }
    catch(Exception shouldBeException)
    {
      // current package didn't work
      return super.deserializeInstantiateClass(cls, serializer, context);
    }
  }
}
