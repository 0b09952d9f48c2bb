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

/**
 * This class is the Java plug-in runtime execution controller class.<BR>
 * With the main method of this class, one can see the general execution flow
 * of the Java plug-in.
 */
public class Extension {
    /*
     * m_Extargs contains the information transferred from SPSS runtime.
     * It is a Nest Hashtable like this:
     *  HashTable <HashTable <String, Variant> >
     * For example:
     *   Value = m_Extargs.get("Categories").get("Value");
     *   ifBin = (Boolean) m_Extargs.get("Binning").get("Convert");
     *   
     */
    private static Hashtable<String, Hashtable<String, Object>> m_Extargs = null;
    /**
     * Created in preAction and closed in postAction, so postAction expects preAction to have
     * reached this assignment.
     */
    private static ClientSocketComm socketObj;
    private static String commandName;

    /**
     * Captured when the class loads, before preAction redirects the streams, so postAction can put
     * the original console streams back.
     */
    private static PrintStream oldstdout = System.out;
    private static PrintStream oldstderr = System.err;
    /**
     * Receives everything written to System.out and System.err while a command runs; postAction
     * reads it back line by line.
     */
    private static File m_tempFile;

    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param helpContext : Help context name.
     * @param description : Command's description.
     * @param supportHelp : Whether support help online
     * @param subArgs     : Subcommand
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName,
            String helpContext, String description, 
            boolean supportHelp, List<Object> subArgs) {
        return new TemplateClass(internalName, displayName, helpContext, description, supportHelp, subArgs);
    }
    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param description : Command's description.
     * @param supportHelp : Whether support help online
     * @param subArgs     : Subcommand
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
            String description, boolean supportHelp, List<Object> subArgs) {
        return new TemplateClass(internalName, displayName, internalName.toLowerCase(), 
                description, supportHelp, subArgs);
    }
    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param description : Command's description.
     * @param subArgs     : Subcommand
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
            String description, List<Object> subArgs) {
        return new TemplateClass(internalName, displayName, internalName.toLowerCase(), 
                description, false, subArgs);
    }
    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param helpContext : Help context name.
     * @param description : Command's description.
     * @param subArgs     : Subcommand
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
                String helpContext, String description, List<Object> subArgs) {
        return new TemplateClass(internalName, displayName, helpContext, description, 
                false, subArgs);
    }
    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param helpContext : Help context name.
     * @param description : Command's description.
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
            String helpContext, String description) {
        return new TemplateClass(internalName, displayName, helpContext, description, 
                false, null);
    }
    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param description : Command's description.
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
            String description) {
        return new TemplateClass(internalName, displayName, 
                internalName.toLowerCase(), description, false, null);
    }
    /**
     * Template declaration 
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param description : Command's description.
     * @param supportHelp : Whether support help online
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
            String description, boolean supportHelp) {
        return new TemplateClass(internalName, displayName, 
                internalName.toLowerCase(), description, supportHelp, null);
    }
    /**
     * Template declaration
     * @param internalName: Command's internal name.
     * @param displayName : Command's display name.
     * @param helpContext : Help context name.
     * @param description : Command's description.
     * @param supportHelp : Whether support help online
     * @return new Template object
     */
    public static TemplateClass Template(String internalName, String displayName, 
            String helpContext, String description, boolean supportHelp) {
        return new TemplateClass(internalName, displayName, helpContext, description, 
                supportHelp, null);
    }
    /**
     * Syntax declaration
     * @param templates: A list of templates
     * @return new Syntax object
     */
    public static SyntaxClass Syntax(List<TemplateClass> templates) {
        return new SyntaxClass(templates);
    }

    /**
     * Shorthand that passes parameters by their ParamName annotations.
     */
    public static Object processcmd(SyntaxClass _syntax,
                                       Hashtable<String, Hashtable<String, Object>> extargs,
                                       String funcname) {
    	return processcmd(_syntax, extargs, funcname, true);
    }

    /**
     * Parse the arguments and invoke the named method with the parsed parameters.
     * @param _syntax : Syntax
     * @param extargs : Parameters before parsing
     * @param funcname: user defined Main function name
     * @param withName: pass parameters by their ParamName annotations if true,
     *                  otherwise set them as fields of the command object
     * @return return value.
     */
    public static Object processcmd(SyntaxClass _syntax,
                                       Hashtable<String, Hashtable<String, Object>> extargs,
                                       String funcname,
                                       boolean withName) {
        // Stays null when parsing, reflection or the invoked method fails; the exception is
        // printed and not rethrown, so callers cannot tell a failure from a null result.
        Object ret = null;
        try {
            _syntax.parsecmd(extargs);
            Hashtable<String, Object> eargsOne = _syntax.getParsedparams();
            ArrayList<String> paramNames = new ArrayList<String>();
            ArrayList<Object> paramValues = new ArrayList<Object>();
            // commandName is set by main from args[2], and the class must have a no-argument
            // constructor.
            Class<?> nc = Class.forName(commandName);
            Object clobj = nc.getDeclaredConstructor().newInstance();
            // Field mode: every declared field whose name matches a parsed key is assigned, then
            // funcname is invoked with no arguments. Fields without a matching key keep their
            // initial values.
            if (! withName) {
                for (Field f : nc.getDeclaredFields()) {
                    if(eargsOne.containsKey(f.getName())) {
                        // withName is false in this branch, so this always makes the field
                        // writable, private ones included.
                        f.setAccessible(!withName);
                        f.set(clobj, eargsOne.get(f.getName()));
                    }
                }
                Method m = nc.getDeclaredMethod(funcname);
                ret = m.invoke(clobj);
            } else {
                // Name mode: annotations are collected in parameter order, so the argument array
                // lines up with the parameters by position. A name with no parsed value becomes a
                // null argument.
                for (Method ml : nc.getDeclaredMethods()) {
                    if (ml.getName().equals(funcname)) {
                        Annotation[][] anno = ml.getParameterAnnotations();
                        for (Annotation[] annos : anno) {
                            for (Annotation a : annos) {
                                if (a instanceof ParamName) {
                                    paramNames.add(((ParamName) a).value());
                                }
                            }
                        }
                        
                        for(String lstr : paramNames) {
                            paramValues.add(eargsOne.get(lstr));
                        }
                        // Every method named funcname is invoked, and ret keeps the result of the
                        // last one.
                        ret =ml.invoke(clobj, paramValues.toArray());
                    }
                }
            }
            
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return ret;
    }

    /**
     * Output is redirected only when the backend is not yet ready. When it is already ready, only
     * a new socket connection is opened and the existing redirection stays in place.
     */
    private static void preAction(int port) throws Exception {
        if (!XDAPI.isBackendReady()) {
            XDAPI.setBackendStatus(true);
            XDAPI.setDrivenStatus(false);
            final String SPSSDXTEMP = "SPSSDXTEMP";
            // A system property named SPSSDXTEMP takes precedence over the environment variable of
            // the same name.
            String tempFilePath = System.getProperty(SPSSDXTEMP);
            if (null == tempFilePath) {
                tempFilePath = System.getenv(SPSSDXTEMP);
            }
            m_tempFile = new File(tempFilePath, "java_spss.tmp");

            /** Redirect System.out and System.err to the temp file. */
            PrintStream tmp_s = new PrintStream(new BufferedOutputStream(new FileOutputStream(m_tempFile)), true, "UTF-8");
            System.setOut(tmp_s);
            System.setErr(tmp_s);
        }

        // init and start socket communication thread.
        socketObj = new ClientSocketComm();
        try {
            // Waits one second before setting the port and starting the socket thread.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        socketObj.setPort(port);
        socketObj.start();

        //receive data from SPSS data.

        ExtensionSmb esmb = new ExtensionSmb();

        // m_Extargs is taken from esmb after ReceiveData, so the command arguments must be
        // complete at that point.
        SendReceive.ReceiveData(esmb);
        m_Extargs = esmb.getExtargs();
    }
    /**
     * The order matters. Streams are flushed first so the buffered output reaches the temp file
     * before it is read back. The procedure is ended before the receive thread is stopped. The
     * console streams are restored last.
     */
    private static void postAction() throws StatsException {
        System.out.flush();
        System.err.flush();
        try {
            // Read failures are posted as output text instead of being thrown, so cleanup below
            // still runs.
            BufferedReader t_reader = new BufferedReader(new FileReader(m_tempFile));
            String tmp;
            while ((tmp = t_reader.readLine()) != null) {
                XDAPI.postSpssOutput(tmp);
            }
            t_reader.close();
        } catch (FileNotFoundException e) {
            XDAPI.postSpssOutput(e.getMessage());
        } catch (IOException ign) {
            XDAPI.postSpssOutput(ign.getMessage());
        }

        if (XDAPI.isProcedureStart()) {
            XDAPI.endProcedure();
        }
        // After end Procedure, stop receive data from XDAPI.
        XDAPI.stopReceiveXdApiThread();

        // Kill the socket communication thread.
        socketObj.closeSocket();

        XDAPI.setBackendStatus(false);
        System.setOut(oldstdout);
        System.setErr(oldstderr);
        // The file is only marked here and is removed when the JVM exits, not immediately.
        m_tempFile.deleteOnExit();
    }

    /**
     * Convert string to number.
     * @param srcStrVal : The string value which going to be converted.
     * */
    public static Double doubleex(String srcStrVal) {
        return doubleex(srcStrVal, null);
    }

    /**
     * Convert string to number.
     * @param srcStrVal : The string value which going to be converted.
     * @param fmt : The format of source string.
     * */
    public static Double doubleex(String srcStrVal, String fmt) {
        Double ret = null;
        StringBuffer sb = new StringBuffer();
        try {
            ret = Double.valueOf(srcStrVal);
        } catch (Exception e) {
            if ("#.#".equals(fmt)) {
                ret = Double.valueOf(srcStrVal.replace(',', '.'));
                return ret;
            }
            
            int dotIndex = srcStrVal.lastIndexOf(".");
            int commaIndex = srcStrVal.lastIndexOf(",");
            if (commaIndex > dotIndex) {
                int preIndex = 0;
                int postMax = srcStrVal.length();
                while (true) {
                    int findIndex = srcStrVal.indexOf('.', preIndex);
                    // A separator at index 0 ends the scan, so it stays in the string.
                    if (findIndex > 0) {
                        sb.append(srcStrVal.subSequence(preIndex, findIndex));
                        preIndex = findIndex + 1;
                    } else {
                        break;
                    }
                }
                sb.append(srcStrVal.subSequence(preIndex, postMax));
                srcStrVal = sb.toString();
                srcStrVal.replace(',', '.');
            } else if (dotIndex > commaIndex) {
                int preIndex = 0;
                int postMax = srcStrVal.length();
                while (true) {
                    int findIndex = srcStrVal.indexOf(',', preIndex);
                    if (findIndex > 0) {
                        sb.append(srcStrVal.subSequence(preIndex, findIndex));
                        preIndex = findIndex + 1;
                    } else {
                        break;
                    }
                }
                sb.append(srcStrVal.subSequence(preIndex, postMax));
                srcStrVal = sb.toString();
            }
            
            try {
                ret = Double.valueOf(srcStrVal.replace(',', '.'));
            } catch (Exception e1) {
                //pickup the number and symbol
                List<String> numberSymbols = Arrays.asList("-", ".", "+", "e", "E", "/");
                List<String> digits = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
                String tmp1 = "";
                for (char ch: srcStrVal.toCharArray()) {
                    String chStr = String.valueOf(ch);
                    if (digits.contains(chStr) || numberSymbols.contains(chStr)) {
                        tmp1 = tmp1 + ch;
                    }
                }
                // Throws NumberFormatException when the kept characters still do not form a
                // number, for example when nothing is kept at all.
                return Double.valueOf(tmp1);
            }
        }
        return ret;
    }

    // The main program entrance.
    /**
     * @param args : arguments passed directly from IBM SPSS Statistics.
     */
    public static void main(String[] args) {
        try {
            // args[1] is the socket port and args[2] is the command class name. preAction runs
            // first, so output is redirected before the command class is loaded.
            preAction(Integer.parseInt(args[1]));
            commandName = args[2];

            Class<?> nc = Class.forName(commandName);
            Method m1 = nc.getDeclaredMethod("Run", Hashtable.class);
            // Run must be a static method taking a Hashtable. The receiver passed to invoke is
            // ignored for a static method.
            m1.invoke(nc, new Object[]{m_Extargs});

        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
            // Runs even when the command fails, so the streams are restored and the socket is
            // closed in every case.
            try {
                postAction();
            } catch (StatsException e) {
                e.printStackTrace();
            }
        }
    }
}
