/*
 * Starts the example web app once for the whole class in a temporary folder, fetches the page at
 * /app once into a shared string, and checks each brownie component by looking for its exact
 * markup and scripts in that string. Some tests follow URLs found in the page, for images, a row
 * link or the pick list window, and read the answers. The form tests post the page's hidden fields
 * back with new values. All tests read the same page, so none of them sees what another one
 * posted.
 */
package org.selralio.brownie.tapestry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selralio.brownie.servlet.ExampleWebApp;

/**
 * The brownie components on the example web app's page (example/webapp/WEB-INF/Home.html) and its
 * sub-window PickList, rendered by Tapestry in Jetty and used as a browser uses them.
 */
public class ExamplePageTest {

    /**
     * As a class rule, the folder exists before start runs and is deleted only after stop, so the
     * app's files outlive every test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ExampleWebApp app;
    /**
     * The first render of /app. post reads its hidden fields from here, so each submit carries the
     * hidden values of that first render.
     */
    private static String page;

    @BeforeClass
    public static void start() throws Exception {
        app = new ExampleWebApp(tmp.newFolder("webapp"));
        page = app.get("/app");
    }

    @AfterClass
    public static void stop() throws Exception {
        app.stop();
    }

    /**
     * Returns group 1 of the first match, so every pattern given here must capture one group.
     * DOTALL lets .*? run across line breaks, and the pattern itself is the message of a failed
     * assert.
     */
    private static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        assertTrue(regex, matcher.find());
        return matcher.group(1);
    }

    /** Submits the form with its hidden fields and these values; the page's answer. */
    private static String post(String fruit, String amount, String time) throws Exception {
        List<String> fields = new ArrayList<String>();
        // Collects only hidden inputs written in exactly this attribute order and closed with />.
        // Each name is added and then its value, so fields alternates name, value, name, value.
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"(.*?)\" value=\"(.*?)\"/>").matcher(page);
        while (hidden.find()) {
            fields.add(hidden.group(1));
            fields.add(hidden.group(2));
        }
        // The three visible fields follow the hidden ones in the same name, value order.
        Collections.addAll(fields, "fruit", fruit, "amount", amount, "time", time);
        return app.post("/app", fields.toArray(new String[0]));
    }

    /** The page's text of what a submit bound. */
    private static String submit(String fruit, String amount, String time) throws Exception {
        String answer = post(fruit, amount, time);
        // Runs of whitespace become one space, so a line break inside the bound paragraph still
        // reads as "fruit cherry, amount ..." in the expected text.
        return find("<p id=\"bound\" class=\"result\">(.*?)</p>", answer).replaceAll("\\s+", " ");
    }

    @Test
    public void enumSelectionNumberFieldAndTimeFieldRenderTheirValuesAndBindASubmit() throws Exception {
        assertTrue(page.contains("<select name=\"fruit\">\n<option value=\"apple\" selected=\"selected\">apple</option>\n"
            + "<option value=\"banana\">banana</option>\n<option value=\"cherry\">cherry</option>\n</select>"));
        assertTrue(page.contains("<input type=\"text\" name=\"amount\" value=\"1,234\""));
        assertTrue(page.contains("<input type=\"text\" name=\"time\" value=\"08:00:00\""));
        // the number is read by its format into its value class; the time of day keeps the date
        assertEquals("fruit cherry, amount 5678 (java.lang.Integer), meeting 2000-01-02 13:45:00",
            submit("cherry", "5,678", "13:45"));
        // post is used, not submit, so that the whole answer is searched for the parse error of
        // the time field.
        assertTrue(post("apple", "1", "noon").contains("unparseable time: \"noon\""));
    }

    @Test
    public void focusFocusesTheFieldNamedByComponentUtilsWhenThePageHasLoaded() {
        // Captures the body between the braces of window.onload, which spans several lines.
        String onload = find("window.onload = function \\(\\)\n\\{(.*?)\n\\}", page);
        assertTrue(onload.contains("document.getElementById(\"amount\") || document.getElementsByName(\"amount\")[0];"));
    }

    @Test
    public void addStylesheetGivesTheShellTheEnlargedArray() {
        assertTrue(find("<head>(.*?)</head>", page).contains("<link rel=\"stylesheet\" type=\"text/css\" href=\"/example.css\"/>"));
    }

    @Test
    public void desktopRendersItsBodyInAPositionedLayerAndRunsItsScript() {
        assertTrue(page.contains("<div id=\"layer_desktop\" style=\"POSITION:absolute; LEFT:0px; TOP:0px; WIDTH:320px;"
            + " HEIGHT:100px; BACKGROUND-COLOR:#ccffcc;\">\n The Desktop's body"));
        assertTrue(page.contains("brownie_layerToFront(\"layer_desktop\");\n\n}"));
    }

    @Test
    public void popupIsHiddenUntilItsLinkIsClickedAndItsButtonClosesIt() throws Exception {
        assertTrue(page.contains("<div id=\"layer_popup\" style=\"VISIBILITY:hidden; POSITION:absolute; WIDTH:300px;"));
        assertTrue(page.contains("document.getElementById(\"popupLink\").onclick = function () { popup_layer_popup_open(this);"));
        assertTrue(page.contains("function popdown_btn_layer_popup_click() {"));
        String button = find("<a href=\"javascript:void\\(0\\);\" onclick=\"popdown_btn_layer_popup_click\\(\\); return false;\">"
            + "<img src=\"(.*?)\"", page);
        // The src attribute escapes & as &amp;, so it is unescaped before the request. Characters
        // 1 to 3 of a PNG file read PNG, after the signature's first byte.
        assertEquals("PNG", app.get(button.replace("&amp;", "&")).substring(1, 4));
    }

    @Test
    public void openCloseSwitchShowsThePlusImageAndTogglesItsTarget() throws Exception {
        String plus = find("<a href=\"javascript:void\\(0\\);\" onclick=\"return openCloseSwitch\\(this, &quot;switched&quot;\\);\">"
            + "<img src=\"(.*?)\"", page);
        assertTrue(plus.contains("plus.png"));
        // The minus image URL comes from a script string, which is not HTML escaped, so it is
        // requested as it stands.
        assertEquals("PNG", app.get(find("var openCloseSwitch_closeImage = \"(.*?minus.png.*?)\";", page)).substring(1, 4));
    }

    @Test
    public void tipsLinksShowAndHideTheirTipsWithOneScript() {
        assertTrue(page.contains("onmouseover=\"showTips('tip',event,0,10,'center');\" onmouseout=\"hideTips('tip');\""));
        assertTrue(page.contains("onmouseover=\"showTips('tip',event,10,0,'right');\""));
        assertTrue(page.contains("<div style=\"VISIBILITY:hidden;POSITION:absolute\" id=\"tip\"><div"));
        // Two links with different offsets call showTips, yet its function is written only once.
        assertEquals(1, StringUtils.countMatches(page, "function showTips(id, event, x, y, position) {"));
    }

    @Test
    public void directLinkRowRunsItsListenerWithItsParameters() throws Exception {
        // Three clickable rows share one clickLinkRow script.
        assertEquals(3, StringUtils.countMatches(page,
            "<tr onclick=\"clickLinkRow(this)\" onmouseover=\"mouseOverLinkRow(this)\" onmouseout=\"mouseOutLinkRow(this)\">"));
        assertEquals(1, StringUtils.countMatches(page, "function clickLinkRow(row) {"));
        // [^<]* keeps the match inside one hidden span, and the URL that ends in banana picks that
        // row's link.
        String url = find("<span id=\"linkUrl\" style=\"display:none\">([^<]*banana)</span>", page);
        assertTrue(app.get(url).contains("<p id=\"selected\" class=\"result\">selected row: banana</p>"));
    }

    @Test
    public void subWindowRowsWriteTheirValuesIntoTheOpenerFromWhereTheWindowOpenLinkOpensThem() throws Exception {
        // The URL of the window.open link whose text begins with "pick a fruit".
        String url = find("<a href=\"(.*?)\" onclick=\"window.open\\(this.href, '_blank', 'toolbar=no,location=no,directories=no,"
            + "menubar=no,resizable=yes,scrollbars=yes,status=no'\\); return false;\">pick a fruit", page);
        String pickList = app.get(url);
        assertTrue(pickList.contains("<title>brownie example web app: pick a fruit</title>"));
        // A picked row carries pairs of hidden inputs, a target element name and the value for it:
        // pickedCode gets F2 and pickedName gets banana.
        assertTrue(pickList.contains("<input type=\"hidden\" name=\"link.code.targetObj\" value=\"pickedCode\" style=\"display:none\"/>"
            + "<input type=\"hidden\" name=\"link.code.value\" value=\"F2\" style=\"display:none\"/>"
            + "<input type=\"hidden\" name=\"link.name.targetObj\" value=\"pickedName\" style=\"display:none\"/>"
            + "<input type=\"hidden\" name=\"link.name.value\" value=\"banana\" style=\"display:none\"/>"));
        // The pick list closes itself only when it was opened from another window.
        assertTrue(pickList.contains("if (window.opener) window.close();"));
    }
}
