/*
 * Runs one extension command in a back-end process and relays its console output to the front end.
 * `main` reads a port from args[1] and a class name from args[2]. `preAction` then sends stdout
 * and stderr to a temp file when the back end is not yet ready, connects a socket client on that
 * port and receives the argument tables through `ExtensionSmb`. Next, `main` calls the static
 * `Run(Hashtable)` of the named class. Finally, `postAction` posts each line of the temp file to
 * the front end, closes the connection and restores the original streams. `processcmd` depends on
 * the static `commandName` that `main` sets, so it works only during that `Run` call; `doubleex`
 * parses numbers written with either decimal separator.
 */
package com.ibm.statistics.plugin;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

@SuppressWarnings("deprecation")
public class Extension 
{
	private static ClientSocketComm socketObj;
	private static String commandName;
	private static Hashtable<String, Hashtable<String, Object>> m_Extargs;
	/**
	 * Captured when the class loads, before any redirection, so `postAction` can restore the real
	 * console streams.
	 */
	private static PrintStream oldstdout = System.out;
	private static PrintStream oldstderr = System.err;
	private static File m_tempFile;
	
	public static TemplateClass Template(String kwName, String subc, String ktype, String kdesc, boolean required, List<Object> List)
	{
		return new TemplateClass(kwName, subc, ktype, kdesc, required, List);
	}
	
	/**
	 * The type defaults to the lowercased keyword name; for example, "VARS" gets the type "vars".
	 */
	public static TemplateClass Template(String kwName, String subc, String kdesc, boolean required, List<Object> List)
	{
		return new TemplateClass(kwName, subc, kwName.toLowerCase(), kdesc, required, List);
	}
	
	public static TemplateClass Template(String kwName, String subc, String kdesc, List<Object> List)
	{
		return new TemplateClass(kwName, subc, kwName.toLowerCase(), kdesc, false, List);
	}
	
	public static TemplateClass Template(String kwName, String subc, String ktype, String kdesc, List<Object> List)
	{
		return new TemplateClass(kwName, subc, ktype, kdesc, false, List);
	}
	
	public static TemplateClass Template(String kwName, String subc, String ktype, String kdesc)
	{
		return new TemplateClass(kwName, subc, ktype, kdesc, false, null);
	}
	
	public static TemplateClass Template(String kwName, String subc, String kdesc)
	{
		return new TemplateClass(kwName, subc, kwName.toLowerCase(), kdesc, false, null);
	}
	
	/**
	 * The lowercased keyword fills the constructor's type slot, and the third argument fills its
	 * description slot.
	 */
	public static TemplateClass Template(String kwName, String subc, String ktype, boolean required)
	{
		return new TemplateClass(kwName, subc, kwName.toLowerCase(), ktype, required, null);
	}
	
	/**
	 * The third argument goes to the constructor's type slot and the fourth to its description
	 * slot, which is the reverse of the first overload.
	 */
	public static TemplateClass Template(String kwName, String subc, String kdesc, String ktype, boolean required)
	{
		return new TemplateClass(kwName, subc, kdesc, ktype, required, null);
	}
	
