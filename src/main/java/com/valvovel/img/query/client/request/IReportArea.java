package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IReportSection;

/**
 * Sections are kept in order. setSection replaces an existing index or adds one, and an index
 * above nSections + 1 throws ArrayIndexOutOfBoundsException.
 */
public interface IReportArea extends IRequestBase {
    public IReportSection getAreaDescriptor();

    /**
     * Set the descriptor for this area.  It is permitted to have a section in
     * this area descriptor, but it will be ignored (the setting is made only as
     * a convenience for new thin clients, which will thereby obtain the same
     * information as in the area's individual sections).
     */
    public void setAreaDescriptor(IReportSection areaDescriptor);


    /**
     * Valid indexes for getSection run from 0 to getNSections() - 1.
     */
    public int getNSections();


    public IReportSection getSection(int sectionIndex);


    /**
     * Changes section if already exist, or adds if not.  throws
     * java.lang.ArrayIndexOutOfBoundsException if sectionIndex > (nSections + 1)
     * @see #addSection(IReportSection)
     */
    public void setSection(int sectionIndex, IReportSection section);


    /**
     * Add the section to the end of the array list (sections are required to be
     * in order in the array list).
     */
    public void addSection(IReportSection section);


    /**
     * Remove a section on the array list and shift all subsequent sections
     * down/left.
     */
    public void removeSection(IReportSection section);
}
