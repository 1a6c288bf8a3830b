/*
 * Request to save under a display name and directory item UID, with a flag for overwriting an
 * existing item.
 */
package com.valvovel.img.query.client.request;

public interface ISaveAsDataDocumentRequest extends IRequestBase
{
   public String getDisplayName();
   public void setDisplayName(String s);

   public String getDirectoryItemUID();
   public void setDirectoryItemUID(String s);

   public boolean isOverwriteExisting();
   public void setOverwriteExisting(boolean b);

} // end ISaveAsDataDocumentRequest
