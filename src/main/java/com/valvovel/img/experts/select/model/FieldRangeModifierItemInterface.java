package com.valvovel.img.experts.select.model;

/**
 * Interface for the object items that are used to modify the field range expressions.<p>
 *
 * This interface is defined as a typed object, such that these type of object can be later more
 * easily extended.
 * @see SelectExpression
 */
public interface FieldRangeModifierItemInterface extends FieldRangeExprItemInterface
{
    /**
     * Each modifier type is a single shared instance; items store one of these and are matched by
     * reference (==), so a new string with the same text never counts as the same type.
     */
    public static Object OpenBracket = createOpenBracket();
    public static Object CloseBracket = createCloseBracket();
    public static Object And = createAnd();
    public static Object Or = createOr();

    static Object createOpenBracket()
    {
        return "(";
    }

    static Object createCloseBracket()
    {
        return ")";
    }

    static Object createAnd()
    {
        return "and";
    }

    static Object createOr()
    {
        return "or";
    }

    /** NOTES: Using the object identity to determine object equality: usses instance equality.
      */
    public Object getType();

    /** NOTES: Using the object identity to determine object equality: usses instance equality.
      */
    public void setType(Object type);

    /**
     * Static helpers nested in the interface so callers can test list elements of unknown type
     * without casting first.
     */
    class H // utility methods
    {
        public static boolean OfModifierType(Object obj, Object type)
        {
            // Any non-modifier object, including a field range item or null, is simply not of any
            // modifier type.
            if (obj == null || !(obj instanceof FieldRangeModifierItemInterface))
            {
                return false;
            }
            FieldRangeModifierItemInterface modifierItem = (FieldRangeModifierItemInterface)obj;
            return type == modifierItem.getType();
        }

        public static boolean IsBooleanOperator(Object obj)
        {
            return OfModifierType(obj, FieldRangeModifierItemInterface.And) ||
                OfModifierType(obj, FieldRangeModifierItemInterface.Or);
        }

        public static boolean IsBracket(Object obj)
        {
            return OfModifierType(obj, FieldRangeModifierItemInterface.OpenBracket) ||
                OfModifierType(obj, FieldRangeModifierItemInterface.CloseBracket);
        }

        /**
         * Anything that is not Or, including brackets, maps to Or; only Or maps to And.
         */
        public static Object GetOppositeModifierType(FieldRangeModifierItemInterface modifierItem)
        {
            Object type = modifierItem.getType();
            return type == FieldRangeModifierItemInterface.Or ?
                FieldRangeModifierItemInterface.And :
                FieldRangeModifierItemInterface.Or;
        }
    }
}
