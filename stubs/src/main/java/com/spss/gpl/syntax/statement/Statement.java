/*
 * Part of the GPL stand-in (see GplParser): one GPL statement, "KEYWORD: [name =] expression".
 */
package com.spss.gpl.syntax.statement;

public class Statement
{
	private final String mKeyword;
	private final String mName;
	private final Expression mExpression;

	public Statement(String keyword, String name, Expression expression)
	{
		mKeyword = keyword;
		mName = name;
		mExpression = expression;
	}

	/** SOURCE, DATA, COORD, GUIDE, SCALE, ELEMENT, ... (upper case). */
	public String getKeyword()
	{
		return mKeyword;
	}

	/** The name assigned by the statement, or null. */
	public String getName()
	{
		return mName;
	}

	public Expression getExpression()
	{
		return mExpression;
	}

	@Override
	public String toString()
	{
		return mKeyword + ": " + (mName == null ? "" : mName + "=") + mExpression; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
