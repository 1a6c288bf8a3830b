/*
 * Callback interface with twelve methods, one each for an added, removed or changed measure,
 * hierarchy level, hierarchy and dimension, each receiving a CubeDefChangeEvent that describes the
 * change. Implementers must supply all twelve, since none has a body.
 */
package com.valvovel.img.query.client.cubecontroller;

import java.util.EventListener;

public interface CubeDefChangeListener extends EventListener 
{
	public void onMeasureAdded(CubeDefChangeEvent event);
	public void onMeasureRemoved(CubeDefChangeEvent event);
	public void onMeasureChanged(CubeDefChangeEvent event);
	
	public void onHierarchyLevelAdded(CubeDefChangeEvent event);
	public void onHierarchyLevelRemoved(CubeDefChangeEvent event);
	public void onHierarchyLevelChanged(CubeDefChangeEvent event);
	
	public void onHierarchyAdded(CubeDefChangeEvent event);
	public void onHierarchyRemoved(CubeDefChangeEvent event);
	public void onHierarchyChanged(CubeDefChangeEvent event);
	
	public void onDimensionAdded(CubeDefChangeEvent event);
	public void onDimensionRemoved(CubeDefChangeEvent event);
	public void onDimensionChanged(CubeDefChangeEvent event);
}
