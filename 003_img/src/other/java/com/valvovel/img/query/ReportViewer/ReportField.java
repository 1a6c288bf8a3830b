/*
 * Holds a report field's table, name, value type and definition type, and builds its display forms
 * once in the constructor. compareTo orders fields by definition type, then table name, then short
 * name.
 */
package com.valvovel.img.query.ReportViewer;

public class ReportField
    implements Comparable
{
    protected String tableName;
    protected String longForm;
    protected String shortForm;
    protected String formulaForm;
    protected int valueType;
    protected int fieldDefinitionType;
    protected boolean constant;
    protected boolean printTime;

    public final static int unknownFieldValueType	= 0;
    public final static int integerField		= 1;
    public final static int numberField			= 2;
    public final static int booleanField		= 3;
    public final static int dateField			= 4; 
    public final static int timeField			= 5;
    public final static int dateTimeField		= 6;
    public final static int stringField			= 7;
    
    public final static int unknownFieldDefType	= 0;
    public final static int databaseField		= 1;
    public final static int formulaField		= 2;

    public ReportField (String tableName, String fldName, int fldType, int fldDefType, boolean fldConst, boolean fldPrinttime) {
        this.tableName = tableName;
        this.shortForm = fldName;
        this.valueType = fldType;
        this.fieldDefinitionType = fldDefType;
        this.constant = (boolean)fldConst;
        this.printTime = (boolean)fldPrinttime;

        // Only database fields get the table prefix. For example, table "Orders" with field
        // "Total" as a databaseField gives long form "Orders.Total" and formula form
        // "{Orders.Total}", while a formula field "Total" gives "{Total}".
        this.longForm = shortForm;

        // database fields are qualified with their table name
        if (fieldDefinitionType == ReportField.databaseField) {
            this.longForm = tableName + "." + shortForm;
        }

        this.formulaForm = "{" + longForm + "}";
    }

    public String getTableName() {
        return tableName;
    }
    
    public String getLongForm() {
        return longForm;
    }
    
    public String getShortForm() {
        return shortForm;
    }
    
    public String getFormulaForm() {
        return formulaForm;
    }
    
    public int getValueType() {
        return valueType;
    }
    
    public int getFieldDefinitionType() {
        return fieldDefinitionType;
    }
    
    public boolean isConstant() {
        return constant;
    }
    
    public boolean isPrintTime() {
        return printTime;
    }
    
    public int compareTo(Object objToBeCompared)
    {
    	// Subtracting the small definition-type codes gives the sign, so databaseField (1) sorts
    	// before formulaField (2). When the types tie, a null table name on either side throws
    	// NullPointerException. Passing an object that is not a ReportField throws
    	// ClassCastException.
    	int returnValue = fieldDefinitionType - ((ReportField)objToBeCompared).fieldDefinitionType;
    	
    	if(returnValue == 0)
    		returnValue = tableName.compareTo(((ReportField)objToBeCompared).tableName);
    	if(returnValue == 0)
    		returnValue = shortForm.compareTo(((ReportField)objToBeCompared).shortForm);
    	
    	return returnValue;
    }
}
