package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.DefaultButtonModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.event.ActionEvent;

/**
 * A button model which will be set to the state(enabled, checked, etc) of a command
 * which also manages this button.
 */

public class QButtonModel extends DefaultButtonModel implements ChangeListener {
    
    NonTSVector m_vtrCommands;
    
    public QButtonModel() {
        m_vtrCommands = new NonTSVector(1);
    }

    public int getCommandCount() {
        return m_vtrCommands.size();
    }
    
    /**
     * Adds a command and this button will get command's state. bSetMnemonic indicates
     * whether to sync the button mnemonic to command. The first command added sets
     * the action command of this button.
     */
    public void addCommand(Command cmd, boolean bSetMnemonic) {
        Debug.ASSERT(cmd != null);
        
        CommandState stat = cmd.getCommandState();
        String sID = cmd.getID();
        
        // Only the first command added sets the action command and mnemonic; later commands keep
        // that ID for their state lookups.
        if (m_vtrCommands.size() == 0) {
            setActionCommand(sID);

            if (bSetMnemonic)
                setMnemonic(cmd.getMnemonic());
        }
        m_vtrCommands.addElement(cmd);
        
        if (stat != null) {
            // The button takes the state of each command as it is added, so the last one added
            // wins.
            setEnabled(stat.isEnabled(sID));
            setSelected(stat.isSelected(sID));
        }
        
        if (stat != null)
            stat.addChangeListener(this);
        fireStateChanged();
    }
    
    public void removeCommand(Command cmd) {
        // When the last command is removed, the button is left disabled and unselected. A command
        // that has no state causes no event.
        m_vtrCommands.removeElement(cmd);
        
        CommandState stat = cmd.getCommandState();
        if (stat != null) {
            stat.removeChangeListener(this);
            if (m_vtrCommands.size() == 0) {
                setEnabled(false);
                setSelected(false);
            }
            else {
                fireStateChanged();
            }
        }
    }
    
    /**
     * Listens for changes from the command state.
     */
    public void stateChanged(ChangeEvent e) {
        Command cmd = getCommand();
        if (cmd == null)
            return;
        
        CommandState stat = (CommandState)e.getSource();
        // Only changes from the newest command's state are applied; older commands still send
        // events, but they are ignored.
        if (stat != null && stat == cmd.getCommandState()) {
            String sID = getActionCommand();
            setEnabled(stat.isEnabled(sID));
            setSelected(stat.isSelected(sID));
        }
    }
    
    /**
     * Sets the enabled state; disabling also clears pressed, rollover and armed.
     */
    public void setEnabled(boolean b) {
        // Clearing pressed and armed first stops a disabled button from firing an action on
        // release.
        if (!b) {
            setPressed(false);
            setRollover(false);
            setArmed(false);
        }
        super.setEnabled(b);
    }
    
    /**
     * Updates command state.
     */
    public void updateState() {
        Command cmd = getCommand();
        if (cmd == null)
            return;
        
        CommandState stat = cmd.getCommandState();
        if (stat != null)
            stat.update();
    }

    /**
     * Handle the event triggered by this button.
     */
    protected void fireActionPerformed(ActionEvent e) {
        // The command runs before the ordinary action listeners are notified.
        performCommand(e);
        super.fireActionPerformed(e);
    }
    
    /**
     * Do execute command.
     */
    protected void performCommand(ActionEvent e) {
        Command cmd = getCommand();
        if (cmd != null)
            cmd.actionPerformed(e);
    }
    
    /**
     * Returns the most recently added command associated with this button.
     */
    public final Command getCommand() {
        int iCount = m_vtrCommands.size();
        if (iCount > 0)
            return (Command)m_vtrCommands.elementAt(iCount - 1);
        return null;
    }
}
