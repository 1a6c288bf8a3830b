/*
 * Orders the fields of a hierarchical dimension for drawing. A field is shown when it is in
 * fieldList, or when it is a parent with a visible descendant, and the walk descends only into
 * parents held in expandedList. Iterators walk either parent before children or children before
 * parent, and they skip hidden fields using a per-field cache of whether any child is visible.
 * numToDraw and depthCounts are rebuilt by a full walk when either list is replaced, and a single
 * expand or collapse adjusts them by a subtree count.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.AbstractIterator;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldHierarchyIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;

import java.util.Vector;

public class HierarchyDrawOrder extends FieldDrawOrder {
	int maxDepth;
	/**
	 * Element d-1 of depthCounts counts the drawn fields at depth d, so its size is the deepest
	 * drawn level.
	 */
	FieldList expandedList; Vector depthCounts;
	boolean depthFirst;
	int numToDraw;

	/**
	 * Indexed by DFN, this caches whether a parent has a visible child, as UNKNOWN, HIDDEN or
	 * VISIBLE.
	 */
	byte [] childVisibility;
	final static byte UNKNOWN=0, HIDDEN=1, VISIBLE=2;
	/**
	 * Visibility is precomputed only for dimensions of at least 500 fields that have at most 25
	 * percent of those fields listed.
	 */
	static final int SEARCHMODELIMIT=500, SEARCHMODEPERCENTFULL=25;

	public HierarchyDrawOrder(StructureDimension dim, FieldList list, FieldList xpand, boolean dfn){
		super(dim, list);
		depthFirst = dfn; 
		childVisibility= new byte[dim.countFields()];
		expandedList = xpand;
		// The cache and expandedList must both exist before updateCounts walks the hierarchy.
		if(expandedList==null) makeExpandedList();
		updateCounts();
	}

	public HierarchyDrawOrder(StructureDimension dim, FieldList list, FieldList xpand){
		this(dim,list,xpand,false);
	}
	public HierarchyDrawOrder(StructureDimension dim, FieldList list){
		this(dim,list,null);
	}
	public void fieldListChanged(){ 
		updateCounts();
		broadcastChange();
	}
	public int countToDraw(){
		return numToDraw;
	}
	public int getDFN( int dn){ return 0; } // not applicable

	public DrawOrderIterator newIterator(int dn){
		if(depthFirst) return new DepthFirstIterator(dn);
		else return new ChildFirstIterator(dn);
	}
	
	public int getMaxDepth(){
		return depthCounts.size();
	}
	public boolean isExpanded(int dfn){
		return expandedList.contains(dfn);
	}
	public void expand(int dfn){
		// Counts are adjusted before listeners are told of the change. The cache stays valid
		// because it depends only on fieldList.
		if( !expandedList.contains(dfn) ){
			expandedList.add(dfn); updateChildren(dfn,true);
			broadcastChange();
		}
	}
	public void collapse(int dfn){
		if( expandedList.contains(dfn) ){
			expandedList.remove(dfn); updateChildren(dfn,false);
			broadcastChange();
		}
	}
	public FieldList getExpandedList(){
		return expandedList;
	}
	public void setExpandedList(FieldList f){
		// The list is stored by reference, not copied, and replacing it forces a full recount.
		expandedList=f;
		updateCounts();
		broadcastChange();
	}
	public boolean isAnyChildVisible(int dfn){
		return childVisible(dfn);
	}
	abstract class AbstractOrderIterator 
		extends AbstractIterator 
		implements FieldHierarchyIterator, DrawOrderIterator{

		protected DimensionIterator di;
		protected int dfn;

		/**
		 * A non-negative dn advances dn steps from the start, and a negative dn retreats -dn steps
		 * from the end, so 0 leaves the iterator at the start and -1 puts it on the last field. An
		 * empty field list sets both the start and end flags.
		 */
		void initialPosition(int dn){
			di=dimension.newIterator();
			dfn=-1;
			if( fieldList.countItems()==0){
				state=AT_START | AT_END;
				return;
			}
			if(dn>=0){
				state=AT_START;
				while(dn--!=0) advance();
			} else {
				state=AT_END;
				while((++dn)!=0) retreat();
			}
		}
		public abstract Object clone();

		abstract int next(DimensionIterator dit, boolean self);
		abstract int prev(DimensionIterator dit, boolean self);

		/**
		 * From either boundary this seeks the first field. Each step then peeks ahead on a clone
		 * of di to set AT_LAST without moving, and stepping past the last field returns -1 with
		 * AT_END set.
		 */
		public int advance(){
			switch(state){
				case AT_START: case AT_END:
					state=AT_FIRST;
					dfn=next(di,true);
					if( next((DimensionIterator)di.clone(),false) == -1)
						state|=AT_LAST;
					break;
				case AT_FIRST:
					// The AT_FIRST case clears the first flag and falls through to the AT_MIDDLE
					// step.
					state=AT_MIDDLE;
				case AT_MIDDLE:
					dfn=next(di,false);
					if( next((DimensionIterator)di.clone(),false) == -1)
						state=AT_LAST;
					break;
				case AT_LAST: case AT_FIRST | AT_LAST:
					dfn=-1;
					next(di,false);
					state=AT_END;
					break;
			}
			return dfn;
		}
		public int retreat(){
			switch(state){
				case AT_START: case AT_END:
					state=AT_LAST;
					dfn=prev(di,true);
					if( prev((DimensionIterator)di.clone(),false) == -1)
						state|=AT_FIRST;
					break;
				case AT_FIRST: case AT_FIRST | AT_LAST:
					dfn=-1;
					prev(di,false);
					state=AT_START;
					break;
				case AT_LAST:
					state=AT_MIDDLE;
				case AT_MIDDLE:
					dfn=prev(di,false);
					if( prev((DimensionIterator)di.clone(),false) == -1)
						state=AT_FIRST;
					break;
			}
			return dfn;
		}
		public int current(){
			return ((state&(AT_START | AT_END))==0) ? dfn : -1;
		}
		public int depth(){
			return di.depth();
		}
		public boolean isAParent(){
			return di.isAParent();
		}
		public int parent(){
			return -1;
		}
		public DimensionIterator getDimensionIterator(){
			return (DimensionIterator)di.clone();
		}
		/**
		 * Re-fixes the position after the lists change. An unlisted current field makes the
		 * iterator retreat. If an ancestor is collapsed, the iterator moves onto the nearest such
		 * ancestor, rebuilds its flags by peeking both ways, and retreats once. At a boundary,
		 * both flags are set when nothing is drawable.
		 */
		public void validate(){
			boolean moved=false;
			if( (state&(AT_START | AT_END))==0 ){
				DimensionIterator hit=(DimensionIterator)di.clone();
				if( !fieldList.contains(current())){
					retreat(); moved=true;
				}
				while(hit.parent()!=-1){
					if( expandedList.contains(hit.current()) )
						continue;
					di=hit; state=0;
					if( next((DimensionIterator)di.clone(),false) == -1)
						state=AT_LAST;
					if( prev((DimensionIterator)di.clone(),false) == -1)
						state|=AT_FIRST;
					if(state==0)
						state=AT_MIDDLE;
					moved=true;
					retreat();
					break;
				}
				if(!moved){
					state=0;
					if( next((DimensionIterator)di.clone(),false) == -1)
						state=AT_LAST;
					if( prev((DimensionIterator)di.clone(),false) == -1)
						state|=AT_FIRST;
					if(state==0)
						state=AT_MIDDLE;
				}
				return;
			}
			if( (state&AT_START)!=0){
				if( next((DimensionIterator)di.clone(),true) != -1){
					state=AT_START;
				} else {
					state|=AT_END;
				}
			}
			if( (state&AT_END)!=0){
				if( prev((DimensionIterator)di.clone(),true) != -1){
					state=AT_END;
				} else {
					state|=AT_START;
				}				
			}
		}
		/**
		 * A child makes its parent visible when the child is listed, or when it is a parent that
		 * passes isLowerDFNInList and has a visible child in turn. The result is stored in
		 * childVisibility.
		 */
		protected boolean childVisible(DimensionIterator dit){
			int dfn=dit.current();
			if( childVisibility[dfn]!=UNKNOWN)
				return childVisibility[dfn]==VISIBLE;
			dit=(DimensionIterator)dit.clone();
			for(int i=dit.firstChild(); i!=-1; i=dit.nextSibling()){
				if( fieldList.contains(i) ||
						( dit.isAParent() &&
						fieldList.isLowerDFNInList(i) 
						&& childVisible(dit) )){
					childVisibility[dfn]=VISIBLE;
					return true;
				}
			}
			childVisibility[dfn]=HIDDEN;
			return false;
		}
		public String toString(){
			return "iter at: "+dfn+" state: "+state;
		}
	}

	class DepthFirstIterator extends AbstractOrderIterator {
		DepthFirstIterator(int dn){
			initialPosition(dn);
		}
		DepthFirstIterator(DepthFirstIterator src ){
			di = (DimensionIterator)src.di.clone();
			state = src.state;
			dfn = src.dfn;
		}
		public Object clone(){ 	return new DepthFirstIterator(this); }

		/**
		 * A parent comes before its children. The walk enters the first child of the starting node
		 * or of an expanded parent; otherwise it takes the next sibling, climbing up through
		 * ancestors until one of them has a next sibling. Unlisted fields with no visible child
		 * are skipped, and -1 means the walk ran past the end.
		 */
		protected int next(DimensionIterator dit, boolean self ){
			int x=-1;
			do {
				if(self||(dit.isAParent()&&expandedList.contains(dit.current()))){
					x=dit.firstChild();
					self=false;
				} 
				else{
					do {
						x=dit.nextSibling();
						if( x!=-1 ) break;
						x=dit.parent();
					} while(x!=-1);
				}
			} while( x!=-1 && !fieldList.contains(x) &&
				( !dit.isAParent()||!childVisible(dit) ) );
			return x;
		}
		/**
		 * From the start, the walk goes to the deepest last descendant through expanded parents.
		 * Otherwise it enters a previous sibling down to that sibling's deepest expanded last
		 * descendant, or it goes to the parent when there is no previous sibling.
		 */
		protected int prev(DimensionIterator dit, boolean self){
			int x=-1;
			do {
				if(self){
					dit.lastChild();
					while( dit.isAParent() && 
						expandedList.contains(dit.current()) &&
						dit.lastChild()!=-1 );
					x=dit.current();
					self=false;
				} 
				else if( dit.prevSibling() == -1 ){
					x=dit.parent();
				} else {
					while( dit.isAParent() && 
							expandedList.contains(dit.current()) &&
							dit.lastChild()!=-1 );
					x=dit.current();
				}
			} while( x!=-1 && !fieldList.contains(x) && 
				( !dit.isAParent()||!childVisible(dit) ) );
			return x;
		}
	}

	class ChildFirstIterator extends AbstractOrderIterator {
		ChildFirstIterator(int dn){
			initialPosition(dn);
		}
		ChildFirstIterator(ChildFirstIterator src){
			di = (DimensionIterator)src.di.clone();
			state = src.state;
			dfn = src.dfn;
		}
		public Object clone(){ 	return new ChildFirstIterator(this); }

		/**
		 * Children come before their parent. The walk descends through expanded parents to the
		 * deepest first child, then enters the next sibling's deepest first descendant, and
		 * returns to the parent once the siblings run out.
		 */
		protected int next(DimensionIterator dit, boolean self){
			int x=-1;
			do {
				if(self){
					dit.firstChild();
					while( dit.isAParent()
							&& expandedList.contains(dit.current())
							&& dit.firstChild()!=-1 );
					x=dit.current();
					self=false;
				} else {
					if( dit.nextSibling() == -1 ){
						x=dit.parent();
					} else {
						while( dit.isAParent() && 
								expandedList.contains(dit.current()) &&
								dit.firstChild()!=-1);
						x=dit.current();
					}
				}
			} while( x!=-1 && !fieldList.contains(x) && 
				( !dit.isAParent()||!childVisible(dit) ) );
			return x;
		}
		/**
		 * Mirrors the depth-first next, using last children and previous siblings.
		 */
		protected int prev(DimensionIterator dit , boolean self){
			int x=-1;
			do {
				if(self||(dit.isAParent()&&expandedList.contains(dit.current()))){
					x=dit.lastChild(); self=false;
				} 
				else{
					do {
						x=dit.prevSibling();
						if( x!=-1 ) break;
						x=dit.parent();
					} while(x!=-1);
				}
			} while( x!=-1 && !fieldList.contains(x) &&
				( !dit.isAParent()||!childVisible(dit) ) );
			return x;
		}
	}

	void makeExpandedList(){
		expandedList=new FieldList(dimension);
		expandedList.clear();
	}
	/**
	 * d is 1-based, and a new deepest level pads the gap with zeros, so a size of 1 with d=3 gives
	 * [n,0,1].
	 */
	void addDepth(int d){
		if( depthCounts.size() < d  ){
			while(depthCounts.size() < d-1) 
				depthCounts.addElement(new Integer(0));
			depthCounts.addElement(new Integer(1));
		} else {
			int x = ((Integer)depthCounts.elementAt(d-1)).intValue();
			depthCounts.setElementAt(new Integer(++x),d-1);
		}
	}
	/**
	 * Removing the only field at the deepest level drops that level and any zero levels above it,
	 * so [2,0,1] with d=3 becomes [2].
	 */
	void removeDepth(int d){
		int x = ((Integer)depthCounts.elementAt(d-1)).intValue();
		if( x==1 && d==depthCounts.size() ){
			depthCounts.removeElementAt(d-1);
			while( (--d) > 0 &&
				((Integer)depthCounts.elementAt(d-1)).intValue()<=0)
					depthCounts.removeElementAt(d-1);
		} else
			depthCounts.setElementAt(new Integer(--x),d-1);
	}
	/**
	 * Clears the cache, fills it in one pass when search mode applies, then walks from the start
	 * counting each drawn field and its depth.
	 */
	private void updateCounts(){
		for(int i=0; i<dimension.countFields(); i++)
			childVisibility[i]=UNKNOWN;
		updateChildVisibility();
		FieldHierarchyIterator hit=(FieldHierarchyIterator)newIterator(0);
		numToDraw=0;
		depthCounts=new Vector();
		TaskThread.reportProgress("Working",0);
		while(hit.advance()!=-1){
			numToDraw++;
			addDepth(hit.depth());
		}
		TaskThread.reportProgress("Ready",0);
	}
	private void updateChildVisibility(){
		if( dimension.countFields() < SEARCHMODELIMIT ||
			(fieldList.countItems()*100)/dimension.countFields() > SEARCHMODEPERCENTFULL )
			return;
		for(int i=0; i<dimension.countFields(); i++)
			childVisibility[i]=HIDDEN;
		TaskThread.reportProgress("Updating Hierarchy",0);
		for(int dfn=0; dfn<dimension.countFields(); dfn++){
			// Progress is reported every 10 fields below 100 and every 100 fields after that,
			// scaled by the logarithm of the field count.
			if( (dfn<100 && (dfn%10)==0) || (dfn%100)==0 )
				TaskThread.reportProgress("Updating Hierarchy",
					(int)((100*Math.log(dfn))/Math.log(dimension.countFields())));
			if( !fieldList.contains(dfn) )
				continue;
			DimensionIterator dit = dimension.newIterator();
			dit.moveToDepthFirst(dfn);
			int parent;
			// Marks every ancestor of a listed field as having a visible child, since each
			// parent() call moves the iterator up one level.
			while( (parent=dit.parent()) != -1 )
				childVisibility[parent]=VISIBLE;
		}
		TaskThread.reportProgress("Ready",0);
	}
	private void updateChildren(int dfn, boolean xpand){
		numToDraw += childCount(dfn,xpand,true);
	}
	/**
	 * Returns the signed number of drawable fields below dfn, at +1 each when expanding and -1
	 * each when collapsing. It recurses into children that are expanded, and when doMaxDepth is
	 * set it also adjusts depthCounts for each field.
	 */
	private int childCount(int dfn, boolean xpand, boolean doMaxDepth){
		DimensionIterator dit = dimension.newIterator();
		dit.moveToDepthFirst(dfn);
		int change=0;
		for(int i=dit.firstChild(); i!=-1; i=dit.nextSibling()){
			if( dit.isAParent() ){
				if( fieldList.contains(i) || childVisible(i) ){
					change += (xpand ? 1 : -1);
					if( expandedList.contains(i) )
						change+=childCount(i,xpand,doMaxDepth);
					if(doMaxDepth)
					if(xpand)
						addDepth(dit.depth());
					else 
						removeDepth(dit.depth());
				}
			} else
				if( fieldList.contains(i) ){
					change += (xpand ? 1 : -1);
					if(doMaxDepth)
					if(xpand)
						addDepth(dit.depth());
					else 
						removeDepth(dit.depth());
				}
		}
		return change;
	}

	boolean childVisible(int dfn){
		if( childVisibility[dfn]!=UNKNOWN){
			return childVisibility[dfn]==VISIBLE;
		}
		// When every field is listed, every parent has a visible child, so the scan of children is
		// skipped.
		if( fieldList.countItems()==dimension.countFields() ){
			childVisibility[dfn]=VISIBLE;
			return true;
		}
		boolean yes=false;
		DimensionIterator dit=dimension.newIterator();
		dit.moveToDepthFirst(dfn);
		for(int i=dit.firstChild(); i!=-1; i=dit.nextSibling()){
			if( dit.isAParent() ){			
				if( fieldList.contains(i) || 
						( fieldList.isLowerDFNInList(i) 
						&& childVisible(i) ) ){
					yes=true;
					break;
				}
			} else
				if( fieldList.contains(i) ){
					yes=true;
					break;
				}
		}
		childVisibility[dfn]= yes ? VISIBLE : HIDDEN;
		return yes;
	}
}
