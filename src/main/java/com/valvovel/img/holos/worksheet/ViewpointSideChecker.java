/*
 * Detects changes in one viewpoint side by comparing it with a cloned snapshot taken at
 * construction and after each reported change.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.util.Vector;

public class ViewpointSideChecker
{
	Viewpoint viewpoint;
	int nSide;
	Vector lastSide;

	public ViewpointSideChecker(Viewpoint viewpoint, int nSide)
		{
			this.viewpoint = viewpoint;
			this.nSide = nSide;
			lastSide = (Vector)viewpoint.getSide(nSide).clone();
		}

	public boolean isSideChanged()
		{
			boolean hasChanged = false;

			Vector newSide = viewpoint.getSide(nSide);
			if( newSide.size() == lastSide.size() )
			{
				for( int i = 0; i < newSide.size(); i++ )
				{
					// Elements are compared by identity; a differing size or any mismatch replaces
					// the snapshot, so each change is reported once.
					if( newSide.elementAt(i) != lastSide.elementAt(i) )
					{
						hasChanged = true;
						break;
					}
				}
			}
			else
				hasChanged = true;

			if( hasChanged )
				lastSide = (Vector)newSide.clone();

			return hasChanged;
		}
}
