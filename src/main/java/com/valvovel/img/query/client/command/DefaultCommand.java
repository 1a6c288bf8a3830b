package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import javax.swing.Icon;

import java.awt.event.ActionEvent;

/**
 * DefaultCommand is the standard implementation of command.
 * It implements basic functionality in accordance with the Command interface
 * definition.
 * It extends AbstractCommand.
 * @see Command
 * @see AbstractCommand
 */
public class DefaultCommand extends AbstractCommand
{
	/**
	 * UndoManager.
	 */
	public static CommandUndoManager sm_UndoManager = null;

	/**
	 * Class definition of action associated with this command.
	 */
	Class m_cmdActionClass;

	/**
	 * Construct a DefaultCommand.
	 * @param qrc base resource implementation
	 * @param strKey key by which this command is referenced
	 * @param icnIcon Icon associated with this command
	 * @param cls Class associated with this command
	 * @param cst CommandState in which this Command action is performed
	 */
	public DefaultCommand(QueryResource qrc, String strKey,
							Icon icnIcon, Class cls, CommandState cst)
	{
		// The resource, icon and state are kept by AbstractCommand; this class adds only the
		// action class.
		super(qrc, strKey, icnIcon, cst);
		// A new action instance is created from this class on every actionPerformed call, so no
		// action state carries over between invocations.
		m_cmdActionClass = cls;
	}

	/**
	 * Construct a DefaultCommand.
	 * @param qrc base resource implementation
	 * @param strKey key by which this command is referenced
	 * @param cls Class associated with this command
	 */
	public DefaultCommand(QueryResource qrc, String strKey, Class cls)
	{
		// No icon and no command state are given here; both are passed on as null.
		this(qrc, strKey, null, cls, null);
	}

	/**
	 * Construct a DefaultCommand.
	 * @param qrc base resource implementation
	 * @param strKey key by which this command is referenced
	 * @param cls Class associated with this command
	 * @param cst CommandState in which this Command action is performed
	 */
	public DefaultCommand(QueryResource qrc, String strKey, Class cls, CommandState cst)
	{
		this(qrc, strKey, null, cls, cst);
	}

	/**
	 * Construct a DefaultCommand.
	 * @param strKey key by which this command is referenced
	 * @param icnIcon Icon associated with this command
	 * @param cls Class associated with this command
	 * @param cst CommandState in which this Command action is performed
	 */
	public DefaultCommand(String strKey, Icon icnIcon, Class cls, CommandState cst)
	{
		// No resource is given here, so AbstractCommand receives a null QueryResource.
		this(/*qrc*/ null, strKey, icnIcon, cls, cst);
	}

	/**
	 * Construct a DefaultCommand.
	 * @param strKey key by which this command is referenced
	 * @param cls Class associated with this command
	 */
	public DefaultCommand(String strKey, Class cls)
	{
		this(/*qrc*/ null, strKey, cls);
	}

	/**
	 * Same as the two-argument form, but with a command state.
	 */
	public DefaultCommand(String strKey, Class cls, CommandState cst)
	{
		this(/*qrc*/ null, strKey, /*icnIcon*/ null, cls, cst);
	}

	/**
	 * Construct a DefaultCommand.
	 * @param strKey a key by which this command is referenced
	 * @param cst a CommandState in which this Command action is performed
	 */
	public DefaultCommand(String strKey, CommandState cst)
	{
		// No action class is stored, so actionPerformed works only if a subclass overrides
		// createCommandAction.
		this(/*qrc*/ null, strKey, /*icnIcon*/ null, /*cls*/ null, cst);
	}

	/**
	 * Does the work of the command, involves creating an action of the proper
	 * class that implements CommandAction.  The action is performed through
	 * the undo manager if one is set, otherwise its perform() method is invoked
	 * @param evt ActionEvent that generated the action
	 * @see CommandAction
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// Only CommandException is caught and traced; any runtime failure from creating or
		// performing the action reaches the caller.
		try
		{
			// The action class must implement CommandAction and have an accessible no-argument
			// constructor.
			CommandAction cai = createCommandAction();
			// A null action means there is nothing to do, and the undo manager is not touched.
			if (cai == null) return;

			// The undo manager is static, so one manager set here serves every DefaultCommand at
			// once.
			if (sm_UndoManager != null)
				sm_UndoManager.perform(cai);
			else cai.perform();
		}
		catch (CommandException ce)
		{
			Debug.TRACE("DefaultCommand::actionPerformed threw " + ce);
		}
	}

	/**
	 * Creates an instance of an action - needed to perform a command.
	 * @return an action that can be used in the performance of this command
	 */
	protected CommandAction createCommandAction()
				throws CommandException
	{
		try
		{
			// A class that does not implement CommandAction fails this cast with a
			// ClassCastException, which is not wrapped.
			return (CommandAction) m_cmdActionClass.newInstance();
		}
		catch (InstantiationException ie)
		{
			// The message is the exception kind, then "1%", then the class name, so one resource
			// string can format it.
			throw new CommandException(
				"InstantiationException1%" + m_cmdActionClass.getName());
		}
		catch (IllegalAccessException iae)
		{
			throw new CommandException(
				"IllegalAccessException1%" + m_cmdActionClass.getName());
		}
	}


} // class DefaultCommand
