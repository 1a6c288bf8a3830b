package com.valvovel.img.experts.select.model;

/**
 * Interface for an item that defines a field range.
 */
public interface FieldRangeItemInterface extends FieldRangeExprItemInterface
{
    /**
     * Returns the field item of this field range.
     */
    public FieldItemInterface getFieldItem();

    /**
     * Returns the field range edit model.
     */
    public SelectFieldRangeEditModel useFieldRangeEditModel(boolean acquire);
}
