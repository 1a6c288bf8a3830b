/*
 * Maps integer type codes for field values to a fixed set of shared FieldValueType instances and
 * answers classification questions about them. Each code constant has a matching static instance
 * built through the private constructor, and from_int turns a code back into that same instance,
 * so instances obtained that way can be compared by reference. compatibleType, isNumericType,
 * isDateTimeType and isPrimitiveType all read the code through value() and sort codes into groups
 * with switch statements.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public final class FieldValueType implements Serializable {

    //  Public ++++++++++++++++++++++++++++++++++++++++++++++++++++

    public static final int _int8sField = 0;
    /**
     * Codes 0 through 15 run without gaps, the blob-like kinds start at 20 and the unknown marker
     * is 255, so codes 16 to 19 and 25 to 254 have no instance and from_int rejects them.
     */
    public static final int _int8uField = 1;
    public static final int _int16sField = 2;
    public static final int _int16uField = 3;
    public static final int _int32sField = 4;
    public static final int _int32uField = 5;
    public static final int _numberField = 6;
    public static final int _currencyField = 7;
    public static final int _booleanField = 8;
    public static final int _dateField = 9;
    public static final int _timeField = 10;
    public static final int _stringField = 11;
    public static final int _transientMemoField = 12;
    public static final int _persistentMemoField = 13;
    public static final int _blobField = 14;
    public static final int _dateTimeField = 15;
    public static final int _bitmapField = 20; // Bitmap Blob.
    public static final int _iconField = 21; // Icon Blob.
    public static final int _pictureField = 22; // Generic Picture (e.g. Enhanced Metafile).
    public static final int _oleField = 23; // OLE blob.
    public static final int _chartField = 24; // Chart blob.
    public static final int _unknownField = 255;

    /**
     * One shared instance per code; from_int hands back these same objects, so looking a code up
     * twice yields the identical reference.
     */
    public static final FieldValueType int8sField = new FieldValueType(_int8sField);
    public static final FieldValueType int8uField = new FieldValueType(_int8uField);
    public static final FieldValueType int16sField = new FieldValueType(_int16sField);
    public static final FieldValueType int16uField = new FieldValueType(_int16uField);
    public static final FieldValueType int32sField = new FieldValueType(_int32sField);
    public static final FieldValueType int32uField = new FieldValueType(_int32uField);
    public static final FieldValueType numberField = new FieldValueType(_numberField);
    public static final FieldValueType currencyField = new FieldValueType(_currencyField);
    public static final FieldValueType booleanField = new FieldValueType(_booleanField);
    public static final FieldValueType dateField = new FieldValueType(_dateField);
    public static final FieldValueType timeField = new FieldValueType(_timeField);
    public static final FieldValueType stringField = new FieldValueType(_stringField);
    public static final FieldValueType transientMemoField = new FieldValueType(_transientMemoField);
    public static final FieldValueType persistentMemoField = new FieldValueType(_persistentMemoField);
    public static final FieldValueType blobField = new FieldValueType(_blobField);
    public static final FieldValueType dateTimeField = new FieldValueType(_dateTimeField);
    public static final FieldValueType bitmapField = new FieldValueType(_bitmapField);
    public static final FieldValueType iconField = new FieldValueType(_iconField);
    public static final FieldValueType pictureField = new FieldValueType(_pictureField);
    public static final FieldValueType oleField = new FieldValueType(_oleField);
    public static final FieldValueType chartField = new FieldValueType(_chartField);
    public static final FieldValueType unknownField = new FieldValueType(_unknownField);

    /**
     * Returns the code the instance was built with; an instance made with the public no-argument
     * constructor keeps the int default 0, the same code as int8sField, though it is a different
     * object.
     */
    public int value() {
        return _value;
    }

    /**
     * Looks a code up by switch and returns the matching shared instance, for example from_int(9)
     * gives dateField and from_int(255) gives unknownField. A code with no constant, such as 16 or
     * -1, throws IndexOutOfBoundsException instead of mapping to unknownField.
     */
    public static final FieldValueType from_int(int value) {
        switch (value) {
        case _int8sField:
            return int8sField;
        case _int8uField:
            return int8uField;
        case _int16sField:
            return int16sField;
        case _int16uField:
            return int16uField;
        case _int32sField:
            return int32sField;
        case _int32uField:
            return int32uField;
        case _numberField:
            return numberField;
        case _currencyField:
            return currencyField;
        case _booleanField:
            return booleanField;
        case _dateField:
            return dateField;
        case _timeField:
            return timeField;
        case _stringField:
            return stringField;
        case _transientMemoField:
            return transientMemoField;
        case _persistentMemoField:
            return persistentMemoField;
        case _blobField:
            return blobField;
        case _dateTimeField:
            return dateTimeField;
        case _bitmapField:
            return bitmapField;
        case _iconField:
            return iconField;
        case _pictureField:
            return pictureField;
        case _oleField:
            return oleField;
        case _chartField:
            return chartField;
        case _unknownField:
            return unknownField;
        default:
            throw new IndexOutOfBoundsException();
        }
    }

    // Constructors ++++++++++++++++++++++++++++++++++++++++++++++++

    /** Constructor */
    public FieldValueType() {
    };

    /**
     * Only the static instances above are built with a chosen code; outside callers can reach only
     * the no-argument constructor.
     */
    private FieldValueType(int value) {
        _value = value;
    }

    //  Public ++++++++++++++++++++++++++++++++++++++++++++++++++++

    public boolean compatibleType(FieldValueType toType) {
        // Any two numeric kinds count as compatible, so int8sField against currencyField returns
        // true here.
        if (isNumericType() && toType.isNumericType())
            return true;
        // A date-time value accepts a date, time or date-time target; the next check covers the
        // reverse direction, so this pair of rules works both ways.
        if ((value() == _dateTimeField) && toType.isDateTimeType())
            return true;
        if ((toType.value() == _dateTimeField) && isDateTimeType())
            return true;
        // Otherwise only identical codes match; date against time, for instance, falls through to
        // here and returns false because neither side is _dateTimeField.
        if (value() != toType.value())
            return false;
        return true;
    }

    /**
     * The six sized integer kinds plus number and currency are numeric; boolean and the date and
     * time kinds are not.
     */
    public boolean isNumericType() {
        switch (value()) {
        case _int32sField:
        case _int32uField:
        case _int16sField:
        case _int16uField:
        case _int8sField:
        case _int8uField:
        case _numberField:
        case _currencyField:
            return true;
        default:
            return false;
        }
    }

    /**
     * True only for date, time and date-time.
     */
    public boolean isDateTimeType() {
        switch (value()) {
        case _dateField:
        case _dateTimeField:
        case _timeField:
            return true;
        default:
            return false;
        }
    }

    /**
     * Primitive means the numeric kinds plus boolean, the three date and time kinds and string;
     * memo, blob, the picture-like kinds and unknown all return false.
     */
    public boolean isPrimitiveType() {
        switch (value()) {
        case _int32sField:
        case _int32uField:
        case _int16sField:
        case _int16uField:
        case _int8sField:
        case _int8uField:
        case _numberField:
        case _currencyField:
        case _booleanField:
        case _timeField:
        case _dateField:
        case _dateTimeField:
        case _stringField:
            return true;
        default:
            return false;
        }
    }

    // Data Members ++++++++++++++++++++++++++++++++++++++++++++++++
    private int _value;
}
