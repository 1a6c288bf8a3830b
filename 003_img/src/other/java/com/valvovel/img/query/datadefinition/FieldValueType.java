/*
 * Models a field's data type as an int-backed value with one shared instance per code, plus checks
 * that sort codes into numeric and date-time families. from_int maps a code back to its shared
 * instance and throws for anything unlisted. compatibleType uses the two family checks to decide
 * whether two types may stand in for each other. Codes run 0 to 15, then 20 to 24, then 255.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public final class FieldValueType
    implements Serializable
{
        public static final int _int8sField = 0;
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
        /**
         * Codes 16 to 19 are unused, so from_int throws for them.
         */
        public static final int _bitmapField = 20;
        public static final int _iconField = 21;
        public static final int _pictureField = 22;
        public static final int _oleField = 23;
        public static final int _chartField = 24;
        public static final int _unknownField = 255;
        public static final FieldValueType int8sField = new FieldValueType(0);
        public static final FieldValueType int8uField = new FieldValueType(1);
        public static final FieldValueType int16sField = new FieldValueType(2);
        public static final FieldValueType int16uField = new FieldValueType(3);
        public static final FieldValueType int32sField = new FieldValueType(4);
        public static final FieldValueType int32uField = new FieldValueType(5);
        public static final FieldValueType numberField = new FieldValueType(6);
        public static final FieldValueType currencyField = new FieldValueType(7);
        public static final FieldValueType booleanField = new FieldValueType(8);
        public static final FieldValueType dateField = new FieldValueType(9);
        public static final FieldValueType timeField = new FieldValueType(10);
        public static final FieldValueType stringField = new FieldValueType(11);
        public static final FieldValueType transientMemoField = new FieldValueType(12);
        public static final FieldValueType persistentMemoField = new FieldValueType(13);
        public static final FieldValueType blobField = new FieldValueType(14);
        public static final FieldValueType dateTimeField = new FieldValueType(15);
        public static final FieldValueType bitmapField = new FieldValueType(20);
        public static final FieldValueType iconField = new FieldValueType(21);
        public static final FieldValueType pictureField = new FieldValueType(22);
        public static final FieldValueType oleField = new FieldValueType(23);
        public static final FieldValueType chartField = new FieldValueType(24);
        public static final FieldValueType unknownField = new FieldValueType(255);

    public int value()
    {
        return _value;
    }

    /**
     * Returns the shared constant for a listed code. An unlisted code such as 16 or -1 falls out
     * of the switch and throws IndexOutOfBoundsException, so callers must pass a known code or
     * handle the exception.
     */
    public static final FieldValueType from_int(int i)
    {
        switch(i)
        {
        case 0:
                return int8sField;
        case 1:
                return int8uField;
        case 2:
                return int16sField;
        case 3:
                return int16uField;
        case 4:
                return int32sField;
        case 5:
                return int32uField;
        case 6:
                return numberField;
        case 7:
                return currencyField;
        case 8:
                return booleanField;
        case 9:
                return dateField;
        case 10:
                return timeField;
        case 11:
                return stringField;
        case 12:
                return transientMemoField;
        case 13:
                return persistentMemoField;
        case 14:
                return blobField;
        case 15:
                return dateTimeField;
        case 20:
                return bitmapField;
        case 21:
                return iconField;
        case 22:
                return pictureField;
        case 23:
                return oleField;
        case 24:
                return chartField;
        case 255:
                return unknownField;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * An instance from this constructor keeps the default int 0, so its value() equals the int8s
     * code, yet it is a distinct object from int8sField.
     */
    public FieldValueType()
    {
    }

    private FieldValueType(int i)
    {
        _value = i;
    }

    private int _value;


        /**
         * Two types are compatible when both are numeric, when one has the dateTime code and the
         * other is date, time or dateTime, or when the codes match. For example, int8s and
         * currency are compatible, and so are date and dateTime. Date and time are not: neither is
         * code 15, and 9 differs from 10. The relation is therefore symmetric but not transitive.
         * A null argument always ends in a NullPointerException, because every branch calls a
         * method on it.
         */
        public boolean compatibleType(FieldValueType type) {
                if( isNumericType() && type.isNumericType() )
                        return true;
                        
                else if( value() == _dateTimeField && type.isDateTimeType() )
                        return true;

                else if( type.value() == _dateTimeField && isDateTimeType() )
                        return true;                    

                else if (value() != type.value()) {
                        return false;
                }

                return true;
        }


        /**
         * True for codes 0 to 7, covering the sized integers plus number and currency.
         */
        public boolean isNumericType() {
                switch(value()) {
                case 0:    // _int8sField
                case 1:    // _int8uField
                case 2:    // _int16sField
                case 3:    // _int16uField
                case 4:    // _int32sField
                case 5:    // _int32uField
                case 6:    // _numberField
                case 7:    // _currencyField
                        return true;
                }

                return false;
        }


        /**
         * True only for date 9, time 10 and dateTime 15. A range test from 9 to 15 would also take
         * in string and the memo and blob codes.
         */
        public boolean isDateTimeType() {
                switch(value()) {
                case 9:    // _dateField
                case 10:   // _timeField
                case 15:   // _dateTimeField
                        return true;
                }

                return false;
        }
}
