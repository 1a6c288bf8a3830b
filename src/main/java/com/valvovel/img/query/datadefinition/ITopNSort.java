/*
 * Declares a sort, extending ISort, that adds a name string for entries not in the top or bottom,
 * an int count of individual groups and a boolean for discarding the others, each with a getter
 * and setter, plus a public clone.
 */
package com.valvovel.img.query.datadefinition;

// module: com.valvovel.img.query.datadefinition; local name: ITopNSort
// -----------------------------------------------------------------
public interface ITopNSort extends com.valvovel.img.query.datadefinition.ISort
{

    public abstract java.lang.String getNotInTopBottomName ();

    public abstract void setNotInTopBottomName (java.lang.String newNotInTopBottomName);

    public abstract int getNIndividualGroups ();

    public abstract void setNIndividualGroups (int newNIndividualGroups);

    public abstract boolean getDiscardOthers ();

    public abstract void setDiscardOthers (boolean newDiscardOthers);

    public abstract java.lang.Object clone ();

}
