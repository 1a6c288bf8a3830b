/*
 * Adds no members; it inherits all behaviour from EP_FieldInstance.
 */
package com.valvovel.img.query.ReportViewer;

class EPFieldInstance extends EP_FieldInstance 
{
}
