package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IGroupNameField Java interface class.
 */
public interface IGroupNameField extends IField {

/**
 * Ties this field to the group it names.
 */
public IGroup getGroup();
public void   setGroup(IGroup iNewValue);

} // end interface IGroupNameField
