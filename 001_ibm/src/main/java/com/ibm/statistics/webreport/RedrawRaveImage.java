/*
 * Renders a chart from a JSON specification sent in a request and answers with the image as a
 * Base64 PNG string. doPost reads the jsonData parameter and prints the result of getRaveImage.
 * getRaveImage parses the specification, hands it to a VisControl, draws the image and encodes it.
 */
package com.ibm.statistics.webreport;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.interaction.events.RaveEvent;
import com.ibm.vis.interaction.events.RaveListener;
import com.ibm.vis.ui.VisController;
import com.ibm.vis.ui.awt.VisControl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

public class RedrawRaveImage extends HttpServlet {
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }

    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        // Any origin may read the response.
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setContentType("text/html; charset=UTF-8");
        PrintWriter out = response.getWriter();
        String jsonData = request.getParameter("jsonData");
        // When rendering fails, getRaveImage returns null and println writes the text "null".
        out.println(getRaveImage(jsonData));
    }
    
    /**
     * 
     * @return the chart rendered from the specification as Base64-encoded PNG, or null on failure
     * @throws IOException 
     */
    public static String getRaveImage(String jsonData) throws IOException {
        String encodedImageData = null;
        try {
            JSONObject jsonSpec = null;
            jsonSpec = JSONObject.parse(jsonData);
            // The listener's update method is empty, so chart events are ignored and only the
            // rendered image is used.
            VisControl vizControl = new VisControl(new RaveListener()  
            {    
                public void update(RaveEvent paramRaveEvent, VisController paramVisController)  
                {  
                }  
            }, "visboard-main");       
            vizControl.setSpecification(jsonSpec);
                       
            //Render RAVE as Image
            Object image = vizControl.makeImage();
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // makeImage's result is cast to BufferedImage; any other type throws
            // ClassCastException, which the catch below turns into a null result.
            ImageIO.write((BufferedImage)image, "png", oStream);
            byte[] outArray = oStream.toByteArray();
            encodedImageData = DatatypeConverter.printBase64Binary(outArray);           
        
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return encodedImageData;
    }
}
