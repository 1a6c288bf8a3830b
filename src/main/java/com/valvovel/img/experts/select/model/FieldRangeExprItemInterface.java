package com.valvovel.img.experts.select.model;

/**
 * Marker interface for the elements of the field range expression.<p>
 *
 * A field range expression (defined by {@link SelectExpression}) is a chain of
 * objects implementing this marker interface.  This marker interface is introduced
 * for the following purposes:<p>
 * o Typed objects in a Java List: expression list (a collection of objects of this type),
 * and type specific actions depending on the kind of items on the expression list, or
 * the state of the list, for example.<p>
 * o User interface rendering of the objects of this type.<p>
 */
public interface FieldRangeExprItemInterface extends FieldListItemInterface
{
}
