/*
 * Loads license details from a JSON string that the current user's Preferences store under the
 * node cname and the key json_object. It exposes the unique id, the trial flag and the licensed
 * feature names. All three stay "" when nothing is stored or parsing throws IOException.
 */
package com.ibm.spss.instrumentation.util;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.prefs.Preferences;

public class CredentialsInfo{
	
	private String mIbmUniqueId = "";
	
	private String mIsTrialLicense = "";
	
	private String mFeatures = "";
	
	private final static String USER_JSON_OBJECT = "json_object";
	
	private final static String LIC_IBM_UNIQUE_ID = "ibmUniqueId";
	private final static String LIC_IS_TRIAL_LICENSE = "trialLicense";
	private final static String LIC_LICENSES = "licenses";
	private final static String LIC_LICENSED= "licensed";
	private final static String LIC_FEATURE = "feature";
	
	public CredentialsInfo(String cname){
		// get prefs
		Preferences pref = Preferences.userRoot();
		// The node path cname is resolved relative to the user root, and "" is returned when the
		// key is absent.
		String jsonObj = pref.node(cname).get(CredentialsInfo.USER_JSON_OBJECT,"");
		
		if(null == jsonObj || jsonObj.length() <= 0)
			return;
		JSONObject jsonObject;
		try {
			jsonObject = JSONObject.parse(jsonObj);
			if(null != jsonObject){
				init(jsonObject);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public String getUniqueId() {
		return mIbmUniqueId;
	}

	public String getIsTrialLicense() {
		return mIsTrialLicense;
	}

    public String getFeatures() {
        return mFeatures;
    }

	/**
	 * Each licenses entry must be a JSON object with a Boolean licensed value. For example,
	 * entries A licensed true, B false and C true give the feature string "A;C".
	 */
	private void init(JSONObject jsonObject){
		//get ibmuniqueId
		mIbmUniqueId = (String) jsonObject.get(LIC_IBM_UNIQUE_ID);
		mIsTrialLicense = (String) jsonObject.get(LIC_IS_TRIAL_LICENSE);
		//get features
		JSONArray jsonArray = (JSONArray) jsonObject.get(LIC_LICENSES);

		StringBuilder sbFeatures = new StringBuilder();

		for (Iterator iterator = jsonArray.iterator(); iterator
				.hasNext();) {
			JSONObject lcnObj = (JSONObject) iterator.next();
			// Unboxing throws NullPointerException if an entry has no licensed value.
			boolean bLic = (Boolean)lcnObj.get(LIC_LICENSED);
			if(bLic){
			String feature = (String) lcnObj.get(LIC_FEATURE);
			sbFeatures.append(feature).append(";");
			}
		}

		//skip the last ";"
		if (sbFeatures.length() > 0)
			sbFeatures.deleteCharAt(sbFeatures.length()-1);
		mFeatures = sbFeatures.toString();
	}
}
