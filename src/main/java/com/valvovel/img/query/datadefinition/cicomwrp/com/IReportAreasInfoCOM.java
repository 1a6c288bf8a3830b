/*
 * Lists report areas as IReportAreaCOM objects, reached through add, remove, indexed get and put
 * and the count from get_NAreas, with the request ID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IReportAreasInfoCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0x099509F2,(short)0xF82C,(short)0x11D2,(byte)0xB4,(byte)0x5A,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xEE,(byte)0x9A,(byte)0x7E);

	public int get_NAreas()
    ;

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public void removeArea(IReportAreaCOM oldAreas)
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;

	public void addArea(IReportAreaCOM newAreas)
    ;

	public IReportAreaCOM get_Area( int index )
    ;

	public void put_Area( int index , IReportAreaCOM newArea )
    ;
}
