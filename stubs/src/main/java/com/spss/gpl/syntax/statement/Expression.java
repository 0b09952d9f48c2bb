/*
 * Part of the GPL stand-in (see GplParser): one expression of a GPL statement - a function call
 * (name and arguments), a name, a string or number literal, or an algebra ("a*b", "a+b").
 */
package com.spss.gpl.syntax.statement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Expression
{
	public enum Kind
	{
		FUNCTION, NAME, STRING, NUMBER, ALGEBRA
	}

	private final Kind mKind;
	private final String mText;
	private final List<Expression> mArguments;

	public Expression(Kind kind, String text, List<Expression> arguments)
	{
		mKind = kind;
		mText = text;
		mArguments = arguments == null ? Collections.<Expression>emptyList() : new ArrayList<Expression>(arguments);
	}

	public Kind getKind()
	{
		return mKind;
	}

	/** The function name, name, literal value, or the algebra operator ("*" or "+"). */
	public String getText()
	{
		return mText;
	}

	/** A function's arguments or an algebra's operands. */
	public List<Expression> getArguments()
	{
		return mArguments;
	}

	/** The first argument that calls the named function, or null. */
	public Expression getFunction(String name)
	{
		for (Expression argument : mArguments)
		{
			if (argument.mKind == Kind.FUNCTION && argument.mText.equals(name))
			{
				return argument;
			}
		}
		return null;
	}

	/** The expression as GPL text. */
	@Override
	public String toString()
	{
		switch (mKind)
		{
			case STRING:
				return '"' + mText.replace("\"", "\\\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
			case ALGEBRA:
			{
				StringBuilder text = new StringBuilder();
				for (Expression operand : mArguments)
				{
					text.append(text.length() > 0 ? mText : "").append(operand); //$NON-NLS-1$
				}
				return text.toString();
			}
			case FUNCTION:
			{
				StringBuilder text = new StringBuilder(mText).append('(');
				for (int i = 0; i < mArguments.size(); i++)
				{
					text.append(i > 0 ? ", " : "").append(mArguments.get(i)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return text.append(')').toString();
			}
			default:
				return mText;
		}
	}
}
