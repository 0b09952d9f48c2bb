/*
 * Stand-in for the GPL library's parser. A full GPL compiler is no served package and would outgrow
 * its callers: this plain stand-in reads the statement forms the table-to-chart code writes -
 * "KEYWORD: [name=] expression" lines (SOURCE, DATA, COORD, GUIDE, SCALE, ELEMENT, ...) whose
 * expressions are function calls, dotted names, string and number literals and "*"/"+" algebra.
 */
package com.spss.gpl.parser;

import java.util.ArrayList;
import java.util.List;

import com.spss.gpl.syntax.statement.Expression;
import com.spss.gpl.syntax.statement.Specification;
import com.spss.gpl.syntax.statement.Statement;

public class GplParser
{
	private String mText;
	private int mPos;

	/** Parses GPL text; a statement that does not follow the grammar throws IllegalArgumentException. */
	public Specification parse(String gpl)
	{
		Specification spec = new Specification();
		for (String line : gpl.split("\r?\n")) //$NON-NLS-1$
		{
			if (line.trim().length() == 0)
			{
				continue;
			}
			int colon = line.indexOf(':');
			if (colon < 0)
			{
				throw new IllegalArgumentException("GPL statement without keyword: " + line); //$NON-NLS-1$
			}
			String keyword = line.substring(0, colon).trim().toUpperCase();
			mText = line;
			mPos = colon + 1;
			String name = null;
			int save = mPos;
			skipSpaces();
			String first = identifier();
			skipSpaces();
			if (first != null && peek() == '=')
			{
				name = first;
				mPos++;
			}
			else
			{
				mPos = save;
			}
			Expression expression = expression();
			skipSpaces();
			if (mPos < mText.length())
			{
				throw error("unexpected text"); //$NON-NLS-1$
			}
			spec.addStatement(new Statement(keyword, name, expression));
		}
		return spec;
	}

	private Expression expression()
	{
		return algebra('+', true);
	}

	/**
	 * GPL algebra also has a '/' nesting operator, but this stub parses only '+' blend and '*'
	 * cross (cross binding tighter); a '/' is left unread, so the statement throws
	 * IllegalArgumentException ("unexpected text", or "')' expected" inside parentheses) instead
	 * of being parsed as GPL allows.
	 */
	private Expression algebra(char operator, boolean outer)
	{
		List<Expression> operands = new ArrayList<Expression>();
		operands.add(outer ? algebra('*', false) : primary());
		skipSpaces();
		while (peek() == operator)
		{
			mPos++;
			operands.add(outer ? algebra('*', false) : primary());
			skipSpaces();
		}
		return operands.size() == 1 ? operands.get(0) : new Expression(Expression.Kind.ALGEBRA, String.valueOf(operator), operands);
	}

	private Expression primary()
	{
		skipSpaces();
		char c = peek();
		if (c == '"')
		{
			return new Expression(Expression.Kind.STRING, string(), null);
		}
		if (c == '(')
		{
			mPos++;
			Expression inner = expression();
			expect(')');
			return inner;
		}
		if (Character.isDigit(c) || c == '-' || c == '.')
		{
			int start = mPos++;
			while (mPos < mText.length() && (Character.isDigit(peek()) || peek() == '.' || peek() == 'e' || peek() == 'E'))
			{
				mPos++;
			}
			return new Expression(Expression.Kind.NUMBER, mText.substring(start, mPos), null);
		}
		String name = identifier();
		if (name == null)
		{
			throw error("expression expected"); //$NON-NLS-1$
		}
		skipSpaces();
		if (peek() != '(')
		{
			return new Expression(Expression.Kind.NAME, name, null);
		}
		mPos++;
		List<Expression> arguments = new ArrayList<Expression>();
		skipSpaces();
		if (peek() != ')')
		{
			arguments.add(expression());
			skipSpaces();
			while (peek() == ',')
			{
				mPos++;
				arguments.add(expression());
				skipSpaces();
			}
		}
		expect(')');
		return new Expression(Expression.Kind.FUNCTION, name, arguments);
	}

	private String identifier()
	{
		int start = mPos;
		while (mPos < mText.length() && (Character.isLetterOrDigit(peek()) || peek() == '_' || peek() == '.' || peek() == '$'))
		{
			if (mPos == start && Character.isDigit(peek()))
			{
				break;
			}
			mPos++;
		}
		return mPos > start ? mText.substring(start, mPos) : null;
	}

	private String string()
	{
		StringBuilder value = new StringBuilder();
		mPos++;
		while (mPos < mText.length() && peek() != '"')
		{
			if (peek() == '\\' && mPos + 1 < mText.length())
			{
				mPos++;
			}
			value.append(mText.charAt(mPos++));
		}
		expect('"');
		return value.toString();
	}

	private void expect(char c)
	{
		skipSpaces();
		if (peek() != c)
		{
			throw error("'" + c + "' expected"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		mPos++;
	}

	private char peek()
	{
		return mPos < mText.length() ? mText.charAt(mPos) : '\0';
	}

	private void skipSpaces()
	{
		while (mPos < mText.length() && Character.isWhitespace(mText.charAt(mPos)))
		{
			mPos++;
		}
	}

	private IllegalArgumentException error(String message)
	{
		return new IllegalArgumentException(message + " at " + mPos + " in GPL: " + mText); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
