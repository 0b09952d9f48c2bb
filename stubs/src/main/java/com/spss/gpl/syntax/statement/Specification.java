/*
 * Stand-in for the GPL library's parsed specification (see GplParser): the statements of a GPL text
 * in their order.
 */
package com.spss.gpl.syntax.statement;

import java.util.ArrayList;
import java.util.List;

public class Specification
{
	private final List<Statement> mStatements = new ArrayList<Statement>();

	public void addStatement(Statement statement)
	{
		mStatements.add(statement);
	}

	public List<Statement> getStatements()
	{
		return new ArrayList<Statement>(mStatements);
	}
}
