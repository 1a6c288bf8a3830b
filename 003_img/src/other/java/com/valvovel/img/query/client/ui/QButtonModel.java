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
 * Button model that carries a stack of commands; the most recently added one
 * drives the button state and is performed on action.
 */
public class QButtonModel extends DefaultButtonModel implements ChangeListener {
	/**
	 * Index 0 holds the current command, the one most recently added.
	 */
	NonTSVector m_vtrCommands = new NonTSVector(1);
	
	//return the command count for this model
	public int getCommandCount()
	{
		return m_vtrCommands.size();
	}
	
	public void addCommand(Command command)
	{
		Debug.ASSERT(command != null);

		//set the enabled/disable, selected/unselected state
		CommandState commandState = command.getCommandState();
		
		//If this is the first command, we will use its state as the button state
		if( m_vtrCommands.size() == 0 ){
          setActionCommand(command.getID());
          setMnemonic(command.getMnemonic());
			if(commandState != null){
				setEnabled( commandState.isEnabled( getActionCommand() ) );
				setSelected( commandState.isSelected( getActionCommand() ) );
			}
		}
		
	   // Inserting at index 0 makes the newest command the one that is performed and reflected in
	   // the button state.
	   m_vtrCommands.insertElementAt(command, 0);
		if(commandState != null) commandState.addChangeListener(this);
		
		//inform DefaultButtonModel to fire a change event so that the UI can be updated
		fireStateChanged();
	}

	// remove the command from this model
	public void removeCommand(Command command)
	{
		m_vtrCommands.removeElement(command);
		CommandState commandState = command.getCommandState();
		if(commandState != null){
			commandState.removeChangeListener(this);

			// With no commands left the button is disabled and deselected. This happens only when
			// the removed command had a state object.
			if( m_vtrCommands.size() == 0 ){
				setEnabled(false);
				setSelected(false);
			}
			else {
				//inform DefaultButtonModel to fire a change event so that the UI can be updated
				fireStateChanged();
			}
		}
	}

	/**
	  * Implement the ChangeListener interface. This event is fired up from the CommandState object.
	  */
   public void stateChanged(ChangeEvent e)
   {
   	Debug.ASSERT(m_vtrCommands.size() > 0);
   	
   	CommandState commandState = (CommandState) e.getSource();
   	// Changes from the state objects of older stacked commands are ignored; only the current
   	// command's state drives the button.
   	if(commandState != null && commandState == ((Command)m_vtrCommands.elementAt(0)).getCommandState()){
	 		//update button state
   		setEnabled( commandState.isEnabled( getActionCommand() ) );
   		setSelected( commandState.isSelected( getActionCommand() ) );
   	}
	}
	
	/**
	  * Asks the state of the current command, if any, to update itself.
	  */
   public void updateState()
   {
   	if(m_vtrCommands.size() > 0){
   		CommandState commandState = ((Command)m_vtrCommands.elementAt(0)).getCommandState();
	   	if(commandState != null) commandState.update();
   	}
	}

	/**
	 * Performs the associated command, then fires the action event.
	 */
	protected void fireActionPerformed(ActionEvent e)
	{
		// The command runs before the normal action listeners are notified.
		performCommand(e);
		super.fireActionPerformed(e);
	}

	/**
	 * Performs the current command, if any.
	 */
	protected void performCommand(ActionEvent e)
	{
		Command command = getCommand();
		if(command != null) command.actionPerformed(e);
	}
	
	// get the command from the model
	public Command getCommand()
	{
		if(m_vtrCommands.size() > 0){
			return (Command)m_vtrCommands.elementAt(0);
		}
		return null;
	}
}