	public static SyntaxClass Syntax(List<TemplateClass> list)
	{
		return new SyntaxClass(list);
	}
	public static Object processcmd(SyntaxClass sc, Hashtable<String, Hashtable<String, Object>>args, String name)
	{
		return processcmd(sc, args, name, true);
	}
	/**
	 * Returns the value of the invoked method, or null if any step throws, because every exception
	 * is printed and swallowed here.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object processcmd(SyntaxClass sc, Hashtable<String, Hashtable<String, Object>>args, String name, boolean withName)
	{
		Object result=null;
		try {
			// `parsecmd` must run first, since `getParsedparams` reads what it produced.
			sc.parsecmd(args);
			Hashtable<String,Object> parsedparams=sc.getParsedparams();
			ArrayList<String> plist= new ArrayList<>();
			ArrayList<Object> vals= new ArrayList<>();
			// `commandName` is set only in `main`, so this needs the class passed as args[2] and a
			// no-argument constructor reachable by reflection.
			Class<?> c=Class.forName(commandName);
			Object obj=c.getDeclaredConstructor().newInstance();
			if (withName)
			{
				// Every declared method named `name` is invoked; if there are overloads, `result`
				// keeps the value of the last one called.
				for (Method m: c.getDeclaredMethods())
				{
					// Matches when name equals the reflected method name.
					if (name.equals(m.getName()))
					{
						Annotation[][] annotations= m.getParameterAnnotations();
						for (Annotation [] ann: annotations)
						{
							for (Annotation a: ann)
							{
								// Only parameters tagged with `ParamName` supply values, matched
								// by keyword. For example, f(@ParamName("var") String v,
								// @ParamName("n") Integer n) with parsed {var="x"} is called as
								// f("x", null), because a missing key gives null from
								// `Hashtable.get`.
								if (a instanceof ParamName)
								{
									ParamName cpn= (ParamName)a;
									String nm=cpn.value();
									plist.add(nm);
								}
							}
						}
						for (String str: plist)
						{
							vals.add(parsedparams.get(str));
						}
						result=m.invoke(obj, vals.toArray());
					}
				}
			}
			else
			{
				// Field mode: each declared field whose name is a parsed keyword receives that
				// keyword's value, and the others keep their defaults.
				for (Field f:c.getDeclaredFields())
				{
					if(parsedparams.containsKey(f.getName()))
					{
						// `withName` is false in this branch, so this always makes the field
						// accessible, private fields included.
						f.setAccessible(!withName);
						f.set(obj, parsedparams.get(f.getName()));
					}
				}
				// Only a no-argument method named `name` is found here.
				Method methods=c.getDeclaredMethod(name);
				result=methods.invoke(obj);
			}
		} catch (Exception  e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private static void preAction(int port) throws Exception {
		// Redirection and status changes happen only when the back end was not already marked
		// ready.
		if(!(XDAPI.isBackendReady()))
		{
			XDAPI.setBackendStatus(true);
	        XDAPI.setDrivenStatus(false);
	        
	 		// A system property takes priority over the environment variable; if both are missing,
	 		// the null parent makes the file resolve against the working directory.
	 		String tmpdir = System.getProperty("SPSSDXTEMP");
			if (null == tmpdir)
			{
				tmpdir = System.getenv("SPSSDXTEMP");
			}

			m_tempFile = new File(tmpdir, "java_spss.tmp");
			// Autoflush is on and the encoding is UTF-8, so whatever the command prints reaches
			// the file that `postAction` reads back.
			PrintStream tmpFilePS = new PrintStream(new BufferedOutputStream(new FileOutputStream(m_tempFile)), true, "UTF-8");
			//set the standard out stream and the error out stream to file
			System.setOut(tmpFilePS);
			System.setErr(tmpFilePS);
		}
		
		socketObj = new ClientSocketComm();
  	    try {
  		   // Waits one second before connecting; an interrupt is printed and the connection still
  		   // proceeds.
  		   Thread.sleep(1000);
  	    }
  	    catch(InterruptedException e) {
  		   e.printStackTrace();
  	    }
  	    socketObj.setPort(port);
  	    socketObj.start();
  	   
  	    ExtensionSmb extsmb = new ExtensionSmb();
        // `ReceiveData` fills `extsmb` from the socket, and the parsed tables are kept for `main`
        // to pass to `Run`.
        SendReceive.ReceiveData(extsmb);
        
        m_Extargs = extsmb.getExtargs();
    }
	
	private static void postAction() throws StatsException{
		//flush the buffer for SPSS stats outputs to file
		System.out.flush();
		// Flushing first makes sure buffered output is in the file before it is read back.
		System.err.flush();
		//get spss output from temp file and post to SPSS Frontend
		BufferedReader reader;
		try {
			reader = new BufferedReader((new FileReader(m_tempFile)));
			String line = null;

			while ((line = reader.readLine()) != null) 
				XDAPI.postSpssOutput(line);
			reader.close();
		} catch (FileNotFoundException e) {
			// A read failure is reported to the front end as an output line instead of being
			// thrown.
			XDAPI. postSpssOutput(e.getMessage());		
		} catch (IOException e) {
			XDAPI. postSpssOutput(e.getMessage());			
		}

		//undo what was done in preAction()
		XDAPI.stopReceiveXdApiThread();
        //close the socket client
        socketObj.closeSocket();
        //set back-end status
		XDAPI.setBackendStatus(false);
		
		//set the standard out stream and the error out stream to default PrintStream
		System.setOut(oldstdout);
		System.setErr(oldstderr);
		
		// The temp file stays on disk until the JVM exits.
		m_tempFile.deleteOnExit();
	}
	
    public static Double doubleex(String rvalue)
    {
    	return doubleex(rvalue, null);
    }
	public static Double doubleex(String rvalue, String fmt)
	{
		 StringBuffer sb=new StringBuffer();
		 Double result;
		 try 
		 {
			 result=Double.valueOf(rvalue);
			 return result;
		 
		 }
		 catch (Exception e)
		 {
			 if ("#.#".equals(fmt))
				 return Double.valueOf(rvalue.replace(',', '.'));
			 int dotIndex=rvalue.lastIndexOf(".");
			 int commaIndex=rvalue.lastIndexOf(",");
			 if (commaIndex>dotIndex)
			 {
				 int startpos=0;
				 int endpos;
				 // The loop stops when `indexOf` returns 0, so a separator at index 0 is not
				 // removed.
				 while ((endpos=rvalue.indexOf('.', startpos))>0)
				 {
					 CharSequence ch=rvalue.subSequence(startpos, endpos);
					 sb.append(ch);
					 startpos=endpos+1;
				 }
				 sb.append(rvalue.substring(startpos));
				 rvalue=sb.toString();
				 rvalue.replace(',', '.');
			  }
			 else if (dotIndex>commaIndex)
			 {
				 int startpos=0;
				 int endpos;
				 while ((endpos=rvalue.indexOf(',', startpos))>0)
				 {
					 CharSequence ch=rvalue.subSequence(startpos, endpos);
					 sb.append(ch);
					 startpos=endpos+1;
				 }
				 sb.append(rvalue.substring(startpos));
				 rvalue=sb.toString();
			 }
			 try 
			 {
				 result=Double.valueOf(rvalue.replace(',', '.'));
				 return result;
			 }
			 catch (Exception e2)
			 {
				 // For example, "$12.5" reaches this point and becomes "12.5". If nothing usable
				 // is left, `Double.valueOf("")` throws a `NumberFormatException` to the caller.
				 List<String> symbols = Arrays.asList("-", ".", "+", "e", "E", "/");
				 List<String> numbers = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
				 String darray="";
				 for (char theChar: rvalue.toCharArray())
				 {
					 if ((numbers.contains(String.valueOf(theChar))) || (symbols.contains(String.valueOf(theChar))))
						 darray=darray+theChar;
				 }
				 result = Double.valueOf(darray);
				 return result;
			 }		 
		  }
	  }
 
	public static void main(String[] args)
	{
		try
		{
			// args[0] is not read here; args[1] must parse as an int port.
			preAction(Integer.parseInt(args[1]));

			commandName = args[2];
			Class<?> c=Class.forName(commandName);
			Method method_run = c.getDeclaredMethod("Run", Hashtable.class);
			// `Run` must be static and take a `Hashtable`; for a static method the class object
			// passed as the target is ignored.
			method_run.invoke(c, new Object[] {m_Extargs});	

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try {
				// Runs even when `preAction` or `Run` failed, so the output is relayed and the
				// streams are restored.
				postAction();
			} catch (StatsException e1) {
				e1.printStackTrace();
			}
		}
	}
}
