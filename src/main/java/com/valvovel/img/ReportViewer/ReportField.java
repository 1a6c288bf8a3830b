package com.valvovel.img.ReportViewer;

/**
 * This class implements report field definition.
 *
 */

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

   /**
    * Value type codes stored in valueType. The constructor does not check the range.
    */
   public static final int unknownFieldValueType = 0;
   public static final int integerField         = 1;
   public static final int numberField          = 2;
   public static final int booleanField         = 3;
   public static final int dateField            = 4;
   public static final int timeField            = 5;
   public static final int dateTimeField        = 6;
   public static final int stringField          = 7;

   /**
    * Definition type codes. compareTo sorts by these numbers first, so unknown fields come before
    * database fields, and database fields before formula fields.
    */
   public static final int unknownFieldDefType  = 0;
   public static final int databaseField        = 1;
   public static final int formulaField         = 2;

   public ReportField(
      String tableName,
      String shortForm,
      int    valueType,
      int    fieldDefinitionType,
      boolean constant,
      boolean printTime )
   {
      this.tableName = tableName;
      this.shortForm = shortForm;
      this.valueType = valueType;
      this.fieldDefinitionType = fieldDefinitionType;
      this.constant = constant;
      this.printTime = printTime;
      // Only database fields are qualified with their table. Example: table Orders and short form
      // Amount give long form Orders.Amount and formula form {Orders.Amount}. A formula field
      // named Total gives Total and {Total}.
      longForm = this.shortForm;
      if( this.fieldDefinitionType == ReportField.databaseField )
         longForm = this.tableName + "." + this.shortForm;
      formulaForm = "{" + longForm + "}";
   }

/**
 * Return the integer of the difference between the this object and the given
    object returned from the compareTo() after the comparing the field 
    definition type, then table name, and at last the database field name.
 *
 * @param         o the given ReportField object
 * @return        if returned value is greater than zero, then this object
     is greater than the given object.
 * 
 */

   public int compareTo(
      Object o )
   {
      // Orders by definition type, then table name, then short name. The subtraction cannot
      // overflow for the small type codes above. o must be a ReportField, or a ClassCastException
      // follows. tableName and shortForm must be non-null on both sides whenever the earlier keys
      // are equal.
      int difference = fieldDefinitionType - ( (ReportField)o ).fieldDefinitionType;
      if( difference == 0 )
         difference = tableName.compareTo( ( (ReportField)o ).tableName );
      if( difference == 0 )
         difference = shortForm.compareTo( ( (ReportField)o ).shortForm );
      return difference;
   }
   
/**
 * Return the report field definition type.
 *
 * @param         none
 * @return        the report field definition type: database field, formula field, or unknown type
 * 
 */

   public int getFieldDefinitionType()
      { return fieldDefinitionType; }

/**
 * Return the full name of the report field.
 *
 * @param         none
 * @return        the full name of the field in the formula form
 * 
 */

   public String getFormulaForm()
      { return formulaForm; }

/**
 * Return the full name of the report field.
 *
 * @param         none
 * @return        the full name of the field that is used when setting a
    parameter field value to the report engine
 * 
 */

   public String getLongForm()
      { return longForm; }

/**
 * Return the short name for a database field.
 *
 * @param         none
 * @return        the short name for a database field
 * 
 */

   public String getShortForm()
      { return shortForm; }

/**
 * Return the table name for a database report field.
 *
 * @param         none
 * @return        the table name for a database report field
 * 
 */

   public String getTableName()
      { return tableName; }

/**
 * Return the value type of the report field.
 *
 * @param         none
 * @return        the value type of the report field: integer, number, boolean, date, time,
    datetime, string, or unknown type.
 * 
 */

   public int getValueType()
      { return valueType; }

/**
 * Return the flag indicting whether the report field definition
 * is a constant field.
 *
 * @param         none
 * @return        true if the report field definition is a constant field
 * 
 */

   public boolean isConstant()
      { return constant; }

/**
 * Return the boolean whether the time needs to be
 *  printed in case of date or datetime field.
 *
 * @param         none
 * @return        true if time needs to be printed.
 * 
 */

   public boolean isPrintTime()
      { return printTime; }
}
