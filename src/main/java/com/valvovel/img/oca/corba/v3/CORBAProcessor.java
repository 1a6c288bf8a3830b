package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.oca.uri.URI;
import com.valvovel.img.oca.uri.URIEncryption;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.processing.Processor;
import java.util.Iterator;

import img.valvovel.com.ImplServ.OSCAFactory;
import img.valvovel.com.ImplServ.OSCAFactoryHelper;
import img.valvovel.com.OCA.OCAact.OCAActivatorHelper;
import img.valvovel.com.OCA.OCAp.OCAProcessor;
import img.valvovel.com.OCA.OCAp.datetime_value;
import img.valvovel.com.OCA.OCAp.fieldlist_value;

import jacorb.Orb.Struct;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Request;
import org.omg.CORBA.TypeCode;

/**
 * Creates a connection to an OCA Processor.
 *
 * If the URI has an 'activate' parameter, the server is obtained through the OCA activator.
 */
public class CORBAProcessor implements Processor {

    private static ORB orb;
    private OCAProcessor oca;

    public CORBAProcessor(String ior, String nsName, URIEncryption encrypter) throws BadIORException, ProcessorURIException {
        // A single ORB is shared by every processor; it is built on first use, and the check is
        // not synchronized.
        if (orb == null) orb = ORB.init((String[]) null, (Properties) null);
        org.omg.CORBA.Object name = orb.string_to_object(ior);
        if (name == null) throw new BadIORException();
        URI uri;
        try {
            uri = new URI(nsName);
        } catch (Exception e) {
            throw new ProcessorURIException();
        }
        // With an 'activate' parameter, the IOR points at the activator, which hands back the
        // server object to narrow instead.
        if (uri.getParameter("activate") != null) {
            name = OCAActivatorHelper.narrow(name).getServer(new WString(nsName));
        }
        OSCAFactory factory = OSCAFactoryHelper.narrow(name);
        if (encrypter != null) encrypter.encrypt(ior);
        try {
            oca = (OCAProcessor) factory.newService(new WString("Processor"), new WString(nsName));
        } catch (UserException e) {
            throw new ProcessorURIException();
        }
    }

    /**
     * Creates a null call object with the default public name and the specified method name.
     */
    public Processor.Call newCall(String method) {
        return newCall("Holos", method);
    }

    /**
     * Creates a null call object with the specified public name and method name.
     */
    public Processor.Call newCall(String pubName, String method) {
        return new Processor.Call(this, pubName, method);
    }

    /**
     * Executes a call.
     *
     * @return The result;
     * if the return value of the call is an integer, this function will return an Integer
     * if the return value is a DateTime, this function will return a java.util.Date
     * if the return value is a field list, this function will return a FieldList
     * if the return value is a string, this function will return a string
     * other structs are returned as they are; any other return type gives null
     */
    public Object invoke(Processor.Call call) {
        org.omg.CORBA.Request request = oca.getPublic(new WString(call.getPublicName()))._request(call.getMethod());
        /*
        Put all arguments in as "in" parameters.
        */
        Iterator itr = call.getArguments().iterator();
        while (itr.hasNext()) {
            Object obj = itr.next();
            Any any = new Any();
            if (obj instanceof String) {
                any.insert_wstring((String) obj);
            } else if (obj instanceof Integer) {
                any.insert(((Integer) obj).intValue());
            } else if (obj instanceof java.util.Date) {
                java.util.Date time = (java.util.Date) obj;
                Calendar cal = new GregorianCalendar();
                // Calendar.MONTH counts from zero, and the value is sent as it is; invoke reads it
                // back with the same base, so dates survive a round trip.
                cal.setTime(time);
                /*
                time holds the hours, minutes and seconds as a count of seconds
                 */
                any.insert(new datetime_value((short) cal.get(Calendar.YEAR), (short) cal.get(Calendar.MONTH),
                        (short) cal.get(Calendar.DATE),
                        (cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND))));
            } else if (obj instanceof FieldList) {
                FieldList list = (FieldList) obj;
                RangeVector vector = new RangeVector(list);
                fieldlist_value flv = new fieldlist_value(new WString(""), vector.toIntArray());
                any.insert(flv);
            } else {
                try {
                    // A value that cannot be inserted is passed as an empty Any rather than
                    // failing the call; the argument count stays the same.
                    any.insert(obj);
                } catch (Exception e) {
                }
            }
            // Arguments carry no names, so the server matches them by position, in iterator order.
            request.arguments().add_item("", any, 1);
        }
        // Kind 27 is passed as the return type; the result's own type kind picks the conversion
        // below.
        request.set_return_type(new TypeCode(27));
        request.invoke();
        int result = request.result().value().type().kind().value();
        switch (result) {
            // Kind 3 is a long, 18 a wide string and 15 a struct; any other kind gives null.
            case 3:
                return new Integer(request.result().value().extract_long());
            case 18:
                return request.result().value().extract_wstring();
            case 15:
                Struct struct = request.result().value().extract_struct();
                if (struct instanceof datetime_value) {
                    datetime_value val = (datetime_value) struct;
                    // The calendar starts at the current time, so fields not set here, such as the
                    // milliseconds, come from now.
                    Calendar cal = new GregorianCalendar();
                    cal.set(Calendar.YEAR, val.year);
                    cal.set(Calendar.MONTH, val.month);
                    cal.set(Calendar.DATE, val.day);
                    // time / 3600 goes through Calendar.HOUR_OF_DAY, so the full 24-hour value is
                    // kept.
                    cal.set(Calendar.HOUR_OF_DAY, val.time / 3600);
                    cal.set(Calendar.MINUTE, (val.time / 60) % 60);
                    cal.set(Calendar.SECOND, (val.time % 60));
                    return cal.getTime();
                }
                if (struct instanceof fieldlist_value) {
                    fieldlist_value val = (fieldlist_value) struct;
                    RangeVector vector = new RangeVector(val.field_list);
                    return new FieldList(vector);
                }
                return struct;
            default:
                return null;
        }
    }

    public Object invoke(String iName, String mName, String aName, String value) {
        org.omg.CORBA.Request request = oca.getPublic(new WString(iName))._request(mName);
        /*
        Pass the value as an "in" parameter.
        */
        Any any = new Any();
        any.insert_wstring(value);
        request.arguments().add_item(aName, any, 1);
        request.set_return_type(new TypeCode(27));
        request.invoke();
        // This form always expects a wide string back and names its single argument.
        return request.result().value().extract_wstring();
    }

    /**
     * Frees up the connection with the server.
     */
    public void close() {
        oca.free();
    }

    public static class ConnectionException extends Exception {
    }

    public static class ProcessorURIException extends ConnectionException {
    }

    public static class BadIORException extends ConnectionException {
    }

    public static class InvalidNameException extends ConnectionException {
    }

}
