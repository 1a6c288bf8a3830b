package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.awt.event.ActionEvent;

//  This class is specific to Toolbar separators.
public class ToolBarSeparatorCommand extends AbstractCommand implements ToolBarCommand
 {
    // member variables
    protected int toolBarType;

    // the constructor
    public ToolBarSeparatorCommand(QueryResource resource, int inToolBarType)
       {
        // Separators carry no command name, so an empty identifier is passed to the base command.
        super(resource, "");
        toolBarType = inToolBarType;
       }

    //
    //  The following are only available from the ToolBarCommand interface
    //
    // returns the type of full toolbar we desire access to (buttons, combo boxes)
    public int getToolBarType()
       {
        return toolBarType;
       }

    // returns the type of component we want (button, combo boxes, separator)
    public int getComponentType()
       {
        // Separators report zero for component type and size; callers that lay out items by these
        // values get nothing sized for a separator.
        return 0;
       }
    // get the size of the item we desire
    public int getComponentSize()
       {
        return 0;
       }

    //
    //  Abstractly implemented in the Command interface
    //
    public void actionPerformed(ActionEvent event)
       {
       }
 }
