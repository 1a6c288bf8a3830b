package com.valvovel.img.experts.select.model;

/**
 * Interface for a selectable field item.
 */
public interface FieldItemInterface extends FieldListItemInterface
{
    /**
     * Returns the name of this interface item.
     */
    public String getName();

    /**
     * Returns the type of this field.
     */
    public Object getType();

    /**
     * Creates a field range item for this field item.
     */
    public FieldRangeItemInterface createFieldRangeItem();
}
