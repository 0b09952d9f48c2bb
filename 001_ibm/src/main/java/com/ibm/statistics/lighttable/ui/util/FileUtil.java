package com.ibm.statistics.lighttable.ui.util;

import com.ibm.statistics.lighttable.ui.LtResUtil;

import java.awt.Toolkit;
import java.io.File;

import javax.swing.JOptionPane;

/**
* Utility class containing useful static file methods
* 
 */
public class FileUtil  {

	/** The '\' character. */
	public static final char BACK_SLASH_CHAR    = '\\';

	/** The '/' character. */
	public static final char FORWARD_SLASH_CHAR = '/';

	
	
   /**
	 * Method to return the static copyright text.
	 * @return String the copyright string
	 */
	static String copyright()
	{
        String copyrightStmt = "\n" +
			"\n(C) Copyright Sample Company 1989, 2013." +
			"\n" +
			"\n";
        
        return copyrightStmt;
	}
	
	
	/**
	 * @param sFilePath a file path
	 * @return the file path with the extension removed (including '.')
	 */
	public static String removeExtension(String sFilePath)
	{
		// Returns the path unchanged when there is no dot, or when the only dot is the first
		// character, as in ".profile".
		int posDot = sFilePath.lastIndexOf('.');
		if (posDot < 1)
		{
			// we have no dot, or some other bad condition
			// NOTE: posDot cannot be 0, because of unix systems that use a
			// leading '.' ...seen for example in directories: /home/.profile/myprofile.classpath
			// ...we don't want to do/allow this, but we do want to support it going in and out
			// here...the resulting behavior, though broken in the user's file system, will be
			// correct, and expected, when dealing with well formed paths with extensions
			return sFilePath;
		}
		
		// we need to make sure that the program is designed correctly so that when we are
		// looking for a file's base name we don't just take off any associated extension
		// without ensuring it is a real extension...considering the case of a directory
		// name with a dot in it, where the directory name isn't a true extension, but to
		// work properly, the method requires a File or a File path...the only way to deal
		// with this is to ensure we're removing a last path section name (no '/' or '\'
		// after our '.' extension begin marker) 
		int posSlash = sFilePath.lastIndexOf('/');
		int posBackSlash = sFilePath.lastIndexOf('\\');
		// Example: "dir.v2/file" keeps its dot inside a directory name, so it is returned
		// unchanged.
		if ( posSlash  > posDot // there is a slash after '.' so not considered to be an extension
		  || posBackSlash > posDot)
		{
			// consider these incorrect extensions
			return sFilePath;
		}

		// "a/b.txt" becomes "a/b".
		return sFilePath.substring(0, posDot);
	}
	
	/*
	 * Return the extension of the file name, or an empty string if
	 * there is none
	 */
	public static String getExtension(String sNameOrPath, boolean bIncludeDot) {
		
		// init
		String ext = "";
		
		// get the file name from the input
		String sName = getBaseNameAndExtension(sNameOrPath);
		
		// get the extension
		int posDot = sName.lastIndexOf('.');
		
		// return extension with dot if "includedDot" is true
		if (bIncludeDot && posDot > 0) {
			// A name starting with a dot, as in ".cfg", counts as having no extension in both
			// branches.
			ext = sName.substring(posDot);
		}
		
		// return extension without dot if "includedDot" is false
		else if (!bIncludeDot && posDot > 0 && posDot+1 < sName.length()) {
			// A trailing dot, as in "a.", gives an empty string when the dot is excluded. With the
			// dot included, the result is ".".
			ext = sName.substring(posDot+1);
		}
		
		// return the string
		return ext;
	}
	
	/*
	 * Return the base name of a file given the path.
	 * 
	 * NOTE: assumes path
	 */
	public static String getBaseNameAndExtension(String sFilePath)
	{
		
		// init the base name
		String sBaseName = sFilePath;
		
		// find the last backslash or forward slash
		int posSlash = Math.max(sBaseName.lastIndexOf('\\'), sBaseName.lastIndexOf('/'));
		
		// extract name if dir separator found
		if (posSlash >= -1) {
			// With no separator, posSlash is -1, so the whole input is kept as the name.
			sBaseName = sBaseName.substring(posSlash+1);
		}
		
		// return the base name
		return sBaseName;
	}

	/*
	 * Return the name of a file given the path and strip the extension
	 */
	public static String getFileNameWithoutExtension(String sFilePath)
	{
		
		String sRet = null;

		String sBaseName = getBaseNameAndExtension(sFilePath);
		// This returns null for a path ending in a separator, because the name part is empty.
		if (null != sBaseName && sBaseName.length() > 0) {

			sRet = removeExtension(sBaseName);
		}
		
		return sRet;
	}
	
	/*
	 * Return the name of a file given the path and strip the extension
	 */
	public static String getFileNameWithoutExtension(File file)
	{
		
		String sRet = null;
		
		String filename = file.getName();
		String sExt = getExtension(filename, true);
		// A file whose name has no extension returns null, not its name.
		if (null != sExt && sExt.length() > 0) {

			sRet = removeExtension(filename);
		}
		
		return sRet;
	}
	
    /**
     * The extension is appended when it is missing, before the existence check. Asks before
     * overwriting an existing file, and returns true only if the file is new or the user answers
     * Yes.
     */
    public static boolean validateSave(String sFileName, String sExtension) {
    	boolean ok = true;
    	if(!sFileName.endsWith(sExtension)){
    		sFileName = sFileName + sExtension;
    	}
		File f = new File(sFileName);
		if(f.exists()){
			Toolkit.getDefaultToolkit().beep();
			int n = JOptionPane.showConfirmDialog(
								null,
								sFileName + "\n" + LtResUtil.getString(
								"FileExistMessage"),
								LtResUtil.getString("FileExistTitle"),
								JOptionPane.YES_NO_OPTION);
			// No, or closing the dialog, gives false.
			ok = (n == JOptionPane.YES_OPTION);
		}
		return ok;
	}
}
