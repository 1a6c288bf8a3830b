/*
 * Serialization hooks that pass each reflective call to the XMLSerializer for a check before
 * performing it. One hook invokes a method during serialization, and the other instantiates a
 * class during deserialization.
 */
package com.valvovel.img.query.datadefinition;

import com.valvovel.img.xmlserializer.XMLPackageSerializeInterfaceImpl;
import com.valvovel.img.xmlserializer.XMLSerializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implementation class for the package serialization
 *
 *
 * @invisible This class is only used for serialization purposes.
 */
public class DataDefinitionXMLPackageSerializeInterface extends XMLPackageSerializeInterfaceImpl
{
    public Object invokeSerializeMethodCall( Method m, Object target, Object[] args,
                                             XMLSerializer serializer, Object callbackObject)
        throws IllegalAccessException, InvocationTargetException
    {
        serializer.verifySerializeCall(m, target, args, callbackObject) ;
        // The method is reached only when verifySerializeCall returns normally; reflection
        // failures propagate to the caller.
        return m.invoke(target,args) ;
    }

    public Object deserializeInstantiateClass( Class classToInstantiate,
                                               XMLSerializer serializer, Object callbackObject)
        throws IllegalAccessException, InstantiationException
    {
        serializer.verifyInstantiateCall(classToInstantiate, callbackObject) ;

        // Needs an accessible no-argument constructor; otherwise newInstance throws one of the
        // declared exceptions.
        return classToInstantiate.newInstance() ;
    }


}
