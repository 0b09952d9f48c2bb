/*
 * Counterpart to Job.serializeJob, obtained through Job.getJobDeserializer. It turns a byte array
 * back into a Job with the same six type parameters.
 */
package com.ibm.m3r.java;

public interface JobDeserializer<K1,V1,K2,V2,K3,V3> {
	static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
	    + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
	    + "US Government Users Restricted Rights "
	    + "- Use, duplication or disclosure restricted by "
	    + "GSA ADP Schedule Contract with Examplesoft Ltd.";

	public Job<K1,V1,K2,V2,K3,V3> deserializeJob(byte[] bytes);
}
