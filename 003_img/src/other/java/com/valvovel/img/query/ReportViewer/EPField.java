package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * Field or formula definition. Init reads the name, the value type and a packed byte, then derives
 * the table and field names passed to ReportField.
 */
class EPField extends EP_ReportObject 
{
   private String name;
   private int valueType;
   private int fieldDefinitionType;
   private boolean constant;
   private boolean printTime;
   
   protected String tableName;
   protected String fieldName;
   
   public static final int int8sField          = 0;
   public static final int int8uField          = 1;
   public static final int int16sField         = 2;
   public static final int int16uField         = 3;
   public static final int int32sField         = 4;
   public static final int int32uField         = 5;
   public static final int numberField         = 6;
   public static final int currencyField       = 7;
   public static final int booleanField        = 8;
   public static final int dateField           = 9;
   public static final int timeField           = 10;
   public static final int stringField         = 11;
   public static final int transientMemoField  = 12;
   public static final int persistentMemoField = 13;
   public static final int blobField           = 14;
   public static final int dateTimeField       = 15;
   public static final int bitmapField         = 20;
   public static final int iconField           = 21;
   public static final int pictureField        = 22;
   public static final int oleField            = 23;
   public static final int chartField          = 24;
   /**
    * getReportFieldValueType translates this value to 0, like every type it does not list.
    */
   public static final int unknownFieldValueType = 0xff;
   
   
   /**
    * Definition types are stored in the low four bits of the packed byte, so at most 15 can be
    * read.
    */
   public static final int unknownFieldDefType = 0;
   public static final int databaseField       = 1;
   public static final int olapDimensionField  = 2;
   public static final int olapDataField       = 3;
   public static final int olapCrossTabField   = 4;
   public static final int formulaField        = 5;
   public static final int summaryField        = 6;
   public static final int specialVarField     = 7;
   public static final int groupNameField      = 8;
   public static final int promptingVarField   = 9;


   public String getName ()
    {return name;}
   
   
   /**
   Returns the value type of the field or formula as an integer.  The method
   returns one of the following values:

   [{EPField} int8sField} 
    [{EPField} int8uField}  
    [{EPField} int16sField} 
    [{EPField} int16uField} 
    [{EPField} int32sField} 
    [{EPField} int32uField} 
    [{EPField} numberField} 
    [{EPField} currencyField} 
    [{EPField} booleanField} 
    [{EPField} dateField} 
    [{EPField} timeField} 
    [{EPField} stringField} 
    [{EPField} transientMemoField} 
    [{EPField} persistentMemoField} 
    [{EPField} blobField} 
    [{EPField} dateTimeField} 
    [{EPField} bitmapField} 
    [{EPField} iconField} 
    [{EPField} pictureField} 
    [{EPField} oleField} 
    [{EPField} chartField} 
   */
   public int getValueType ()
    {return valueType;}
   
   
   /**
   Returns the definition type of the field or formula as an integer.  The 
   method returns one of the following values:

   [{EPField} unknownFieldDefType} 
   [{EPField} databaseField} 
   [{EPField} olapDimensionField} 
   [{EPField} olapDataField} 
   [{EPField} olapCrossTabField} 
   [{EPField} formulaField} 
   [{EPField} summaryField} 
   [{EPField} specialVarField} 
   [{EPField} groupNameField} 
   [{EPField} promptingVarField} 
   */
   public int getFieldDefinitionType ()
    {return fieldDefinitionType;}
   
   
   public boolean init (TSLVRecord record, ReportPage page)
   { int byteField;
     
     if (!super.init(record,page)) return false;
     try
      {
        name = record.readUTF8String();
        valueType = record.readCompressedShort();
        byteField = record.readUnsignedByte();
        // The low four bits give the definition type, 0x10 the constant flag and 0x20 the
        // print-time flag. For example, 0x25 gives formulaField with printTime set.
        fieldDefinitionType = byteField&0xf;
        constant = (byteField&0x10)!=0;
        printTime = (byteField&0x20)!=0;
      }
     catch (IOException ex)
      {
        return false;
      }
     
     // Get table and field name
     ViewerStrings strings = page.getReportViewer().getViewerStrings();
     fieldName = name;
     // This compares the translated type, so 1 means databaseField. "Orders.Amount" splits at the
     // first dot into table "Orders" and field "Amount". With no dot, the table is the viewer's
     // database-fields string and the field is the whole name.
     if (getReportFieldDefinitionType()==1)
        {
          tableName = strings.databaseFields;
          byteField = fieldName.indexOf('.');
          if (byteField>=0)
           {
             tableName = fieldName.substring(0,byteField);
             fieldName = fieldName.substring(byteField+1);
           }
        }
     else if (getReportFieldDefinitionType()==2) 
        tableName = strings.formulaFields;
     else
        tableName = strings.otherFields;
     return true;
   }
   
   
   /**
   Returns true if it is possible to select the field, false otherwise.
  */
   public boolean isSelectable ()
   {
     // Constants, print-time fields and fields whose value or definition type has no ReportField
     // translation cannot be selected.
     if (constant || printTime || (getReportFieldValueType()==0) ||
        (getReportFieldDefinitionType()==0)) return false;
     return true;
   }
   
   
   /**
   Returns true if it is possible to search based on the field, false otherwise.
  */
   public boolean isSearchable ()
   {
     // Unlike isSelectable, constants and print-time fields stay searchable.
     if ((getReportFieldValueType()==0) || 
             (getReportFieldDefinitionType()==0)) return false;
     return true;
   }
   
   
   /**
   Returns the report field object corresponding to the node
  */
   public ReportField getReportField ()
    {return new ReportField(tableName,fieldName,getReportFieldValueType(),getReportFieldDefinitionType(),constant,printTime);}
   
   
   /**
   Translates the value type of the field into a ReportField value type.
   Returns 0 if the type cannot be translated.
  */
   public int getReportFieldValueType ()
   {
     // All integer widths map to 1, and number and currency map to 2. dateTimeField maps to 6 and
     // stringField to 7, out of declaration order. Memo, blob, picture and the other types give 0.
     switch (valueType)
       {
         case int8sField :
         case int8uField :
         case int16sField :
         case int16uField :
         case int32sField :
         case int32uField :       return 1;
         case numberField :
         case currencyField :     return 2;
         case booleanField :      return 3;
         case dateField :         return 4;
         case timeField :         return 5;
         case stringField :       return 7;
         case dateTimeField :     return 6;
         default :                return 0;
       }
   }
   
   
   /**
   Translates the field definition type of the field into a ReportField 
   definition type.  Database fields give 1 and formula fields give 2; 
   0 is returned if the type cannot be translated.
  */
   public int getReportFieldDefinitionType ()
   {
     // Only database and formula fields translate. Any other definition type gives 0, which makes
     // the field neither selectable nor searchable.
     switch (fieldDefinitionType)
       {
         case databaseField :      return 1;
         case formulaField    :    return 2;
         default :                 return 0;
       }
   }
}
