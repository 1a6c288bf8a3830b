package com.valvovel.img.query.datadefinition;

/**
 * Summary info is held in memory between load and save: getters reflect the file only after it is
 * loaded, and setters reach the file only when it is next saved. clone() is declared here so that
 * callers can copy summary info without sharing it.
 */
public interface ISummaryInfo extends IBase 
{

	/**
	* Gets the report's title saved within the report document.
	 * The collection of summary info is filled only when the report file
	 * is loaded.
	 * @return    it's title
	*/
	String getReportTitle();
		
	/**
	* Sets the report's title  to be saved within the report document.
	 * Report title will have effect only when the report file is saved.
	 * @param reportTitle  the report title to be saved
	 * @return  Nothing.
	*/
	void setReportTitle(String reportTitle);

	/**
	* Gets the report's subject  saved within the report document.
	 * The collection of summary info is filled only when the report file
	 * is loaded.
	 * @return  the report subject
	*/
	String getReportSubject();
	
	/**
	* Sets the report's  subject  to be saved within the report document.
	 * Report subject will have effect only when the report file is saved.
	 * @param reportSubject  the report subject  to be saved
	 * @return  Nothing.
	*/
	void setReportSubject(String reportSubject);

	/**
	* Gets the report's author  saved within the report file.
	 * The collection of summary info is filled only when the report file
	 * is loaded.
	 * @return  The report's author.
	*/
	String getReportAuthor();
	
	/**
	* Sets the report's  author  to be saved within the report file.
	 * Report author will have effect only when the report file is saved.
	 * @param reportAuthor  The author to be saved.
	 * @return  Nothing.
	*/
	void setReportAuthor(String reportAuthor);
	
	/**
	* Gets the report's keywords saved  within the report file.
	 * The collection of summary info is filled only when the report file
	 * is loaded.
	 * @return  keywords specified by user
	*/
	String getReportKeywords();
	
	/**
	* Sets the report's  keywords to be saved within the report file.
	 * Report keywords will have effect only when the report file is saved.
	 * @param reportKeywords keywords specified
	 * @return  Nothing.
	*/
	void setReportKeywords(
			String reportKeywords);

	/**
	* Gets the report's comments saved  with the report file.
	 * The collection of summary info is filled only when the report file
	 * is loaded.
	 * @return  comments user has specified for that report
	*/
	String getReportComments();
	
	/**
	* Sets the report's  comments to be saved within the report document.
	 * Report comments will have effect only when the report file is saved.
	 * @param reportComments the report comments to be save
	 * @return  Nothing.
	*/
	void setReportComments(
			String reportComments);
	
	/**
	* Gets whether the report document will store a preview
	 * as a thumbnail whenever it is saved.  If set to False, the report document is saved
	 * without the thumbnail, and therefore, contains only the report definition
	 * @return  true if "save with preview" option is on
	*/
	boolean isSaveWithPreview();
	
	/**
	* Sets whether the report document will store a preview
	 * as a thumbnail whenever it is saved.  If set to False, the report document is saved
	 * without the thumbnail, and therefore, contains only the report definition.
	 * @param saveWithPreview set "save with preview" option of the report document
	 * @return  Nothing.
	*/
	void setSaveWithPreview(boolean saveWithPreview);
	
	/**
	* Creates a copy of the object.
	* @return Cloned object.
	*/
	public Object clone();
	
	
	
}
