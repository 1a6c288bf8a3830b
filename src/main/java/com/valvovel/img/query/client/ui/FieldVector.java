package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.lib.NonTSVector;

/**
 * Vector class that contains IField object
 */

class FieldVector extends NonTSVector
{
    /**
     * Set the vector to contain the fields from the
     * specified array.
     *
     * @param fields
     */
    public final void set(IField fields[])
    {
        // Null entries in the array are skipped, so the vector can end up shorter than the array.
        Debug.ASSERT(fields != null);
        // Any previous contents are dropped first; the vector always holds only the fields of this
        // call.
        removeAllElements();
        ensureCapacity(fields.length);
        for (int i = 0; i < fields.length; i++)
        {
            IField field = fields[i];
            if (field != null)
                addElement(field);
        }
    }

    /**
     * Get the fields contain in this
     * vector as an array.
     *
     * @return A new array of IFields with the contents of the vector.
     */
    public final IField[] toFieldArray()
    {
        // The array is sized to the current count, so an empty vector gives an empty array, never
        // null.
        IField fields[] = new IField[this.size()];
        copyInto(fields);
        return fields;
    }
}
