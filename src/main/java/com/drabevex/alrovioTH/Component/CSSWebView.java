/*
 * Builds the opening of an HTML page for embedded content: a head with a device-width viewport,
 * jQuery, a script and a stylesheet, then an opened body and a div with class fluidMedia. The
 * string stops inside that div, so it is a prefix to which content and closing tags are appended.
 * When the document is ready, the script wraps each iframe without the instagram-media class in a
 * div.sprit-i-frame, and the stylesheet makes that iframe fill its wrapper.
 */
package com.drabevex.alrovioTH.Component;

public class CSSWebView {
    public static  String  getCSS(){
        // Padding percentages are taken from the container's width, so padding-bottom 56.25%
        // (9/16) with height 0 gives a 16:9 box. For a 320px-wide container the wrapper is 180px
        // plus 30px of top padding, and the absolutely placed iframe fills it. The styles also cap
        // images at the container width, force p, span and strong to 1em, and pad the body by 8px
        // on devices at least 600px wide.
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head lang=\"en\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <title></title>\n" +
                "\n" +
                "<script src=\"https://assets.example/assets/js/jquery-1.8.3.min.js\"></script><script>\n" +
                "\t\t\t$( document ).ready(function() {\n" +
                "$('iframe').each(function() {\n" +
                "\t\t\t\t    if ($(this).hasClass('instagram-media')) {\n" +
                "\t\t\t\t        var current_iframe_txt = $(this).text();\n" +
                "\t\t\t\t        //alert(current_iframe_txt);\n" +
                "\t\t\t\t        console.log(\"current_iframe_txt\");\n" +
                "\t\t\t\t    }else {\n" +
                "\t\t\t\t    \t$(this).wrap( \"<div class='sprit-i-frame'></div>\" );\n" +
                "\t\t\t\t    \t$(this).parent( \"*\" ).css( {\"position\" : \"relative\", \"padding-bottom\" : \"56.25%\", \"padding-top\" : \"30px\", \"height\" : \"0\", \"overflow\" : \"hidden\"} );\n" +
                "\t\t\t\t    }\n" +
                "\t\t\t\t});" +
                "\t\t\t});\n" +
                "\t\t</script>" +
                "    <style xmlns=\"http://www.w3.org/1999/html\">\n" +
                ".fluidMedia img {max-width: 100%; height: auto;}" +
                ".fluidMedia .sprit-i-frame iframe {\n" +
                "\t\t\t    position: absolute;\n" +
                "\t\t\t    top: 0; \n" +
                "\t\t\t    left: 0;\n" +
                "\t\t\t    width: 100%;\n" +
                "\t\t\t    height: 100%;\n" +
                "\t\t\t}\n" +
                "\t\t\t.fluidMedia * .sprit-i-frame {\n" +
                "\t\t\t\tdisplay: block;\n" +
                "\t\t\t\tclear: both;\n" +
                "\t\t\t\tmargin: 20px auto;\n" +
                "\t\t\t}" +
                "\t\t\tp, span, strong {font-size: 1em!important;}" +
                "\t\t\n" +
                "\n\n" +
                "@media only screen and (min-device-width: 600px){" +
                "body{padding : 8px;}}" +
                "    </style>\n" +
                "</head>\n" +
                "<body  >\n" +
                "<div class=\"fluidMedia\">";
    }
}
