/*
 * Makes the first attempt at reflective serialize calls and class instantiation for this package,
 * and hands any failure to the data-definition parent implementation to retry.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.datadefinition.DataDefinitionXMLPackageSerializeInterface;
import com.valvovel.img.xmlserializer.XMLSerializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClientXMLPackageSerializeInterface extends DataDefinitionXMLPackageSerializeInterface {

	public Object invokeSerializeMethodCall(
		Method deserializeMethod,
		Object userSideCallbackData, 
		Object[] fieldValues,
		XMLSerializer xmlSerializer, 
		Object serIntfCallbackData)
		throws IllegalAccessException, InvocationTargetException {

		// Verification runs outside the try, so a failure there is not passed on to the parent.
		xmlSerializer.verifySerializeCall(
			deserializeMethod,
			userSideCallbackData,
			fieldValues,
			serIntfCallbackData);

		try {
			// Any exception, including one thrown inside the invoked method and wrapped as
			// InvocationTargetException, sends the call to the parent instead of the caller.
			Object retval = deserializeMethod.invoke(userSideCallbackData, fieldValues);
			return retval; // success!
		} catch (Exception e) {
			// Perhaps this method call is defined in one of our parent classes.
			return super.invokeSerializeMethodCall(
				deserializeMethod, userSideCallbackData,
				fieldValues, xmlSerializer, serIntfCallbackData);
		}
	}

	public Object deserializeInstantiateClass(
		Class clazz,
		XMLSerializer xmlSerializer,
		Object serIntfCallbackData)
		throws IllegalAccessException, 
			   java.lang.InstantiationException {

		xmlSerializer.verifyInstantiateCall(clazz, serIntfCallbackData);

		Object object;
		try {
			// newInstance needs an accessible no-argument constructor; when it fails, the parent
			// makes its own attempt.
			object = clazz.newInstance();

		} catch (Exception e) {
			// let the parent interface try to instantiate it
			return super.deserializeInstantiateClass(
				clazz,
				xmlSerializer,
				serIntfCallbackData);
		}

		return object;
	}
}
