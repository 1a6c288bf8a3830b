/*
 * Remote callback interface with methods for partial attribute data, abort, request completion,
 * new pending requests and free.
 */
package img.valvovel.com.OCA.OCAo;

import org.omg.CORBA.CORBject;

public interface OCAAttrIteratorListener
  extends 
    CORBject
{
  /**
   * errNum value 0 for attrPartial.
   */
  short ERR_UNDEFINED = 0;
  /**
   * Marks free as a one-way call.
   */
  boolean free$oneway = true;
  public void attrPartial(int request_id, int[] attributes_id_list, short errNum, jacorb.Orb.WString[] the_data);
  public void aborted();
  public void requestComplete(int request_id);
  public void newRequestPending(int[] dataset_id_list, int dataset_error_cnt);
  public void free();
}
