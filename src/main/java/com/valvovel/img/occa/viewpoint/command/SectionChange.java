package com.valvovel.img.occa.viewpoint.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.viewpoint.SectionIterator;

/**
 * Section move.
 * Either to a given position within the section, or one step forward
 * or back, wrapping around at the ends.
 */
public class SectionChange implements Command
{
	SectionIterator section;
	boolean increment;
	int dfn;
	int oldDFN;

	public SectionChange(SectionIterator iter, boolean increment)
	{
		this.section = iter;
		this.increment = increment;
		// -1 marks a relative step. execute treats any explicit target of -1 the same way.
		dfn = -1;
	}

	public SectionChange(SectionIterator iter, int dfn)
	{
		this.section = iter;
		this.increment = false;
		this.dfn = dfn;
	}

	public void execute()
	{
		// Set old position
		oldDFN = section.current();

		// We'll either have a DFN to move to, or
		// Situation where we move a relative increment
		if (dfn == -1)
		{
			// Stepping wraps around: forward from the last goes to the first, and backward from
			// the first goes to the last.
			if (increment)
			{
				if (!section.isAtLast())
					section.advance();
				else
					section.setToFirst();
			}
			else
			{
				if (!section.isAtFirst())
					section.retreat();
				else
					section.setToLast();
			}
		}
		else
			section.setPosition(dfn);
	}

	public void undo()
	{
		section.setPosition(oldDFN);
	}

	public boolean isUndoable()
	{
		return true;
	}
}
