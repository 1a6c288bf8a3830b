/*
 * Wraps one command as a toolbar button. The constructor copies the command's icons and short
 * description onto the button and registers the button as that command's change listener, so later
 * changes refresh the tooltip. Extra commands go to the QButtonModel installed there. free()
 * should be called to drop the listener registration.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// 
//   The purpose of this class is to abstract a toolbar button into a class.
//
public class ToolBarButton extends WindowsCoolBarButton implements ToolBarComponent, ChangeListener
 {
    // 
    //   member variables
    //
    protected Command command;

    // 
    //   constructor
    //
    public ToolBarButton(Command cmd)
       {
        super();

        Debug.ASSERT(cmd != null);
        // Must happen before addCommand, removeCommand or getCommandCount run, since each casts
        // getModel() to QButtonModel; any other model makes those casts fail.
        setModel(new QButtonModel());
        command = cmd;

        setIcon(command.getIcon());
        setDisabledIcon(command.getDisabledIcon());
        setToolTipText(command.getShortDesc());

        command.addChangeListener(this);
       }

    public void free()
       {
        // Without this, the command keeps a reference to the button and keeps notifying it.
        command.removeChangeListener(this);
        setUI(null);
       }

    public Command getCommand()
       {
        return command;
       }

    public void addCommand(Command inCommand)
       {
        ((QButtonModel) getModel()).addCommand(inCommand, true);
       }

    public void removeCommand(Command inCommand)
       {
        ((QButtonModel) getModel()).removeCommand(inCommand);
       }

    public int getCommandCount()
       {
        return ( (QButtonModel) getModel() ).getCommandCount();
       }

    public void stateChanged(ChangeEvent evt)
       {
        // When the command state changes, update our tooltip
        if (evt.getSource() == command)
           {
            setToolTipText(command.getShortDesc());
           }
       }
 }
