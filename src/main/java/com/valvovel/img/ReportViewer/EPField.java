/*
 * Describes a report field read from its record: name, raw value type, definition type and flags,
 * plus an optional tooltip. The raw codes are mapped onto the coarser ReportField categories, and
 * these mappings decide whether the field is searchable or selectable and what getReportField
 * builds. init also splits database field names into table and field parts. The tooltip falls back
 * to the name and a type label.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 *  A field in a report.
 */
class EPField extends EP_ReportObject {
  
    protected String name;
    protected int valueType;
    protected int fieldDefinitionType;
    protected boolean constant;
    protected boolean printTime;
    
    protected String tableName;
    protected String fieldName;

    /**
     * These are value-type codes as read from the record. Any code that getReportFieldValueType
     * does not handle, such as blobField or chartField, maps to the unknown value type.
     */
    public static final int int8sField   = 0;
    public static final int int8uField    = 1;
    public static final int int16sField   = 2;
    public static final int int16uField   = 3;
    public static final int int32sField   = 4;
    public static final int int32uField   = 5;
    public static final int numberField    = 6;
    public static final int currencyField   = 7;
    public static final int booleanField    = 8; 
    public static final int dateField       = 9; 
    public static final int timeField       = 10;
    public static final int stringField    = 11;
    public static final int transientMemoField   = 12;
    public static final int persistentMemoField =13;
    public static final int blobField = 14;
    public static final int dateTimeField = 15;
    public static final int bitmapField =  20;   
    public static final int iconField  =  21;    
    public static final int pictureField =  22;   
    public static final int oleField      = 23;
    public static final int chartField      = 24;  
    public static final int unknownFieldValueType = 255;
    
    // possible values for fieldDefinitionType
    public static final int unknownFieldDefType  =   0;
    public static final int databaseField          =  1;
    public static final int olapDimensionField     =  2;
    public static final int olapDataField          =  3;
    public static final int olapCrossTabField      = 4;
    public static final int formulaField           =  5;
    public static final int summaryField            = 6;
    public static final int specialVarField          =  7;
    public static final int groupNameField           =  8;
    public static final int promptingVarField          =9;

    public int getFieldDefinitionType() { return fieldDefinitionType; }

    public String getName() { return name; }
    
    /**
     * A new ReportField is built on every call, from the table and field names that init derived.
     */
    public ReportField getReportField() {
        return new ReportField(tableName, fieldName, this.getReportFieldValueType(),
                 this.getReportFieldDefinitionType(), constant, printTime);
    }
    
    /**
     * Only database and formula fields have a ReportField counterpart. OLAP, summary, special,
     * group-name, prompting and unknown definitions all map to unknown.
     */
    public int getReportFieldDefinitionType() {
        switch (fieldDefinitionType) {
            case databaseField:
                return ReportField.databaseField;
            case formulaField:
                return ReportField.formulaField;
            default:
                return ReportField.unknownFieldDefType;
        }
    }
    
    /**
     * All six integer widths collapse to integerField, and currency joins numberField. Memo, blob,
     * bitmap, icon, picture, OLE and chart codes fall to unknown.
     */
    public int getReportFieldValueType() {
        switch (valueType) {
            case int8sField:
            case int8uField:
            case int16sField:
            case int16uField:
            case int32sField:
            case int32uField:
                return ReportField.integerField;
            case numberField:
            case currencyField:
                return ReportField.numberField;
            case booleanField:
                return ReportField.booleanField;
            case dateField:
                return ReportField.dateField;
            case timeField:
                return ReportField.timeField;
            case stringField:
                return ReportField.stringField;
            case dateTimeField:
                return ReportField.dateTimeField;
            default:
                return ReportField.unknownFieldValueType;
        }
    }

    public String getTooltipText() {
        // A missing or empty tooltip is replaced, and kept, as the name plus a type label, e.g.
        // name "Amount" with the currency label in parentheses. Types without a label give empty
        // parentheses.
        if (tooltipText == null || tooltipText.length() == 0)
            tooltipText = name + " (" + valueTypeToString(valueType) + ")";
        return super.getTooltipText();
    }

    public int getValueType() {
        return valueType;
    }
    
    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;

        try {
            name = r.readUTF8String();
            valueType = r.readCompressedShort();
            
            // low nibble is the definition type, higher bits are flags
            int flags = r.readUnsignedByte();
            fieldDefinitionType = flags&0xF;
            // Bit 0x10 marks a constant and 0x20 a print-time field; either one makes the field
            // unselectable.
            constant = (flags&0x10) != 0;
            printTime = (flags&0x20) != 0;

            // The tooltip string is optional; if it cannot be read, the field still initialises
            // with tooltipText unchanged.
            try {
                tooltipText = r.readUTF8String();
            }
            catch (IOException e) {}

            ViewerStrings vs = p.getReportViewer().getViewerStrings();
            fieldName = name;
            // Database names are split at the first dot: "Orders.Amount" gives table "Orders" and
            // field "Amount". Without a dot, the table is the viewer's database-fields label.
            // Formula and other fields keep the whole name and get their own label as table.
            if (getReportFieldDefinitionType() == ReportField.databaseField) {
                tableName = vs.databaseFields;
                int idx = fieldName.indexOf('.');
                if (idx >= 0) {
                    tableName = fieldName.substring(0,idx);
                    fieldName = fieldName.substring(idx+1);
                }
            }
            else if (getReportFieldDefinitionType() == ReportField.formulaField) {
                tableName = vs.formulaFields;
            }
            else {
                tableName = vs.otherFields;
            }
        }
        catch (IOException e) {
            return false;
        }
        
        return true;
    }

    /**
     * A field is searchable only if it has a known value type and a database or formula
     * definition.
     */
    public boolean isSearchable() {
        return getReportFieldValueType() != ReportField.unknownFieldValueType &&
               getReportFieldDefinitionType() != ReportField.unknownFieldDefType;
    }

    /**
     * A selectable field must also be neither constant nor print-time.
     */
    public boolean isSelectable() {
        return !constant && !printTime && getReportFieldValueType() != ReportField.unknownFieldValueType &&
               getReportFieldDefinitionType() != ReportField.unknownFieldDefType;
    }

    /**
     * Integer types share the number label with numberField, while currency has its own label. Any
     * type not listed returns an empty string.
     */
    protected String valueTypeToString(int vt) {
        switch (vt) {
            case int8sField:
            case int8uField:
            case int16sField:
            case int16uField:
            case int32sField:
            case int32uField:
            case numberField:
                return viewerStrings.toolTipNumber;
            case currencyField:
                return viewerStrings.toolTipCurrency;
            case booleanField:
                return viewerStrings.toolTipBoolean;
            case dateField:
                return viewerStrings.toolTipDate;
            case dateTimeField:
                return viewerStrings.toolTipDateTime;
            case timeField:
                return viewerStrings.toolTipTime;
            case stringField:
                return viewerStrings.toolTipString;
            case transientMemoField:
            case persistentMemoField:
                return viewerStrings.toolTipMemo;
        }
        return "";
    }

};
