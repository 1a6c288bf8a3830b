/*
 * A field tied to a group, which can be read with getGroup and replaced with setGroup.
 */
package com.valvovel.img.query.datadefinition;

public interface IGroupNameField extends IField {

    // IGroupNameField public methods.

    IGroup getGroup();

    void setGroup(IGroup value);

    boolean equals(Object obj);
}
