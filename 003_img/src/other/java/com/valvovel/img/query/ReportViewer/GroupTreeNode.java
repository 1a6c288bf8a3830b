package com.valvovel.img.query.ReportViewer;

//////////////////////////////////////////////////////////////////////////////////
// This is a tree node for a report group.  It has content, the report group as
//  its data, and the usual subNode stuff.
//////////////////////////////////////////////////////////////////////////////////

public class GroupTreeNode extends CSTreeNode
{
    //////////////////////////////////////////////////////////////////////////////
    // Create a tree node with the given content, and possibly a report group
    //////////////////////////////////////////////////////////////////////////////

    public GroupTreeNode(CSNodeContent fContent,ReportGroup data)
    {
	// The same content serves as both open and closed content, so getNodeContent() returns it in
	// either state.
	super(fContent,fContent,data);
    }

    public CSNodeContent getNodeContent()
    {
	return openContent;
    }

    //////////////////////////////////////////////////////////////////////////////
    // Get/set the report group
    //////////////////////////////////////////////////////////////////////////////

    public ReportGroup getReportGroup()
    {
	// Data must be a ReportGroup or null, otherwise the cast throws.
	return (ReportGroup) data;
    }

    public void setReportGroup(ReportGroup data)
    {
	this.data = data;
    }
	
    //////////////////////////////////////////////////////////////////////////////
    // Handle subnodes
    //////////////////////////////////////////////////////////////////////////////

    public int getNSubNodes()
    {
	return subNodes.size();
    }

    public GroupTreeNode getNthSubNode(int i)
    {
	// The index must be in range; elementAt() throws ArrayIndexOutOfBoundsException otherwise.
	return (GroupTreeNode) subNodes.elementAt(i);
    }

    public void removeAllSubNodes()
    {
	// Only the node list is cleared; the node's own content and data stay.
	subNodes.removeAllElements();
    }

}
