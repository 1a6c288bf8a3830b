/*
 * Declares a Java proxy for a COM class under the com.ms.com bridge: each method is native, so
 * calls go straight to the COM object and no state lives on the Java side. The level methods edit
 * one indexed list of IHierarchyLevelCOM entries, sized by get_HierarchyLevelCount, and clsid
 * identifies the class to create.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CHierarchyCOM implements IUnknown, NoAutoScripting, IHierarchyCOM
{
    public native void put_HasLevelAll( int hasLevelAll );
    public native int get_HasLevelAll();
    public native void removeHierarchyLevel ( IHierarchyLevelCOM hierarchyLevel );
    public native void addHierarchyLevel ( IHierarchyLevelCOM hierarchyLevel );
    /**
     * Takes an explicit location, unlike addHierarchyLevel; any range check on that location
     * happens in the native code, not here.
     */
    public native void insertHierarchyLevel ( int location,
                                 IHierarchyLevelCOM hierarchyLevel );
    public native int isDateTimeHierarchy();
    public native int get_DateHierarchyOptions();
    public native void put_DateHierarchyOptions( int options );
    public native IHierarchyLevelCOM get_HierarchyLevel( int index );
    public native void put_HierarchyLevel( int index, IHierarchyLevelCOM hierarchyLevel );
    public native IHierarchyLevelCOM findHierarchyLevel ( String path );
    public native int get_HierarchyLevelCount();
    public native void removeDateHierarchyOptions ( int options );
    public native String get_Name();
    public native void put_Name( String name );
    public native int dateHierarchyOptionsExists ( int options );
    public native String get_LevelAllName();
    public native void addDateHierarchyOptions ( int options );
    public native void put_LevelAllName( String levelAllName );

    public static final _Guid clsid = new _Guid( 1122281480, (short) -17708, (short) 4562, (byte) -98, (byte) -117,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100 );
}
