/*
 * A parameter annotation kept at runtime that names the parsed keyword whose value `processcmd`
 * passes to that parameter.
 */
package com.ibm.statistics.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamName {
	public String value();
}
